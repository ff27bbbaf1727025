/*
 * Stores plug app records and a launch history in SQLite through a lazily made singleton, with
 * static methods as the entry points. Reads go through queryJoined, which reads plugAppInfo alone
 * for the plug URI, or history joined with plugAppInfo for the history URI. readPlugs and readPlug
 * turn the rows into PlugAppInfo objects. Writes go through insert, update and delete, which
 * notify the matching URI after a change. Each query cursor is registered on that URI so it hears
 * those notices. toContentValues and readPlug are where fields and columns are mapped, and they
 * must change together.
 */
package oms.mmc.fortunetelling.corelibrary.store;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.velviria.core.log.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.model.PlugAppInfo;
import oms.mmc.fortunetelling.corelibrary.database.PlugAppDbHelper;

public class AppPlugStore {
    /**
     * Within this class these URIs choose the table and name the notification sent after a write.
     */
    public static final Uri plugUri = Uri.parse("content://oms.mmc.fortunetelling.provider/plug");
    public static final Uri historyUri = Uri.parse("content://oms.mmc.fortunetelling.provider/history");
    static AppPlugStore instance = null;
    private Context context;
    private PlugAppDbHelper dbHelper;
    /**
     * When true, getInstance builds a new store on its next call.
     */
    private boolean invalid = false;

    private AppPlugStore(Context context) {
        this.context = context;
        this.dbHelper = new PlugAppDbHelper(context);
    }

    public static Uri savePlug(Context context, PlugAppInfo appInfo) {
        String packageName = appInfo.packageName;
        // Every plug, with or without a launch class, is checked against existing rows, so a
        // package is stored once.
        Cursor c = getInstance(context).query(plugUri, "packagename=?", new String[]{packageName}, null);
        int count = c.getCount();
        c.close();
        if (count > 0) {
            AppPlugStore store = getInstance(context);
            PlugAppInfo plug = store.queryPlugByPackage(packageName);
            if (plug == null) {
                // If a row is counted but cannot be read back, nothing changes. In that case, and
                // whenever an existing row is kept or updated, the plug URI is returned without a
                // row id.
                return plugUri;
            }
            // appInfo.flags is the field toContentValues writes to the versioncode column, which
            // is why it is read as the version code here.
            float currentVersionCode = appInfo.flags;
            String localPackageName = plug.packageName;
            float localVersionCode = plug.flags;
            // Updates only when the new version code is higher; an equal or lower version keeps
            // the stored row.
            if (currentVersionCode > localVersionCode && packageName.equals(localPackageName)) {
                updatePlug(context, appInfo);
            }
            return plugUri;
        }
        // A new package is inserted, and the returned URI carries its row id, e.g. .../plug/7.
        return getInstance(context).insert(plugUri, toContentValues(appInfo));
    }

