/*
 * Shows the wedding-timing page of a bazi chart behind the same purchase checks as the
 * marriage-advice page. refreshContent either fills two year lists and two clickable links from
 * the current user's lunar date and gender, or shows only the locked pay panel. It runs when the
 * view is built and again on each "hunlian_activity_to_fragment_pay_succeed" event delivered on
 * the main thread. loadData does no work, so all content is computed inside refreshContent.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;
import java.util.Set;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.HunLianJianYiActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.BaziRelations;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.callback.AppSelectCallback;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.BaziPayHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.ChartBuilder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseCart;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseStatus;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager.LoadResult;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.user.PersonMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 结婚时季Fragment
 * 
 */
public class HunLianJiehunShijiFragment extends BaseFragment {
	// 较好的结婚年份
	private TextView jiaoHaoView;
	// 一般的结婚年份
	private TextView yiBanView;	
	/**
	 * Hold the two link texts that refreshContent builds.
	 */
	private TextView shunLiView;
	private TextView baziHeHunView;
	
	/**
	 * After each refreshContent exactly one of these scroll views is visible: the detail panel
	 * when unlocked, the fufei pay panel otherwise.
	 */
	private ScrollView detailScrollView;
	private ScrollView fufeiScrollView;
	private Button fufeiLockButton;
	private View fufeiWenanView;	
	private LinearLayout detailShareLayout;
	private LinearLayout fufeiShareLayout;

