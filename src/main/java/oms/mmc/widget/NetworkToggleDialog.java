/*
 * Prompts the user to turn on Wi-Fi or mobile data and closes itself once a network is being
 * enabled. onCreate inflates the layout and wires the Wi-Fi, mobile-data and close views to click
 * listeners that share this dialog's icons, animations and handler. Success paths post message 1
 * to NetworkToggleHandler, which shows a toast and dismisses after a delay. When mobile data
 * cannot be switched on directly, the settings screen is opened and pendingCheck makes
 * onWindowFocusChanged read the mobile connection state on return.
 */
package oms.mmc.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.R;

/**
 * 用来与网络通信连接的dialog提示框
 *
 */
public final class NetworkToggleDialog extends Dialog {
    private ImageView wifiAnimView;
    private ImageView gprsAnimView;
    ImageView wifiIcon, gprsIcon;
    AnimationDrawable wifiAnim, gprsAnim;
    // 挂载的activity
    Activity activity;
    /**
     * A Handler built without a looper argument binds to the current thread's looper, so the
     * dialog must be constructed on a looper thread such as the main thread.
     */
    Handler handler = new NetworkToggleHandler(this);
    // 打开系统设置后，重新获得焦点时是否需要检查网络
    boolean pendingCheck = false;

    /**
     * 构造方法
     *
     * @param activity activity挂载的activity
     * @param theme    dialog的主题
     */
    public NetworkToggleDialog(Activity activity, int theme) {
        super(activity, theme);
        this.activity = activity;
        // 统计无网络提示框弹出的次数
        MobclickAgent.onEvent(activity, "no_ internet_pop-up_number");
    }

    /**
     * 通过反射打开移动数据，失败时提示手动打开并跳转到系统设置
     */
    static void enableMobileData(NetworkToggleDialog dialog, Context context) {
        // Invokes setMobileDataEnabled(true) on the connectivity service by reflection; any
        // exception from the lookup or the call takes the catch path. It uses gprsIcon and
        // gprsAnim, so onCreate must have run first.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            cm.getClass().getDeclaredMethod("setMobileDataEnabled", boolean.class).invoke(cm, true);
            // On success the dialog is dismissed 6000 ms later through handler message 1, without
            // checking that a connection came up.
            dialog.handler.sendEmptyMessageDelayed(1, 6000);
            dialog.gprsIcon.setImageDrawable(dialog.activity.getResources().getDrawable(R.drawable.oms_mmc_network_toggle_pre));
            dialog.gprsAnim.start();
        } catch (Exception e) {
            Toast.makeText(context, R.string.oms_mmc_netword_hand_open_text, Toast.LENGTH_SHORT).show();
            context.startActivity(new Intent("android.settings.SETTINGS"));
            // Makes the next regained window focus, after the settings screen closes, check the
            // mobile connection.
            dialog.pendingCheck = true;
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Dialog width is 80% of the screen width, e.g. 1080 px gives 864 px; the height wraps the
        // content.
        int width = (int) (dm.widthPixels * 0.8);
        int height = dm.heightPixels;
        LinearLayout.LayoutParams layoutP = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.oms_mmc_network_dialog, null);
        wifiIcon = (ImageView) view.findViewById(R.id.oms_mmc_toggle_wifi);
        wifiAnimView = (ImageView) view.findViewById(R.id.iv_network_wifi_anim);
        gprsIcon = (ImageView) view.findViewById(R.id.oms_mmc_toggle_gprs);
        gprsAnimView = (ImageView) view.findViewById(R.id.iv_network_gprs_anim);
        // Both animations are taken from their image views and stopped, so each stays idle until a
        // toggle click starts it.
        wifiAnim = (AnimationDrawable) wifiAnimView.getDrawable();
        wifiAnim.stop();
        gprsAnim = (AnimationDrawable) gprsAnimView.getDrawable();
        gprsAnim.stop();
        wifiIcon.setOnClickListener(new WifiToggleClickListener(this));
        gprsIcon.setOnClickListener(new NetworkSwitchClickListener(this));

        TextView closeView = (TextView) view.findViewById(R.id.tvclose);
        closeView.setOnClickListener(new CloseNetworkClickListener(this));
        setContentView(view, layoutP);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && pendingCheck) {
            boolean hasConnectedNetwork = false;
            ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo can return null on devices without mobile data, which counts as
            // not connected.
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            hasConnectedNetwork = mobileInfo != null
                    && mobileInfo.getState() == NetworkInfo.State.CONNECTED;
            // When connected, the toggle shows its pressed state, the animation view shows a fixed
            // image, and the dialog closes 1500 ms later.
            if (hasConnectedNetwork) {
                gprsIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.oms_mmc_network_toggle_pre));
                gprsAnimView.setImageDrawable(activity.getResources().getDrawable(R.drawable.oms_mmc_network_gprs_icon6));
                handler.sendEmptyMessageDelayed(1, 1500);
            } else {
                gprsIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.oms_mmc_network_toggle));
                gprsAnimView.setImageDrawable(activity.getResources().getDrawable(R.drawable.oms_mmc_network_gprs_anim));
                // gprsAnim is reassigned to the freshly set animation drawable, so a later start()
                // drives the one now on screen rather than the replaced one.
                gprsAnim = (AnimationDrawable) gprsAnimView.getDrawable();
                gprsAnim.stop();
            }
        }
    }

}
