/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as 32 uppercase hex characters.
 * The shared appendHexByte step, also used by Sha1Utils, writes every byte as two digits from
 * HEX_DIGITS, so the output is always zero-padded.
 */
package oms.mmc.security;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import oms.mmc.util.DebugConfig;

public final class Md5Utils {

    /**
     * Uppercase digits, so hashes built here and in Sha1Utils match other hex text with equals
     * only when that text is uppercase too.
     */
    private static char HEX_DIGITS[] = {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
        'A', 'B', 'C', 'D', 'E', 'F'
    };
    
    public static String md5Hex(final String value) {
        String signature = null;
        try {
            // A null value throws NullPointerException here; an encoding failure or a missing MD5
            // algorithm returns null instead.
            byte[] data = value.getBytes("UTF-8");
            signature = md5Hex(data);
        } catch (UnsupportedEncodingException e) {
            DebugConfig.logWarn(e.getMessage(), e);
        }
        return signature;
    }
    
    private static String md5Hex(byte[] data) {
        String signature = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] digest = messageDigest.digest(data);
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                appendHexByte(digest[i], buffer);
            }
            signature = buffer.toString();
        } catch (NoSuchAlgorithmException e) {}

        return signature;
    }
    
    public static void appendHexByte(byte b, StringBuffer buffer) {
        // Masking with 0xf0 before the shift drops the sign extension of negative bytes; for
        // example, b = -1 (0xFF) gives index 15 for both halves and prints FF.
        char high = HEX_DIGITS[(b & 0xf0) >> 4];
        char low = HEX_DIGITS[b & 0x0f];
        buffer.append(high);
        buffer.append(low);
    }
    
}
