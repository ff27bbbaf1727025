/*
 * Stand-in for ActiveAndroid (com.activeandroid:activeandroid, not served by Maven Central).
 * Only what the project calls: initialize(Context), dispose(), and the database that Model and
 * query.Select use. The database name is the manifest meta-data AA_DB_NAME, else "Application.db",
 * as in the library; a model's table is created the first time the model is used.
 */
package com.activeandroid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;
import java.util.Set;

public final class ActiveAndroid {

    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> createdTables = new HashSet<Class<?>>();

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context context) {
        if (helper != null) {
            return;
        }
        String name = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                name = info.metaData.getString("AA_DB_NAME");
            }
        } catch (Exception e) {
            name = null;
        }
        helper = new SQLiteOpenHelper(context.getApplicationContext(), name != null ? name : "Application.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized void dispose() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        createdTables.clear();
    }

    /** The open database with the model's table in place. */
    static synchronized SQLiteDatabase getDatabase(Class<? extends Model> type) {
        if (helper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize() was not called");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (createdTables.add(type)) {
            db.execSQL(TableInfo.of(type).createSql());
        }
        return db;
    }
}
