/*
 * Maps Message objects to the thirteen-column MESSAGE SQLite table for greenDAO's AbstractDao,
 * which drives the reads, binds and key handling below. The key is the DAY column, declared
 * INTEGER PRIMARY KEY without AUTOINCREMENT, so it is SQLite's row id and is written back to
 * Message.day after an insert. Column offsets 0 to 12 are shared by createTable, both readEntity
 * overloads, bindValues (as offset plus one) and the Properties ordinals. Adding or moving a
 * column therefore means changing all of them together.
 */
package oms.mmc.fortunetelling.baselibrary.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class MessageDao extends AbstractDao {

	public MessageDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	protected boolean isEntityUpdateable() {
		return true;
	}

	/**
	 * Only the DAY column at offset 0 is read. location is where this entity's columns begin in
	 * the cursor, so if the MESSAGE columns start at 5, the key comes from column 5.
	 */
	public Object readKey(Cursor cursor, int location) {
		return cursor.isNull(location + 0) ? null : Long.valueOf(cursor.getLong(location + 0));
	}

	/**
	 * The argument order passed to the Message constructor must follow the column offsets; the
	 * comments beside each argument give the field at that offset.
	 */
	public Object readEntity(Cursor cursor, int location) {
		// Each column is tested with isNull before it is read, so an SQL NULL becomes a null field
		// rather than a value read from an empty column.
		Message entity = new Message(
		cursor.isNull(location + 0) ? null : Long.valueOf(cursor.getLong(location + 0)), // day
				cursor.isNull(location + 1) ? null : Integer.valueOf(cursor.getInt(location + 1)), // type
				cursor.isNull(location + 2) ? null : cursor.getString(location + 2), // action
				cursor.isNull(location + 3) ? null : cursor.getString(location + 3), // actionContent
				cursor.isNull(location + 4) ? null : cursor.getString(location + 4), // fireDate
				cursor.isNull(location + 5) ? null : Integer.valueOf(cursor.getInt(location + 5)), // fireDateWave
				cursor.isNull(location + 6) ? null : cursor.getString(location + 6), // alertBody
				cursor.isNull(location + 7) ? null : Boolean.valueOf(cursor.getShort(location + 7) != 0), // flag
				cursor.isNull(location + 8) ? null : cursor.getString(location + 8), /* icon */
				cursor.isNull(location + 9) ? null : cursor.getString(location + 9), /* img */
				cursor.isNull(location + 10) ? null : cursor.getString(location + 10),/* text1 */
				cursor.isNull(location + 11) ? null : cursor.getString(location + 11),/* text2 */
				cursor.isNull(location + 12) ? null : cursor.getString(location + 12)); /* title */

		return entity;

	}

	/**
	 * Refills an existing Message from the cursor, replacing every field, with null for SQL NULL.
	 */
	public void readEntity(Cursor cursor, Object previousObject, int location) {
		Message entity = (Message) previousObject;

		entity.day = cursor.isNull(location + 0) ? null : Long.valueOf(cursor.getLong(location + 0));
		entity.type = cursor.isNull(location + 1) ? null : Integer.valueOf(cursor.getInt(location + 1));
		entity.action = cursor.isNull(location + 2) ? null : cursor.getString(location + 2);
		entity.actionContent = cursor.isNull(location + 3) ? null : cursor.getString(location + 3);
		entity.fireDate = cursor.isNull(location + 4) ? null : cursor.getString(location + 4);
		entity.fireDateWave = cursor.isNull(location + 5) ? null : Integer.valueOf(cursor.getInt(location + 5));
		entity.alertBody = cursor.isNull(location + 6) ? null : cursor.getString(location + 6);
		// FLAG holds 1 or 0 as written by bindValues, and any nonzero short reads as true.
		entity.flag = cursor.isNull(location + 7) ? null : Boolean.valueOf(cursor.getShort(location + 7) != 0);
		entity.icon = cursor.isNull(location + 8) ? null : cursor.getString(location + 8);
		entity.img = cursor.isNull(location + 9) ? null : cursor.getString(location + 9);
		entity.text1 = cursor.isNull(location + 10) ? null : cursor.getString(location + 10);
		entity.text2 = cursor.isNull(location + 11) ? null : cursor.getString(location + 11);
		entity.title = cursor.isNull(location + 12) ? null : cursor.getString(location + 12);
	}

	/**
	 * rowId comes from the insert, and DAY is an INTEGER PRIMARY KEY. A Message inserted with a
	 * null day gets the new row id, while one inserted with day 7 gets 7 back.
	 */
	protected Object updateKeyAfterInsert(Object object, long rowId) {
		((Message) object).day = Long.valueOf(rowId);
		return Long.valueOf(rowId);
	}

	/**
	 * Returns null both for a null entity and for one whose day is unset.
	 */
	public Object getKey(Object entity) {
		Message message = (Message) entity;
		return message != null ? message.day : null;
	}

	public static final String TABLENAME = "MESSAGE";

	/**
	 * 用原生态的形式来创建 SQL语句
	 * */
	public static void createTable(SQLiteDatabase db) {
		// The statement has no IF NOT EXISTS, so running it on a database that already has MESSAGE
		// fails. dropTable uses IF EXISTS and works either way.
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE ");
		sb.append("\"" + TABLENAME + "\" (");
		sb.append("\"DAY\" INTEGER PRIMARY KEY ,"); // 0: day
		sb.append("\"TYPE\" INTEGER,"); // 1: type
		sb.append("\"ACTION\" TEXT,"); // 2: action
		sb.append("\"ACTIONCONTENT\" TEXT,"); // 3: actionContent
		sb.append("\"FIREDATE\" TEXT,"); // 4: fireDate
		sb.append("\"FIREDATEWAVE\" INTEGER,"); // 5: fireDateWave
		sb.append("\"ALERTBODY\" TEXT,"); // 6: alertBody
		sb.append("\"FLAG\" INTEGER,"); // 7: flag
		sb.append("\"ICON\" TEXT,"); // 8: icon
		sb.append("\"IMG\" TEXT,"); // 9: img
		sb.append("\"TEXT1\" TEXT,"); // 10: text1
		sb.append("\"TEXT2\" TEXT,"); // 11: text2
		sb.append("\"TITLE\" TEXT);"); // 12: title

		db.execSQL(sb.toString());
	}

	public static void dropTable(SQLiteDatabase db) {
		String sql = "DROP TABLE IF EXISTS " + "\"" + TABLENAME + "\"";
		db.execSQL(sql);
	}

	protected void bindValues(SQLiteStatement stmt, Object object) {

		// Unbound parameters are NULL, so clearing the earlier bindings is what lets a null field
		// be stored as NULL instead of a value left from a previous bind.
		stmt.clearBindings();

		Message entity = (Message) object;

		Long day = entity.day;
		if (day != null) {
			// With day null, the DAY parameter stays NULL and SQLite picks the next row id, which
			// updateKeyAfterInsert then copies into the entity.
			stmt.bindLong(1, day);
		}

		Integer type = entity.type;
		if (type != null) {
			stmt.bindLong(2, type);
		}

		String action = entity.action;
		if (action != null) {
			stmt.bindString(3, action);
		}

		String actionContent = entity.actionContent;
		if (actionContent != null) {
			stmt.bindString(4, actionContent);
		}

		String fireDate = entity.fireDate;
		if (fireDate != null) {
			stmt.bindString(5, fireDate);
		}

		Integer fireDateWave = entity.fireDateWave;
		if (fireDateWave != null) {
			stmt.bindLong(6, fireDateWave);
		}

		String alertBody = entity.alertBody;
		if (alertBody != null) {
			stmt.bindString(7, alertBody);
		}

		Boolean flag = entity.flag;
		if (flag != null) {
			// true is bound as 1 and false as 0, the values readEntity turns back into booleans.
			stmt.bindLong(8, flag ? 1l : 0l);
		}

		String icon = entity.icon;
		if (icon != null) {
			stmt.bindString(9, icon);
		}

		String img = entity.img;
		if (img != null) {
			stmt.bindString(10, img);
		}

		String text1 = entity.text1;
		if (text1 != null) {
			stmt.bindString(11, text1);
		}

		String text2 = entity.text2;
		if (text2 != null) {
			stmt.bindString(12, text2);
		}

		String title = entity.title;
		if (title != null) {
			stmt.bindString(13, title);
		}

	}

    /**
     * Ordinals follow the column offsets and the property names are lowercased. day alone is
     * flagged as the primary key, matching DAY.
     */
    public static class Properties {
    		public final static Property day = new Property(0, Long.class, "day", true, "DAY");
    		public final static Property type = new Property(1, Integer.class, "type", false, "TYPE");
    		public final static Property action = new Property(2, String.class, "action", false, "ACTION");
    		public final static Property actionContent = new Property(3, String.class, "actioncontent", false, "ACTIONCONTENT");
    		public final static Property fireDate = new Property(4, String.class, "firedate", false, "FIREDATE");
    		public final static Property fireDateWave = new Property(5, Integer.class, "firedatewave", false, "FIREDATEWAVE");
    		public final static Property alertBody = new Property(6, String.class, "alertbody", false, "ALERTBODY");
    		public final static Property flag = new Property(7, Boolean.class, "flag", false, "FLAG");
    		public final static Property icon = new Property(8, String.class, "icon", false, "ICON");
    		public final static Property img = new Property(9, String.class, "img", false, "IMG");
    		public final static Property text1 = new Property(10, String.class, "text1", false, "TEXT1");
    		public final static Property text2 = new Property(11, String.class, "text2", false, "TEXT2");
    		public final static Property title = new Property(12, String.class, "title", false, "TITLE");
    	}
}
