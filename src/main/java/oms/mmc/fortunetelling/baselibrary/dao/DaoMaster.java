/*
 * Wraps an open SQLiteDatabase at schema version 46 and registers the five DAO classes, so the
 * base class builds one config for each in daoConfigMap. That map is handed to every DaoSession
 * created here. newSession() defaults to a session-scoped identity cache, while newSession(type)
 * lets the caller choose the scope.
 */
package oms.mmc.fortunetelling.baselibrary.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public final class DaoMaster extends AbstractDaoMaster {
    public DaoMaster(SQLiteDatabase db) {
        // Keep 46 in step with CreatingOpenHelper, which passes the same schema version.
        super(db, 46);
        // Every DAO registered here needs a matching config lookup in DaoSession, or clone fails
        // on null.
        registerDaoClass((Class) ScoreOrderDao.class);
        registerDaoClass((Class) BaseDataEntityDao.class);
        registerDaoClass((Class) NoticeDao.class);
        registerDaoClass((Class) WindowDao.class);
        registerDaoClass((Class) MessageDao.class);
    }
    public final DaoSession newDefaultSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    @Override
    public final AbstractDaoSession newSession() {
        return newDefaultSession();
    }
    @Override
    public final AbstractDaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
