package oms.mmc.security;

import java.security.MessageDigest;

/**
 * 摘要工具：encode 给出字符串 UTF-8 字节的 MD5 十六进制摘要（订单指纹、文件名等用）。
 * encrypt/decrypt 是与服务器之间请求内容的传输编码（UTF-8 字节的 Base64，无换行），两边读写同一形式。
 */
public class CryptoUtils {

    public CryptoUtils() {
    }

    public static String encode(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
            StringBuffer buffer = new StringBuffer();
            for (byte b : digest) {
                Md5Utils.appendHexByte(b, buffer);
            }
            return buffer.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String encrypt(String text) {
        try {
            return encrypt(text.getBytes("UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            return null;
        }
    }

    public static String encrypt(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decryptToBytes(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }

    public static String decrypt(String text) {
        try {
            return new String(decryptToBytes(text), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return null;
        }
    }
}
