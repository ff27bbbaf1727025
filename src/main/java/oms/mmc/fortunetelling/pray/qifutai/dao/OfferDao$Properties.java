package oms.mmc.fortunetelling.pray.qifutai.dao;

import de.greenrobot.dao.e;

/**
 * Properties of entity Offer.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class OfferDao$Properties {

        /**
         * Each property's ordinal must equal its column index in OfferDao.createTable and
         * readEntity; only Id is flagged as the primary key, mapped to the "_id" column.
         */
        public final static e Id = new e(
                0,
                Long.class,
                "id",
                true,
                "_id");
        public final static e Godid = new e(1, Long.class, "godid",
                false, "GODID");
        public final static e Offerid = new e(2,
                Integer.class, "offerid", false, "OFFERID");
        public final static e Create_time = new e(3,
                Long.class, "create_time", false, "CREATE_TIME");
        public final static e Type = new e(4, Integer.class,
                "type", false, "TYPE");
    }
