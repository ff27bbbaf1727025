/*
 * Click handler that opens the offering dialog in mode 2 if a flower was given today, otherwise in
 * mode 1, then closes gongfengDialog.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;

final class SelectLampClickListener implements View.OnClickListener {
	final MainQifuFragment fragment;
	SelectLampClickListener(MainQifuFragment F){
		fragment = F;
	}
	@Override
	public final void onClick(View v) {
		if (fragment.flowerToday) { // 今天赠送过花
			// The grid type and the dialog mode always use the same number.
			MainQifuFragment.openGongPingDialog(fragment, MainQifuFragment.getGongPingGrid(fragment, 2), 2);
		} else {// 今天没有赠送过花
			MainQifuFragment.openGongPingDialog(fragment, MainQifuFragment.getGongPingGrid(fragment, 1), 1);
		}
		fragment.gongfengDialog.dismiss();
	}
}
