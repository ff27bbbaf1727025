/*
 * Binds the YiQiWen row for any list item that is a ValueTen. Each bind reads a page url and an
 * icon url from AppSettings preferences, loads the icon with a bundled background drawable passed
 * to the image loader, and makes the whole row open that url through YiQiWenClickListener.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.delegate.BaseItemAdapter;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.model.variant.ValueTen;

public final class YiQiWenAdapter extends BaseItemAdapter {

    /**
     * Package-private so YiQiWenClickListener can log events and start WebActivity from it.
     */
    Activity activity;
    private LayoutInflater inflater;

    public YiQiWenAdapter(Activity activity) {
        super(10);
        this.activity = activity;
        inflater = this.activity.getLayoutInflater();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.lingji_yuncheng_listview_item_yiqiwen, parent, false);
        return new YiQiWenViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        YiQiWenViewHolder viewHolder = (YiQiWenViewHolder) holder;
        AppSettings settings = AppSettings.getInstance();
        // Both values are read again on every bind, so a newly stored url or icon takes effect the
        // next time the row is bound; without a stored url the built-in default is used.
        String url = settings.prefs.getString("lj_key_yuncheng_yiqiwen_url", "https://yiqiwen.example/h5/?platform=2");
        String iconUrl = settings.prefs.getString("lj_key_yuncheng_yiqiwen_icon_url", "");

        ImageLoaderHolder.getInstance().displayImage(iconUrl, viewHolder.imageView, R.drawable.lingji_yuncheng_yiqiwen_bg);
        // A new listener is set on each bind so it carries the url read in this bind, replacing
        // the one from any earlier bind of a recycled holder.
        viewHolder.itemView.setOnClickListener(new YiQiWenClickListener(this, url));
    }

    @Override
    public boolean isForViewType(Object value, int position) {
        List items = (List) value;
        Object obj = items.get(position);

        if (obj instanceof ValueTen) {
            return true;
        }
        return false;
    }
}
