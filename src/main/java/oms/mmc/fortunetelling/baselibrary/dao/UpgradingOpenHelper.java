/*
 * Handles any schema version change by dropping the five tables and calling onCreate to rebuild
 * them at version 46, so every stored row is lost whenever the version stored on disk differs
 * upward.
 */
package oms.mmc.fortunetelling.baselibrary.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public final class UpgradingOpenHelper extends CreatingOpenHelper {
    public UpgradingOpenHelper(Context context, String name) {
        super(context, name);
    }
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // All drops run before onCreate so the tables are rebuilt from scratch rather than
        // alongside old copies.
        ScoreOrderDao.dropTable(db);
        BaseDataEntityDao.dropTable(db);
        NoticeDao.dropTable(db);
        WindowDao.dropTable(db);
        MessageDao.dropTable(db);
        onCreate(db);
    }
}
