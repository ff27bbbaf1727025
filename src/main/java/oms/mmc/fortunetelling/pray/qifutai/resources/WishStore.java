/*
 * Reads and writes the local greenDAO database behind lamps, gods, offerings and wishes through
 * static methods. Every public method first calls initContext and then getSession, which opens
 * "QIFUTAI_DB" on first use and caches one master and one session for all later calls. Lookups by
 * key return the first matching row, or else null or an id-0 placeholder. Save methods either
 * insert, or find an existing row by a business key and overwrite it, and the clear methods delete
 * every row of one table.
 */
package oms.mmc.fortunetelling.pray.qifutai.resources;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.pray.qifutai.dao.CompleteWish;
import oms.mmc.fortunetelling.pray.qifutai.dao.CompleteWishDao;
import oms.mmc.fortunetelling.pray.qifutai.dao.DaoMaster;
import oms.mmc.fortunetelling.pray.qifutai.dao.DaoSession;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.GodDao;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPingDao;
import oms.mmc.fortunetelling.pray.qifutai.dao.Lamp;
import oms.mmc.fortunetelling.pray.qifutai.dao.LampDao;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGodDao;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPingDao;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserLampDao;
import oms.mmc.fortunetelling.pray.qifutai.dao.Wish;
import oms.mmc.fortunetelling.pray.qifutai.dao.WishDao;

public final class WishStore {
    /**
     * Read only when the database is first opened, so it must be set before the first getSession
     * call.
     */
    private static Context context;

    /**
     * Keeps only the first context it is given and ignores later ones, so the database stays tied
     * to that first context.
     */
    public static void initContext(Context ct) {
        if (context == null)
            context = ct;
    }

    /**
     * Both are created once by getSession and never reset here, so all methods share one
     * connection and one DAO cache.
     */
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;

    // Lazily opens the database and creates the shared session.
    public static synchronized DaoSession getSession() {
        // The method is synchronized, so threads calling this at once share one master and
        // session. The inner null check repeats the outer one.
        if (daoSession == null) {
            if (daoMaster == null) {
                Context localContext = context;

                if (daoMaster == null) {
                    // greenDAO's DevOpenHelper drops and recreates its tables when the schema
                    // version rises, so data stored on the device does not survive an upgrade.
                    DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(localContext, "QIFUTAI_DB",
                            null);
                    daoMaster = new DaoMaster(
                            helper.getWritableDatabase());
                }
            }
            // Creating the session after the master ensures it is bound to the open writable
            // database.
            daoSession = daoMaster.newSession();
        }

        return daoSession;
    }

    public static List<Lamp> getAllLamps(Context ct) {
        initContext(ct);
        LampDao dao = getSession().getLampDao();
        QueryBuilder<Lamp> qb = dao.queryBuilder();
        qb.orderAsc(LampDao.Properties.Id);

        return qb.list();
    }

    /**
     * Updates or inserts keyed by listId: a matching row takes only the wish name, bless and
     * content from userLamp, and its other stored fields stay as they were.
     */
    public static void saveUserLamp(Context ct, UserLamp userLamp, String listId) {
        initContext(ct);
        UserLampDao dao = getSession().getUserLampDao();
        QueryBuilder<UserLamp> qb = dao.queryBuilder();
        qb.where(UserLampDao.Properties.List_id.eq(listId));
        List<UserLamp> list = qb.list();

        if (list != null && list.size() > 0) {
            UserLamp temp = list.get(0);
            temp.setWish_name(userLamp.getWish_name());
            temp.setWish_bless(userLamp.getWish_bless());
            temp.setWish_content(userLamp.getWish_content());
            dao.update(temp);
        } else if (!StringUtils.isEmpty(listId)) {
            dao.insert(userLamp);
        }
    }

    public static void updateUserLamp(Context ct, UserLamp userLamp) {
        initContext(ct);
        // Relies on userLamp already carrying the key of a stored row, because update writes by
        // primary key.
        getSession().getUserLampDao().update(userLamp);
    }

    public static void saveUserGod(Context ct, UserGod userGod) {
        initContext(ct);
        UserGodDao dao = getSession().getUserGodDao();
        // insertOrReplace overwrites a row with the same primary key or adds a new one.
        dao.insertOrReplace(userGod);
    }


    public static void saveWish(Context ct, Wish wish) {
        initContext(ct);
        getSession().getWishDao().insertOrReplace(wish);
    }

    public static List<God> getAllGods(Context ct) {
        initContext(ct);
        GodDao dao = getSession().getGodDao();
        QueryBuilder<God> qb = dao.queryBuilder();
        qb.orderAsc(GodDao.Properties.Id);
        return qb.list();
    }

