/*
 * Offering-finished callback that refreshes the fragment and pushes the current user god's id and
 * hearts to the activity. When daxian is 2, it also turns on the glow.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import oms.mmc.fortunetelling.pray.qifutai.dialog.OfferingListener;

final class RefreshCallback implements OfferingListener {
	final MainQifuFragment fragment;
	RefreshCallback(MainQifuFragment F){
		fragment = F;
	}
	@Override
	public final void onOfferingFinished(int daxian) {
		//初始化
		fragment.refreshAll();
		fragment.mainActivity.updateUserGod(fragment.userGod.getId().longValue(), fragment.userGod.getHearts().intValue(), true);
		// Any daxian value other than 2 leaves the glow as it is.
		if (daxian == 2) {
			MainQifuFragment.setBlingGlow(fragment, true); // 神点亮
		}
	}
}
