/*
 * Maps Wish objects to and from the WISH SQLite table for greenDAO's AbstractDao, which calls the
 * overrides defined here. Column order is a shared contract: createTable declares columns 0 to 16,
 * bindValues binds column n at statement parameter n+1, both readEntity overloads read column n at
 * cursor position offset+n, and Properties uses the same ordinals. Adding or moving a field
 * therefore means editing all four together. The key is the Long usergodid, declared INTEGER
 * PRIMARY KEY so SQLite uses it as the row id. After an insert the base class passes the new row
 * id to updateKeyAfterInsert, which stores it on the entity.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "WISH".
*/
public class WishDao extends AbstractDao<Wish, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "WISH";

    public WishDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the DaoSession that owns this DAO; both constructors only pass their arguments through
     * to AbstractDao.
     */
    public WishDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running this against a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, an INTEGER PRIMARY KEY column is an alias of the rowid, so inserting a NULL
        // key gets a fresh id. No column is NOT NULL or UNIQUE, so every other field may be stored
        // as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WISH\" (" +
                "\"USERGODID\" INTEGER PRIMARY KEY ," + // 0: usergodid
                "\"ID\" INTEGER," + // 1: id
                "\"USERID\" TEXT," + // 2: userid
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"CONTENT\" TEXT," + // 4: content
                "\"GODID\" INTEGER," + // 5: godid
                "\"CONTINUE_DAYS\" INTEGER," + // 6: continue_days
                "\"TOTAL_DAYS\" INTEGER," + // 7: total_days
                "\"APP_TYPE\" INTEGER," + // 8: app_type
                "\"IS_OPEN\" INTEGER," + // 9: is_open
                "\"IS_COMPLETE\" INTEGER," + // 10: is_complete
                "\"STATUS\" INTEGER," + // 11: status
                "\"HEARTS\" INTEGER," + // 12: hearts
                "\"EXPERIENCE\" TEXT," + // 13: experience
                "\"CREATE_TIME\" INTEGER," + // 14: create_time
                "\"COMPLETE_TIME\" INTEGER," + // 15: complete_time
                "\"UPDATE_TIME\" INTEGER);"); // 16: update_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, the statement raises an SQL error when the table is absent. In
        // either case all stored wishes are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WISH\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Wish entity) {
        // A statement may be reused for several entities, so earlier bindings must be cleared.
        // Otherwise a null field here would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        // Each null field is skipped and its parameter left unbound, which SQLite treats as NULL.
        // For a new wish with a null usergodid, this lets SQLite choose the key.
        Long usergodid = entity.getUsergodid();
        if (usergodid != null) {
            stmt.bindLong(1, usergodid);
        }
 
        Integer id = entity.getId();
        if (id != null) {
            // The Integer is widened to long for bindLong, with no loss of value.
            stmt.bindLong(2, id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        Integer godid = entity.getGodid();
        if (godid != null) {
            stmt.bindLong(6, godid);
        }
 
        Integer continue_days = entity.getContinue_days();
        if (continue_days != null) {
            stmt.bindLong(7, continue_days);
        }
 
        Integer total_days = entity.getTotal_days();
        if (total_days != null) {
            stmt.bindLong(8, total_days);
        }
 
        Integer app_type = entity.getApp_type();
        if (app_type != null) {
            stmt.bindLong(9, app_type);
        }
 
        Integer is_open = entity.getIs_open();
        if (is_open != null) {
            stmt.bindLong(10, is_open);
        }
 
        Integer is_complete = entity.getIs_complete();
        if (is_complete != null) {
            stmt.bindLong(11, is_complete);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(12, status);
        }
 
        Integer hearts = entity.getHearts();
        if (hearts != null) {
            stmt.bindLong(13, hearts);
        }
 
        String experience = entity.getExperience();
        if (experience != null) {
            stmt.bindString(14, experience);
        }
 
        // Time values are bound as raw longs; no unit conversion happens here.
        Long create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(15, create_time);
        }
 
        Long complete_time = entity.getComplete_time();
        if (complete_time != null) {
            stmt.bindLong(16, complete_time);
        }
 
        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(17, update_time);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Wish entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getUsergodid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Always true, so the base class does not treat Wish rows as read-only.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Wish readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. For example, with offset
        // 3, content is read from position 7. The isNull checks come first because getInt and
        // getLong return primitives, which cannot express NULL.
        Wish entity = new Wish(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // usergodid
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // godid
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // continue_days
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // total_days
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // app_type
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // is_open
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // is_complete
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // status
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // hearts
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // experience
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // create_time
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // complete_time
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16) // update_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Wish entity, int offset) {
        // Overwrites every field of the given object, including its key. A NULL column replaces
        // any old value with null.
        entity.setUsergodid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setUserid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGodid(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setContinue_days(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setTotal_days(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setApp_type(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIs_open(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setIs_complete(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setHearts(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setExperience(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreate_time(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setComplete_time(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setUpdate_time(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Wish entity, long rowId) {
        // Because USERGODID aliases the rowid, rowId equals the stored key. For example, inserting
        // a wish with a null key that lands at row 42 sets usergodid to 42 and returns 42 to the
        // base class.
        entity.setUsergodid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column 0, so the key can be found without building a whole Wish.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
 * Properties of entity Wish.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public static class Properties {

    /**
     * Arguments are ordinal, Java type, field name, primary-key flag and column name. Only this
     * property sets the flag to true.
     */
    public final static Property Usergodid = new Property(0, Long.class, "usergodid", true, "USERGODID");

    public final static Property Id = new Property(1, Integer.class, "id", false, "ID");

    public final static Property Userid = new Property(2, String.class, "userid", false, "USERID");

    public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");

    public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");

    public final static Property Godid = new Property(5, Integer.class, "godid", false, "GODID");

    public final static Property Continue_days = new Property(6, Integer.class, "continue_days", false, "CONTINUE_DAYS");

    public final static Property Total_days = new Property(7, Integer.class, "total_days", false, "TOTAL_DAYS");

    public final static Property App_type = new Property(8, Integer.class, "app_type", false, "APP_TYPE");

    public final static Property Is_open = new Property(9, Integer.class, "is_open", false, "IS_OPEN");

    public final static Property Is_complete = new Property(10, Integer.class, "is_complete", false, "IS_COMPLETE");

    public final static Property Status = new Property(11, Integer.class, "status", false, "STATUS");

    public final static Property Hearts = new Property(12, Integer.class, "hearts", false, "HEARTS");

    public final static Property Experience = new Property(13, String.class, "experience", false, "EXPERIENCE");

    public final static Property Create_time = new Property(14, Long.class, "create_time", false, "CREATE_TIME");

    public final static Property Complete_time = new Property(15, Long.class, "complete_time", false, "COMPLETE_TIME");

    /**
     * Ordinal 16 is the last column. A new property would take 17 and must match createTable,
     * bindValues (parameter 18) and both readEntity overloads.
     */
    public final static Property Update_time = new Property(16, Long.class, "update_time", false, "UPDATE_TIME");
    }

}
