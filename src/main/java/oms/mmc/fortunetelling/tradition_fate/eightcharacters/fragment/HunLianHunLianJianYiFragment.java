/*
 * Shows the marriage-advice page of a bazi chart behind a purchase check. loadData reads the
 * current user's lunar date and gender and stores the texts in string fields: the love analysis,
 * the five-element match, the zodiac match and six levels of year text. refreshContent then either
 * fills the detail views from those fields, the peach-blossom list and a clickable link, or shows
 * only the locked pay panel. A "hunlian_activity_to_fragment_pay_succeed" event reruns
 * refreshContent on the main thread, so the same views are rebuilt in place after payment. The
 * event-bus registration made in onCreate is released in onDestroy.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.HunLianJianYiActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.BaziRelations;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.GanZhiIndex;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.callback.AppSelectCallback;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PeachItem;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.BaziPayHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.ChartBuilder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseCart;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseStatus;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.XmlResult;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager.LoadResult;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.user.PersonMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 婚恋建议Fragment
 * 
 */
public class HunLianHunLianJianYiFragment extends BaseFragment {
	/**
	 * Title and content of the love-analysis block, filled from aiQingTitle and aiQingContent.
	 */
	private TextView itemTitleView;
	private TextView itemContentView;
	/**
	 * The six level views, from shangShangDengView down to xiaXiaDengView, receive jianYiLevelOne
	 * through jianYiLevelSix in that order.
	 */
	private TextView shangShangDengView;
	private TextView shangDengView;
	private TextView zhongDengView;
	private TextView zhongXiaDengView;
	private TextView xiaDengView;
	private TextView xiaXiaDengView;
	// 命带桃花
	private TextView mingDaiTaohuaView;
	// 桃花人物
	private LinearLayout peachLayout;
	// 2014桃花运
	private TextView taohuaYunView;
	/**
	 * Texts computed by loadData and only pushed into views by refreshContent. Each stays null
	 * until loadData has run, and a null text shows as empty in a TextView.
	 */
	private String aiQingTitle;
	private String aiQingContent;
	private String wuXingHunPeiTitle;
	private String wuXingHunPeiSubTitle;
	private String wuXingHunPeiContent;

	private TextView wuXingHunPeiTitleView;
	private TextView wuXingHunPeiSubTitleView;
	private TextView wuXingHunPeiContentView;

	private String shengXiaoTitle;
	private String shengXiaoMatch;
	private String shengXiaoSubTitle;
	private TextView shengXiaoTitleView;
	private TextView shengXiaoMatchView;
	private TextView shengXiaoSubTitleView;

	/**
	 * Filled by describeClashYears with levels 0 through 5, so One holds level 0 and Six holds
	 * level 5.
	 */
	private String jianYiLevelOne;
	private String jianYiLevelTwo;
	private String jianYiLevelThree;
	private String jianYiLevelFour;
	private String jianYiLevelFive;
	private String jianYiLevelSix;

	/**
	 * After each refreshContent exactly one of these two scroll views is visible: the detail panel
	 * when unlocked, the fufei pay panel otherwise.
	 */
	private ScrollView detailScrollView;
	private ScrollView fufeiScrollView;
	private Button fufeiLockButton;
	private View fufeiWenanView;
	/**
	 * refreshContent assigns one of these two layouts to contentView, depending on which panel it
	 * shows.
	 */
	private LinearLayout detailShareLayout;
	private LinearLayout fufeiShareLayout;

	private ChartBuilder pageModel;
	AppSelectCallback presenter;

