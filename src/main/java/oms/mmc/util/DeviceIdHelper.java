/*
 * Returns an id cached under IMEI in the private preferences file Mobile. On the first call it
 * reads the telephony device id, or generates one, and stores the result. Later calls return the
 * stored value without using TelephonyManager.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import java.util.Random;

public final class DeviceIdHelper {

	public static String getImei(Context mContext) {
		SharedPreferences besBirPreference = mContext.getSharedPreferences("Mobile",
				Context.MODE_PRIVATE);
		String imei = besBirPreference.getString("IMEI", null);
		if (imei == null) {
			// Any exception here, such as a missing permission, is printed and leads to the
			// generated id below.
			try {
				TelephonyManager tm = (TelephonyManager) mContext
						.getSystemService(Context.TELEPHONY_SERVICE);
				imei = tm.getDeviceId();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Ids shorter than 10 characters are also replaced; the generated id is t, then the
			// last ten digits of the current millis, then five random digits, 16 characters in
			// all.
			if (imei == null || imei.length() < 10) {
				String time = System.currentTimeMillis() + "";
				String time_tmp = time.substring(time.length() - 10, time.length());
				Random rand = new Random();
				imei = "t" + time_tmp + rand.nextInt(10) + rand.nextInt(10)
						+ rand.nextInt(10) + rand.nextInt(10) + rand.nextInt(10);
			}
			SharedPreferences.Editor e = besBirPreference.edit();
			e.putString("IMEI", imei);
			e.commit();
		}
		return imei;
	}
}
