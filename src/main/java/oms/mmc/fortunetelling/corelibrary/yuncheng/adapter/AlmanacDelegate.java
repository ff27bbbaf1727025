/*
 * Renders the almanac card for ValueOne items. Each bind pulls today's values from AlmanacUtil
 * using the activity rather than the list item, so every such row shows the same content. Tapping
 * the row hands off to AlmanacClickListener.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.delegate.BaseItemAdapter;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.model.variant.BaseValue;
import oms.mmc.fortunetelling.corelibrary.model.variant.ValueOne;
import oms.mmc.fortunetelling.corelibrary.util.AlmanacUtil;

public final class AlmanacDelegate extends BaseItemAdapter {
    Activity activity;
    private LayoutInflater inflater;
    public AlmanacDelegate(Activity activity){
        // The 1 given to BaseItemAdapter pairs with the ValueOne check in isForViewType.
        super(1);
        this.activity = activity;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new AlmanacViewHolder(inflater.inflate( R.layout.lingji_yuncheng_listview_item_almanac, parent, false ));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        AlmanacViewHolder h = (AlmanacViewHolder) holder;

        int day = AlmanacUtil.getHuangliDay(activity);
        h.day1Text.setText(String.valueOf(day));
        h.dayText.setText(AlmanacUtil.getCalendarString(activity));
        h.yiText.setText(AlmanacUtil.getHuangliYi(activity));
        h.jiText.setText(AlmanacUtil.getHuangliJi(activity));

        h.itemView.setOnClickListener(new AlmanacClickListener(this));
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        // The list arrives as Object and is cast back; a position outside the list throws from
        // get().
        return ((List<BaseValue>)items).get(position) instanceof ValueOne;
    }
}
