/*
 * Opens the named database at schema version 46 and, when SQLite reports the database as new,
 * creates the five DAO tables in the order listed; onUpgrade is left abstract for subclasses such
 * as UpgradingOpenHelper to supply.
 */
package oms.mmc.fortunetelling.baselibrary.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class CreatingOpenHelper extends SQLiteOpenHelper {
    public CreatingOpenHelper(Context context, String name) {
        super(context, name, null, 46);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version " + 46);
        ScoreOrderDao.createTable(db);
        BaseDataEntityDao.createTable(db);
        NoticeDao.createTable(db);
        WindowDao.createTable(db);
        MessageDao.createTable(db);
    }
}
