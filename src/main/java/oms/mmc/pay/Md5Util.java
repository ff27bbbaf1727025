/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as 32 uppercase hex characters.
 * md5 does the encoding and md5Hex does the hashing and formatting; each returns null if its
 * encoding or algorithm is unavailable.
 */
package oms.mmc.pay;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 签名工具
 */
public final class Md5Util {
	
	/**
	 * 提供md5验签.
	 * 
	 * @param content 参数的字符串
	 * @return 返回
	 */
	public static String md5(String content) {
		String md5str = null;
		try {
			md5str = md5Hex(content.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
		}
	    return md5str;
	}
	
	private static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
	/**
	 * md5验签计算方法
	 * 
	 * @param bs 参数的内容
	 * @return 返回sign
	 */
	private static String md5Hex(byte[] bs) {
		String md5str = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] bytes = md.digest(bs);
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < bytes.length; i++) {
				byte b = bytes[i];
				// Writes the high nibble first: byte 0x3A gives index 3, then 10, which appends
				// "3A". Masking with 0xf0 keeps negative bytes from sign-extending into a bad
				// index.
				char c0 = HEX_DIGITS[(b & 0xf0) >> 4];
				char c1 = HEX_DIGITS[b & 0xf];
				sb.append(c0);
				sb.append(c1);
			}
			md5str = sb.toString();
		} catch (NoSuchAlgorithmException e) {
		}
		return md5str;
	}
}
