/*
 * Gives one session its own DAO instances for the ten entity types on a shared database. The
 * constructor copies each DAO's config out of the map DaoMaster built and applies the session's
 * identity scope type to the copy. It then builds each DAO with that config and this session, and
 * registers the DAO under its entity class. clear empties those per-config identity scopes, and
 * the getters return the DAOs built here.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-local copies of DaoMaster's configs; each holds this session's identity scope, so
     * cached objects are not shared with other sessions.
     */
    private final DaoConfig godDaoConfig;
    private final DaoConfig wishDaoConfig;
    private final DaoConfig gongPingDaoConfig;
    private final DaoConfig userGongPingDaoConfig;
    private final DaoConfig userGodDaoConfig;
    private final DaoConfig offerDaoConfig;
    private final DaoConfig completeWishDaoConfig;
    private final DaoConfig gongFengDaoConfig;
    private final DaoConfig lampDaoConfig;
    private final DaoConfig userLampDaoConfig;

    /**
     * Built once in the constructor and final, so every getter returns the same instance for the
     * life of the session.
     */
    private final GodDao godDao;
    private final WishDao wishDao;
    private final GongPingDao gongPingDao;
    private final UserGongPingDao userGongPingDao;
    private final UserGodDao userGodDao;
    private final OfferDao offerDao;
    private final CompleteWishDao completeWishDao;
    private final GongFengDao gongFengDao;
    private final LampDao lampDao;
    private final UserLampDao userLampDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config comes from calling clone() on the DAO's entry in daoConfigMap and is then given
        // the session's identity scope type. A DAO class not registered in DaoMaster makes get
        // return null, so this line throws.
        godDaoConfig = daoConfigMap.get(GodDao.class).clone();
        // Working on the clone leaves the map's entry untouched, so each new session starts from
        // the same base config instead of inheriting an earlier session's scope.
        godDaoConfig.initIdentityScope(type);

        wishDaoConfig = daoConfigMap.get(WishDao.class).clone();
        wishDaoConfig.initIdentityScope(type);

        gongPingDaoConfig = daoConfigMap.get(GongPingDao.class).clone();
        gongPingDaoConfig.initIdentityScope(type);

        userGongPingDaoConfig = daoConfigMap.get(UserGongPingDao.class).clone();
        userGongPingDaoConfig.initIdentityScope(type);

        userGodDaoConfig = daoConfigMap.get(UserGodDao.class).clone();
        userGodDaoConfig.initIdentityScope(type);

        offerDaoConfig = daoConfigMap.get(OfferDao.class).clone();
        offerDaoConfig.initIdentityScope(type);

        completeWishDaoConfig = daoConfigMap.get(CompleteWishDao.class).clone();
        completeWishDaoConfig.initIdentityScope(type);

        gongFengDaoConfig = daoConfigMap.get(GongFengDao.class).clone();
        gongFengDaoConfig.initIdentityScope(type);

        lampDaoConfig = daoConfigMap.get(LampDao.class).clone();
        lampDaoConfig.initIdentityScope(type);

        userLampDaoConfig = daoConfigMap.get(UserLampDao.class).clone();
        userLampDaoConfig.initIdentityScope(type);

        // All configs are ready before this point because each DAO takes its config at
        // construction; passing this gives the DAO a link to its session.
        godDao = new GodDao(godDaoConfig, this);
        wishDao = new WishDao(wishDaoConfig, this);
        gongPingDao = new GongPingDao(gongPingDaoConfig, this);
        userGongPingDao = new UserGongPingDao(userGongPingDaoConfig, this);
        userGodDao = new UserGodDao(userGodDaoConfig, this);
        offerDao = new OfferDao(offerDaoConfig, this);
        completeWishDao = new CompleteWishDao(completeWishDaoConfig, this);
        gongFengDao = new GongFengDao(gongFengDaoConfig, this);
        lampDao = new LampDao(lampDaoConfig, this);
        userLampDao = new UserLampDao(userLampDaoConfig, this);

        // Registering under the entity class lets the base session's generic calls, such as
        // inserting an entity, find the right DAO from the object's class.
        registerDao(God.class, godDao);
        registerDao(Wish.class, wishDao);
        registerDao(GongPing.class, gongPingDao);
        registerDao(UserGongPing.class, userGongPingDao);
        registerDao(UserGod.class, userGodDao);
        registerDao(Offer.class, offerDao);
        registerDao(CompleteWish.class, completeWishDao);
        registerDao(GongFeng.class, gongFengDao);
        registerDao(Lamp.class, lampDao);
        registerDao(UserLamp.class, userLampDao);
    }
    
    /**
     * This clears the identity scope of every config, one per DAO. A DAO added to the constructor needs a
     * matching line here.
     */
    public void clear() {
        // Clearing only drops cached objects; it does not touch the database, and objects already
        // handed out keep their field values.
        godDaoConfig.getIdentityScope().clear();
        wishDaoConfig.getIdentityScope().clear();
        gongPingDaoConfig.getIdentityScope().clear();
        userGongPingDaoConfig.getIdentityScope().clear();
        userGodDaoConfig.getIdentityScope().clear();
        offerDaoConfig.getIdentityScope().clear();
        completeWishDaoConfig.getIdentityScope().clear();
        gongFengDaoConfig.getIdentityScope().clear();
        lampDaoConfig.getIdentityScope().clear();
        userLampDaoConfig.getIdentityScope().clear();
    }

    /**
     * Two sessions made by DaoMaster return different DAO instances here, each with its own cache.
     */
    public GodDao getGodDao() {
        return godDao;
    }

    public WishDao getWishDao() {
        return wishDao;
    }

    public GongPingDao getGongPingDao() {
        return gongPingDao;
    }

    public UserGongPingDao getUserGongPingDao() {
        return userGongPingDao;
    }

    public UserGodDao getUserGodDao() {
        return userGodDao;
    }

    public OfferDao getOfferDao() {
        return offerDao;
    }

    public CompleteWishDao getCompleteWishDao() {
        return completeWishDao;
    }

    public GongFengDao getGongFengDao() {
        return gongFengDao;
    }

    public LampDao getLampDao() {
        return lampDao;
    }

    public UserLampDao getUserLampDao() {
        // A DAO added to the session needs each of these in turn: a config field, a DAO field, the
        // clone and scope lines, construction, registration, a clear line and a getter like this
        // one.
        return userLampDao;
    }

}
