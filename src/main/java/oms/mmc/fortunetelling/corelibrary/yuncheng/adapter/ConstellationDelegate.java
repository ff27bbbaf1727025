/*
 * Renders the constellation card for ValueThree items. Each bind reads the current user from
 * LingJiUserManager to choose the name and sign shown, then displays that sign's name and icon. It
 * then parses the cached daily horoscope JSON stored under "xingzuo_day" and places a star-rating
 * drawable beside the overall, love, work and money lines. Tapping the row opens the constellation
 * plugin.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velviria.core.log.Logger;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.data.ConstellationParser;
import oms.mmc.fortunetelling.baselibrary.delegate.BaseItemAdapter;
import oms.mmc.fortunetelling.baselibrary.model.DailyHoroscope;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.constellation.yuncheng.horoscope.ConstellationResources;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.model.variant.BaseValue;
import oms.mmc.fortunetelling.corelibrary.model.variant.ValueThree;

public final class ConstellationDelegate extends BaseItemAdapter {
    Activity activity;
    private LayoutInflater inflater;
    /**
     * Refreshed on every bind, so it reflects the user at the latest bind rather than at
     * construction.
     */
    private UserInfo userInfo;

    public ConstellationDelegate(Activity activity) {
        super(3);
        this.activity = activity;
        inflater = this.activity.getLayoutInflater();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ConstellationViewHolder(inflater.inflate(R.layout.lingji_yuncheng_listview_item_xingzuo, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ConstellationViewHolder viewHolder = (ConstellationViewHolder) holder;
        userInfo = LingJiUserManager.getInstance().getUserInfo();
        int constellation;
        String name;

        viewHolder.title.setText(R.string.lingji_yuncheng_zingzuo);
        // With no logged-in user the card shows a sample name and sign index 4, so the name and
        // sign lines still get values.
        if (userInfo != null) {
            name = userInfo.getName();
            constellation = userInfo.getConstellation();
        } else {
            name = activity.getString(R.string.lingji_example_text1);
            constellation = 4;
        }
        viewHolder.personText.setText(name);

        TextView nameText = viewHolder.nameText;
        String[] notimes = activity.getResources().getStringArray(oms.mmc.lingji.plug.R.array.Lingji_constellation_notime);
        // Indices at or past the end of the array fall back to entry 0. With 12 entries, an index
        // of 12 shows entry 0, while 4 shows entry 4.
        nameText.setText(notimes[constellation >= notimes.length ? 0 : constellation]);
        Resources resources = activity.getResources();
        // The icon uses the raw index, not the clamped one, so an out-of-range value is handled by
        // ConstellationResources.
        int drawableRes = ConstellationResources.getConstellationIcon(constellation);
        Drawable draw = resources.getDrawable(drawableRes);
        // setCompoundDrawables needs explicit bounds, so each drawable is sized to its minimum
        // width and height before it is attached.
        draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
        // The sign icon goes above the name text.
        nameText.setCompoundDrawables(null, draw, null, null);
        TextView overallText = viewHolder.overallText;
        TextView loveText = viewHolder.loveText;
        TextView workText = viewHolder.workText;
        TextView moneyText = viewHolder.moneyText;
        // 从xingzuo里拿数据
        String json = LocalDataStore.getString("xingzuo_day");
        // With no cached JSON the star drawables are left untouched, and the row still gets its
        // click listener.
        if (!TextUtils.isEmpty(json)) {
            try {
                // A parse failure, a null today, or a missing drawable all land in the catch
                // below, which only logs, so the click listener is still bound.
                DailyHoroscope today = ConstellationParser.parse(json).today;
                if (Logger.enabled) {
                    Logger.log("xingzuo", "today:------------" + today.toString());
                }

                Resources resources2 = activity.getResources();
                // Each rating field (zhys, aqys, gzzk, nctz) maps to a star drawable placed to the
                // right of its line: overall, love, work and money, in that order.
                int drawableRes2 = ConstellationResources.getStarDrawable(today.zhys);
                Drawable draw2 = resources2.getDrawable(drawableRes2);
                draw2.setBounds(0, 0, draw2.getMinimumWidth(), draw2.getMinimumHeight());
                overallText.setCompoundDrawables(null, null, draw2, null);

                Resources resources3 = activity.getResources();
                int drawableRes3 = ConstellationResources.getStarDrawable(today.aqys);
                Drawable draw3 = resources3.getDrawable(drawableRes3);
                draw3.setBounds(0, 0, draw3.getMinimumWidth(), draw3.getMinimumHeight());
                loveText.setCompoundDrawables(null, null, draw3, null);

                Resources resources4 = activity.getResources();
                int drawableRes4 = ConstellationResources.getStarDrawable(today.gzzk);
                Drawable draw4 = resources4.getDrawable(drawableRes4);
                draw4.setBounds(0, 0, draw4.getMinimumWidth(), draw4.getMinimumHeight());
                workText.setCompoundDrawables(null, null, draw4, null);

                Resources resources5 = activity.getResources();
                int drawableRes5 = ConstellationResources.getStarDrawable(today.nctz);
                Drawable draw5 = resources5.getDrawable(drawableRes5);
                draw5.setBounds(0, 0, draw5.getMinimumWidth(), draw5.getMinimumHeight());
                moneyText.setCompoundDrawables(null, null, draw5, null);
            } catch (Exception e) {
                // Only the exception message is logged; drawables set before the failure stay in
                // place.
                Logger.error(e.getMessage());
            }
        }

        viewHolder.itemView.setOnClickListener(new ConstellationClickListener(this));
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return ((List<BaseValue>) item).get(position) instanceof ValueThree;
    }
}
