package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.view.View;

/**
 * 关闭灯盏详情框。
 */
final class ZuoLampCloseListener implements View.OnClickListener {
	final QifuMingDengZuoFragment fragment;

	ZuoLampCloseListener(QifuMingDengZuoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.lampDialog.dismiss();
	}
}
