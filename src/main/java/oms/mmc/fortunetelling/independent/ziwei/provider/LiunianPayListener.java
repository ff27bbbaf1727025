/*
 * Turns the items the user confirmed in the multi-item pay dialog into one purchase. Each item's
 * integer tag is ORed into a key mask, the names are joined with '、' and the current prices are
 * summed. ZiweiKeyLookup then maps the mask to a service id and a label. If the manager holds a
 * prize whose Android product id equals that service id, the prize-tips dialog is shown first.
 * Otherwise the manager's prizeId is cleared and ChartLauncher starts payment directly.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import android.app.Activity;

import java.util.List;

import oms.mmc.util.ChannelUtils;
import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.independent.ziwei.liuyue.ChartLauncher;
import oms.mmc.fortunetelling.independent.ziwei.liuyue.ZiweiKeyLookup;
import oms.mmc.fortunetelling.independent.ziwei.view.PayItem;
import oms.mmc.fortunetelling.independent.ziwei.view.PayItemsListener;
import oms.mmc.lingji.plug.R;

final class LiunianPayListener implements PayItemsListener {
	final LiunianPayManager owner;
	final PersonInfo payInfo;
	final Activity activity;

	LiunianPayListener(LiunianPayManager sp, PersonInfo pi, Activity tempActivity) {
		this.owner = sp;
		this.payInfo = pi;
		this.activity = tempActivity;
	}

	@Override
	public final void onItemsConfirmed(List<PayItem> items) {
		// An empty confirmation does nothing: no dialog is shown and no payment is launched.
		if (!items.isEmpty()) {
			String keyNames = "";
			float price = 0;
			int keyMask = 0;
			for (PayItem item : items) {
				// Each tag must be an Integer bit, because any other type throws
				// ClassCastException on the cast. For example, tags 1 and 4 give mask 5.
				keyMask |= (Integer) item.tag;
				keyNames += (keyNames.equals("") ? "" : "、") + item.name;
				// The price charged is the sum of the selected items' prices as the dialog shows them
				// (the yearly items carry no bonus amount, which left the charge at 0).
				price += item.currentPrice;
			}
			String productName = payInfo.name + " " + keyNames;

			String shopContent = "购买查看" + owner.context.getString(R.string.ziwei_plug_pay_liunian_shop, keyNames);
			String shopName = ChannelUtils.buildShopName(activity, "星辰命盘", owner.context.getString(R.string.ziwei_plug_pay_liunian_shopName, payInfo.name, keyNames));

			String serviceid = ZiweiKeyLookup.getCategoryKey(keyMask);
			String prizeId = ZiweiKeyLookup.getCategoryLabel(keyMask);

			if (owner.prizeTrans != null){
				DebugConfig.log(owner.prizeTrans.toString());
				new StringBuilder("prizeTrans:").append(owner.prizeTrans.toString()).append(";");
			}

			new StringBuilder("pay[serviceid:").append(serviceid).append(",shopName:")
					.append(shopName).append(",shopContent:").append(shopContent)
					.append(",price：").append(price).append(";");
			// Only an exact match between the service id and the prize's product id takes the
			// prize path.
			if (owner.prizeTrans != null && serviceid.equals(owner.prizeTrans.getProductid_android())) {
				LiunianPayManager.showPrizeTipsDialog(owner, activity, productName, owner.prizeTrans.getPrizeid(), serviceid, shopName, shopContent, price, payInfo, prizeId);
			} else {
				// With prizeId cleared, a later successful payment result does not request a prize
				// exchange.
				owner.prizeId = null;
				ChartLauncher.launchChart(activity, serviceid, shopName, shopContent, price, payInfo, prizeId);
			}
		}
	}
}
