/*
 * Stores PersonMap and RecordMap objects in the database built by DatabaseHelper, through static
 * methods that share one lazily built manager. A person is written with Java serialization into
 * the data column next to a fingerprint of those bytes. Each read recomputes the fingerprint and
 * drops rows that do not match. A record keeps its own bytes and lists person ids, which are
 * resolved through the person table when read. Queries and deletes are routed by matching content
 * URIs, and every change is announced on USER_URI, which each returned cursor watches.
 */
package oms.mmc.user;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import oms.mmc.util.DebugConfig;
import oms.mmc.util.StringUtils;
import oms.mmc.security.Crc32Utils;

/**
 * 用户数据，new the help in the instance, close the helper
 * 
 * 增删改查、序列化、反序列化
 *
 */
public class UserDataManager {

    public static final Uri PERSON_URI = Uri.parse("content://oms.mmc.database.user.provider/person");

    public static final Uri RECORD_URI = Uri.parse("content://oms.mmc.database.user.provider/record");

    /**
     * This is the single notification URI: every cursor registers on it and every write notifies
     * it, so any person or record change reaches all observers.
     */
    public static final Uri USER_URI = Uri.parse("content://oms.mmc.database.user.provider/user");

    /**
     * closeInstance sets this to null, and getInstance treats a null helper as a closed manager
     * and builds a new one.
     */
    private DatabaseHelper helper = null;

    private Context context;

    /**
     * These are match codes returned by uriMatcher; queryByUri, deleteByUri and addPerson switch
     * on them.
     */
    private static final int PERSON = 0;

    private static final int PERSON_ID = 1;

    private static final int PERSON_MALE = 2;

    private static final int PERSON_FEMALE = 3;

    private static final int RECORD = 4;

    private static final int RECORD_ID = 5;

    private static final UriMatcher uriMatcher;

    /**
     * Identity mapping of the person columns a person query returns; _id is not listed.
     */
    private static final HashMap<String, String> personProjectionMap = new HashMap<String, String>();

    private static final HashMap<String, String> recordProjectionMap = new HashMap<String, String>();

    /**
     * Reads and replacements of this field go through the class lock in getInstance and
     * closeInstance.
     */
    private static UserDataManager instance = null;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("oms.mmc.database.user.provider", "person", PERSON);
        uriMatcher.addURI("oms.mmc.database.user.provider", "person/*", PERSON_ID);
        uriMatcher.addURI("oms.mmc.database.user.provider", "person/male", PERSON_MALE);
        uriMatcher.addURI("oms.mmc.database.user.provider", "person/female", PERSON_FEMALE);
        uriMatcher.addURI("oms.mmc.database.user.provider", "record", RECORD);
        uriMatcher.addURI("oms.mmc.database.user.provider", "record/*", RECORD_ID);

        personProjectionMap.put("person_id", "person_id");
        personProjectionMap.put("data", "data");
        personProjectionMap.put("date", "date");
        personProjectionMap.put("data_fp", "data_fp");
        personProjectionMap.put("version", "version");
        personProjectionMap.put("name", "name");
        personProjectionMap.put("type", "type");
        personProjectionMap.put("gender", "gender");
        personProjectionMap.put("appid", "appid");
        personProjectionMap.put("person_ut", "person_ut");
        personProjectionMap.put("person_ct", "person_ct");

