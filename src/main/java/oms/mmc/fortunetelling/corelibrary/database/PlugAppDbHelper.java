/*
 * SQLite helper for "PlugApp.db" at schema version 13, holding the plugin table plugAppInfo and a
 * history table. onCreate reuses onUpgrade from version 0, so new and upgraded databases go
 * through the same numbered steps, applied one per version from oldV+1 up to newV. Steps 1–10
 * rebuild both tables, and step 11 rebuilds plugAppInfo and collapses history to one row per
 * package. Steps 12 and 13 each rebuild only plugAppInfo, discarding its rows.
 */
package oms.mmc.fortunetelling.corelibrary.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class PlugAppDbHelper extends SQLiteOpenHelper {
	public PlugAppDbHelper(Context context) {
		super(context, "PlugApp.db", null, 13);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		// Running every step from 1 to 13 on an empty database leaves both tables created, and
		// step 11 finds no history rows to merge.
		onUpgrade(db, 0, 13);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
		// Steps are numbered by the version they reach, so upgrading from 11 to 13 runs steps 12
		// and 13 only.
		int oldVersion = oldV + 1;
		for (int i = oldVersion; i <= newV; i++) {
			switch (i) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 10: {
					// Each of steps 1–10 drops both tables, so upgrading from any version below 10
					// loses all plugin and history rows.
					db.execSQL("DROP TABLE IF EXISTS plugAppInfo");
					db.execSQL("DROP TABLE IF EXISTS history");
					db.execSQL("CREATE TABLE IF NOT EXISTS plugAppInfo (" +
							"_id INTEGER PRIMARY KEY AUTOINCREMENT," +
							"id INTEGER," +
							"sortid INTEGER," +
							"applabel TEXT," +
							"name TEXT," +
							"packagename TEXT," +
							"launch_class TEXT," +
							"versioncode INTEGER," +
							"versionname TEXT," +
							"last_version_code INTEGER," +
							"category INTEGER," +
							"keyword TEXT," +
							"describe TEXT," +
							"activited INTEGER," +
							"isinside INTEGER," +
							"priority INTEGER," +
							"flag INTEGER," +
							"apptype INTEGER," +
							"iconUrl TEXT," +
							"url TEXT," +
							"net INTEGER," +
							"createtime INTEGER," +
							"updatetime INTEGER);");

					// history stores its columns in the order _id, packagename, createtime; the
					// step-11 cursor reads them by index 1 and 2.
					db.execSQL("CREATE TABLE IF NOT EXISTS history(" +
							"_id INTEGER PRIMARY KEY AUTOINCREMENT," +
							"packagename TEXT," +
							"createtime INTEGER);");

					break;
				}
				case 11:
					// From this step on history is kept, and only plugAppInfo is dropped and
					// rebuilt.
					db.execSQL("DROP TABLE IF EXISTS plugAppInfo");
					db.execSQL("CREATE TABLE IF NOT EXISTS plugAppInfo (" +
							"_id INTEGER PRIMARY KEY AUTOINCREMENT," +
							"id INTEGER," +
							"sortid INTEGER," +
							"applabel TEXT," +
							"name TEXT," +
							"packagename TEXT," +
							"launch_class TEXT," +
							"versioncode INTEGER," +
							"versionname TEXT," +
							"last_version_code INTEGER," +
							"category INTEGER," +
							"keyword TEXT," +
							"describe TEXT," +
							"activited INTEGER," +
							"isinside INTEGER," +
							"priority INTEGER," +
							"flag INTEGER," +
							"apptype INTEGER," +
							"iconUrl TEXT," +
							"url TEXT," +
							"net INTEGER," +
							"createtime INTEGER," +
							"updatetime INTEGER);");

					// 修复历史重复数据
					Cursor cursor = db.query("history", null, null, null, null, null, null, null);
					// A null or empty cursor skips the merge; the cursor is still closed below.
					if (cursor != null && cursor.getCount() > 0) {
						Map<String, HistoryEntry> entries = new HashMap<String, HistoryEntry>();
						while (cursor.moveToNext()) {
							HistoryEntry historyEntry = new HistoryEntry(this);
							historyEntry.packageName = cursor.getString(1);
							historyEntry.createTime = cursor.getLong(2);
							// Keyed by package name, so a row read later for the same package
							// replaces an earlier one: rows (a,100), (b,200), (a,300) become a→300
							// and b→200.
							entries.put(historyEntry.packageName, historyEntry);
						}
						if (!entries.isEmpty()) {
							// The old rows are removed before the survivors are reinserted, one
							// per package.
							db.delete("history", null, null);
							Iterator<?> iterator = entries.entrySet().iterator();
							// The inserts share one transaction, which is committed only if
							// setTransactionSuccessful is reached; endTransaction always runs.
							db.beginTransaction();
							try {
								while (iterator.hasNext()) {
									@SuppressWarnings("unchecked")
									HistoryEntry history = ((Map.Entry<String, HistoryEntry>) iterator.next()).getValue();
									ContentValues cv = new ContentValues();
									cv.put("packagename", history.packageName);
									cv.put("createtime", history.createTime);
									// _id is not copied, so reinserted rows receive new ids.
									db.insert("history", null, cv);
								}
								db.setTransactionSuccessful();
							} catch (Exception e) {
								e.printStackTrace();
							} finally {
								db.endTransaction();
							}
						}
					}
					if (cursor != null) cursor.close();
					break;
				case 12:
					// Steps 12 and 13 keep history and rebuild plugAppInfo with the same columns,
					// emptying it each time.
					db.execSQL("DROP TABLE IF EXISTS plugAppInfo");
					db.execSQL("CREATE TABLE IF NOT EXISTS plugAppInfo (" +
							"_id INTEGER PRIMARY KEY AUTOINCREMENT," +
							"id INTEGER," +
							"sortid INTEGER," +
							"applabel TEXT," +
							"name TEXT," +
							"packagename TEXT," +
							"launch_class TEXT," +
							"versioncode INTEGER," +
							"versionname TEXT," +
							"last_version_code INTEGER," +
							"category INTEGER," +
							"keyword TEXT," +
							"describe TEXT," +
							"activited INTEGER," +
							"isinside INTEGER," +
							"priority INTEGER," +
							"flag INTEGER," +
							"apptype INTEGER," +
							"iconUrl TEXT," +
							"url TEXT," +
							"net INTEGER," +
							"createtime INTEGER," +
							"updatetime INTEGER);");
					break;
				case 13:
					db.execSQL("DROP TABLE IF EXISTS plugAppInfo");
					db.execSQL("CREATE TABLE IF NOT EXISTS plugAppInfo (" +
							"_id INTEGER PRIMARY KEY AUTOINCREMENT," +
							"id INTEGER,sortid INTEGER,applabel TEXT," +
							"name TEXT," +
							"packagename TEXT," +
							"launch_class TEXT," +
							"versioncode INTEGER," +
							"versionname TEXT," +
							"last_version_code INTEGER," +
							"category INTEGER," +
							"keyword TEXT," +
							"describe TEXT," +
							"activited INTEGER," +
							"isinside INTEGER," +
							"priority INTEGER," +
							"flag INTEGER," +
							"apptype INTEGER," +
							"iconUrl TEXT," +
							"url TEXT," +
							"net INTEGER," +
							"createtime INTEGER," +
							"updatetime INTEGER);");
					break;
			}
		}
	}
}
