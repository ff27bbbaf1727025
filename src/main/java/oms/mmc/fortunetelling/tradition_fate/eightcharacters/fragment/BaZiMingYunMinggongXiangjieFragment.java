/*
 * Fragment page showing two text items derived from the user's birth time. loadData turns the
 * stored birth timestamp into a Calendar and gets an index from MingGongCalculator. It then reads
 * two fields under that index from bundled XML and pairs them with localised titles in a
 * two-element list. createContentView hands that list to a BaZiMingYunAdapter on a ListView. The
 * EventBus registration lasts from onCreate to onDestroy for BaseFragment's share handler, and
 * page type 2 selects which share events this page answers.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.MingGongCalculator;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.InfoItem;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.lingji.plug.R;

import org.simple.eventbus.EventBus;

/**
 * 八字命运详解 - 命宫象解
 */
public class BaZiMingYunMinggongXiangjieFragment extends BaseFragment {

	private ListView listView;
	/**
	 * Built by loadData and passed to the adapter in createContentView, so the adapter sees
	 * whatever list loadData last set.
	 */
	private List<InfoItem> items;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
 
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected final int getPageType() {
		return 2;
	}
	
	@Override
	protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
		// inflate the layout
		View view = inflater.inflate(R.layout.eightcharacters_bazi_bieren_yinxiang, container, false);
		// bind
		listView = (ListView) view.findViewById(R.id.lv_fragment_content_list);
		listView.setVisibility(View.VISIBLE);
		// The ListView itself is the area captured as a bitmap when this page is shared.
		this.contentView = listView;
		// set the adapter
		listView.setAdapter(new BaZiMingYunAdapter(BaZiMingYunMinggongXiangjieFragment.this,
				getActivity(), items, R.layout.eightcharacters_bazi_fragment_common_item));

		return view;
	}

	@Override
	protected final CommonPager.LoadResult loadData() {

		//加载命宫象解计算
		long birthday = CurrentUser.getPersonMap(getActivity()).getDateTime();//用户信息
		// Calendar.getInstance uses the device's default time zone, so the calendar fields read
		// from the timestamp depend on it.
		Calendar cal = Calendar.getInstance(); //获得阳历生日
		cal.setTimeInMillis(birthday);
		getActivity();
		int mingGongIndex = MingGongCalculator.calculateMingGong(cal);
		// Two field names ask for two values, which are read back as results[0] and results[1] in
		// the same order.
		String[] results = XmlDataReader.loadValues(getActivity(), "paipan_data_bazimingyun_minggong.xml",
				String.valueOf(mingGongIndex), "gongheng", "mimi");
		
		items = new ArrayList<InfoItem>(2);
		InfoItem item1 = new InfoItem(BaseLingJiApplication.getApp()
				.getResources().getString(R.string.eightcharacters_gonghengxingyao), results[0]);
		items.add(item1);
		InfoItem item2 = new InfoItem(BaseLingJiApplication.getApp()
				.getResources().getString(R.string.eightcharacters_gongweimimi), results[1]);
		items.add(item2);

		// Any non-empty list gives SUCCEED, so with two items added the result does not depend on
		// the text values.
		return toLoadResult(items);
	}

}
