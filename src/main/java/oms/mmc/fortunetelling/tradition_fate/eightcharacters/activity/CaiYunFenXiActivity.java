/*
 * Shows the user's wealth analysis behind a pay lock. A CommonPager supplies the page: load reads
 * the user's lunar data, looks up text pieces in several XML data files and stores them in fields.
 * createContentView binds the views and calls refreshView. refreshView checks the purchase state
 * and shows either the pay layout or the details with a week chart and the stored texts, also
 * pointing contentView at the matching shareable layout. Pay callbacks log analytics events, and a
 * successful payment reruns refreshView to unlock the page.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.util.ChannelUtils;
import oms.mmc.callback.MonthChangeListener;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.FlyingStar;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.GanZhiIndex;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.WuXingStrength;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.chart.ChartLoader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.BaziPayHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.ChartBuilder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseCart;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseStatus;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.user.PersonMap;
import oms.mmc.widget.graphics.SimpleAnimView;
import oms.mmc.widget.graphics.engine.DrawManager;

/**
 * 财运分析
 */
public class CaiYunFenXiActivity extends BaziBaseActivity implements MonthChangeListener {

	SimpleAnimView chartView;
	PersonMap person;
	ChartBuilder chartBuilder;
	private CommonPager pager;

	TextView todayCaiyunView;
	TextView lonagoCaiyunView;
	TextView liunianCaiyunView;
	TextView zhuyiShixianView;
	TextView licaiXintaiView;
	TextView touziFangxiangView;

	String todayCaiyunContent;
	String liunianText;
	String liunianZongti;
	String liunianShixiang;
	String licaiXintai;
	String touziFangxiang;

	ScrollView detailContentLayout;
	View fufeiLayout;
	Button fufeiLockButton;
	private boolean isNewyearType;
	LinearLayout detailShareView; //详情界面可分享布局
	LinearLayout fufeiShareView;  //付费可分享界面
	View fufeiWenan;

	/**
	 * One listener serves both the lock button and the pay copy view, so a tap on either is
	 * handled the same way.
	 */
	private View.OnClickListener clickListener = new CaiYunFenXiUnlockListener(this);

	//<editor-fold desc="Activity lifecycle">
	@Override
	protected final View createContentView() {
		pager = new CommonPager(this) {
			@Override
			public final View createContentView() {
				LayoutInflater inflater = getLayoutInflater();
				View rootView = inflater.inflate(R.layout.eightcharacters_bazi_caiyunfenxi, null);
				chartView = (SimpleAnimView) rootView.findViewById(R.id.plotting_simpleAnimView_caiyun_one_week);
				todayCaiyunView = (TextView) rootView.findViewById(R.id.eightcharacters_today_caiyun);
				lonagoCaiyunView = (TextView) rootView.findViewById(R.id.eightcharacters_lonago_caiyun);
				liunianCaiyunView = (TextView) rootView.findViewById(R.id.eightcharacters_liunian_caiyun);
				zhuyiShixianView = (TextView) rootView.findViewById(R.id.eightcharacters_zhuyi_shixian);
				licaiXintaiView = (TextView) rootView.findViewById(R.id.eightcharacters_licai_xintai);
				touziFangxiangView = (TextView) rootView.findViewById(R.id.eightcharacters_touzi_fangxiang);
				detailContentLayout = (ScrollView) rootView.findViewById(R.id.detail_content_layout);
				fufeiLayout = rootView.findViewById(R.id.fufei_layout);
				fufeiLockButton = (Button) rootView.findViewById(R.id.fufei_lock_btn);
				detailShareView = (LinearLayout) rootView.findViewById(R.id.detail_share_view);
				fufeiShareView = (LinearLayout) rootView.findViewById(R.id.fufei_share_view);
				fufeiWenan = rootView.findViewById(R.id.fufei_wenan);
				// Called only after every findViewById above, because refreshView reads and writes
				// these views.
				refreshView();
				return rootView;
			}

			@Override
			public final LoadResult load() {
				Lunar lunar = CurrentUser.getLunar(CaiYunFenXiActivity.this);

				int[] star = FlyingStar.locateStar(8);
				// The two star values are joined as text, so 3 and 7 give the key "37"; the empty
				// string stops Java from adding them to 10.
				String yunshi = XmlDataReader.loadAnalysis(CaiYunFenXiActivity.this, "paipan_data_jr_yunshifangwei.xml", star[0] + "" + star[1]);
				todayCaiyunContent = getString(R.string.eightcharacters_today_caiyun_content, yunshi);

				// The favourable element computed from the user's lunar data feeds the flag string
				// that selects the innate wealth entry; only the first returned value is kept.
				String judgeFlags = FlyingStar.judgeFlags(lunar, new WuXingStrength(lunar, CaiYunFenXiActivity.this).favorableElement);
				liunianText = XmlDataReader.loadValues(CaiYunFenXiActivity.this, "paipan_data_caiyun_xiantiancaiyun.xml", judgeFlags, "caiyun")[0];
				// Keyed by the branch index of the cyclical year as a string; index 0 is read as
				// the overall text and index 1 as the matters to note.
				String[] dizhiV = XmlDataReader.loadValues(CaiYunFenXiActivity.this, "paipan_data_caiyun_liuniancaiyun.xml", Lunar.getDiZhiIndex(lunar.getCyclicalYear()) + "", "zongti", "shixiang");
				liunianZongti = dizhiV[0];
				liunianShixiang = dizhiV[1];
				// Same pattern keyed by the month branch index: index 0 is the finance mindset and
				// index 1 the investment direction.
				String[] monthV = XmlDataReader.loadValues(CaiYunFenXiActivity.this, "paipan_data_caiyun_licaitouzi.xml", GanZhiIndex.getMonthZhiIndex(lunar) + "", "xintai", "fangxiang");
				licaiXintai = monthV[0];
				touziFangxiang = monthV[1];
				// The result is built from the innate wealth text alone; the other fields are read
				// by refreshView in the purchased branch.
				return toLoadResult(liunianText);
			}
		};
		return pager;
	}

