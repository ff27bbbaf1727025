package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;

import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampNavigator;

/**
 * 灯快灭了（不到 10 天）：去续灯。
 */
final class OutDateConfirmClickListener implements View.OnClickListener {
	final QifuMyMingDengFragment fragment;
	final UserLamp lamp;

	OutDateConfirmClickListener(QifuMyMingDengFragment fragment, UserLamp lamp) {
		this.fragment = fragment;
		this.lamp = lamp;
	}

	@Override
	public final void onClick(View v) {
		fragment.outDateDialog.dismiss();
		LampNavigator.openPayPageForResult(fragment.getActivity(), QifuMyMingDengFragment.myWishChangeRequestCode, lamp.getList_id());
	}
}
