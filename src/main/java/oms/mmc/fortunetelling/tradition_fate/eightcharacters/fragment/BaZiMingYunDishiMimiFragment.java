/*
 * Fragment page that shows four pillar texts plus lucky and unlucky colour texts for the current
 * user. loadData takes the user's lunar date, computes one index per pillar and a favourable
 * element, and reads each text from bundled XML files into string fields. createContentView
 * inflates the layout and copies those fields into TextViews, so it relies on loadData having run.
 * The fragment stays registered with the default EventBus from onCreate to onDestroy, so
 * BaseFragment's share handler can answer events for page type 1.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.FlyingStar;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.StemBranchRelation;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.WuXingStrength;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;

import org.simple.eventbus.EventBus;

/**
 * 地支秘密
 */
public class BaZiMingYunDishiMimiFragment extends BaseFragment {

	private TextView dishiYounian;
	private TextView dishiQingnian;
	private TextView dishiZhongnian;
	private TextView dishiWannian;
	private TextView jise;
	private TextView xiongse;

	private String yearPillar;
	private String monthPillar;
	private String dayPillar;
	private String hourPillar;
	private String luckyColors;
	private String unluckyColors;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering lets the inherited @Subscriber onShareBtnClick receive ShareEvents; the
		// unregister in onDestroy stops the bus from holding this fragment after it is destroyed.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected final int getPageType() {
		// Compared with ShareEvent.pageType in BaseFragment, so this page shares only for events
		// carrying 1.
		return 1;
	}

	@Override
	protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
		// inflate the layout
		View view = inflater.inflate(R.layout.eightcharacters_bazi_dishimimi, container, false);

		// bind the view
		dishiYounian = (TextView) view.findViewById(R.id.eightcharacters_dishi_younian);
		dishiQingnian = (TextView) view.findViewById(R.id.eightcharacters_dishi_qingnian);
		dishiZhongnian = (TextView) view.findViewById(R.id.eightcharacters_dishi_zhongnian);
		dishiWannian = (TextView) view.findViewById(R.id.eightcharacters_dishi_wannian);
		jise = (TextView) view.findViewById(R.id.eightcharacters_dishi_jise);
		xiongse = (TextView) view.findViewById(R.id.eightcharacters_dishi_xiongse);
		// This area is captured as a bitmap when the page is shared.
		this.contentView = view.findViewById(R.id.layout_content);

		// count
		PrefsHelper.incrementWatchPageCount(getActivity());

		// These strings come from loadData; a TextView given null shows empty text.
		dishiYounian.setText(yearPillar);
		dishiQingnian.setText(monthPillar);
		dishiZhongnian.setText(dayPillar);
		dishiWannian.setText(hourPillar);
		jise.setText(luckyColors);
		xiongse.setText(unluckyColors);
		return view;
	}

	@Override
	protected final CommonPager.LoadResult loadData() {
		// 加载地支秘密计算
		Lunar cal = CurrentUser.getLunar(getActivity());

		getActivity();
		// One index per pillar, in year, month, day, hour order, as read at positions 0 to 3
		// below; each index becomes that pillar's lookup key.
		int[] pillarIndexes = StemBranchRelation.getHiddenStemMap(cal);

		// Each lookup asks for one field under the pillar's key and keeps element 0 of the
		// returned array.
		yearPillar = XmlDataReader.loadValues(
				getActivity(), "paipan_data_bazimingyun_dishi.xml",
				String.valueOf(pillarIndexes[0]), "nianzhu")[0];

		monthPillar = XmlDataReader.loadValues(
				getActivity(), "paipan_data_bazimingyun_dishi.xml",
				String.valueOf(pillarIndexes[1]), "yuezhu")[0];

		dayPillar = XmlDataReader.loadValues(
				getActivity(), "paipan_data_bazimingyun_dishi.xml",
				String.valueOf(pillarIndexes[2]), "rizhu")[0];

		hourPillar = XmlDataReader.loadValues(
				getActivity(), "paipan_data_bazimingyun_dishi.xml",
				String.valueOf(pillarIndexes[3]), "shizhu")[0];
		
		WuXingStrength wxs = new WuXingStrength(cal, getActivity());
		// The favourable element is the key for the lucky colours, and FlyingStar.getFavorGod maps
		// it to a second key for the unlucky colours; both keys are read from the same XML file.
		int favTheGoodGod = wxs.favorableElement;
		int forFavTheGoodGod  = FlyingStar.getFavorGod(favTheGoodGod);
		luckyColors = XmlDataReader.loadAnalysis(
				getActivity(), "paipan_data_bazimingyun_jisexiongse.xml",
				String.valueOf(favTheGoodGod));//颜色

		unluckyColors = XmlDataReader.loadAnalysis(
				getActivity(), "paipan_data_bazimingyun_jisexiongse.xml",
				String.valueOf(forFavTheGoodGod));// 颜色

		// Only the year-pillar text decides success: null or empty gives ERROR, otherwise SUCCEED,
		// even if another lookup came back empty.
		return BaseFragment.toLoadResult(yearPillar);
	}

}
