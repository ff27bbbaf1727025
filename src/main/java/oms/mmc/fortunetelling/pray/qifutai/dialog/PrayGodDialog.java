/*
 * Runs the virtual worship dialog: it lists offerings, opens a detail dialog when one is tapped,
 * and works with GongPingClickListener and several callbacks to send the offering, prize-cup and
 * one-key requests. Shared mutable state lives in package-visible fields (userGod, userId,
 * dayType, clickable and the detail dialog) that the listener reads and writes directly. The
 * flower, fruit, incense and update times on userGod are epoch seconds, and they are compared with
 * today as date-only strings through DateUtils; this drives isTimeWindowValid, canUpdateDaily and
 * updatePrayDays. updatePrayDays, reached through processUpdateScore, records the day, stores it
 * in preferences and shows either the once-a-day peace dialog or the progress dialog.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.util.DateUtils;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.fortunetelling.baselibrary.widget.CommonDialog;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.pray.qifutai.MainActivity;
import oms.mmc.fortunetelling.pray.qifutai.adapter.GongPingAdapter;
import oms.mmc.fortunetelling.pray.qifutai.cache.GlobalCache;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing;
import oms.mmc.fortunetelling.pray.qifutai.resources.ScoreMapper;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.fortunetelling.pray.qifutai.widget.FallingShape;
import oms.mmc.fu.view.FlowItem;
import oms.mmc.fu.view.ShapeFlowView;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.DeviceUtils;
import oms.mmc.util.NetworkUtil;

/**
 * 虚拟祭拜的Dialog
 */
