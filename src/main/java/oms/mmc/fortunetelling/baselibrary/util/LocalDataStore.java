/*
 * Static store over one greenDAO session for key-value base data, notices, score orders and
 * windows. Every method reaches the database through getDaoSession, which opens it on first use,
 * so any method may be the call that opens it. Base data is keyed by its action, and saving
 * replaces the row that already has that action. Many public methods are aliases. save and
 * saveData, getString, get, getData and getConfig, getAll, the find and getOrder variants,
 * updateOrder, remove and getInstance each delegate to one primary method.
 */
package oms.mmc.fortunetelling.baselibrary.util;

import java.util.Calendar;
import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.dao.BaseDataEntity;
import oms.mmc.fortunetelling.baselibrary.dao.BaseDataEntityDao;
import oms.mmc.fortunetelling.baselibrary.dao.CreatingOpenHelper;
import oms.mmc.fortunetelling.baselibrary.dao.DaoMaster;
import oms.mmc.fortunetelling.baselibrary.dao.DaoSession;
import oms.mmc.fortunetelling.baselibrary.dao.Message;
import oms.mmc.fortunetelling.baselibrary.dao.MessageDao;
import oms.mmc.fortunetelling.baselibrary.dao.Notice;
import oms.mmc.fortunetelling.baselibrary.dao.NoticeDao;
import oms.mmc.fortunetelling.baselibrary.dao.ScoreOrder;
import oms.mmc.fortunetelling.baselibrary.dao.ScoreOrderDao;
import oms.mmc.fortunetelling.baselibrary.dao.UpgradingOpenHelper;
import oms.mmc.fortunetelling.baselibrary.dao.Window;
import oms.mmc.fortunetelling.baselibrary.dao.WindowDao;

public final class LocalDataStore {

    /**
     * Created together on the first getDaoSession call and never cleared here.
     */
    private static DaoSession daoSession;
    private static DaoMaster daoMaster;

    public static long saveBaseData(BaseDataEntity baseDataEntity) {
        // Every save restamps fireDate with the current time in milliseconds as a decimal string,
        // even when a row is replaced.
        baseDataEntity.fireDate = String.valueOf(Calendar.getInstance().getTimeInMillis());
        BaseDataEntityDao dao = getDaoSession().baseDataEntityDao;
        QueryBuilder<BaseDataEntity> builder = dao.queryBuilder();
        builder.where(BaseDataEntityDao.Properties.action.eq(baseDataEntity.action)).build();
        // Finds rows with the same action; if several exist, only the first one's id is reused and
        // the others stay.
        List<BaseDataEntity> find = builder.list();
        long id;
        if (find == null || find.isEmpty()) {
            id = dao.insertOrReplace(baseDataEntity);
        } else {
            // reuse the existing row's id so the entry is replaced
            baseDataEntity.id = find.get(0).id.longValue();
            id = dao.insertOrReplace(baseDataEntity);
        }
        // Returns the row id from insertOrReplace, either a new one or the reused one.
        return id;
    }

    public static long saveNotice(Notice notice) {
        return getDaoSession().noticeDao.insertOrReplace(notice);
    }

    /**
     * Same operation as insertScoreOrder.
     */
    public static long saveScoreOrder(ScoreOrder scoreOrder) {
        return getDaoSession().scoreOrderDao.insertOrReplace(scoreOrder);
    }

    public static long saveWindow(Window window) {
        return getDaoSession().windowDao.insertOrReplace(window);
    }

    public static String getBaseDataValue(String key) {
        QueryBuilder<BaseDataEntity> builder = getDaoSession().baseDataEntityDao.queryBuilder();
        builder.where(BaseDataEntityDao.Properties.action.eq(key)).build();
        List<BaseDataEntity> find = builder.list();
        // Returns the actionContent of the first row with that action, or null when there is none.
        if (find != null && !find.isEmpty()) {
            BaseDataEntity baseDataEntity = find.get(0);
            return baseDataEntity.actionContent;
        }
        return null;
    }

    public static List<Notice> getNotices(){
        QueryBuilder<Notice> builder = getDaoSession().noticeDao.queryBuilder();
        builder.orderAsc(NoticeDao.Properties.fireDate);
        return builder.list();
    }

    public static void deleteScoreOrder(long id) {
        getDaoSession().scoreOrderDao.deleteByKey(id);
    }

    /**
     * 删除该用户积分已到账（status 2）的积分订单
     */
    public static void deleteOrders(long userId) {
        // Deletes one row at a time by key while walking a list already loaded by the query.
        for (ScoreOrder order : getScoreOrders(userId)) {
            // Only status 2 counts; the null check comes first so the comparison never unboxes
            // null, and orders with a null status are kept.
            if (order.status != null && order.status == 2) {
                deleteScoreOrder(order.id);
            }
        }
    }

    public static long insertScoreOrder(ScoreOrder scoreOrder) {
        return getDaoSession().scoreOrderDao.insertOrReplace(scoreOrder);
    }

