/*
 * Turns a string into its MD5 digest as uppercase hexadecimal: md5 encodes the text as UTF-8, and
 * digestToHex hashes the bytes and formats them, giving 32 characters.
 */
package com.velviria.core.share.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {
	private static char[] hexDigits = {
			'0','1','2','3',
			'4','5','6','7',
			'8','9','A','B',
			'C','D','E','F'};
	
	/**
	 * MD5编码，若编码过程中出异常，返回null
	 * 
	 * @param source	要编码的字符串
	 * @return			MD5编码字符串
	 */
	public static String md5(String source) {
		try {
			return digestToHex(source.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}
	private static String digestToHex(byte[] data) {
		String result = null;

		try {
			byte[] mds = MessageDigest.getInstance("MD5").digest(data);
			StringBuffer stringBuffer = new StringBuffer();
			for (int i = 0; i < mds.length; i++) {
				// Each byte gives two digits, high nibble first. Masking drops the sign extension,
				// so byte 0xAB (-85) yields 0xA0>>4=10, which is 'A', then 0x0B=11, which is 'B'.
				int val = mds[i] & 0xf0;
				val >>= 4;
				char digit = hexDigits[val];
				stringBuffer.append(digit);
				val = mds[i] & 0x0f;
				digit = hexDigits[val];
				stringBuffer.append(digit);
			}
			result = stringBuffer.toString();
		} catch (NoSuchAlgorithmException e) {
			
		}

		return result;
	}
}
