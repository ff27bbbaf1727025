package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;

/**
 * 关闭灯盏详情框。
 */
final class MyLampCloseListener implements View.OnClickListener {
	final QifuMyMingDengFragment fragment;

	MyLampCloseListener(QifuMyMingDengFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.lampDialog.dismiss();
	}
}
