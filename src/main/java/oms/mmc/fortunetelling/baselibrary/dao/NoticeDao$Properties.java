package oms.mmc.fortunetelling.baselibrary.dao;

import de.greenrobot.dao.Property;

/**
 * Ordinals follow the NOTICE column offsets, with fireDate as the primary key at ordinal 2.
 */
public class NoticeDao$Properties {
		public final static Property action = new Property(0, String.class, "action", false, "ACTION");
		public final static Property actionContent = new Property(1, String.class, "actioncontent", false, "ACTIONCONTENT");
		public final static Property fireDate = new Property(2, String.class, "firedate", true, "FIREDATE");
		public final static Property fireDateWave = new Property(3, Integer.class, "firedatewave", false, "FIREDATEWAVE");
		public final static Property alertBody = new Property(4, String.class, "alertbody", false, "ALERTBODY");
		public final static Property flag = new Property(5, Boolean.class, "flag", false, "FLAG");
	}
