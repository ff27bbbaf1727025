/*
 * Builds a fortune page for one target year, fixed at 2016 or 2017 by newInstance, and locks it
 * behind a purchase unless the purchase is present. loadData reads the user's pillar table and the
 * target year's Gan and Zhi indices, chains several XML lookups into a final rating and builds
 * five titled items from that rating, the Shi Shen index and the checks on the day and year Zhi
 * relations. updateView uses purchase state to choose between the item list with a rating header
 * and the locked layout. It runs once from createContentView and again on every pay-success event.
 * loadData sets year, items and pingjiText, which updateView reads.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.YunchengNextActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.InfoItem;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.BaziPayHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.ChartBuilder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseCart;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseStatus;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.BaziRelations;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.Elements;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.GanZhiIndex;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.PillarDetail;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.ShiShenTable;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.ZodiacUtil;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager.LoadResult;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.user.PersonMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 明年预测里面的明年
 */
public class YunChengNextYearFragment extends BaseFragment {
	private View wenanView;
	private ListView listView;
	private View fufeiLayout;
	private Button lockButton;
	private LinearLayout shareView;
	private LinearLayout detailLayout;

	private String pingjiText;

	private View headerView;

	private List<InfoItem> items;

	private View.OnClickListener mOnClickListerer = new YunChengNextYearClickListener(this);
	private ChartBuilder payHelper;

	/**
	 * Set only in loadData from the key_year argument and 0 before that.
	 */
	int year;

	/**
	 * A false flag gives 2017, so key_year only ever holds 2016 or 2017.
	 */
	public static YunChengNextYearFragment newInstance(boolean is2016) {
		YunChengNextYearFragment f = new YunChengNextYearFragment();
		Bundle bundle = new Bundle();
		if (is2016)
			bundle.putInt("key_year", 2016);
		else
			bundle.putInt("key_year", 2017);
		f.setArguments(bundle);
		return f;
	}

	private void updateView() {
		PersonMap person = CurrentUser.getPersonMap(getActivity());
		PurchaseCart cart = ChartBuilder.buildPurchase(person);
		PurchaseStatus cartItems = BaziPayHelper.buildPurchase(getActivity(), person);

		// 是否能看2016年流年
		boolean canSeeLiunian2016 = year == 2016 && cartItems.hasGroupE();


		// 检查有无支付，如果有说明显示通用预测
		lockButton.setOnClickListener(mOnClickListerer);
		wenanView.setOnClickListener(mOnClickListerer);
		boolean isExampleUser = cart.person.getBoolean("key_person_is_example", false);

		// Any one of the three conditions unlocks the page. contentView then follows the state:
		// the list when unlocked, the share layout when locked.
		if (canSeeLiunian2016 || cart.hasItem(year) || isExampleUser) {
			detailLayout.setVisibility(View.VISIBLE);
			fufeiLayout.setVisibility(View.GONE);
			contentView = listView;

			//设置引导 & 尾文件
			View header = getActivity().getLayoutInflater().inflate(R.layout
					.eightcharacters_bazi_fragment_common_yindao_or_end_tv, null);
			TextView yindaoText = header.findViewById(R.id.yindao_or_end_text);
			// The header added before is replaced, so a pay event received while the page is
			// already unlocked keeps a single intro.
			if (headerView != null) {
				listView.removeHeaderView(headerView);
			}
			listView.addHeaderView(header);
			headerView = header;
			// pingjiText is set in loadData; if it were still null here, Java string concatenation
			// would append the text "null".
			yindaoText.setText(getString(R.string.eeightcharacters_liunian_yindao) + pingjiText);


			// A new adapter over the items from loadData is set on each unlocked update.
			listView.setAdapter(new YunChengNextYearAdapter(this, getActivity(), items,
					R.layout.eightcharacters_bazi_fragment_common_item));
		} else {
			detailLayout.setVisibility(View.GONE);
			fufeiLayout.setVisibility(View.VISIBLE);
			contentView = shareView;
		}
	}

