/*
 * Opens the app's SQLite file at schema version 1 and creates its person, record and ordermap
 * tables from SQL that the library helpers supply. Creation replays the upgrade path from version
 * 0, so a new install and an upgrade run the same steps.
 */
package com.velviria.mmconline.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import oms.mmc.order.OrderMapDbHelper;

/**
 * 数据库帮助类
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
	public DatabaseHelper(Context context) {
		//参数4是版本
		super(context, "com_velviria_online.dat", null, 1);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		onUpgrade(db, 0, 1);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
		int ver = oldV + 1;
		// One step runs per version from oldV+1 up to newV. For example, 0 to 1 runs case 1 once,
		// and any version without a case throws.
		while (ver <= newV) {
			switch (ver) {
				case 1:
					final String CREATE_PERSON = oms.mmc.user.DatabaseHelper.createPersonTableSql("person");
					final String CREATE_RECORD = oms.mmc.user.DatabaseHelper.createRecordTableSql("record");
					final String CREATE_ORDER = OrderMapDbHelper.createTableSql("ordermap");
					db.execSQL(CREATE_PERSON);
					db.execSQL(CREATE_RECORD);
					db.execSQL(CREATE_ORDER);
					ver++;
					break;
				default:
					throw new IllegalStateException("Don't know how to upgrade to " + ver);
			}
		}
	}
}
