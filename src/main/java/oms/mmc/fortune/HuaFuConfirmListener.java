/*
 * Confirm click for a dialog: it closes the dialog, asks FuOrderManager to delete the orders of
 * the activity's current ling fu, and plays an animation on the activity's LingFuLayout. The
 * delete result arrives later in HuaFuDeleteCallback, while the animation starts at once without
 * waiting for it. Touch on the layout is turned off before anything moves, and ShowFlagListener is
 * attached to the animator set.
 */
package oms.mmc.fortune;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nineoldandroids.animation.AnimatorSet;

import oms.mmc.fu.module.order.FuOrderManager;
import oms.mmc.fu.view.FireAnimRunnable;
import oms.mmc.fu.view.LingFuAnimator;
import oms.mmc.fu.view.LingFuLayout;
import oms.mmc.fu.view.ShowFlagListener;
import oms.mmc.lingji.plug.R;

final class HuaFuConfirmListener implements View.OnClickListener {
    final FyLingFuActivity activity;
    final Dialog dialog;

    HuaFuConfirmListener(FyLingFuActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        FuOrderManager.deleteFuOrders(activity, activity.lingFu, activity.lingFu.fuId, new HuaFuDeleteCallback(this));

        LingFuLayout layout = activity.layout;
        // Blocks touches while the sequence plays; nothing in this method turns touch back on.
        layout.touchEnabled = false;
        ImageView shejia = new ImageView(layout.context);
        shejia.setImageResource(R.drawable.fy_taisui_baopen_fire);
        // Sizes are in pixels, as FrameLayout.LayoutParams takes them: 400 by 400, centred at the
        // bottom, 100 above the edge.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(400, 400);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.bottomMargin = 100;
        layout.addView(shejia, params);
        // FireAnimRunnable runs 200 ms after the image is added.
        shejia.postDelayed(new FireAnimRunnable(layout, shejia), 200);

        LingFuAnimator controller = layout.controller;
        LingFuLayout.highlightImageOf(controller.layout).setBackgroundResource(R.drawable.fy_lingfu_spell_jia);

        // Value arrays are keyframes spread evenly over the duration: at 5000 ms the highlight
        // reaches alpha 1 at 2500 ms and is back to 0 at 5000 ms, while its scale doubles.
        com.nineoldandroids.animation.ObjectAnimator highlightAlpha =
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(LingFuLayout.highlightImageOf(controller.layout), "alpha", new float[]{0, 1, 0});
        com.nineoldandroids.animation.ObjectAnimator highlightScaleX =
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(LingFuLayout.highlightImageOf(controller.layout), "scaleX", new float[]{1, 2});
        com.nineoldandroids.animation.ObjectAnimator highlightScaleY =
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(LingFuLayout.highlightImageOf(controller.layout), "scaleY", new float[]{1, 2});

        com.nineoldandroids.animation.ObjectAnimator thumbAlphaIn =
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(LingFuLayout.thumbImageOf(controller.layout), "alpha", new float[]{0, 1, 1});
        // The thumb grows to four times its size at the midpoint and settles at three times.
        com.nineoldandroids.animation.ObjectAnimator thumbScaleX =
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(LingFuLayout.thumbImageOf(controller.layout), "scaleX", new float[]{1, 4, 3});
        com.nineoldandroids.animation.ObjectAnimator thumbScaleY =
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(LingFuLayout.thumbImageOf(controller.layout), "scaleY", new float[]{1, 4, 3});
        com.nineoldandroids.animation.ObjectAnimator thumbAlphaOut =
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(LingFuLayout.thumbImageOf(controller.layout), "alpha", new float[]{1, 0, 0});

        com.nineoldandroids.animation.ObjectAnimator previewAlpha =
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(LingFuLayout.previewImageOf(controller.layout), "alpha", new float[]{0, 1, 1});
        // The centre grows to 1.2 and fades out, while the preview fades in over the first half
        // and then stays visible.
        com.nineoldandroids.animation.ObjectAnimator centreScaleX =
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(LingFuLayout.centreOf(controller.layout), "scaleX", new float[]{1, 1.2f});
        com.nineoldandroids.animation.ObjectAnimator centreScaleY =
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(LingFuLayout.centreOf(controller.layout), "scaleY", new float[]{1, 1.2f});
        com.nineoldandroids.animation.ObjectAnimator centreAlpha =
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(LingFuLayout.centreOf(controller.layout), "alpha", new float[]{1, 0});

        AnimatorSet animation = new AnimatorSet();
        animation.playTogether(previewAlpha, centreScaleX, centreScaleY, centreAlpha,
                highlightAlpha, highlightScaleX, highlightScaleY,
                thumbAlphaIn, thumbScaleX, thumbScaleY, thumbAlphaOut);
        // The set's duration applies to every child, so all eleven animators run over the same
        // 5000 ms.
        animation.setDuration(5000);
        animation.start();
        animation.addListener(new ShowFlagListener(layout));
        animation.start();
    }
}