    public static List<Window> getWindows() {
        QueryBuilder<Window> builder = getDaoSession().windowDao.queryBuilder();
        builder.orderAsc(WindowDao.Properties.fireDate);
        return builder.list();
    }

    public static List<ScoreOrder> getScoreOrders(long userId) {
        QueryBuilder<ScoreOrder> builder = getDaoSession().scoreOrderDao.queryBuilder();
        // All orders of this user in default query order.
        builder.where(ScoreOrderDao.Properties.userId.eq(userId));
        List<ScoreOrder> orders = builder.list();
        new StringBuilder("score orders --- ")
                .append(orders.toString());
        return orders;
    }

    public static ScoreOrder getScoreOrderByKey(String key) {
        QueryBuilder<ScoreOrder> builder = getDaoSession().scoreOrderDao.queryBuilder();
        // Matches on the orderId column, not the primary key; the first match wins and no match
        // gives null.
        builder.where(ScoreOrderDao.Properties.orderId.eq(key));
        List<ScoreOrder> orders = builder.list();
        if (orders.size() > 0) {
            return orders.get(0);
        }
        return null;
    }

    public static List<Message> getMessages() {
        QueryBuilder<Message> builder = getDaoSession().messageDao.queryBuilder();
        builder.orderAsc(MessageDao.Properties.day);
        return builder.list();
    }

    public static Notice getNoticeByKey(String key) {
        QueryBuilder<Notice> builder = getDaoSession().noticeDao.queryBuilder();
        // Looks notices up by fireDate equality and returns the first match, or null.
        builder.where(NoticeDao.Properties.fireDate.eq(key));
        List<Notice> notices = builder.list();
        if (notices.size() > 0) {
            return notices.get(0);
        }
        return null;
    }

    /**
     * Lazily opens the database once and caches the session. The method is synchronized, so first
     * calls from two threads share one master.
     */
    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                BaseLingJiApplication app = BaseLingJiApplication.getApp();
                if (daoMaster == null) {
                    // One database named oms.mmc.fortunetelling.dao, opened writable through
                    // UpgradingOpenHelper on the calling thread, with the application from
                    // BaseLingJiApplication.getApp() as context.
                    CreatingOpenHelper helper = new UpgradingOpenHelper(app, "oms.mmc.fortunetelling.dao");
                    daoMaster = new DaoMaster(helper.getWritableDatabase());
                }
            }
            // Built once from the master and then returned to every method of this class.
            daoSession = daoMaster.newDefaultSession();
        }
        return daoSession;
    }

    public static Window getWindowByKey(String key) {
        QueryBuilder<Window> builder = getDaoSession().windowDao.queryBuilder();
        // Matches windows by fireDate equality and returns the first match, or null.
        builder.where(WindowDao.Properties.fireDate.eq(key));
        List<Window> windows = builder.list();
        if (windows.size() > 0) {
            return windows.get(0);
        }
        return null;
    }

    public static long save(BaseDataEntity baseDataEntity) {
        // Alias with the same restamping and replace-by-action as saveBaseData.
        return saveBaseData(baseDataEntity);
    }

    public static long saveData(BaseDataEntity baseDataEntity) {
        return saveBaseData(baseDataEntity);
    }

    public static long save(Notice notice) {
        return saveNotice(notice);
    }

    /**
     * Saves the score order; insertOrReplace writes the new row id back into scoreOrder.id.
     */
    public static long save(ScoreOrder scoreOrder) {
        return saveScoreOrder(scoreOrder);
    }

    public static String getString(String key) {
        // Aliases of getBaseDataValue; get, getData and getConfig behave the same.
        return getBaseDataValue(key);
    }

    public static String get(String key) {
        return getBaseDataValue(key);
    }

    public static String getData(String key) {
        return getBaseDataValue(key);
    }

    public static String getConfig(String key) {
        return getBaseDataValue(key);
    }

    public static List<Notice> getAll() {
        return getNotices();
    }

    public static Notice findByFireDate(String fireDate) {
        return getNoticeByKey(fireDate);
    }

    public static Window findWindowByFireDate(String fireDate) {
        return getWindowByKey(fireDate);
    }

    public static ScoreOrder getScoreOrder(String orderId) {
        return getScoreOrderByKey(orderId);
    }

    public static ScoreOrder getOrder(String orderId) {
        return getScoreOrderByKey(orderId);
    }

    public static void updateScoreOrder(ScoreOrder scoreOrder) {
        // update writes to the row matching the entity's key and adds no row, unlike
        // insertOrReplace.
        getDaoSession().scoreOrderDao.update(scoreOrder);
    }

    public static void updateOrder(ScoreOrder scoreOrder) {
        updateScoreOrder(scoreOrder);
    }

    public static void remove(long id) {
        // Despite its general name, deletes a score order by primary key.
        deleteScoreOrder(id);
    }

    public static DaoSession getInstance() {
        return getDaoSession();
    }
}
