package oms.mmc.security;

import java.security.MessageDigest;

/**
 * 摘要工具：encode 给出字符串 UTF-8 字节的 MD5 十六进制摘要（订单指纹、文件名等用）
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
}
