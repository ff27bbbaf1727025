package oms.mmc.fortunetelling.corelibrary.model;

import java.io.Serializable;

public class TopicListItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name; //昵称
	private String userId; //用户ID
	private String headUrl; //头像地址
	private String content; //评论内容
	private String pluginName; //分享板块名称
	private String packageName; //分享板块包名
	private String sex; //1 男 0 女
	private int isShowImg; //是否设置头像
	private int isWeibo; //是否为绑定微博 1 微博  0 否
	private String messageId; // 话题ID
	private long oid;   //操作ID
	private int comments;    //跟帖总数
	private long dateTime;
	

	public TopicListItem() {
		super();
	}

	/** 
	 * @param name
	 * @param userId
	 * @param headUrl
	 * @param content
	 * @param pluginName
	 * @param packageName
	 * @param sex
	 * @param oid
	 * @param comments
	 * @param dateTime
	 * @param isWeibo 
	 */
	
	public TopicListItem(String name, String userId, String headUrl,
			String content, String pluginName, String packageName,
			String sex, long oid, int comments,
			long dateTime, int isWeibo) {
		super();
		this.name = name;
		this.userId = userId;
		this.headUrl = headUrl;
		this.content = content;
		this.pluginName = pluginName;
		this.packageName = packageName;
		this.sex = sex;
		this.oid = oid;
		this.comments = comments;
		this.dateTime = dateTime;
		this.isWeibo = isWeibo;
	}

	/** 
	 * @return the comments
	 */
	
	public int getComments() {
		return comments;
	}

	/** 
	 * @return the content
	 */
	
	public String getContent() {
		return content;
	}

	/** 
	 * @return the dateTime
	 */
	
	public long getDateTime() {
		return dateTime;
	}

	/** 
	 * @return the headUrl
	 */
	
	public String getHeadUrl() {
		return headUrl;
	}

	public int getIsShowImg(){
		return isShowImg;
	}
	
	
	/** 
	 * 是否为绑定微博
	 * @return 1 绑定 0 为不是
	 */
	public int getIsWeibo() {
		return isWeibo;
	}

	/** 
	 * @return the messageId
	 */
	
	public String getMessageId() {
		return messageId;
	}

	/** 
	 * @return the name
	 */
	
	public String getName() {
		return name;
	}

	/** 
	 * @return the oid
	 */
	
	public long getOid() {
		return oid;
	}

	/** 
	 * @return the packageName
	 */
	
	public String getPackageName() {
		return packageName;
	}

	/** 
	 * @return the pluginName
	 */
	
	public String getPluginName() {
		return pluginName;
	}

	/** 
	 * 返回是否是男
	 * @return 1为男 0 为女
	 */
	public String getSex() {
		return sex;
	}

	/** 
	 * @return the userId
	 */
	
	public String getUserId() {
		return userId;
	}

	public int isWeibo(){
		return isWeibo;
	}
	/** 
	 * @param comments the comments to set
	 */
	
	public void setComments(int comments) {
		this.comments = comments;
	}

	/** 
	 * @param content the content to set
	 */
	
	public void setContent(String content) {
		this.content = content;
	}

	/** 
	 * @param dateTime the dateTime to set
	 */
	
	public void setDateTime(long dateTime) {
		this.dateTime = dateTime;
	}

	/** 
	 * @param headUrl the headUrl to set
	 */
	
	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}
	
	public void setIsShowImg(int isShowImg){
		this.isShowImg = isShowImg;
	}
	
	/** 
	 * 设置是否绑定微博
	 * @param isWeibo 1 为绑定  0 为不是
	 */
	public void setIsWeibo(int isWeibo) {
		this.isWeibo = isWeibo;
	}

	/** 
	 * @param messageId the messageId to set
	 */
	
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	/** 
	 * @param name the name to set
	 */
	
	public void setName(String name) {
		this.name = name;
	}

	/** 
	 * @param oid the oid to set
	 */
	
	public void setOid(long oid) {
		this.oid = oid;
	}
	/** 
	 * @param packageName the packageName to set
	 */
	
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	/** 
	 * @param pluginName the pluginName to set
	 */
	
	public void setPluginName(String pluginName) {
		this.pluginName = pluginName;
	}
	/** 
	 * @param sex the sex to set
	 */
	
	public void setSex(String sex) {
		this.sex = sex;
	}

	/** 
	 * @param userId the userId to set
	 */
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/** 
	 * 设置是否绑定微博
	 * @param isWeibo 1 为绑定  0 为不是
	 */
	public void setWeibo(int isWeibo) {
		this.isWeibo = isWeibo;
	}
	
	@Override
	public String toString() {
		return "CommunityTopicListItem [name=" + name + ", userId=" + userId
				+ ", headUrl=" + headUrl + ", content=" + content
				+ ", pluginName=" + pluginName + ", packageName=" + packageName
				+ ", sex=" + sex + ", oid=" + oid
				+ ", comments=" + comments + ", dateTime=" + dateTime
				+ ", isWeibo=" + isWeibo + "]";
	}

}
