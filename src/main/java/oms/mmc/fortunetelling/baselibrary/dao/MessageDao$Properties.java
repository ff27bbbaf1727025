package oms.mmc.fortunetelling.baselibrary.dao;

import de.greenrobot.dao.Property;

/**
 * Ordinals 0..12 must equal the MESSAGE column offsets; only day is flagged as the primary key.
 */
public class MessageDao$Properties {
		public final static Property day = new Property(0, Long.class, "day", true, "DAY");
		public final static Property type = new Property(1, Integer.class, "type", false, "TYPE");
		public final static Property action = new Property(2, String.class, "action", false, "ACTION");
		public final static Property actionContent = new Property(3, String.class, "actioncontent", false, "ACTIONCONTENT");
		public final static Property fireDate = new Property(4, String.class, "firedate", false, "FIREDATE");
		public final static Property fireDateWave = new Property(5, Integer.class, "firedatewave", false, "FIREDATEWAVE");
		public final static Property alertBody = new Property(6, String.class, "alertbody", false, "ALERTBODY");
		public final static Property flag = new Property(7, Boolean.class, "flag", false, "FLAG");
		public final static Property icon = new Property(8, String.class, "icon", false, "ICON");
		public final static Property img = new Property(9, String.class, "img", false, "IMG");
		public final static Property text1 = new Property(10, String.class, "text1", false, "TEXT1");
		public final static Property text2 = new Property(11, String.class, "text2", false, "TEXT2");
		public final static Property title = new Property(12, String.class, "title", false, "TITLE");
	}
