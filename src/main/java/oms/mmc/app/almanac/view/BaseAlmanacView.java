/*
 * An abstract almanac page that inflates a subclass-chosen layout, caches its text and image
 * widgets, and fills them from one AlmanacData in setHuangLi. Subclasses supply the layout id, the
 * mode, and drawable ids for the day digits and zodiac animals, which the base class uses to draw
 * the day number and the two animal pictures. Taps on the detail areas and buttons go through
 * onClick. It forwards each one to the OnAlmanacListener, either as a numeric detail index or as a
 * dedicated callback, and logs a matching analytics event. A day with a colour picture hides the
 * digit images and holiday icon, while a plain day shows the digits, the festival names and the
 * holiday state.
 */
package oms.mmc.app.almanac.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.almanac.AlmanacData;
import oms.mmc.app.almanac.AlmanacTextUtils;
import oms.mmc.app.almanac.Festival;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.lingji.plug.R;

/**
 * The view is its own click listener for every clickable area registered in the constructor.
 */
public abstract class BaseAlmanacView extends LinearLayout implements View.OnClickListener {

	/**
	 * Kept for resource lookups, bitmap decoding and the analytics call in onClick.
	 */
	protected Context context;

	private TextView calendarText;//阳历
	private TextView englishMonthText;//英语月份
	private TextView lunarText;// 农历
	private TextView jieqiFestivalText;// 节气
	private TextView traditionalFestivalText;// 传统节日
	private TextView internationalFestivalText;// 国际节日
	private TextView lunarDayText;// 阴历日
	private TextView weekText;// 星期
	private TextView weekEnText;// 英文星期
	private TextView jiText; //忌（今日的忌）
	private TextView yiText; //宜（今日的宜）
	private TextView huangliJishenText;// 黄历吉神
	private TextView huangliXiongshenText; // 黄历凶神
	private TextView shichenText;// 十二时辰
	private TextView shichenJixiongText;// 时辰吉凶
	private TextView taishenText;// 胎神文本
	private TextView zhengchongText;// 正冲
	private ImageView day1Image;//日数字图1
	private ImageView day2Image;//日数字图2
	private ImageView zhengAnimalImage;//正冲动物
	private ImageView chongAnimalImage;//相冲动物
	private TextView baziText;//四柱八字  年柱、月柱、日柱、时柱
	private TextView fanweiText;//喜神、贵神、财神、生门方位
	private TextView zhirixingshenText;// 值日星神
	private TextView tianganText;//天干
	private TextView dizhiText;//地支
	private TextView nayinText;//纳音
	private TextView xingxiuText;//二十八星宿
	private TextView jianchuText;//建除（十二建除）
	private TextView tianganWuxingText;//五行
	private TextView dizhiWuxingText;//五行
	private TextView nayinWuxingText;//五行
	private TextView xishenText;//喜神
	private TextView guishenText;//贵神
	private TextView caishenText;//财神
	private TextView shengmenText;//生门
	private JiuGongFeiXingView jiugongFeixingView;//九宫飞星
	private CaiTuView caituView;//彩图
	private ImageView holidayImage;// 放假图标

	
	/**
	 * Stays null until setOnAlmanacListener is called. Every callback in onClick checks it first,
	 * so taps before then only log analytics.
	 */
	private OnAlmanacListener almanacListener;

