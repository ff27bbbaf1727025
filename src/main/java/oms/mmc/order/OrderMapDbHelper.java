package oms.mmc.order;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The order table: one row per order, its values serialized in "data".
 */
public final class OrderMapDbHelper extends SQLiteOpenHelper {

    static final String TABLE = "ordermap";

    public OrderMapDbHelper(Context context) {
        super(context, "oms_mmc_ordermap.dat", null, 1);
    }

    public static String createTableSql(String table) {
        return "CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "fingerprint TEXT, appid TEXT, data BLOB, createtime INTEGER)";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql(TABLE));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
