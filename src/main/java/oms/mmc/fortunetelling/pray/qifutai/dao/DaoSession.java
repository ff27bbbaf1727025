package oms.mmc.fortunetelling.pray.qifutai.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.a.a;
import de.greenrobot.dao.a_2;
import de.greenrobot.dao.c;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.c
 */
public class DaoSession extends c {

    private final a godDaoConfig;
    private final a wishDaoConfig;
    private final a gongPingDaoConfig;
    private final a userGongPingDaoConfig;
    private final a userGodDaoConfig;
    private final a offerDaoConfig;
    private final a completeWishDaoConfig;
    private final a gongFengDaoConfig;
    private final a lampDaoConfig;
    private final a userLampDaoConfig;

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

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends a_2<?, ?>>, a>
            daoConfigMap) {
        super(db);

        // Each config comes from calling a() on the DAO's entry in daoConfigMap and is then given
        // the session's identity scope type. A DAO class not registered in DaoMaster makes get
        // return null, so this line throws.
        godDaoConfig = daoConfigMap.get(GodDao.class).a();
        godDaoConfig.a(type);

        wishDaoConfig = daoConfigMap.get(WishDao.class).a();
        wishDaoConfig.a(type);

        gongPingDaoConfig = daoConfigMap.get(GongPingDao.class).a();
        gongPingDaoConfig.a(type);

        userGongPingDaoConfig = daoConfigMap.get(UserGongPingDao.class).a();
        userGongPingDaoConfig.a(type);

        userGodDaoConfig = daoConfigMap.get(UserGodDao.class).a();
        userGodDaoConfig.a(type);

        offerDaoConfig = daoConfigMap.get(OfferDao.class).a();
        offerDaoConfig.a(type);

        completeWishDaoConfig = daoConfigMap.get(CompleteWishDao.class).a();
        completeWishDaoConfig.a(type);

        gongFengDaoConfig = daoConfigMap.get(GongFengDao.class).a();
        gongFengDaoConfig.a(type);

        lampDaoConfig = daoConfigMap.get(LampDao.class).a();
        lampDaoConfig.a(type);

        userLampDaoConfig = daoConfigMap.get(UserLampDao.class).a();
        userLampDaoConfig.a(type);

        // The DAOs are built only after all configs are prepared, and each one holds this session.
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

        // This maps each entity class to its DAO. An entity class missing here has no DAO
        // registered with this session.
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
     * This calls j.a() on every config, one per DAO. A DAO added to the constructor needs a
     * matching line here.
     */
    public void clear() {
        godDaoConfig.j.a();
        wishDaoConfig.j.a();
        gongPingDaoConfig.j.a();
        userGongPingDaoConfig.j.a();
        userGodDaoConfig.j.a();
        offerDaoConfig.j.a();
        completeWishDaoConfig.j.a();
        gongFengDaoConfig.j.a();
        lampDaoConfig.j.a();
        userLampDaoConfig.j.a();
    }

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
        return userLampDao;
    }

}
