/*
 * Starts the lamp module's screens with Intents whose extras the target activities read. The wish
 * page and both pay-page methods put the lamp or order id under one shared key,
 * intent_mingdeng_orderid_or_lamp_id, and the pay-page methods add two boolean flags.
 * openMainActivity instead returns to MainActivity with a slide animation.
 */
package oms.mmc.fortunetelling.qifumingdeng.lamp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;

import oms.mmc.fortunetelling.pray.qifutai.MainActivity;
import oms.mmc.fortunetelling.qifumingdeng.module.activity.PayPageActivity;
import oms.mmc.fortunetelling.qifumingdeng.module.activity.WishActivity;
import oms.mmc.lingji.plug.R;

/**
 * 灯页面跳转工具类。
 */
public final class LampNavigator {

    /** 跳转到许愿页面 */
    public static void openWishActivity(Activity activity, String lampId) {
        // Only the id extra is sent; the wish page receives no flags.
        Intent intent = new Intent(activity, WishActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("intent_mingdeng_orderid_or_lamp_id", lampId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /** 跳转到支付页面（不要求返回结果） */
    public static void openPayPage(Activity activity, String lampId, boolean isGotoWish, boolean isLampId) {
        Intent intent = new Intent(activity, PayPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("intent_mingdeng_orderid_or_lamp_id", lampId);
        // isGotoWish and isLampId are passed on unchanged under their own keys;
        // openPayPageForResult instead always sends both as false.
        bundle.putBoolean("intent_is_goto_wish", isGotoWish);
        bundle.putBoolean("intent_pay_is_lamp_id", isLampId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /** 跳转到支付页面，并等待返回结果 */
    public static void openPayPageForResult(Activity activity, int requestCode, String lampId) {
        Intent intent = new Intent(activity, PayPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("intent_mingdeng_orderid_or_lamp_id", lampId);
        bundle.putBoolean("intent_is_goto_wish", false);
        bundle.putBoolean("intent_pay_is_lamp_id", false);
        intent.putExtras(bundle);
        // The result comes back in the calling activity's onActivityResult under requestCode, so
        // the caller must pick a code it does not use for another request.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 返回主界面（清除其上的页面）。
     * <p>
     * 使用 lingji_slide_bottom_up/down 切换动画。
     * </p>
     *
     * @param activity 当前 Activity
     */
    public static void openMainActivity(Activity activity) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(activity,
                R.anim.lingji_slide_bottom_up, R.anim.lingji_slide_bottom_down);
        Intent intent = new Intent(activity, MainActivity.class);
        // With CLEAR_TOP, if a MainActivity already exists in the task, the activities above it
        // are removed instead of a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The options bundle is applied through ActivityCompat, so the slide animation is used
        // where the platform supports activity options and ignored otherwise.
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }
}
