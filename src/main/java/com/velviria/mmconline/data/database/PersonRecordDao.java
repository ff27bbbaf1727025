/*
 * Keeps one process-wide DAO over the local SQLite database and offers static methods that read
 * and write person and record rows. Every call goes through getInstance, which builds the helper
 * lazily. Writes notify the content resolver on a provider URI, and cursors returned by queryTable
 * register that same URI, so their observers can requery. Records are stored as a blob with a
 * fingerprint. Reading one checks the fingerprint and the ID, then resolves each referenced person
 * through getPerson, so a record's persons must be stored before it is read.
 */
package com.velviria.mmconline.data.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oms.mmc.util.DebugConfig;
import oms.mmc.util.StringUtils;
import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;
import oms.mmc.user.UserDataManager;

public final class PersonRecordDao {
	/**
	 * Maps the provider paths person, record and order to codes 0, 1 and 2. The path of userUri is
	 * not registered, so that URI serves only as a notification target.
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	public static final Uri personUri = Uri.parse("content://com.velviria.online.db.provider/person");
	public static final Uri recordUri = Uri.parse("content://com.velviria.online.db.provider/record");
	public static final Uri orderUri = Uri.parse("content://com.velviria.online.db.provider/order");
	public static final Uri userUri = Uri.parse("content://com.velviria.online.db.provider/user");
	public static final Uri recordAltUri = Uri.parse("content://com.velviria.online.db.provider/record");
	public static final Uri orderAltUri = Uri.parse("content://com.velviria.online.db.provider/order");

	static {
		uriMatcher.addURI("com.velviria.online.db.provider", "person", 0);
		uriMatcher.addURI("com.velviria.online.db.provider", "record", 1);
		uriMatcher.addURI("com.velviria.online.db.provider", "order", 2);
	}

	private static PersonRecordDao instance = null;

	private Context context;
	private DatabaseHelper dbHelper = null;

	private PersonRecordDao(Context context) {
		this.context = context;
		dbHelper = new DatabaseHelper(context);
	}

	private Cursor queryTable(Uri personUri, String selection, String[] selectionArgs) {
		Uri uri = null;
		String orderby = null;
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		// The URI's match code picks the table and sorts descending on person_ut, record_ut or ut.
		// An unmatched URI sets no table and registers no notification.
		switch (uriMatcher.match(personUri)) {
			case 0:
				uri = userUri;
				builder.setTables("person");
				orderby = "person_ut" + " DESC";
				break;
			case 1:
				uri = recordAltUri;
				builder.setTables("record");
				orderby = "record_ut" + " DESC";
				break;
			case 2:
				uri = orderAltUri;
				builder.setTables("ordermap");
				orderby = "ut" + " DESC";
				break;
			default:
				break;
		}

		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = builder.query(db, null, selection, selectionArgs, null, null, orderby);
		// Registering this URI lets a notifyChange on the same URI mark the cursor's data as
		// changed.
		if (cursor != null && uri != null && context != null) {
			ContentResolver resolver = context.getContentResolver();
			cursor.setNotificationUri(resolver, uri);
		}
		return cursor;
	}


	/**
	 * 插入一个用户
	 *
	 * @return 末段为-1表示执行失败，否则是rowid
	 */
	public static Uri insertPerson(Context context, PersonMap person) {

		ContentValues values = UserDataManager.personToValues(person);
		// A failed conversion returns the person URI ending in -1, the same shape as a failed
		// insert.
		if (values == null) {
			DebugConfig.log("values == null,add person is wrong!");
			return Uri.withAppendedPath(personUri, "-1");
		}

		PersonRecordDao dao = getInstance(context);
		Uri uri = personUri;
		Uri url = null;
		String tableName = null;
		// personUri always matches code 0, so the person table and userUri are used.
		switch (uriMatcher.match(uri)) {
			case 0: // person
				url = userUri;
				tableName = "person";
				break;
			case 1: // record
				url = recordAltUri;
				tableName = "record";
				break;
			case 2: // order
				url = orderAltUri;
				tableName = "ordermap";
				break;
		}
		SQLiteDatabase db = dao.dbHelper.getWritableDatabase();
		// insert returns -1 instead of throwing, and observers are notified only when a real row
		// was added.
		long rowId = db.insert(tableName, /**nullColumnHack*/null, values);
		if (rowId != -1) {
			dao.notifyChange(url);
		}
		return Uri.withAppendedPath(uri, String.valueOf(rowId));
	}

