/*
 * Locale-aware price lookup and purchase-state helpers. The constructor picks the domestic or
 * overseas build from the version string, and getPrices returns the matching shared price array.
 * buildPayFlags turns the user's order ids into one flag per slot, 1 for unpaid and 0 for paid.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.pay;

import android.app.Activity;
import android.content.Context;

import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.lingji.plug.R;
import oms.mmc.pay.PayOperations;
import oms.mmc.util.DebugConfig;

public final class PayHelper {
	public PayOperations payManager;

	Context context;
	final boolean isChinese;
	/**
	 * Identity map from item position to payment slot, so indexOfPayIndex returns its input for 0
	 * to 12 and -1 otherwise.
	 */
	static final int[] payIndexes = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

	/** 根据index返回对应的支付服务的index **/
	public static int indexOfPayIndex(int index) {
		for (int i = 0; i < payIndexes.length; i++) {
			if (payIndexes[i] == index) {
				return i;
			}
		}
		return -1;
	}

	public static int indexOfService(String serviceId) {
		String[] zhouyiIds = LingJiPayHelper.zhouyiIds;
		for (int i = 0; i < zhouyiIds.length; i++) {
			if (zhouyiIds[i].equals(serviceId)) {
				return i;
			}
		}
		return -1;
	}

	/** 根据用户购买记录设置payment的flags */
	public static int[] buildPayFlags() {
		// Of the 25 slots, only the 13 mapped ones start at 1 and the rest stay 0. An order for
		// the last id clears every flag and stops the scan.
		int[] flags = new int[25];

		for (int i = 0; i < payIndexes.length; i++) {
			flags[payIndexes[i]] = 1;
		}

		String[] ids = LingJiPayHelper.getZhouyiOrderIds();

		for (String serviceId : ids) {
			// 已购买全部(最后一个)时，所有项都设为已购买
			if (LingJiPayHelper.zhouyiIds[LingJiPayHelper.zhouyiIds.length - 1]
					.equals(serviceId)) {
				for (int i = 0; i < flags.length; i++) {
					flags[i] = 0;
				}
				break;
			} else {
				int index = indexOfService(serviceId);
				flags[payIndexes[index]] = 0;
				if (DebugConfig.DEBUG) {
					new StringBuilder("").append(serviceId).append("  ").append(index);
				}
			}
		}

		return flags;
	}

	public PayHelper(Activity context, PayOperations pm) {
		this.context = context;
		if (context.getString(R.string.version).equals("cn")) {
			isChinese = true;
		} else {
			isChinese = false;
		}
		payManager = pm;
	}

	public final float[] getPrices() {
		return (isChinese ? LingJiPayHelper.lowScores
				: LingJiPayHelper.highScores);
	}

}
