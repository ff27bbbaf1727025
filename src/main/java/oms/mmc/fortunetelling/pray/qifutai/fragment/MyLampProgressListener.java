package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;

import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampNavigator;

/**
 * 点灯油进度条：续灯（添油），新的结束时间在 onActivityResult(myWishChangeRequestCode) 里更新。
 */
final class MyLampProgressListener implements View.OnClickListener {
	final QifuMyMingDengFragment fragment;
	final UserLamp lamp;

	MyLampProgressListener(QifuMyMingDengFragment fragment, UserLamp lamp) {
		this.fragment = fragment;
		this.lamp = lamp;
	}

	@Override
	public final void onClick(View v) {
		fragment.lampDialog.dismiss();
		LampNavigator.openPayPageForResult(fragment.getActivity(), QifuMyMingDengFragment.myWishChangeRequestCode, lamp.getList_id());
	}
}
