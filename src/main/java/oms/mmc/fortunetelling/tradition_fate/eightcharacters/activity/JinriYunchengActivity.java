/*
 * Shows today's fortune for the current user. The pager's load() computes every display string
 * into the paired text fields below, covering dates, lucky directions, lucky items, suitable and
 * unsuitable activities, a short comment, a colored legend and a luck method. Its
 * createContentView() then inflates the layout, binds the views, copies those strings in and fills
 * the twelve two-hour grid. Both methods share the fields, so load() has to run before
 * createContentView() reads them. onCreate starts the pager with retry() once the base class has
 * run its own onCreate.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.DayFortune;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.FlyingStar;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.GanZhiIndex;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlResult;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;

/**
 * 今日运程界面
 */
public class JinriYunchengActivity extends BaziBaseActivity {


	/**
	 * Each view field is paired with the text that load() computes for it and that
	 * createContentView() sets on it.
	 */
	TextView riqiView;
	String riqiText;

	TextView nongliView;
	String nongliText;

	TextView ganzhiView;
	String ganzhiText;

	TextView zhengchongView;
	String zhengchongText;

	TextView yunshiDefenBtnView;
	String yunshiScore;

	TextView caiweiView;
	String caiweiText;

	TextView taohuaWeiView;
	String taohuaWeiText;

	TextView jixiangSeView;
	String jixiangSeText;

	TextView xingyuShuView;
	String xingyuShuText;

	TextView yiView;
	String yiText;

	TextView jiView;
	String jiText;

	TextView kaiyunShiwuView;
	String kaiyunShiwuText;
	
	TextView yunshiDuanpingView;
	String yunshiDuanpingText;
	
	TextView shichenJixiongView;
	/**
	 * Colored legend that load() builds and that is shown in shichenJixiongView above the grid.
	 */
	SpannableStringBuilder yunshiSpanText;
	
	TextView kaiyunFangfaView;
	String kaiyunFangfaText;

	GridView shichenJixiongGrid;

	private CommonPager pager;

