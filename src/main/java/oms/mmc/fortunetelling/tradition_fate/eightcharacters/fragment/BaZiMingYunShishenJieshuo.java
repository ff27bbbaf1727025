/*
 * Fragment page showing ten shishen texts: gan, zhi and pair texts for the year, month and hour
 * pillars, plus one zhi text for the day. loadData takes the user's lunar date and gets stem and
 * branch indexes for each pillar. It maps each index against the day stem through ShiShenTable,
 * turns the results into string keys and reads texts from two bundled XML files into fields.
 * createContentView then copies those fields into TextViews. The EventBus registration lasts from
 * onCreate to onDestroy so BaseFragment's share handler can answer events for page type 0.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.GanZhiIndex;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.ShiShenTable;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;

import org.simple.eventbus.EventBus;

/**
 * 八字命运详解 - 十神解说
 */
public class BaZiMingYunShishenJieshuo extends BaseFragment {
	
	
	private TextView shishenGanYear;
	private TextView shishenZhiYear;
	private TextView shishenPairYear;
	private TextView shishenGanMonth;
	private TextView shishenZhiMonth;
	private TextView shishenPairMonth;
	private TextView shishenZhiDay;
	private TextView shishenGanHour;
	private TextView shishenZhiHour;
	private TextView shishenPairHour;

	
	/**
	 * Each array holds the gan, zhi and pair texts in that order, as built by queryShishen.
	 */
	String[] yearShishen;
	String[] monthShishen;
	String dayShishen;
	String[] hourShishen;
	
	
	/**
	 * Gan and zhi keys are read from one file and the pair key from another, so equal strings do
	 * not collide: yearShishen 3 gives gan key "30", and with yearScore 0 the pair key is also
	 * "30", but the two come from different files.
	 */
	private String[] queryShishen(String indexGan, String indexZhi, String indexPair) {
		return new String[] {
				XmlDataReader.loadAnalysis(getActivity(),
						"paipan_data_bazimingyun_shishen.xml", String.valueOf(indexGan)),XmlDataReader.
						loadAnalysis(getActivity(),"paipan_data_bazimingyun_shishen.xml", String.valueOf(indexZhi)),
				XmlDataReader.loadAnalysis(getActivity(),"paipan_data_bazimingyun_shishen2.xml", String.valueOf(indexPair)) };
	}
	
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
	protected final int getPageType() {
		// The share handler in BaseFragment answers ShareEvents whose pageType is 0.
		return 0;
	}
	
	@Override
	protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
		// inflate the layout
		View view = inflater.inflate(R.layout.eightcharacters_bazi_shishenjieshuo, null);

		// bind the view 
		shishenGanYear = (TextView) view.findViewById(R.id.shishen_jieshuo_nian_gan);
		shishenZhiYear = (TextView) view.findViewById(R.id.shishen_jieshuo_nian_zhi);
		shishenPairYear = (TextView) view.findViewById(R.id.shishen_jieshuo_niangan_nianzhi);
		shishenGanMonth = (TextView) view.findViewById(R.id.shishen_jieshuo_yue_gan);
		shishenZhiMonth = (TextView) view.findViewById(R.id.shishen_jieshuo_yue_zhi);
		shishenPairMonth = (TextView) view.findViewById(R.id.shishen_jieshuo_yuegan_yuezhi);
		shishenZhiDay = (TextView) view.findViewById(R.id.shishen_jieshuo_rizhi);
		shishenGanHour = (TextView) view.findViewById(R.id.shishen_jieshuo_shi_gan);
		shishenZhiHour = (TextView) view.findViewById(R.id.shishen_jieshuo_shi_zhi);
		shishenPairHour = (TextView) view.findViewById(R.id.shishen_jieshuo_shigan_shizhi);
		
		this.contentView = view.findViewById(R.id.layout_content);
		
		// count
		PrefsHelper.incrementWatchPageCount(getActivity());				 

		// The arrays must already be set by loadData, because indexing a null array here throws.
		shishenGanYear.setText(yearShishen[0]);
		shishenZhiYear.setText(yearShishen[1]);
		shishenPairYear.setText(yearShishen[2]);
		shishenGanMonth.setText(monthShishen[0]);
		shishenZhiMonth.setText(monthShishen[1]);
		shishenPairMonth.setText(monthShishen[2]);
		shishenZhiDay.setText(dayShishen);
		shishenGanHour.setText(hourShishen[0]);
		shishenZhiHour.setText(hourShishen[1]);
		shishenPairHour.setText(hourShishen[2]);

		return view;
	}

	@Override
	protected final CommonPager.LoadResult loadData() {
		//加载十神解说计算
		Lunar cal = CurrentUser.getLunar(getActivity());//阴历（农历）生日
		// The day stem is the reference that each other pillar's stem and branch are paired with
		// in the ShiShenTable lookups.
		int daygan = GanZhiIndex.getDayGanIndex(cal);
		
		int yeargan = GanZhiIndex.getYearGanIndex(cal);
		int yearzhi = GanZhiIndex.getYearZhiIndex(cal);
		int yearShishen = ShiShenTable.getShiShenIndex(daygan,yeargan);
		int yearScore = ShiShenTable.getMonthIndex(daygan,yearzhi);
		// Each key appends a position digit to the table index: gan keys get 0, 2 and 5 for year,
		// month and hour, zhi keys get 1, 3 and 6, and the day zhi gets 4. For example,
		// yearShishen 3 and yearScore 7 give "30", "71" and pair key "37".
		this.yearShishen = queryShishen(yearShishen+"0",
								   yearScore+"1",
								   yearShishen+""+yearScore);
		
		
		int monthgan = GanZhiIndex.getMonthGanIndex(cal);
		int monthzhi = GanZhiIndex.getMonthZhiIndex(cal);
		int monthShishen = ShiShenTable.getShiShenIndex(daygan,monthgan);
		int monthIndex = ShiShenTable.getMonthIndex(daygan,monthzhi);

		this.monthShishen = queryShishen(monthShishen+"2", 
									monthIndex+"3",
									monthShishen+""+monthIndex);

		// The day pillar gets only a zhi lookup, keyed with suffix 4; no gan or pair text is
		// loaded for it.
		int dayzhi = GanZhiIndex.getDayZhiIndex(cal);
		int dayBonus = ShiShenTable.getMonthIndex(daygan,dayzhi);
		String dayindex = dayBonus+"4";
		dayShishen = XmlDataReader.loadAnalysis(
				   getActivity(), 
				   "paipan_data_bazimingyun_shishen.xml", 
				   String.valueOf(dayindex));

		int hourgan = GanZhiIndex.getTimeGanIndex(cal);
		int hourzhi = GanZhiIndex.getTimeZhiIndex(cal);
		int hourShishen = ShiShenTable.getShiShenIndex(daygan,hourgan);
		int hourAdjust = ShiShenTable.getMonthIndex(daygan,hourzhi);
		this.hourShishen = queryShishen(hourShishen+"5", 
									hourAdjust+"6", 
									hourShishen+""+hourAdjust);
		// Success depends on the day text alone: null or empty gives ERROR.
		return toLoadResult(dayShishen);
	}

}
