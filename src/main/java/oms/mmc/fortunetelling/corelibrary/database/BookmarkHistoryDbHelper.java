/*
 * SQLite helper for the "ZIRCO" database at version 2, with a bookmarks table and a history table.
 */
package oms.mmc.fortunetelling.corelibrary.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * <p>
 * 书签表和历史记录表
 * <p/>
 */
public final class BookmarkHistoryDbHelper extends SQLiteOpenHelper {
	public BookmarkHistoryDbHelper(Context context) {
		super(context, "ZIRCO", null, 2);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		// Fresh databases get the version-2 schema with the thumbnail column included, so
		// onUpgrade never needs to run for them.
		String bookmarksTableSql = "CREATE TABLE BOOKMARKS (_id INTEGER" + " PRIMARY KEY AUTOINCREMENT," + " title TEXT," + " url TEXT NOT NULL,"
				+ " creation_date DATE," + " thumbnail BLOB" + ");";

		String historyTableSql = "CREATE TABLE HISTORY (_id INTEGER" + " PRIMARY KEY AUTOINCREMENT," + " title TEXT," + " url TEXT NOT NULL,"
				+ " last_visited_date DATE" + ");";

		db.execSQL(bookmarksTableSql);
		db.execSQL(historyTableSql);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
		// Version 1 lacks the thumbnail column, so case 1 adds it and falls through, and version 2
		// needs nothing.
		switch (oldV) {
		case 1:
			db.execSQL("ALTER TABLE BOOKMARKS ADD thumbnail BLOB;");
			// fall through
		case 2:
			break;
		default:
		}
	}
}
