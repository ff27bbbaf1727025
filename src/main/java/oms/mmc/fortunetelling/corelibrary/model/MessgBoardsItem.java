package oms.mmc.fortunetelling.corelibrary.model;

/**
 * One comment on a message board: author, text, picture and time (seconds).
 */
public class MessgBoardsItem {

    private String id;
    private String userId;
    private String username;
    private String text;
    private String imgUrl;
    private long createAt;
    private String isWeibo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public String getIsWeibo() {
        return isWeibo;
    }

    public void setIsWeibo(String isWeibo) {
        this.isWeibo = isWeibo;
    }
}
