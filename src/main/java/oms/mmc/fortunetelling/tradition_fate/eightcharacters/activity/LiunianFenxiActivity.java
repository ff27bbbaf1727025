/*
 * Shows the yearly fortune analysis for the current user and a year passed in the intent.
 * createContentView() inflates the layout and binds the heading and body views. onCreate then
 * fills them after the base onCreate, so those views must exist by that point. The heading comes
 * from LiuNianAnalysis and the body text is looked up in XML by a relation score.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.LiuNianAnalysis;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlDataReader;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;

public class LiunianFenxiActivity extends BaziBaseActivity {

	/**
	 * 年份以及流年吉凶分析标题
	 */
	private TextView titleView;

	/**
	 * 流年吉凶分析内容
	 */
	private TextView contentView2;

	@Override
	protected void onTitleReady(TextView titleView) {
		titleView.setText(BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_liunian_fenxi));
	}

	@Override
	protected void initData() {
		super.initData();
	}
	
	@Override
	protected View createContentView() {
		View v = LayoutInflater.from(this).inflate(
				R.layout.eightcharacters_bazi_liunian_fenxi, null);
		titleView = (TextView) v.findViewById(R.id.item_title_text);
		contentView2 = (TextView) v.findViewById(R.id.item_content_text);
		contentView = v.findViewById(R.id.layout_content);
		return v;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Counts a page view on each creation.
		PrefsHelper.incrementWatchPageCount(this);

		Lunar lunar = CurrentUser.getLunar(this);
		// The year comes from "key_liunian" and is 0 if the extra is absent.
		int nian = getIntent().getIntExtra("key_liunian", 0);
		titleView.setText(LiuNianAnalysis.getLiuNianAnalysis(this, lunar, nian));
		// The body text is keyed by the relation score between the user's birth data and that
		// year, turned into a string.
		String content = XmlDataReader
				.loadAnalysis(
						this,
						"paipan_data_bazimingyun_liunianfenxi.xml",
						""
								+ LiuNianAnalysis
										.getRelationScore(lunar, nian));
		contentView2.setText(content);
	}

}