	private ChartBuilder pageModel;
	AppSelectCallback presenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		// The hosting activity must be a HunLianJianYiActivity, or this cast throws
		// ClassCastException.
		pageModel = ((HunLianJianYiActivity) getActivity()).chartBuilder;
		presenter = createLoader(getActivity());		
	}

	@Override
	protected final int getPageType() {
		return 3;
	}

	@Override
	protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
		// Inflated with attachToRoot false, and every view field is bound before refreshContent
		// reads them.
		View contentView = inflater.inflate(R.layout.eightcharacters_bazi_jiehunshiji, container, false);	
		
		jiaoHaoView = (TextView) contentView.findViewById(R.id.jiehunshiji_jiaohao);
		yiBanView = (TextView) contentView.findViewById(R.id.jiehunshiji_yiban);		
		shunLiView = (TextView) contentView.findViewById(R.id.jiehun_shiji_shun_li);
		baziHeHunView = (TextView) contentView.findViewById(R.id.jiehun_shiji_bazi_hehun);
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
	 * Runs from createContentView and again after each pay-success event. Both year views are
	 * overwritten, never appended to, so repeated calls do not pile up text.
	 */
	private void refreshContent() {
		PersonMap person = CurrentUser.getPersonMap(getActivity());
		PurchaseStatus status = BaziPayHelper.buildPurchase(getActivity(), person);
		getActivity();
		PurchaseCart payRecord = ChartBuilder.buildPurchase(person);

		// clickListener is declared further down, but field initializers run when the instance is
		// built, so it is already set here.
		fufeiLockButton.setOnClickListener(clickListener);
		fufeiWenanView.setOnClickListener(clickListener);

		// A missing key reads as false, so only persons explicitly flagged as examples bypass the
		// purchase checks.
		boolean isExample = payRecord.person.getBoolean("key_person_is_example", false);

		if (status.hasGroupC() || payRecord.hasHunpeiJianyi() || isExample) {
			detailScrollView.setVisibility(View.VISIBLE);
			fufeiScrollView.setVisibility(View.GONE);
			contentView = detailShareLayout;
			PrefsHelper.incrementWatchPageCount(getActivity());
			Lunar lunar = CurrentUser.getLunar(getActivity());
			int gender = CurrentUser.getGender(getActivity());
			// These years fill jiaoHaoView in the Set's iteration order. For years 2015 and 2018
			// the text is 2015年、2018年…, with only the last year closed by 年… instead of 年、.
			Set<Integer> yibanList = BaziRelations.getRelatedYears(lunar, gender);
			// When the set is empty, jiaoHaoView keeps its earlier text.
			if (yibanList.size() > 0) {
				// A Set has no get(i), so index counts the loop passes, and a match with sizeIndex
				// marks the last element.
				int sizeIndex = yibanList.size() - 1;
				int index = 0;
				StringBuilder builder = new StringBuilder();
				for (Integer year : yibanList) {
					builder.append(year);
					if (sizeIndex == index) {
						builder.append("年…");
					} else {
						builder.append("年、");
					}
					index++;
				}
				jiaoHaoView.setText(builder.toString());
			}
			// complementYears receives the same set. Its result fills yiBanView with the same
			// separator rule and is skipped when empty.
			List<Integer> shunliList = BaziRelations.complementYears(yibanList);
			if (shunliList.size() > 0) {
				StringBuilder builder = new StringBuilder();
				for (int i = 0; i < shunliList.size(); i++) {
					builder.append(shunliList.get(i));
					if (i == shunliList.size() - 1) {
						builder.append("年…");
					} else {
						builder.append("年、");
					}
				}
				yiBanView.setText(builder.toString());
			}
			
			// The link covers the last four characters, so this string needs at least four, or
			// setSpan throws on a negative start. The two appended spaces fall outside every span.
			int hunlin_shiji = R.string.eeightcharacters_hunlian_jiehunshiji_jieshu;
			String gotoOldAlmanacStr = BaseLingJiApplication.getApp().getResources().getString(hunlin_shiji);
			SpannableString gotoOldAlmanacString = new SpannableString(gotoOldAlmanacStr + "  ");
			gotoOldAlmanacString.setSpan(new UnderlineSpan(), gotoOldAlmanacStr.length() - 4, gotoOldAlmanacStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			gotoOldAlmanacString.setSpan(new JiehunShunliSpan(this), gotoOldAlmanacStr.length() - 4, gotoOldAlmanacStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			gotoOldAlmanacString.setSpan(new ForegroundColorSpan(Color.BLUE), gotoOldAlmanacStr.length() - 4, gotoOldAlmanacStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Required for JiehunShunliSpan and JiehunHehunSpan to receive taps.
			shunLiView.setMovementMethod(new LinkMovementMethod());
			shunLiView.setText(gotoOldAlmanacString);
			
			// Here the link is the last seven characters, so the string must be at least seven
			// long.
			int hunlian_bazihehun = R.string.eeightcharacters_hunlian_jiehunshiji_jieshu2;
			String gotoOldAlmanacStr2 = BaseLingJiApplication.getApp().getResources().getString(hunlian_bazihehun);
			SpannableString gotoOldAlmanacString2 = new SpannableString(gotoOldAlmanacStr2 + "  ");
			gotoOldAlmanacString2.setSpan(new UnderlineSpan(), gotoOldAlmanacStr2.length() - 7, gotoOldAlmanacStr2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			gotoOldAlmanacString2.setSpan(new JiehunHehunSpan(this), gotoOldAlmanacStr2.length() - 7, gotoOldAlmanacStr2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			gotoOldAlmanacString2.setSpan(new ForegroundColorSpan(Color.BLUE), gotoOldAlmanacStr2.length() - 7, gotoOldAlmanacStr2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			baziHeHunView.setMovementMethod(new LinkMovementMethod());
			baziHeHunView.setText(gotoOldAlmanacString2);			
		} else {
			// Locked case: only the panel visibility and contentView change, and the year views
			// keep their earlier text.
			detailScrollView.setVisibility(View.GONE);
			fufeiScrollView.setVisibility(View.VISIBLE);
			contentView = fufeiShareLayout;
		}
	}


	/**
	 * Built once per instance with this fragment and shared by the lock button and the fufei text
	 * view.
	 */
	private View.OnClickListener clickListener = new JiehunPayClickListener(this);

	/**
	 * Runs on the main thread, so refreshContent can update views directly. The PayEvent argument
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
		// Nothing is loaded here, so the result is always SUCCEED.
		return LoadResult.SUCCEED;
	}
}