    public static void insertPlugs(Context context, Collection<PlugAppInfo> infos) {
        // All rows go in one transaction, without the duplicate check savePlug makes. db.insert
        // returns -1 for a row it cannot insert rather than throwing, so such a row is skipped and
        // the rest still commit.
        SQLiteDatabase db = getInstance(context).dbHelper.getWritableDatabase();
        db.beginTransaction();
        for (PlugAppInfo info : infos) {
            db.insert("plugAppInfo", null, toContentValues(info));
        }
        try {
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {
        }
    }

    public static void clearPlugs(Context context) {
        // A null selection deletes every plug row; history rows stay.
        getInstance(context).delete(plugUri, null, null);
    }

    public static int deletePlug(Context context, String plugPackageName) {
        // Returns the number of rows deleted; observers are notified only when it is above zero.
        return getInstance(context).delete(plugUri, "packagename=?", new String[]{plugPackageName});
    }

    public static int updatePlug(Context context, PlugAppInfo info) {
        ContentValues values = toContentValues(info);
        // Matches on package name, so all mapped columns of that row are overwritten from info, id
        // included.
        return getInstance(context).update(plugUri, values, "packagename=?", new String[]{info.packageName});
    }

    public static List<PlugAppInfo> getInsidePlugs(Context context) {
        // Only rows whose isinside is 1, highest priority first; the priority column holds
        // info.size.
        Cursor c = getInstance(context).query(plugUri, "isinside=1", null, "priority DESC");
        List<PlugAppInfo> list = readPlugs(c);
        if (c != null) {
            c.close();
        }
        return list;
    }

    public static List<PlugAppInfo> getHistory(Context context) {
        // The join leaves out history rows whose package has no plug row; newest first.
        Cursor c = getInstance(context).query(historyUri, null, null, "createtime DESC");
        List<PlugAppInfo> list = readPlugs(c);
        if (c != null) {
            c.close();
        }
        return list;
    }

    public static void addHistory(Context context, String plugPackageName) {
        AppPlugStore store = getInstance(context);
        // Reads the history table directly instead of through the join, so a package counts as
        // present even with no plug row.
        Cursor c = store.dbHelper.getReadableDatabase()
                .query("history", new String[]{"packagename"}, "packagename=?", new String[]{plugPackageName}, null, null, null);
        int count;
        // The cursor is closed on every path once its row count is read.
        if (c == null) {
            count = 0;
        } else if (c.getCount() <= 0) {
            c.close();
            count = 0;
        } else {
            count = c.getCount();
            c.close();
        }
        // A package already present gets its createtime set to now, which moves it to the front of
        // getHistory's newest-first order; otherwise a new row is inserted.
        if (count > 0) {
            ContentValues values = new ContentValues();
            values.put("createtime", Long.valueOf(System.currentTimeMillis()));
            store.update(historyUri, values, "packagename=?", new String[]{plugPackageName});
            return;
        }
        ContentValues values2 = new ContentValues();
        values2.put("packagename", plugPackageName);
        values2.put("createtime", Long.valueOf(System.currentTimeMillis()));
        store.insert(historyUri, values2);
    }

    public static void deleteHistory(Context context, String plugPackageName) {
        getInstance(context).delete(historyUri, "packagename=?", new String[]{plugPackageName});
    }

    public static List<PlugAppInfo> getPlugsByTypes(Context context, int sortId) {
        // Example: sortId 3 selects rows with sortid 3 that have apptype 1 or 2 or isinside 1; the
        // args bind in order as sortId, "1", "2", "1".
        Cursor c = getInstance(context).query(plugUri, "sortid=?and (apptype=?or apptype=?or isinside=?)", new String[]{String.valueOf(sortId), "1", "2", "1"}, "priority DESC");
        List<PlugAppInfo> list = readPlugs(c);
        if (c != null) {
            c.close();
        }
        return list;
    }

    public static List<PlugAppInfo> getPlugsBySort(Context context, int sortId) {
        // Unlike getPlugsByTypes, every row of the sort is returned whatever its type.
        Cursor c = getInstance(context).query(plugUri, "sortid=?", new String[]{String.valueOf(sortId)}, "priority DESC");
        List<PlugAppInfo> list = readPlugs(c);
        if (c != null) {
            c.close();
        }
        return list;
    }

    public static PlugAppInfo getPlug(Context context, String plugPackageName) {
        // Returns null when no row matches or the query fails.
        return getInstance(context).queryPlugByPackage(plugPackageName);
    }

    /**
     * Several fields are stored under columns with other names, e.g. description in launch_class,
     * flags in versioncode, size in priority and priority in flag.
     */
    private static ContentValues toContentValues(PlugAppInfo info) {
        ContentValues values = new ContentValues();
        values.put("id", Integer.valueOf(info.id));
        values.put("sortid", Integer.valueOf(info.sortId));
        values.put("name", info.name);
        values.put("packagename", info.packageName);
        values.put("launch_class", info.description);
        values.put("category", Integer.valueOf(info.category));
        values.put("versioncode", Integer.valueOf(info.flags));
        values.put("versionname", info.provider);
        values.put("last_version_code", Integer.valueOf(info.status));
        values.put("isinside", Integer.valueOf(info.enabled ? 1 : 0));
        values.put("activited", Integer.valueOf(info.position));
        values.put("keyword", info.label);
        values.put("priority", Integer.valueOf(info.size));
        values.put("describe", info.extra);
        values.put("flag", Integer.valueOf(info.priority));
        values.put("apptype", Integer.valueOf(info.appType));
        values.put("iconUrl", info.iconUrl);
        values.put("url", info.detailUrl);
        values.put("net", Integer.valueOf(info.rank));
        // startTime and endTime go to createtime and updatetime as longs.
        values.put("createtime", Long.valueOf(info.startTime));
        values.put("updatetime", Long.valueOf(info.endTime));
        return values;
    }

    private static List<PlugAppInfo> readPlugs(Cursor cursor) {
        List<PlugAppInfo> list = new ArrayList<>();
        if (cursor != null) {
            int count = cursor.getCount();
            // An empty cursor gives an empty list, and so does a cursor that reports rows but
            // cannot move to the first.
            if (count > 0 && !cursor.moveToFirst()) {
                return list;
            }
            // Reads exactly getCount rows, stepping after each; the caller keeps and closes the
            // cursor.
            for (int i = 0; i < count; i++) {
                list.add(readPlug(cursor));
                cursor.moveToNext();
            }
        }
        return list;
    }

    private static PlugAppInfo readPlug(Cursor cursor) {
        // Column indexes are looked up by name on every row, so the cursor must carry every column
        // read below.
        int id = cursor.getInt(cursor.getColumnIndex("id"));
        int sortId = cursor.getInt(cursor.getColumnIndex("sortid"));
        String name = cursor.getString(cursor.getColumnIndex("name"));
        String packageName = cursor.getString(cursor.getColumnIndex("packagename"));
        String launchClass = cursor.getString(cursor.getColumnIndex("launch_class"));
        int category = cursor.getInt(cursor.getColumnIndex("category"));
        int versionCode = cursor.getInt(cursor.getColumnIndex("versioncode"));
        String versionName = cursor.getString(cursor.getColumnIndex("versionname"));
        int lastVersionCode = cursor.getInt(cursor.getColumnIndex("last_version_code"));
        boolean isInside = cursor.getInt(cursor.getColumnIndex("isinside")) == 1;
        int activated = cursor.getInt(cursor.getColumnIndex("activited"));
        String keyword = cursor.getString(cursor.getColumnIndex("keyword"));
        int priority = cursor.getInt(cursor.getColumnIndex("priority"));
        int flag = cursor.getInt(cursor.getColumnIndex("flag"));
        int appType = cursor.getInt(cursor.getColumnIndex("apptype"));
        String url = cursor.getString(cursor.getColumnIndex("url"));
        int net = cursor.getInt(cursor.getColumnIndex("net"));
        String iconUrl = cursor.getString(cursor.getColumnIndex("iconUrl"));
        String description = cursor.getString(cursor.getColumnIndex("describe"));
        long createTime = cursor.getLong(cursor.getColumnIndex("createtime"));
        long updateTime = cursor.getLong(cursor.getColumnIndex("updatetime"));
        // updatetime is read twice, once as a long and once as text, and both go to the
        // constructor.
        String updateTimeText = cursor.getString(cursor.getColumnIndex("updatetime"));
        return new PlugAppInfo(id, name, packageName, launchClass, category, versionCode, versionName, lastVersionCode,
                isInside, activated, keyword, priority, flag, appType, iconUrl, url, description, net, createTime,
                updateTime, sortId, updateTimeText);
    }

    private PlugAppInfo queryPlugByPackage(String packageName) {
        PlugAppInfo plugAppInfo = null;
        // Returns the first matching row or null, and closes the cursor on each path.
        Cursor c = query(plugUri, "packagename=?", new String[]{packageName}, null);
        if (c != null) {
            if (c.getCount() <= 0) {
                if (c != null) {
                    c.close();
                }
            } else if (!c.moveToFirst()) {
                if (c != null) {
                    c.close();
                }
            } else {
                plugAppInfo = readPlug(c);
                if (c != null) {
                    c.close();
                }
            }
        }
        return plugAppInfo;
    }

    private static AppPlugStore getInstance(Context context) {
        AppPlugStore appPlugStore;
        synchronized (AppPlugStore.class) {
            // Built on first use, or again once invalid is set. The context of that call is kept,
            // and the contexts of later calls are ignored.
            if (instance == null || instance.invalid) {
                instance = new AppPlugStore(context);
            }
            appPlugStore = instance;
        }
        return appPlugStore;
    }

    private Cursor query(Uri uri, String selection, String[] selectionArgs, String sortOrder) {
        return queryJoined(uri, selection, selectionArgs, sortOrder);
    }

    private Cursor queryJoined(Uri uri, String selection, String[] selectionArgs, String sortOrder) {
        Cursor c;
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // The URI is compared by identity, so callers must pass the plugUri or historyUri
        // constants; any other URI reads plugAppInfo.
        if (uri == historyUri) {
            // Inner join: a history row appears only if its package also has a plug row, and each
            // result row carries the plug columns readPlug needs.
            qb.setTables("history JOIN plugAppInfo ON (history.packagename=plugAppInfo.packagename)");
        } else {
            qb.setTables("plugAppInfo");
        }
        try {
            SQLiteDatabase db = this.dbHelper.getReadableDatabase();
            c = qb.query(db, null, selection, selectionArgs, null, null, sortOrder, null);
            if (c != null) {
                // Registers the cursor on the URI so the notifyChange after a write reaches
                // whoever observes it.
                c.setNotificationUri(this.context.getContentResolver(), uri);
            }
        } catch (Exception e) {
            // A failed query is logged and returns null, which readPlugs treats as an empty list.
            String message = e.getMessage();
            Logger.error(message, e);
            c = null;
        }
        return c;
    }

    private Uri insert(Uri url, ContentValues initialValues) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        long rowId = 0;
        // Compared by identity again: historyUri goes to history, and every other URI goes to
        // plugAppInfo.
        if (url == historyUri) {
            rowId = db.insert("history", null, initialValues);
            if (rowId != -1) {
                notifyHistoryChanged();
            }
        } else {
            rowId = db.insert("plugAppInfo", null, initialValues);
            if (rowId != -1) {
                notifyPlugChanged();
            }
        }
        // A failed insert gives -1 as the row id, so the result ends in /-1 and nothing is
        // notified.
        return Uri.withAppendedPath(url, String.valueOf(rowId));
    }

