/*
 * Dialog that offers payment choices, each a clickable row that runs a listener supplied by the
 * caller, plus a wait row. Callers must set the public listeners and hide flags before the dialog
 * is first created, because onCreate reads them once to wire up and hide rows. Later changes have
 * no effect on a dialog that has already been created.
 */
package oms.mmc.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import oms.mmc.R;

public final class PaymentDialog extends Dialog
{
    private Context context;
    public View.OnClickListener alipayListener;
    public View.OnClickListener wxpayListener;
    private View.OnClickListener mmpayListener;
    public View.OnClickListener unionpayListener;
    public View.OnClickListener waitListener;
    private LinearLayout alipayLayout;
    private LinearLayout wxpayLayout;
    private LinearLayout mmpayLayout;
    private LinearLayout unionpayLayout;
    public boolean hideWxpay;
    public boolean hideUnionpay;
    public boolean hideMmpay;
    public boolean hideAlipay;

    public PaymentDialog(Context paramContext, int paramInt)
  {
    super(paramContext, paramInt);
    this.context = paramContext;
  }
  
  @Override
  protected final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // The context must be an Activity, since it is cast here to reach the window manager.
    WindowManager windowManager = ((Activity)this.context).getWindowManager();
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(localDisplayMetrics);
    // Content width is 80% of the screen width, so 1080 px gives 864; the height wraps the
    // content.
    int i = (int)(0.8D * localDisplayMetrics.widthPixels);
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(i, -2);
    View localView = LayoutInflater.from(this.context).inflate(R.layout.oms_mmc_inland_dialog, null);
    this.alipayLayout = ((LinearLayout)localView.findViewById(R.id.oms_mmc_alipay_layout));
    this.wxpayLayout = ((LinearLayout)localView.findViewById(R.id.oms_mmc_wxpay_layout));
    this.mmpayLayout = ((LinearLayout)localView.findViewById(R.id.oms_mmc_mmpay_layout));
    this.unionpayLayout = ((LinearLayout)localView.findViewById(R.id.oms_mmc_unionpay_layout));
    this.alipayLayout.setOnClickListener(this.alipayListener);
    this.wxpayLayout.setOnClickListener(this.wxpayListener);
    this.mmpayLayout.setOnClickListener(this.mmpayListener);
    this.unionpayLayout.setOnClickListener(this.unionpayListener);
    if(this.hideMmpay) {
        this.mmpayLayout.setVisibility(View.GONE);
    }
    if(this.hideAlipay) {
        this.alipayLayout.setVisibility(View.GONE);
    }
    if(this.hideWxpay) {
        this.wxpayLayout.setVisibility(View.GONE);
    }
    // Unlike the other rows, the union-pay row is also hidden when no listener was supplied for
    // it.
    if(this.hideUnionpay || unionpayListener == null) {
        this.unionpayLayout.setVisibility(View.GONE);
    }     
    LinearLayout localRelativeLayout = (LinearLayout)localView.findViewById(R.id.oms_mmc_wait_layout);
    localRelativeLayout.setOnClickListener(this.waitListener);
    // Sets the content with explicit layout params so that the computed width applies.
    setContentView(localView, localLayoutParams);
  }
}
