package oms.mmc.fortunetelling.pray.qifutai.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "USER_LAMP".
*/
public class UserLampDao extends AbstractDao<UserLamp, Long> {

    public static final String TABLENAME = "USER_LAMP";

    /**
     * Properties of entity UserLamp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property List_id = new Property(1, String.class, "list_id", false, "LIST_ID");
        public final static Property Device_id = new Property(2, String.class, "device_id", false, "DEVICE_ID");
        public final static Property User_id = new Property(3, String.class, "user_id", false, "USER_ID");
        public final static Property Lamp_id = new Property(4, String.class, "lamp_id", false, "LAMP_ID");
        public final static Property Create_time = new Property(5, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Begin_time = new Property(6, String.class, "begin_time", false, "BEGIN_TIME");
        public final static Property End_time = new Property(7, String.class, "end_time", false, "END_TIME");
        public final static Property Inuse = new Property(8, String.class, "inuse", false, "INUSE");
        public final static Property God = new Property(9, String.class, "god", false, "GOD");
        public final static Property Wish_name = new Property(10, String.class, "wish_name", false, "WISH_NAME");
        public final static Property Wish_address = new Property(11, String.class, "wish_address", false, "WISH_ADDRESS");
        public final static Property Wish_bless = new Property(12, String.class, "wish_bless", false, "WISH_BLESS");
        public final static Property Wish_content = new Property(13, String.class, "wish_content", false, "WISH_CONTENT");
        public final static Property Wish_sex = new Property(14, String.class, "wish_sex", false, "WISH_SEX");
        public final static Property Wish_birthday = new Property(15, String.class, "wish_birthday", false, "WISH_BIRTHDAY");
        public final static Property Wish_islunar = new Property(16, String.class, "wish_islunar", false, "WISH_ISLUNAR");
        public final static Property Version = new Property(17, String.class, "version", false, "VERSION");
        public final static Property App_id = new Property(18, String.class, "app_id", false, "APP_ID");
    }

    public UserLampDao(DaoConfig config) {
        super(config);
    }

    public UserLampDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_LAMP\" (" +
                "\"ID\" INTEGER PRIMARY KEY," +
                "\"LIST_ID\" TEXT," +
                "\"DEVICE_ID\" TEXT," +
                "\"USER_ID\" TEXT," +
                "\"LAMP_ID\" TEXT," +
                "\"CREATE_TIME\" TEXT," +
                "\"BEGIN_TIME\" TEXT," +
                "\"END_TIME\" TEXT," +
                "\"INUSE\" TEXT," +
                "\"GOD\" TEXT," +
                "\"WISH_NAME\" TEXT," +
                "\"WISH_ADDRESS\" TEXT," +
                "\"WISH_BLESS\" TEXT," +
                "\"WISH_CONTENT\" TEXT," +
                "\"WISH_SEX\" TEXT," +
                "\"WISH_BIRTHDAY\" TEXT," +
                "\"WISH_ISLUNAR\" TEXT," +
                "\"VERSION\" TEXT," +
                "\"APP_ID\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_LAMP\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserLamp entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String list_id = entity.getList_id();
        if (list_id != null) {
            stmt.bindString(2, list_id);
        }

        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(3, device_id);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(4, user_id);
        }

        String lamp_id = entity.getLamp_id();
        if (lamp_id != null) {
            stmt.bindString(5, lamp_id);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(6, create_time);
        }

        String begin_time = entity.getBegin_time();
        if (begin_time != null) {
            stmt.bindString(7, begin_time);
        }

        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(8, end_time);
        }

        String inuse = entity.getInuse();
        if (inuse != null) {
            stmt.bindString(9, inuse);
        }

        String god = entity.getGod();
        if (god != null) {
            stmt.bindString(10, god);
        }

        String wish_name = entity.getWish_name();
        if (wish_name != null) {
            stmt.bindString(11, wish_name);
        }

        String wish_address = entity.getWish_address();
        if (wish_address != null) {
            stmt.bindString(12, wish_address);
        }

        String wish_bless = entity.getWish_bless();
        if (wish_bless != null) {
            stmt.bindString(13, wish_bless);
        }

        String wish_content = entity.getWish_content();
        if (wish_content != null) {
            stmt.bindString(14, wish_content);
        }

        String wish_sex = entity.getWish_sex();
        if (wish_sex != null) {
            stmt.bindString(15, wish_sex);
        }

        String wish_birthday = entity.getWish_birthday();
        if (wish_birthday != null) {
            stmt.bindString(16, wish_birthday);
        }

        String wish_islunar = entity.getWish_islunar();
        if (wish_islunar != null) {
            stmt.bindString(17, wish_islunar);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(18, version);
        }

        String app_id = entity.getApp_id();
        if (app_id != null) {
            stmt.bindString(19, app_id);
        }
    }

    @Override
    public Long getKey(UserLamp entity) {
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
    public UserLamp readEntity(Cursor cursor, int offset) {
        UserLamp entity = new UserLamp(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // list_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // device_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // user_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lamp_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // create_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // begin_time
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // end_time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // inuse
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // god
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // wish_name
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // wish_address
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // wish_bless
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // wish_content
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // wish_sex
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // wish_birthday
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // wish_islunar
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // version
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // app_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserLamp entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setList_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDevice_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLamp_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreate_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBegin_time(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEnd_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setInuse(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGod(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setWish_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWish_address(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWish_bless(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWish_content(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setWish_sex(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setWish_birthday(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWish_islunar(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVersion(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setApp_id(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }

    @Override
    protected Long updateKeyAfterInsert(UserLamp entity, long rowId) {
        entity.setId(rowId);
        return entity.getId();
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}
