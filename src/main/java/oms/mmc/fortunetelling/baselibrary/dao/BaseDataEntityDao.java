/*
 * Maps BaseDataEntity objects to rows of the BASE_DATA_ENTITY SQLite table for greenDAO's
 * AbstractDao, which calls these overrides to read rows, bind insert or update values and recover
 * keys. Column offsets 0 to 4 must agree across createTable, both readEntity methods, bindValues
 * (where each bind index is the offset plus one) and the Properties ordinals. The entity field
 * action is stored in column KEY, actionContent in VALUE, flag in ISFIRST and fireDate in
 * DATETIME.
 */
package oms.mmc.fortunetelling.baselibrary.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class BaseDataEntityDao extends AbstractDao {

	public BaseDataEntityDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	protected boolean isEntityUpdateable() {
		return true;
	}

	/**
	 * The key is the _id column at the cursor's start offset for this entity, and a NULL there
	 * gives a null key rather than a number.
	 */
	public Object readKey(Cursor cursor, int i) {
		return cursor.isNull(i + 0) ? null : Long.valueOf(cursor.getLong(i + 0));
	}

	public Object readEntity(Cursor cursor, int i) {
		BaseDataEntity entity = new BaseDataEntity(
				cursor.isNull(i + 0) ? null : Long.valueOf(cursor.getLong(i + 0)), // id
				cursor.isNull(i + 1) ? null : cursor.getString(i + 1), // key
				cursor.isNull(i + 2) ? null : cursor.getString(i + 2), // value
				cursor.isNull(i + 3) ? null : Boolean.valueOf(cursor.getShort(i + 3) != 0), // flag
				cursor.isNull(i + 4) ? null : cursor.getString(i + 4)); // fireDate
		return entity;
	}

	public void readEntity(Cursor cursor, Object object, int i) {
		BaseDataEntity entity = (BaseDataEntity) object;

		entity.id = cursor.isNull(i + 0) ? null : Long.valueOf(cursor.getLong(i + 0));
		entity.action = cursor.isNull(i + 1) ? null : cursor.getString(i + 1);
		entity.actionContent = cursor.isNull(i + 2) ? null : cursor.getString(i + 2);
		// Booleans are stored as integers, so any nonzero value reads as true: 1 gives TRUE, 0
		// gives FALSE and NULL gives null.
		entity.flag = cursor.isNull(i + 3) ? null : Boolean.valueOf(cursor.getShort(i + 3) != 0);
		entity.fireDate = cursor.isNull(i + 4) ? null : cursor.getString(i + 4);
	}

	/**
	 * rowId is the id SQLite gave the new row, and _id is INTEGER PRIMARY KEY AUTOINCREMENT, so
	 * that id is the _id. Storing it here lets an entity inserted with a null id carry its
	 * assigned key afterwards.
	 */
	protected Object updateKeyAfterInsert(Object object, long rowId) {
		((BaseDataEntity) object).id = Long.valueOf(rowId);
		return Long.valueOf(rowId);
	}

	public Object getKey(Object object) {
		BaseDataEntity entity = (BaseDataEntity) object;
		return entity != null ? entity.id : null;
	}

	public static final String TABLENAME = "BASE_DATA_ENTITY";

	public static void createTable(SQLiteDatabase db) {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE ");
		sb.append("\"" + TABLENAME + "\" (");
		sb.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"); // 0: id
		sb.append("\"KEY\" TEXT,"); // 1: key
		sb.append("\"VALUE\" TEXT,"); // 2: value
		sb.append("\"ISFIRST\" INTEGER,"); // 3: flag
		sb.append("\"DATETIME\" TEXT);"); // 4: fireDate
		db.execSQL(sb.toString());
	}

	public static void dropTable(SQLiteDatabase db) {
		String sql = "DROP TABLE IF EXISTS " + "\"" + TABLENAME + "\"";
		db.execSQL(sql);
	}

	protected void bindValues(SQLiteStatement stmt, Object object) {
		// A null field is skipped below rather than bound. If the statement is reused, clearing
		// first makes that field NULL instead of keeping the previous entity's value.
		stmt.clearBindings();

		BaseDataEntity entity = (BaseDataEntity) object;
		Long id = entity.id;
		if (id != null) {
			// Bind indexes are one-based, so column offset n binds at n + 1. A null id leaves _id
			// unbound, and SQLite then assigns it.
			stmt.bindLong(1, id);
		}

		String action = entity.action;
		if (action != null) {
			stmt.bindString(2, action);
		}

		String actionContent = entity.actionContent;
		if (actionContent != null) {
			stmt.bindString(3, actionContent);
		}

		Boolean flag = entity.flag;
		if (flag != null) {
			stmt.bindLong(4, flag ? 1l : 0l);
		}

		String fireDate = entity.fireDate;
		if (fireDate != null) {
			stmt.bindString(5, fireDate);
		}
	}

    /**
     * Query descriptors for each column. The ordinal matches the column offset, the third argument
     * is the property name and the last is the column name. Only id is marked as the primary key.
     */
    public static class Properties {
    		public final static Property id = new Property(0, Long.class, "id", true, "_id");
    		public final static Property action = new Property(1, String.class, "key", false, "KEY");
    		public final static Property actionContent = new Property(2, String.class, "value", false, "VALUE");
    		public final static Property flag = new Property(3, Boolean.class, "isfirst", false, "ISFIRST");
    		public final static Property fireDate = new Property(4, String.class, "datetime", false, "DATETIME");
    	}
}
