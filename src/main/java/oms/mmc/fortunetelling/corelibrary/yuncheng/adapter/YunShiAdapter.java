/*
 * Binds the fortune summary row, the list item that is a ValueZero. It scores the logged-in user,
 * or a fixed example profile when nobody is logged in, shows the avatar and name, animates five
 * score bars, and decides whether to show a prize icon. onBindViewHolder stores the targets and
 * the holder's bar views in package-private fields, then posts one message per bar to handler, and
 * ProgressMessageCallback reads those same fields on every tick. Prize settings come from an
 * online config value, with a stored JSON as fallback, and PrizeClickListener records the click
 * day that bind checks against.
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

import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.List;
import java.util.Objects;

import oms.mmc.fortunetelling.baselibrary.delegate.BaseItemAdapter;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.util.DateUtils;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.HorizontalProgressBarWithNumber;
import oms.mmc.fortunetelling.baselibrary.widget.RoundProgressBarWidthNumber;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.data.YunShiData;
import oms.mmc.fortunetelling.corelibrary.data.YunShiScorer;
import oms.mmc.fortunetelling.corelibrary.model.variant.ValueZero;
import oms.mmc.fortunetelling.corelibrary.util.FortuneDataHelper;

import org.json.JSONException;
import org.json.JSONObject;

// 与运势相关的适配器
public final class YunShiAdapter extends BaseItemAdapter {
    /**
     * Package-private so the click listeners and ProgressMessageCallback can use it to start
     * activities, log events and load strings.
     */
    Activity activity;
    private LayoutInflater inflater;

    /**
     * Overwritten on every bind from LingJiUserManager; null means nobody is logged in and the
     * example profile is scored.
     */
    private UserInfo userInfo;
    private FortuneDataHelper dataHelper;
    private YunShiData chartData;
    private YunShiScorer fortuneData;

    /* 分数 */
    int totalCurrent;                       // 进度条当前值
    /**
     * Each one mirrors its bar's progress and is rewritten from the view by
     * ProgressMessageCallback on every tick.
     */
    int synthesizeCurrent;
    int loveCurrent;
    int wealthCurrent;
    int workCurrent;

    /**
     * Fixed defaults until a bind replaces them with scorer results; each bar climbs until it
     * reaches its target.
     */
    int totalTarget = 80;                  // 运程指数分数
    int synthesizeTarget = 80;              // 综合运势分数
    int loveTarget = 60;                    // 恋爱运势分数
    int wealthTarget = 40;                  // 财富运势分数
    int workTarget = 90;                    // 事业运势分数

    /**
     * Used by getScoreText for the love, wealth and work labels; bind gives them the same values
     * as the matching targets.
     */
    int loveScore = 60;                    // 恋爱运势分数
    int wealthScore = 40;                 // 财富运势分数
    int workScore = 90;                   // 事业运势分数

    /* 进度条 */
    RoundProgressBarWidthNumber totalProgress;
    /**
     * These point at the bars of the holder bound most recently, so ticks always update that
     * holder, even after the list scrolls.
     */
    HorizontalProgressBarWithNumber synthesizeProgress;
    HorizontalProgressBarWithNumber loveProgress;
    HorizontalProgressBarWithNumber wealthProgress;
    HorizontalProgressBarWithNumber workProgress;

    /**
     * Epoch seconds, taken once when the adapter is built rather than at each bind; the prize
     * window check compares against this value.
     */
    private long startTimeSeconds = System.currentTimeMillis() / 1000;
    /**
     * Set from the prize JSON during bind and read by PrizeClickListener; null until a prize JSON
     * first parses, and empty if that JSON has no url.
     */
    String prizeUrl;

    /**
     * The Handler binds to the Looper of the thread that builds the adapter, so that thread needs
     * a Looper and every tick runs on it.
     */
    Handler handler = new Handler(new ProgressMessageCallback(this));

    public YunShiAdapter(Activity activity) {
        super(0);
        this.activity = activity;
        inflater = this.activity.getLayoutInflater();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.lingji_yuncheng_listview_item_yunshi, parent, false);
        return new YunShiViewHolder(itemView);
    }

    /**
     * Maps a score to one of six label strings: 90 and up, 80 to 89, 70 to 79, 60 to 69, 1 to 59,
     * and 0 or below. Example: 85 gives score_text4, 60 gives score_text2, 0 gives score_text0.
     */
    String getScoreText(int score) {
        String scoreText;
        if (score >= 90) {
            scoreText = activity.getString(R.string.lingji_yuncheng_score_text5);
        } else if (score >= 80) {
            scoreText = activity.getString(R.string.lingji_yuncheng_score_text4);
        } else if (score >= 70) {
            scoreText = activity.getString(R.string.lingji_yuncheng_score_text3);
        } else if (score >= 60) {
            scoreText = activity.getString(R.string.lingji_yuncheng_score_text2);
        } else if (score > 0) {
            scoreText = activity.getString(R.string.lingji_yuncheng_score_text1);
        } else {
            scoreText = activity.getString(R.string.lingji_yuncheng_score_text0);
        }
        return scoreText;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        YunShiViewHolder viewHolder = (YunShiViewHolder) holder;

        // 根据登录情况判断是否是例子，确定数据来源，初始化数据
        userInfo = LingJiUserManager.getInstance().getUserInfo();

        // A new FortuneDataHelper is made on every bind; its baseData is passed below to the
        // overall and daily scores.
        dataHelper = new FortuneDataHelper(activity);
        if (userInfo != null) {
            dataHelper.setUserInfo(userInfo);
            chartData = dataHelper.getYunShiData();
            // requireNonNull throws if the helper returns no chart data, so the bind fails there
            // rather than leaving fortuneData null.
            fortuneData = new YunShiScorer(Objects.requireNonNull(chartData));
        } else {
            // Every logged-out bind scores this same profile: the example name, sex 1, and year,
            // month, day and hour of 1995, 8, 8 and 8.
            UserInfo example = new UserInfo();
            example.setName(activity.getString(R.string.lingji_example_text1));
            example.setSex(1);
            example.setYear(1995);
            example.setMonth(8);
            example.setDay(8);
            example.setHour(8);
            dataHelper.setUserInfo(example);
            chartData = dataHelper.getYunShiData();
            fortuneData = new YunShiScorer(Objects.requireNonNull(chartData));
        }

        if (fortuneData != null) {
            // The total and synthesize bars both take the overall score, love takes the daily
            // score, wealth takes getHealthScore and work takes getCareerScore.
            totalTarget = fortuneData.getOverallScore(dataHelper.baseData);// 运程指数
            synthesizeTarget = fortuneData.getOverallScore(dataHelper.baseData);
            loveTarget = fortuneData.getDailyScore(dataHelper.baseData);
            wealthTarget = fortuneData.getHealthScore();
            workTarget = fortuneData.getCareerScore();

            loveScore = fortuneData.getDailyScore(dataHelper.baseData);
            wealthScore = fortuneData.getHealthScore();
            workScore = fortuneData.getCareerScore();
        }

        // Copying the holder's bars into fields lets ProgressMessageCallback update them without a
        // holder reference.
        totalProgress = viewHolder.totalProgress;
        synthesizeProgress = viewHolder.synthesizeProgress;
        loveProgress = viewHolder.loveProgress;
        wealthProgress = viewHolder.wealthProgress;
        workProgress = viewHolder.workProgress;

        // 为了保证，每次将adapter的数据设为默认值
        if (totalProgress.getProgress() != totalTarget
                || synthesizeProgress.getProgress() != synthesizeTarget
                || wealthProgress.getProgress() != wealthTarget
                || workProgress.getProgress() != workTarget
                || loveProgress.getProgress() != loveTarget) {
            // If any bar is off its target, all five drop to 0 and replay the climb together.
            // Example: a recycled holder already showing the same five targets skips the reset,
            // and every tick chain stops on its first message.
            totalProgress.setProgress(0);
            synthesizeProgress.setProgress(0);
            loveProgress.setProgress(0);
            wealthProgress.setProgress(0);
            workProgress.setProgress(0);
        }

        // Both branches set the badge visibility explicitly because a recycled holder may have
        // been bound in the other login state before.
        if (userInfo == null) {        // 未登录
            viewHolder.avatarImage.setImageResource(R.drawable.lingji_example_icon);
            viewHolder.badgeImage.setVisibility(View.VISIBLE);
            viewHolder.badgeImage.setImageResource(R.drawable.lingji_example_icon2);
            viewHolder.usernameText.setText(activity.getString(R.string.lingji_example_text1));
        } else {
            viewHolder.badgeImage.setVisibility(View.GONE);
            // 设置头像地址
            ImageLoaderHolder.getInstance().displayImage(userInfo.getImagUrl(), viewHolder.avatarImage,
                    R.drawable.lingji_default_user_img_big);

            viewHolder.usernameText.setText(userInfo.getName());
        }

        // One message per bar, each starting its own 20 ms tick chain; they are sent only after
        // the targets and bar fields above are in place.
        handler.sendEmptyMessage(ProgressMessageCallback.MESSAGE_SET_PROGRESS_ALL);
        handler.sendEmptyMessage(ProgressMessageCallback.MESSAGE_SET_PROGRESS_HEAD);
        handler.sendEmptyMessage(ProgressMessageCallback.MESSAGE_SET_PROGRESS_LOVE);
        handler.sendEmptyMessage(ProgressMessageCallback.MESSAGE_SET_PROGRESS_WEALTH);
        handler.sendEmptyMessage(ProgressMessageCallback.MESSAGE_SET_PROGRESS_WORK);

        // The default prize window in epoch seconds, kept when no prize JSON parses; optLong below
        // falls back to the same values if starttime or endtime is missing.
        long prizeStartTime = 1484668799;
        long prizeEndTime = 1488038399;

        // Loaded on every bind, although it is started only when the prize icon is shown.
        Animation animation = AnimationUtils.loadAnimation(activity, oms.mmc.lingji.plug.R.anim.qifu_biggift_anim4);
        AppSettings settings = AppSettings.getInstance();

        // The online config value takes priority, and the prize JSON from AppSettings is the
        // fallback when that value is empty.
        String promptStr = OnlineConfigAgent.getInstance().getConfigParams(activity,"mmc_prize_switch");
        if(StringUtils.isEmpty(promptStr)){
            promptStr = settings.getNewYearPrizeJsonUrl();
        }

        // A parse error is printed and the default window stays, while prizeUrl keeps its value
        // from any earlier bind.
        if(!StringUtils.isEmpty(promptStr)){
            try {
                JSONObject obj = new JSONObject(promptStr);
                obj.optString("des");
                prizeUrl = obj.optString("url");
                String prizeIconUrl = obj.optString("iconurl");
                prizeStartTime = obj.optLong("starttime", 1484668799);
                prizeEndTime = obj.optLong("endtime",1488038399);

                ImageLoaderHolder.getInstance().displayImage(prizeIconUrl, viewHolder.prizeEntry, R.drawable.lingji_yunshi_egg);
                // Only a string that parsed as JSON is written to preferences under
                // lj_key_newyear_prizejson_url.
                settings.prefs.edit().putString("lj_key_newyear_prizejson_url", promptStr).apply();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // 转为字符串判断
        String dateStr = DateUtils.getToday();
        // The date string saved by PrizeClickListener; if it equals today's string, the icon was
        // already tapped today.
        String oldCodeTimeStr = settings.prefs.getString("lj_key_newyear_prize_time", "");

        // 在活动时间内
        if (startTimeSeconds >= prizeStartTime && startTimeSeconds <= prizeEndTime) {
            // 当天尚未点击过且有活动链接时显示抽奖图标，否则隐藏
            if(!dateStr.equals(oldCodeTimeStr) && !StringUtils.isEmpty(prizeUrl)){
                // The icon shows only when the start time lies inside the inclusive window, today
                // differs from the saved click day and prizeUrl is not empty; every other case
                // hides it. Example: after a tap today, the saved date equals today's string and
                // the icon stays hidden until the date changes.
                viewHolder.prizeEntry.setVisibility(View.VISIBLE);
                viewHolder.prizeEntry.startAnimation(animation);
                // The listener captures today's string, so a click stores exactly the value this
                // bind compares against.
                viewHolder.prizeEntry.setOnClickListener(new PrizeClickListener(this, settings, dateStr, viewHolder));
            }else{
                viewHolder.prizeEntry.setVisibility(View.GONE);
            }
        }else{
            viewHolder.prizeEntry.setVisibility(View.GONE);
        }
        // Taps anywhere else on the row open UserYunShiActivity; when the prize icon is visible it
        // handles its own taps through its own listener.
        viewHolder.itemView.setOnClickListener(new BaZiClickListener(this));
    }

    @Override
    public boolean isForViewType(Object value, int position) {
        List items = (List) value;
        Object obj = items.get(position);

        if (obj instanceof ValueZero) {
            return true;
        }
        return false;
    }
}
