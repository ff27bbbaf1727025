package oms.mmc.fortunetelling.pray.qifutai.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class DaoMaster$OpenHelper extends SQLiteOpenHelper {

        public DaoMaster$OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, DaoMaster.SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
            // Passing false relies on onCreate running only for a database with no stored version,
            // where no tables exist yet. An existing table would make CREATE TABLE fail.
            DaoMaster.createAllTables(db, false);
        }
    }
