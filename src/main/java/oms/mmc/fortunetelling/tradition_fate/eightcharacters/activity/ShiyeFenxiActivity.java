/*
 * Shows a career analysis (事业分析) for the current user inside a CommonPager. The pager's load()
 * reads the lunar date and fills four text fields from XML data files, keyed by zodiac, lucky
 * status and day stem. The pager's createContentView inflates the layout, binds the views and
 * calls loadData. loadData checks the purchase state: when unlocked it shows the texts and the
 * three sanhe zodiac icons and names, and otherwise it shows the unlock layout and, in new-year
 * mode, opens the purchase dialog. onPayResult runs loadData again so a purchase reveals the
 * content.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.GanZhiIndex;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.ZodiacUtil;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.BaziPayHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.ChartBuilder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseCart;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseStatus;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager.LoadResult;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.callback.MonthChangeListener;
import oms.mmc.user.PersonMap;

public class ShiyeFenxiActivity extends BaziBaseActivity implements MonthChangeListener {
	
	// 事业成就
	TextView careerText;
    // 适合职业
	TextView jobText;
    // 有利方向
	TextView directionText;
    // 事业运势
	TextView fortuneText;
    // 三合生肖名称
    TextView ageText1;
    TextView ageText2;
    TextView ageText3;
    // 三合生肖图片
    ImageView sanheImage1;
    ImageView sanheImage2;
    ImageView sanheImage3;
    /**
     * Assigned in createContentView; its load() fetches the data and its createContentView builds
     * the page.
     */
    private CommonPager pager;
    
    // 详情内容页面
    ScrollView contentScroll;
    // 详情页面--用于分享
	LinearLayout detailShareLayout;
	// 无详情页面--用于分享
	LinearLayout fufeiShareLayout;

	// 解锁布局
	View lockLayout;
	// 开启按钮
	Button lockButton;
	// 文案
	View wenanView;
	// 紧急引导计费
	ChartBuilder fenxiHelper;
	// 用户基本资料
	PersonMap person;
	// 排盘数据
	PurchaseCart baziInfo;
	// 付费数据
	private PurchaseStatus fufeiInfo;
	
	private boolean newYearType;

	/**
	 * Set by the pager's load() and read by loadData; they stay null until load() has run.
	 */
	String careerData;
	String jobData;
	String directionData;
	String fortuneData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Created before pager.retry(), so it is already set when loadData's locked branch may
		// need it.
		fenxiHelper = new ChartBuilder(this, this);
		
		// pager is assigned only in createContentView, so super.onCreate must have called that
		// method before this line runs.
		pager.retry();
		
		// Also read on every loadData call, so both places see the same extra.
		newYearType = getIntent().getBooleanExtra("bazi_newyear_type", false);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected View createContentView() {
		pager = new CommonPager(this) {
			@Override
			public View createContentView() {
				View view = getLayoutInflater().inflate(R.layout.eightcharacters_bazi_shiyefenxi, null);
                
                careerText = (TextView) view.findViewById(R.id.shiye_fen_shiye_chengjiu);
                jobText = (TextView) view.findViewById(R.id.eighrcharacters_shiye_shihe_zhiye);
                directionText = (TextView) view.findViewById(R.id.eighrcharacters_shiye_youli_fangxiang);
                fortuneText = (TextView) view.findViewById(R.id.eighrcharacters_shiye_shiye_yunshi);
                
                ageText1 = (TextView) view.findViewById(R.id.sanhe_1_textView_shiye_fenxi);
                ageText2 = (TextView) view.findViewById(R.id.sanhe_2_textView_shiye_fenxi);
                ageText3 = (TextView) view.findViewById(R.id.sanhe_3_textView_shiye_fenxi);
                sanheImage1 = (ImageView) view.findViewById(R.id.sanhe_1_imageView_shiye_fenxi);
                sanheImage2 = (ImageView) view.findViewById(R.id.sanhe_2_imageView_shiye_fenxi);
                sanheImage3 = (ImageView) view.findViewById(R.id.sanhe_3_imageView_shiye_fenxi);
                
                contentScroll = (ScrollView) view.findViewById(R.id.detail_content_layout);
		        // 紧急引导模式布局
				lockLayout = view.findViewById(R.id.fufei_layout);
				// 开启按钮
				lockButton = (Button) view.findViewById(R.id.fufei_lock_btn);
                
                detailShareLayout = (LinearLayout) view.findViewById(R.id.detail_share_view);
			    fufeiShareLayout = (LinearLayout) view.findViewById(R.id.fufei_share_view);
			    wenanView = view.findViewById(R.id.fufei_wenan);
                
                loadData();
                return view;
			}
			
			@Override
			public LoadResult load() {
				final Lunar lunar = CurrentUser.getLunar(ShiyeFenxiActivity.this);
				int zodiacRes = ZodiacUtil.getZodiacIcon(ShiyeFenxiActivity.this, lunar);
				String luckyStatus = ZodiacUtil.getLuckyStatus(lunar, zodiacRes);
				// 事业成就分析
				careerData = XmlDataReader.loadAnalysis(ShiyeFenxiActivity.this, "paipan_data_shiye_shiyechengjiufenxi.xml", String.valueOf(luckyStatus));
				// 适合职业／有利方向
				String[] str = XmlDataReader.loadValues(ShiyeFenxiActivity.this, "paipan_data_shiye_shiyefangxiang.xml", String.valueOf(ZodiacUtil.getZodiacIcon(ShiyeFenxiActivity.this, lunar)), "zhiye", "fangxiang");
				jobData = str[0];
				directionData = str[1];
				// 事业运势
				int tian = GanZhiIndex.getDayGanIndex(lunar);
				fortuneData = XmlDataReader.loadValues(ShiyeFenxiActivity.this, "paipan_data_shiye_shiyeyun.xml", String.valueOf(tian), "shiyeyun")[0];
				
				return toLoadResult(careerData);
			}
		};
		
		return pager;
	}
	
	/**
	 * Called from the pager's createContentView and again after payment. It reads the fields set
	 * by load(), so it shows the data from the most recent load.
	 */
	final void loadData() {
		person = CurrentUser.getPersonMap(this);
		// 排盘数据
        baziInfo = ChartBuilder.buildPurchase(person);
		// 付费信息
        fufeiInfo = BaziPayHelper.buildPurchase(this, person);
        
        lockButton.setOnClickListener(clickListener);
		wenanView.setOnClickListener(clickListener);
		
        boolean isExample = baziInfo.person.getBoolean("key_person_is_example", false);
        newYearType = getIntent().getBooleanExtra("bazi_newyear_type", false);
        
        // Unlocked when either the purchase info or the chart data reports the career analysis, or
        // when the person is an example.
        if (fufeiInfo.hasShiyeFenxi() || baziInfo.hasShiyeFenxi() || isExample) {
        	contentScroll.setVisibility(View.VISIBLE);
            lockLayout.setVisibility(View.GONE);
            // contentView, the base-class field, switches between the detail layout and the locked
            // layout to match the lock state.
            contentView = detailShareLayout;
            
            careerText.setText(careerData);
            jobText.setText(jobData);
            directionText.setText(directionData);
            fortuneText.setText(fortuneData);
            
            // 三合信息
            Lunar lunar = CurrentUser.getLunar(this);
            // getTrineAnimals gives drawable ids and getTrineAnimalNames the matching names; each
            // must hold at least three entries.
            int[] sanheIcons = ZodiacUtil.getTrineAnimals(lunar);

            sanheImage1.setBackgroundResource(sanheIcons[0]);
            sanheImage2.setBackgroundResource(sanheIcons[1]);
            sanheImage3.setBackgroundResource(sanheIcons[2]);

            String[] sanheData = ZodiacUtil.getTrineAnimalNames(this, lunar);
            
            ageText1.setText(sanheData[0]);
            ageText2.setText(sanheData[1]);
            ageText3.setText(sanheData[2]);
            
        } else {
        	contentScroll.setVisibility(View.GONE);
            lockLayout.setVisibility(View.VISIBLE);
            
            contentView = fufeiShareLayout;
            
         // 开启紧急引导模式
    		if (newYearType) {
    			if (fenxiHelper != null) {
                    // Opens the purchase dialog with item code 0, where the luck-period page uses
                    // 4.
                    fenxiHelper.showItemDialog(this, baziInfo, 0);
    			}
    		}
        }
	}
	
	/**
	 * Shared by the unlock button and the copy-text view.
	 */
	private View.OnClickListener clickListener = new ShiyeFenxiClickListener(this);
	
	@Override
	protected void onTitleReady(TextView text) {
		text.setText(BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_shiye_fenxi));
	}
	
	@Override
	public void onPayResult(String price) {
		// Records the success event and runs loadData again, so the unlock check uses fresh
		// purchase info.
		MobclickAgent.onEvent(this, AnalyticsEventKeys.ae_paipan_showzhengpai, AnalyticsEventKeys.shiyePaySuccess);
		loadData();
	}

	@Override
	public void onPayFinish() {
		MobclickAgent.onEvent(this, AnalyticsEventKeys.ae_paipan_showzhengpai, AnalyticsEventKeys.shiyePayFail);
	}

	@Override
	public void onPayCancel() {
		MobclickAgent.onEvent(this, AnalyticsEventKeys.ae_paipan_showzhengpai, AnalyticsEventKeys.shiyePayCancel);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result is passed to fenxiHelper, and its progress display is then dismissed.
		super.onActivityResult(requestCode, resultCode, data);
		// 紧急引导模式刷新页面
		fenxiHelper.onActivityResult(requestCode, resultCode, data);
		fenxiHelper.dismissProgress();
	}
	
}
