package oms.mmc.fortunetelling.pray.qifutai.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.b_2;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** Master of DAO (schema version 46): knows all DAOs. */
public class DaoMaster extends b_2 {
    /**
     * This value is passed to SQLiteOpenHelper. Raising it makes onUpgrade run on databases
     * created at a lower version.
     */
    public static final int SCHEMA_VERSION = 46;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Each call creates one table. A DAO added to the schema also needs a line in
        // dropAllTables, a registerDaoClass call in the constructor, and handling in DaoSession.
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

    public DaoMaster(SQLiteDatabase db) {
        // Every DAO class that DaoSession looks up must be registered here. If one is missing,
        // daoConfigMap.get returns null and the DaoSession constructor throws
        // NullPointerException.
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
        // With no argument, the session uses IdentityScopeType.Session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
