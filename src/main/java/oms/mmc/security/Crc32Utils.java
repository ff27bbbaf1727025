/*
 * Returns the CRC-32 of the whole array as lowercase hex without leading zeros; for example, a
 * checksum of 0x0000ABCD gives abcd.
 */
package oms.mmc.security;

import java.util.zip.CRC32;

public final class Crc32Utils {
	
	public static String crc32Hex(byte[] data) {
		final CRC32 crc32 = new CRC32();
		crc32.update(data);
		return Long.toHexString(crc32.getValue());
	}
	
}
