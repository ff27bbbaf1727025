/*
 * Holds one message row: a Long day and an Integer type, followed by the same eleven display
 * fields as Window, including the fireDate text and a Boolean flag. Fields are read and written
 * directly. The full constructor fills all thirteen in parameter order, and the empty one leaves
 * them null.
 */
package oms.mmc.fortunetelling.baselibrary.dao;

/** Entity stored by MessageDao. */
public class Message {

    public Long day;
    public Integer type;
    public java.lang.String action;
    public java.lang.String actionContent;
    public String fireDate;
    public Integer fireDateWave;
    public java.lang.String alertBody;
    /**
     * Unlike the other fields, flag has package access, so only code in this package can read or
     * set it.
     */
    Boolean flag;
    public java.lang.String icon;
    public java.lang.String img;
    public java.lang.String text1;
    public java.lang.String text2;
    public java.lang.String title;

    public Message() {
    }

    /**
     * Parameter order is day, type, then the same eleven fields in the order Window uses.
     */
    public Message(Long day, Integer type, java.lang.String action, java.lang.String actionContent, String fireDate, Integer fireDateWave, java.lang.String alertBody, Boolean flag, java.lang.String icon, java.lang.String img, java.lang.String text1, java.lang.String text2, java.lang.String title) {
        this.day = day;
        this.type = type;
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

    /**
     * Strings are wrapped in single quotes and numbers and flag are not, so a null title prints as
     * title='null' while a null day prints as day=null.
     */
    @Override
    public String toString() {
        // Labels print as "Message" and use lower-case field names.
        return "Message{" +
                "day=" + day +
                ", type=" + type +
                ", action='" + action + '\'' +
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
