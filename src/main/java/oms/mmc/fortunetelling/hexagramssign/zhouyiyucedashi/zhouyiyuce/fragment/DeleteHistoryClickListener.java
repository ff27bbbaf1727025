/*
 * Deletes one saved history row when its delete button is pressed, then has HistoryAdapter requery
 * so the list drops it.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.view.View;

import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.util.HistoryDbHelper;

final class DeleteHistoryClickListener implements View.OnClickListener {
    final HistoryAdapter adapter;
    /**
     * A cursor index already reversed by HistoryAdapter.getView, not the list position.
     */
    final int position;

	DeleteHistoryClickListener(HistoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
    public final void onClick(View v) {
		this.adapter.cursor.moveToPosition(this.position);
		HistoryDbHelper helper = this.adapter.helper;
		String[] args = new String[1];
		args[0] = "" + this.adapter.cursor.getLong(2);
		// Rows are matched on the timestamp in cursor column 2, so all rows sharing that exact
		// millisecond value are deleted together.
		helper.database.delete(helper.tableName, "time=?", args);
		this.adapter.notifyDataSetChanged();
	}
}
