package oms.mmc.fortunetelling.pray.qifutai.modul;

/**
 * 愿望的一条祈福记录（服务器 log 数组的一项）。
 */
public class WishPrayProgress {

    private long create_time; // 时间（秒）
    private int type; // 0 供品 1 心得 2 愿望内容 3 奖励
    private String content;

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
