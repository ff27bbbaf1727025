package oms.mmc.fortunetelling.pray.qifutai.dao;

import de.greenrobot.dao.e;

/** 
 * Properties of entity UserGongPing.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class UserGongPingDao$Properties{
        /**
         * Column name "_id" must match createTable. Position 0 must match readKey and readEntity.
         */
        public final static e Id = new e(0, Long.class, "id", true, "_id");
        public final static e Offerid = new e(1, Integer.class, "offerid", false, "OFFERID");
        public final static e Nums = new e(2, Integer.class, "nums", false, "NUMS");
        public final static e Userid = new e(3, String.class, "userid", false, "USERID");
}
