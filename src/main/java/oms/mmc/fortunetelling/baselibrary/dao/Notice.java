/*
 * Holds the six notification fields as public values: action, actionContent, fireDate,
 * fireDateWave, alertBody and flag. Window repeats them in the same order at its start and then
 * adds display fields.
 */
package oms.mmc.fortunetelling.baselibrary.dao;

/** Entity stored by NoticeDao. */
public class Notice {

    public String action;
    public String actionContent;
    public String fireDate;
    public Integer fireDateWave;
    public String alertBody;
    public Boolean flag;



    public Notice() {
    }

    /**
     * Parameter order matches the first six columns of Window.
     */
    public Notice( java.lang.String action, java.lang.String actionContent, String fireDate, Integer fireDateWave, java.lang.String alertBody, Boolean flag) {
        this.action = action;
        this.actionContent = actionContent;
        this.fireDate = fireDate;
        this.fireDateWave = fireDateWave;
        this.alertBody = alertBody;
        this.flag = flag;
    }

    /**
     * Null fields print as the word null, so a Notice built with the empty constructor renders as
     * action='null' through flag=null.
     */
    @Override
    public String toString() {
        return "Notice{" +
                "action='" + action + '\'' +
                ", actioncontent='" + actionContent + '\'' +
                ", firedate='" + fireDate + '\'' +
                ", firedatewave=" + fireDateWave +
                ", alertbody='" + alertBody + '\'' +
                ", flag=" + flag +
                '}';
    }
}
