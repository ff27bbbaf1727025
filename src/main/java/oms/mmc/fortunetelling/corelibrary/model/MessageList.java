/*
 * Holds one message record as plain string fields with getters and setters. It also has string
 * constants whose values match the field names one for one, such as MESS_KEY_CREATEAT for
 * createAt.
 */
package oms.mmc.fortunetelling.corelibrary.model;

import java.io.Serializable;

/** 消息列表实体 */

public class MessageList implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * These keys are static but not final, so they are not compile-time constants and any code can
	 * reassign them for every user of the class.
	 */
	public static String MESS_KEY_ID = "id";
	public static String MESS_KEY_USERID = "userId";
	public static String MESS_KEY_CREATEAT = "createAt";
	public static String MESS_KEY_TEXT = "text";
	public static String MESS_KEY_TYPE = "type";
	public static String MESS_KEY_ISREADED = "isReaded";
	public static String MESS_KEY_DATA = "data";
	public static String MESS_KEY_IMGURL = "imgurl";

	// 消息ID
	private String id;
	// 用户id
	private String userId;
	// 创建时间
	private String createAt;
	// 消息内容
	private String text;
	/**
	 * Type, read state and payload are kept as raw strings with no parsing or validation, and
	 * every field stays null until its setter runs.
	 */
	private String type;
	private String isReaded;
	private String  data;
	private String imgurl;

	/**
	 * Unlike the keys above, these two are per-instance fields, so reading them needs a
	 * MessageList object.
	 */
	public String MEESS_KEY_TYPE_WISHID = "wishId";
	public String MEESS_KEY_TYPE_MESSAGEID = "messageId";

	public MessageList() {

	}

	public String getCreateAt() {
		return createAt;
	}

	public String getData() {
		return data;
	}

	public String getId() {
		return id;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getIsReaded() {
		return isReaded;
	}

	public String getText() {
		return text;
	}

	public String getType() {
		return type;
	}

	public String getUserId() {
		return userId;
	}

	public void setCreateAt(String createAt) {
		this.createAt = createAt;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public void setIsReaded(String isReaded) {
		this.isReaded = isReaded;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
