/*
 * Maps ScoreOrder objects to the SCORE_ORDER SQLite table for greenDAO's AbstractDao, which calls
 * these methods to read cursor rows, bind statement values and manage the key. The key is _id, an
 * INTEGER PRIMARY KEY AUTOINCREMENT column, so inserting an order with a null id lets SQLite
 * assign one, and updateKeyAfterInsert writes it into ScoreOrder.id. Offsets 0 to 4 for id,
 * userId, content, orderId and status are shared by createTable, readEntity, bindValues (as offset
 * plus one) and Properties.
 */
package oms.mmc.fortunetelling.baselibrary.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class ScoreOrderDao extends AbstractDao {

    public ScoreOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * location is the first column of this table's block in the cursor, and the key is the first
     * column of that block.
     */
    public Object readKey(Cursor cursor, int location) {
        return cursor.isNull(location + 0) ? null : Long.valueOf(cursor.getLong(location + 0));
    }

    /**
     * Builds a new ScoreOrder with constructor arguments in column-offset order. A NULL column
     * gives a null field, so an unset status stays null.
     */
    public Object readEntity(Cursor cursor, int location) {
        ScoreOrder entity = new ScoreOrder(
                cursor.isNull(location + 0) ? null : Long.valueOf(cursor.getLong(location + 0)), // id
                cursor.isNull(location + 1) ? null : Long.valueOf(cursor.getLong(location + 1)), // userId
                cursor.isNull(location + 2) ? null : cursor.getString(location + 2), // content
                cursor.isNull(location + 3) ? null : cursor.getString(location + 3), // orderId
                cursor.isNull(location + 4) ? null : Integer.valueOf(cursor.getInt(location + 4))// status
        );
        return entity;
    }

    /**
     * Reuses an existing entity and overwrites all five fields, setting a field to null wherever
     * its column is NULL.
     */
    public void readEntity(Cursor cursor, Object previousObject, int location) {
        ScoreOrder entity = (ScoreOrder) previousObject;
        entity.id = cursor.isNull(location + 0) ? null : Long.valueOf(cursor.getLong(location + 0));
        entity.userId = cursor.isNull(location + 1) ? null : Long.valueOf(cursor.getLong(location + 1));
        entity.content = cursor.isNull(location + 2) ? null : cursor.getString(location + 2);
        entity.orderId = cursor.isNull(location + 3) ? null : cursor.getString(location + 3);
        entity.status = cursor.isNull(location + 4) ? null : Integer.valueOf(cursor.getInt(location + 4));
    }

    /**
     * With AUTOINCREMENT, SQLite does not reuse the row ids of deleted rows, so the id copied here
     * is larger than any id the table has used before.
     */
    protected Object updateKeyAfterInsert(Object object, long rowId) {
        ((ScoreOrder) object).id = Long.valueOf(rowId);
        return Long.valueOf(rowId);
    }

    public Object getKey(Object object) {
        ScoreOrder entity = (ScoreOrder) object;
        return entity != null ? entity.id : null;
    }

    public static final String TABLENAME = "SCORE_ORDER";

    public static void createTable(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ");
        sb.append("\"" + TABLENAME + "\" (");
        sb.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"); // 0: id
        sb.append("\"USERID\" INTEGER,"); // 1: userId
        sb.append("\"CONTENT\" TEXT,"); // 2: content
        sb.append("\"ORDERID\" TEXT,"); // 3: orderId
        sb.append("\"STATUS\" INTEGER);"); // 4: status
        db.execSQL(sb.toString());
    }

    public static void dropTable(SQLiteDatabase db) {
        String sql = "DROP TABLE IF EXISTS " + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, Object object) {
        // Clearing the bindings makes each field skipped below bind as NULL. A null id then leaves
        // _id to SQLite, while a non-null id inserts with exactly that key.
        stmt.clearBindings();

        ScoreOrder entity = (ScoreOrder) object;
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long userId = entity.userId;
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        String content = entity.content;
        if (content != null) {
            stmt.bindString(3, content);
        }
        String orderId = entity.orderId;
        if (orderId != null) {
            stmt.bindString(4, orderId);
        }
        Integer status = entity.status;
        if (status != null) {
            // status is widened to long for binding, and readEntity reads it back with getInt, so
            // status 2 round-trips as 2.
            stmt.bindLong(5, status);
        }
    }

    /**
     * Gives each field its ordinal, property name and column name. id alone is the primary key and
     * maps to _id.
     */
    public static class Properties {
            public final static Property id = new Property(0, Long.class, "id", true, "_id");
            public final static Property userId = new Property(1, Long.class, "userid", false, "USERID");
            public final static Property content = new Property(2, String.class, "content", false, "CONTENT");
            public final static Property orderId = new Property(3, String.class, "orderid", false, "ORDERID");
            public final static Property status = new Property(4, Integer.class, "status", false, "STATUS");
    }
}
