package oms.mmc.fortunetelling.baselibrary.dao;

import de.greenrobot.dao.Property;

/**
 * Ordinals must match the SCORE_ORDER column offsets; id maps to the "_id" column and is the
 * primary key.
 */
public class ScoreOrderDao$Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property userId = new Property(1, Long.class, "userid", false, "USERID");
        public final static Property content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property orderId = new Property(3, String.class, "orderid", false, "ORDERID");
        public final static Property status = new Property(4, Integer.class, "status", false, "STATUS");
    }
