/*
 * Holds the four views of one history row, so HistoryAdapter can rebind a recycled row through its
 * tag without walking the layout again.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.widget.Button;
import android.widget.TextView;

final class HistoryViewHolder {
    final HistoryAdapter adapter;
    Button deleteButton;
    TextView timeText;
    TextView titleText;
    TextView typeText;

	HistoryViewHolder(HistoryAdapter adapter) {
		this.adapter = adapter;
	}
}
