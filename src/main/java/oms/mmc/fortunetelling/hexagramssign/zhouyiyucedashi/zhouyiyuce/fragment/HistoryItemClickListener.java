/*
 * Reopens a saved reading when a history row is tapped. The row's stored string is deserialized
 * back into a list and passed to a new ResultFragment, and then the dialog is dismissed.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;

final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final HistoryAdapter adapter;

	HistoryItemClickListener(HistoryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Uses the same reversal as HistoryAdapter.getView, so the tap maps to the row that was
		// drawn.
		int index = (this.adapter.getCount() - position) - 1;
		this.adapter.cursor.moveToPosition(index);
		ArrayList yaoList = null;
		try {
            ByteArrayInputStream
                    byteStream = new ByteArrayInputStream(this.adapter.cursor.getString(0).getBytes("iso-8859-1"));
			ObjectInputStream objectStream = new ObjectInputStream(byteStream);
			yaoList = (ArrayList) objectStream.readObject();
			objectStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Fragment fragment = new ResultFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("6yao", yaoList);
		bundle.putBoolean("isSave", false);
		bundle.putInt("selectPosition", this.adapter.cursor.getInt(1));
		fragment.setArguments(bundle);
		this.adapter.parent.fragment.showFragment(fragment, null);
		this.adapter.dialog.dismiss();
	}
}
