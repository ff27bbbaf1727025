package oms.mmc.fortunetelling.pray.qifutai.dao;

import de.greenrobot.dao.e;

/** 
 * Properties of entity UserGod.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class UserGodDao$Properties{
        /**
         * The first constructor argument is the column position and must match the order in
         * UserGodDao.createTable and readEntity. The last argument must match the quoted SQL
         * column name.
         */
        public final static e Id = new e(0, Long.class, "id", true, "ID");
        public final static e Godid = new e(1, Integer.class, "godid", false, "GODID");
        public final static e Is_complete = new e(2, Integer.class, "is_complete", false, "IS_COMPLETE");
        /**
         * Time columns are Long while ids and counters are Integer. This must agree with the
         * getLong or getInt calls in readEntity, or values can be truncated.
         */
        public final static e Update_time = new e(3, Long.class, "update_time", false, "UPDATE_TIME");
        public final static e Wishid = new e(4, Integer.class, "wishid", false, "WISHID");
        public final static e Total_days = new e(5, Integer.class, "total_days", false, "TOTAL_DAYS");
        public final static e Continue_days = new e(6, Integer.class, "continue_days", false, "CONTINUE_DAYS");
        public final static e Hearts = new e(7, Integer.class, "hearts", false, "HEARTS");
        public final static e FlowerId = new e(8, Integer.class, "flowerId", false, "FLOWER_ID");
        public final static e FlowerTime = new e(9, Long.class, "flowerTime", false, "FLOWER_TIME");
        /**
         * The property name "friutId" and the column name "FRIUT_ID" are spelled as in the table.
         * Renaming either one breaks the mapping to rows already stored.
         */
        public final static e FriutId = new e(10, Integer.class, "friutId", false, "FRIUT_ID");
        public final static e FriutTime = new e(11, Long.class, "friutTime", false, "FRIUT_TIME");
        public final static e XiangId = new e(12, Integer.class, "xiangId", false, "XIANG_ID");
        public final static e XiangTime = new e(13, Long.class, "xiangTime", false, "XIANG_TIME");
        public final static e DengId = new e(14, Integer.class, "dengId", false, "DENG_ID");
        public final static e DengTime = new e(15, Long.class, "dengTime", false, "DENG_TIME");
        public final static e CupId = new e(16, Integer.class, "cupId", false, "CUP_ID");
        public final static e CupTime = new e(17, Long.class, "cupTime", false, "CUP_TIME");
        public final static e DeskId = new e(18, Integer.class, "deskId", false, "DESK_ID");
        public final static e DeskTime = new e(19, Long.class, "deskTime", false, "DESK_TIME");
        public final static e WallId = new e(20, Integer.class, "wallId", false, "WALL_ID");
        public final static e WallTime = new e(21, Long.class, "wallTime", false, "WALL_TIME");
        public final static e Stop_days = new e(22, Integer.class, "stop_days", false, "STOP_DAYS");
}
