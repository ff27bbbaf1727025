package oms.mmc.fortunetelling.corelibrary.score.adapter;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.fortunetelling.baselibrary.adapter.ItemListAdapter;
import oms.mmc.fortunetelling.baselibrary.adapter.ViewHolder;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.bean.ScoreEventEntity;

/**
 * 积分明细列表：每行一条积分变动（分数与日期）
 */
public class ScoreEventAdapter extends ItemListAdapter<ScoreEventEntity.ScoreEvent> {

    public ScoreEventAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, ScoreEventEntity.ScoreEvent item) {
        viewHolder.setText(R.id.lingji_score_event_item_score, (item.score >= 0 ? "+" : "") + item.score);
        viewHolder.setText(R.id.lingji_score_event_item_time,
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(item.time * 1000)));
    }
}
