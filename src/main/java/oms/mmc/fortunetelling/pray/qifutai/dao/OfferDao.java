/*
 * Maps Offer objects to the OFFER SQLite table through greenDAO's AbstractDao, keyed by the Long
 * id. On write, the base class calls bindValues to fill the statement, then updateKeyAfterInsert
 * copies the new row id back into the entity. On read, readEntity and readKey turn cursor columns
 * into values. The column order 0 to 4 in createTable, the Properties ordinals, the bind indexes
 * and the cursor offsets must all stay in step.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

/**
 * DAO for table "OFFER".
 */
public class OfferDao extends AbstractDao<Offer, Long> {

    public static final String TABLENAME = "OFFER";

    public OfferDao(DaoConfig config) {
        super(config);
    }

    public OfferDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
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

    @Override
    protected void bindValues(SQLiteStatement stmt, Offer entity) {
        // Clearing first means a null field is left unbound and written as SQL NULL, rather than
        // keeping a value bound for an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the 0-based column numbers in createTable; a
            // null id leaves _id unbound, so the INTEGER PRIMARY KEY column gets a new row id.
            stmt.bindLong(1, id);
        }

        Long godid = entity.getGodid();
        if (godid != null) {
            stmt.bindLong(2, godid);
        }

        Integer offerid = entity.getOfferid();
        if (offerid != null) {
            // Integer values are widened to long here because SQLiteStatement binds integers only
            // through bindLong.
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

    @Override
    protected Long updateKeyAfterInsert(Offer entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so later updates and deletes address
        // the same row.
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

    @Override
    public Offer readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of the id column, so the same code can read an Offer whose
        // columns start part-way through a wider row; with offset 3, id comes from column 3 and
        // type from column 7.
        Offer entity = new Offer( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // godid
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // offerid
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // create_time
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Offer entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGodid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOfferid(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCreate_time(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on existing Offer rows, not only inserts
        // and deletes.
        return true;
    }

    /**
 * Properties of entity Offer.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public static class Properties {

        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name; only Id is flagged as the key, and it maps to the _id column rather than a name
         * derived from the field.
         */
        public final static Property Id = new Property(
                0,
                Long.class,
                "id",
                true,
                "_id");
        public final static Property Godid = new Property(1, Long.class, "godid",
                false, "GODID");
        public final static Property Offerid = new Property(2,
                Integer.class, "offerid", false, "OFFERID");
        public final static Property Create_time = new Property(3,
                Long.class, "create_time", false, "CREATE_TIME");
        public final static Property Type = new Property(4, Integer.class,
                "type", false, "TYPE");
    }

}
