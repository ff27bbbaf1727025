/*
 * Background task that finds the current user's offerings made today and asks the activity to
 * request a prize record for each one. It loads every GongFeng row for the activity's userId from
 * the local DAO session. For each row it formats the time as a date-only string and compares it
 * with today's string. Each matching row passes its id, god id and user-god id to
 * requestPrizeRecord. MainHandler runs this task on a new thread.
 */
package oms.mmc.fortunetelling.pray.qifutai;

import java.util.Date;
import de.greenrobot.dao.query.QueryBuilder;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.util.DateUtils;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongFeng;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongFengDao;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;

/**
 * 从本地数据库查询当前用户当天的供奉并逐条处理
 */
final class GongFengRefreshTask implements Runnable {
    final MainActivity activity;

    GongFengRefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    public final void run() {

        MainActivity mainActivity = this.activity;
        long userid = this.activity.userId;

        // The store gets a context here, before getSession is called on it.
        WishStore.initContext(mainActivity);

        GongFengDao dao = WishStore.getSession().getGongFengDao();
        QueryBuilder<GongFeng> qb = dao.queryBuilder();
        qb.where(GongFengDao.Properties.Userid.eq(Long.valueOf(userid)));
        List<GongFeng> gongFengList = qb.list();
        for (GongFeng gongFeng : gongFengList) {
            // The stored time is in milliseconds since the epoch, which is the unit the Date
            // constructor expects.
            long time = gongFeng.getTime();
            Date date = new Date(time);
            String day = DateUtils.formatDateOnly(date);
            String currentday = DateUtils.getToday();
            if (day.equals(currentday)) {
                this.activity.requestPrizeRecord(gongFeng.getId(), gongFeng.getGodid(), gongFeng.getUsergodid());
            }
        }
    }
}
