/*
 * Loads one book's text off the main thread for BazixuetangZixunActivity. On the first run for the
 * current language value, it copies thirteen files, 01.txt to 13.txt, from the assets folder
 * books/<language>/ into the private directory books/<language>. It then reads the file for the
 * activity's bookPosition and puts the text into contentText.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.almanac.EightCharFormatter;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.StringUtils;

/**
 * 首次运行时把assets中的书籍复制到私有目录，然后读取当前选中的书籍内容
 */
final class BooksLoadTask extends AsyncTask {
	final BazixuetangZixunActivity activity;

	BooksLoadTask(BazixuetangZixunActivity activity) {
		this.activity = activity;
	}

	private final String loadBookText() {
		String string;
		String fileName;
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
		int language = activity.getResources().getInteger(R.integer.oms_mmc_push_language);
		// The flag key includes the language integer, so a different language value starts a new
		// copy into its own directory.
		String str = "init_books" + language;
		if (!sharedPreferences.getBoolean(str, false)) {
			File fileStreamPath = activity.getFileStreamPath("books");
			File file = new File(fileStreamPath, String.valueOf(language));
			if (!file.exists()) {
				file.mkdirs();
			}
			AssetManager assets = activity.getAssets();
			boolean allCopied = true;
			for (int i = 0; i < 13; i++) {
				int number = i + 1;
				// Names are padded to two digits: number 7 gives "07.txt" and number 13 gives
				// "13.txt".
				String str2 = String.format("%1$s.txt", number < 10 ? "0" + number : String.valueOf(number));
				try {
					InputStream inputStream = assets.open("books/" + language + "/" + str2);
					try {
						// The nested finally blocks close the output stream and then the input
						// stream even when the copy throws; the catch below then only marks this
						// copy as failed and moves on to the next book.
						FileOutputStream fileOutputStream = new FileOutputStream(new File(file, str2));
						try {
							StringUtils.copyStream(inputStream, fileOutputStream);
						} finally {
							fileOutputStream.close();
						}
					} finally {
						inputStream.close();
					}
				} catch (IOException e) {
					allCopied = false;
					DebugConfig.logError(e.getMessage(), e);
				}
			}
			// Set only when every copy succeeded, so failed books are retried on later runs.
			if (allCopied) {
				sharedPreferences.edit().putBoolean(str, true).commit();
			}
		}
		// bookPosition counts from zero, so position 0 reads 01.txt; a position above 12 names a
		// file that was never copied, and the read fails into the empty result.
		int bookId = activity.bookPosition + 1;
		int language2 = activity.getResources().getInteger(R.integer.oms_mmc_push_language);
		if (bookId < 10) {
			fileName = "0" + bookId;
		} else {
			fileName = String.valueOf(bookId);
		}
		try {
			String format = String.format("%1$s.txt", fileName);
			fileName = "books";
			string = EightCharFormatter.readStream(new FileInputStream(new File(
					activity.getFileStreamPath(fileName), language2 + "/" + format)));
		} catch (IOException e2) {
			DebugConfig.logError(e2.getMessage(), e2);
			// On a read failure the empty string is returned, so contentText is cleared rather
			// than left as it was.
			string = "";
		}
		return string;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadBookText();
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		// onPostExecute runs on the main thread, which is why the view is updated here and not in
		// doInBackground.
		this.activity.contentText.setText((String) result);
	}
}
