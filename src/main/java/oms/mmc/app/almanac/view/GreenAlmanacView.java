package oms.mmc.app.almanac.view;

import android.content.Context;

import oms.mmc.lingji.plug.R;
import oms.mmc.util.DebugConfig;

/**
 * Green variant of the almanac view (ordinary days). It reports mode 0.
 */
public class GreenAlmanacView extends BaseAlmanacView {

	public GreenAlmanacView(Context context) {
		super(context);
	}

	@Override
	public int getInflateLayoutId() {
		return R.layout.almanac_green_layout;
	}

	@Override
	public int getMode() {
		return 0;
	}

	@Override
	public final int getDigitResId(int index) {
		int resId = R.drawable.almanac_red_0;
		try {
			// The drawable is looked up by name: index 3 looks up "almanac_green_3". The default
			// applies only if the lookup throws.
			resId = getResources().getIdentifier("almanac_green_" + index, "drawable", context.getPackageName());
		} catch (Exception e) {
			DebugConfig.logError("GreenAlmanacView", "没有找到资源文件!", e);
		}
		return resId;
	}


	@Override
	public final int getAnimalResId(int index) {
		int resId = R.drawable.almanac_animal_red_0;
		try {
			// Same name lookup, with the "almanac_animal_green_" prefix.
			resId = getResources().getIdentifier("almanac_animal_green_" + index, "drawable", context.getPackageName());
		} catch (Exception e) {
			DebugConfig.logError("GreenAlmanacView", "没有找到资源文件!", e);
		}
		return resId;
	}
}
