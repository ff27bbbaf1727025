/*
 * Confirm handler of the prize-tips dialog. It stores the award id in the manager's prizeId, so
 * that the payment result can later request the exchange. It then starts payment through
 * ChartLauncher with both ids and dismisses the dialog.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import android.app.Activity;
import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.liuyue.ChartLauncher;
import oms.mmc.widget.MMCAlertDialog;

final class PayConfirmClickListener implements View.OnClickListener {
	final LiunianPayManager owner;
	final String prizeId;
	final Activity activity;
	final String serviceid;
	final String shopName;
	final String shopContent;
	final float price;
	final PersonInfo payInfo;
	final String payId;
	final MMCAlertDialog dialog;

	/**
	 * The awardId argument is stored as prizeId and the prizeId argument as payId; launchChart
	 * receives them in that order.
	 */
	PayConfirmClickListener(LiunianPayManager sp, String awardId, Activity tempActivity, String serviceid, String shopName, String shopContent, float price, PersonInfo pi, String prizeId, MMCAlertDialog dialog) {
		this.owner = sp;
		this.prizeId = awardId;
		this.activity = tempActivity;
		this.serviceid = serviceid;
		this.shopName = shopName;
		this.shopContent = shopContent;
		this.price = price;
		this.payInfo = pi;
		this.payId = prizeId;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		owner.prizeId = prizeId;
		ChartLauncher.launchChart(activity, serviceid, shopName, shopContent, price, payInfo, prizeId, payId);
		dialog.dismiss();
	}
}
