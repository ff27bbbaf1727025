package oms.mmc.fortunetelling.corelibrary.score.adapter;

import android.content.Context;

import oms.mmc.fortunetelling.baselibrary.adapter.ItemListAdapter;
import oms.mmc.fortunetelling.baselibrary.adapter.ViewHolder;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.bean.GetOrderEntity;

/**
 * 积分兑换订单列表：每行一个兑换的服务与所用积分
 */
public class ScoreDetailsAdapter extends ItemListAdapter<GetOrderEntity.DataEntity> {

    public ScoreDetailsAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, GetOrderEntity.DataEntity item) {
        viewHolder.setText(R.id.lingji_order_item_service_name, item.getProductcontent());
        viewHolder.setText(R.id.lingji_order_item_price, context.getString(R.string.lingji_order_price) + item.getPrice());
    }
}
