/*
 * Shows a Huangdaxian oracle-slip card for list entries of type ValueFourB, inflating the
 * huangdaxian layout into a HuangdaxianViewHolder. Like the Guanyin card, it fixes localeIndex
 * from the device locale when constructed and passes it on each bind to ChannelHelper.getContent
 * and getKeywords. Those calls supply the slip title, verdict, poem title and four poem lines. A
 * failure while filling the views is replaced by one fixed slip. Tapping the card or its detail
 * text logs an event and opens the Huangdaxian screen.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Locale;

import com.velviria.core.log.Logger;
import oms.mmc.fortunetelling.baselibrary.delegate.BaseItemAdapter;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.model.variant.ValueFourB;
import oms.mmc.fortunetelling.corelibrary.util.ChannelHelper;

/**
 * 黄大仙灵签
 *
 */

@SuppressWarnings("unchecked")
public final class HuangdaxianAdapter extends BaseItemAdapter {
    /**
     * Package-private because the Huangdaxian listeners read it as their Context.
     */
    Activity activity;
    private LayoutInflater layoutInflater;
    /**
     * 0 only for a zh language with a cn country and 1 for everything else. It is chosen once, so
     * a later locale change needs a new adapter.
     */
    private int localeIndex;

    public HuangdaxianAdapter(Activity activity) {
        super(4);
        this.activity = activity;
        this.layoutInflater = this.activity.getLayoutInflater();
        
        Locale locale = activity.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        // Lowercasing lets a reported "CN" match; the language string is used unchanged.
        String country = locale.getCountry().toLowerCase();
        if (Logger.enabled) {
            Logger.log("Lingji", "huangdaxian lingian language:" + language + "---------country:" + country);
        }
        // Worked cases: zh_CN gives 0, while zh_HK, zh_TW and en_GB each give 1.
        if ("zh".equals(language) && "cn".equals(country)) {
            localeIndex = 0;
        } else {
            localeIndex = 1;
        }
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // The cast and get assume item is the full data list and position is a valid index into
        // it.
        List<Object> obj = (List<Object>) item;
        return obj.get(position) instanceof ValueFourB;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The row is inflated against parent for its layout params but not attached, since
        // RecyclerView adds it.
        View v = layoutInflater.inflate(R.layout.lingji_yuncheng_listview_item_huangdaxian, parent, false);
        return new HuangdaxianViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        final HuangdaxianViewHolder holder = (HuangdaxianViewHolder) viewHolder;
        // 从头部点击事件
        holder.title.setText(R.string.lingji_yuncheng_huangdaxian);

        // Each bind installs a fresh listener, so a recycled holder never keeps an older one.
        holder.layout.setOnClickListener(new HuangdaxianClickListener(this));

        // Field indexes 0, 1 and 2 give the slip title, verdict and poem title, all read with the
        // same localeIndex as the keywords.
        String lingqianTitle = ChannelHelper.getContent(activity, 0, localeIndex);
        String poemJixiong = ChannelHelper.getContent(activity, 1, localeIndex);
        String poemTitle = ChannelHelper.getContent(activity, 2, localeIndex);
        String[] poemLines = ChannelHelper.getKeywords(activity, localeIndex);

        holder.detailText.setOnClickListener(new HuangdaxianDetailClickListener(this));

        // A null keyword array, or one with fewer than four entries, throws partway through. The
        // catch then rewrites all seven views, so text set before the throw does not survive.
        try {
            holder.lingqianTitle.setText(lingqianTitle);
            holder.poemJixiong.setText(poemJixiong);
            holder.poemTitle.setText(poemTitle);

            holder.poemContent1.setText(poemLines[0]);
            holder.poemContent2.setText(poemLines[1]);
            holder.poemContent3.setText(poemLines[2]);
            holder.poemContent4.setText(poemLines[3]);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e.getMessage());
            // The channel check only chooses the script of the fallback slip: traditional
            // characters for this one channel and simplified for the rest. The verdict text is the
            // same in both branches.
            if (AppSettings.getInstance().channel.equals("lingjimiaosuan_gm")) {
                holder.lingqianTitle.setText("第四十八籤");
                holder.poemJixiong.setText("中平");
                holder.poemTitle.setText("卓文君賣酒");
                holder.poemContent1.setText("繡閣聽琴自起思");
                holder.poemContent2.setText("改妝夤夜最歡時");
                holder.poemContent3.setText("可憐沽酒臨邛市");
                holder.poemContent4.setText("才子隹人兩下廚");
            } else {
                holder.lingqianTitle.setText("第四十八签");
                holder.poemJixiong.setText("中平");
                holder.poemTitle.setText("卓文君卖酒");
                holder.poemContent1.setText("绣阁听琴自起思");
                holder.poemContent2.setText("改妆夤夜最欢时");
                holder.poemContent3.setText("可怜沽酒临邛市");
                holder.poemContent4.setText("才子隹人两下厨");
            }
        }
    }

}
