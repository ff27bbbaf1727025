package oms.mmc.fortunetelling.baselibrary.dao;

/** Entity stored by ScoreOrderDao: a local record of a points (score) purchase. */
public class ScoreOrder {

    /**
     * The constructor takes fields in the column order id, userId, content, orderId, status.
     */
    public Long id;
    public Long userId;
    public String content;
    public String orderId;
    /** 0 unpaid, 1 paid (score not yet credited), 2 credited. */
    public Integer status;

    public ScoreOrder() {
    }

    public ScoreOrder(Long id, Long userId, String content, String orderId, Integer status) {
        this.id = id;
        this.userId = userId;
        this.content = content;
        this.orderId = orderId;
        this.status = status;
    }
}
