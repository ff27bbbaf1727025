/*
 * Stores the push state for one plugin id in an SQLite file, push.db, in a pushNotification
 * directory on external storage, guarded by a lock file in that directory. Callers lock, then init
 * to open the database and load the plugin's row into an in-memory ContentValues, change it
 * through the setters, then savePushData, close and unlock. The same table also holds a list of
 * pushed titles as rows with the fixed pluginId infoPluginId. Each of those rows keeps its
 * sendTime, so old entries can be deleted.
 */
package oms.mmc.push.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;

import oms.mmc.util.DebugConfig;
import oms.mmc.util.LanguageCipher;

public class PushData {
    
	private static final String pushTableName = "push_table";
	private static final String infoPluginId = "push_info_id";
	/**
	 * Resolved once, when the class loads.
	 */
	private static File sddir = Environment.getExternalStorageDirectory();
	
	private FileOutputStream lockFos;
	private FileLock fileLock;
	private String pluginId;
	/**
	 * The plugin's row as loaded by init; the setters change only this copy, and nothing reaches
	 * the database until savePushData.
	 */
	private ContentValues pushDataValue;
	private String filedir;
	private SQLiteDatabase pushDatabase;
	/**
	 * 1 and 2 select a LanguageCipher decoding; any other value returns stored text unchanged.
	 */
	private int language = 1;
	/**
	 * Set to true only when init finds no row for the plugin.
	 */
	private boolean firstUse = false;
	static final String DB_LOCK_FILE = ".lock";

	public PushData(String pluginId) {
		filedir = sddir.getAbsolutePath() + "/pushNotification";
		this.pluginId = pluginId;
	}

	/**
	 * Reads the first row matching pluginId. With no row it fills defaults and sets firstUse,
	 * leaving title, action and pushId absent so their getters return null or -1. On any exception
	 * it returns an empty set, and the numeric getters then fall back to 0.
	 */
	private ContentValues getPluginValues(String pluginId) {
		ContentValues cv;
		try {
			Cursor mCursor = pushDatabase.query(pushTableName,
					null, "pluginId=?", new String[] { pluginId }, null,
					null, null);
			cv = new ContentValues();
			if (mCursor.moveToNext()) {
				cv.put("pluginId", pluginId);
				cv.put("title",
						mCursor.getString(mCursor.getColumnIndex("title")));
				cv.put("notificationContent", mCursor.getString(mCursor
						.getColumnIndex("notificationContent")));
				cv.put("action",
						mCursor.getString(mCursor.getColumnIndex("action")));
				cv.put("actionContent", mCursor.getString(mCursor
						.getColumnIndex("actionContent")));
				cv.put("sendTime",
						mCursor.getLong(mCursor.getColumnIndex("sendTime")));
				cv.put("soundSort",
						mCursor.getInt(mCursor.getColumnIndex("soundSort")));
				cv.put("lastGetDataTime", mCursor.getLong(mCursor
						.getColumnIndex("lastGetDataTime")));
				cv.put("lastNotificationTime", mCursor.getLong(mCursor
						.getColumnIndex("lastNotificationTime")));
				cv.put("pushId",
						mCursor.getInt(mCursor.getColumnIndex("pushId")));

			} else {
				cv.put("pluginId", pluginId);
				cv.put("sendTime", 0L);
				cv.put("soundSort", 0);
				cv.put("lastGetDataTime", 0L);// 默认为第一次使用
				cv.put("lastNotificationTime", 0L);
				setFirstUse(true);
			}
			mCursor.close();
		} catch (Exception e) {
			DebugConfig.logError(e.getMessage(), e);
			cv = new ContentValues();
		}
		return cv;
	}

	/**
	 * 打开或创建数据库
	 */
	private SQLiteDatabase openOrCreateDatabase() {
		// Creates the directory and the table if they are missing. A database version of 0 or less
		// means the pushId column has not been added yet, so it is added once and the version is
		// set to 1; without this, a fresh table would lack pushId.
		File dirFile = new File(filedir);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		File dbFile = new File(dirFile, "push.db");
		SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(
				dbFile, null);
		if (!tabIsExist(sqLiteDatabase, pushTableName)) {
			String sql = "CREATE TABLE "
					+ pushTableName
					+ " (_id integer primary key autoincrement,pluginId text not null,title text,"
					+ "notificationContent text,action text,actionContent text,sendTime long,soundSort integer,"
					+ "lastGetDataTime long,lastNotificationTime long);";
			sqLiteDatabase.execSQL(sql);
		}
		if (sqLiteDatabase.getVersion() <= 0) {
			sqLiteDatabase
					.execSQL("alter table push_table add column pushId integer;");
			sqLiteDatabase.setVersion(1);
		}
		return sqLiteDatabase;
	}

