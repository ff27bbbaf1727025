/*
 * Feeds a RecyclerView of fortune cards from a list of BaseValue items and hands each row to one
 * of several item delegates. getItemViewType asks the delegates which one claims the item at a
 * position and returns that delegate's view type. onCreateViewHolder and onBindViewHolder then
 * look the delegate up again by that type, and use the manager's fallback delegate when none is
 * registered for it. Delegates bind without being given the item, so each row's content comes from
 * the delegate itself.
 */
package oms.mmc.fortunetelling.corelibrary.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.delegate.DelegatesManager;
import oms.mmc.fortunetelling.baselibrary.delegate.ItemDelegate;
import oms.mmc.fortunetelling.corelibrary.yuncheng.adapter.AlmanacDelegate;
import oms.mmc.fortunetelling.corelibrary.yuncheng.adapter.ConstellationDelegate;
import oms.mmc.fortunetelling.corelibrary.yuncheng.adapter.DailyAdapter;
import oms.mmc.fortunetelling.corelibrary.yuncheng.adapter.GuanyinAdapter;
import oms.mmc.fortunetelling.corelibrary.yuncheng.adapter.HuangdaxianAdapter;
import oms.mmc.fortunetelling.corelibrary.yuncheng.adapter.PingjiaAdapter;
import oms.mmc.fortunetelling.corelibrary.yuncheng.adapter.QifutaiAdapter;
import oms.mmc.fortunetelling.corelibrary.yuncheng.adapter.RecentUsedAdapter;
import oms.mmc.fortunetelling.corelibrary.yuncheng.adapter.ScoreTaskDelegate;
import oms.mmc.fortunetelling.corelibrary.yuncheng.adapter.YiQiWenAdapter;
import oms.mmc.fortunetelling.corelibrary.yuncheng.adapter.YunShiAdapter;
import oms.mmc.fortunetelling.corelibrary.model.variant.BaseValue;

/**
 * 运程
 */
public final class YunchengMessageAdapter extends RecyclerView.Adapter {
    private MessageListener listener;
    private List<BaseValue> items;
    /**
     * Holds the delegates keyed by view type. Among the shown ones, AlmanacDelegate passes 1,
     * ConstellationDelegate 3 and ScoreTaskDelegate 7 to their base constructor, and they match
     * ValueOne, ValueThree and ValueSeven items.
     */
    private DelegatesManager<List<BaseValue>> delegates;

    public YunchengMessageAdapter(Activity activity, List<BaseValue> items) {
        this.items = items;
        delegates = new DelegatesManager<List<BaseValue>>();
        delegates.addDelegate(new YunShiAdapter(activity));

        delegates.addDelegate(new AlmanacDelegate(activity));
        delegates.addDelegate(new QifutaiAdapter(activity));
        delegates.addDelegate(new ConstellationDelegate(activity));
        delegates.addDelegate(new HuangdaxianAdapter(activity));
        delegates.addDelegate(new GuanyinAdapter(activity));
        delegates.addDelegate(new PingjiaAdapter(activity));
        delegates.addDelegate(new ScoreTaskDelegate(activity));
        delegates.addDelegate(new RecentUsedAdapter(activity));
        delegates.addDelegate(new DailyAdapter(activity));
        delegates.addDelegate(new YiQiWenAdapter(activity));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DelegatesManager<List<BaseValue>> manager = delegates;
        ItemDelegate<List<BaseValue>> delegate = manager.delegates.get(viewType);
        // A type with no registered delegate uses the fallback. With no fallback either, creation
        // fails with a NullPointerException naming the type.
        if (delegate == null) {
            if (manager.fallbackDelegate == null) {
                throw new NullPointerException("No AdapterDelegate added for ViewType " + viewType);
            }
            delegate = manager.fallbackDelegate;
        }
        return delegate.onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DelegatesManager<List<BaseValue>> manager = delegates;
        ItemDelegate<List<BaseValue>> delegate = manager.delegates.get(holder.getItemViewType());
        if (delegate == null) {
            if (manager.fallbackDelegate == null) {
                throw new NullPointerException("No AdapterDelegate added for ViewType " + holder.getItemViewType());
            }
            delegate = manager.fallbackDelegate;
        }
        // The delegate gets only the holder, not the position or the item; it fills the row from
        // data it loads itself.
        delegate.onBindViewHolder(holder);
        // setOnClickListener replaces any click listener the delegate just set on itemView. So
        // when a listener is present, a delegate's own row click, as in AlmanacDelegate or
        // ConstellationDelegate, no longer fires.
        if (listener != null) {
            holder.itemView.setOnClickListener(new MessageItemClickListener(this, holder));

            holder.itemView.setOnLongClickListener(new MessageItemLongClickListener(this, holder));
        }
    }

    public void setData(List<BaseValue> items) {
        this.items = items;
        // Triggers a full rebind of every row, which runs getItemViewType again for each position
        // against the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        DelegatesManager<List<BaseValue>> manager = delegates;
        List<BaseValue> items = this.items;
        if (items == null) {
            throw new NullPointerException("Items datasource is null!");
        }
        int count = manager.delegates.size();
        // The first delegate, in the order the manager stores them, whose isForViewType accepts
        // the item wins. Two delegates that claim the same item class would shadow one another.
        for (int i = 0; i < count; i++) {
            ItemDelegate<List<BaseValue>> delegate = manager.delegates.valueAt(i);
            if (delegate.isForViewType(items, position)) {
                return delegate.getItemViewType();
            }
        }
        // An item that no delegate claims raises IllegalArgumentException unless a fallback
        // exists.
        if (manager.fallbackDelegate == null) {
            throw new IllegalArgumentException("No AdapterDelegate added that matches position=" + position
                    + " in data source");
        }
        return manager.fallbackDelegate.getItemViewType();
    }
}
