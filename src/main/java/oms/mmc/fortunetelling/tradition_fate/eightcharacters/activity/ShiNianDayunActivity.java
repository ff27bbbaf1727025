/*
 * Shows the ten-year luck periods (十年大运) for the current user: eight period headers with their
 * ages, a chart drawn in a SimpleAnimView, and a list of eight analysis entries whose texts come
 * from XML data files. createContentView binds the views and then calls loadData. loadData reads
 * the current user's lunar date and gender, fills every view, and uses the purchase state to
 * choose whether the list or the unlock layout is visible. onPayResult runs loadData again, so a
 * purchase is picked up without leaving the page.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.GanZhiIndex;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.PillarDetail;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.ShiShenTable;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.ZodiacUtil;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.chart.ChartLoader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.InfoItem;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.BaziPayHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.ChartBuilder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseCart;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseStatus;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlDataReader;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.callback.MonthChangeListener;
import oms.mmc.user.PersonMap;
import oms.mmc.util.ChannelUtils;
import oms.mmc.widget.graphics.SimpleAnimView;
import oms.mmc.widget.graphics.engine.DrawManager;

/**
 * 十年大运
 */
public class ShiNianDayunActivity extends BaziBaseActivity implements MonthChangeListener {
	
    /**
     * Age labels under the eight periods; ageTextn shows entry n-1 of the array from
     * PillarDetail.getNumberStrings.
     */
    private TextView ageText1;
    private TextView ageText2;
    private TextView ageText3;
    private TextView ageText4;
    private TextView ageText5;
    private TextView ageText6;
    private TextView ageText7;
    private TextView ageText8;
    /**
     * Period header labels; yearTextn shows entry n-1 of PillarDetail.buildPillarTexts.
     */
    private TextView yearText1;
    private TextView yearText2;
    private TextView yearText3;
    private TextView yearText4;
    private TextView yearText5;
    private TextView yearText6;
    private TextView yearText7;
    private TextView yearText8;
    
	// 绘图
	private SimpleAnimView plotView;
    
	// 解锁布局
	private View lockLayout;
	// 开启按钮
	private Button lockButton;
	// 文案
	private View wenanView;
	// 紧急引导计费
	ChartBuilder fufeiHelper;
	// 用户基本资料
	PersonMap person;
	// 分析列表
	private ListView listView;
	
	/**
	 * Read again from the bazi_newyear_type intent extra on each loadData call; when true and the
	 * page is locked, the purchase dialog opens at once.
	 */
	private boolean newYearType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onTitleReady(TextView text) {
		text.setText(R.string.eightcharacters_dayun_shinian);
	}

	@Override
	protected View createContentView() {
		// Built before loadData runs, because loadData's locked branch uses it to open the
		// purchase dialog.
		fufeiHelper = new ChartBuilder(this, this);
		
        View view = LayoutInflater.from(this).inflate(R.layout.eightcharacters_bazi_dayun_liunian, null);
        
        yearText1 = (TextView) view.findViewById(R.id.dayun_year_1_textView_dayun_liunian);
        yearText2 = (TextView) view.findViewById(R.id.dayun_year_2_textView_dayun_liunian);
        yearText3 = (TextView) view.findViewById(R.id.dayun_year_3_textView_dayun_liunian);
        yearText4 = (TextView) view.findViewById(R.id.dayun_year_4_textView_dayun_liunian);
        yearText5 = (TextView) view.findViewById(R.id.dayun_year_5_textView_dayun_liunian);
        yearText6 = (TextView) view.findViewById(R.id.dayun_year_6_textView_dayun_liunian);
        yearText7 = (TextView) view.findViewById(R.id.dayun_year_7_textView_dayun_liunian);
        yearText8 = (TextView) view.findViewById(R.id.dayun_year_8_textView_dayun_liunian);
        
        ageText1 = (TextView) view.findViewById(R.id.dayun_age_1_textView_dayun_liunian);
        ageText2 = (TextView) view.findViewById(R.id.dayun_age_2_textView_dayun_liunian);
        ageText3 = (TextView) view.findViewById(R.id.dayun_age_3_textView_dayun_liunian);
        ageText4 = (TextView) view.findViewById(R.id.dayun_age_4_textView_dayun_liunian);
        ageText5 = (TextView) view.findViewById(R.id.dayun_age_5_textView_dayun_liunian);
        ageText6 = (TextView) view.findViewById(R.id.dayun_age_6_textView_dayun_liunian);
        ageText7 = (TextView) view.findViewById(R.id.dayun_age_7_textView_dayun_liunian);
        ageText8 = (TextView) view.findViewById(R.id.dayun_age_8_textView_dayun_liunian);
        
        plotView = (SimpleAnimView) view.findViewById(R.id.plotting_simpleAnimView_dayun_liunian);
        
        lockLayout = view.findViewById(R.id.fufei_layout);
		lockButton = (Button) view.findViewById(R.id.fufei_lock_btn);
		wenanView = view.findViewById(R.id.fufei_wenan);
		
		contentView = view.findViewById(R.id.layout_content);
		listView = (ListView) view.findViewById(R.id.lv_fragment_content_list);
		
		// The header is added before any adapter is set, which older ListView versions require; it
		// shows a fixed lead-in text above the entries.
		View headerView = getLayoutInflater().inflate(R.layout.eightcharacters_bazi_fragment_common_yindao_or_end_tv, null);
		listView.addHeaderView(headerView);
		TextView headerText = (TextView) headerView.findViewById(R.id.yindao_or_end_text);
		headerText.setText(R.string.eightcharacters_dishimimi_yindao);
		
		loadData();
		
		return view;
	}
	
