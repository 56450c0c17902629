// Stand-in for HMS ScanKit's HmsScan (com.huawei.hms.ml.scan.HmsScan): a small working replacement
// holding only the code type the app asks ScanUtil.buildBitmap for.
package com.huawei.hms.ml.scan;

public class HmsScan {
    /** A QR code. */
    public static final int QRCODE_SCAN_TYPE = 1;
}
