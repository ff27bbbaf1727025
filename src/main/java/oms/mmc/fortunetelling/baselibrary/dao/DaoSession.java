/*
 * Builds one DAO per table for a single session. Each shared config from DaoMaster is cloned so
 * that this session gets its own identity scope of the requested type. The DAOs are then built
 * from those clones and registered under their entity classes. The steps must run in that order
 * because each DAO takes its config when constructed, and registerDao needs the finished DAO.
 */
package oms.mmc.fortunetelling.baselibrary.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public final class DaoSession extends AbstractDaoSession {
    /**
     * Per-session configs; each gets its own identity scope here and is then passed to exactly one
     * DAO below.
     */
    private final DaoConfig scoreOrderDaoConfig;
    private final DaoConfig baseDataEntityDaoConfig;
    private final DaoConfig noticeDaoConfig;
    private final DaoConfig windowDaoConfig;
    private final DaoConfig messageDaoConfig;
    /**
     * Public so callers can reach a table directly, e.g. session.windowDao, without looking it up
     * by entity class.
     */
    public final ScoreOrderDao scoreOrderDao;
    public final BaseDataEntityDao baseDataEntityDao;
    public final NoticeDao noticeDao;
    public final WindowDao windowDao;
    public final MessageDao messageDao;
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        scoreOrderDaoConfig = daoConfigMap.get(ScoreOrderDao.class).clone();
        // IdentityScopeType.Session makes repeated loads of the same key return one cached object
        // within this session, while None turns that cache off.
        scoreOrderDaoConfig.initIdentityScope(type);
        baseDataEntityDaoConfig = daoConfigMap.get(BaseDataEntityDao.class).clone();
        baseDataEntityDaoConfig.initIdentityScope(type);
        noticeDaoConfig = daoConfigMap.get(NoticeDao.class).clone();
        noticeDaoConfig.initIdentityScope(type);
        windowDaoConfig = daoConfigMap.get(WindowDao.class).clone();
        windowDaoConfig.initIdentityScope(type);
        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);
        scoreOrderDao = new ScoreOrderDao(scoreOrderDaoConfig, this);
        baseDataEntityDao = new BaseDataEntityDao(baseDataEntityDaoConfig, this);
        noticeDao = new NoticeDao(noticeDaoConfig, this);
        windowDao = new WindowDao(windowDaoConfig, this);
        messageDao = new MessageDao(messageDaoConfig, this);
        // Maps entity classes to DAOs for the session's generic calls; Window and Message are
        // the entity types for WindowDao and MessageDao.
        registerDao(ScoreOrder.class, scoreOrderDao);
        registerDao(BaseDataEntity.class, baseDataEntityDao);
        registerDao(Notice.class, noticeDao);
        registerDao(Window.class, windowDao);
        registerDao(Message.class, messageDao);
    }
}
