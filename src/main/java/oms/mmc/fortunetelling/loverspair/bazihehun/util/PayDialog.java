/*
 * Shows the purchase prompt as a translucent dialog sized to a share of the screen. The buy button
 * is wired to the caller's listener, and the price message is picked by the "version" string
 * resource.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import oms.mmc.lingji.plug.R;

public final class PayDialog extends Dialog {
    private View.OnClickListener clickListener;
    final BaziHehunManager manager;
    private int layoutId;

    private TextView priceText;

    private PayDialog(BaziHehunManager baziHehunManager, Context context, int layoutId,
                      View.OnClickListener clickListener) {
        // The context is cast to Activity for its WindowManager, so any other kind of context
        // throws ClassCastException.
        super(context, R.style.OMSMMCTRANSLUCENTDialog);
        this.manager = baziHehunManager;

        this.layoutId = layoutId;
        this.clickListener = clickListener;

        WindowManager windowmanager = ((Activity) context).getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowmanager.getDefaultDisplay().getMetrics(displayMetrics);
        // The dialog takes 80% of the screen width and 90% of its height, e.g. 864 by 1728 pixels
        // on a 1080 by 1920 display.
        int width = (int) (displayMetrics.widthPixels * 0.8);
        int height = (int) (displayMetrics.heightPixels * 0.9);
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(width, height);
        setContentView(LayoutInflater.from(context).inflate(this.layoutId, null), layoutparams);
        // The listener is attached during construction, so it must exist before the dialog is
        // built.
        findViewById(R.id.pay_buy_btn).setOnClickListener(this.clickListener);
        findViewById(R.id.pay_dialog_price_text);
        priceText = (TextView) findViewById(R.id.pay_dialog_price_text);
        // "cn" selects bazihehun_pay_msg; any other value selects bazihehun_pay_msg_gm.
        if (getContext().getString(R.string.version).equals("cn")) {
            priceText.setText(R.string.bazihehun_pay_msg);
        } else {
            priceText.setText(R.string.bazihehun_pay_msg_gm);
        }
    }

    /**
     * Uses the default pay dialog layout.
     */
    public PayDialog(BaziHehunManager Manager, Context context, View.OnClickListener onClickListener) {
        this(Manager, context, R.layout.bazihehun_pay_dialog_layout, onClickListener);
    }

}
