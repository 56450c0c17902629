package com.prironor.jsjpcoach.common;

/**
 * des: 标准 Base64 (RFC 4648 alphabet with '=' padding) for Des3.
 */
public final class Base64 {

    private Base64() {
    }

    /**
     * One line, no line breaks.
     */
    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    /**
     * Characters outside the alphabet (line breaks, spaces) are skipped; bad padding throws
     * IllegalArgumentException.
     */
    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
