/*
 * Opens the home screen or the charm screen through explicit intents. startLingFuById and
 * startLingFuWithExtras each repeat one range table that turns a charm number into a type and an
 * index, sent as the ext_data and ext_data_1 extras. Launches from an Activity use
 * startActivityForResult with request code 50, and any other context gets FLAG_ACTIVITY_NEW_TASK.
 * Launch exceptions are only logged, so callers get no failure signal.
 */
package oms.mmc.fu.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velviria.core.log.Logger;

import oms.mmc.fortune.FyLingFuActivity;
import oms.mmc.fortune.HomeActivity;
import oms.mmc.fortune.LingFuListener;
import oms.mmc.fu.module.bean.LingFu;

public final class LingFuLauncher implements LingFuListener {

	private static Intent createIntent(Context context, Class<?> cls) {
		return new Intent(context, cls);
	}
	
	public static void startHomeActivity(Context context) {
		Intent kIntent = createIntent(context, HomeActivity.class);
		kIntent.putExtra("ext_data", 1);
		kIntent.putExtra("ext_data_1", -1);
		// The flag is added for every context, because starting an activity from a context that is
		// not an Activity requires it.
		kIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(kIntent);
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}
	}

	/**
	 * 
	 * <p>功能描述：把符咒编号换算成类型和序号，然后打开该符咒</p>
	 */
	public static void startLingFuById(Context context, int resId) {
		// The ranges do not overlap, so at most one branch sets the pair. For example, resId 45
		// falls in 40-51 and becomes type 9, index 45 - 40 = 5. Numbers outside every range (0 or
		// below, 54-60, above 63) leave the LingFu as constructed.
		LingFu mFu = new LingFu();
		if (resId > 0 && resId <= 10) {
			mFu.setType(1);
			mFu.setId(resId - 1);
		}

		if (resId >= 11 && resId <= 17) {
			mFu.setType(2);
			mFu.setId(resId - 11);
		}

		if (resId >= 18 && resId <= 20) {
			mFu.setType(3);
			mFu.setId(resId - 18);
		}

		if (resId >= 21 && resId <= 26) {
			mFu.setType(4);
			mFu.setId(resId - 21);
		}

		if (resId >= 27 && resId <= 34) {
			mFu.setType(5);
			mFu.setId(resId - 27);
		}

		if (resId >= 35 && resId <= 36) {
			mFu.setType(6);
			mFu.setId(resId - 35);
		}

		// Type 7 is filled from three ranges: 37 gives index 0, 52-53 give 1-2 and 61-63 give 3-5,
		// so its indices run from 0 to 5 without gaps.
		if (resId == 37) {
			mFu.setType(7);
			mFu.setId(resId - 37);
		}

		if (resId >= 38 && resId <= 39) {
			mFu.setType(8);
			mFu.setId(resId - 38);
		}

		if (resId >= 40 && resId <= 51) {
			mFu.setType(9);
			mFu.setId(resId - 40);
		}
		
		if (resId >= 52 && resId <= 53) {
			mFu.setType(7);
			mFu.setId(resId - 51);
		}
		
		if (resId >= 61 && resId <= 63) {
			mFu.setType(7);
			mFu.setId(resId - 58);
		}

		int type = mFu.getType();
		int id = mFu.getId();

		startLingFuActivity(context, type, id, 0);

	}
	
	/**
	 * 
	 * <p>功能描述：按符咒编号打开符咒页面，并附带额外的extra数据</p>
	 */
	public static void startLingFuWithExtras(Context context, int resId, int type, String fuyunId, long lingQian, String grade) {
		// This is the same table as in startLingFuById, so a change to one must be copied to the
		// other.
		LingFu mFu = new LingFu();
		if (resId > 0 && resId <= 10) {
			mFu.setType(1);
			mFu.setId(resId - 1);
		}

		if (resId >= 11 && resId <= 17) {
			mFu.setType(2);
			mFu.setId(resId - 11);
		}

		if (resId >= 18 && resId <= 20) {
			mFu.setType(3);
			mFu.setId(resId - 18);
		}

		if (resId >= 21 && resId <= 26) {
			mFu.setType(4);
			mFu.setId(resId - 21);
		}

		if (resId >= 27 && resId <= 34) {
			mFu.setType(5);
			mFu.setId(resId - 27);
		}

		if (resId >= 35 && resId <= 36) {
			mFu.setType(6);
			mFu.setId(resId - 35);
		}

		if (resId == 37) {
			mFu.setType(7);
			mFu.setId(resId - 37);
		}

		if (resId >= 38 && resId <= 39) {
			mFu.setType(8);
			mFu.setId(resId - 38);
		}

		if (resId >= 40 && resId <= 51) {
			mFu.setType(9);
			mFu.setId(resId - 40);
		}
		
		if (resId >= 52 && resId <= 53) {
			mFu.setType(7);
			mFu.setId(resId - 51);
		}
		
		if (resId >= 61 && resId <= 63) {
			mFu.setType(7);
			mFu.setId(resId - 58);
		}
		
		int toType = mFu.getType();
		int toId = mFu.getId();
		
		final Intent kIntent = createIntent(context, FyLingFuActivity.class);
		
		kIntent.putExtra("ext_data", toType);
		kIntent.putExtra("ext_data_1", toId);
		kIntent.putExtra("ext_data_2", 0);
		kIntent.putExtra("ext_flag", 0);

		// The type parameter is separate from the computed toType and travels only as ext_data_6,
		// next to the fuyun id, the lingQian amount and the grade.
		kIntent.putExtra("ext_data_6", type); 
		kIntent.putExtra("ext_data_7", fuyunId);
		kIntent.putExtra("ext_data_8", lingQian);
		kIntent.putExtra("ext_data_9", grade);
		try {
			// An Activity context receives the result under request code 50. Other contexts cannot
			// receive a result, so they get FLAG_ACTIVITY_NEW_TASK instead.
			if(context instanceof Activity) {
				((Activity) context).startActivityForResult(kIntent, 50);
			} else {
				kIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(kIntent);
			}
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}
	}
	
	public static void startLingFuActivity(final Context mContext, int type, int id, int extraType) {
		final Intent kIntent = createIntent(mContext, FyLingFuActivity.class);
		
		kIntent.putExtra("ext_data", type);
		kIntent.putExtra("ext_data_1", id);
		kIntent.putExtra("ext_data_2", 0);
		// ext_data_2 is always 0 here, and extraType is passed through unchanged as ext_flag.
		kIntent.putExtra("ext_flag", extraType);
		try {
			if(mContext instanceof Activity) {
				((Activity) mContext).startActivityForResult(kIntent, 50);
			} else {
				kIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(kIntent);
			}
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}
	}

	/**
	 * 
	 * <p>功能描述：打开默认的一张福符</p>
	 * <p>调用方法：LingFuLauncher.startDefaultLingFu(mContext))</p>
	 */
	public static void startDefaultLingFu(Context context) {
		// Type 2, index 4 is the pair that startLingFuById produces for resId 15 (15 - 11).
		int type = 2;
		int id = 4;
		
		startLingFuActivity(context, type, id, 0);
	}
}