	public BaseAlmanacView(Context context) {
		super(context);
		this.context = context;
		// The abstract getInflateLayoutId is called from this constructor before subclass field
		// initializers have run, so a subclass must return a value that needs no instance state.
		// Passing this as root attaches the layout here, so the finds below search this view's own
		// tree.
		View view = inflate(context, getInflateLayoutId(), BaseAlmanacView.this);
		this.getMode();
		calendarText = view.findViewById(R.id.almanac_caldenar_text);
		englishMonthText = view.findViewById(R.id.almanac_english_month_text);
		lunarText = view.findViewById(R.id.almanac_lunar_text);
		jieqiFestivalText = view.findViewById(R.id.almanac_jieqi_festival_text);
		traditionalFestivalText = view.findViewById(R.id.almanac_traditional_festival_text);
		internationalFestivalText = view.findViewById(R.id.almanac_international_festival_text);
		lunarDayText = view.findViewById(R.id.almanac_lunar_day);
		weekText = view.findViewById(R.id.almanac_week);
		weekEnText = view.findViewById(R.id.almanac_week_en);
		// Measures "Wednesday" with the English weekday paint and gives both weekday labels that
		// minimum width, so they keep a steady width as the day changes.
		int minW = (int) weekEnText.getPaint().measureText("Wednesday");
		weekText.setMinWidth(minW);
		weekEnText.setMinWidth(minW);
		jiText = view.findViewById(R.id.almanac_ji_text);
		yiText = view.findViewById(R.id.almanac_yi_text);
		huangliJishenText = view.findViewById(R.id.almanac_huangli_jishen);
		huangliXiongshenText = view.findViewById(R.id.almanac_huangli_xiongshen_text);
		shichenText = view.findViewById(R.id.almanac_shichen_text);
		shichenJixiongText = view.findViewById(R.id.almanac_shichen_jixiong_text);
		taishenText = view.findViewById(R.id.almanac_taishen_textview);
		zhengchongText = view.findViewById(R.id.almanac_zhengchong_textview);
		day1Image = view.findViewById(R.id.almanac_day1_image);
		day2Image = view.findViewById(R.id.almanac_day2_image);
		zhengAnimalImage = view.findViewById(R.id.almanac_zheng_animal_imageview);
		chongAnimalImage = view.findViewById(R.id.almanac_chong_animal_imageview);
		baziText = view.findViewById(R.id.almanac_bazi_textview);
		fanweiText = view.findViewById(R.id.almanac_fanwei_textview);
		zhirixingshenText = view.findViewById(R.id.almanac_zhirixingshen_textview);
		tianganText = view.findViewById(R.id.almanac_tiangan_textview);
		dizhiText = view.findViewById(R.id.almanac_dizhi_textview);
		nayinText = view.findViewById(R.id.almanac_nayin_textview);
		xingxiuText = view.findViewById(R.id.almanac_xingxiu_textview);
		jianchuText = view.findViewById(R.id.almanac_jianchu_textview);
		tianganWuxingText = view.findViewById(R.id.almanac_tiangan_wuxing_textview);
		dizhiWuxingText = view.findViewById(R.id.almanac_dizhi_wuxing_textview);
		nayinWuxingText = view.findViewById(R.id.almanac_nayin_wuxing_textview);
		xishenText = view.findViewById(R.id.almanac_xishen_textview);
		guishenText = view.findViewById(R.id.almanac_guishen_textview);
		caishenText = view.findViewById(R.id.almanac_caishen_textview);
		shengmenText = view.findViewById(R.id.almanac_shengmen_textview);
		jiugongFeixingView = view.findViewById(R.id.almanac_jiugongfeixingview);
		caituView = view.findViewById(R.id.almanac_caituview);
		holidayImage = view.findViewById(R.id.almanac_holiday_imageview);
		// 监听事件
		view.findViewById(R.id.almanac_select_date_btn).setOnClickListener(this);// 选择日期
		view.findViewById(R.id.almanac_today_btn).setOnClickListener(this);//回今天
		view.findViewById(R.id.almanac_share_btn).setOnClickListener(this);//分享
		view.findViewById(R.id.almanac_yi_layout).setOnClickListener(this);
		view.findViewById(R.id.almanac_ji_layout).setOnClickListener(this);
		view.findViewById(R.id.almanac_shichen_layout).setOnClickListener(this);
		view.findViewById(R.id.almanac_jishen_layout).setOnClickListener(this);
		view.findViewById(R.id.almanac_taishen_layout).setOnClickListener(this);
		view.findViewById(R.id.almanac_xiongshen_layout).setOnClickListener(this);
		view.findViewById(R.id.almanac_zhirixingshen_layout).setOnClickListener(this);
		view.findViewById(R.id.almanac_wuxingjianchu_layout).setOnClickListener(this);
		view.findViewById(R.id.almanac_jiugongfeixing_layout).setOnClickListener(this);
		view.findViewById(R.id.almanac_jishenfangwei_layout).setOnClickListener(this);
		view.findViewById(R.id.almanac_bazi_layout).setOnClickListener(this);
		view.findViewById(R.id.almanac_zhengchong_layout).setOnClickListener(this);
		view.findViewById(R.id.almanac_yuncheng_dingzhi).setOnClickListener(this);
		Button but = view.findViewById(R.id.almanac_yuncheng_huanli);
		but.setOnClickListener(this);
		// The bottom container's id matches no branch in onClick, so taps there run no callback
		// and send no event.
		FrameLayout frame = view.findViewById(R.id.almanac_bottom_container);
		frame.setOnClickListener(this);// 空白区域的点击事件
	}

