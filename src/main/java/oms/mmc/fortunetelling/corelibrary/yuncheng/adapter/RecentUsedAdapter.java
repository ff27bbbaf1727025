/*
 * Delegate for list items that are `ValueEight`. It inflates a "recently used" section containing
 * a grid of plugins read from `PluginAppController`. The package-level click listeners and content
 * observer share the `expanded` and `managing` flags with this class. They flip those flags and
 * call `refreshRecent`, which reshapes the grid. Each bind builds a new grid adapter and a new
 * history observer.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.delegate.BaseItemAdapter;
import oms.mmc.fortunetelling.baselibrary.model.PlugAppInfo;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.RecentAppAdapter;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;
import oms.mmc.fortunetelling.corelibrary.model.variant.ValueEight;
import oms.mmc.fortunetelling.corelibrary.store.AppPlugStore;

/**
 * 最近使用
 */
public final class RecentUsedAdapter extends BaseItemAdapter {
    /**
     * These fields are package-private so the separate listener and observer classes can read and
     * change them.
     */
    Activity activity;
    /**
     * Replaced on every bind; `refreshRecent` and the manage listener always act on the current
     * instance.
     */
    RecentAppAdapter adapter;
    boolean expanded = false;
    boolean managing = false;
    private LayoutInflater inflater;
    private RecentDataObserver observer;
    /**
     * Last expanded state the arrow was animated for; comparing against it detects a real toggle.
     */
    private boolean arrowExpanded = false;

    public RecentUsedAdapter(Activity activity) {
        super(8);
        this.activity = activity;
        inflater = this.activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(Object object, int position) {
        // The argument is the whole item list, and only the element at `position` is tested.
        @SuppressWarnings("unchecked")
        final List<Object> plugs = (List<Object>) object;
        return plugs.get(position) instanceof ValueEight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecentViewHolder(inflater.inflate(R.layout.lingji_fragment_recently_used, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        final RecentViewHolder h = (RecentViewHolder) holder;
        // Must be created before `refreshRecent` below, which calls `replaceItems` on it.
        adapter = new RecentAppAdapter(activity, R.layout.lingji_mingli_recent_item);
        h.gridView.setAdapter(adapter);
        refreshRecent(expanded, h);
        h.gridView.setOnItemClickListener(adapter);
        h.expandTipLayout.setOnClickListener(new ExpandClickListener(this, h));
        h.manageText.setOnClickListener(new ManageClickListener(this, h));
        // Each bind registers a new observer on the history URI, with descendants included, and
        // the observer from the previous bind is unregistered first.
        if (observer != null) {
            activity.getContentResolver().unregisterContentObserver(observer);
        }
        observer = new RecentDataObserver(this, new Handler(), h);
        activity.getContentResolver().registerContentObserver(AppPlugStore.historyUri, true, observer);
    }

    /**
     * With 5 plugins all are shown and the tip is hidden. With 12, the collapsed view shows the
     * first 8 and the expanded view shows all 12. With 25 expanded, only the first 20 are shown.
     * An empty list hides the whole section.
     */
    final void refreshRecent(boolean expand, RecentViewHolder h) {
        final List<PlugAppInfo> plugs = PluginAppController.getPlugins();
        if (plugs.size() > 0) {
            // In the non-empty branch, the method returns early if either layout view is missing.
            if (h.recentlyUsedLayout == null || h.expandTipLayout == null) return;
            h.recentlyUsedLayout.setVisibility(View.VISIBLE);
            if (plugs.size() <= 8) {
                h.expandTipLayout.setVisibility(View.GONE);
                adapter.replaceItems(plugs);
            } else {
                h.expandTipLayout.setVisibility(View.VISIBLE);
                if (expand) {
                    if (plugs.size() > 20) {
                        adapter.replaceItems(plugs.subList(0, 20));
                    } else {
                        adapter.replaceItems(plugs);
                    }
                } else {
                    adapter.replaceItems(plugs.subList(0, 8));
                }

                // The arrow animation and analytics event run only when the expanded state
                // changes, not on every refresh past 8 items.
                final boolean toggled = expand != arrowExpanded;
                arrowExpanded = expand;
                // The rotation is loaded on every refresh past 8 items but is started only when
                // the state toggled.
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.arrow_rotate);
                if (expand) {
                    if (toggled) {
                        h.expandArrow.startAnimation(animation);
                        MobclickAgent.onEvent(activity, "divination_recent", "收起");
                    }
                    // The tip text follows `expand` on every refresh, even when nothing toggled.
                    h.expandText.setText(R.string.lingji_main_recent_close);
                } else {
                    animation.setFillAfter(false); // 箭头向下的动画
                    if (toggled) {
                        h.expandArrow.startAnimation(animation);
                        MobclickAgent.onEvent(activity, "divination_recent", "查看更多");
                    }
                    h.expandText.setText(R.string.lingji_main_recent_expand);
                }
            }
        } else {
            h.recentlyUsedLayout.setVisibility(View.GONE);
        }
    }

}
