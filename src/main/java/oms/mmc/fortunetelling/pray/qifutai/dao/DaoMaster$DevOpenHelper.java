package oms.mmc.fortunetelling.pray.qifutai.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/** WARNING: Drops all table on Upgrade! Use only during development. */
public class DaoMaster$DevOpenHelper extends DaoMaster$OpenHelper {
        public DaoMaster$DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // On every upgrade, whatever the versions, all ten tables are dropped with IF EXISTS
            // and recreated through onCreate, so stored rows are gone before the migrate call
            // below runs.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            DaoMaster.dropAllTables(db, true);
            onCreate(db);

            //这里用数据库的升级
            MigrationHelper.getInstance().migrate(db, UserLampDao.class,LampDao.class);

        }
    }