	/**
	 * 获取所有用户信息
	 */
	public static List<PersonMap> getAllPersons(Context context) {
		PersonRecordDao dao = getInstance(context);
		Cursor cursor = dao.queryTable(personUri, null, null);
		List<PersonMap> personList = new ArrayList<PersonMap>();
		// An empty table gives an empty list, not null. Rows that cursorToPerson cannot convert
		// are dropped.
		if (!cursor.moveToFirst()) {
			cursor.close();
			return personList;
		}

		while (!cursor.isAfterLast()) {
			PersonMap person = UserDataManager.cursorToPerson(cursor);
			if (person != null) {
				personList.add(person);
			}
			cursor.moveToNext();
		}
		cursor.close();
		return personList;
	}

	/**
	 * 获取一个用户
	 */
	public static PersonMap getPerson(Context context, String id) {
		PersonRecordDao dao = getInstance(context);
		// Only the first matching row is used, and no match returns null.
		Cursor cursor = dao.queryTable(personUri, "person_id" + "=?", new String[]{id});
		PersonMap person;
		if (!cursor.moveToFirst()) {
			cursor.close();
			return null;
		}
		person = UserDataManager.cursorToPerson(cursor);
		cursor.close();
		return person;
	}

	private static RecordMap readRecord(Context context, Cursor cursor) {
		// Column positions 1, 4 and 5 are read as ID, data blob and stored fingerprint, so the
		// record table must keep those columns in these positions.
		String id = cursor.getString(1);

		byte[] record = cursor.getBlob(4);
		String digest = cursor.getString(5);

		String ret = UserDataManager.computeFingerprint(record);

		// If the recomputed fingerprint is empty, the stored one is empty, or they differ, the row
		// is treated as invalid and the method returns null, so the caller skips it.
		if (StringUtils.isEmpty(ret) || StringUtils.isEmpty(digest) || !ret.equals(digest)) {
			DebugConfig.log("数据检验失败:db data:" + digest + "  data:" + ret);
			return null;
		}
		RecordMap recordMap = new RecordMap();
		recordMap.setData(record);
		if (!id.equals(recordMap.getRecordId())) {
			DebugConfig.log("数据ID不一置! db:" + id + "  data:" + recordMap.getRecordId());
			return null;
		}

		List<String> personIDs = recordMap.getPersonIDs();
		List<PersonMap> persons = new ArrayList<PersonMap>();
		// One missing person drops the whole record. Each lookup runs its own query while the
		// caller's cursor stays open.
		for (String pid : personIDs) {
			PersonMap person = getPerson(context, pid);
			if (person == null) {
				return null;
			}
			persons.add(person);
		}
		recordMap.addPersons(persons);
		return recordMap;
	}

	/**
	 * 插入一个流水记录
	 */
	public static void insertRecord(Context context, RecordMap record) {
		Collection<PersonMap> persons = record.getPersons();

		PersonRecordDao dao = getInstance(context);
		SQLiteDatabase db = dao.dbHelper.getWritableDatabase();
		// All person inserts and the record insert share one transaction. setTransactionSuccessful
		// is reached even when some inserts fail, so whatever succeeded is committed at
		// endTransaction.
		db.beginTransaction();
		for (PersonMap person : persons) {
			// A person whose insert throws is skipped, so that failure does not stop the record
			// from being saved.
			try {
				db.insertOrThrow("person", null, UserDataManager.personToValues(person));
			} catch (Exception e) {
			}
		}

		// db.insert returns -1 rather than throwing, and the change notification below is sent
		// either way.
		db.insert("record", null, UserDataManager.recordToValues(record));
		try {
			db.setTransactionSuccessful();
		} catch (Exception e) {
			String s = e.getMessage();
			DebugConfig.logException(s, e);
		}
		db.endTransaction();

		//通知修改
		dao.notifyChange(recordUri);
	}


	private void notifyChange(Uri uri) {
		if (context != null) {
			context.getContentResolver().notifyChange(uri, null, false);
		}
	}

