package oms.mmc.fortunetelling.corelibrary.score.adapter;

import android.content.Context;

import oms.mmc.fortunetelling.baselibrary.adapter.ItemListAdapter;
import oms.mmc.fortunetelling.baselibrary.adapter.ViewHolder;
import oms.mmc.fortunetelling.corelibrary.R;

/**
 * 积分页任务列表（每行一条任务说明）
 */
public class ScoreTaskAdapter extends ItemListAdapter<String> {

    public ScoreTaskAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, String item) {
        viewHolder.setText(R.id.lingji_score_task_item_text, item);
    }
}
