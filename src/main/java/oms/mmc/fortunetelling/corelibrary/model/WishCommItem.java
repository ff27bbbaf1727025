package oms.mmc.fortunetelling.corelibrary.model;

import java.io.Serializable;

public class WishCommItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String imgUrl;// 评论人的头像地址
	private String name; // 评论人昵称
	private String userId; // 用户ID
	private String text; // 评论
	private String id; // 评论ID
	private String wishID; // 愿望ID

	private String createAt; // 跟帖时间
	private String sex; // 1 男 0 女
	private String isWeibo;// 微博ID,1绑定 0 未绑定
	private String isqQ;// QQ ID

	public WishCommItem() {
		super();
	}

	/** 
	 * @return the createAt
	 */

	public String getCreateAt() {
		return createAt;
	}

	/** 
	 * @return the id
	 */

	public String getId() {
		return id;
	}

	/** 
	 * @return the imgUrl
	 */

	public String getImgUrl() {
		return imgUrl;
	}

	/** 
	 * @return the isWeibo
	 */

	public String getIsWeibo() {
		return isWeibo;
	}

	/** 
	 * @return the isQQ
	 */

	public String getIsqQ() {
		return isqQ;
	}

	/** 
	 * @return the name
	 */

	public String getName() {
		return name;
	}

	/** 
	 * @return the sex
	 */

	public String getSex() {
		return sex;
	}

	/** 
	 * @return the text
	 */

	public String getText() {
		return text;
	}

	/** 
	 * @return the userId
	 */

	public String getUserId() {
		return userId;
	}

	/** 
	 * @return the wishID
	 */

	public String getWishID() {
		return wishID;
	}

	/** 
	 * @param createAt the createAt to set
	 */

	public void setCreateAt(String createAt) {
		this.createAt = createAt;
	}

	/** 
	 * @param id the id to set
	 */

	public void setId(String id) {
		this.id = id;
	}

	/** 
	 * @param imgUrl the imgUrl to set
	 */

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	/** 
	 * @param isWeibo the isWeibo to set
	 */

	public void setIsWeibo(String isWeibo) {
		this.isWeibo = isWeibo;
	}

	/** 
	 * @param isqQ the isqQ to set
	 */

	public void setIsqQ(String isqQ) {
		this.isqQ = isqQ;
	}

	/** 
	 * @param name the name to set
	 */

	public void setName(String name) {
		this.name = name;
	}

	/** 
	 * @param sex the sex to set
	 */

	public void setSex(String sex) {
		this.sex = sex;
	}

	/** 
	 * @param text the text to set
	 */

	public void setText(String text) {
		this.text = text;
	}

	/** 
	 * @param userId the userId to set
	 */

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/** 
	 * @param wishID the wishID to set
	 */

	public void setWishID(String wishID) {
		this.wishID = wishID;
	}

	@Override
	public String toString() {
		return "WishCommItem [imgUrl=" + imgUrl + ", name=" + name
				+ ", userId=" + userId + ", text=" + text + ", id=" + id
				+ ", wishID=" + wishID + ", createAt=" + createAt + ", sex="
				+ sex + ", isWeibo=" + isWeibo + ", isqQ=" + isqQ + "]";
	}

}
