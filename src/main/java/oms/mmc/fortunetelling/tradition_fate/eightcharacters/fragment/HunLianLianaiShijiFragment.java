/*
 * Shows the love-timing page either as a detail view listing favourable and ordinary years or as a
 * locked paid view, chosen by purchase state. createContentView binds the views and calls
 * refreshContent. refreshContent picks which of the two ScrollViews is visible and points the
 * inherited contentView at the matching share layout. onCreate registers with EventBus, and a
 * pay-success event tagged "hunlian_activity_to_fragment_pay_succeed" reruns refreshContent on the
 * main thread; onDestroy unregisters.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;
import java.util.Set;

import oms.mmc.fortunetelling.baselibrary.AppContextHolder;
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
import oms.mmc.lingqian.link.SpannableParser;
import oms.mmc.user.PersonMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 合理的恋爱时机
 *
 */

public class HunLianLianaiShijiFragment extends BaseFragment {
	/** 交好年*/
	private TextView	jiaohaoText;
	/** 一般年*/
	private TextView	yibanText;

	/**商品介绍*/
	private TextView	shangpinText;
	
    private ScrollView detailContentLayout;
    private ScrollView fufeiLayout;

    private Button fufeiLockButton;

    private ChartBuilder activityData;

    private LinearLayout detailShareView;
    private LinearLayout fufeiShareView;
    private View fufeiWenanView;

    private AppSelectCallback chartPresenter;

	@Override
	protected final View createContentView(LayoutInflater inflater, ViewGroup container) {

		View view = inflater.inflate(R.layout.eightcharacters_bazi_lianaishiji, container, false);

        //详情页元素
		jiaohaoText = (TextView)view.findViewById(R.id.lianaishiji_jiaohao);
		// Bound here; only refreshContent's unlocked branch writes to it. If the year list is
		// empty it keeps its layout text.
		yibanText = (TextView)view.findViewById(R.id.lianaishiji_yiban);
		shangpinText = (TextView)view.findViewById(R.id.lianaishiji_shangpin);

        //付费回顾卡页面
        detailContentLayout = (ScrollView)view.findViewById(R.id.detail_content_layout);
        // Exactly one of these two ScrollViews is visible after each refreshContent call.
        fufeiLayout = (ScrollView) view.findViewById(R.id.fufei_layout);
        fufeiLockButton = (Button) view.findViewById(R.id.fufei_lock_btn);

        detailShareView = (LinearLayout) view.findViewById(R.id.detail_share_view);
        fufeiShareView = (LinearLayout) view.findViewById(R.id.fufei_share_view);
        fufeiWenanView = view.findViewById(R.id.fufei_wenan);

        // Runs refreshContent once views exist. clickListener is already non-null here because
        // field initialisers run when the fragment is constructed.
        refreshContent();

		return view;
	}


    private void refreshContent(){
        PersonMap person = CurrentUser.getPersonMap(getActivity());
        PurchaseCart cart = ChartBuilder.buildPurchase(person);
        // Both purchase sources are rebuilt from the current person on every call, so a refresh
        // after payment sees the new state.
        PurchaseStatus faker = BaziPayHelper.buildPurchase(getActivity(), person);

        //设置事件
        fufeiLockButton.setOnClickListener(clickListener);
        fufeiWenanView.setOnClickListener(clickListener);

        // Example persons unlock the detail view just like a purchase; the flag defaults to false
        // when absent.
        boolean isExample = cart.person.getBoolean("key_person_is_example", false);
        if(faker.hasGroupC() || cart.hasHunpeiJianyi()  || isExample) {//已经购买过
        	 detailContentLayout.setVisibility(View.VISIBLE);
             fufeiLayout.setVisibility(View.GONE);

             //设置分享
             contentView = detailShareView;
             // The watch counter is bumped on each unlocked refresh, including the one triggered
             // by a pay-success event.
             PrefsHelper.incrementWatchPageCount(getActivity());

             //设置数据
             Set<Integer> years = BaziRelations.getMatchingYears(CurrentUser.getLunar(getActivity()),
                     CurrentUser.getGender(getActivity()));

             //交好年
             if (years.size() > 0){
                 // Index of the final element, so the last year gets "年…" and the others get "年、",
                 // e.g. {1990, 1995} gives "1990年、1995年…" in the set's iteration order.
                 int last = years.size() - 1;
                 StringBuilder sb = new StringBuilder();
                 int index = 0;
                 for(int year : years){
                     sb.append(year);
                     sb.append(last == index ? "年…" : "年、");
                     index++;
                 }
                 jiaohaoText.setText(sb.toString());
             }

             //一般年
             List<Integer> otherYears = BaziRelations.complementYears(years);
             // Same separator rule as above, applied by list index.
             if (otherYears.size() > 0){
                 StringBuilder sb2 = new StringBuilder();
                 for(int i = 0; i < otherYears.size(); i++){
                     sb2.append(otherYears.get(i));
                     sb2.append(i == otherYears.size() - 1 ? "年…" : "年、");
                 }
                 yibanText.setText(sb2.toString());
             }

        } else {
            detailContentLayout.setVisibility(View.GONE);
            fufeiLayout.setVisibility(View.VISIBLE);

            // In the locked state, sharing uses the paid-view layout instead of detailShareView.
            contentView = fufeiShareView;

        }

        //商品介绍
        SpannableParser parser = new SpannableParser(AppContextHolder.getContext());
        shangpinText.setMovementMethod(new LinkMovementMethod());
        // Runs in both branches, so the product blurb and its clickable links show whether the
        // page is locked or not.
        shangpinText.setText(parser.parseLinks(BaseLingJiApplication.getApp().getResources().getString(R.string.eeightcharacters_hunlian_lianaishiji_jieshu2)));
    }

	@Override
	protected final LoadResult loadData() {
		// Reports success without loading anything, because all content is built synchronously in
		// createContentView.
		return LoadResult.SUCCEED;
	}

	@Override
	protected final int getPageType() {
		return 2;
	}


    @Override public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        EventBus.getDefault().register(this);

        // Casts the host, so this fragment only works inside HunLianJianYiActivity; any other host
        // throws ClassCastException here.
        activityData = ((HunLianJianYiActivity)getActivity()).chartBuilder;
        chartPresenter = createLoader(getActivity());
    }

    /**
     * Shared by the lock button and the promo-text view; it receives this fragment so it can act
     * on it.
     */
    private View.OnClickListener clickListener = new LianaiPayClickListener(this);

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because refreshContent touches views. The payload is not read; the
     * event only triggers a re-check of purchase state.
     */
    @Subscriber(tag = "hunlian_activity_to_fragment_pay_succeed", mode = ThreadMode.MAIN)
    public void onPayBtnClick(PayEvent payResult) {
        refreshContent();
    }
}
