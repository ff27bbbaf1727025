/*
 * Shows the Qifutai card for entries of type ValueTwo, summarising the user's last visit from
 * saved preferences. Each bind first resolves the current user and refreshes the launch time
 * through UserManager. It then reads per-user keys, each suffixed with the user id, for the day
 * counts, type, image URL, name and last time. Where a saved value is empty, it falls back to
 * string and drawable resources. The last time decides which detail text shows, and a tap anywhere
 * on the row goes to QifutaiClickListener.
 */
package oms.mmc.fortunetelling.corelibrary.yuncheng.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Date;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.delegate.BaseItemAdapter;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.util.DateUtils;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.model.variant.ValueTwo;
import oms.mmc.fortunetelling.pray.qifutai.modul.UserManager;

/**
 * 祈福提适配器
 *
 */
@SuppressWarnings("unchecked")
public final class QifutaiAdapter extends BaseItemAdapter {

    /**
     * Package-private so QifutaiClickListener can start screens and send broadcasts from it.
     */
    Activity activity;
    private LayoutInflater layoutInflater;
    /**
     * Reassigned on each bind. When no user is available it becomes a new UserInfo with id 0, so
     * the preference keys still resolve, ending in 0.
     */
    private UserInfo userInfo;
    private UserManager userManager;

    public QifutaiAdapter(Activity activity) {
        super(2);
        this.activity = activity;
        this.layoutInflater = this.activity.getLayoutInflater();
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        List<Object> obj = (List<Object>) item;
        return obj.get(position) instanceof ValueTwo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = layoutInflater.inflate(R.layout.lingji_yuncheng_listview_item_qifu, parent, false);
        return new QifutaiViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        final QifutaiViewHolder holder = (QifutaiViewHolder) viewHolder;

        userInfo = LingJiUserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            userInfo = new UserInfo();
            userInfo.setId(0L);
        }
        // The static now-time is set before the UserManager is created. updateLaunchTime then runs
        // on every bind, not once per screen.
        UserManager.setNowTime(System.currentTimeMillis());
        userManager = new UserManager(activity);
        userManager.updateLaunchTime();

        holder.title.setText(R.string.lingji_yuncheng_qifutai);

        // 问几大仙
        int nowIndex = (Integer) oms.mmc.fortunetelling.baselibrary.util.GenericPrefs.getPreference(activity, "qifutai_last_daxian_index" + userInfo.getId(), 1);

        // 问几天
        int continueDay = (Integer) oms.mmc.fortunetelling.baselibrary.util.GenericPrefs.getPreference(activity, "qifutai_last_daxian_continue_day" + userInfo.getId(), 0);

        // 总共几天
        int allDay = (Integer) oms.mmc.fortunetelling.baselibrary.util.GenericPrefs.getPreference(activity, "qifutai_last_daxian_total_day" + userInfo.getId(), 0);

        // 时间
        long times = (Long) oms.mmc.fortunetelling.baselibrary.util.GenericPrefs.getPreference(activity, "qifutai_last_daxian_time" + userInfo.getId(), 1L) * 1000L;
        // allDay fills the first format slot and continueDay the second. The reads above cast
        // getPreference's result, so each stored value must have its default's type or the cast
        // throws. times is stored in seconds and turned into milliseconds, so its default of 1
        // becomes 1000.
        String qifuday = String.format(activity.getString(R.string.lingji_qifu_consecrate_prompt), allDay, continueDay);
        holder.qifuDay.setText(qifuday);
        // 大仙类型
        String daxianType = (String) oms.mmc.fortunetelling.baselibrary.util.GenericPrefs.getPreference(activity, "qifutai_last_daxian_type" + userInfo.getId(), "");
        // An empty saved type shows the work label followed by the default work string resource.
        if (daxianType.equals("")) {
            String work = activity.getString(R.string.lingji_qifu_daxian_work)+activity.getString(R.string.qifu_daxian_work_00);
            holder.work.setText(work);
        } else {
            String work = activity.getString(R.string.lingji_qifu_daxian_work)+daxianType;
            holder.work.setText(work);
        }

        String url2 = (String) oms.mmc.fortunetelling.baselibrary.util.GenericPrefs.getPreference(activity, "qifutai_last_daxian_url" + userInfo.getId(), "");
        // Without a saved URL, the bundled god_1 drawable shows. Otherwise the URL goes to the
        // shared image loader, with qifu_qingxian passed as its drawable argument.
        if (url2.equals("")) {
            holder.daxianImage.setImageResource(R.drawable.god_1);
        } else {
            ImageLoaderHolder.getInstance().displayImage(url2,holder.daxianImage, R.drawable.qifu_qingxian);
        }
        String name2 = (String) oms.mmc.fortunetelling.baselibrary.util.GenericPrefs.getPreference(activity, "qifutai_last_daxian_name2" + userInfo.getId(), "");
        // The name is wrapped in 【】 whether it comes from preferences or from the default
        // resource.
        if (name2.equals("")) {
            String name = "【" + activity.getString(R.string.qifu_daxian_name_00) + "】";
            holder.daxianName.setText(name);
        } else {
            String name = "【" + name2 + "】";
            holder.daxianName.setText(name);
        }

        // 祈福今天了吗？
        holder.itemView.setOnClickListener(new QifutaiClickListener(this));
        // Example: with nothing saved, times is 1000 ms after the epoch, which never formats as
        // today, so item_text2 shows. item_text3 appears only when the saved day's string equals
        // DateUtils.getToday().
        Date newDate = new Date(times);
        if (DateUtils.getToday().equals(DateUtils.formatDateOnly(newDate))) {
            holder.detailText.setText(R.string.lingji_yuncheng_item_text3);
        } else {
            holder.detailText.setText(R.string.lingji_yuncheng_item_text2);
        }
    }
}
