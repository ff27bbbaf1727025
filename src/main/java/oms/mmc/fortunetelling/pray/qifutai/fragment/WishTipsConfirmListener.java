package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.app.Dialog;
import android.view.View;

/**
 * 未许愿提示框的"去许愿"：关掉提示，向本页的大仙许愿。
 */
final class WishTipsConfirmListener implements View.OnClickListener {
	final MainQifuFragment fragment;
	final Dialog dialog;

	WishTipsConfirmListener(MainQifuFragment F, Dialog M) {
		fragment = F;
		dialog = M;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		fragment.mainActivity.startMakeWish(fragment.userGod.getGodid(), fragment.userGod.getId().intValue());
	}
}