	@Override
	protected final View createContentView(LayoutInflater inflater, ViewGroup parent) {
		View contentView = inflater.inflate(R.layout.eightcharacters_bazi_bennian_yunshi, parent, false);

		listView = contentView.findViewById(R.id.lv_fragment_content_list);

		detailLayout = contentView.findViewById(R.id.detail_content_layout);
		fufeiLayout = contentView.findViewById(R.id.fufei_layout);
		lockButton = contentView.findViewById(R.id.fufei_lock_btn);
		shareView = contentView.findViewById(R.id.fufei_share_view);
		wenanView = contentView.findViewById(R.id.fufei_wenan);//明年流年锁背景文案

		updateView();

		return contentView;
	}

	@Override
	protected final LoadResult loadData() {
		// The fragment needs the arguments Bundle from newInstance; without a key_year entry,
		// getInt returns 0.
		year = getArguments().getInt("key_year");

		items = new ArrayList<>();

		//数据处理
		Lunar lunar = CurrentUser.getLunar(getActivity());
		int gender = CurrentUser.getGender(getActivity());
		// left is read as [row][column], and row 2 and row 3 at the column for the target year
		// feed the first rating lookup, so yIndex must be a valid column.
		int[][] left = PillarDetail.getGanZhiTable(lunar, gender);

		// 基本信息
		int dayGan = GanZhiIndex.getDayGanIndex(lunar);
		int dayDi = GanZhiIndex.getDayZhiIndex(lunar);
		GanZhiIndex.getYearGanIndex(lunar);
		int yearDi = GanZhiIndex.getYearZhiIndex(lunar);
		//生肖
		int zodiacId = ZodiacUtil.getZodiacIcon(getActivity(), lunar);

		// 本年干支在大运中的位置
		int yIndex = PillarDetail.indexOfRange(lunar, gender, year);
		int ganIndex = left[2][yIndex];
		int starIndex = left[3][yIndex];

		//根据生肖ID + 干支获取评级
		String pingJi = XmlDataReader.loadValues(getActivity(), "paipan_data_dayun_pingji.xml", zodiacId + String
				.valueOf(ganIndex), String.valueOf(starIndex))[0];

		//流年
		int yGan = GanZhiIndex.getGanIndexByYear(year);
		int yGanByWuXing = Elements.ganElementOf(yGan);
		int yZhi = GanZhiIndex.getZhiIndexOfYear(year);
		int yZhiByWuXing = Elements.zhiElementOf(yZhi);

		//根据生肖ID + 流年干支五行获取评级
		String pingJi2 = XmlDataReader.loadValues(getActivity(), "paipan_data_dayun_pingji.xml", zodiacId + String
				.valueOf(yGanByWuXing), String.valueOf(yZhiByWuXing))[0];

		//当前大运与流年
		String dyAndLnIndex = XmlDataReader.loadValues(getActivity(), "paipan_data_liunian_zuizhong_pingji.xml",
				pingJi, pingJi2)[0];

		pingjiText = dyAndLnIndex;

		//流年天干 格局神索引 + 流年十神分数
		int fenShuTableIndex = ShiShenTable.getShiShenIndex(dayGan, yGan);

		ShiShenTable.getMonthIndex(dayGan, yZhi);

		//评级转索引
		String[] pingjiArray = getResources().getStringArray(R.array.eightcharacters_pingji_array);

		// The rating maps to its position in the pingji array by substring match, and the first
		// entry that contains it wins. For example, if entry 2 is the first match, pingjiIndex is
		// "2"; with no match it stays "0".
		String pingjiIndex = "0";
		for (int i = 0; i < pingjiArray.length; i++) {
			String s = pingjiArray[i];
			if (s.contains(dyAndLnIndex)) {
				pingjiIndex = String.valueOf(i);
				break;
			}
		}

		//流年整体的说法一 。
		String liunianZhengTiOne = XmlDataReader.loadValues(getActivity(), "paipan_data_liunian_zhengti_one.xml",
				fenShuTableIndex + "", pingjiIndex)[0];

		//根据流年地支 流年整体的说法二。
		String dizhi = GanZhiIndex.getBranchFromNumber(GanZhiIndex.getNominalAge(year, lunar)) + "";

		//获取一段阅读
		String yiduanyuedu = XmlDataReader.loadValues(getActivity(), "paipan_data_liunian_zhengti_two.xml",
				dizhi, pingjiIndex)[0];
		String[] array = BaseLingJiApplication.getApp().getResources().getStringArray(R.array
				.eightcharacters_yuncheng_liunian_title);

		// 八字流年 整体的说法
		InfoItem info = new InfoItem();
		info.title = array[0];
		info.content = liunianZhengTiOne + "\n\n" + yiduanyuedu;
		items.add(info);
		// 流年感情
		boolean isMen = gender == 1;
		StringBuilder sb = new StringBuilder();

		if (isMen) {
			// 男命看正财七杀之年
			if (fenShuTableIndex == 4 || fenShuTableIndex == 5) {
				sb.append(XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_ganqing.xml",
						"0"));
				sb.append("\n");
			}
		} else {
			// 女命看正官七杀之年
			if (fenShuTableIndex == 6 || fenShuTableIndex == 7) {
				sb.append(XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_ganqing.xml",
						"1"));
				sb.append("\n");
			}
		}
		// 日支与流年支相冲
		if (BaziRelations.isHarmPair(dayDi, yZhi)) {
			sb.append(XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_ganqing.xml", "2"));
			sb.append("\n");
		}
		// 日支与流年支逢三合太岁者
		if (BaziRelations.isTriple(dayDi, yZhi)) {
			sb.append(XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_ganqing.xml", "3"));
			sb.append("\n");
		}
		if (BaziRelations.isBreak(dayDi, yZhi)) {
			sb.append(XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_ganqing.xml", "4"));
			sb.append("\n");
		}
		// 日支与流年支逢合者
		if (BaziRelations.isSixCombination(dayDi, yZhi) || BaziRelations.isHiddenPair(dayDi, yZhi)) {
			sb.append(XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_ganqing.xml", "5"));
			sb.append("\n");
		}
		// 本年干支有入墓的神煞
		if (BaziRelations.countStarMatches(lunar, year) > 0) {
			sb.append(XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_ganqing.xml", "6"));
			sb.append("\n");
		}
		// 以上都不符合时使用默认说法
		if (TextUtils.isEmpty(sb.toString())) {
			sb.append(XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_ganqing.xml", "7"));
		}
		info = new InfoItem();
		info.title = array[1];
		info.content = sb.toString();
		items.add(info);
		// 事业
		String shiye = XmlDataReader.loadValues(getActivity(),
				"paipan_data_liunian_shiye.xml", fenShuTableIndex + "",
				pingjiIndex)[0];
		info = new InfoItem();
		info.title = array[2];
		info.content = shiye;
		items.add(info);
		//流年财富
		String caiFu = XmlDataReader.loadAnalysis(getActivity(), "paipan_data_liunian_caifu.xml",
				fenShuTableIndex + "");
		info = new InfoItem();
		info.title = array[3];
		info.content = caiFu;
		items.add(info);
		//流年健康
		String fileName = "paipan_data_liunian_jiankang.xml"; // 数据文件
		//2016年
		if (year == 2016) {
			fileName = "paipan_data_liunian_jiankang2.xml"; // 数据文件
		}
		String jiankang = XmlDataReader.loadAnalysis(getActivity(), fileName, yearDi + "");
		info = new InfoItem();
		info.title = array[4];
		info.content = jiankang;
		items.add(info);

		return toLoadResult(items);
	}

	@Override
	protected final int getPageType() {
		// Returns 1 only when the target year equals the device's current calendar year, so the
		// result depends on the device clock.
		Calendar calendar = Calendar.getInstance();
		if (year == calendar.get(Calendar.YEAR))
			return 1;
		return 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		// Casting the host activity means this fragment only works inside YunchengNextActivity;
		// any other host throws ClassCastException.
		payHelper = ((YunchengNextActivity) getActivity()).chartBuilder;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscriber(tag = "yunshi_activity_to_fragment_pay_succeed", mode = ThreadMode.MAIN)
	public void onPayBtnClick(PayEvent payEvent) {
		updateView();
	}
}
