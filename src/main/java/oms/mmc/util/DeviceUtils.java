package oms.mmc.util;

import android.content.Context;

/**
 * 设备标识：首次取 IMEI（取不到时生成一个），之后一直用保存下来的值。
 */
public final class DeviceUtils {

	private DeviceUtils() {
	}

	public static String getDeviceId(Context context) {
		return DeviceIdHelper.getImei(context);
	}
}