        recordProjectionMap.put("record_id", "record_id");
        recordProjectionMap.put("record_ut", "record_ut");
        recordProjectionMap.put("record_ct", "record_ct");
        recordProjectionMap.putAll(personProjectionMap);
    }

    // -- SERIALIZER and DESERIALIZER FOR PERSON

    private static byte[] serializePerson(PersonMap p) {
        // Writes the whole PersonMap object graph with ObjectOutputStream; on IOException it logs
        // and returns null.
        byte[] b = null;
        ByteArrayOutputStream ba = new ByteArrayOutputStream();
        try {
            ObjectOutputStream os = new ObjectOutputStream(ba);
            os.writeObject(p);
            os.flush();
            os.close();
            b = ba.toByteArray();
        } catch (IOException e) {
            DebugConfig.logError(e.getMessage(), e);
        }
        return b;
    }

    /**
     * Returns null when the stream is unreadable, the class is missing, or the stored object is
     * not a PersonMap; errors are only logged.
     */
    private static PersonMap deserializePerson(byte[] b) {
        PersonMap p = null;
        ByteArrayInputStream ba = new ByteArrayInputStream(b);
        Object o = null;
        try {
            ObjectInputStream is = new ObjectInputStream(ba);
            o = is.readObject();
            if (o != null) {
                if (o instanceof PersonMap) {
                    p = (PersonMap) o;
                }
            }
        } catch (StreamCorruptedException e) {
            DebugConfig.logError(e.getMessage(), e);
        } catch (IOException e) {
            DebugConfig.logError(e.getMessage(), e);
        } catch (ClassNotFoundException e) {
            DebugConfig.logError(e.getMessage(), e);
        }
        return p;
    }

    private UserDataManager(Context context) {
        this.context = context;
        helper = new DatabaseHelper(context);
    }

    /**
     * Passes a null observer and false for syncToNetwork, so only registered content observers are
     * told of the change.
     */
    private void notifyChange(Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        resolver.notifyChange(uri, null, false);
    }

    /**
     * Builds the table, the filter and the order from the matched code, and sorts lists by
     * creation time ascending. Id values go through appendWhereEscapeString, so they are quoted as
     * SQL literals. The projection is null, so person queries return the columns listed in
     * personProjectionMap and record queries return every column.
     */
    private Cursor queryByUri(Uri uri) {
        String orderBy = null;
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        Uri notifyUri = USER_URI;

        switch (uriMatcher.match(uri)) {
            case PERSON_MALE:
                qb.setProjectionMap(personProjectionMap);
                qb.setTables("person");
                // Gender 1 is selected here and 0 below; the table defaults gender to 1.
                qb.appendWhere("gender" + "=" + 1);
                orderBy = "person_ct";
                break;
            case PERSON_FEMALE:
                qb.setProjectionMap(personProjectionMap);
                qb.setTables("person");
                qb.appendWhere("gender" + "=" + 0);
                orderBy = "person_ct";
                break;
            case PERSON_ID:
                qb.setProjectionMap(personProjectionMap);
                // For the path person/abc the segments are person and abc, so index 1 yields abc.
                String str = uri.getPathSegments().get(1);
                qb.setTables("person");
                qb.appendWhere("person_id" + "=");
                qb.appendWhereEscapeString(str);
                break;
            case PERSON:
                qb.setProjectionMap(personProjectionMap);
                qb.setTables("person");
                orderBy = "person_ct";
                break;
            case RECORD:
                qb.setTables("record");
                orderBy = "record_ct";
                break;
            case RECORD_ID:
                qb.setTables("record");
                qb.appendWhere("record_id" + "=");
                qb.appendWhereEscapeString(uri.getPathSegments().get(1));
                orderBy = "record_ct";
                break;
            default:
                break;
        }
        SQLiteDatabase mDB = helper.getReadableDatabase();
        // A cursor comes back even when nothing matches; callers test moveToFirst and must close
        // it.
        Cursor c = qb.query(mDB, null, null, null, null, null, orderBy);

        if ((c != null) && (notifyUri != null)) {
            c.setNotificationUri(context.getContentResolver(), notifyUri);
        }
        return c;
    }

    /**
     * Deletes from the table chosen by the URI. When the caller gives no where clause, the id
     * segment of the URI becomes a bound person_id or record_id argument; a where clause from the
     * caller takes precedence over the URI id. Observers are notified only when at least one row
     * was removed.
     */
    private int deleteByUri(Uri uri, String where, String[] whereArgs) {
        String table = null;
        Uri notifyUri = USER_URI;

        switch (uriMatcher.match(uri)) {
            case PERSON_ID:
            case PERSON_MALE:
            case PERSON_FEMALE:
            case PERSON:
                String personId = uri.getPathSegments().get(1);
                if (where == null && personId != null) {
                    where = "person_id=?";
                    whereArgs = new String[] {
                        personId
                    };
                }
                table = "person";
                break;
            case RECORD_ID:
                String recordId = uri.getPathSegments().get(1);
                if (where == null && recordId != null) {
                    where = "record_id=?";
                    whereArgs = new String[] {
                        recordId
                    };
                }
            // RECORD_ID falls through, so it shares the record table with RECORD; deleteRecord
            // reaches RECORD with its own where clause.
            case RECORD:
                table = "record";
                break;
        }

        int delete = helper.getWritableDatabase().delete(table, where, whereArgs);
        if (delete > 0) {
            notifyChange(notifyUri);
        }
        return delete;
    }

    /**
     * Returns null when no fingerprint can be computed, which addPerson reports as the -1 URI. The
     * scalar columns copy PersonMap getters for filtering and sorting, while data holds the full
     * serialized object, which is the only column cursorToPerson reads back.
     */
    public static ContentValues personToValues(PersonMap person) {
        byte[] data = serializePerson(person);
        String data_fp = computeFingerprint(data);
        if (data_fp == null) {
            return null;
        }

        ContentValues values = new ContentValues();
        values.put("person_id", person.getID());
        values.put("name", person.getName());
        values.put("gender", person.getGender());
        values.put("date", person.getDateTime());
        values.put("type", person.getType());
        values.put("version", person.getVersion());
        values.put("appid", person.getAppId());
        values.put("person_ct", person.getCreateTime());
        values.put("person_ut", person.getUpdateTime());
        values.put("data", data);
        values.put("data_fp", data_fp);
        return values;
    }

    /**
     * Returns the string from Crc32Utils.crc32Hex, or null after logging if that call throws a
     * RuntimeException; callers treat null or empty as a failed check.
     */
    public static String computeFingerprint(byte[] data) {
        String data_fp = null;
        try {
            data_fp = Crc32Utils.crc32Hex(data);
        } catch (RuntimeException e) {
            DebugConfig.logError(e.getMessage(), e);
        }
        return data_fp;
    }

    /**
     * 获取所有Person
     * 
     * @return
     */
    public static List<PersonMap> getAllPersons(Context context) {
        Uri uri = PERSON_URI;
        List<PersonMap> list = new ArrayList<PersonMap>();

        // Rows whose fingerprint check or deserialization fails are left out, so the list can be
        // shorter than the table.
        Cursor cursor = getInstance(context).queryByUri(uri);
        if (cursor.moveToFirst()) {
            while (cursor.isAfterLast() == false) {
                PersonMap p = cursorToPerson(cursor);
                if (p != null) {
                    list.add(p);
                }
                cursor.moveToNext();
            }
        }
        cursor.close();
        return list;
    }

    /**
     * 按ID查询Person
     * 
     * @param context
     * @param pId
     * @return
     */
    public static PersonMap getPerson(Context context, String pId) {
        // The id becomes the last path segment and is read back by queryByUri; because person_id
        // is UNIQUE, at most one row comes back.
        Uri u = Uri.withAppendedPath(PERSON_URI, pId);
        Cursor cursor = getInstance(context).queryByUri(u);
        if (cursor.moveToFirst() == false) {
            cursor.close();
            return null;
        }

        // This can still be null when the stored bytes fail the fingerprint check or cannot be
        // deserialized.
        PersonMap p = cursorToPerson(cursor);
        cursor.close();
        return p;
    }

    /**
     * 将Cursor 转成 PersonMap.
     * 
     * @param cursor
     * @return
     */
    public static PersonMap cursorToPerson(Cursor cursor) {
        PersonMap p;
        // Only data and data_fp are read; the PersonMap is rebuilt solely from the blob, and the
        // other columns are ignored.
        int index = cursor.getColumnIndex("data");
        byte data[] = cursor.getBlob(index);
        index = cursor.getColumnIndex("data_fp");
        String data_fp = cursor.getString(index);

        String fp = computeFingerprint(data);
        // The stored and recomputed fingerprints must both be non-empty and equal. For example, if
        // the blob was altered so that its recomputed value differs from data_fp, the row is
        // logged and null is returned without deserializing.
        if (StringUtils.isEmpty((CharSequence) data_fp) || StringUtils.isEmpty((CharSequence) fp) || !data_fp.equals(fp)) {
            DebugConfig.log( "数据检验失败:db data:" + fp + "  data:" + data_fp);
            return null;
        } else {
            p = deserializePerson(data);
            return p;
        }
    }

    /**
     * 将Cursor 转成 RecordMap.
     * 
     * @param context
     * @param cursor
     * @return
     */
    private static RecordMap cursorToRecord(Context context, Cursor cursor) {
        // Verifies the record blob the same way cursorToPerson does, restores the RecordMap with
        // setData, and checks that the id inside the bytes equals the record_id column. Each
        // listed person id is then fetched with its own getPerson query. If any person is missing
        // or fails its check, the whole record is dropped.
        String recordId, fp, data_fp;
        RecordMap r;
        PersonMap p;

        recordId = cursor.getString(cursor.getColumnIndex("record_id"));
        data_fp = cursor.getString(cursor.getColumnIndex("data_fp"));
        byte[] data = cursor.getBlob(cursor.getColumnIndex("data"));

        fp = computeFingerprint(data);
        if (StringUtils.isEmpty((CharSequence) fp) || StringUtils.isEmpty((CharSequence) data_fp) || !fp.equals(data_fp)) {
            DebugConfig.log( "数据检验失败:db data:" + data_fp + "  data:" + fp);
            return null;
        } else {
            // 恢复数据
            r = new RecordMap();
            r.setData(data);
            if (!recordId.equals(r.getRecordId())) {
                DebugConfig.log( "数据ID不一置! db:" + recordId + "  data:" + r.getRecordId());
                return null;
            }
            List<String> pIds = r.getPersonIDs();
            List<PersonMap> ps = new ArrayList<PersonMap>();
            for (String id : pIds) {
                p = getPerson(context, id);
                if (p != null) {
                    ps.add(p);
                } else {
                    return null;
                }
            }
            // This is reached only when every listed id resolved to a stored person.
            r.addPersons(ps);
        }
        return r;
    }
    
    /**
     * 获取数据管理对象
     * 
     * @param ctx
     * @return
     */
    private static UserDataManager getInstance(Context ctx) {
        // Creates the manager on first use, or after closeInstance cleared its helper. The context
        // passed then is kept for the helper and for notifications, and contexts passed later are
        // ignored while the instance stays open.
        synchronized (UserDataManager.class) {
            if (instance == null || instance.helper == null) {
                instance = new UserDataManager(ctx);
            }
            return instance;
        }
    }

    /**
     * 添加人信息
     * 
     * @param ctx
     * @param p
     * @return
     */
    public static Uri addPerson(Context ctx, PersonMap p) {
        // Inserts one person row and returns PERSON_URI with the new row id appended, or with -1
        // when the values could not be built or the insert failed. db.insert reports a constraint
        // conflict as -1 instead of throwing, so re-adding an existing id or identical bytes
        // yields a URI ending in -1 and sends no notification.
        Uri r = PERSON_URI;
        ContentValues v = personToValues(p);
        if (v == null) {
            DebugConfig.log( "values == null,add person is wrong!!!");
            return Uri.withAppendedPath(r, "-1");
        }
        UserDataManager d = getInstance(ctx);
        long id = -1;
        SQLiteDatabase db = d.helper.getWritableDatabase();

        final String table;
        final Uri notifyUri;

        notifyUri = USER_URI;
        switch (uriMatcher.match(r)) {
            case PERSON_MALE:
            case PERSON_FEMALE:
            case PERSON_ID:
            case PERSON:
                table = "person";
                break;
            case RECORD_ID:
            case RECORD:
                table = "record";
                break;
            default:
                table = null;
                break;
        }

        id = db.insert(table, null, v);
        if (id != -1) {
            d.notifyChange(notifyUri);
        }

        r = Uri.withAppendedPath(r, String.valueOf(id));
        return r;
    }

    /**
     * 保存记录
     * 
     * @param ctx
     * @param r
     */
    public static void addRecord(Context ctx, RecordMap r) {
        // Runs in one transaction: each person is inserted, then the record row. A
        // SQLiteConstraintException means that person's id or fingerprint is already stored, so it
        // is ignored and the existing row is kept unchanged. Any other exception ends the
        // transaction without success, rolling back everything and returning without notification.
        Collection<PersonMap> ps = r.getPersons();
        ContentValues rv = null;
        UserDataManager m = getInstance(ctx);
        SQLiteDatabase db = m.helper.getWritableDatabase();
        db.beginTransaction();
        for (PersonMap person : ps) {
            try {
                rv = personToValues(person);
                db.insertOrThrow("person", null, rv); // 只会插入新的记录
            } catch (SQLiteConstraintException e) {
            } catch (Exception e) {
                DebugConfig.logError(e.getMessage(), e);
                db.endTransaction();
                return;
            }
        }
        rv = recordToValues(r);
        db.insert("record", null, rv);
        try {
            db.setTransactionSuccessful();
        } catch (Exception e) {
            DebugConfig.logError(e.getMessage(), e);
        }
        // This commits only because setTransactionSuccessful was called just above.
        db.endTransaction();
        // The change is reported on USER_URI, which all cursors watch; UriMatcher.match is
        // not involved here.
        m.notifyChange(USER_URI);
    }

    /**
     * deleteByUri binds the path id as person_id. A record that lists this id will afterwards fail
     * to load in cursorToRecord.
     */
    public static int deletePersonById(Context context, String pId) {
        Uri u = Uri.withAppendedPath(PERSON_URI, pId);
        UserDataManager m = getInstance(context);
        return m.deleteByUri(u, null, null);
    }

    /**
     * 删除人物信息
     * 
     * @param context
     * @param p
     * @return
     */
    public static int deletePerson(Context context, PersonMap p) {
        Uri u = Uri.withAppendedPath(PERSON_URI, p.getID());
        UserDataManager m = getInstance(context);
        return m.deleteByUri(u, null, null);
    }

    /**
     * Records come back in record_ct order. Any record that fails verification or lacks one of its
     * persons is skipped.
     */
    public static List<RecordMap> getAllRecords(Context context) {
        List<RecordMap> rs = new ArrayList<RecordMap>();
        UserDataManager r = getInstance(context);
        Uri uri = RECORD_URI;

        Cursor c = r.queryByUri(uri);
        if (c.moveToFirst() == false) {
            c.close();
            return rs;
        }

        while (c.isAfterLast() == false) {
            RecordMap mj = cursorToRecord(context, c);
            if (mj != null)
                rs.add(mj);
            c.moveToNext();
        }

        c.close();
        return rs;
    }

    /**
     * 获取某个排盘的详细信息
     * 
     * @param context
     * @param recordId
     *            排盘信息ID
     * @return
     */
    public static RecordMap getRecord(Context context, String recordId) {
        // A missing row and a record that fails cursorToRecord both give null.
        Uri u = Uri.withAppendedPath(RECORD_URI, recordId);
        UserDataManager m = getInstance(context);

        Cursor c = m.queryByUri(u);
        if (c.moveToFirst() == false) {
            c.close();
            return null;
        }

        RecordMap mj = cursorToRecord(context, c);
        c.close();

        return mj;
    }

    /**
     * 更新记录
     * 
     * @param ctx
     * @param r
     */
    public static void updateRecord(Context ctx, RecordMap r) {
        // Uses the same transaction as addRecord, but the record row is updated by record_id
        // instead of inserted. Persons already stored are not rewritten, because their inserts hit
        // the unique constraint, so changes to an existing person's data are not saved here. If no
        // record has that id, the update touches zero rows.
        Collection<PersonMap> ps = r.getPersons();
        ContentValues rv = null;
        UserDataManager m = getInstance(ctx);
        SQLiteDatabase db = m.helper.getWritableDatabase();
        db.beginTransaction();
        for (PersonMap person : ps) {
            try {
                rv = personToValues(person);
                db.insertOrThrow("person", null, rv); // 只会插入新的记录
            } catch (SQLiteConstraintException e) {
            } catch (Exception e) {
                DebugConfig.logError(e.getMessage(), e);
                db.endTransaction();
                return;
            }
        }
        rv = recordToValues(r);
        db.update("record", rv, "record_id=?", new String[] {
            r.getRecordId()
        });
        try {
            db.setTransactionSuccessful();
        } catch (Exception e) {
            DebugConfig.logError(e.getMessage(), e);
        }
        db.endTransaction();
        m.notifyChange(USER_URI);
    }

    /**
     * Stores the byte form returned by getData, the same form cursorToRecord passes back through
     * setData, and fingerprints it the same way as a person blob.
     */
    public static ContentValues recordToValues(RecordMap r) {
        ContentValues values = new ContentValues();
        values.put("record_id", r.getRecordId());
        values.put("record_ct", r.getCreateTime());
        values.put("record_ut", r.getUpdateTime());

        byte[] data = r.getData();

        String fp = computeFingerprint(data);
        values.put("data", data);
        values.put("data_fp", fp);

        return values;
    }

    /**
     * Closes the database and clears helper and context, but keeps the instance object; the next
     * getInstance call sees the null helper and builds a fresh manager.
     */
    public static void closeInstance() {
        synchronized (UserDataManager.class) {
            if (instance != null && instance.helper != null) {
                instance.helper.close();
                instance.helper = null;
                instance.context = null;
            }
        }
    }

    /**
     * 删除某记录
     * 
     * @param ctx
     * @param r
     */
    public static void deleteRecord(Context ctx, RecordMap r) {
        // Passes the collection URI with an explicit record_id filter, so deleteByUri matches
        // RECORD and uses the given where clause. The persons the record listed remain stored.
        UserDataManager m = getInstance(ctx);
        String recordId = r.getRecordId();
        m.deleteByUri(RECORD_URI, "record_id=?", new String[] {
            recordId
        });
    }

}