    public static List<GongPing> getGongPingsByType(Context ct, int type) {
        initContext(ct);
        GongPingDao dao = getSession().getGongPingDao();
        QueryBuilder<GongPing> qb = dao.queryBuilder();
        // Only offerings of the given type, lowest score first.
        qb.where(GongPingDao.Properties.Type.eq(type));
        qb.orderAsc(GongPingDao.Properties.Score);
        return qb.list();
    }

    /**
     * Updates or inserts keyed by offerid and returns the row id. For example, if row 7 holds
     * offerid 3, saving a new object with offerid 3 gives it id 7, so insertOrReplace overwrites
     * row 7 instead of adding a second row.
     */
    public static long saveUserGongPing(Context ct, UserGongPing userGongPing) {
        initContext(ct);
        UserGongPingDao dao = getSession().getUserGongPingDao();
        QueryBuilder<UserGongPing> qb = dao.queryBuilder();
        qb.where(UserGongPingDao.Properties.Offerid.eq(userGongPing.getOfferid()));
        List<UserGongPing> list = qb.list();
        if (list != null && !list.isEmpty()) {
            UserGongPing temp = list.get(0);
            userGongPing.setId(temp.getId());
            return dao.insertOrReplace(userGongPing);
        } else {
            return dao.insert(userGongPing);
        }
    }

    public static UserGod getUserGodByGodId(Context context, int godid) {
        initContext(context);
        UserGodDao dao = getSession().getUserGodDao();
        QueryBuilder<UserGod> qb = dao.queryBuilder();
        qb.where(UserGodDao.Properties.Godid.eq(godid));
        List<UserGod> list = qb.list();
        // Returns the first user god for this god id, or null when there is none.
        return list != null && list.size() > 0 ? list.get(0) : null;
    }

    public static UserLamp getUserLampByListId(Context context, String listId) {
        initContext(context);
        UserLampDao dao = getSession().getUserLampDao();
        QueryBuilder<UserLamp> qb = dao.queryBuilder();
        qb.where(UserLampDao.Properties.List_id.eq(listId));
        List<UserLamp> list = qb.list();
        return list.size() > 0 ? list.get(0) : null;
    }

    // Keeps lamps whose end time (in seconds) lies less than 30 days before the given time.
    public static List<UserLamp> getRecentUserLamps(Context context, long timeWithHourClearedInMillis) {
        initContext(context);
        UserLampDao dao = getSession().getUserLampDao();
        QueryBuilder<UserLamp> qb = dao.queryBuilder();
        qb.orderAsc(UserLampDao.Properties.Id);
        List<UserLamp> result = qb.list();
        List<UserLamp> validlist = new ArrayList<>();
        for (UserLamp userLamp : result) {
            // end_time is stored as seconds, so it is multiplied by 1000 before it is compared
            // with a limit of 2,592,000,000 ms. For example, a given time of 1,000,000,000,000 ms
            // and an end time of 998,000,000 s leave a 2,000,000,000 ms gap, so the lamp is kept.
            // End times later than the given time give a negative gap and are kept too. Empty end
            // times are skipped, and a non-numeric one makes parseLong throw
            // NumberFormatException.
            if (!StringUtils.isEmpty(userLamp.getEnd_time()) && ((timeWithHourClearedInMillis - (Long.parseLong(userLamp.getEnd_time()) * 1000)) < 30L * 24 * 3600 * 1000)) {
                validlist.add(userLamp);
            }
        }

        return validlist;
    }

    public static God getGod(Context context, int godid) {
        initContext(context);
        GodDao dao = getSession().getGodDao();
        QueryBuilder<God> qb = dao.queryBuilder();
        qb.where(GodDao.Properties.Id.eq(godid));
        List<God> list = qb.list();
        // Never returns null: a missing god yields a new unsaved God whose id is 0, which callers
        // can test for.
        if (list.size() > 0) return list.get(0);
        God g = new God();
        g.setId(0);
        return g;
    }

    public static UserGod getUserGod(Context context, long usergodid) {
        initContext(context);
        UserGodDao dao = getSession().getUserGodDao();
        QueryBuilder<UserGod> qb = dao.queryBuilder();
        qb.where(UserGodDao.Properties.Id.eq(usergodid));
        List<UserGod> list = qb.list();
        return list != null && list.size() > 0 ? list.get(0) : null;
    }

    public static List<GongPing> getAllGongPings(Context ct) {
        initContext(ct);
        GongPingDao dao = getSession().getGongPingDao();
        QueryBuilder<GongPing> qb = dao.queryBuilder();
        qb.orderAsc(GongPingDao.Properties.Id);
        return qb.list();
    }

    public static void saveWishes(Context ctx, List<Wish> wishes) {
        initContext(ctx);
        // Writes the whole list in one transaction, replacing rows that share a primary key.
        getSession().getWishDao().insertOrReplaceInTx(wishes);
    }