    private int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String tableName;
        // Here URIs are compared with equals; an unknown URI updates nothing and returns 0.
        if (uri.equals(plugUri)) {
            tableName = "plugAppInfo";
        } else if (uri.equals(historyUri)) {
            tableName = "history";
        } else {
            return 0;
        }
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        long ret = db.update(tableName, values, selection, selectionArgs);
        // When zero rows change, it returns without notifying.
        if (ret <= 0) {
            return (int) ret;
        }
        if (uri.equals(plugUri)) {
            notifyPlugChanged();
        } else if (uri.equals(historyUri)) {
            notifyHistoryChanged();
        }
        return (int) ret;
    }

    private void notifyPlugChanged() {
        ContentResolver resolver = this.context.getContentResolver();
        // No observer is excluded and no sync is requested.
        resolver.notifyChange(plugUri, null, false);
    }

    private void notifyHistoryChanged() {
        ContentResolver resolver = this.context.getContentResolver();
        resolver.notifyChange(historyUri, null, false);
    }

    private int delete(Uri uri, String selection, String[] selectionArgs) {
        // A URI other than the two constants leaves ret at -1 and touches nothing.
        long ret = -1;
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        if (uri == plugUri) {
            ret = db.delete("plugAppInfo", selection, selectionArgs);
            if (ret > 0) {
                notifyPlugChanged();
            }
        } else if (uri == historyUri) {
            ret = db.delete("history", selection, selectionArgs);
            if (ret > 0) {
                notifyHistoryChanged();
            }
        }
        return (int) ret;
    }
}
