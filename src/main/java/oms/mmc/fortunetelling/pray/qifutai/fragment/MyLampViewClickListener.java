package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.app.Dialog;
import android.view.View;

import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;
import oms.mmc.lingji.plug.R;

/**
 * 点灯盏：弹出明灯菜单（供到祈福台、许愿、续灯）。
 */
final class MyLampViewClickListener implements View.OnClickListener {
	final QifuMyMingDengFragment fragment;
	final UserLamp lamp;

	MyLampViewClickListener(QifuMyMingDengFragment fragment, UserLamp lamp) {
		this.fragment = fragment;
		this.lamp = lamp;
	}

	@Override
	public final void onClick(View v) {
		fragment.lampDialog.dismiss();
		if (fragment.lampMenuDialog == null) {
			fragment.lampMenuDialog = new Dialog(fragment.getActivity(), R.style.qifu_deng_dialog);
			fragment.lampMenuDialog.setContentView(R.layout.qifu_mingdeng_lamp_menu);
		}
		Dialog menu = fragment.lampMenuDialog;
		menu.findViewById(R.id.qifu_mingdeng_menu_bind).setOnClickListener(new LampBindClickListener(fragment, lamp));
		menu.findViewById(R.id.qifu_mingdeng_menu_wish).setOnClickListener(new LampWishClickListener(fragment, lamp));
		menu.findViewById(R.id.qifu_mingdeng_menu_renew).setOnClickListener(new LampOpenClickListener(fragment, lamp));
		menu.findViewById(R.id.qifu_mingdeng_menu_cancel).setOnClickListener(new DismissClickListener(fragment));
		menu.show();
	}
}
