/*
 * Backs the history dialog's list with rows from a HistoryDbHelper opened with "yaoHistory", the
 * same argument SaveHistoryClickListener writes with. The adapter owns both the helper and its
 * cursor. The constructor opens them and hooks the dialog's dismissal to close them, and it
 * installs the click listener that reopens a saved reading. Rows are drawn straight from the
 * cursor in reverse order. Each row has a delete button whose listener removes the row and calls
 * notifyDataSetChanged to requery.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;

import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.util.HistoryDbHelper;
import oms.mmc.lingji.plug.R;

final class HistoryAdapter extends BaseAdapter {
    final HistoryDialogClickListener parent;
    final AlertDialog dialog;
    final ListView listView;
    HistoryDbHelper helper;
    /**
     * Replaced on every notifyDataSetChanged. The listeners read it through this field, so they
     * see the latest query.
     */
    Cursor cursor;

	HistoryAdapter(HistoryDialogClickListener parent, AlertDialog dialog, ListView listView) {
		this.parent = parent;
		this.dialog = dialog;
		this.listView = listView;
		this.helper = new HistoryDbHelper(this.parent.fragment.getActivity(),                "yaoHistory");
		this.cursor = this.helper.queryAll();
		this.dialog.setOnDismissListener(new HistoryDialogDismissListener(this));
		this.listView.setOnItemClickListener(new HistoryItemClickListener(this));
	}

	@Override
    public final int getCount() {
		return this.cursor.getCount();
	}

	@Override
    public final Object getItem(int position) {
		// Items and ids go unused, because getView and the click listeners read the cursor
		// directly by reversed index.
		return null;
	}

	@Override
    public final long getItemId(int position) {
		return 0;
	}

	@Override
    public final View getView(int position, View convertView, ViewGroup parent) {
		// newest entries first
		int index = (getCount() - position) - 1;
        // Example of the reversal above: with 5 rows, position 0 reads cursor row 4 and position 4
        // reads row 0.
        HistoryViewHolder viewHolder;
        if (convertView == null) {
			viewHolder = new HistoryViewHolder(this);
            // Views are found by child position, not by id, so the item layout must keep this
            // nesting: the first child holds a title row of two TextViews plus a time TextView,
            // and the delete Button is the second child.
            LinearLayout view = (LinearLayout) this.parent.fragment.getActivity().getLayoutInflater()
                    .inflate(R.layout.zyyc_item_history_dialog, null);
			LinearLayout infoLayout = (LinearLayout) view.getChildAt(0);
			LinearLayout titleLayout = (LinearLayout) infoLayout.getChildAt(0);
			viewHolder.titleText = (TextView) titleLayout.getChildAt(0);
			viewHolder.typeText = (TextView) titleLayout.getChildAt(1);
			viewHolder.timeText = (TextView) infoLayout.getChildAt(1);
			viewHolder.deleteButton = (Button) view.getChildAt(1);
			view.setTag(viewHolder);
			convertView = view;

		} else {
			viewHolder = (HistoryViewHolder) convertView.getTag();
		}
		this.cursor.moveToPosition(index);
		viewHolder.titleText.setText(this.cursor.getString(3));
		// Column 1 indexes EntryFragment.titles and must lie within that array.
		viewHolder.typeText.setText(this.parent.fragment.titles[this.cursor.getInt(1)]);
		Calendar calendar = Calendar.getInstance();
		// Column 2 is read as epoch milliseconds. Each field is printed as a plain number, so 9:05
		// shows hour 9 and minute 5 with no zero padding.
		calendar.setTimeInMillis(this.cursor.getLong(2));
		// MONTH counts from 0, so one is added.
		viewHolder.timeText.setText(calendar.get(Calendar.YEAR) + this.parent.fragment.getString(R.string.zyyc_time_year)
                + (calendar.get(Calendar.MONTH) + 1) + this.parent.fragment.getString(R.string.zyyc_time_month)
                + calendar.get(Calendar.DAY_OF_MONTH) + this.parent.fragment.getString(R.string.zyyc_time_date)
                + calendar.get(Calendar.HOUR_OF_DAY) + this.parent.fragment.getString(R.string.zyyc_time_hour)
                + calendar.get(Calendar.MINUTE) + this.parent.fragment.getString(R.string.zyyc_time_minute));
		// A new listener is made on each bind and carries the reversed index, so a recycled row
		// deletes the row it now shows.
		viewHolder.deleteButton.setOnClickListener(new DeleteHistoryClickListener(this, index));
		return convertView;
	}

	@Override
    public final void notifyDataSetChanged() {
		// A fresh query is taken so that deletions show up. The cursor it replaces is closed
		// here.
		Cursor oldCursor = this.cursor;
		this.cursor = this.helper.queryAll();
		// The identity check keeps a cursor that queryAll hands back again from being closed while
		// still in use.
		if (oldCursor != null && oldCursor != this.cursor) {
			oldCursor.close();
		}
		super.notifyDataSetChanged();
	}
}
