/*
 * Opens the SQLite file lingjiordermap.dat at schema version 2 and defines its single orders
 * table. The unique constraint on orderid lets OrderStore spot an existing order through a failed
 * insert.
 */
package oms.mmc.fortunetelling.baselibrary.order;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import oms.mmc.util.DebugConfig;

public final class OrderDbHelper extends SQLiteOpenHelper {
    public OrderDbHelper(Context context) {
        super(context, "lingjiordermap.dat", null, 2);
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        // A fresh database gets cv at creation, so only databases built at version 1 need the
        // ALTER in onUpgrade.
        String sql = "CREATE TABLE IF NOT EXISTS orders (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "orderid VARCHAR(50),"
                + "uid TEXT,"
                + "dn TEXT,"
                + "productid VARCHAR(10),"
                + "serviceid TEXT,"
                + "content TEXT,"
                + "cv INTEGER," //Content version
                + "importtype VARCHAR(20),"
                + "status INTEGER,"
                + "sign TEXT,"
                + "fp TEXT,"
                + "ct BIGINT,"
                + "ut BIGINT,"
                + "CONSTRAINT \"UNIQUES_ORDER_ID\" UNIQUE (\"orderid\")"
                + ");";
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Runs for any upgrade whose target version is 2; existing rows get cv 1 from the column
        // default.
        if (newVersion == 2) {
            boolean debug = DebugConfig.DEBUG;
            // 增加字段：内容版本(Content Version)
            sqLiteDatabase.execSQL("ALTER TABLE orders ADD cv INTEGER DEFAULT 1");
        }
    }
}
