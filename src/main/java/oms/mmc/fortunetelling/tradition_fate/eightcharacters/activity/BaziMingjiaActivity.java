/*
 * Shows the master introduction screen. The title comes from a string resource. The content is an
 * inflated layout whose single button opens the master link through DashiLinkClickListener. The
 * options menu is inflated from an empty menu resource.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.lingji.plug.R;

/**
 * 咨询大师：大师介绍界面
 */
public class BaziMingjiaActivity extends BaziBaseActivity {

	@Override
	protected final void onTitleReady(TextView titleView) {
		int titleResource = R.string.eightcharacters_dashi_jieshao;
		String title = BaseLingJiApplication.getApp().getResources().getString(titleResource);
		titleView.setText(title);
	}

	@Override
	protected final View createContentView() {
		// Inflated with a null parent, so the layout's root parameters are not applied against any
		// container.
		View view = getLayoutInflater().inflate(R.layout.eightcharacters_bazi_bazi_mingjia, null);
		// 大师介绍
		Button buttonDashi = (Button) view.findViewById(R.id.zixun_dashi_button_dashi_jieshao);
		buttonDashi.setOnClickListener(new DashiLinkClickListener(this));
		return view;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.eightcharacters_empty_menu, menu);
		return true;
	}
}