	/**
	 * A single listener, built with this fragment, is shared by the lock button and the fufei text
	 * view.
	 */
	private View.OnClickListener clickListener = new JianYiPayClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pairs with the unregister in onDestroy and lets onPayBtnClick receive pay-success events
		// during that span.
		EventBus.getDefault().register(this);
		// The hosting activity must be a HunLianJianYiActivity, or this cast throws
		// ClassCastException.
		pageModel = ((HunLianJianYiActivity) getActivity()).chartBuilder;
		presenter = createLoader(getActivity());
	}

	@Override
	protected final int getPageType() {
		return 0;
	}

	@Override
	protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
		// Inflated with attachToRoot false, so the returned view is not yet added to container.
		// Every view field is bound before refreshContent, which reads them.
		View contentView = inflater.inflate(R.layout.eightcharacters_bazi_hunlianjianyi, container, false);
		itemTitleView = (TextView) contentView.findViewById(R.id.item_title_text);
		itemContentView = (TextView) contentView.findViewById(R.id.item_content_text);
		wuXingHunPeiTitleView = (TextView) contentView.findViewById(R.id.hunlianjianyi_wuxinghunpei_title_text);
		wuXingHunPeiSubTitleView = (TextView) contentView.findViewById(R.id.hunlianjianyi_wuxinghunpei_sub_title_text);
		wuXingHunPeiContentView = (TextView) contentView.findViewById(R.id.hunlianjianyi_wuxinghunpei_content_text);
		shengXiaoTitleView = (TextView) contentView.findViewById(R.id.hunlianjianyi_hunpeishengxiao_title_text);
		shengXiaoMatchView = (TextView) contentView.findViewById(R.id.hunlianjianyi_hunpeishengxiao_match_text);
		shengXiaoSubTitleView = (TextView) contentView.findViewById(R.id.hunlianjianyi_hunpeishengxiao_sub_title_text);
		shangShangDengView = (TextView) contentView.findViewById(R.id.shangshangdeng_textView_hunlian_jianyi);
		shangDengView = (TextView) contentView.findViewById(R.id.shangdeng_textView_hunlian_jianyi);
		zhongDengView = (TextView) contentView.findViewById(R.id.zhongdeng_textView_hunlian_jianyi);
		zhongXiaDengView = (TextView) contentView.findViewById(R.id.zhongxiadeng_textView_hunlian_jianyi);
		xiaDengView = (TextView) contentView.findViewById(R.id.xiadeng_textView_hunlian_jianyi);
		xiaXiaDengView = (TextView) contentView.findViewById(R.id.xiaxiadeng_textView_hunlian_jianyi);
		mingDaiTaohuaView = (TextView) contentView.findViewById(R.id.mingdai_taohua_textView_hunlian_jianyi);
		peachLayout = (LinearLayout) contentView.findViewById(R.id.peach_layout_hunlian_jianyi);
		taohuaYunView = (TextView) contentView.findViewById(R.id.hunlianjianyi_bazi_taohuayun);
		detailScrollView = (ScrollView) contentView.findViewById(R.id.detail_content_layout);
		fufeiScrollView = (ScrollView) contentView.findViewById(R.id.fufei_layout);
		fufeiLockButton = (Button) contentView.findViewById(R.id.fufei_lock_btn);
		detailShareLayout = (LinearLayout) contentView.findViewById(R.id.detail_share_view);
		fufeiShareLayout = (LinearLayout) contentView.findViewById(R.id.fufei_share_view);
		fufeiWenanView = contentView.findViewById(R.id.fufei_wenan);
		refreshContent();
		return contentView;
	}

	/**
	 * Chooses the panel from the current person's purchase state and, when unlocked, fills every
	 * detail view. It runs from createContentView and again after each pay-success event, so
	 * anything it appends must be cleared first.
	 */
	private void refreshContent() {
		PersonMap person = CurrentUser.getPersonMap(getActivity());
		PurchaseStatus status = BaziPayHelper.buildPurchase(getActivity(), person);
		getActivity();
		PurchaseCart payRecord = ChartBuilder.buildPurchase(person);

		// Listeners are set on every call, whether locked or not.
		fufeiLockButton.setOnClickListener(clickListener);
		fufeiWenanView.setOnClickListener(clickListener);

		// A missing key reads as false, so only persons explicitly flagged as examples bypass the
		// purchase checks.
		boolean isExample = payRecord.person.getBoolean("key_person_is_example", false);

		// Any one of the three checks is enough to unlock the detail panel.
		if (status.hasGroupC() || payRecord.hasHunpeiJianyi() || isExample) {
			detailScrollView.setVisibility(View.VISIBLE);

			fufeiScrollView.setVisibility(View.GONE);
			contentView = detailShareLayout;
			// Incremented on every refresh that lands on the detail panel, including the one after
			// a pay event.
			PrefsHelper.incrementWatchPageCount(getActivity());
			itemTitleView.setText(aiQingTitle);
			itemContentView.setText(aiQingContent);
			Lunar lunar = CurrentUser.getLunar(getActivity());
			int gender = CurrentUser.getGender(getActivity());
			mingDaiTaohuaView.setText(BaziRelations.describeTaohuaMessage(getActivity(), lunar, gender));

			// Clears earlier rows so that a second refreshContent does not add the peach list
			// twice.
			peachLayout.removeAllViews();
			List<PeachItem> peachList = BaziRelations.getTaohuaList(getActivity(), lunar, gender);
			LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
			for (int i = 0; i < peachList.size(); i++) {
				// Inflated without a parent, so the row root's layout attributes from XML are not
				// applied, and addView falls back to the LinearLayout's default parameters.
				View view = layoutInflater.inflate(R.layout.eightcharacters_peach_listview_item, null);
				TextView peachName = (TextView) view.findViewById(R.id.peachName_textView_peach_item);
				TextView peachIntroduction = (TextView) view.findViewById(R.id.peachIntroduction_textView_peach_item);
				ImageView peachPhoto = (ImageView) view.findViewById(R.id.peachPhoto_imageView_peach_item);
				PeachItem item = peachList.get(i);
				peachName.setText(item.name);
				peachIntroduction.setText(item.type);
				peachPhoto.setBackgroundResource(item.icon);
				peachLayout.addView(view);
			}
			
			// The last seven characters of this string become the link, so it must be at least
			// seven characters long; a shorter one gives setSpan a negative start and it throws.
			// For a 20-character string the three spans cover indices 13 to 20.
			int hunlin_2014_tips = R.string.eightcharacters_2014_taohua_yun_message;
			String gotoOldAlmanacStr = getString(hunlin_2014_tips);
			// Two spaces are appended, but the spans end at the original length, so these spaces
			// are neither underlined nor clickable.
			SpannableString gotoOldAlmanacString = new SpannableString(gotoOldAlmanacStr + "  ");
			// 设置下划线文字
			gotoOldAlmanacString.setSpan(new UnderlineSpan(), gotoOldAlmanacStr.length() - 7, gotoOldAlmanacStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// 设置下划线文字可点击
			gotoOldAlmanacString.setSpan(new JianYiTaohuaSpan(this), gotoOldAlmanacStr.length() - 7, gotoOldAlmanacStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// 设置文字的前景色为蓝色
			gotoOldAlmanacString.setSpan(new ForegroundColorSpan(Color.BLUE), gotoOldAlmanacStr.length() - 7, gotoOldAlmanacStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Without LinkMovementMethod the JianYiTaohuaSpan would be drawn but never receive
			// clicks.
			taohuaYunView.setMovementMethod(new LinkMovementMethod());
			taohuaYunView.setText(gotoOldAlmanacString);
			
			// wuXingHunPeiContent stays at its earlier value, null on the first load, when the XML
			// lookup in loadData returned nothing.
			wuXingHunPeiTitleView.setText(wuXingHunPeiTitle);
			wuXingHunPeiSubTitleView.setText(wuXingHunPeiSubTitle);
			wuXingHunPeiContentView.setText(wuXingHunPeiContent);
			shengXiaoTitleView.setText(shengXiaoTitle);
			shengXiaoMatchView.setText(shengXiaoMatch);
			shengXiaoSubTitleView.setText(shengXiaoSubTitle);
			shangShangDengView.setText(jianYiLevelOne);
			shangDengView.setText(jianYiLevelTwo);
			zhongDengView.setText(jianYiLevelThree);
			zhongXiaDengView.setText(jianYiLevelFour);
			xiaDengView.setText(jianYiLevelFive);
			xiaXiaDengView.setText(jianYiLevelSix);	
		} else {
			// Locked case: only the panel visibility and contentView change, and the detail views
			// keep whatever text they already had.
			detailScrollView.setVisibility(View.GONE);
			fufeiScrollView.setVisibility(View.VISIBLE);
			contentView = fufeiShareLayout;
		}
	}

	/**
	 * Runs on the main thread, so refreshContent can touch views directly. The PayEvent argument
	 * is not read.
	 */
	@Subscriber(tag = "hunlian_activity_to_fragment_pay_succeed", mode = ThreadMode.MAIN)
	public void onPayBtnClick(PayEvent mEvent) {
		refreshContent();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops further pay-success events from reaching this fragment once it is destroyed.
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected final LoadResult loadData() {
		// Computes every text from the current user's lunar date and gender. Only aiQingContent is
		// passed to toLoadResult to form the returned result.
		Lunar lunar = CurrentUser.getLunar(getActivity());
		// The day-stem index, as a string, is the key into the love-analysis XML.
		int dayIndex = GanZhiIndex.getDayGanIndex(lunar);
		int titleIds = R.string.eightcharacters_aiqingfenxi;
		aiQingTitle = BaseLingJiApplication.getApp().getResources().getString(titleIds);
		aiQingContent = XmlDataReader.loadAnalysis(getActivity(), "paipan_data_hl_aiqingfenxi.xml", String.valueOf(dayIndex));

		int titleIds2 = R.string.eightcharacters_wuxing_hunpei;
		wuXingHunPeiTitle = BaseLingJiApplication.getApp().getResources().getString(titleIds2);
		wuXingHunPeiSubTitle = BaziRelations.describeWuxingMatch(getActivity(), lunar);
		int gender = CurrentUser.getGender(getActivity());
		// The year code, chosen with gender, is the key into the five-element match XML.
		String wuXingMatch = BaziRelations.buildYearCode(getActivity(), lunar, gender);
		List<XmlResult> list = XmlDataReader.loadResults(getActivity(), "paipan_data_hl_wuxinghunpei.xml", wuXingMatch);
		// When the lookup is null or empty, wuXingHunPeiContent keeps its previous value.
		if (list != null && list.size() > 0) {
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < list.size(); i++) {
				XmlResult xr = list.get(i);
				String temp = xr.name;
				// Each name must have at least four characters, or substring throws. For name ABCD
				// and fenxi X this appends AB, five spaces, CD, a newline and X. A blank line goes
				// between entries but none after the last.
				builder.append(temp.substring(0, 2));
				builder.append("     ");
				builder.append(temp.substring(2, 4));
				String fenxi = xr.getValue("fenxi");
				builder.append("\n");
				builder.append(fenxi);
				if (i != list.size() - 1) {
					builder.append("\n\n");
				}
			}
			wuXingHunPeiContent = builder.toString();
		}
		int titleIds3 = R.string.eightcharacters_hunpei_shengxiao;
		shengXiaoTitle = BaseLingJiApplication.getApp().getResources().getString(titleIds3);
		shengXiaoMatch = BaziRelations.describeShengxiao(getActivity(), lunar);
		int subTitleIds = R.string.eightcharacters_hunpei_nianfen;
		shengXiaoSubTitle = BaseLingJiApplication.getApp().getResources().getString(subTitleIds);

		// One call per level, 0 to 5 in order, matching the six level views.
		jianYiLevelOne = BaziRelations.describeClashYears(lunar, 0);
		jianYiLevelTwo = BaziRelations.describeClashYears(lunar, 1);
		jianYiLevelThree = BaziRelations.describeClashYears(lunar, 2);
		jianYiLevelFour = BaziRelations.describeClashYears(lunar, 3);
		jianYiLevelFive = BaziRelations.describeClashYears(lunar, 4);
		jianYiLevelSix = BaziRelations.describeClashYears(lunar, 5);

		return toLoadResult(aiQingContent);
	}
}