	/**
	 * 相冲的动物，左右翻转显示
	 */
	private void setChongAnimal(int lunarYearIndex){
		// Decodes the animal drawable and builds a horizontally mirrored copy. The source is
		// recycled once the copy exists, and only the copy is handed to the image view.
		int animalResId = getAnimalResId(lunarYearIndex);
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), animalResId);
		//左右翻转
		Matrix matrix = new Matrix();
		// A row-major 3x3 matrix where -1 in the first cell flips x and the rest is identity.
		// createBitmap shifts the flipped result back to start at zero.
		float[] mirrorY = { -1, 0, 0, 0, 1, 0, 0, 0, 1};
		matrix.setValues(mirrorY);
		Bitmap bmp2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);		
		// Because the matrix is not identity, createBitmap returns a new bitmap, so recycling the
		// source leaves the displayed one intact.
		bitmap.recycle();
		chongAnimalImage.setImageBitmap(bmp2);
	}
	/**
	 * 日数字图
	 */
	private void setDay(int cyclicalTimeIndex){
		// 日
		if(cyclicalTimeIndex >= 10){
			// Two-digit values split into tens and units, e.g. 27 shows digit 2 then digit 7.
			// Single digits use only the first image and set the second to GONE, so it takes no
			// space.
			day1Image.setImageResource(getDigitResId(cyclicalTimeIndex/10));
			day2Image.setImageResource(getDigitResId(cyclicalTimeIndex % 10));
			day2Image.setVisibility(View.VISIBLE);
		}else{
			day1Image.setImageResource(getDigitResId(cyclicalTimeIndex));
			day2Image.setVisibility(View.GONE);
		}
	}

	/**
	 * 正冲的动物
	 */
	private void setZhengAnimal(int lunarYearIndex){
		int animalResId = getAnimalResId(lunarYearIndex);
		zhengAnimalImage.setImageResource(animalResId);
	}

	/**
	 * 获取当前模式
	 */
	public abstract int getMode();

	/**
	 * 获得加载的Layout
	 */
	public abstract int getInflateLayoutId();

	/**
	 * 获取数字图片(0-9的数字)
	 */
	public abstract int getDigitResId(int digit);

	/**
	 * 获取动物
	 */
	public abstract int getAnimalResId(int animal);

	@Override
	public void onClick(View v) {
		// eventKey stays null for the today button and for unmatched ids such as the bottom
		// container, so those taps send no analytics event.
		String eventKey = null;
		int id = v.getId();
		// The detail indexes do not follow branch order. Yi is 0, ji 1, shichen 2, jishen 3,
		// taishen 4, zhengchong 5, xiongshen 6, zhirixingshen 7, wuxing-jianchu 8, jiugong 9,
		// jishen direction 10 and bazi 11. Changing a number changes what the listener receives.
		if (id == R.id.almanac_select_date_btn) {// 点击日期事件
			eventKey = "选择日期";
			if (almanacListener != null) almanacListener.onSelectDateClick();
		}else if (id == R.id.almanac_share_btn) {// 分享
			eventKey = "分享";
			if (almanacListener != null) almanacListener.onShareClick();
		} else if (id == R.id.almanac_yi_layout) {// 宜，今日宜干的一些事
			eventKey = "宜";
			if (almanacListener != null) almanacListener.onDetailClick(0);
		} else if (id == R.id.almanac_ji_layout) {// 忌，今天的一些禁忌
			eventKey = "忌";
			if (almanacListener != null) almanacListener.onDetailClick(1);
		} else if (id == R.id.almanac_shichen_layout) {//12时辰
			eventKey = "时辰";
			if (almanacListener != null) almanacListener.onDetailClick(2);
		} else if (id == R.id.almanac_jishen_layout) {// 点击吉神查看详细数据
			eventKey = "吉神";
			if (almanacListener != null) almanacListener.onDetailClick(3);
		} else if (id == R.id.almanac_taishen_layout) {// 点击胎神查看详细数据
			eventKey = "胎神";
			if (almanacListener != null) almanacListener.onDetailClick(4);
		}  else if (id == R.id.almanac_xiongshen_layout) {// 凶神，点击凶神查看详细数据
			eventKey = "凶神";
			if (almanacListener != null) almanacListener.onDetailClick(6);
		} else if (id == R.id.almanac_today_btn) {// 回今天：此处不处理
		}  else if (id == R.id.almanac_zhirixingshen_layout) {//点击值日星神
			eventKey = "值日星神";
			if (almanacListener != null) almanacListener.onDetailClick(7);
		}  else if (id == R.id.almanac_wuxingjianchu_layout) {//五行建除
			eventKey = "天干五行";
			if (almanacListener != null) almanacListener.onDetailClick(8);
		} else if (id == R.id.almanac_jiugongfeixing_layout) {//九宫飞星
			eventKey = "九宫飞星";
			if (almanacListener != null) almanacListener.onDetailClick(9);
		}  else if (id == R.id.almanac_jishenfangwei_layout) {//吉神方位
			eventKey = "吉神方位";
			if (almanacListener != null) almanacListener.onDetailClick(10);
		} else if (id == R.id.almanac_bazi_layout) {//今日八字
			eventKey = "今日八字";
			if (almanacListener != null) almanacListener.onDetailClick(11);
		} else if (id == R.id.almanac_zhengchong_layout) {//生肖正冲
			eventKey = "生肖正冲";
			if (almanacListener != null) almanacListener.onDetailClick(5);
		} else if (id == R.id.almanac_yuncheng_dingzhi) {
			eventKey = "运程定制";
			if (almanacListener != null) almanacListener.onFortuneCustomClick();
		} else if (id == R.id.almanac_yuncheng_huanli) {
			eventKey = "专业黄历";
			if (almanacListener != null) almanacListener.onProfessionalAlmanacClick();
		}
		// The event is sent whether or not a listener is set, using the branch's label as its
		// value.
		if (eventKey != null) {
			MobclickAgent.onEvent(context, AnalyticsEventKeys.huangliJiexi, eventKey);
		}
	}

	/**
	 * Fields that have a method called on them here must be non-null: enMonth, weekEN, the four
	 * cyclical pillars, wuXing, tianGanWuXing and diZhiWuXing, plus the list from getFestivals.
	 * jieQi is the only one given a null fallback.
	 */
	public void setHuangLi(AlmanacData alData) {
		calendarText.setText(alData.calendar);
		englishMonthText.setText(alData.enMonth.toUpperCase());
		lunarText.setText(alData.lunar);
		lunarDayText.setText(alData.lunarDay);
		weekText.setText(alData.weekCN);
		weekEnText.setText(alData.weekEN.toUpperCase());
		zhengchongText.setText(alData.zhengChong);

		// The upright image takes getAnimal as is. The other image takes getZhengCongAnimal and is
		// drawn mirrored.
		setZhengAnimal(alData.getAnimal());//正冲动物
		setChongAnimal(alData.getZhengCongAnimal());//相冲动物

		// The taishen, jishen, yi, xiongshen and ji texts pass through
		// AlmanacTextUtils.cleanDisplayText before display, while the other strings are shown as
		// stored.
		taishenText.setText(AlmanacTextUtils.cleanDisplayText(alData.getTaiShen()));
		huangliJishenText.setText(AlmanacTextUtils.cleanDisplayText(alData.getJiShen()));
		// 宜
		String yiStr = AlmanacTextUtils.cleanDisplayText(alData.getYi());
		yiText.setText(yiStr);

		huangliXiongshenText.setText(AlmanacTextUtils.cleanDisplayText(alData.getXiongShen()));//凶神
		String jiStr = AlmanacTextUtils.cleanDisplayText(alData.getJi());
		jiText.setText(jiStr);// 忌
		shichenText.setText(alData.shiErShichenText);//时辰(十二支)
		shichenJixiongText.setText(alData.jiXiongText);//时辰的吉凶
		
		//四柱八字
		StringBuilder sb = new StringBuilder("");
		// Strips every '#' from each pillar and puts the four pillars on separate lines in year,
		// month, day, hour order. The day pillar's '#' is also used below to split it into stem
		// and branch.
		sb.append(alData.cyclicalYear.replace("#", "")).append("\n")
			.append(alData.cyclicalMonth.replace("#", "")).append("\n")
			.append(alData.cyclicalDay.replace("#", "")).append("\n")
			.append(alData.cyclicalTime.replace("#", ""));
		baziText.setText(sb.toString());

		String nayin = null;

		String wuXing = alData.wuXing;//纳音
		// Nayin is everything after the first '#' in wuXing, or, when there is none, just the
		// third character, e.g. "abc" gives "c". A value without '#' and shorter than three
		// characters throws.
		if (wuXing.contains("#")) {
			nayin = wuXing.substring(wuXing.indexOf("#") + 1, wuXing.length());
		} else {
			nayin = String.valueOf(wuXing.charAt(2));
		}

		//以下为：八字，及其其它的一些信息
		sb=new StringBuilder("");
		
		//日干支
		String cd = alData.cyclicalDay;
		// cyclicalDay must contain '#', because otherwise indexOf returns -1 and substring(0, -1)
		// throws. For example, "X#Y" gives stem "X" and branch "Y".
		String dg=cd.substring(0, cd.indexOf("#"));
		String dz=cd.substring(cd.indexOf("#")+1, cd.length());
		tianganText.setText(dg);
		dizhiText.setText(dz);
		nayinText.setText(nayin);
		
		xingxiuText.setText(alData.xingXiu);// 二十八星宿
		jianchuText.setText(alData.jianChu);//十二建除
		// 显示五行,如“金”，“木”等 charAt(1)=》表示第二个字符
		String tianganwx=String.valueOf(alData.tianGanWuXing.charAt(1));
		String dizhiwx=String.valueOf(alData.diZhiWuXing.charAt(1));
		String nayinwx=String.valueOf(nayin);
		String tianganStr = context.getString(R.string.almanac_wuxingstr, tianganwx);
		String dizhiStr = context.getString(R.string.almanac_wuxingstr, dizhiwx);
		String nayinStr = context.getString(R.string.almanac_wuxingstr, nayinwx);
		
		tianganWuxingText.setText(tianganStr);
		dizhiWuxingText.setText(dizhiStr);
		nayinWuxingText.setText(nayinStr);
		
		zhirixingshenText.setText(alData.zhiRiXingShen);//值日星神
		//方位
		xishenText.setText(alData.xiShenFanWei);// 喜神
		guishenText.setText(alData.guiShenFanWei);// 贵神
		caishenText.setText(alData.caiShenFanWei);// 财神
		// The direction texts are shown as stored, and the nine-palace view below receives the
		// whole data object.
		shengmenText.setText(alData.shenMenFanWei);// 生门

		// 设置九宫飞星数据
		jiugongFeixingView.setAlmanacData(alData);

		// 获取节假日的情况
		jieqiFestivalText.setText("");
		// All three festival labels are cleared first. On a colour-picture day only the jieqi
		// label is refilled, so no text from a previously shown day remains.
		internationalFestivalText.setText("");
		traditionalFestivalText.setText("");
		
		// Copies the festivals into a new list before iterating. addAll throws if getFestivals
		// returns null.
		List<Festival> festivals = new ArrayList<>();
		festivals.addAll(alData.getFestivals());
		
		String jieqi = alData.jieQi;// 节气的意思

		// jieQi may be null and is turned into an empty string, which the style check below relies
		// on.
		if (jieqi == null) {// 节气可能为空
			jieqi = "";
		}
		jieqiFestivalText.setText(jieqi);// 节气的意思
		
		// A caiTuId of -1 marks a day without a colour picture. With a picture, CaiTuView draws
		// the day number itself, so the digit images are cleared and the holiday icon hidden.
		if (alData.caiTuId != -1) {
			caituView.setAlmanacData(alData);// 设置彩图
			day1Image.setImageDrawable(null);
			day2Image.setImageDrawable(null);
			holidayImage.setVisibility(View.INVISIBLE);
			// The badge style is applied only for a non-empty jieqi. Otherwise the label keeps the
			// background and colour it already had.
			if (!"".equals(jieqi)) {
				jieqiFestivalText.setBackgroundResource(R.drawable.almanac_jieqi_text_bg);
				jieqiFestivalText.setTextColor(Color.WHITE);
			}
		} else {// 阴历日
			caituView.setAlmanacData(null);// 隐藏彩图
			// Resets the jieqi label to no background and brown text, replacing the style a
			// colour-picture day may have set.
			jieqiFestivalText.setBackgroundDrawable(null);
			jieqiFestivalText.setTextColor(getResources().getColor(R.color.almanac_brown_color));
			// 阴历日
			setDay(alData.getSolarDay());
			
			String tFes = "";
			String iFes = "";
			int size = festivals.size();
			for (int i = 0; i < size; i++) {
				Festival f = festivals.get(i);
				// Types 0 and 1 go to the international label and every other type to the
				// traditional one, with names joined by newlines. For example, A and B of type 0
				// and C of type 2 give "A\nB" and "C".
				if (f.festivalType == 0 || f.festivalType == 1) {
					String sn = "";// separatorNewLine
					if (!iFes.equals("")) {
						sn = "\n";
					}
					iFes += sn + f.name;
				} else {
					String sn = "";// separatorNewLine
					if (!tFes.equals("")) {
						sn = "\n";
					}
					tFes += sn + f.name;
				}
			}
			traditionalFestivalText.setText(tFes);// 阴历传统节日
			
			internationalFestivalText.setText(iFes); //阳历节日
			
			// The icon shows for a public holiday or a diaoxiu day. INVISIBLE, rather than GONE,
			// keeps its space in the layout.
			if (alData.isPublicHoliday() || alData.isDiaoXiu()) {
				holidayImage.setVisibility(View.VISIBLE);
			} else {
				holidayImage.setVisibility(View.INVISIBLE);
			}
			
		}

	}
	
	/**
	 * Only stores the listener, which takes effect on the next tap.
	 */
	public void setOnAlmanacListener(OnAlmanacListener listener) {
		this.almanacListener = listener;
	}
	
}
