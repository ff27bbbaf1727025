/*
 * Feeds the PayRecord list in items to the paid-record dialog's ListView, one row per record
 * showing its effectiveMonth. Rows are inflated with the dialog's LayoutInflater and reused
 * through a PaidRecordViewHolder kept in each row's tag.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.liuyue.PayRecord;
import oms.mmc.lingji.plug.R;

public final class PaidRecordAdapter extends BaseAdapter {
	final PaidRecordDialog dialog;
	/**
	 * Assigned by callers, and null shows an empty list; after replacing it, the adapter must be
	 * notified so the list redraws.
	 */
	public List<PayRecord> items;

	PaidRecordAdapter(PaidRecordDialog dialog) {
		this.dialog = dialog;
	}

	public final int getCount() {
		if (this.items == null) {
			return 0;
		}
		return this.items.size();
	}

	public final Object getItem(int position) {
		// Out-of-range positions return null instead of throwing, but items must not be null here.
		if ((position < 0) || (position >= this.items.size())) {
			return null;
		}
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already carries its holder, so only new rows are inflated and have their
		// TextView looked up.
		if (convertView == null) {
			PaidRecordViewHolder holder = new PaidRecordViewHolder(this);
			convertView = this.dialog.inflater.inflate(R.layout.ziwei_paid_record_item, null);
			holder.messageView = ((TextView) convertView.findViewById(R.id.tv_package_message));
			convertView.setTag(holder);
		}

		((PaidRecordViewHolder) convertView.getTag()).messageView.setText(this.items.get(position).effectiveMonth);
		return convertView;
	}
}
