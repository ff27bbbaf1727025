/*
 * Shows a paged analysis of one person's chart palaces, with a pay dialog for unlocking paid
 * fortune items. onCreate reads the person id, start position and flags from the extras, builds
 * the chart and fills the tip and content lists. It then adds pages, mapping between palace
 * positions and tab indexes through positionOrder. showMultipayDialog lists the chart item first,
 * then the current tab's item, then the rest, and hands the choices to a pay order handler; pay
 * results reach the pay manager through onActivityResult. Background work runs on a single-thread
 * executor, and the latest task is cancelled on back and on destroy.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import com.umeng.onlineconfig.OnlineConfigAgent;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import oms.mmc.app.fragment.TopBarActivity;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.util.RatingPrefs;
import oms.mmc.fortunetelling.independent.ziwei.chart.StarScoreUtils;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPan;
import oms.mmc.fortunetelling.independent.ziwei.fragment.AnalysisDaShiFragment;
import oms.mmc.fortunetelling.independent.ziwei.fragment.GuideFragment;
import oms.mmc.fortunetelling.independent.ziwei.fragment.MingPanAnalysisFragment;
import oms.mmc.fortunetelling.independent.ziwei.liuyue.ZiweiConstants;
import oms.mmc.fortunetelling.independent.ziwei.provider.LiunianPayManager;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonStore;
import oms.mmc.fortunetelling.independent.ziwei.view.MultiPayDialog;
import oms.mmc.fortunetelling.independent.ziwei.view.PayItem;
import oms.mmc.fortunetelling.independent.ziwei.provider.PayOrderHandler;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.tab.SlidingTabLayouts;
import oms.mmc.lingji.plug.R;
import oms.mmc.pay.PayOperations;

public class MingPanAnalysisDetailActivity extends TopBarActivity {
    MingPanAnalysisPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private SlidingTabLayouts tabLayout;

    /**
     * Static, so every instance shares it. onCreate skips the DaShi page when key 12 is present,
     * and both onBackPressed and onDestroy clear it.
     */
    static Map<String, Fragment> fragmentCache = new HashMap<>();

    /**
     * indexOfPosition searches this array: 7 is found at index 4, and 4 at index 7.
     */
    static final int[] positionOrder = {0, 1, 2, 3, 7, 5, 8, 4, 6, 10, 9, 11, 12};

    public PersonInfo personInfo;
    public MingPan mingPan;
    public String personId;
    public String[] resultTitles;
    /**
     * Holds the future from the latest submitTask call; onBackPressed and onDestroy cancel it.
     */
    public Future<?> pendingTask;

    /**
     * A single worker thread, so submitted tasks run one at a time in submission order.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    private LiunianPayManager payHelper;

    /**
     * Five entries, filled in onCreate and read by getTips; contentList is built the same way.
     */
    public List<String[]> tipsList = new ArrayList<>();
    private List<String[]> contentList = new ArrayList<>();
    /**
     * Created with the activity during field initialisation and given to the pay manager in
     * onCreate.
     */
    private PayOperations switcherListener = new MingPanAnalysisPayListener(this);

    /**
     * Uses the same keys onCreate reads: person id and start position, with isflg false so the
     * window flags are left alone.
     */
    public static Bundle newArguments(int gongIndex, String personId) {
        Bundle args = new Bundle();
        args.putString("personid", personId);
        args.putInt("position", gongIndex);
        args.putBoolean("isflg", false);
        return args;
    }

    /**
     * Same form as the tag FragmentPagerAdapter gives its pages, built from the pager's view id
     * and the page index.
     */
    private static String switcherTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    // index of the position in positionOrder, or the position itself when it is not listed
    private static int indexOfPosition(int position) {
        int orderIndex = position;
        // Linear search that stops at the first match. For example, 7 gives index 4, and an
        // unlisted 13 comes back as 13.
        for (int i = 0; i < positionOrder.length; ++i) {
            if (positionOrder[i] == position) {
                orderIndex = i;
                break;
            }
        }

        return orderIndex;
    }

    /**
     * Unlike the plain store load in onCreate, this applies the person's stored purchases before
     * returning, so the paid state is current.
     */
    public final PersonInfo loadPerson(String id) {
        PersonInfo p = PersonStore.loadPerson(this, id);
        LiunianPayManager.applyPurchases(p);
        return p;
    }

    @Override
    protected final void onTitleReady(TextView titleView) {
        super.onTitleReady(titleView);
        View shadowView = findViewById(R.id.oms_mmc_top_shadowview);
        shadowView.setVisibility(View.GONE);

        // Reads personInfo, so onCreate must have loaded the person before the title is ready.
        titleView.setText(getString(R.string.ziwei_plug_top_title, personInfo.name));
    }

    /**
     * Reloads the person with the stored purchases applied, so the rebuilt pages see the new paid
     * state; with showPay the pay dialog opens again.
     */
    public final void refreshPages(boolean showPay) {
        personInfo = loadPerson(personId);
        if (showPay) {
            showMultipayDialog();
        }
    }

    public final void submitTask(Runnable runnable) {
        this.pendingTask = executor.submit(runnable);
    }

    /**
     * Position 4 maps straight to list index 4, and other positions go through indexOfPosition, so
     * both 4 and 7 read entry 4. The mapped index must stay below the list size of five.
     */
    public final String[] getTips(int position) {
        if (position != 4) {
            return tipsList.get(indexOfPosition(position));
        } else {
            return tipsList.get(4);
        }
    }

    /**
     * Same mapping as getTips, applied to the content arrays.
     */
    public final String[] getContents(int position) {
        if (position != 4) {
            return contentList.get(indexOfPosition(position));
        } else {
            return contentList.get(4);
        }
    }

    public final void showMultipayDialog() {
        // Reloads with purchases applied, so each item's paid flag reflects what is stored now.
        PersonInfo personInfo = this.loadPerson(personId);

        int currentPosition = viewPager.getCurrentItem();
        int i;
        switch (currentPosition) { // maps the tab position to a pay item index
            // Tabs 2, 4, 6, 9 and 12 pick pay items 0 to 4; any other tab falls back to item 0.
            case 2:
                i = 0;
                break;

            case 4:
                i = 1;
                break;

            case 6:
                i = 2;
                break;

            case 9:
                i = 3;
                break;

            case 12:
                i = 4;
                break;

            default:
                i = 0;
        }

        new StringBuilder("Marlow showMultipayDialog---after switch:").append(i).append(",currentPosition:").append(currentPosition);

        MultiPayDialog payDialog = new MultiPayDialog(this);
        // Outside Chinese mode, the dialog is told not to show prices on its button.
        if (!payHelper.isChinese) {
            payDialog.showPriceInButton = false;
        }

        List<PayItem> payItemList = new ArrayList<>();

        SpannableString title = new SpannableString(this.getString(R.string.ziwei_plug_pay_dialog_title, personInfo.name));
        // The span starts at offset 14 of the formatted title and covers the name's length, so the
        // name must sit at that offset in every translation.
        title.setSpan(new ForegroundColorSpan(0xFFFF0000), 14, personInfo.name.length() + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        payDialog.setTitle(title);

        String message = this.getString(R.string.ziwei_plug_pay_dialog_message);
        payDialog.messageText.setText(message);
        Resources resources = this.getResources();

        // Item titles are indexed by the same i as monthIndexes, so entry i names the current
        // tab's item.
        String[] liunianNames = resources.getStringArray(R.array.ziwei_plug_pay_item_title);
        float[] prices;
        // The price table depends on the language mode. Prices are looked up by the item index
        // taken from monthIndexes, not by i.
        if (payHelper.isChinese) {
            prices = ZiweiConstants.starSizesSmall;
        } else {
            prices = ZiweiConstants.starSizesLarge;
        }
        // prices may be overridden by the online config, separated by ASCII or full-width commas
        String price2 = OnlineConfigAgent.getInstance().getConfigParams(payHelper.context, "lingji_ziwei_mingpan_price");
        if (!TextUtils.isEmpty(price2)) {
            // Each parsed entry replaces the price at the same index, from 0 upward. The config
            // must hold no more entries than the table, and each entry must parse as a float.
            String[] sss = price2.split("[,，]");
            for (int i1 = 0; i1 < sss.length; i1++) {
                prices[i1] = Float.parseFloat(sss[i1]);
            }
        }

        // The first row is the chart item built by the pay manager; the current tab's item
        // follows, then the rest.
        payItemList.add(payHelper.createMingpanLiunianItem(this, personInfo));

        // For example, on tab 4, i is 1, so the item index is monthIndexes[1]. That index picks
        // the product name, price, bit mask and bonus.
        int moneyItemIndex = LiunianPayManager.monthIndexes[i];
        String productName = ZiweiConstants.fortuneTypeNames[moneyItemIndex];

        float price = prices[moneyItemIndex];
        int day = ZiweiConstants.fortuneBitMasks[moneyItemIndex];

        boolean hasPaid = personInfo.hasPaid(productName);
        PayItem liuNianMoneyItem = new PayItem(liunianNames[i], price, hasPaid, day);
        // The bonus always comes from the small table, whatever the language mode.
        liuNianMoneyItem.bonusAmount = ZiweiConstants.starSizesSmall[moneyItemIndex];

        // The current tab's item starts selected only when the person already has some purchase.
        if (LiunianPayManager.hasAnyPurchase(personInfo)) {
            liuNianMoneyItem.selected = true;
        }
        payItemList.add(liuNianMoneyItem);

        // Adds every other item in monthIndexes order and skips i, so no item appears twice.
        for (int j = 0; j < LiunianPayManager.monthIndexes.length; ++j) {
            if (j != i) {
                moneyItemIndex = LiunianPayManager.monthIndexes[j];
                productName = ZiweiConstants.fortuneTypeNames[moneyItemIndex];
                float price1 = prices[moneyItemIndex];
                int day1 = ZiweiConstants.fortuneBitMasks[moneyItemIndex];
                hasPaid = personInfo.hasPaid(productName);
                PayItem item = new PayItem(liunianNames[j], price1, hasPaid, day1);
                item.bonusAmount = ZiweiConstants.starSizesSmall[moneyItemIndex];
                payItemList.add(item);
            }
        }

        float overridePrice;
        // The override price also depends on the language mode, and both the dialog and the order
        // handler receive it.
        if (payHelper.isChinese) {
            overridePrice = ZiweiConstants.layoutSpanMedium;
        } else {
            overridePrice = ZiweiConstants.layoutSpanLarge;
        }

        Drawable lockDrawable = resources.getDrawable(R.drawable.ziwei_plug_pay_lock);
        Drawable unlockDrawable = resources.getDrawable(R.drawable.ziwei_plug_pay_unlock);

        payDialog.setDrawables(lockDrawable, unlockDrawable);
        payDialog.setItems(payItemList);
        payDialog.overridePrice = overridePrice;
        payDialog.amount = ZiweiConstants.layoutSpanMedium;

        String confirmFormat;
        String itemPayForamt;
        // Button and item-label formats come in a Chinese set and a non-Chinese set.
        if (payHelper.isChinese) {
            confirmFormat = resources.getString(R.string.ziwei_plug_pay_button_multi_text);
            itemPayForamt = resources.getString(R.string.ziwei_plug_pay_money_item);
        } else {
            confirmFormat = resources.getString(R.string.ziwei_plug_pay_button_multi_text_gm);
            itemPayForamt = resources.getString(R.string.ziwei_plug_pay_money_item_gm);
        }
        payDialog.setConfirmFormat(confirmFormat);
        payDialog.setItemPayLabel(itemPayForamt);

        // The handler gets the same list and person the dialog shows, so its selections refer to
        // these items.
        payDialog.listener = new PayOrderHandler(payHelper, personInfo, payItemList, this, overridePrice);
        payDialog.show();

        // The open dialog is kept on the pay manager after it is shown.
        payHelper.dialog = payDialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from activities started for payment are passed to the pay manager.
        payHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels the latest background task with interruption and clears the shared fragment
        // cache as the screen closes.
        if (null != pendingTask) {
            pendingTask.cancel(true);
        }

        fragmentCache.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be present; the person id, position and flags all come from them.
        Bundle bundle = this.getIntent().getExtras();

        boolean isflg = bundle.getBoolean("isflg");
        if (isflg) {
            Window window = this.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN|WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;//禁用状态栏
        }

        setAdVisible(!StarScoreUtils.isHeideAd(this));

        personId = bundle.getString("personid");
        // Loaded without purchases applied; loadPerson is used later, where the paid state
        // matters.
        personInfo = PersonStore.loadPerson(this, personId);
        mingPan = MingGongFactory.getInstance(this).createMingPan(personInfo.lunarDate, personInfo.gender);

        int position = bundle.getInt("position");
        setContentView(R.layout.ziwei_plug_activity_liunian_detail);
        // The pay manager must exist before showMultipayDialog, which can run at the end of this
        // method.
        payHelper = new LiunianPayManager(this, switcherListener);

        pagerAdapter = new MingPanAnalysisPagerAdapter(this, getSupportFragmentManager());

        resultTitles = this.getResources().getStringArray(R.array.ziwei_plug_result_title);

        viewPager = (ViewPager) this.findViewById(R.id.viewpager_layout);
        tabLayout = (SlidingTabLayouts) this.findViewById(R.id.pager_sliding_layout);

        tabLayout.setCustomTabView(R.layout.eightcharacters_bazi_tab_indicator, R.id.tv_tab_title);

        int color = this.getResources().getColor(R.color.lingji_login_button2);
        tabLayout.setSelectedIndicatorColors(color);
        tabLayout.setDistributeEvenly(true);

        viewPager.setAdapter(pagerAdapter);

        Resources resources = getResources();
        // The order here fixes the list indexes used by getTips and getContents: 0 hunyin, 1
        // shiyue, 2 caiyun, 3 jiankang, 4 dashi.
        tipsList.add(resources.getStringArray(R.array.ziwei_pay_tips_hunyin));
        tipsList.add(resources.getStringArray(R.array.ziwei_pay_tips_shiyue));
        tipsList.add(resources.getStringArray(R.array.ziwei_pay_tips_caiyun));
        tipsList.add(resources.getStringArray(R.array.ziwei_pay_tips_jiankang));
        tipsList.add(resources.getStringArray(R.array.ziwei_pay_tip_dashi));

        contentList.add(resources.getStringArray(R.array.ziwei_pay_content_hunyin));
        contentList.add(resources.getStringArray(R.array.ziwei_pay_content_shiyue));
        contentList.add(resources.getStringArray(R.array.ziwei_pay_content_caiyun));
        contentList.add(resources.getStringArray(R.array.ziwei_pay_content_jiankang));
        contentList.add(resources.getStringArray(R.array.ziwei_pay_content_dashi));

        // Tab i takes the palace position at positions[indexOfPosition(i)]. Position 12 adds the
        // DaShi page unless the cache holds key 12, and 13 adds no page here.
        int[] positions = this.getResources().getIntArray(R.array.ziwei_plug_mingpan_menu_gong_position);
        for (int i = 0; i < positions.length; ++i) {
            int position1 = positions[indexOfPosition(i)];
            if (position1 != 12 && position1 != 13) {
                Bundle arg = MingPanAnalysisFragment.newArguments(personId, position1, "");
                // The tag uses the loop index i, so tags follow loop order even when an entry adds
                // no page.
                pagerAdapter.addPage(MingPanAnalysisFragment.class, arg, switcherTag(viewPager.getId(), (long) i));
            } else if (12 == position1 && null == fragmentCache.get("12")) {
                Bundle arg1 = AnalysisDaShiFragment.newArguments(personId, "");
                pagerAdapter.addPage(AnalysisDaShiFragment.class, arg1, switcherTag(viewPager.getId(), (long) i));
            }
        }

        // Tabs are bound after all pages are added, so they reflect the full page list.
        tabLayout.setViewPager(viewPager);

        GuideFragment.show(this, getSupportFragmentManager(), GuideFragment.ITEMS_THREE, GuideFragment.isSkippable());

        // Marks the screen as looked at; the use count grows only while rating is closed.
        RatingPrefs.markLooked(this);
        if (RatingPrefs.isRatingClosed(this)) {
            RatingPrefs.incrementUseCount(this);
        }

        MobclickAgent.onEvent(this, AnalyticsEventKeys.highincomeZiweiAnalyse, AnalyticsEventKeys.labelMa);

        // The start position becomes a tab index the same way, so a start position of 7 opens tab
        // 4.
        int target = indexOfPosition(position);
        viewPager.setCurrentItem(target);
        boolean newyear = bundle.getBoolean("ziwei_newyear_type", false);
        // New-year launches open the pay dialog at once, except for the example person.
        if (newyear && !personInfo.example) {
            showMultipayDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the pay manager, cancels the latest task, stops the worker thread and clears the
        // static cache. After shutdown, the executor cannot take further tasks.
        LiunianPayManager.reset();
        if (pendingTask != null) {
            pendingTask.cancel(true);
        }
        executor.shutdown();

        fragmentCache.clear();
    }
}
