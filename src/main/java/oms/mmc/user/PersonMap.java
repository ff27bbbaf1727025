package oms.mmc.user;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.UUID;

import oms.mmc.security.Md5Utils;

/**
 * 一个人的资料：姓名、性别（1 男 0 女）、出生时间（毫秒）、类型、所属应用，另可附带键值数据。
 * 整个对象序列化后存入数据库（见 UserDataManager）。
 */
public class PersonMap implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 数据格式版本 */
	public static final int VERSION = 1;

	private String id;
	private String name;
	private int gender;
	private long dateTime;
	private int type;
	private int version;
	private String appId;
	private long createTime;
	private long updateTime;
	private final HashMap<String, Serializable> extras = new HashMap<String, Serializable>();

	protected PersonMap() {
	}

	public static PersonMap newInstance(String name, int gender, long dateTime, int type, String appId) {
		PersonMap p = new PersonMap();
		p.id = UUID.randomUUID().toString();
		p.name = name;
		p.gender = gender;
		p.dateTime = dateTime;
		p.type = type;
		p.appId = appId;
		p.version = VERSION;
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

	public void setName(String name) {
		this.name = name;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public long getDateTime() {
		return dateTime;
	}

	public void setDateTime(long dateTime) {
		this.dateTime = dateTime;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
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

	/** 出生时间 */
	public Calendar getCalendar() {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(dateTime);
		return c;
	}

	/** 同一个人（姓名、性别、出生时间、类型都相同）的指纹相同 */
	public String getFingerPrint2() {
		return Md5Utils.md5Hex(name + "|" + gender + "|" + dateTime + "|" + type);
	}

	public void putBoolean(String key, boolean value) {
		extras.put(key, value);
	}

	public boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean defValue) {
		Object value = extras.get(key);
		return value instanceof Boolean ? (Boolean) value : defValue;
	}

	public void putString(String key, String value) {
		extras.put(key, value);
	}

	public String getString(String key) {
		return getString(key, null);
	}

	public String getString(String key, String defValue) {
		Object value = extras.get(key);
		return value instanceof String ? (String) value : defValue;
	}

	@Override
	public String toString() {
		return "PersonMap[" + id + "," + name + "," + gender + "," + dateTime + "," + type + "," + appId + "]";
	}
}
