/*
 * Dialog that lists paid records. It widens its window to the display width and binds a ListView
 * to a PaidRecordAdapter, which inflates rows with the inflater kept here. Callers fill
 * adapter.items to show records.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ListView;

import oms.mmc.lingji.plug.R;

public final class PaidRecordDialog extends Dialog {
	public ListView listView;
	public PaidRecordAdapter adapter;
	LayoutInflater inflater;

	public PaidRecordDialog(Context context) {
		super(context, R.style.dialog);
		this.inflater = LayoutInflater.from(context);
		setContentView(R.layout.ziwei_plug_liuyue_paid_record_dialog);
		DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
		int widthPixels = displayMetrics.widthPixels;
		// Only the width is replaced, with the display width in pixels; the height keeps its
		// themed value.
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.width = widthPixels;
		getWindow().setAttributes(layoutParams);
		this.listView = ((ListView) findViewById(R.id.liuyue_paid_record_list));
		this.adapter = new PaidRecordAdapter(this);
		this.listView.setAdapter(this.adapter);
	}
}
