/*
 * Supplies the red variant of BaseAlmanacView: its layout, mode 1, and digit and animal drawables
 * looked up by name.
 */
package oms.mmc.app.almanac.view;

import android.content.Context;

import oms.mmc.lingji.plug.R;
import oms.mmc.util.DebugConfig;

public class RedAlmanacView extends BaseAlmanacView {

	public RedAlmanacView(Context context) {
		super(context);
	}

	@Override
	public int getInflateLayoutId() {
		return R.layout.almanac_red_layout;
	}

	@Override
	public int getMode() {
		return 1;
	}

	@Override
	public final int getDigitResId(int index) {
		// The id is resolved by name at run time, so index 3 looks up almanac_red_3 in this
		// package. The first red drawable is kept only if that lookup throws.
		int resId = R.drawable.almanac_red_0;
		try {
			resId = getResources().getIdentifier("almanac_red_" + index, "drawable", context.getPackageName());
		} catch (Exception e) {
			DebugConfig.logError("GreenAlmanacView", "没有找到资源文件!", e);
		}
		return resId;
	}


	@Override
	public final int getAnimalResId(int index) {
		int resId = R.drawable.almanac_animal_red_0;
		try {
			resId = getResources().getIdentifier("almanac_animal_red_" + index, "drawable", context.getPackageName());
		} catch (Exception e) {
			DebugConfig.logError("GreenAlmanacView", "没有找到资源文件!", e);
		}
		return resId;
	}
}