	@Override
	protected void onTitleReady(TextView titleView) {
		titleView.setText(BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_meiri_yuncheng));
	}

	@Override
	protected View createContentView() {
		// Anonymous pager whose two callbacks share this activity's fields: load() writes them and
		// createContentView() reads them.
		pager = new CommonPager(BaseLingJiApplication.getApp()){
			@Override
			public View createContentView() {
				View v = getLayoutInflater().inflate(R.layout.eightcharacters_bazi_jinri_yuncheng_activity_layout,null);
				// 年份
				riqiView = (TextView) v
						.findViewById(R.id.riqi_textView_jinri_yuncheng);
				// 农历
				nongliView = (TextView) v
						.findViewById(R.id.nongli_textView_jinri_yuncheng);
				// 干支
				ganzhiView = (TextView) v
						.findViewById(R.id.ganzhi_textView_jinri_yuncheng);
				// 正冲
				zhengchongView = (TextView) v
						.findViewById(R.id.zhengchong_textView_jinri_yuncheng);
				// 今日运势评分
				yunshiDefenBtnView = (TextView) v
						.findViewById(R.id.yunshi_defen_btn_jinri_yuncheng);
				// 财喜方位
				caiweiView = (TextView) v
						.findViewById(R.id.caiwei_textView_jinri_yuncheng);
				// 桃花偏位
				taohuaWeiView = (TextView) v
						.findViewById(R.id.taohua_wei_textView_jinri_yuncheng);
				// 吉祥色
				jixiangSeView = (TextView) v
						.findViewById(R.id.jixiang_se_textView_jinri_yuncheng);
				// 幸运数
				xingyuShuView = (TextView) v
						.findViewById(R.id.xingyu_shu_textView_jinri_yuncheng);
				// 今日宜
				yiView = (TextView) v
						.findViewById(R.id.yi_textView_jinri_yuncheng);
				// 今日忌
				jiView = (TextView) v
						.findViewById(R.id.ji_textView_jinri_yuncheng);
				// 开运饰物
				kaiyunShiwuView = (TextView) v
						.findViewById(R.id.kaiyun_shiwu_textView_jinri_yuncheng);

				yunshiDuanpingView= (TextView) v.findViewById(R.id.yunshi_duanping_textView_jinri_yuncheng);
				
				shichenJixiongView= (TextView) v.findViewById(R.id.shichen_jixiong_textView_jinri_yuncheng);
				
				shichenJixiongGrid= (GridView) v.findViewById(R.id.shichen_jixiong_gridView_jinri_yuncheng);
				
				
				kaiyunFangfaView = (TextView) v.findViewById(R.id.eightcharacters_kaiyun_fangfa_text_view);
				contentView = v.findViewById(R.id.layout_content);
				
				
				// Counts a page view each time the content is built.
				PrefsHelper.incrementWatchPageCount(JinriYunchengActivity.this);

				riqiView.setText(riqiText);
				nongliView.setText(nongliText);
				ganzhiView.setText(ganzhiText);
				zhengchongView.setText(zhengchongText);
				// The score string is set as a spannable buffer rather than plain text.
				SpannableString styledText = new SpannableString(yunshiScore);
				yunshiDefenBtnView.setText(styledText,
						TextView.BufferType.SPANNABLE);
				caiweiView.setText(caiweiText);
				taohuaWeiView.setText(taohuaWeiText);
				jixiangSeView.setText(jixiangSeText);
				xingyuShuView.setText(xingyuShuText);
				kaiyunShiwuView.setText(kaiyunShiwuText);
				yiView.setText(yiText);
				jiView.setText(jiText);
				yunshiDuanpingView.setText(yunshiDuanpingText);
				shichenJixiongView.setText(yunshiSpanText);
				// Must run after shichenJixiongGrid is bound above, because it sets the grid's tag
				// and adapter.
				loadShichenGrid();
				kaiyunFangfaView.setText(kaiyunFangfaText);
				return v;
			}

			// Only computes strings and does not touch views. Its return value is derived from the
			// wealth-direction text.
			@Override
			public LoadResult load() {
				// 年份
				riqiText = DayFortune
						.getCurrentDateString(JinriYunchengActivity.this);

				// 农历
				nongliText = DayFortune
						.getLunarDateString(JinriYunchengActivity.this);
				// 干支
				ganzhiText = DayFortune
						.getCyclicalDateString(JinriYunchengActivity.this);
				// 正冲
				zhengchongText = DayFortune
						.getZodiacAnimal(JinriYunchengActivity.this);
				// 今日运势评分
				yunshiScore = String.valueOf(DayFortune.getTodayLuckScore(
						JinriYunchengActivity.this,
						CurrentUser.getLunar(JinriYunchengActivity.this)));

				// 财喜方位
				int[] caiweiArray = FlyingStar.locateStar(8);
				// The lookup key joins the two numbers from locateStar(8) with no separator, so
				// [3, 5] gives "35". The peach-blossom direction below uses star 9 with the same
				// file and the same key scheme.
				caiweiText = XmlDataReader
						.loadAnalysis(JinriYunchengActivity.this,
								"paipan_data_jr_yunshifangwei.xml",
								"" + caiweiArray[0] + caiweiArray[1]);

				// 桃花偏位
				int[] taohuaWeiArray = FlyingStar.locateStar(9);
				taohuaWeiText = XmlDataReader
						.loadAnalysis(JinriYunchengActivity.this,
								"paipan_data_jr_yunshifangwei.xml", ""
										+ taohuaWeiArray[0] + taohuaWeiArray[1]);

				// 吉祥色
				// 幸运数
				// 开运饰物
				loadLuckyItems();

				// 今日宜
				// 今日忌
				String[] yiji = DayFortune.getYiJiTexts(app);
				// Element 0 of the array holds today's suitable activities and element 1 holds the
				// unsuitable ones.
				yiText = yiji[0];
				jiText = yiji[1];
				
				// The key joins the user's birth day-stem index with today's day-stem index, so 2
				// and 7 give "27".
				yunshiDuanpingText=XmlDataReader
						.loadAnalysis(JinriYunchengActivity.this,
								"paipan_data_jr_duanping.xml",
								"" + GanZhiIndex.getDayGanIndex(CurrentUser.getLunar(JinriYunchengActivity.this)) + Lunar.getTianGanIndex(DayFortune.getTodayLunar().getCyclicalDay()));
				
				// Builds "（A B）", where A is the auspicious label in white on red and B is the
				// inauspicious label in white on gray, with a space between them.
				SpannableStringBuilder builder = new SpannableStringBuilder();  
				
		        String str1 = "（";  
		        builder.append(str1);  
		      
		        String str2 = getString(R.string.eightcharacters_jishi_yunshi);  
		        SpannableString colorStr = new SpannableString(str2);  
		        colorStr.setSpan(new ForegroundColorSpan(JinriYunchengActivity.this.getResources().getColor(R.color.eightcharacters_color_yunshi_text_white))  
		                , 0, str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		        colorStr.setSpan(new BackgroundColorSpan(JinriYunchengActivity.this.getResources().getColor(R.color.eightcharacters_yunshi_red))  
		                , 0, str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		        builder.append(colorStr);  
		          
		        String str3 = " ";  
		        builder.append(str3);  
		      
		        String str4 = getString(R.string.eightcharacters_xiongshi_yunshi);  
		        SpannableString colorStr1 = new SpannableString(str4);  
		        colorStr1.setSpan(new ForegroundColorSpan(JinriYunchengActivity.this.getResources().getColor(R.color.eightcharacters_color_yunshi_text_white))  
		                , 0, str4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		        colorStr1.setSpan(new BackgroundColorSpan(JinriYunchengActivity.this.getResources().getColor(R.color.eightcharacters_yunshi_gray))  
		                , 0, str4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		        builder.append(colorStr1);  
		          
		        String str5 = "）";  
		        builder.append(str5);  
		        yunshiSpanText=builder;
		        
		        // The luck method is chosen by the element of today's day stem.
		        kaiyunFangfaText=XmlDataReader.loadAnalysis(JinriYunchengActivity.this, "paipan_data_jr_kaiyunfangfa.xml", String.valueOf(GanZhiIndex.getDayGanElement(DayFortune.getTodayLunar())));
				
				return toLoadResult(caiweiText);
			}
		};
		// The pager itself is the content view.
		return pager;
	}

	/**
	 * 载入吉祥色、 幸运数、 开运饰物
	 */
	void loadLuckyItems() {
		// Today's day-stem index is used to pick one of the five entries in the record chosen
		// below.
		int dayGanIndex = GanZhiIndex
				.getDayGanIndex(DayFortune.getTodayLunar());

		// The user's lucky-god index picks which XML record is loaded.
		int luckyGodIdx = DayFortune.getLuckyGodIndex(this,
				CurrentUser.getLunar(this));
		List<XmlResult> lucks;
		lucks = XmlDataReader.loadResults(this,
				"paipan_data_jr_jixiangsecaiyunshiwu.xml", ""
						+ luckyGodIdx);

		// With no record, the number, color and accessory texts keep whatever values they already
		// had.
		if (lucks != null && lucks.size() > 0) {
			XmlResult luckyItem = lucks.get(0);
			String items[] = null;
			// Tries the attributes "oneitem" to "fiveitem" in turn. Each value is split on '#':
			// part 0 lists day-stem indices, part 1 is the lucky number, part 2 the color and part
			// 3 the accessory. The loop stops at the first value whose part 0 contains the
			// day-stem index as a substring. If none matches, items holds the "fiveitem" parts.
			for (int i = 0; i < 5; i++) {
				String item;

				switch (i) {
				case 0:
					item = "oneitem";
					break;
				case 1:
					item = "twoitem";
					break;
				case 2:
					item = "threeitem";
					break;
				case 3:
					item = "fouritem";
					break;
				case 4:
					item = "fiveitem";
					break;
				// i only runs from 0 to 4, so this branch is never taken.
				default:
					item = "";
					break;
				}

				items = luckyItem.getValue(item).split("#");
				if (items[0].contains("" + dayGanIndex)) {
					break;
				}
			}
			
			// Each value needs at least four '#'-separated parts.
			xingyuShuText = items[1];
			jixiangSeText = items[2];
			kaiyunShiwuText = items[3];
		}

	}
	
	/**
	 * Fills the grid with twelve entries, one per two-hour period, each holding its stem-branch
	 * name, its hour range and its fortune.
	 */
	void loadShichenGrid(){
		List<Map<String,Object>> shichenItems=new ArrayList<Map<String,Object>>();
		// Minutes, seconds and milliseconds are zeroed so each conversion uses an exact even hour.
		Calendar calendar=Calendar.getInstance();
		calendar.set(Calendar.MINUTE,0);
		calendar.set(Calendar.SECOND,0);
		calendar.set(Calendar.MILLISECOND,0);
		for(int i=0;i<12;i++){
			// Hours 0, 2, …, 22 are each converted to a lunar date to get that period's cyclical
			// hour.
			calendar.set(Calendar.HOUR_OF_DAY, i*2);
			Lunar lunar = CalendarUtil.solarToLunar(calendar);
			Map<String,Object> item=new HashMap<String, Object>();
			item.put("ganZhi", Lunar.getCyclicalString(this, lunar.getCyclicalTime()));
			// The range runs from the hour before to the hour after. i=0 gives "23-1", i=5 gives
			// "9-11" and i=11 gives "21-23".
			item.put("shiChen",((i*2-1)+24)%24+"-"+((i*2+1)%24));
			item.put("jiXiong", DayFortune.getShichenFortune(app, i));
			shichenItems.add(item);
		}
		//记录当前时辰
		Calendar c = Calendar.getInstance();
		int temp = c.get(Calendar.HOUR_OF_DAY);
		// Maps the current hour to its period index: 23 and 0 give 0, 9 and 10 give 5, 22 gives
		// 11.
		temp = (temp + 1) % 24;
		temp = temp / 2;
		// The current period index is stored as the grid's tag.
		shichenJixiongGrid.setTag(temp);
		
		// Each map key is bound, in order, to the view id at the same position.
		JinriYunchengAdapter adapter=new JinriYunchengAdapter(this,this,shichenItems,R.layout.eightcharacters_shichen_jixiong_item
				,new String[]{"ganZhi","shiChen","jiXiong"}
		,new int[]{R.id.ganzhi_textView_jichen_item,R.id.time_textView_jichen_item,R.id.jixiong_textView_jichen_item});
		shichenJixiongGrid.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after the base onCreate has completed.
		pager.retry();
	}

}
