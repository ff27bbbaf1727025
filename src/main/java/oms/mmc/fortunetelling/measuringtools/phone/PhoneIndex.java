/*
 * Maps a phone number to an index into the phone result array.
 */
package oms.mmc.fortunetelling.measuringtools.phone;

public final class PhoneIndex {
	
	/** 将号码去掉前两位后转换成Index */
	public static int toIndex(String phoneNumber) {
		String sixMobileNumber = phoneNumber.substring(2);
		int key = 0;
		try {
			// A parse failure leaves key at 0, which gives index 0.
			key = Integer.parseInt(sixMobileNumber);
		} catch (Exception e) {
		}
		if (key % 80 != 0) {
			return key % 80;
		} else {
			return 0;
		}
	}
}
