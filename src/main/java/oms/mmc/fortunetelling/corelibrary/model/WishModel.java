/*
 * Carries one wish record as sixteen string fields with plain getters and setters. It also has a
 * public key constant for each field whose value equals the field name, for example
 * KEY_COMMENTCOUNT is "commentCount".
 */
package oms.mmc.fortunetelling.corelibrary.model;

import java.io.Serializable;

public class WishModel implements Serializable {
	/**
	 * The explicit serialVersionUID keeps serialized instances readable after fields are added, as
	 * long as it stays 1L. Changing a field's type still makes old serialized data unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * These constants are static final Strings, so they are inlined as compile-time constants
	 * wherever they are used.
	 */
	public static final String KEY_SOURCE = "source";
	public static final String KEY_CONTENT = "content";
	public static final String KEY_ID = "id";
	public static final String KEY_DATE = "date";
	public static final String KEY_HERNAME = "herName";
	public static final String KEY_MYNAME = "myName";

	public static final String KEY_TARGETUSERID = "targetUserId";
	public static final String KEY_IMGURL = "imgUrl";
	public static final String KEY_WISHID = "wishId";
	public static final String KEY_COMMENTCOUNT = "commentCount";
	public static final String KEY_KEYID = "keyId";
	public static final String KEY_USERID = "userId";
	public static final String KEY_IMSI = "imsi";
	public static final String KEY_RECOMMEND = "recommend";
	public static final String KEY_VOTE = "vote";
	public static final String KEY_VERIFY = "verify";

	/**
	 * id and wishId are separate fields, and nothing here ties one to the other, so each must be
	 * set on its own.
	 */
	private String id;
	private String content;
	private String herName;
	private String userId;
	private String myName;
	private String targetUserId;
	private String imgUrl;
	private String wishId;
	/**
	 * Counts, dates and flags such as commentCount, date, recommend, vote and verify are held as
	 * raw strings. This class does no conversion, so each stays exactly as set, or null if never
	 * set.
	 */
	private String commentCount;
	private String date;
	private String source;
	private String keyId;
	private String imsi;
	private String recommend;
	private String vote;
	private String verify;

	/**
	 * The no-argument constructor leaves every field null, so the object is filled through
	 * setters.
	 */
	public WishModel() {
	}

	public String getCommentCount() {
		return commentCount;
	}

	public String getContent() {
		return content;
	}

	public String getDate() {
		return date;
	}

	public String getHerName() {
		return herName;
	}

	public String getId() {
		return id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getImsi() {
		return imsi;
	}

	public String getKeyId() {
		return keyId;
	}

	public String getMyName() {
		return myName;
	}

	public String getRecommend() {
		return recommend;
	}

	public String getSource() {
		return source;
	}

	public String getTargetUserId() {
		return targetUserId;
	}

	public String getUserId() {
		return userId;
	}

	public String getVerify() {
		return verify;
	}

	public String getVote() {
		return vote;
	}

	public String getWishId() {
		return wishId;
	}

	/**
	 * Setters store the argument unchanged, with no trimming, validation or null check.
	 */
	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setHerName(String herName) {
		this.herName = herName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setKeyId(String keyId) {
		this.keyId = keyId;
	}

	public void setMyName(String myName) {
		this.myName = myName;
	}

	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setTargetUserId(String targetUserId) {
		this.targetUserId = targetUserId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVerify(String verify) {
		this.verify = verify;
	}

	public void setVote(String vote) {
		this.vote = vote;
	}

	public void setWishId(String wishId) {
		this.wishId = wishId;
	}
}
