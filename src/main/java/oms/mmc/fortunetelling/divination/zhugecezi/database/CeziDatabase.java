/*
 * Opens a SQLite database copied from the app's assets and looks up stroke counts and shenshu
 * titles and content. The constructor copies the asset into the app's database path once,
 * recording success with a flag in the cezi_db preferences, and then opens the file. Every query
 * uses bound parameters and reads from the public database field, which ResultLoadTask closes
 * after its lookups. The no-argument constructor leaves database null.
 */
package oms.mmc.fortunetelling.divination.zhugecezi.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.velviria.core.log.Logger;
import oms.mmc.util.StringUtils;

public final class CeziDatabase {
	private Context context;
	public SQLiteDatabase database;

	public CeziDatabase() {
	}

	public CeziDatabase(Context context) {
		this.context = context;
		SharedPreferences sharedPreferences = this.context
				.getSharedPreferences("cezi_db", Context.MODE_PRIVATE);
		boolean flag = sharedPreferences.getBoolean("setup_key_version_1",
				false);
		File file = this.context.getDatabasePath("zhugecezi.db");
		// copy the bundled database out of the assets on first run
		if (!flag) {
			if (!file.getParentFile().exists())
				file.getParentFile().mkdirs();
			// Any earlier file at the path is removed so that the copy starts from an empty file.
			if (file.exists())
				file.delete();
			try {
				InputStream inputStream = this.context.getAssets().open(
						"zhugecezi.db");
				// The nested finally blocks close the output and then the input even when copying
				// throws.
				try {
					FileOutputStream fileOutputStream = new FileOutputStream(file);
					try {
						StringUtils.copyStream(inputStream, fileOutputStream, 0x2000);
					} finally {
						fileOutputStream.close();
					}
				} finally {
					inputStream.close();
				}
				// The flag is set only after both streams have closed without error; if anything
				// throws, it stays false and the next construction repeats the copy.
				sharedPreferences.edit()
						.putBoolean("setup_key_version_1", true).commit();
			} catch (IOException e) {
				Logger.error(e.getMessage(), e);
			}
		}
		try {
			// On failure, database stays null and every query returns its empty default.
			database = SQLiteDatabase.openDatabase(file.getAbsolutePath(), null,
					SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		} catch (Exception e) {
			Logger.error(e.getMessage(), e);
		}
	}

	/**
	 * Returns j_BiHua for the row whose j_Title equals the argument exactly. If several rows
	 * match, the last one wins, and no match or no database gives 0. ResultLoadTask passes each
	 * character wrapped in vertical bars.
	 */
	public final int queryJStrokeCount(String k_Title) {
		int num = 0;
		if (database != null) {
			Cursor cursor = database.rawQuery("select j_BiHua from Book where j_Title= ?", new String[]{
					k_Title});
			while (cursor.moveToNext()) {
				num = cursor.getInt(0);
			}
			cursor.close();
		}
		return num;
	}

	/**
	 * Returns the title for infoId, taking the last row if several match. No matching row gives
	 * the empty string, while a missing database gives null, so callers must handle both.
	 */
	public final String queryShenshuTitle(int infoId) {
		String title = "";
		if (database == null) {
			title = null;
		} else {
			Cursor cursor = database.rawQuery("select title from shenshu where info_Id= ?",
					new String[]{String.valueOf(infoId)});
			while (cursor.moveToNext()) {
				title = cursor.getString(0);
			}
			cursor.close();
		}
		return title;
	}

	/**
	 * Works like queryJStrokeCount but matches f_Title and returns f_BiHua; callers pass the
	 * character without wrapping.
	 */
	public final int queryFStrokeCount(String title) {
		int num = 0;
		if (database != null) {
			Cursor cursor = database.rawQuery("select f_BiHua from Book where f_Title= ? ",
					new String[]{title});
			while (cursor.moveToNext()) {
				num = cursor.getInt(0);
			}
			cursor.close();
		}
		return num;
	}

	/**
	 * Works like queryShenshuTitle but returns the content column: the empty string when nothing
	 * matches, null without a database.
	 */
	public final String queryShenshuContent(int infoId) {
		String content = "";
		if (database == null)
			content = null;
		else {
			Cursor cursor = database.rawQuery("select content from shenshu where info_Id= ? ",
					new String[]{String.valueOf(infoId)});
			while (cursor.moveToNext())
				content = cursor.getString(0);
			cursor.close();
		}
		return content;
	}
}
