package com.velviria.core.share.launch;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Calendar;
import java.util.List;

/**
 * 启动图数据的本地数据库
 */
public final class LaunchDataDao extends SQLiteOpenHelper {

	public final SQLiteDatabase database;

	public LaunchDataDao(Context context) {
		super(context, LaunchConstants.DB_NAME, null, 1);
		database = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + LaunchConstants.TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, guide_type INTEGER, title TEXT,"
				+ " type INTEGER, action INTEGER, action_content TEXT, img_url TEXT, show_time INTEGER, valid_from INTEGER,"
				+ " valid_to INTEGER, daily_start INTEGER, daily_end INTEGER, priority INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** 换掉某一类型的全部数据 */
	public void replace(int guideType, List<LaunchData> list) {
		database.beginTransaction();
		try {
			database.delete(LaunchConstants.TABLE, "guide_type = ?", new String[] { String.valueOf(guideType) });
			for (LaunchData data : list) {
				ContentValues values = new ContentValues();
				values.put("guide_type", data.guideType);
				values.put("title", data.title);
				values.put("type", data.type);
				values.put("action", data.action);
				values.put("action_content", data.actionContent);
				values.put("img_url", data.imgUrl);
				values.put("show_time", data.showTime);
				values.put("valid_from", data.validFrom);
				values.put("valid_to", data.validTo);
				values.put("daily_start", data.dailyStart);
				values.put("daily_end", data.dailyEnd);
				values.put("priority", data.priority);
				database.insert(LaunchConstants.TABLE, null, values);
			}
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/** 读一行，读不了时返回null */
	public static LaunchData readData(Cursor cursor) {
		try {
			LaunchData data = new LaunchData();
			data.guideType = cursor.getInt(cursor.getColumnIndexOrThrow("guide_type"));
			data.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
			data.type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
			data.action = cursor.getInt(cursor.getColumnIndexOrThrow("action"));
			data.actionContent = cursor.getString(cursor.getColumnIndexOrThrow("action_content"));
			data.imgUrl = cursor.getString(cursor.getColumnIndexOrThrow("img_url"));
			data.showTime = cursor.getInt(cursor.getColumnIndexOrThrow("show_time"));
			data.validFrom = cursor.getLong(cursor.getColumnIndexOrThrow("valid_from"));
			data.validTo = cursor.getLong(cursor.getColumnIndexOrThrow("valid_to"));
			data.dailyStart = cursor.getLong(cursor.getColumnIndexOrThrow("daily_start"));
			data.dailyEnd = cursor.getLong(cursor.getColumnIndexOrThrow("daily_end"));
			data.priority = cursor.getInt(cursor.getColumnIndexOrThrow("priority"));
			return data;
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/** 一个时刻在当天里的毫秒数（本地时间） */
	public static long getMillisOfDay(long millis) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(millis);
		return ((c.get(Calendar.HOUR_OF_DAY) * 60L + c.get(Calendar.MINUTE)) * 60L + c.get(Calendar.SECOND)) * 1000L
				+ c.get(Calendar.MILLISECOND);
	}
}
