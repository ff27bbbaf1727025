/*
 * Creates and upgrades the SQLite file that holds serialized person and record blobs, each stored
 * beside a fingerprint column. onCreate builds both tables from the static SQL builders and then
 * broadcasts an intent carrying UserDataManager.USER_URI. onUpgrade either rebuilds everything or
 * only the record table, depending on the old version.
 */
package oms.mmc.user;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库操作类
 * 
 * 
 *         两个表： 1、person(存放所有人) person_id(主)、data、data_fp、date、
 *         version、name、type
 *         、gender、appid、person_ut(更新日期)、person_ct(创建日期) 2、record(所有记录) record_id(主)
 *         、data、data_fp
 * 
 * 
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
	private Context context;
	private static final int DATABASE_VERSION = 4;
	private static final String DATABASE_NAME = "oms_mmc_namemap.dat";

	/**
	 * Both person_id and data_fp are UNIQUE, so a row is rejected when its id or its fingerprint
	 * already exists. UserDataManager relies on that rejection to skip persons that are already
	 * stored.
	 */
	public static String createPersonTableSql(String table) {
		return "CREATE TABLE IF NOT EXISTS " + table + " ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "person_id VARCHAR(50) NOT NULL,"
				+ "name VARCHAR(50)," + "gender INTEGER DEFAULT 1,"
				+ "date BIGINT,"
				+ "type INTEGER DEFAULT 0," + "data BLOB NOT NULL,"
				+ "data_fp TEXT NOT NULL," // 指纹
				+ "version INTEGER," + "appid TEXT,"
				+ "person_ct BIGINT," // 创建日期
				+ "person_ut BIGINT," // 更新日期
				+ "CONSTRAINT \"UNIQUES_PERSON_ID\" UNIQUE (\"person_id\")," 
				+ "CONSTRAINT \"UNIQUES_PERSON_FINGERPRINT\" UNIQUE (\"data_fp\")" 
				+ ");";
	}

	
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL(createPersonTableSql("person"));
		createRecordTable(db);
		sendDatabaseCreatedBroadcast();
	}

	private static void createRecordTable(SQLiteDatabase db) {
		db.execSQL(createRecordTableSql("record"));
	}
	
	public static String createRecordTableSql(String table) {
		return "CREATE TABLE IF NOT EXISTS " + table + " ("
		+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
		+ "record_id VARCHAR(50)," 
		+ "record_ct BIGINT," // 创建日期
		+ "record_ut BIGINT," // 更新日期
		+ "data BLOB NOT NULL," + "data_fp TEXT NOT NULL,"
		+ "CONSTRAINT \"UNIQUES_RECORD_ID\" UNIQUE (\"record_id\")" 
		+ ");";
	}
	
	
	private void sendDatabaseCreatedBroadcast() {
		Intent intent = new Intent("oms.mmc.broadcase.DATABASE_CREATE", UserDataManager.USER_URI);
		context.sendBroadcast(intent);
	}

	/**
	 * From a version below 3, every table is dropped and rebuilt, so all persons are lost. From
	 * version 3, only record and record_list are dropped, so stored persons survive and only
	 * records are lost. This runs only when the stored version is below DATABASE_VERSION.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion < 3) {
			db.execSQL("DROP TABLE IF EXISTS person");
			db.execSQL("DROP TABLE IF EXISTS record");
			db.execSQL("DROP TABLE IF EXISTS record_list");
			onCreate(db);
		} else if (oldVersion == 3) {
			db.execSQL("DROP TABLE IF EXISTS record");
			db.execSQL("DROP TABLE IF EXISTS record_list");
			createRecordTable(db);
			sendDatabaseCreatedBroadcast();
		}
	}
}
