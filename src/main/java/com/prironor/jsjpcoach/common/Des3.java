/*
 * Encrypts and decrypts text with 3DES (DESede) in CBC mode with PKCS5 padding, using the class's
 * fixed key and IV. encode turns UTF-8 text into Base64 ciphertext, and decode reverses it. The
 * two methods must stay in step, because decode recovers only text built with the same key, IV,
 * mode and charset. main runs a sample round trip and prints both results.
 */
package com.prironor.jsjpcoach.common;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class Des3 {

    // 加密、解密key
    private final static String secretKey = "YOUR_3DES_SECRET_KEY_HERE";
    // 向量
    private final static String iv = "01234567";
    // 加解密统一使用的编码方式
    private final static String encoding = "utf-8";
    public static void main(String[] args) {
        try {
            String orderStr = "2013-07-25 12:12:12,2013-07-25 16:12:12,23;13,65020000000664,2013-07-25 12:12:12,2013-07-25 16:12:12,23";
            String encode = encode(orderStr);
            System.out.println("加密之后="+encode);
            System.out.println("解密之后="+decode(encode));
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 3DES加密
     * @param plainText 普通文本
     * @return String
     * @throws Exception
     */
    public static String encode(String plainText) throws Exception {
        SecretKey deskey = null;
        // DESedeKeySpec uses the first 24 key bytes and throws InvalidKeyException if fewer are
        // given. The key bytes come from the platform default charset, unlike the text, which uses
        // UTF-8.
        DESedeKeySpec spec = new DESedeKeySpec(secretKey.getBytes());
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
        deskey = keyfactory.generateSecret(spec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        // CBC needs an IV of 8 bytes, the DES block size. Any other length makes init throw.
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, deskey, ips);
        // PKCS5 padding rounds up to whole 8-byte blocks: a 10-byte text gives 16 bytes of
        // ciphertext, and an exact 8 bytes also gives 16.
        byte[] encryptData = cipher.doFinal(plainText.getBytes(encoding));
        return Base64.encode(encryptData);
    }

    /**
     * 3DES解密
     * @param encryptText 加密文本
     * @return String
     * @throws Exception
     */
    public static String decode(String encryptText) throws Exception {
        SecretKey deskey = null;
        DESedeKeySpec spec = new DESedeKeySpec(secretKey.getBytes());
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
        deskey = keyfactory.generateSecret(spec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, deskey, ips);
        // A wrong key or damaged input usually fails here with a padding exception instead of
        // returning wrong text.
        byte[] decryptData = cipher.doFinal(Base64.decode(encryptText));
        return new String(decryptData, encoding);
    }
}
