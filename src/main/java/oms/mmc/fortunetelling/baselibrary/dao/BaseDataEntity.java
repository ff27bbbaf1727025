/*
 * Public-field holder for one BaseDataEntityDao row, with id, action, actionContent, flag and
 * fireDate; the empty constructor leaves every field null, and the other sets all five.
 */
package oms.mmc.fortunetelling.baselibrary.dao;

/** Entity stored by BaseDataEntityDao. */
public class BaseDataEntity {

    public Long id;
    public String action;
    public String actionContent;
    public Boolean flag;
    public String fireDate;

    public BaseDataEntity() {
    }

    public BaseDataEntity(Long id, String action, String actionContent, Boolean flag, String fireDate) {
        this.id = id;
        this.action = action;
        this.actionContent = actionContent;
        this.flag = flag;
        this.fireDate = fireDate;
    }
}
