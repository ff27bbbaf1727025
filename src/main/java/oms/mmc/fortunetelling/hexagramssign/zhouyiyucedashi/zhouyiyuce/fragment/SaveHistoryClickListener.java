/*
 * Saves the current reading as a history row. It disables the save button, serializes yaoList into
 * a string, and inserts that string with the name, selected position and current time through a
 * fresh HistoryDbHelper, which it then closes.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.content.ContentValues;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.util.HistoryDbHelper;

final class SaveHistoryClickListener implements View.OnClickListener {
    final ResultTextTask fragment;

	SaveHistoryClickListener(ResultTextTask task) {
		this.fragment = task;
	}

	@Override
    public final void onClick(View v) {
		// The button is disabled before the write, so further taps on it are ignored.
		this.fragment.saveButton.setEnabled(false);
		this.fragment.saveButton.getBackground().setAlpha(80);
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		String yao;
		try {
            ObjectOutputStream objectStream = new ObjectOutputStream(byteStream);
            objectStream.writeObject(this.fragment.yaoList);
            objectStream.close();
            // ISO-8859-1 maps every byte to one char, so HistoryItemClickListener can recover the
            // exact bytes.
            yao = new String(byteStream.toByteArray(),
                    "iso-8859-1");
        } catch (IOException e) {
            e.printStackTrace();
            // On failure an empty string is stored, and that string cannot be deserialized later.
            yao = "";
        }
        HistoryDbHelper helper = new HistoryDbHelper(this.fragment.fragment.getActivity(), "yaoHistory");
        ContentValues values = new ContentValues();
        values.put("yao", yao);
        // Takes the text after the first '#', so "a#b#c" gives "b". If there is no '#', index 1 is
        // out of bounds.
        values.put("name", this.fragment.codes[0].split("#")[1]);
        values.put("selectp", Integer.valueOf(this.fragment.fragment.getArguments().getInt("selectPosition",
                0)));
        values.put("time", Long.valueOf(System.currentTimeMillis()));
        helper.database.beginTransaction();
        helper.database.insert(helper.tableName, null, values);
        helper.database.setTransactionSuccessful();
        helper.database.endTransaction();
        helper.close();
    }
}
