/*
 * Shows the marriage advice screen as a tabbed pager whose pages are cached fragments, and ties
 * those pages to the paid unlock flow. Tab titles from a string array size the adapter, and each
 * page selection makes the cached fragment for that position refresh itself. Fragments ask for
 * payment by posting a PayEvent tagged hunlian_fragment_to_activity_pay_btn_click, and a
 * successful payment is sent back to them under hunlian_activity_to_fragment_pay_succeed. The
 * activity registers with the default EventBus in onCreate and unregisters in onDestroy, where it
 * also empties the fragment cache.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.callback.MonthChangeListener;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.bean.PrizeTrans;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.CurrentUser;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.HunLianFragmentCache;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.BaziPayHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.ChartBuilder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseCart;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PurchaseStatus;
import oms.mmc.lingji.plug.R;
import oms.mmc.user.PersonMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 婚恋建议
 */
public class HunLianJianYiActivity extends TabPagerActivity implements MonthChangeListener {
    /**
     * Tab titles from eightcharacters_hljjy_title; their count sets both the adapter's page count
     * and how many pages stay alive off screen.
     */
    private String[] titles;
    /**
     * Extra read from the launching intent under LINGJI_ACTIVITY_GO_EXTRA; null when the intent
     * carries none.
     */
    private PrizeTrans prize;


    @Override
    protected final void onTitleReady(TextView titleTextView) {
        titleTextView.setText(BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_hunlian_jianyi));
    }

    @Override
    protected final void initData() {
        super.initData();
        titles = getResources().getStringArray(R.array.eightcharacters_hljjy_title);

    }


    @Override
    protected final void initData2() {
        // Relies on titles having been filled by initData; if it were still null, titles.length
        // below would throw.
        final HunLianPagerAdapter hunLianPagerAdapter = new HunLianPagerAdapter(this, getSupportFragmentManager(), titles);
        viewPager.setAdapter(hunLianPagerAdapter);
        // Keeping as many off-screen pages as there are titles keeps every tab's fragment alive,
        // so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(titles.length);

        //加载第一个页面
        viewPager.setCurrentItem(0);
        // Selecting item 0 while the pager is already on 0 raises no page-selected callback, so
        // the first page is refreshed directly here.
        HunLianFragmentCache.getFragment(0).refresh();
    }


    @Override
    public final void onPayCancel() {
        MobclickAgent.onEvent(this, AnalyticsEventKeys.baziEventId, AnalyticsEventKeys.hunlianLoadingStartLabel);
    }

    @Override
    public final void onPayFinish() {
        MobclickAgent.onEvent(this, AnalyticsEventKeys.baziEventId, AnalyticsEventKeys.hunlianLoadingEndLabel);
    }

    @Override
    public final void onPayResult(String month) {
        Log.i("--->pay", "00");
        MobclickAgent.onEvent(this, AnalyticsEventKeys.baziEventId, AnalyticsEventKeys.hunlianDataChangedLabel);
        // Fragments subscribed with this tag reload their content after a completed purchase.
        EventBus.getDefault().post(new PayEvent(), "hunlian_activity_to_fragment_pay_succeed");
    }

    @Override
    protected final void onPageSelected(int position) {
        super.onPageSelected(position);
        HunLianFragmentCache.getFragment(position).refresh();
    }

    /**
     * Built in onCreate; onActivityResult forwards to it, so it must exist before any result
     * arrives.
     */
    public ChartBuilder chartBuilder;
    /**
     * Taken from the bazi_newyear_type extra; true lets onCreate open the purchase dialog right
     * away.
     */
    private boolean newYearType;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        chartBuilder.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing after super drops the cached fragments so a later launch does not reuse ones
        // from this screen.
        HunLianFragmentCache.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);

        chartBuilder = new ChartBuilder(this, this);

        prize = getIntent().getParcelableExtra("LINGJI_ACTIVITY_GO_EXTRA");

        PersonMap personMap = CurrentUser.getPersonMap(this);

        //获取八字购买项
        PurchaseStatus purchase = BaziPayHelper.buildPurchase(this, personMap);
        //八字价格购买项
        PurchaseCart cart = ChartBuilder.buildPurchase(personMap);

        // newYearType ==》 true:是新春运势  false：正常规则
        newYearType = getIntent().getBooleanExtra("bazi_newyear_type", false);
        boolean isExample = cart.person.getBoolean("key_person_is_example", false);
        // Opens the purchase dialog automatically only in new-year mode, for a non-example person
        // who has neither group C nor the marriage advice item.
        if (newYearType && chartBuilder != null && !purchase.hasGroupC() && !cart.hasHunpeiJianyi() && !isExample) {
            //开始支付
            chartBuilder.showItemDialog(this, cart, 2);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HunLianFragmentCache.clear();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "hunlian_fragment_to_activity_pay_btn_click", mode = ThreadMode.MAIN)
    public void onPayBtnClick(PayEvent event) {
        // Rebuilds the cart from the current person on every click, so the dialog reflects the
        // latest purchase state.
        PurchaseCart cart = ChartBuilder.buildPurchase(CurrentUser.getPersonMap(this));
        chartBuilder.showItemDialog(this, cart, 2);
    }
}
