/*
 * Ties the ten DAO classes of schema version 46 to one SQLiteDatabase. Static helpers create or
 * drop every table, and the constructor registers each DAO class so that its config lands in
 * daoConfigMap. newSession builds a DaoSession from that map. The nested helpers plug this into
 * Android's SQLiteOpenHelper: OpenHelper creates all tables on first open, and DevOpenHelper
 * passes upgrades to MigrationHelper.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/** Master of DAO (schema version 46): knows all DAOs. */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper as the database version; raising it, for example from 45 to 46,
     * makes Android call onUpgrade on devices that hold the older number.
     */
    public static final int SCHEMA_VERSION = 46;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Each DAO creates its own table; this list must stay in step with the registrations in
        // the constructor and in DaoSession.
        GodDao.createTable(db, ifNotExists);
        WishDao.createTable(db, ifNotExists);
        GongPingDao.createTable(db, ifNotExists);
        UserGongPingDao.createTable(db, ifNotExists);
        UserGodDao.createTable(db, ifNotExists);
        OfferDao.createTable(db, ifNotExists);
        CompleteWishDao.createTable(db, ifNotExists);
        GongFengDao.createTable(db, ifNotExists);
        LampDao.createTable(db, ifNotExists);
        UserLampDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        GodDao.dropTable(db, ifExists);
        WishDao.dropTable(db, ifExists);
        GongPingDao.dropTable(db, ifExists);
        UserGongPingDao.dropTable(db, ifExists);
        UserGodDao.dropTable(db, ifExists);
        OfferDao.dropTable(db, ifExists);
        CompleteWishDao.dropTable(db, ifExists);
        GongFengDao.dropTable(db, ifExists);
        LampDao.dropTable(db, ifExists);
        UserLampDao.dropTable(db, ifExists);
    }

    /**
     * Every DAO class that DaoSession looks up must be registered here, or the session
     * constructor's map lookup returns null.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(GodDao.class);
        registerDaoClass(WishDao.class);
        registerDaoClass(GongPingDao.class);
        registerDaoClass(UserGongPingDao.class);
        registerDaoClass(UserGodDao.class);
        registerDaoClass(OfferDao.class);
        registerDaoClass(CompleteWishDao.class);
        registerDaoClass(GongFengDao.class);
        registerDaoClass(LampDao.class);
        registerDaoClass(UserLampDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The no-argument form uses a session-wide identity scope, so loading the same key twice
        // in one session returns the cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        /**
         * Fixes the version to SCHEMA_VERSION, so subclasses choose only the file name and cursor
         * factory.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, DaoMaster.SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs when the database is first created; passing false means a table left over in
            // the file would make CREATE TABLE fail.
            Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
            DaoMaster.createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * Only forwards its arguments; the version comes from OpenHelper.
         */
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Upgrade does not call dropAllTables here; it passes the UserLampDao and LampDao
            // classes to the shared MigrationHelper instance and leaves the rest to it.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            //这里用数据库的升级（迁移时重建所有表，保留明灯数据）
            MigrationHelper.getInstance().migrate(db, UserLampDao.class,LampDao.class);

        }
    }

}
