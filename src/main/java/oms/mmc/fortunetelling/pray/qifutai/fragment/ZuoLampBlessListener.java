package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import oms.mmc.fortunetelling.pray.qifutai.activity.QiFuMingDengWishActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;

/**
 * 灯盏详情的"祈福"：填写或修改这盏灯的愿望，结果在 onActivityResult(wishEditRequestCode) 里显示。
 */
final class ZuoLampBlessListener implements View.OnClickListener {
	final QifuMingDengZuoFragment fragment;
	final UserLamp lamp;

	ZuoLampBlessListener(QifuMingDengZuoFragment fragment, UserLamp lamp) {
		this.fragment = fragment;
		this.lamp = lamp;
	}

	@Override
	public final void onClick(View v) {
		fragment.wishLamp = lamp;
		Intent intent = new Intent(fragment.getActivity(), QiFuMingDengWishActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("userLamp", lamp);
		intent.putExtras(bundle);
		fragment.startActivityForResult(intent, QifuMingDengZuoFragment.wishEditRequestCode);
		fragment.lampDialog.dismiss();
	}
}
