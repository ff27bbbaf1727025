/*
 * Purchase dialog offering either one item or a bundle of all items. The constructor first reads
 * online config values that may override the shared price fields in LingJiPayHelper, choosing the
 * domestic or overseas set by helper.isChinese. It then fixes the item title and the three prices
 * shown. onCreate binds the views and preselects the bundle; clicks on the panels or checkboxes
 * switch the selection and the button label. The pay button starts payment through LingJiPayHelper
 * for whichever option is checked, then closes the dialog.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fortunetelling.baselibrary.pay.ProductCodes;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.ChannelUtils;

public final class PayDialog extends Dialog implements View.OnClickListener {
	/**
	 * Supplies the locale flag, the per-item price table and the context used to build shop names.
	 */
	final PayHelper helper;
	private String itemTitle;
	private float itemMoney;
	/**
	 * allMoney is shown with strike-through beside allMoney2; allMoney2 is the bundle price
	 * actually charged and shown on the button.
	 */
	private float allMoney, allMoney2;
	/**
	 * Position of the chosen item in the price table and in the zhouyiIds and sectionIdsC arrays.
	 */
	private int itemIndex;
	private CheckBox allCheckBox;
	private CheckBox itemCheckBox;
	private Button payButton;
	private Activity activity;

	public PayDialog(PayHelper helper, final Activity activity, int index) {
		super(activity, R.style.OMSMMCTRANSLUCENTDialog);
		this.helper = helper;
		this.activity = activity;
		itemIndex = index;
		Resources res = activity.getResources();
		if (helper.isChinese) {
			String lowprice = OnlineConfigAgent.getInstance().getConfigParams(activity, "");
			String allprice = OnlineConfigAgent.getInstance().getConfigParams(activity,
					"lingji_zhouyi_all_price_cn");
			String yearprice = OnlineConfigAgent.getInstance().getConfigParams(activity,
					"lingji_zhouyi_all_discount_price_cn");

			// A non-empty value is split on commas and written in order. For example, "3,5,8"
			// overwrites lowScores[0] to [2] and leaves later entries unchanged.
			if (!lowprice.equals("")) {
				String[] price = lowprice.split(",");
				for (int i = 0; i < price.length; i++) {
					// These are static fields, so overridden prices also reach later dialogs and
					// every getPrices caller.
					LingJiPayHelper.lowScores[i] = Integer.valueOf(price[i]);
				}
			}
			if (!allprice.equals("")) {
				LingJiPayHelper.zhouyiPrice = Integer.valueOf(allprice);
			}
			if (!yearprice.equals("")) {
				LingJiPayHelper.liunianPrice = Integer.valueOf(yearprice);
			}
		} else {
			String highprice = OnlineConfigAgent.getInstance().getConfigParams(activity, "");
			String allprice = OnlineConfigAgent.getInstance().getConfigParams(activity,
					"lingji_zhouyi_all_price_gm");
			String yearprice = OnlineConfigAgent.getInstance().getConfigParams(activity,
					"lingji_zhouyi_all_discount_price_gm");

			// The overseas branch mirrors the domestic one, but fills highScores and stores bundle
			// prices in hehunPrice and yuncheng2014Price.
			if (!highprice.equals("")) {
				String[] price = highprice.split(",");
				for (int i = 0; i < price.length; i++) {
					LingJiPayHelper.highScores[i] = Integer.valueOf(price[i]);
				}
			}
			if (!allprice.equals("")) {
				LingJiPayHelper.hehunPrice = Integer.valueOf(allprice);
			}
			if (!yearprice.equals("")) {
				LingJiPayHelper.yuncheng2014Price = Integer.valueOf(yearprice);
			}
		}

		// payIndexes is the identity table, so index 3 picks title row 3 of zyyc_titiles and price
		// getPrices()[3].
		int i = PayHelper.payIndexes[itemIndex];
		itemTitle = res.getStringArray(R.array.zyyc_titiles)[i];
		itemMoney = helper.getPrices()[itemIndex];
		// Bundle prices are read after the overrides above, so they carry any online values.
		if (helper.isChinese) {
			this.allMoney = LingJiPayHelper.zhouyiPrice;
			this.allMoney2 = LingJiPayHelper.liunianPrice;
		} else {
			this.allMoney = LingJiPayHelper.hehunPrice;
			this.allMoney2 = LingJiPayHelper.yuncheng2014Price;
		}

		StringBuilder log = new StringBuilder();
		log.append("Merrin").append(" mTitle:").append(this.itemTitle)
				.append(" ,mMoney:").append(this.itemMoney);
		log.append(" ,allMoney:").append(this.allMoney).append(" ,allMoney2:").append(this.allMoney2);
	}

	/**
	 * Needs the views bound in onCreate, so it is reached only from there and from clicks. It
	 * checks the bundle box and labels the button with allMoney2 in the domestic build, or with a
	 * fixed label otherwise.
	 */
	private void updateSelection() {
		allCheckBox.setChecked(true);
		itemCheckBox.setChecked(false);

		if (helper.isChinese) {
			payButton.setText(getContext().getString(
					R.string.zyyc_pay_button_money_format, allMoney2));
		} else {
			payButton.setText(getContext().getString(
					R.string.zyyc_pay_button_money_gm));
		}
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		if (id == R.id.pay_button) {// touch pay button
			String shopName;
			float money;
			String skuId;
			String sectionId;

			// The bundle uses the last entry of zhouyiIds and sectionIdsC. A single item uses
			// itemIndex into the same arrays, which share their item positions with the price
			// table.
			if (allCheckBox.isChecked()) {
				shopName = ChannelUtils.buildShopName(helper.context, "周易摇卦预测大师", "");
				money = this.allMoney2;
				skuId = LingJiPayHelper.zhouyiIds[LingJiPayHelper
						.zhouyiIds.length - 1];
				sectionId = ProductCodes.sectionIdsC[ProductCodes.sectionIdsC.length - 1];
			} else {
				shopName = ChannelUtils.buildShopName(helper.context, "周易摇卦预测大师", itemTitle);
				money = this.itemMoney;
				skuId = LingJiPayHelper.zhouyiIds[itemIndex];
				sectionId = ProductCodes.sectionIdsC[itemIndex];
			}
			String shopContent = "";
			StringBuilder log = new StringBuilder();
			log.append("Merrin").append(" serviceid:").append(skuId)
					.append(" ,shopName:").append(shopName);
			log.append(" ,shopContent:").append(shopContent)
					.append(" ,price:").append(money);
			log.append(",prizeruleId:").append(sectionId);
			// Payment is handed off and the dialog closes right away; no result is handled here.
			LingJiPayHelper.startZhouyiPay(activity, skuId, shopName,
					shopContent, money, sectionId);
			dismiss();
		} else if (id == R.id.pay_item_layout1 || id == R.id.pay_all_checkbox) {// touch pay all info panel
			updateSelection();
		} else if (id == R.id.pay_item_layout2
				|| id == R.id.pay_item_checkbox) {// touch pay item info panel
			// Both boxes are set by hand so only one stays checked. The button price is re-read
			// from the price table rather than taken from itemMoney.
			allCheckBox.setChecked(false);
			itemCheckBox.setChecked(true);
			float price = helper.getPrices()[itemIndex];
			if (helper.isChinese) {
				payButton.setText(getContext().getString(
						R.string.zyyc_pay_button_money_format, price));
			} else {
				payButton.setText(getContext().getString(
						R.string.zyyc_pay_button_money_gm));
			}
		}
	}

	@Override
	protected final void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.zyyc_paydialog_layout);
		Resources res = getContext().getResources();
		allCheckBox = (CheckBox) findViewById(R.id.pay_all_checkbox);
		itemCheckBox = (CheckBox) findViewById(R.id.pay_item_checkbox);

		TextView textView = (TextView) findViewById(R.id.pay_all_money_text);
		// Overseas builds hide both bundle price texts and the item price, leaving the titles and
		// the fixed button label.
		if (helper.isChinese) {
			textView.setText(res.getString(
					R.string.zyyc_pay_item_money_format, this.allMoney));
		} else {
			textView.setVisibility(View.GONE);
		}
		textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		textView = (TextView) findViewById(R.id.pay_all_money_text2);
		if (helper.isChinese) {
			textView.setText(res.getString(
					R.string.zyyc_pay_item_money_format, this.allMoney2));
		} else {
			textView.setVisibility(View.GONE);
		}

		textView = (TextView) findViewById(R.id.pay_item_title_text);
		textView.setText(res.getString(R.string.zyyc_pay_item_title,
				this.itemTitle));

		textView = (TextView) findViewById(R.id.pay_item_money_text);
		if (helper.isChinese) {
			textView.setText(res.getString(
					R.string.zyyc_pay_item_money_format, this.itemMoney));
		} else {
			textView.setText(res.getString(
					R.string.zyyc_pay_item_money_format, this.itemMoney));
			textView.setVisibility(View.GONE);
		}

		findViewById(R.id.pay_item_layout1).setOnClickListener(this);
		findViewById(R.id.pay_item_layout2).setOnClickListener(this);

		allCheckBox.setOnClickListener(this);
		itemCheckBox.setOnClickListener(this);

		payButton = (Button) findViewById(R.id.pay_button);
		payButton.setOnClickListener(this);

		// Runs last because it needs payButton and both checkboxes already bound.
		updateSelection();
	}
}
