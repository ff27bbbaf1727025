/*
 * Holds one WINDOW row: the six Notice fields plus icon, img, text1, text2 and title, all public.
 * WindowDao uses fireDate as the row key and maps the fields to columns in the same order as the
 * full constructor's parameters.
 */
package oms.mmc.fortunetelling.baselibrary.dao;

/** Entity mapped to table WINDOW. */
public class Window {

    public java.lang.String action;
    public java.lang.String actionContent;
    /**
     * Row key: FIREDATE is the NOT NULL primary key, so a Window can only be stored with a
     * non-null fireDate, and a second insert with the same value conflicts with the existing row.
     */
    public String fireDate;
    public Integer fireDateWave;
    public java.lang.String alertBody;
    /**
     * Stored as 1 for true and 0 for false.
     */
    public Boolean flag;
    public java.lang.String icon;
    public java.lang.String img;
    public java.lang.String text1;
    public java.lang.String text2;
    public java.lang.String title;

    public Window() {
    }

    public Window( java.lang.String action, java.lang.String actionContent, String fireDate, Integer fireDateWave, java.lang.String alertBody, Boolean flag, java.lang.String icon, java.lang.String img, java.lang.String text1, java.lang.String text2, java.lang.String title) {
        this.action = action;
        this.actionContent = actionContent;
        this.fireDate = fireDate;
        this.fireDateWave = fireDateWave;
        this.alertBody = alertBody;
        this.flag = flag;
        this.icon = icon;
        this.img = img;
        this.text1 = text1;
        this.text2 = text2;
        this.title = title;
    }

    @Override
    public String toString() {
        return "Window{" +
                "action='" + action + '\'' +
                ", actioncontent='" + actionContent + '\'' +
                ", firedate='" + fireDate + '\'' +
                ", firedatewave=" + fireDateWave +
                ", alertbody='" + alertBody + '\'' +
                ", flag=" + flag +
                ", icon='" + icon + '\'' +
                ", img='" + img + '\'' +
                ", text1='" + text1 + '\'' +
                ", text2='" + text2 + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
