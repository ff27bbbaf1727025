/*
 * Maps Window objects to rows of the WINDOW table for greenDAO. The static methods create and drop
 * the table. bindValues writes an entity's eleven fields into a prepared statement by 1-based
 * parameter index, and the two readEntity methods read them back by 0-based column index plus an
 * offset. Column order 0 to 10, bind index 1 to 11, Properties ordinals and the Window
 * constructor's parameters all follow one field order, so adding or moving a column means changing
 * all four together. The key is the FIREDATE text, read by readKey and returned by getKey and
 * updateKeyAfterInsert.
 */
package oms.mmc.fortunetelling.baselibrary.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table WINDOW.
 */
public class WindowDao extends AbstractDao {
    /**
     * greenDAO's DaoConfig looks this constant up by name, so it must keep the name TABLENAME.
     */
    public static final String TABLENAME = "WINDOW";
    public WindowDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db) {
        String constraint = "";
        // FIREDATE is the only key; as a TEXT primary key it forms a unique index separate from
        // SQLite's rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"WINDOW\" (" +
                "\"ACTION\" TEXT," + // 0: action
                "\"ACTIONCONTENT\" TEXT," + // 1: actioncontent
                "\"FIREDATE\" TEXT PRIMARY KEY NOT NULL ," + // 2: firedate
                "\"FIREDATEWAVE\" INTEGER," + // 3: firedatewave
                "\"ALERTBODY\" TEXT," + // 4: alertbody
                "\"FLAG\" INTEGER," + // 5: flag
                "\"ICON\" TEXT," + // 6: icon
                "\"IMG\" TEXT," + // 7: img
                "\"TEXT1\" TEXT," + // 8: text1
                "\"TEXT2\" TEXT," + // 9: text2
                "\"TITLE\" TEXT);"); // 10: title
    }
    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS \"WINDOW\"");
    }
    @Override
    protected void bindValues(SQLiteStatement stmt, Object e) {
        Window entity = (Window) e;
        // Statements are reused between rows, so without clearing, a field that is null now would
        // keep the previous entity's value; cleared parameters bind as SQL NULL.
        stmt.clearBindings();
        String action = entity.action;
        if (action != null) {
            stmt.bindString(1, action);
        }
        String actioncontent = entity.actionContent;
        if (actioncontent != null) {
            stmt.bindString(2, actioncontent);
        }
        String firedate = entity.fireDate;
        if (firedate != null) {
            // A null fireDate leaves parameter 3 NULL, which the NOT NULL key column rejects on
            // insert.
            stmt.bindString(3, firedate);
        }
        Integer firedatewave = entity.fireDateWave;
        if (firedatewave != null) {
            stmt.bindLong(4, firedatewave);
        }
        String alertbody = entity.alertBody;
        if (alertbody != null) {
            stmt.bindString(5, alertbody);
        }
        Boolean flag = entity.flag;
        if (flag != null) {
            // Booleans are stored as integers, e.g. true binds 1 and false binds 0.
            stmt.bindLong(6, flag ? 1l : 0l);
        }
        String icon = entity.icon;
        if (icon != null) {
            stmt.bindString(7, icon);
        }
        String img = entity.img;
        if (img != null) {
            stmt.bindString(8, img);
        }
        String text1 = entity.text1;
        if (text1 != null) {
            stmt.bindString(9, text1);
        }
        String text2 = entity.text2;
        if (text2 != null) {
            stmt.bindString(10, text2);
        }
        String title = entity.title;
        if (title != null) {
            stmt.bindString(11, title);
        }
    }
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    @Override
    public Object readKey(Cursor cursor, int offset) {
        // Column 2 is FIREDATE; offset shifts every index when the Window columns start later in a
        // joined cursor, e.g. offset 3 reads the key from column 5.
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }
    /** @inheritdoc */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        // Argument order must follow the Window constructor, which matches the column order 0 to
        // 10.
        Window entity = new Window( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // action
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // actioncontent
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // firedate
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // firedatewave
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // alertbody
                cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // flag
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // icon
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // img
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // text1
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // text2
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // title
        );
        // Each call returns a new Window, whereas the other readEntity overload refills an
        // existing object.
        return entity;
    }
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        // Writes into the given Window so a cached object can be refreshed from its row; every
        // field is overwritten, including with null where the column is NULL.
        Window entity2 = (Window) entity;
        entity2.action = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity2.actionContent = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity2.fireDate = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity2.fireDateWave = cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3);
        entity2.alertBody = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        // Any non-zero stored value reads back as true, so 1 gives true and 0 gives false, while
        // NULL stays null.
        entity2.flag = cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0;
        entity2.icon = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity2.img = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity2.text1 = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity2.text2 = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity2.title = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
    }
    @Override
    protected Object updateKeyAfterInsert(Object entity, long rowId) {
        // The primary key is the FIREDATE text column, so the row id is not used
        return ((Window) entity).fireDate;
    }
    /** @inheritdoc */
    @Override
    public Object getKey(Object entity) {
        // A null entity yields a null key instead of a cast error.
        if (entity != null) {
            return ((Window) entity).fireDate;
        } else {
            return null;
        }
    }

    /**
     * Properties of entity Window.
     */
    public static class Properties {
        /**
         * Ordinals equal column indexes. The third argument is the lower-case property name as
         * written, the fourth marks the primary key (true only for fireDate), and the last is the
         * column name used when building queries.
         */
        public final static Property action = new Property(0, String.class, "action", false, "ACTION");
        public final static Property actionContent = new Property(1, String.class, "actioncontent", false, "ACTIONCONTENT");
        public final static Property fireDate = new Property(2, String.class, "firedate", true, "FIREDATE");
        public final static Property fireDateWave = new Property(3, Integer.class, "firedatewave", false, "FIREDATEWAVE");
        public final static Property alertBody = new Property(4, String.class, "alertbody", false, "ALERTBODY");
        public final static Property flag = new Property(5, Boolean.class, "flag", false, "FLAG");
        public final static Property icon = new Property(6, String.class, "icon", false, "ICON");
        public final static Property img = new Property(7, String.class, "img", false, "IMG");
        public final static Property text1 = new Property(8, String.class, "text1", false, "TEXT1");
        public final static Property text2 = new Property(9, String.class, "text2", false, "TEXT2");
        public final static Property title = new Property(10, String.class, "title", false, "TITLE");
    }
}
