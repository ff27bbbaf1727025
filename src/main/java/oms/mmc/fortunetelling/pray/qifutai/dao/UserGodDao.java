/*
 * Maps UserGod objects to and from the USER_GOD SQLite table for the greenDAO AbstractDao base
 * class, which calls these overrides when it inserts, updates, loads and refreshes rows.
 * createTable and dropTable issue the DDL, bindValues copies an entity's 23 fields into a prepared
 * statement, and the two readEntity methods copy a cursor row back into a new or an existing
 * object. One fixed column order ties all of this together: column k of the CREATE statement is
 * bound at parameter k+1, read at cursor offset+k, and has ordinal k in Properties. ID is the key:
 * getKey and readKey read it, and updateKeyAfterInsert writes it back after an insert. No column
 * carries NOT NULL, and a null field maps to SQL NULL in both directions.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

/** 
 * DAO for table USER_GOD.
*/
public class UserGodDao extends AbstractDao<UserGod, Long> {

     
    /**
     * The table name is also spelled out literally in createTable and dropTable rather than taken
     * from this constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "USER_GOD";
    

    public UserGodDao(DaoConfig db) {
        super(db);
    }
    
    public UserGodDao(DaoConfig db, DaoSession daoSession) {
        super(db, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table is already there; with
        // false, execSQL throws if it exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The trailing numbers give each column's position, which bindValues (plus one),
        // readEntity and Properties all depend on, so a column can only be added or moved by
        // updating every one of them together. Declaring ID as INTEGER PRIMARY KEY makes it an
        // alias for SQLite's rowid, which is why updateKeyAfterInsert can take the insert's row id
        // as the entity's ID.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_GOD\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GODID\" INTEGER," + // 1: godid
                "\"IS_COMPLETE\" INTEGER," + // 2: is_complete
                "\"UPDATE_TIME\" INTEGER," + // 3: update_time
                "\"WISHID\" INTEGER," + // 4: wishid
                "\"TOTAL_DAYS\" INTEGER," + // 5: total_days
                "\"CONTINUE_DAYS\" INTEGER," + // 6: continue_days
                "\"HEARTS\" INTEGER," + // 7: hearts
                "\"FLOWER_ID\" INTEGER," + // 8: flowerId
                "\"FLOWER_TIME\" INTEGER," + // 9: flowerTime
                "\"FRIUT_ID\" INTEGER," + // 10: friutId
                "\"FRIUT_TIME\" INTEGER," + // 11: friutTime
                "\"XIANG_ID\" INTEGER," + // 12: xiangId
                "\"XIANG_TIME\" INTEGER," + // 13: xiangTime
                "\"DENG_ID\" INTEGER," + // 14: dengId
                "\"DENG_TIME\" INTEGER," + // 15: dengTime
                "\"CUP_ID\" INTEGER," + // 16: cupId
                "\"CUP_TIME\" INTEGER," + // 17: cupTime
                "\"DESK_ID\" INTEGER," + // 18: deskId
                "\"DESK_TIME\" INTEGER," + // 19: deskTime
                "\"WALL_ID\" INTEGER," + // 20: wallId
                "\"WALL_TIME\" INTEGER," + // 21: wallTime
                "\"STOP_DAYS\" INTEGER);"); // 22: stop_days
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL throw instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_GOD\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserGod entity) {
        // A statement keeps its bindings between executions, so clearing first is what makes every
        // skipped null field below bind as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite picks the next rowid for ID;
        // that value later comes back through updateKeyAfterInsert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Parameter indexes are 1-based while column positions start at 0, so each index is the
        // column position plus one: GODID, column 1, binds at 2. Integer values are widened to
        // long by bindLong.
        Integer godid = entity.getGodid();
        if (godid != null) {
            stmt.bindLong(2, godid);
        }
 
        Integer is_complete = entity.getIs_complete();
        if (is_complete != null) {
            stmt.bindLong(3, is_complete);
        }
 
        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(4, update_time);
        }
 
        Integer wishid = entity.getWishid();
        if (wishid != null) {
            stmt.bindLong(5, wishid);
        }
 
        Integer total_days = entity.getTotal_days();
        if (total_days != null) {
            stmt.bindLong(6, total_days);
        }
 
        Integer continue_days = entity.getContinue_days();
        if (continue_days != null) {
            stmt.bindLong(7, continue_days);
        }
 
        Integer hearts = entity.getHearts();
        if (hearts != null) {
            stmt.bindLong(8, hearts);
        }
 
        Integer flowerId = entity.getFlowerId();
        if (flowerId != null) {
            stmt.bindLong(9, flowerId);
        }
 
        Long flowerTime = entity.getFlowerTime();
        if (flowerTime != null) {
            stmt.bindLong(10, flowerTime);
        }
 
        Integer friutId = entity.getFriutId();
        if (friutId != null) {
            stmt.bindLong(11, friutId);
        }
 
        Long friutTime = entity.getFriutTime();
        if (friutTime != null) {
            stmt.bindLong(12, friutTime);
        }
 
        Integer xiangId = entity.getXiangId();
        if (xiangId != null) {
            stmt.bindLong(13, xiangId);
        }
 
        Long xiangTime = entity.getXiangTime();
        if (xiangTime != null) {
            stmt.bindLong(14, xiangTime);
        }
 
        Integer dengId = entity.getDengId();
        if (dengId != null) {
            stmt.bindLong(15, dengId);
        }
 
        Long dengTime = entity.getDengTime();
        if (dengTime != null) {
            stmt.bindLong(16, dengTime);
        }
 
        Integer cupId = entity.getCupId();
        if (cupId != null) {
            stmt.bindLong(17, cupId);
        }
 
        Long cupTime = entity.getCupTime();
        if (cupTime != null) {
            stmt.bindLong(18, cupTime);
        }
 
        Integer deskId = entity.getDeskId();
        if (deskId != null) {
            stmt.bindLong(19, deskId);
        }
 
        Long deskTime = entity.getDeskTime();
        if (deskTime != null) {
            stmt.bindLong(20, deskTime);
        }
 
        Integer wallId = entity.getWallId();
        if (wallId != null) {
            stmt.bindLong(21, wallId);
        }
 
        Long wallTime = entity.getWallTime();
        if (wallTime != null) {
            stmt.bindLong(22, wallTime);
        }
 
        // STOP_DAYS, column 22, binds at parameter 23, the last one, so the statement must have
        // exactly 23 placeholders in this column order.
        Integer stop_days = entity.getStop_days();
        if (stop_days != null) {
            stmt.bindLong(23, stop_days);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(UserGod entity) {
        // A null entity yields a null key rather than a NullPointerException; an entity not yet
        // inserted usually yields null too, because its id is unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows the base class to write into existing UserGod instances, such as
        // storing the new id after an insert and refreshing fields in place.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public UserGod readEntity(Cursor cursor, int offset) {
        // Columns are read starting at offset, so the entity may begin partway through a wider
        // row: with offset 3, ID is read from column 3 and STOP_DAYS from column 25. Checking
        // isNull first is what turns a NULL column into a null field, since getInt and getLong
        // return primitives and cannot express null.
        UserGod entity = new UserGod(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // godid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // is_complete
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // update_time
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // wishid
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // total_days
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // continue_days
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // hearts
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // flowerId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // flowerTime
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // friutId
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // friutTime
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // xiangId
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // xiangTime
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // dengId
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // dengTime
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // cupId
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // cupTime
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // deskId
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // deskTime
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // wallId
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // wallTime
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22) // stop_days
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserGod entity, int offset) {
        // Every setter runs, including with null for NULL columns, so refreshing an existing
        // instance replaces all 23 fields and leaves no stale value behind.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGodid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIs_complete(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUpdate_time(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setWishid(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTotal_days(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setContinue_days(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setHearts(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setFlowerId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setFlowerTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setFriutId(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setFriutTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setXiangId(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setXiangTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setDengId(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setDengTime(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setCupId(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setCupTime(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setDeskId(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setDeskTime(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setWallId(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setWallTime(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setStop_days(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
     }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the ID column at offset, so the key can be taken from a row without building
        // the entity; a NULL ID gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UserGod entity, long rowId) {
        // Because ID aliases the rowid, the rowId SQLite reports for the insert is the ID of the
        // new row; it is both stored on the entity and returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    /** 
 * Properties of entity UserGod.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public static class Properties{
        /**
         * Each Property lists the column's ordinal, Java type, field name, whether it is the
         * primary key and the SQL column name; the ordinal equals the cursor offset used by
         * readEntity, and only Id is marked as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Godid = new Property(1, Integer.class, "godid", false, "GODID");
        public final static Property Is_complete = new Property(2, Integer.class, "is_complete", false, "IS_COMPLETE");
        public final static Property Update_time = new Property(3, Long.class, "update_time", false, "UPDATE_TIME");
        public final static Property Wishid = new Property(4, Integer.class, "wishid", false, "WISHID");
        public final static Property Total_days = new Property(5, Integer.class, "total_days", false, "TOTAL_DAYS");
        public final static Property Continue_days = new Property(6, Integer.class, "continue_days", false, "CONTINUE_DAYS");
        public final static Property Hearts = new Property(7, Integer.class, "hearts", false, "HEARTS");
        public final static Property FlowerId = new Property(8, Integer.class, "flowerId", false, "FLOWER_ID");
        public final static Property FlowerTime = new Property(9, Long.class, "flowerTime", false, "FLOWER_TIME");
        public final static Property FriutId = new Property(10, Integer.class, "friutId", false, "FRIUT_ID");
        public final static Property FriutTime = new Property(11, Long.class, "friutTime", false, "FRIUT_TIME");
        public final static Property XiangId = new Property(12, Integer.class, "xiangId", false, "XIANG_ID");
        public final static Property XiangTime = new Property(13, Long.class, "xiangTime", false, "XIANG_TIME");
        public final static Property DengId = new Property(14, Integer.class, "dengId", false, "DENG_ID");
        public final static Property DengTime = new Property(15, Long.class, "dengTime", false, "DENG_TIME");
        public final static Property CupId = new Property(16, Integer.class, "cupId", false, "CUP_ID");
        public final static Property CupTime = new Property(17, Long.class, "cupTime", false, "CUP_TIME");
        public final static Property DeskId = new Property(18, Integer.class, "deskId", false, "DESK_ID");
        public final static Property DeskTime = new Property(19, Long.class, "deskTime", false, "DESK_TIME");
        public final static Property WallId = new Property(20, Integer.class, "wallId", false, "WALL_ID");
        public final static Property WallTime = new Property(21, Long.class, "wallTime", false, "WALL_TIME");
        /**
         * Stop_days has the highest ordinal, 22, matching the last CREATE column and bind
         * parameter 23.
         */
        public final static Property Stop_days = new Property(22, Integer.class, "stop_days", false, "STOP_DAYS");
    }

}
