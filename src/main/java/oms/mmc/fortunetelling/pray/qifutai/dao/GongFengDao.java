package oms.mmc.fortunetelling.pray.qifutai.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "GONG_FENG".
*/
public class GongFengDao extends AbstractDao<GongFeng, Long> {

    public static final String TABLENAME = "GONG_FENG";

    /**
     * Properties of entity GongFeng.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Godid = new Property(1, Integer.class, "godid", false, "GODID");
        public final static Property Usergodid = new Property(2, Long.class, "usergodid", false, "USERGODID");
        public final static Property Userid = new Property(3, Long.class, "userid", false, "USERID");
        public final static Property Time = new Property(4, Long.class, "time", false, "TIME");
    }

    public GongFengDao(DaoConfig config) {
        super(config);
    }

    public GongFengDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GONG_FENG\" (" +
                "\"ID\" INTEGER PRIMARY KEY," +
                "\"GODID\" INTEGER," +
                "\"USERGODID\" INTEGER," +
                "\"USERID\" INTEGER," +
                "\"TIME\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GONG_FENG\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GongFeng entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer godid = entity.getGodid();
        if (godid != null) {
            stmt.bindLong(2, godid);
        }

        Long usergodid = entity.getUsergodid();
        if (usergodid != null) {
            stmt.bindLong(3, usergodid);
        }

        Long userid = entity.getUserid();
        if (userid != null) {
            stmt.bindLong(4, userid);
        }

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(5, time);
        }
    }

    @Override
    public Long getKey(GongFeng entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public GongFeng readEntity(Cursor cursor, int offset) {
        GongFeng entity = new GongFeng(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // godid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // usergodid
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // userid
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GongFeng entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGodid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setUsergodid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUserid(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(GongFeng entity, long rowId) {
        entity.setId(rowId);
        return entity.getId();
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}
