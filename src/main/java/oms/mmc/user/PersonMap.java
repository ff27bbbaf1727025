package oms.mmc.user;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.UUID;

import oms.mmc.security.CryptoUtils;

/**
 * 一个人的资料（姓名、性别、出生时间），UserDataManager 把它整体序列化后存库。
 * 附加数据放在 extras 里（如 "isUnknownTime"、"key_person_is_example"）。
 */
public class PersonMap implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int VERSION = 2;

    private String id;
    private String name;
    private int gender;
    private long dateTime;
    private int type;
    private int version = VERSION;
    private String appId;
    private long createTime;
    private long updateTime;
    private final HashMap<String, Serializable> extras = new HashMap<String, Serializable>();

    /**
     * @param gender     1 男，0 女
     * @param birthMillis 出生时间（毫秒）
     * @param type       出生时间的历法类型
     * @param appId      记录来源的模块
     */
    public static PersonMap newInstance(String name, int gender, long birthMillis, int type, String appId) {
        PersonMap p = new PersonMap();
        p.id = UUID.randomUUID().toString();
        p.name = name;
        p.gender = gender;
        p.dateTime = birthMillis;
        p.type = type;
        p.appId = appId;
        p.createTime = System.currentTimeMillis();
        p.updateTime = p.createTime;
        return p;
    }

    public String getID() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getGender() {
        return gender;
    }

    public long getDateTime() {
        return dateTime;
    }

    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTime);
        return calendar;
    }

    public int getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public String getAppId() {
        return appId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 同一个人（同名、同性别、同出生时间）的指纹相同，与记录 id 和来源无关
     */
    public String getFingerPrint() {
        return CryptoUtils.encode(name + "#" + gender + "#" + dateTime);
    }

    public void putBoolean(String key, boolean value) {
        extras.put(key, value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        Serializable value = extras.get(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    public void putString(String key, String value) {
        extras.put(key, value);
    }

    public String getString(String key) {
        Serializable value = extras.get(key);
        return value instanceof String ? (String) value : null;
    }
}
