package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;

import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;

/**
 * 灯快灭了，暂不续灯：照常看灯盏详情。
 */
final class OutDateIgnoreClickListener implements View.OnClickListener {
	final QifuMyMingDengFragment fragment;
	final UserLamp lamp;

	OutDateIgnoreClickListener(QifuMyMingDengFragment fragment, UserLamp lamp) {
		this.fragment = fragment;
		this.lamp = lamp;
	}

	@Override
	public final void onClick(View v) {
		fragment.outDateDialog.dismiss();
		fragment.showLampDialog(lamp);
	}
}
