/*
 * Reads and writes message_new rows as DreamMessage objects through static methods that share one
 * DreamDatabaseHelper. insertMessage and loadMessages first call getInstance, which creates the
 * singleton and sets the static helper. deleteMessage uses the helper directly, so one of the
 * other two must have run first. Inserts and loads go through a fixed message URI that is checked
 * against the UriMatcher before any database work. A successful insert notifies observers of that
 * URI.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong.dream.provider;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.model.DreamMessage;

public class DreamMessageDao {
    /**
     * Singleton; its constructor is what assigns the static dbHelper.
     */
    static DreamMessageDao instance = null;
    private static DreamDatabaseHelper dbHelper;
    /**
     * -1 is UriMatcher.NO_MATCH, so unregistered URIs match as -1 and reach the error branches.
     */
    private static UriMatcher uriMatcher = new UriMatcher(-1);
    private Context context;

    static {
        // Code 1 is the whole message collection; code 2 is a single row whose id is the last path
        // segment.
        uriMatcher.addURI("oms.mmc.app.dream.provider.message", "message", 1);
        uriMatcher.addURI("oms.mmc.app.dream.provider.message", "message/#", 2);
    }

    private DreamMessageDao(Context context) {
        dbHelper = new DreamDatabaseHelper(context);
        this.context = context;
    }

    public static int deleteMessage(DreamMessage dreamMessage) {
        // The id is concatenated into the where clause. The return value is the number of rows
        // removed, 0 when no row has that id. No change notification is sent here.
        return dbHelper.getWritableDatabase().delete("message_new", "_id=" + dreamMessage.messageId, null);
    }

    public static Uri insertMessage(Context context, DreamMessage dreamMessage) {
        Uri messageUri = MessageUri.messageUri;
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", dreamMessage.userName);
        contentValues.put("time", Long.valueOf(dreamMessage.time));
        contentValues.put("type", Integer.valueOf(dreamMessage.type));
        contentValues.put("keyword", dreamMessage.keyword);
        contentValues.put("yiji", dreamMessage.yiji);
        contentValues.put("jianyi", dreamMessage.jianyi);
        contentValues.put("jixiong", dreamMessage.jixiong);
        contentValues.put("zonghe_zhishu", Integer.valueOf(dreamMessage.overallScore));
        contentValues.put("aiqing_zhishu", Integer.valueOf(dreamMessage.loveScore));
        contentValues.put("gongzuo_zhishu", Integer.valueOf(dreamMessage.workScore));
        contentValues.put("caiyun_zhishu", Integer.valueOf(dreamMessage.wealthScore));
        contentValues.put("jiankang_zhishu", Integer.valueOf(dreamMessage.healthScore));
        contentValues.put("xingyun_se", dreamMessage.luckyColor);
        // Called so that dbHelper is set, and for the stored context used below in notifyChange.
        DreamMessageDao dao = getInstance(context);
        // MessageUri.messageUri matches code 1, so with the fixed URI this check passes and no
        // exception is thrown.
        if (uriMatcher.match(messageUri) != 1) {
            StringBuilder sb = new StringBuilder("未知uri：");
            sb.append(messageUri);
            throw new IllegalArgumentException(sb.toString());
        }
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        long insert = writableDatabase.insert("message_new", null, contentValues);
        Uri uri = null;
        // SQLiteDatabase.insert returns -1 on failure, and then no notification is sent and null
        // is returned. Otherwise the new row id is appended, e.g. id 7 gives .../message/7.
        if (insert != -1) {
            dao.context.getContentResolver().notifyChange(MessageUri.messageUri, null);
            uri = ContentUris.withAppendedId(messageUri, insert);
        }
        writableDatabase.close();
        return uri;
    }

    public static List<DreamMessage> loadMessages(Context context) {
        String selection;
        Uri uri = MessageUri.messageUri;
        ArrayList arrayList = new ArrayList();
        getInstance(context);
        // The fixed URI matches code 1, so selection stays null and the query covers the whole
        // table.
        switch (uriMatcher.match(uri)) {
            case 1:
                selection = null;
                break;
            case 2:
                selection = "_id=" + ContentUris.parseId(uri);
                break;
            default:
                StringBuilder sb = new StringBuilder("未知uri：");
                sb.append(uri);
                throw new IllegalArgumentException(sb.toString());
        }
        // All columns are requested with no ORDER BY, so rows come back in whatever order SQLite
        // returns.
        Cursor query = dbHelper.getReadableDatabase().query("message_new", null, selection, null, null, null, null);
        if (!query.moveToFirst()) {
            query.close();
            return arrayList;
        } else if (query == null) {
            return arrayList;
        } else {
            while (query.moveToNext()) {
                DreamMessage dreamMessage = new DreamMessage();
                // Each column is looked up by name, so this mapping does not depend on the column
                // order of the table.
                dreamMessage.messageId = query.getInt(query.getColumnIndex("_id"));
                dreamMessage.userName = query.getString(query.getColumnIndex("name"));
                dreamMessage.time = query.getLong(query.getColumnIndex("time"));
                dreamMessage.type = query.getInt(query.getColumnIndex("type"));
                dreamMessage.keyword = query.getString(query.getColumnIndex("keyword"));
                dreamMessage.yiji = query.getString(query.getColumnIndex("yiji"));
                dreamMessage.jianyi = query.getString(query.getColumnIndex("jianyi"));
                dreamMessage.jixiong = query.getString(query.getColumnIndex("jixiong"));
                dreamMessage.overallScore = query.getInt(query.getColumnIndex("zonghe_zhishu"));
                dreamMessage.loveScore = query.getInt(query.getColumnIndex("aiqing_zhishu"));
                dreamMessage.workScore = query.getInt(query.getColumnIndex("gongzuo_zhishu"));
                dreamMessage.wealthScore = query.getInt(query.getColumnIndex("caiyun_zhishu"));
                dreamMessage.healthScore = query.getInt(query.getColumnIndex("jiankang_zhishu"));
                dreamMessage.luckyColor = query.getString(query.getColumnIndex("xingyun_se"));
                arrayList.add(dreamMessage);
            }
            query.close();
            return arrayList;
        }
    }

    private static DreamMessageDao getInstance(Context context) {
        DreamMessageDao dreamMessageDao;
        // Locking on the class object keeps two threads from creating two instances, and a null
        // dbHelper also triggers a rebuild. The context of whichever call creates the instance is
        // the one kept.
        synchronized (DreamMessageDao.class) {
            if (instance == null || dbHelper == null) {
                instance = new DreamMessageDao(context);
            }
            dreamMessageDao = instance;
        }
        return dreamMessageDao;
    }
}
