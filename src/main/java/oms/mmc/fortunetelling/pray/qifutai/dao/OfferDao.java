package oms.mmc.fortunetelling.pray.qifutai.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.a.a;
import de.greenrobot.dao.a_2;

/**
 * DAO for table "OFFER".
 */
public class OfferDao extends a_2<Offer, Long> {

    public static final String TABLENAME = "OFFER";

    public OfferDao(a config) {
        super(config);
    }

    public OfferDao(a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement is a no-op on an existing table, so a schema change
        // here never reaches databases that already hold the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"OFFER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GODID\" INTEGER," + // 1: godid
                "\"OFFERID\" INTEGER," + // 2: offerid
                "\"CREATE_TIME\" INTEGER," + // 3: create_time
                "\"TYPE\" INTEGER);"); // 4: type
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFER\"";
        db.execSQL(sql);
    }

    /**
     * Bind indexes are 1-based and follow the column order of createTable. A null field is left
     * unbound after clearBindings, so SQLite stores NULL for it.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Offer entity) {
        // The statement is reused across entities; without clearing, a null field would keep the
        // previous entity's bound value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id unbound, so AUTOINCREMENT assigns a new key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long godid = entity.getGodid();
        if (godid != null) {
            stmt.bindLong(2, godid);
        }

        Integer offerid = entity.getOfferid();
        if (offerid != null) {
            stmt.bindLong(3, offerid);
        }

        Long create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(4, create_time);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(5, type);
        }
    }

    /**
     * Writes the generated row id back into the entity so later updates and deletes address the
     * same row.
     */
    @Override
    protected Long updateKeyAfterInsert(Offer entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Offer entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Cursor columns are read from offset to offset + 4 in createTable order; offset lets this row
     * sit after other columns in a joined query.
     */
    @Override
    public Offer readEntity(Cursor cursor, int offset) {
        Offer entity = new Offer( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // godid
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // offerid
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // create_time
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // type
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance, including setting null where the column is
     * NULL, so no stale value survives.
     */
    @Override
    public void readEntity(Cursor cursor, Offer entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGodid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOfferid(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCreate_time(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
    }

    /**
     * The key is the first column at offset, the same position readEntity uses for id.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
