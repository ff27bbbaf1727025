package oms.mmc.fortunetelling.pray.qifutai.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "GOD".
*/
public class GodDao extends AbstractDao<God, Long> {

    public static final String TABLENAME = "GOD";

    /**
     * Properties of entity God.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Integer.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Introduce = new Property(3, String.class, "introduce", false, "INTRODUCE");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property Faction = new Property(5, Integer.class, "faction", false, "FACTION");
        public final static Property Sort = new Property(6, Integer.class, "sort", false, "SORT");
    }

    public GodDao(DaoConfig config) {
        super(config);
    }

    public GodDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GOD\" (" +
                "\"ID\" INTEGER PRIMARY KEY," +
                "\"NAME\" TEXT," +
                "\"URL\" TEXT," +
                "\"INTRODUCE\" TEXT," +
                "\"TYPE\" TEXT," +
                "\"FACTION\" INTEGER," +
                "\"SORT\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOD\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, God entity) {
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }

        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(4, introduce);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }

        Integer faction = entity.getFaction();
        if (faction != null) {
            stmt.bindLong(6, faction);
        }

        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(7, sort);
        }
    }

    @Override
    public Long getKey(God entity) {
        // The id is an Integer on the entity; the identity scope keys numeric ids as Long.
        if (entity != null && entity.getId() != null) {
            return entity.getId().longValue();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public God readEntity(Cursor cursor, int offset) {
        God entity = new God(
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // introduce
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // faction
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // sort
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, God entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIntroduce(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFaction(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSort(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(God entity, long rowId) {
        entity.setId(Integer.valueOf((int) rowId));
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}