	/**
	 * One listener shared by the unlock button and the copy-text view; it is given this activity.
	 */
	private View.OnClickListener clickListener = new FufeiClickListener(this);
	
	/**
	 * Runs once from createContentView and again after each successful payment, so each step
	 * replaces earlier output: texts are set anew, a new adapter replaces the old one, and the
	 * draw manager is cleared before the chart is added.
	 */
	private void loadData() {
		person = CurrentUser.getPersonMap(this);
        // 基本数据
		PurchaseCart baziInfo = ChartBuilder.buildPurchase(person);
        // 付费信息
        PurchaseStatus fufeiInfo = BaziPayHelper.buildPurchase(this, person);
        
        lockButton.setOnClickListener(clickListener);
		wenanView.setOnClickListener(clickListener);
		
        Lunar face = CurrentUser.getLunar(this);
        int sex = CurrentUser.getGender(this);

		// buildPillarTexts and getNumberStrings must each return at least eight entries, one per
		// period, or the fixed indexes below throw.
		SpannableStringBuilder[] yearTexts = PillarDetail.buildPillarTexts(this, face, sex);
		
        yearText1.setText(yearTexts[0]);
        yearText2.setText(yearTexts[1]);
		yearText3.setText(yearTexts[2]);
        yearText4.setText(yearTexts[3]);
        yearText5.setText(yearTexts[4]);
        yearText6.setText(yearTexts[5]);
        yearText7.setText(yearTexts[6]);
        yearText8.setText(yearTexts[7]);
		
        // 大运岁数
        String[] numbers = PillarDetail.getNumberStrings(face, sex);
		ageText1.setText(numbers[0]);
        ageText2.setText(numbers[1]);
        ageText3.setText(numbers[2]);
        ageText4.setText(numbers[3]);
        ageText5.setText(numbers[4]);
        ageText6.setText(numbers[5]);
        ageText7.setText(numbers[6]);
        ageText8.setText(numbers[7]);
		
		// The lunar date and gender are read again for the table lookups; tables is indexed as
		// tables[row][period] and needs at least five rows and eight columns.
		Lunar faceDayun = CurrentUser.getLunar(this);
		int sexDayun = CurrentUser.getGender(this);
		
		int[][] tables = PillarDetail.getGanZhiTable(faceDayun, sexDayun);
		// Day stem index; it is the first key of the ge lookup and an input to ShiShenTable below.
		int id = GanZhiIndex.getDayGanIndex(faceDayun);
		int zodiacRes = ZodiacUtil.getZodiacIcon(this, faceDayun);
		
		List<InfoItem> infoItems = new ArrayList<InfoItem>();
		String[] tians = getResources().getStringArray(R.array.oms_mmc_tian_gan);
		String[] dizhis = getResources().getStringArray(R.array.oms_mmc_di_zhi);
		// One list entry per period, eight in all, matching the eight header labels.
		for (int i = 0; i < 8; i++) {
			// Rows 0 and 1 hold indexes into the tian_gan and di_zhi string arrays; row 4 holds
			// the period's start year.
			int tian = tables[0][i];
			int dizhi = tables[1][i];
			
			InfoItem item = new InfoItem();
			String tianText = tians[tian];
			String dizhiText = dizhis[dizhi];
			int yunshi = tables[4][i];
			
			// Branch index shifted by ten, e.g. index 3 gives key 13; it is the third key of the
			// ge lookup.
			int key2 = tables[1][i] + 10;
			
			// A period covers ten years inclusive: a start of 1990 gives （1990年~1999年）.
			String yearText = "（" + yunshi + "年~" + (yunshi + 9) + "年），综合评价：";
			// The first key joins two decimal texts rather than adding them: zodiacRes 7 and
			// tables[2][i] 3 give "73", and tables[3][i] is the second key. pingji[0] is the
			// rating shown in the title and is used again as a key for the fenxi text.
			String[] pingji = XmlDataReader.loadValues(this, "paipan_data_dayun_pingji.xml", zodiacRes + String.valueOf(tables[2][i]), String.valueOf(tables[3][i]));
			String title = tianText + dizhiText + "运" + yearText + pingji[0];
			
			item.title = title;
		
			String[] data = XmlDataReader.loadValues(this, "paipan_data_dayun_ge.xml", String.valueOf(id), String.valueOf(tables[0][i]), String.valueOf(key2));
			String content = data[0] + "\n" + data[1];
			
			// The first period gets no fenxi paragraph; each later one appends a paragraph keyed
			// by ShiShenTable.getShiShenIndex of the day stem and this period's stem, plus the
			// rating.
			if (i > 0) {
				String shishenValue = String.valueOf(ShiShenTable.getShiShenIndex(id, tables[0][i]));
				String[] data2 = XmlDataReader.loadValues(this, "paipan_data_dayun_fenxi.xml", shishenValue, pingji[0]);
				content += "\n\n" + data2[0];
			}
			
			item.content = content;
			
			infoItems.add(item);
		}

		if (!infoItems.isEmpty()) {
			// A new DayunAdapter replaces any previous one, so a rerun shows the freshly built
			// entries.
			DayunAdapter adapter = new DayunAdapter(this, this, infoItems, R.layout.eightcharacters_bazi_fragment_common_item);
			listView.setAdapter(adapter);
		}
		
		int[] yunshiPiont = PillarDetail.getColorCodes(this, face, sex);
		
		// Cleared first so a rerun starts from an empty manager and does not add a second
		// ChartLoader. The grid is set to 4 rows by 7 columns, with a 9dp margin converted to
		// pixels and color codes from PillarDetail.getColorCodes.
		DrawManager dm = plotView.getDrawManager();
    	dm.clearAll();
    	dm.putAttribute("margin", Integer.valueOf(ChannelUtils.dipToPx(this, 9.0F)));
    	dm.putAttribute("row", 4);
    	dm.putAttribute("column", 7);
    	dm.putAttribute("isLiunian", true);
    	dm.putAttribute("yunshi_piont", yunshiPiont);
    	dm.addElement(new ChartLoader());
		
        boolean isExample = baziInfo.person.getBoolean("key_person_is_example", false);
        newYearType = getIntent().getBooleanExtra("bazi_newyear_type", false);
        
		// 判断是否购买过十年大运和流年
        new StringBuilder("MarlowisBuyDayunLiunian[buyitem:").append(fufeiInfo.buyFlags)
                .append(",ITEM_10NIAN_YUNCHENG_MASK:251658240,(buyitem & ITEM_10NIAN_YUNCHENG_MASK) != 0:")
                .append((fufeiInfo.buyFlags & 0xf000000) != 0);
        // The page unlocks if any of three holds: a purchase flag bit inside the 0xf000000 mask is
        // set, the chart data already reports the periods, or the person is an example.
        boolean show = (fufeiInfo.buyFlags & 0xf000000) != 0 || baziInfo.hasDayunLiunian() || isExample;
        if (show) {
            lockLayout.setVisibility(View.GONE);
        	listView.setVisibility(View.VISIBLE);
        } else {
        	// Locked: the unlock layout replaces the list, and in new-year mode the purchase
        	// dialog opens at once with item code 4.
        	lockLayout.setVisibility(View.VISIBLE);
        	listView.setVisibility(View.GONE);
        	
        	// 开启紧急引导模式
    		if (newYearType) {
    			if (fufeiHelper != null) {
                    fufeiHelper.showItemDialog(this, baziInfo, 4);
    			}
    		}
        }
        
	}

	@Override
	public void onPayResult(String price) {
		// Records the success event and runs loadData again, so the unlock check sees the new
		// purchase info.
		MobclickAgent.onEvent(this, AnalyticsEventKeys.ae_paipan_showzhengpai, AnalyticsEventKeys.dayunPaySuccess);
		loadData();
	}

	@Override
	public void onPayFinish() {
		// Only recorded for analytics; the page is left as it is.
		MobclickAgent.onEvent(this, AnalyticsEventKeys.ae_paipan_showzhengpai, AnalyticsEventKeys.dayunPayFail);
	}

	@Override
	public void onPayCancel() {
		MobclickAgent.onEvent(this, AnalyticsEventKeys.ae_paipan_showzhengpai, AnalyticsEventKeys.dayunPayCancel);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result is passed to fufeiHelper, and its progress display is then dismissed.
		super.onActivityResult(requestCode, resultCode, data);
		// 紧急引导模式刷新页面
		fufeiHelper.onActivityResult(requestCode, resultCode, data);
		fufeiHelper.dismissProgress();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
