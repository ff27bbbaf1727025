/*
 * Reads one gy slip from an asset CSV in the background and saves it through ChannelHelper.
 * onPreExecute creates a Handler on the starting thread. loadSlips posts GuanyinReadyRunnable to
 * that Handler with a 2000 ms delay and, after reading, spins until the runnable sets ready, so
 * the result arrives no sooner than two seconds after the start. onPostExecute saves the 35 lines,
 * saves a TextConverter copy, broadcasts lingqian_success and records today's date.
 */
package oms.mmc.fortunetelling.corelibrary.util;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.util.Date;

import oms.mmc.fortunetelling.baselibrary.pay.BroadcastHelper;
import oms.mmc.fortunetelling.baselibrary.util.DateUtils;
import oms.mmc.lingqian.stick.QianStickReader;
import oms.mmc.text.TextConverter;

/**
 * 观音灵签読み込みタスク
 */
final class GuanyinLingqianLoadTask extends android.os.AsyncTask<String, String, String[]> {
	final Context context;
	final int index;
	Handler handler;
	/**
	 * volatile, so the background thread sees the flag that the Handler's thread sets.
	 */
	volatile boolean ready;

	GuanyinLingqianLoadTask(Context context, int index) {
		this.context = context;
		this.index = index;
	}

	@Override
	protected String[] doInBackground(String... params) {
		return loadSlips();
	}

	private String[] loadSlips() {
		// 最低2秒経ってから結果を返す
		handler.postDelayed(new GuanyinReadyRunnable(this), 2000);
		String[] slips = new String[35];
		QianStickReader reader = null;
		try {
			reader = new QianStickReader(context,
					"csv/hexagramssign/guanyinqian.csv");
			try {
				// If reading throws, the remaining entries stay null and saveArray later writes
				// them as the text "null".
				reader.advance(index + 1);
				for (int i = 0; i < 35; i++) {
					slips[i] = reader.getLineAt(i + 1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				reader.close();
			}
		}

		// Yields in a loop until the delayed runnable sets ready, holding the background thread
		// for the rest of the two seconds.
		while (!ready) {
			Thread.yield();
		}

		return slips;
	}

	@Override
	protected void onPostExecute(String[] slips) {
		super.onPostExecute(slips);
		// The plain lines are saved first, because the loop below overwrites the same array with
		// converted text.
		ChannelHelper.saveArray(context, "gy_lingqian_content", slips);
		// 繁体に変換
		for (int i = 0; i < slips.length; i++) {
			slips[i] = TextConverter.convert(slips[i]);
		}
		ChannelHelper.saveArray(context, "gy_lingqian_content_fanti", slips);
		BroadcastHelper.sendBroadcast(context, "lingqian_success");
		// 今日の日付を保存します
		ChannelHelper.saveGyDate(context, DateUtils.formatDate("yyyy-MM-dd",
				new Date()));

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		handler = new Handler();
	}

}
