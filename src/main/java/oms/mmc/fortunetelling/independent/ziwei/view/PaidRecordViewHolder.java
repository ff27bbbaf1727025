/*
 * Caches one paid-record row's message TextView so getView can skip findViewById on reuse.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.widget.TextView;

final class PaidRecordViewHolder {
	final PaidRecordAdapter adapter;
	TextView messageView;

	PaidRecordViewHolder(PaidRecordAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