	final void refreshView() {
		// The person and purchase state are reread on every call, so after a payment this same
		// method switches the page to unlocked.
		person = CurrentUser.getPersonMap(CaiYunFenXiActivity.this);
		PurchaseCart cart = ChartBuilder.buildPurchase(person);
		PurchaseStatus ps = BaziPayHelper.buildPurchase(this, person);
		fufeiLockButton.setOnClickListener(clickListener);
		fufeiWenan.setOnClickListener(clickListener);
		boolean isExample = cart.person.getBoolean("key_person_is_example", false);
		isNewyearType = getIntent().getBooleanExtra("bazi_newyear_type", false);
		// The page stays locked only when group D is not bought, the wealth analysis is not in the
		// cart and the person is not an example; any one of the three unlocks it.
		if (!ps.hasGroupD() && !cart.hasCaiyunFenxi() && !isExample) { //未买
			detailContentLayout.setVisibility(View.GONE);
			fufeiLayout.setVisibility(View.VISIBLE);
			contentView = fufeiShareView;
			// Skips the item dialog while chartBuilder is still unassigned; the dialog opens only
			// for the new-year entry.
			if (isNewyearType && chartBuilder != null) {
				chartBuilder.showItemDialog(this, cart, 3);
			}
		} else { //买了
			detailContentLayout.setVisibility(View.VISIBLE);
			fufeiLayout.setVisibility(View.GONE);
			contentView = detailShareView;
			// 绘图
			// 先找出日干，再画出轮回盘
			Lunar lunar = CurrentUser.getLunar(CaiYunFenXiActivity.this);
			int tianGan = Lunar.getTianGanIndex(lunar.getCyclicalDay());
			DrawManager dm = chartView.getDrawManager();
			// Clearing attributes and elements first keeps a repeated refreshView from stacking a
			// second chart on top of the old one.
			dm.clearAttributes();
			dm.clearAll();
			// The margin is given as 9 dp and converted to pixels for this screen; the chart uses
			// a 5 by 6 grid and the weekday points derived from the day's heavenly stem.
			dm.putAttribute("margin", ChannelUtils.dipToPx(CaiYunFenXiActivity.this, 9F));
			dm.putAttribute("row", 5);
			dm.putAttribute("column", 6);
			dm.putAttribute("isLiunian", false);
			dm.putAttribute("yunshi_piont", FlyingStar.getWeekdayStems(tianGan));
			dm.addElement(new ChartLoader());
			// 填充一周财运信息
			todayCaiyunView.setText(todayCaiyunContent);
			lonagoCaiyunView.setText(liunianText);
			liunianCaiyunView.setText(liunianZongti);
			zhuyiShixianView.setText(liunianShixiang);
			licaiXintaiView.setText(licaiXintai);
			touziFangxiangView.setText(touziFangxiang);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// chartBuilder is used without a null check, so this relies on onCreate having created it;
		// dismissProgress is called after the result is handed on.
		chartBuilder.onActivityResult(requestCode, resultCode, data);
		chartBuilder.dismissProgress();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		chartBuilder = new ChartBuilder(this, this);
		// retry is called only once chartBuilder exists.
		pager.retry();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	//</editor-fold>

	@Override
	protected final void onTitleReady(TextView titleView) {
		int titleResource = R.string.eightcharacters_caiyun_fenxi;
		String title = BaseLingJiApplication.getApp().getResources().getString(titleResource);
		titleView.setText(title);
	}

	@Override
	public final void onPayResult(final String keyValueObj) {
		// Logs an analytics event, then reruns refreshView so the newly bought content replaces
		// the lock.
		MobclickAgent.onEvent(this, AnalyticsEventKeys.caiyunFenxiEvent, AnalyticsEventKeys.caiyunMonthChangedLabel);
		refreshView();
	}

	@Override
	public final void onPayCancel() {
		// Cancel and finish only log the wealth analysis event with their own label; neither
		// changes the page.
		MobclickAgent.onEvent(this, AnalyticsEventKeys.caiyunFenxiEvent, AnalyticsEventKeys.caiyunBuyLabel);
	}

	@Override
	public final void onPayFinish() {
		MobclickAgent.onEvent(this, AnalyticsEventKeys.caiyunFenxiEvent, AnalyticsEventKeys.caiyunShareLabel);
	}
}
