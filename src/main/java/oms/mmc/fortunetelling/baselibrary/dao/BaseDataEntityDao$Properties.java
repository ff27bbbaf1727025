package oms.mmc.fortunetelling.baselibrary.dao;

import de.greenrobot.dao.Property;

/**
 * Ordinals match the column offsets in BaseDataEntityDao; the fourth argument marks the primary
 * key.
 */
public class BaseDataEntityDao$Properties {
		public final static Property id = new Property(0, Long.class, "id", true, "_id");
		public final static Property action = new Property(1, String.class, "key", false, "KEY");
		public final static Property actionContent = new Property(2, String.class, "value", false, "VALUE");
		public final static Property flag = new Property(3, Boolean.class, "isfirst", false, "ISFIRST");
		public final static Property fireDate = new Property(4, String.class, "datetime", false, "DATETIME");
	}
