/*
 * Maps Notice objects to the NOTICE SQLite table for greenDAO's AbstractDao. Here the key is the
 * text column FIREDATE at offset 2, declared PRIMARY KEY NOT NULL, so a notice's fire date string
 * identifies it and SQLite's row id plays no part in the key. readKey, getKey and
 * updateKeyAfterInsert all return that string. Offsets 0 to 5 in createTable, readEntity,
 * bindValues and Properties must match.
 */
package oms.mmc.fortunetelling.baselibrary.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class NoticeDao extends AbstractDao {

	public NoticeDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	protected boolean isEntityUpdateable() {
		return true;
	}

	/**
	 * The key sits at offset 2, not 0. With the NOTICE columns starting at location 4, the key is
	 * read from column 6.
	 */
	public Object readKey(Cursor cursor, int location) {
		return cursor.isNull(location + 2) ? null : cursor.getString(location + 2);
	}

	public Object readEntity(Cursor cursor, int location) {
		Notice entity = new Notice(
				cursor.isNull(location + 0) ? null : cursor.getString(location + 0), // action
				cursor.isNull(location + 1) ? null : cursor.getString(location + 1), // actionContent
				cursor.isNull(location + 2) ? null : cursor.getString(location + 2), // fireDate
				cursor.isNull(location + 3) ? null : Integer.valueOf(cursor.getInt(location + 3)), // fireDateWave
				cursor.isNull(location + 4) ? null : cursor.getString(location + 4), // alertBody
				cursor.isNull(location + 5) ? null : Boolean.valueOf(cursor.getShort(location + 5) != 0)// flag
				);
		return entity;
	}

	public void readEntity(Cursor cursor, Object previousObject, int location) {
		Notice entity = (Notice) previousObject;
		entity.action = cursor.isNull(location + 0) ? null : cursor.getString(location + 0);
		entity.actionContent = cursor.isNull(location + 1) ? null : cursor.getString(location + 1);
		entity.fireDate = cursor.isNull(location + 2) ? null : cursor.getString(location + 2);
		entity.fireDateWave = cursor.isNull(location + 3) ? null : Integer.valueOf(cursor.getInt(location + 3));
		entity.alertBody = cursor.isNull(location + 4) ? null : cursor.getString(location + 4);
		entity.flag = cursor.isNull(location + 5) ? null : Boolean.valueOf(cursor.getShort(location + 5) != 0);
	}

	/**
	 * The SQLite row id is ignored, because the key is the fire date the caller set before the
	 * insert.
	 */
	protected Object updateKeyAfterInsert(Object object, long rowId) {
		return ((Notice) object).fireDate;
	}

	public Object getKey(Object entity) {
		Notice ntice = (Notice) entity;
		return ntice != null ? ntice.fireDate : null;
	}

	public static final String TABLENAME = "NOTICE";

	public static void createTable(SQLiteDatabase db) {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE ");
		sb.append("\"" + TABLENAME + "\" (");
		sb.append("\"ACTION\" TEXT,"); // 0: action
		sb.append("\"ACTIONCONTENT\" TEXT,"); // 1: actionContent
		// NOT NULL means a Notice with a null fireDate cannot be inserted: bindValues leaves that
		// parameter unbound, so it is NULL and SQLite rejects the row. A second notice with the
		// same fire date string also breaks the primary key constraint.
		sb.append("\"FIREDATE\" TEXT PRIMARY KEY NOT NULL ,"); // 2: fireDate
		sb.append("\"FIREDATEWAVE\" INTEGER,"); // 3: fireDateWave
		sb.append("\"ALERTBODY\" TEXT,"); // 4: alertBody
		sb.append("\"FLAG\" INTEGER);"); // 5: flag
		db.execSQL(sb.toString());
	}

	public static void dropTable(SQLiteDatabase db) {
		String sql = "DROP TABLE IF EXISTS " + "\"" + TABLENAME + "\"";
		db.execSQL(sql);
	}

	protected void bindValues(SQLiteStatement stmt, Object object) {
		// Clearing the old bindings makes each null field skipped below bind as NULL instead of
		// keeping an earlier value.
		stmt.clearBindings();

		Notice entity = (Notice) object;
		String action = entity.action;
		if (action != null) {
			stmt.bindString(1, action);
		}

		String actionContent = entity.actionContent;
		if (actionContent != null) {
			stmt.bindString(2, actionContent);
		}

		String fireDate = entity.fireDate;
		if (fireDate != null) {
			stmt.bindString(3, fireDate);
		}

		Integer fireDateWave = entity.fireDateWave;
		if (fireDateWave != null) {
			stmt.bindLong(4, fireDateWave);
		}

		String alertBody = entity.alertBody;
		if (alertBody != null) {
			stmt.bindString(5, alertBody);
		}

		Boolean flag = entity.flag;
		if (flag != null) {
			// true binds as 1 and false as 0, and readEntity reads any nonzero value back as true.
			stmt.bindLong(6, flag ? 1l : 0l);
		}
	}

    /**
     * Ordinals match the column offsets. Only fireDate is marked as the primary key, in line with
     * the FIREDATE constraint.
     */
    public static class Properties {
    		public final static Property action = new Property(0, String.class, "action", false, "ACTION");
    		public final static Property actionContent = new Property(1, String.class, "actioncontent", false, "ACTIONCONTENT");
    		public final static Property fireDate = new Property(2, String.class, "firedate", true, "FIREDATE");
    		public final static Property fireDateWave = new Property(3, Integer.class, "firedatewave", false, "FIREDATEWAVE");
    		public final static Property alertBody = new Property(4, String.class, "alertbody", false, "ALERTBODY");
    		public final static Property flag = new Property(5, Boolean.class, "flag", false, "FLAG");
    	}
}
