package oms.mmc.fortunetelling.pray.qifutai.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "LAMP".
*/
public class LampDao extends AbstractDao<Lamp, Long> {

    public static final String TABLENAME = "LAMP";

    /**
     * Properties of entity Lamp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Lamp_id = new Property(1, String.class, "lamp_id", false, "LAMP_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property Effect = new Property(4, String.class, "effect", false, "EFFECT");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property Image = new Property(6, String.class, "image", false, "IMAGE");
        public final static Property Thumb = new Property(7, String.class, "thumb", false, "THUMB");
        public final static Property Flag = new Property(8, String.class, "flag", false, "FLAG");
        public final static Property Sort = new Property(9, String.class, "sort", false, "SORT");
        public final static Property Pays = new Property(10, String.class, "pays", false, "PAYS");
    }

    public LampDao(DaoConfig config) {
        super(config);
    }

    public LampDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LAMP\" (" +
                "\"ID\" INTEGER PRIMARY KEY," +
                "\"LAMP_ID\" TEXT," +
                "\"NAME\" TEXT," +
                "\"DESC\" TEXT," +
                "\"EFFECT\" TEXT," +
                "\"TYPE\" TEXT," +
                "\"IMAGE\" TEXT," +
                "\"THUMB\" TEXT," +
                "\"FLAG\" TEXT," +
                "\"SORT\" TEXT," +
                "\"PAYS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LAMP\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Lamp entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String lamp_id = entity.getLamp_id();
        if (lamp_id != null) {
            stmt.bindString(2, lamp_id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }

        String effect = entity.getEffect();
        if (effect != null) {
            stmt.bindString(5, effect);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(7, image);
        }

        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(8, thumb);
        }

        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(9, flag);
        }

        String sort = entity.getSort();
        if (sort != null) {
            stmt.bindString(10, sort);
        }

        String pays = entity.getPays();
        if (pays != null) {
            stmt.bindString(11, pays);
        }
    }

    @Override
    public Long getKey(Lamp entity) {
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
    public Lamp readEntity(Cursor cursor, int offset) {
        Lamp entity = new Lamp(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lamp_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // effect
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // image
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // thumb
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // flag
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sort
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // pays
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Lamp entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLamp_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEffect(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setThumb(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFlag(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSort(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPays(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected Long updateKeyAfterInsert(Lamp entity, long rowId) {
        entity.setId(rowId);
        return entity.getId();
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}
