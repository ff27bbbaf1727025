package oms.mmc.fortunetelling.pray.qifutai.dao;

import de.greenrobot.dao.e;

/**
 * Properties of entity CompleteWish.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class CompleteWishDao$Properties {
        /**
         * The first argument is the column index used in createTable and readEntity. The fourth
         * argument is true only for Id, the primary key. The last argument is the SQL column name,
         * which must match the quoted names in createTable. All 17 entries must stay in step with
         * those indexes.
         */
        public final static e Id = new e(0, Long.class, "id", true, "ID");
        public final static e Userid = new e(1, String.class, "userid", false, "USERID");
        public final static e UserName = new e(2, String.class, "userName", false, "USER_NAME");
        public final static e Usergodid = new e(3, Integer.class, "usergodid", false, "USERGODID");
        public final static e Content = new e(4, String.class, "content", false, "CONTENT");
        public final static e Godid = new e(5, Integer.class, "godid", false, "GODID");
        public final static e Continue_days = new e(6, Integer.class, "continue_days", false, "CONTINUE_DAYS");
        public final static e Total_days = new e(7, Integer.class, "total_days", false, "TOTAL_DAYS");
        public final static e App_type = new e(8, Integer.class, "app_type", false, "APP_TYPE");
        public final static e Is_open = new e(9, Integer.class, "is_open", false, "IS_OPEN");
        public final static e Is_complete = new e(10, Integer.class, "is_complete", false, "IS_COMPLETE");
        public final static e Status = new e(11, Integer.class, "status", false, "STATUS");
        public final static e Hearts = new e(12, Integer.class, "hearts", false, "HEARTS");
        public final static e Experience = new e(13, String.class, "experience", false, "EXPERIENCE");
        public final static e Create_time = new e(14, Long.class, "create_time", false, "CREATE_TIME");
        public final static e Complete_time = new e(15, Long.class, "complete_time", false, "COMPLETE_TIME");
        public final static e Update_time = new e(16, Long.class, "update_time", false, "UPDATE_TIME");
    }
