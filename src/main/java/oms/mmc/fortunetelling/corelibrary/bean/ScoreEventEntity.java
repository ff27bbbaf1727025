package oms.mmc.fortunetelling.corelibrary.bean;

import java.util.List;

/**
 * 积分明细（服务器返回的 {"data": [...]}，缓存在 "event_url" 下）
 */
public class ScoreEventEntity {

    private List<ScoreEvent> data;

    public List<ScoreEvent> getData() {
        return data;
    }

    /**
     * 一条积分变动：分数（可为负）与发生时间（秒）
     */
    public static class ScoreEvent {
        public int score;
        public long time;
        public String orderid;
    }
}
