package oms.mmc.fortunetelling.corelibrary.bean;

import java.util.List;

/**
 * 积分兑换的订单（缓存在 "score_order" 下，与订单列表同一形式）
 */
public class ScoreDetailsEntity {

    private List<GetOrderEntity.DataEntity> lists;

    public List<GetOrderEntity.DataEntity> getLists() {
        return lists;
    }
}
