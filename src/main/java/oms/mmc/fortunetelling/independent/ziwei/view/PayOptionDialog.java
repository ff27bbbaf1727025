/*
 * Full-width dialog offering one-, three- and six-month plans as check boxes that act like radio
 * buttons. Tapping a plan row calls selectPlan, which checks that plan's box and clears the other
 * two. The pay button then calls the PayOptionListener method for the first checked box and closes
 * the dialog. Callers fill the public price and index text views and set listener.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import oms.mmc.lingji.plug.R;

public final class PayOptionDialog extends Dialog implements View.OnClickListener {
	 public TextView indexText;
	 public TextView oneMonthMoney;
	 public TextView threeMonthMoney;
	 public TextView sixMonthMoney;
	 CheckBox oneMonthCheckBox;
	 CheckBox threeMonthCheckBox;
	 CheckBox sixMonthCheckBox;
	 /**
	  * Called without a null check, so it must be set before pay is pressed while a plan is
	  * checked.
	  */
	 public PayOptionListener listener;

	public PayOptionDialog(Context context) {
		super(context, R.style.dialog);
		setContentView(R.layout.ziwei_plug_liuyue_pay_dialog);
		DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
		int widthPixels = displayMetrics.widthPixels;
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.width = widthPixels;
		getWindow().setAttributes(layoutParams);
		this.indexText = ((TextView) findViewById(R.id.liuyue_one_month_index_text));
		// Clicks on the whole row layouts select a plan, not only clicks on the check boxes.
		findViewById(R.id.liuyue_pay_one_month_lay).setOnClickListener(this);
		findViewById(R.id.liuyue_pay_three_month_lay).setOnClickListener(this);
		findViewById(R.id.liuyue_pay_six_month_lay).setOnClickListener(this);
		findViewById(R.id.liuyue_pay_btn).setOnClickListener(this);
		this.oneMonthCheckBox = ((CheckBox) findViewById(R.id.liuyue_pay_one_month_cheBox));
		this.threeMonthCheckBox = ((CheckBox) findViewById(R.id.liuyue_pay_three_month_cheBox));
		this.sixMonthCheckBox = ((CheckBox) findViewById(R.id.liuyue_pay_six_month_cheBox));
		this.oneMonthMoney = ((TextView) findViewById(R.id.liuyue_pay_one_month_money));
		this.threeMonthMoney = ((TextView) findViewById(R.id.liuyue_pay_three_month_money));
		this.sixMonthMoney = ((TextView) findViewById(R.id.liuyue_pay_six_month_money));
	}

	/**
	 * Each known key checks exactly one box. An empty string picks the three-month plan as the
	 * default, and any other string leaves the boxes as they are.
	 */
	public final void selectPlan(String plan) {
		switch (plan){
		case "liuyue_detail_one_month":
			this.oneMonthCheckBox.setChecked(true);
			this.threeMonthCheckBox.setChecked(false);
			this.sixMonthCheckBox.setChecked(false);
			break;
		case "liuyue_detail_three_month":
			this.oneMonthCheckBox.setChecked(false);
			this.threeMonthCheckBox.setChecked(true);
			this.sixMonthCheckBox.setChecked(false);
			break;
		case "liuyue_detail_six_month":
			this.oneMonthCheckBox.setChecked(false);
			this.threeMonthCheckBox.setChecked(false);
			this.sixMonthCheckBox.setChecked(true);
			break;
		case "":
			this.oneMonthCheckBox.setChecked(false);
			this.threeMonthCheckBox.setChecked(true);
			this.sixMonthCheckBox.setChecked(false);
			break;
		default:
			break;
		}
	}

	public final void onClick(View view) {
		int id = view.getId();
		if (id == R.id.liuyue_pay_one_month_lay) {
			selectPlan("liuyue_detail_one_month");
		} else if (id == R.id.liuyue_pay_three_month_lay) {
			selectPlan("liuyue_detail_three_month");
		} else if (id == R.id.liuyue_pay_six_month_lay) {
			selectPlan("liuyue_detail_six_month");
		} else if (id == R.id.liuyue_pay_btn) {
			// Boxes are tested in the order one, three, six, so if several were checked the
			// shortest plan wins. With none checked, no listener method runs but the dialog still
			// closes.
			if (this.oneMonthCheckBox.isChecked()) {
				this.listener.onOneMonthPay();
			} else if (this.threeMonthCheckBox.isChecked()) {
				this.listener.onThreeMonthPay();
			} else if (this.sixMonthCheckBox.isChecked()) {
				this.listener.onSixMonthPay();
			}
			dismiss();
		}
	}
}
