package oms.mmc.fortunetelling.baselibrary.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity Window.
 */
public class WindowDao$Properties {
    /**
     * The first argument is the column ordinal and must match the CREATE TABLE order; only
     * fireDate is flagged as primary key.
     */
    public final static Property action = new Property(0, String.class, "action", false, "ACTION");
    public final static Property actionContent = new Property(1, String.class, "actioncontent", false, "ACTIONCONTENT");
    /**
     * Primary key: a second insert with the same fireDate text clashes with the existing row.
     */
    public final static Property fireDate = new Property(2, String.class, "firedate", true, "FIREDATE");
    public final static Property fireDateWave = new Property(3, Integer.class, "firedatewave", false, "FIREDATEWAVE");
    public final static Property alertBody = new Property(4, String.class, "alertbody", false, "ALERTBODY");
    public final static Property flag = new Property(5, Boolean.class, "flag", false, "FLAG");
    public final static Property icon = new Property(6, String.class, "icon", false, "ICON");
    public final static Property img = new Property(7, String.class, "img", false, "IMG");
    public final static Property text1 = new Property(8, String.class, "text1", false, "TEXT1");
    public final static Property text2 = new Property(9, String.class, "text2", false, "TEXT2");
    public final static Property title = new Property(10, String.class, "title", false, "TITLE");
}