    public static Wish getWishByUserGodId(Context context, long usergodid) {
        initContext(context);
        WishDao dao = getSession().getWishDao();
        QueryBuilder<Wish> qb = dao.queryBuilder();
        qb.where(WishDao.Properties.Usergodid.eq(usergodid));
        List<Wish> list = qb.list();
        // Returns the first wish for this user god id, or null when there is none.
        return list != null && list.size() > 0 ? list.get(0) : null;
    }


    public static GongPing getGongPing(Context context, int ofid) {
        initContext(context);
        GongPingDao dao = getSession().getGongPingDao();
        QueryBuilder<GongPing> qb = dao.queryBuilder();
        qb.where(GongPingDao.Properties.Id.eq(ofid));
        List<GongPing> list = qb.list();
        // A missing offering yields an unsaved placeholder whose id and offerid are both 0, never
        // null.
        if (list.size() > 0) return list.get(0);
        GongPing g = new GongPing();
        g.setId(0);
        g.setOfferid(0);
        return g;
    }

    public static UserGongPing getUserGongPingByOfferId(Context context, int offerid) {
        initContext(context);
        UserGongPingDao dao = getSession().getUserGongPingDao();
        QueryBuilder<UserGongPing> qb = dao.queryBuilder();
        qb.where(UserGongPingDao.Properties.Offerid.eq(offerid));
        List<UserGongPing> list = qb.list();
        // Returns the first stored user offering with this offerid, or null when there is none.
        return list.size() > 0 ? list.get(0) : null;
    }


    public static CompleteWish getCompleteWish(Context context, int id) {
        initContext(context);
        CompleteWishDao dao = getSession().getCompleteWishDao();
        QueryBuilder<CompleteWish> qb = dao.queryBuilder();
        qb.where(CompleteWishDao.Properties.Id.eq(id));
        List<CompleteWish> list = qb.list();
        return list != null && list.size() > 0 ? list.get(0) : null;

    }

    public static void clearUserGongPings(Context context) {
        initContext(context);
        UserGongPingDao userGongPingDao = getSession().getUserGongPingDao();
        // Removes every user offering row, not only those of one offer.
        userGongPingDao.deleteAll();
    }

    public static void clearWishes(Context context) {
        initContext(context);
        WishDao wishDao = getSession().getWishDao();
        wishDao.deleteAll();
    }

    public static List<Wish> getAllUserWishes(Context context) {
        initContext(context);
        WishDao wishDao = getSession().getWishDao();
        QueryBuilder<Wish> qb = wishDao.queryBuilder();

        // Wishes are returned grouped by ascending user god id.
        qb.orderAsc(WishDao.Properties.Usergodid);
        List<Wish> wishList = qb.list();
        new StringBuilder().append("queryAllUserWish--");
        new StringBuilder().append(wishList);
        return wishList;
    }

    public static void clearUserGods(Context context) {
        initContext(context);
        UserGodDao userGodDao = getSession().getUserGodDao();
        // Deletes all user god rows. Wishes that store a usergodid are left in place.
        userGodDao.deleteAll();
    }

    public static List<UserGod> getAllUserGods(Context context) {
        initContext(context);
        UserGodDao userGodDao = getSession().getUserGodDao();

        QueryBuilder<UserGod> qb = userGodDao.queryBuilder();
        qb.orderAsc(UserGodDao.Properties.Id);
        return qb.list();
    }

    public static void clearCompleteWishes(Context context) {
        initContext(context);
        CompleteWishDao dao = getSession().getCompleteWishDao();
        dao.deleteAll();
    }

    public static List<CompleteWish> getAllCompleteWishes(Context context) {
        initContext(context);
        CompleteWishDao completeWishDao = getSession().getCompleteWishDao();
        QueryBuilder<CompleteWish> qb = completeWishDao.queryBuilder();
        // Completed wishes are returned in ascending id order.
        qb.orderAsc(CompleteWishDao.Properties.Id);
        List<CompleteWish> completeWishes = qb.list();

        return completeWishes;
    }

    public static void clearUserLamps(Context context) {
        initContext(context);
        UserLampDao dao = getSession().getUserLampDao();
        dao.deleteAll();
    }

    public static Lamp getLampById(Context context, String lampid) {

        initContext(context);
        LampDao dao = getSession().getLampDao();
        QueryBuilder<Lamp> qb = dao.queryBuilder();
        // Matches on the lamp_id text field rather than the numeric primary key and returns the
        // first hit, or null.
        qb.where(LampDao.Properties.Lamp_id.eq(lampid));
        List<Lamp> list = qb.list();
        return list != null && list.size() > 0 ? list.get(0) : null;
    }
}