	/**
	 * Counts matching entries in sqlite_master; any query error is reported as "table absent".
	 */
	private boolean tabIsExist(SQLiteDatabase db, String tabName) {
		boolean result = false;
		if (tabName == null) {
			return false;
		}
		Cursor cursor = null;
		try {
			String sql = "select count(*) as c from sqlite_master where type ='table' and name =?";
			cursor = db.rawQuery(sql, new String[] { tabName.trim() });
			if (cursor.moveToNext() && cursor.getInt(0) > 0) {
				result = true;
			}
		} catch (Exception e) {
			
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
		return result;
	}

	/**
	 * Records the current title, undecoded, as a pushed-title row: it updates first and inserts
	 * only when no row changed, so a title is never listed twice. An empty, null or "null" title
	 * is ignored.
	 */
	public void addOrUpdatePushTitle() {
		if (getTitle(0) == null || "".equals(getTitle(0))
				|| "null".equals(getTitle(0))) {
			return;
		}
		ContentValues cvTitle = new ContentValues();
		// getTitle(0) skips decoding because 0 matches neither language branch, so lookups compare
		// the text exactly as stored.
		cvTitle.put("title", getTitle(0));
		cvTitle.put("pluginId", infoPluginId);
		// deletePushedTitle uses this sendTime to expire the entry.
		cvTitle.put("sendTime", getSendTime());// 存入sendTime是为了方便日后删除
		int updata = -1;
		try {
			updata = pushDatabase.update(pushTableName,
					cvTitle, "title=? and pluginId=?",
					new String[] { getTitle(0), infoPluginId });
		} catch (Exception e) {
			DebugConfig.logError(e.getMessage(), e);
		}
		if (updata <= 0) {
			try {
				pushDatabase.insert(pushTableName,
						null, cvTitle);
			} catch (Exception e) {
				DebugConfig.logError(e.getMessage(), e);
			}
		}
	}

	public void close() {
		try {
			pushDatabase.close();
		} catch (Exception e) {
			DebugConfig.logError(e.getMessage(), e);
		}
	}

	/**
	 * Limited to pushed-title rows by the pluginId condition, so plugin state rows are never
	 * deleted here.
	 */
	public void deletePushedTitle(long beginTime, long endTime) {
		try {
			pushDatabase.delete(pushTableName,
					"(sendTime<? or sendTime>?) and pluginId=?", new String[] {
							String.valueOf(beginTime), String.valueOf(endTime),
							infoPluginId });
		} catch (Exception e) {
			DebugConfig.logError(e.getMessage(), e);
		}
	}

	/**
	 * Clears the title column of every row holding the same stored title, whatever its pluginId,
	 * including pushed-title rows.
	 */
	public void finishSamePush() {
		if (getTitle(0) == null || "".equals(getTitle(0))
				|| "null".equals(getTitle(0))) {
			return;
		}
		ContentValues cvTitle = new ContentValues();
		cvTitle.put("title", (String) null);
		try {
			pushDatabase.update(pushTableName, cvTitle, "title=?",
					new String[] { getTitle(0) });
		} catch (Exception e) {
			DebugConfig.logError(e.getMessage(), e);
		}
	}

	public String getAction() {
		return pushDataValue.getAsString("action");
	}

	public String getActionContent() {
		return pushDataValue.getAsString("actionContent");
	}

	public long getLastGetDataTime() {
		// A missing value gives 0, which RemindAdapter treats as never fetched.
		Long temp = pushDataValue.getAsLong("lastGetDataTime");
		return temp != null ? temp : 0;
	}

	public long getLastNotificationTime() {
		Long temp = pushDataValue.getAsLong("lastNotificationTime");
		return temp != null ? temp : 0;
	}

	/**
	 * Only stored and returned by its getter and setter.
	 */
	private long lockTime = 0;

	public long getLockTime() {
		return lockTime;
	}

	/**
	 * Decoded with the language set through setLanguage.
	 */
	public String getNotificationContent() {
		String notificationContent = pushDataValue
				.getAsString("notificationContent");
		if (notificationContent != null) {
			if (language == 1) {
				notificationContent = LanguageCipher
						.decryptLanguage1(notificationContent);
			} else if (language == 2) {
				notificationContent = LanguageCipher
						.decryptLanguage2(notificationContent);
			}
		}
		return notificationContent;
	}

	public String getPluginId() {
		return pushDataValue.getAsString("pluginId");
	}

	public int getPushId() {
		Integer temp = pushDataValue.getAsInteger("pushId");
		// -1 when no pushId has been stored.
		return temp == null ? -1 : temp;
	}

	public long getSendTime() {
		Long temp = pushDataValue.getAsLong("sendTime");
		return temp == null ? 0 : temp;
	}

	public int getSoundSort() {
		return pushDataValue.getAsInteger("soundSort");
	}

	/** 默认返回语言 */
	public String getTitle() {
		return getTitle(language);
	}

	/**
	 * Passing 0 returns the raw stored text, which is what the database queries match against.
	 */
	public String getTitle(int language) {
		String title = pushDataValue.getAsString("title");
		if (title != null) {
			if (language == 1) {
				title = LanguageCipher.decryptLanguage1(title);
			} else if (language == 2) {
				title = LanguageCipher.decryptLanguage2(title);
			}
		}
		return title;
	}

	/**
	 * Must run after lock and before any getter or setter, since those read pushDataValue.
	 */
	public void init() {
		pushDatabase = openOrCreateDatabase();
		pushDataValue = getPluginValues(pluginId);
	}

	public boolean isFirstUse() {
		return firstUse;
	}

	/**
	 * True when a pushed-title row holds the same raw title; a query failure counts as not pushed.
	 */
	public boolean isPushedTitle() {
		boolean succ = false;
		try {
			Cursor cursor = pushDatabase.query(pushTableName,
					null, "title=? and pluginId=?",
					new String[] { getTitle(0), infoPluginId }, null, null,
					null);
			succ = cursor.moveToNext();
			cursor.close();
		} catch (Exception e) {
			DebugConfig.logError(e.getMessage(), e);
		}
		return succ;
	}

	/**
	 * Opening the stream creates the .lock file, and lock() blocks until this process holds an
	 * exclusive lock on it. The method returns false when either step throws.
	 */
	public boolean lock() {
		File directory = new File(filedir);
		if (!directory.exists()) {
			directory.mkdirs();
		}
		File lockFile = new File(directory, DB_LOCK_FILE);
		try {
			lockFos = new FileOutputStream(lockFile);
			fileLock = lockFos.getChannel().lock();
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 保存数据
	 */
	public void savePushData() {
		// Writes every value in pushDataValue to the row for the constructor's pluginId, and
		// inserts a new row when the update changed nothing, as happens on first use.
		int update = -1;
		try {
			update = pushDatabase.update(pushTableName,
					pushDataValue, "pluginId=?",
					new String[] { pluginId });
		} catch (Exception e) {
			DebugConfig.logError(e.getMessage(), e);
		}
		if (update <= 0) {
			try {
				pushDatabase.insert(pushTableName,
						null, pushDataValue);
			} catch (Exception e) {
				DebugConfig.logError(e.getMessage(), e);
			}
		}
	}

	public void setAction(String action) {
		pushDataValue.put("action", action);
	}

	public void setActionContent(String actionContent) {
		pushDataValue.put("actionContent", actionContent);
	}

	public void setFirstUse(boolean isFirstUse) {
		this.firstUse = isFirstUse;
	}

	public void setLanguage(int language) {
		this.language = language;
	}

	public void setLastGetDataTime(long time) {
		pushDataValue.put("lastGetDataTime", time);
	}

	public void setLastNotificationTime(long time) {
		pushDataValue.put("lastNotificationTime", time);
	}

	public void setLockTime(long lockTime) {
		this.lockTime = lockTime;
	}

	public void setNotificationContent(String notificationContent) {
		pushDataValue.put("notificationContent", notificationContent);
	}

	public void setPluginId(String pluginId) {
		pushDataValue.put("pluginId", pluginId);
	}

	public void setPushId(int pushId) {
		pushDataValue.put("pushId", pushId);
	}

	public void setSendTime(long time) {
		pushDataValue.put("sendTime", time);
	}
	
	public void setSoundSort(int soundSort) {
		pushDataValue.put("soundSort", soundSort);
	}

	public void setTitle(String title) {
		pushDataValue.put("title", title);
	}

	/**
	 * Each resource is released only if present, and both fields are reset, so this can follow a
	 * failed lock or run twice.
	 */
	public void unlock() {
		if (fileLock != null) {
			try {
				fileLock.release();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (lockFos != null) {
			try {
				lockFos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		fileLock = null;
		lockFos = null;
	}
}