public final class PrayGodDialog extends BaseDialog implements
        View.OnClickListener {
    /**
     * Looked up only in startFlowAnimation and null until then, which is why onDetachedFromWindow
     * checks it before stopping it.
     */
    ShapeFlowView shapeFlowView;
    public FrameLayout flowContainer;

    public MainActivity activity;
    private GlobalCache prayManager;
    public UserGod userGod;
    UserSession userService;
    /**
     * Set only in the constructor, from the logged-in user if there is one, else left 0; it is
     * sent as userid and added to the end of every preference key.
     */
    long userId;

    int godLevel;
    int godStage;

    public ListView listView;
    public GongPingAdapter gongPingAdapter;
    /**
     * Offering ids by row: in onClick the view tag gives the row and the three image views pick
     * columns 0, 1 and 2.
     */
    public Integer gongPingIds[][];
    public GongPing gongPing;
    public TextView titleView;
    /**
     * Detail dialog, created on the first tap and reused after that; GongPingClickListener
     * dismisses it.
     */
    Dialog dialog;
    private QiFuDayDialog xianDialog;
    public OfferingListener dataLoader;
    /**
     * Chooses the slot acted on. In isTimeWindowValid, values 1, 2 and 3 are checked against the
     * flower, fruit and incense times, and in GongPingClickListener 6 and 7 take the desk and wall
     * ids. isTimeWindowValid returns false for any value other than 1 to 3.
     */
    public int dayType = 0;
    public View.OnClickListener actionClickListener = new OfferingClickListener(this);

    public ImageView flowerImage;
    public ImageView fruitImage;
    public ImageView cloudImage;

    public LoadingDialog loadingView;
    /**
     * Cleared by GongPingClickListener and requestPrizeCup while a request is in flight and set
     * again by refreshCanClick.
     */
    boolean clickable = true;

    /** 供花列表头部的新年大礼包（一键供奉） */
    public GongPing newYearGift;
    public FrameLayout newYearHeadRoot;
    public TextView newYearHeadName;
    public ImageView newYearHeadEntry;
    public ImageView newYearHeadImage;
    public ImageView newYearHeadOneKey;

    public PrayGodDialog(Activity context, int themeResId) {
        super(context, themeResId);

        // The cast requires the dialog to be opened from a MainActivity; any other Activity throws
        // ClassCastException here.
        activity = (MainActivity) context;
        userService = ((BaseLingJiApplication) activity.getApplication())
                .getUserService();
        // For a guest getUserInfo is null, and userId stays 0.
        if (userService.getUserInfo() != null) {
            userId = userService.getUserInfo().getId();
        }
        prayManager = GlobalCache.getInstance();
    }


    /**
     * True only when the flower and fruit times both fall on today's date and update_time does
     * not; the incense time is not checked, and any exception gives false. Times are seconds, so
     * they are multiplied by 1000 for Date. For example, flower and fruit offered this morning
     * with update_time yesterday gives true, and once update_time is today it gives false.
     */
    final boolean canUpdateDaily() {
        boolean flag = false;
        try {
            String today = DateUtils.getToday();
            long flowerTime = userGod.getFlowerTime();
            long friutTime = userGod.getFriutTime();
            Date flowerDate = new Date(flowerTime * 1000);
            Date friutDate = new Date(friutTime * 1000);
            long updateTime = userGod.getUpdate_time();
            Date updateDate = new Date(updateTime * 1000);
            String updateStr = DateUtils.formatDateOnly(updateDate);
            String flowerStr = DateUtils.formatDateOnly(flowerDate);
            String friutStr = DateUtils.formatDateOnly(friutDate);
            if (today.equals(flowerStr) && today.equals(friutStr) && !today.equals(updateStr)) {
                flag = true;
            }

        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    /**
     * 花、果、香今天都已供奉且今天尚未记录时，更新连续与累计祭拜天数
     */
    static void updatePrayDays(PrayGodDialog prayGodDialog) {
        try {
            long flowerTime = prayGodDialog.userGod.getFlowerTime();
            long friutTime = prayGodDialog.userGod.getFriutTime();
            long xiangTime = prayGodDialog.userGod.getXiangTime();
            long updateTime = prayGodDialog.userGod.getUpdate_time();
            int continueDays = prayGodDialog.userGod.getContinue_days();
            String today = DateUtils.getToday();
            Date flowerDate = new Date(flowerTime * 1000);
            Date friutDate = new Date(friutTime * 1000);
            Date xiangDate = new Date(xiangTime * 1000);
            String updateStr = DateUtils.formatDateOnly(new Date(updateTime * 1000));
            // All three offerings must be dated today and the day not yet recorded, so a second
            // call on the same day changes nothing.
            if (today.equals(DateUtils.formatDateOnly(flowerDate))
                    && today.equals(DateUtils.formatDateOnly(friutDate))
                    && today.equals(DateUtils.formatDateOnly(xiangDate)) && !today.equals(updateStr)) {
                int days;
                // An empty updateStr is taken as a gap of 1, which the next branch counts as
                // consecutive.
                if ("".equals(updateStr)) {
                    days = 1;
                } else {
                    // days is the gap between today and the last recorded day.
                    days = Integer.valueOf(DateUtils.daysBetween(today, updateStr));
                }
                // 满81天后间隔不超过5天仍算连续，否则重新计数
                if (days <= 1) {
                    // A gap of 1 or less extends the streak, for example 10 becomes 11.
                    prayGodDialog.userGod.setContinue_days(prayGodDialog.userGod.getContinue_days() + 1);
                } else if (continueDays >= 81) {
                    if (days <= 5) {
                        prayGodDialog.userGod.setContinue_days(continueDays + 1);
                    } else {
                        prayGodDialog.userGod.setContinue_days(1);
                    }
                } else {
                    // Below 81 days, any gap over 1 restarts the streak at 1.
                    prayGodDialog.userGod.setContinue_days(1);
                }
                // Total days grow on every recorded day whatever happens to the streak;
                // update_time is set to now in seconds, so the same-day check above blocks a
                // repeat.
                prayGodDialog.userGod.setTotal_days(prayGodDialog.userGod.getTotal_days() + 1);
                prayGodDialog.userGod.setUpdate_time(System.currentTimeMillis() / 1000);
                // Hearts rise by the value ScoreMapper returns for code 2.
                prayGodDialog.userGod.setHearts(prayGodDialog.userGod.getHearts() + ScoreMapper.mapCodeToValue(2));
                // The last god's url, name and type are stored for this user only when WishStore
                // finds the god; the god id, streak, total and time below are stored either way.
                God god = WishStore.getGod(prayGodDialog.activity, prayGodDialog.userGod.getGodid());
                if (god != null) {
                    GenericPrefs.putPreference(prayGodDialog.activity, "qifutai_last_daxian_url" + prayGodDialog.userId, god.getUrl());
                    GenericPrefs.putPreference(prayGodDialog.activity, "qifutai_last_daxian_name2" + prayGodDialog.userId,
                            god.getName());
                    GenericPrefs.putPreference(prayGodDialog.activity, "qifutai_last_daxian_type" + prayGodDialog.userId, god.getType());
                }
                new StringBuilder("last pray god=").append(prayGodDialog.userGod);
                GenericPrefs.putPreference(prayGodDialog.activity, "qifutai_last_daxian_index" + prayGodDialog.userId,
                        prayGodDialog.userGod.getGodid());
                GenericPrefs.putPreference(prayGodDialog.activity, "qifutai_last_daxian_continue_day" + prayGodDialog.userId,
                        prayGodDialog.userGod.getContinue_days());
                GenericPrefs.putPreference(prayGodDialog.activity, "qifutai_last_daxian_total_day" + prayGodDialog.userId,
                        prayGodDialog.userGod.getTotal_days());
                GenericPrefs.putPreference(prayGodDialog.activity, "qifutai_last_daxian_time" + prayGodDialog.userId,
                        prayGodDialog.userGod.getUpdate_time());
                // QIFUTAI_PEACE_TIME holds milliseconds, unlike the userGod times in seconds, so
                // it goes into Date as is; a missing value reads as 0.
                long peaceTime = (Long) GenericPrefs.getPreference(prayGodDialog.activity,
                        "QIFUTAI_PEACE_TIME" + prayGodDialog.userId, 0L);
                // 每天只弹一次平安对话框
                if (!DateUtils.formatDateOnly(new Date(peaceTime)).equals(DateUtils.getToday())) {
                    // The finish button goes to ShowXianClickListener and cancelling goes to
                    // DismissCancelListener. The time is saved right after show, so the peace
                    // dialog appears at most once a day per user.
                    CommonDialog peaceDialog = new CommonDialog(prayGodDialog.activity, R.style.qifu_peace_dialog);
                    peaceDialog.setContentView(R.layout.qifu_peace_dialog);
                    ((Button) peaceDialog.findViewById(R.id.qifu_peace_finish_btn))
                            .setOnClickListener(new ShowXianClickListener(prayGodDialog, peaceDialog));
                    peaceDialog.setOnCancelListener(new DismissCancelListener(prayGodDialog));
                    peaceDialog.show();
                    GenericPrefs.putPreference(prayGodDialog.activity, "QIFUTAI_PEACE_TIME" + prayGodDialog.userId,
                            System.currentTimeMillis());
                } else {
                    // The peace dialog was already shown today, so go straight to the progress
                    // dialog.
                    prayGodDialog.showXianDialog();
                }
            }
        } catch (Exception e) {
            // Any exception here is only printed; userGod changes made before it stay applied.
            e.printStackTrace();
        }
    }

    /**
     * Sends godid, userid and usergodid to the prize-cup URL. offerId is not a request parameter
     * and goes only to StatusCallback. clickable is cleared first, so the detail dialog ignores
     * taps until refreshCanClick runs.
     */
    static void requestPrizeCup(PrayGodDialog prayGodDialog, int offerId) {
        prayGodDialog.clickable = false;
        ApiRequestsHolder.getInstance();
        String godid = "" + prayGodDialog.userGod.getGodid();
        String userid = "" + prayGodDialog.userId;
        String usergodid = "" + prayGodDialog.userGod.getId();
        StatusCallback callback = new StatusCallback(prayGodDialog, offerId);
        HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.PRAY_PRIZE_GET_CUP_URL);
        builder.method = 1;
        builder.contentType = ApiConfig.contentType;
        builder.addParam("ak", "YOUR_APP_KEY");
        builder.addParam("ar", "YOUR_APP_ID");
        builder.addParam("as", "YOUR_APP_SECRET");
        builder.addParam("godid", godid);
        builder.addParam("userid", userid);
        builder.addParam("devicesn", DeviceUtils.getDeviceId(BaseLingJiApplication.getContext()));
        builder.addParam("usergodid", usergodid);
        VolleyHttpClient httpClient2 = VolleyHttpClient.getInstance(BaseLingJiApplication.getContext());
        if (DebugConfig.DEBUG) {
            new StringBuilder("RequestPrizeCup--godid==").append(godid).append(", userid==").append(userid)
                    .append(",usergodid==").append(usergodid);
        }
        httpClient2.send(builder.build(), callback);
    }


    /**
     * True when the dayType slot already counts as offered: flower (1) or fruit (2) dated today,
     * incense (3) dated today when xiangId is 155, and otherwise incense lit less than two hours
     * ago. For example, incense lit 7,000 s ago gives true because 7000 < 7200; at 7,200 s or
     * more, or with a time not before now, it gives false.
     */
    final boolean isTimeWindowValid() {
        boolean isValid = true;
        long xiangTime;
        long curTime = System.currentTimeMillis() / 1000;
        long flowerTime = userGod.getFlowerTime();
        long friutTime = userGod.getFriutTime();
        xiangTime = userGod.getXiangTime();
        Date flowerDate = new Date(flowerTime * 1000);
        Date friutDate = new Date(friutTime * 1000);
        Date xiangDate = new Date(xiangTime * 1000);

        String today = DateUtils.getToday();
        if (dayType == 1) {
            if (!today.equals(DateUtils.formatDateOnly(flowerDate))) {
                isValid = false;
            }
        } else if (dayType == 2) {
            if (!today.equals(DateUtils.formatDateOnly(friutDate))) {
                isValid = false;
            }
        } else if (dayType == 3) {
            if (userGod.getXiangId() == 155) {
                if (!today.equals(DateUtils.formatDateOnly(xiangDate))) {
                    isValid = false;
                }
            } else {
                if (curTime - xiangTime >= 2 * 60 * 60 || curTime - xiangTime <= 0) {
                    isValid = false;
                }
            }
        } else {
            isValid = false;
        }

        return isValid;
    }


    /** 供奉成功后记一天的祈福（连续/累计天数、心意），弹出平安或祈福进度对话框 */
    final void processUpdateScore() {
        updatePrayDays(this);
    }

    /** 请求结束，恢复供品可点 */
    final void refreshCanClick() {
        clickable = true;
    }

    /** 点新年大礼包：一键供奉 */
    final void changeGod() {
        requestGongFeng(this);
    }

    final void showXianDialog() {
        // A new QiFuDayDialog is built on each call from the current userGod, godLevel and
        // godStage, replacing the stored reference.
        xianDialog = new QiFuDayDialog(activity, R.style.qifu_xian_dialog, userGod, godLevel, godStage);
        xianDialog.show();
    }

    static void startFlowAnimation(PrayGodDialog prayGodDialog) {
        prayGodDialog.shapeFlowView = (ShapeFlowView) prayGodDialog.findViewById(R.id.fy_fu_item_flow);
        prayGodDialog.shapeFlowView.setVisibility(View.VISIBLE);
        // Shapes are made only once: 45 FallingShape items, each with a random first value in [0,
        // 70) and 0.4, attached to flowContainer. Later calls reuse them and only restart the
        // flow.
        if (!prayGodDialog.shapeFlowView.hasShapeEntity()) {
            List<FlowItem> list = new ArrayList<>();
            for (int i = 0; i < 45; i++) {
                list.add(new FallingShape(Math.random() * 70.0, 0.4F, prayGodDialog.flowContainer));
            }
            prayGodDialog.shapeFlowView.setShapeEntity(list);
        }
        prayGodDialog.shapeFlowView.start(null);
    }

    /**
     * One-key offering: it sends offerid 155 to the incense offer URL and shows the loading dialog
     * while it waits, and OfferingResetCallback receives this dialog. When isTimeWindowValid is
     * true for the current dayType, only the qifu_guide_text5 toast is shown. Unlike
     * GongPingClickListener, it leaves clickable alone.
     */
    static void requestGongFeng(PrayGodDialog prayGodDialog) {
        if (!NetworkUtil.isNetworkAvailable(prayGodDialog.activity)) {
            Toast.makeText(prayGodDialog.activity,
                    prayGodDialog.activity.getString(R.string.qifu_netwrok_unavailable), Toast.LENGTH_LONG).show();
        } else if (prayGodDialog.isTimeWindowValid()) {
            Toast.makeText(prayGodDialog.activity, R.string.qifu_guide_text5, Toast.LENGTH_LONG).show();
        } else {
            // loadingView must already be set; it is not created here.
            prayGodDialog.loadingView.dialog.show();
            ApiRequestsHolder.getInstance();
            String godid = "" + prayGodDialog.userGod.getGodid();
            String userid = "" + prayGodDialog.userId;
            String usergodid = "" + prayGodDialog.userGod.getId();
            String wishid = "" + prayGodDialog.userGod.getWishid();
            OfferingResetCallback callback = new OfferingResetCallback(prayGodDialog);
            HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.PRAY_XIANG_OFFER_URL);
            builder.method = 1;
            builder.contentType = ApiConfig.contentType;
            builder.addParam("ak", "YOUR_APP_KEY");
            builder.addParam("ar", "YOUR_APP_ID");
            builder.addParam("as", "YOUR_APP_SECRET");
            builder.addParam("godid", godid);
            builder.addParam("userid", userid);
            builder.addParam("wishid", wishid);
            builder.addParam("devicesn", DeviceUtils.getDeviceId(BaseLingJiApplication.getContext()));
            builder.addParam("offerid", "155");
            builder.addParam("app_type", "1");
            builder.addParam("usergodid", usergodid);
            VolleyHttpClient httpClient2 = VolleyHttpClient.getInstance(BaseLingJiApplication.getContext());
            if (DebugConfig.DEBUG) {
                new StringBuilder("RequestGongFeng--godid==").append(godid).append(", userid==").append(userid)
                        .append(",offerid==").append("155").append("--userGodID=").append(usergodid);
            }
            httpClient2.send(builder.build(), callback);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both are null-checked because the flow may never have started and the cloud image may
        // never have been set.
        if (shapeFlowView != null) {
            shapeFlowView.stopFlow();
        }
        if (cloudImage != null) {
            cloudImage.clearAnimation();
        }
    }

    /**
     * Adds the offering's reward count to the user's stock: holding 2 of an offering whose
     * GongPing nums is 3 saves 5. The record saved is a new UserGongPing holding only offerid and
     * the summed nums. An id that WishStore does not know changes nothing and does not refresh the
     * adapter.
     */
    public final void addGongPingReward(int gongPingId) {
        GongPing gongPing = WishStore.getGongPing(activity, gongPingId);
        UserGongPing ugp = WishStore.getUserGongPingByOfferId(activity, gongPingId);
        int nums = 0;
        if (ugp != null) {
            nums = ugp.getNums();
        }
        if (gongPing != null) {
            ugp = new UserGongPing();
            ugp.setOfferid(gongPingId);
            ugp.setNums(nums + gongPing.getNums());
            WishStore.saveUserGongPing(activity, ugp);
            gongPingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onClick(View v) {
        // The tag must be an Integer row index; a missing tag fails when unboxed.
        int gpId = (Integer) v.getTag();
        if (v.getId() == R.id.lingji_qifutai_gongping_iv1) {
            gpId = gongPingIds[gpId][0];
        } else if (v.getId() == R.id.lingji_qifutai_gongping_iv2) {
            gpId = gongPingIds[gpId][1];
        } else if (v.getId() == R.id.lingji_qifutai_gongping_iv3) {
            gpId = gongPingIds[gpId][2];
        } else {
            // Any other view resolves to offering id 0.
            gpId = 0;
        }

        boolean needExchange = false;
        // The offering must exist in WishStore for gpId, because its name, description and score
        // are read without a null check.
        GongPing gp = WishStore.getGongPing(activity, gpId);
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.qifu_xian_dialog);
        }
        // The content view is set again on each tap, so the views found below belong to this tap.
        dialog.setContentView(R.layout.lingji_qifutai_gongpingdetail_dialog);
        TextView title = (TextView) dialog.findViewById(R.id.lingji_qifutai_gongping_nameTv);
        TextView content = (TextView) dialog.findViewById(R.id.lingji_qifutai_gongping_contentTv);
        Button confirmBtn = (Button) dialog.findViewById(R.id.lingji_qifutai_gongping_confirmBtn);
        title.setText(gp.getName());
        content.setText(gp.getDescription());

        UserGongPing ugp = WishStore.getUserGongPingByOfferId(activity, gpId);
        GongPing tGongPing = WishStore.getGongPing(activity, gpId);
        // Three button states: no stock and a positive score means exchange, labelled with the
        // score; no stock and score -1 means extract; otherwise confirm. For example, score 30
        // with nums 0 shows the exchange text followed by 30 and the score suffix in brackets.
        if ((ugp == null || ugp.getNums() <= 0) && tGongPing.getScore() > 0) {
            // 没有的，需要兑换
            needExchange = true;
            int score = tGongPing.getScore();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(activity.getString(R.string.qifu_qingxian_duihuan_text));
            stringBuilder.append("(");
            stringBuilder.append(score == -1 ? activity.getString(R.string.qifu_gongping_content1) : score + activity.getString(R.string.qifu_gongping_score));
            stringBuilder.append(")");
            confirmBtn.setText(stringBuilder.toString());
        } else if (tGongPing.getScore() == -1 && (ugp == null || ugp.getNums() <= 0)) {
            needExchange = false;
            confirmBtn.setText(R.string.qifu_qingxian_extract_text);
        } else {
            needExchange = false;
            confirmBtn.setText(R.string.qifu_qingxian_confirm_text);
        }

        // needExchange becomes the listener's needsLogin flag, which routes the confirm tap to the
        // buy request.
        confirmBtn.setOnClickListener(new oms.mmc.fortunetelling.pray.qifutai.dialog.GongPingClickListener(this, needExchange, gpId, tGongPing, ugp));
        dialog.show();
    }
}