	/**
	 * 删除一个用户
	 */
	public static int deletePerson(Context context, String id) {
		PersonRecordDao dao = getInstance(context);
		Uri uri = personUri;
		int count = 0;
		Uri url = null;
		String tablename = null;
		switch (uriMatcher.match(uri)) {
			case 0: //person
				url = userUri;
				tablename = "person";
				break;
			case 1: //record
				url = recordAltUri;
				tablename = "record";
				break;
			case 2: //order
				url = orderAltUri;
				tablename = "ordermap";
				break;
		}
		SQLiteDatabase db = dao.dbHelper.getWritableDatabase();
		// Returns the number of rows removed. When the ID is absent this is 0, and no notification
		// is sent.
		count = db.delete(tablename, "person_id" + "=?", new String[]{id});
		if (count > 0) {
			dao.notifyChange(url);
		}
		return count;
	}

	/**
	 * 更新用户
	 */
	public static int updatePerson(Context context, PersonMap person) {
		// The time is stamped before conversion so that the written values carry it.
		person.setUpdateTime(System.currentTimeMillis());

		ContentValues values = UserDataManager.personToValues(person);
		if (values == null) {
			// -1 marks a conversion failure, distinct from 0, which means no row matched the ID.
			return -1;
		}

		PersonRecordDao dao = getInstance(context);
		Uri uri = personUri;
		Uri url = null;
		String tablename = null;
		switch (uriMatcher.match(uri)) {
			case 0: //person
				url = userUri;
				tablename = "person";
				break;
			case 1: //record
				url = recordAltUri;
				tablename = "record";
				break;
			case 2: //order
				url = orderAltUri;
				tablename = "ordermap";
				break;
		}
		SQLiteDatabase db = dao.dbHelper.getWritableDatabase();
		int count = db.update(tablename, values, "person_id" + "=?", new String[]{person.getID()});
		if (count > 0) {
			dao.notifyChange(url);
		}
		return count;
	}

	/**
	 * 获取所有流水记录:获取的是倒序
	 */
	public static List<RecordMap> getAllRecords(Context context) {
		PersonRecordDao dao = getInstance(context);
		// The record query sorts descending on record_ut, so the newest records come first. Rows
		// that fail the readRecord checks are left out.
		Cursor cursor = dao.queryTable(recordUri, null, null);
		List<RecordMap> recordList = new ArrayList<RecordMap>();

		if (!cursor.moveToFirst()) {
			cursor.close();
			return recordList;
		}

		while (!cursor.isAfterLast()) {
			RecordMap record = readRecord(context, cursor);
			if (record != null) {
				recordList.add(record);
			}
			cursor.moveToNext();
		}
		cursor.close();
		return recordList;
	}

	/**
	 * 更新一个流水记录
	 */
	public static void updateRecord(Context context, RecordMap record) {
		record.setUpdateTime(System.currentTimeMillis());
		Collection<PersonMap> persons = record.getPersons();
		PersonRecordDao dao = getInstance(context);

		SQLiteDatabase db = dao.dbHelper.getWritableDatabase();

		db.beginTransaction();

		// Persons are inserted first so that readRecord can later resolve every ID the record
		// lists. Failures are ignored here as in insertRecord.
		for (PersonMap person : persons) {
			try {
				db.insertOrThrow("person", null, UserDataManager.personToValues(person));
			} catch (Exception e) {
			}
		}

		ContentValues vs = UserDataManager.recordToValues(record);
		// Matches on record_id, so a record that was never stored updates zero rows and nothing is
		// inserted.
		db.update("record", vs, "record_id" + "=?", new String[]{record.getRecordId()});
		try {
			db.setTransactionSuccessful();
		} catch (Exception e) {
			String s = e.getMessage();
			DebugConfig.logException(s, e);
		}
		db.endTransaction();
		dao.notifyChange(recordUri);
	}


	private static PersonRecordDao getInstance(Context context) {
		// Locking on UserDataManager.class means concurrent first calls create only one instance.
		// The context from the creating call is kept for every later notification.
		synchronized (UserDataManager.class) {
			if (instance == null || instance.dbHelper == null) {
				instance = new PersonRecordDao(context);
			}
			return instance;
		}
	}
}
