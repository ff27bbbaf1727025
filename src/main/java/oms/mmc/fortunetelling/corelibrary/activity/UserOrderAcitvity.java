/*
 * Order records screen: two tabs show unpaid and paid order fragments, and an overflow menu offers
 * sync and recover. Recover is rate-limited by the "isrecover" and "recover_time" preferences.
 * When allowed, it sets the recovering flag and runs an OrderSyncTask on a new thread unless the
 * shared OrderSyncManager is already syncing. A receiver for the "lingji_order_fail" and
 * "lingji_order_suceess" broadcasts is registered in onCreate and must be unregistered in
 * onDestroy. resetRecovering clears the flag again.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.tablayout.SlidingTabLayout;
import com.velviria.core.log.Logger;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.util.DeviceUtils;
import oms.mmc.fortunetelling.baselibrary.adapter.TabPagerAdapter;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.OrderSyncManager;
import oms.mmc.fortunetelling.corelibrary.core.OrderSyncTask;
import oms.mmc.fortunetelling.corelibrary.fragment.order.OrderPayFragment;
import oms.mmc.fortunetelling.corelibrary.fragment.order.OrdernoPayFragment;
import oms.mmc.widget.MMCAlertDialog;

/**
 * 订单记录.
 */
public class UserOrderAcitvity extends FragmentHostActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;

    protected ApiRequests userService;
    protected MMCAlertDialog loginTipsDialog;
    PopupWindow popupWindow;
    SharedPreferences preferences;
    boolean recovering = false;

    /**
     * Follows the tag pattern FragmentPagerAdapter uses, so a view id of 100 and index 1 give
     * "android:switcher:100:1".
     */
    private static String fragmentTag(int viewId, long index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    // 在右上角按钮下弹出同步/恢复菜单
    static void showMenu(UserOrderAcitvity acitvity) {
        // Both menu buttons use the activity as their listener, so onClick below handles both.
        View view = LayoutInflater.from(acitvity).inflate(R.layout.lingji_user_order_menu, null);
        ((Button) view.findViewById(R.id.lingji_order_sync)).setOnClickListener(acitvity);
        ((Button) view.findViewById(R.id.lingji_order_recover)).setOnClickListener(acitvity);
        // -2 is WRAP_CONTENT for both sizes, and the popup is focusable.
        acitvity.popupWindow = new PopupWindow(view, -2, -2, true);
        acitvity.popupWindow.setOutsideTouchable(true);
        // A non-null background is what lets touches outside the popup dismiss it.
        acitvity.popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Drops down under the top bar's right button, shifted 100 pixels left.
        acitvity.popupWindow.showAsDropDown(acitvity.pageLayout.topBar.getRightButton(), -100, 0);
    }

    /**
     * Only clears the flag; the return value is always false.
     */
    static boolean resetRecovering(UserOrderAcitvity acitvity) {
        acitvity.recovering = false;
        return false;
    }

    private void showRecoveringToast() {
        Toast.makeText(BaseLingJiApplication.getContext(), R.string.lingji_oreder_recover_ing, Toast.LENGTH_SHORT).show();
    }

    /**
     * 去同步.
     */
    private void startRecover() {
        // The flag is set even when a sync is already running, in which case no second thread is
        // started.
        recovering = true;
        OrderSyncManager manager = OrderSyncManager.getInstance(BaseLingJiApplication.getContext());
        if (!manager.syncing) {
            Thread thread = new Thread(new OrderSyncTask(manager));
            thread.start();
        }
    }

    @Override
    protected final void onRightButtonReady(Button rightButton) {
        super.onRightButtonReady(rightButton);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setBackgroundResource(R.drawable.lingji_over_flow);
        // Tapping the overflow button is handled by UserOrderClickListener.
        rightButton.setOnClickListener(new UserOrderClickListener(this));
    }

    @Override
    protected final void onTitleReady(TextView titleView) {
        super.onTitleReady(titleView);
        titleView.setText(R.string.lingji_drawer_list_my_order);
    }

    /**
     * The dialog cannot be dismissed by touching outside it. OK goes to UserOrderSyncClickListener
     * and cancel goes to UserOrderClearClickListener.
     */
    protected final void showLoginTipsDialog() {
        loginTipsDialog = new MMCAlertDialog(this);
        loginTipsDialog.setContentView(R.layout.lingji_login_tipsdialog_layout);
        loginTipsDialog.setCanceledOnTouchOutside(false);
        Button okButton = (Button) loginTipsDialog.findViewById(R.id.lingji_dialog_ok);
        Button cancelButton = (Button) loginTipsDialog.findViewById(R.id.lingji_dialog_cancel);

        okButton.setOnClickListener(new UserOrderSyncClickListener(this));
        cancelButton.setOnClickListener(new UserOrderClearClickListener(this));
        loginTipsDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingji_common_tab_view_pager_layout);
        // The shadow view may not be present in this layout; a failure is only logged.
        try {
            this.findViewById(R.id.oms_mmc_top_shadowview).setVisibility(View.GONE);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("lingji_order_fail");
        intentFilter.addAction("lingji_order_suceess");
        // recoverReceiver is a field initializer, so it already exists here. It must be
        // unregistered in onDestroy.
        registerReceiver(recoverReceiver, intentFilter);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        userService = ApiRequestsHolder.getInstance();

        viewPager = (ViewPager) findViewById(R.id.lingji_tab_common_viewpager);
        tabLayout = (SlidingTabLayout) findViewById(R.id.lingji_common_tablayout);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        // Tab index 0 is unpaid and 1 is paid. The title array must list them in the same order.
        adapter.addTab(fragmentTag(viewPager.getId(), 0), OrdernoPayFragment.class, null);
        adapter.addTab(fragmentTag(viewPager.getId(), 1), OrderPayFragment.class, null);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, getResources().getStringArray(R.array.lingji_userorder_title));
        // The offscreen limit equals the tab count, so every order fragment stays alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(adapter.fragments.size());
    }

    BroadcastReceiver recoverReceiver = new UserOrderStatusReceiver(this);

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lingji_order_sync) {
            // Sync requests device info for this device id, with UserOrderCountCallback handling
            // the reply. The popup is dismissed without waiting for it.
            ApiRequests.requestDeviceInfo(DeviceUtils.getDeviceId(this), new UserOrderCountCallback(this));

            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } else if (view.getId() == R.id.lingji_order_recover) {
            MobclickAgent.onEvent(this, AnalyticsEventKeys.meOrderResume);
            // The rules below: with no stored recover_time (-1), recovery starts at once. If
            // isrecover is true, 6 hours (21,600,000 ms) must have passed. Otherwise only 2
            // minutes (120,000 ms) must have passed.
            boolean recover = preferences.getBoolean("isrecover", false);
            long structTime = System.currentTimeMillis();
            long orderTime = preferences.getLong("recover_time", -1);

            if (orderTime == -1) {
                showRecoveringToast();
                startRecover();
            } else if (recover) {
                long sixHour = 6 * 60 * 60 * 1000;
                if (structTime - orderTime > sixHour) {
                    showRecoveringToast();
                    startRecover();
                } else {
                    Toast.makeText(BaseLingJiApplication.getContext(), R.string.lingji_order_recover_sixhour, Toast.LENGTH_SHORT).show();
                }
            } else {
                long delay = 2 * 60 * 1000;
                // For example, 90,000 ms after the last recover with isrecover false, 90,000 is
                // not above 120,000, so only the timeout toast is shown.
                if (structTime - orderTime > delay) {
                    showRecoveringToast();
                    startRecover();
                } else {
                    Toast.makeText(BaseLingJiApplication.getContext(), R.string.lingji_order_recover_timeout, Toast.LENGTH_SHORT).show();
                }
            }
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate.
        unregisterReceiver(recoverReceiver);
    }
}
