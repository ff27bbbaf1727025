package oms.mmc.fortunetelling.corelibrary.model;

import java.io.Serializable;

public class TopicListItemCommItem implements Serializable {

    private static final long serialVersionUID = 1L;
	
	private String imgUrl;//评论人的头像地址
	private String name; //评论人昵称
	private String userId; //用户ID
	private String text; //评论
	private long id; //评论ID
	private boolean isWeibo; //是否是微博
	private long messageId; //话题ID
	private long createAt; //跟帖时间
	private String sex; //1 男 0 女
	
	
	public TopicListItemCommItem() {
		super();
	}

	

	/** 
	 * @param imgUrl
	 * @param name
	 * @param userId
	 * @param text
	 * @param id
	 * @param messageID
	 * @param createAt
	 * @param sex 
	 * @param isWeibo
	 */
	
	public TopicListItemCommItem(String imgUrl, String name, String userId,
			String text, long id, long messageID,
			long createAt, String sex, boolean isWeibo) {
		super();
		this.imgUrl = imgUrl;
		this.name = name;
		this.userId = userId;
		this.text = text;
		this.id = id;
		this.messageId = messageID;
		this.createAt = createAt;
		this.sex = sex;
		this.isWeibo = isWeibo;
	}

	
	/** 
	 * @param messageID 
	 */
	
	public void setMessageId(long messageID) {
		this.messageId = messageID;
	}



	/** 
	 * @return the createAt
	 */
	
	public long getCreateAt() {
		return createAt;
	}
	/** 
	 * @return the id
	 */
	
	public long getId() {
		return id;
	}
	/** 
	 * @return the imgUrl
	 */
	
	public String getImgUrl() {
		return imgUrl;
	}
	/** 
	 * @return the messageID
	 */
	
	
	public long getMessageId() {
		return messageId;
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
	 * @return the isWeibo
	 */
	
	public boolean isWeibo() {
		return isWeibo;
	}

	/** 
	 * @param createAt the createAt to set
	 */
	
	public void setCreateAt(long createAt) {
		this.createAt = createAt;
	}

	/** 
	 * @param id the id to set
	 */
	
	public void setId(long id) {
		this.id = id;
	}

	/** 
	 * @param imgUrl the imgUrl to set
	 */
	
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	
	/** 
	 * @param name the name to set
	 */
	
	public void setName(String name) {
		this.name = name;
	}

	/** 
	 * @param sex 设置性别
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
	 * @param isWeibo the isWeibo to set
	 */
	
	public void setWeibo(boolean isWeibo) {
		this.isWeibo = isWeibo;
	}

	@Override
	public String toString() {
		return "TopicListItemCommItem [imgUrl=" + imgUrl + ", name=" + name
				+ ", userId=" + userId + ", text=" + text + ", id="
				+ id + ", messageId=" + messageId + ", createAt="
				+ createAt + ", sex=" + sex + ", isWeibo="
				+ isWeibo + "]";
	}

}
