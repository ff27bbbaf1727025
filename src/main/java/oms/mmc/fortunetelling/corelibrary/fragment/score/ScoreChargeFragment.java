/*
 * Lets the user pick one of six score packages and pay for it, and on each resume makes sure that
 * paid orders get their score credited. The six header items share one click handler that records
 * selectedIndex. When the pay button starts payment, that index selects entries from the parallel
 * score, service, price and section arrays. onResume walks the current user's stored orders,
 * either resubmitting or querying each one, then checks the payment library's cached orders. The
 * package-private fields are shared state that AddScoreListener, ScorePayCallback and
 * ScoreChargePtrHandler read and write.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.score;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.core.log.Logger;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.DebugConfig;
import oms.mmc.util.NetworkUtil;
import oms.mmc.security.CryptoUtils;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.dao.ScoreOrder;
import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fortunetelling.baselibrary.pay.ProductCodes;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.baselibrary.util.ScorePrefs;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.ScoreTipsActivity;
import oms.mmc.fortunetelling.corelibrary.activity.UserScoreActivity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.score.adapter.ScoreTaskAdapter;
import oms.mmc.fortunetelling.pray.qifutai.dialog.FullScreenDialog;
import oms.mmc.pay.CachedOrderChecker;
import oms.mmc.pay.PaySignUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreChargeFragment extends LoadFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ListView listView;
    PtrClassicFrameLayout refreshLayout;
    private LinearLayout chargeItem1;
    private LinearLayout chargeItem2;
    private LinearLayout chargeItem3;
    private LinearLayout chargeItem4;
    private LinearLayout chargeItem5;
    private LinearLayout chargeItem6;
    /**
     * Header label showing the score prefix string followed by the number, rewritten by initData,
     * AddScoreListener and the pull-to-refresh handler.
     */
    TextView scoreText;
    UserInfo userInfo;
    /**
     * Created lazily by showLoading(true) and set back to null when hidden, so each new show
     * builds a fresh dialog.
     */
    Dialog loadingDialog;
    UserScoreActivity scoreActivity;
    /**
     * Index 0 to 5 of the highlighted package; its default of 0 matches the highlight applied to
     * chargeItem1 in initView.
     */
    private int selectedIndex;
    LingJiUserManager userManager;
    ScoreTaskAdapter taskAdapter;
    private List<String> itemList = new ArrayList();
    CachedOrderChecker payManager;
    /**
     * Filled by ScorePayCallback with the ids of the cached orders it credited, then used to
     * remove those ids from payManager.
     */
    List<String> paidOrderIds = new ArrayList();
    /**
     * The score of the most recent addScore request, overwritten by each order submitted from
     * onResume or ScorePayCallback.
     */
    int pendingScore;
    /**
     * Local running total shown in scoreText: it starts from the user info in initData, and
     * AddScoreListener adds each credited score to it.
     */
    int userScore;

    public ScoreChargeFragment() {
    }

    @Override
    protected final View createView(LayoutInflater inflater, final ViewGroup container) {
        View view;
        view = inflater.inflate(R.layout.lingji_score_task_fragment_layout, container, false);
        // Records an analytics event each time the view is created.
        MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.meCredits,  AnalyticsEventKeys.meCreditsLabel);
        return view;

    }

    @Override
    protected final void initView(final View view) {
        scoreActivity = (UserScoreActivity) getActivity();
        listView = view.findViewById(R.id.lingji_score_task_listview);
        refreshLayout = view.findViewById(R.id.lingji_score_task_rotate_header);
        // The header holds the score label, the six package items and the pay button; adding it as
        // a ListView header puts it at position 0 above the task rows.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.lingji_score_task_fragment_headview, null);
        listView.addHeaderView(headView);

        scoreText = headView.findViewById(R.id.lingji_user_score_tv);
        chargeItem1 = headView.findViewById(R.id.lingji_score_charge_item1);
        chargeItem2 = headView.findViewById(R.id.lingji_score_charge_item2);
        chargeItem3 = headView.findViewById(R.id.lingji_score_charge_item3);
        chargeItem4 = headView.findViewById(R.id.lingji_score_charge_item4);
        chargeItem5 = headView.findViewById(R.id.lingji_score_charge_item5);
        chargeItem6 = headView.findViewById(R.id.lingji_score_charge_item6);

        chargeItem1.setOnClickListener(this);
        chargeItem2.setOnClickListener(this);
        chargeItem3.setOnClickListener(this);
        chargeItem4.setOnClickListener(this);
        chargeItem5.setOnClickListener(this);
        chargeItem6.setOnClickListener(this);

        // Starts with the first package selected so the visual state agrees with selectedIndex 0.
        highlightItem(chargeItem1);

        Button payButton = headView.findViewById(R.id.lingji_go_pay_btn);
        payButton.setOnClickListener(this);
    }

    /**
     * Resets all six items to the normal background with black text, then gives only the passed
     * item the selected background and white text. Exactly one item stays highlighted.
     */
    private void highlightItem(ViewGroup container) {
        chargeItem1.setBackgroundResource(R.drawable.lingji_charge_item_bg_n);
        chargeItem2.setBackgroundResource(R.drawable.lingji_charge_item_bg_n);
        chargeItem3.setBackgroundResource(R.drawable.lingji_charge_item_bg_n);
        chargeItem4.setBackgroundResource(R.drawable.lingji_charge_item_bg_n);
        chargeItem5.setBackgroundResource(R.drawable.lingji_charge_item_bg_n);
        chargeItem6.setBackgroundResource(R.drawable.lingji_charge_item_bg_n);
        setItemTextColor(chargeItem1, getResources().getColor(R.color.dream_color_black));
        setItemTextColor(chargeItem2, getResources().getColor(R.color.dream_color_black));
        setItemTextColor(chargeItem3, getResources().getColor(R.color.dream_color_black));
        setItemTextColor(chargeItem4, getResources().getColor(R.color.dream_color_black));
        setItemTextColor(chargeItem5, getResources().getColor(R.color.dream_color_black));
        setItemTextColor(chargeItem6, getResources().getColor(R.color.dream_color_black));
        container.setBackgroundResource(R.drawable.lingji_charge_item_bg_s);
        setItemTextColor(container, getResources().getColor(R.color.oms_mmc_white));
    }

    /**
     * Expects the first two children of the item to be TextViews; another child type causes a
     * ClassCastException here.
     */
    private static void setItemTextColor(ViewGroup container, int color) {
        TextView t1 = (TextView) container.getChildAt(0);
        TextView t2 = (TextView) container.getChildAt(1);
        t1.setTextColor(color);
        t2.setTextColor(color);
    }

    /**
     * Showing reuses an existing dialog, so repeated calls from several order requests keep a
     * single dialog on screen. Hiding acts only when the dialog is showing, then drops it so the
     * next show rebuilds the layout and restarts the spinning animation.
     */
    public final void showLoading(boolean show) {
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = new FullScreenDialog(getActivity());
                loadingDialog.setContentView(oms.mmc.lingji.plug.R.layout.lingji_loading_layout);
                // Touching outside the dialog does not dismiss it.
                loadingDialog.setCanceledOnTouchOutside(false);
                ImageView imageView = (ImageView) loadingDialog.findViewById(oms.mmc.lingji.plug.R.id.loading_circle_iv);
                Animation animation = AnimationUtils.loadAnimation(appContextProvider.getContext(), oms.mmc.lingji.plug.R.anim.default_loading);
                imageView.startAnimation(animation);
            }
            loadingDialog.show();
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    @Override
    protected final void initData() {
        userManager = LingJiUserManager.getInstance();
        userInfo = userManager.getUserInfo();

        // Without cached user info, the label and userScore keep their defaults.
        if (userInfo != null) {
            scoreText.setText(getString(R.string.lingji_user_score) + userInfo.getSocre());
            userScore = userInfo.getSocre();
        }
        // Sets the person-info flag once the user's profile passes checkUserInfo; once set, the
        // check is skipped.
        if (!ScorePrefs.hasPersonInfo(getActivity())) {
            boolean checked = userInfo != null && userInfo.checkUserInfo();
            if (checked) {
                ScorePrefs.markPersonInfo(getActivity());
            }
        }

        taskAdapter = new ScoreTaskAdapter(getActivity(), R.layout.lingji_score_task_listview_item);
        listView.setAdapter(taskAdapter);
        // Clears the task list and passes it to the adapter, so the list below the header starts
        // empty.
        if (itemList != null) {
            itemList.clear();
            taskAdapter.replaceItems(itemList);
        }
        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setPtrHandler(new ScoreChargePtrHandler(this));
        // Pull-to-refresh tuning: resistance 1.7, refresh once the pull reaches 1.2 times the
        // header height, 200 ms and 1000 ms close animations. Refresh fires on release rather than
        // during the pull, and the header stays visible while refreshing.
        refreshLayout.setResistance(1.7f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(1000);
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // The six package items only move the highlight and set selectedIndex; no payment starts
        // until the pay button is clicked.
        if (view.getId() == R.id.lingji_score_charge_item1) {
            highlightItem(chargeItem1);
            selectedIndex = 0;
        } else if (view.getId() == R.id.lingji_score_charge_item2) {
            highlightItem(chargeItem2);
            selectedIndex = 1;
        } else if (view.getId() == R.id.lingji_score_charge_item3) {
            highlightItem(chargeItem3);
            selectedIndex = 2;
        } else if (view.getId() == R.id.lingji_score_charge_item4) {
            highlightItem(chargeItem4);
            selectedIndex = 3;
        } else if (view.getId() == R.id.lingji_score_charge_item5) {
            highlightItem(chargeItem5);
            selectedIndex = 4;
        } else if (view.getId() == R.id.lingji_score_charge_item6) {
            highlightItem(chargeItem6);
            selectedIndex = 5;
        } else if (view.getId() == R.id.lingji_go_pay_btn) {
            // With no network, only a toast is shown and no payment or analytics event is sent.
            if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                Toast.makeText(scoreActivity, scoreActivity.getString(R.string.qifu_netwrok_unavailable), Toast.LENGTH_LONG).show();
            } else {

                MobclickAgent.onEvent(getActivity(), AnalyticsEventKeys.scoreCharge,  AnalyticsEventKeys.scoreChargeLabel + LingJiPayHelper.jifenScores[selectedIndex]);
                String title = getActivity().getString(R.string.lingji_pay_info_label12);
                // Example: if the selected package is worth 100, the title is label12 followed by
                // "100" and label4. That same string is passed as both title arguments.
                String mainTitle = LingJiPayHelper.jifenScores[selectedIndex] + getString(R.string.lingji_pay_info_label4);
                title = title + "" + mainTitle;
                // All four arrays are indexed by selectedIndex, so each needs at least six entries
                // in matching order.
                LingJiPayHelper.startJifenPay(getActivity(), LingJiPayHelper.jifenServiceIds[selectedIndex], title, title,
                        LingJiPayHelper.jifenPriceList[selectedIndex], LingJiPayHelper.jifenScores[selectedIndex], userInfo.getId(), ProductCodes.sectionIdsD[selectedIndex]);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracting 1 skips the header view, which takes ListView position 0, so the first task
        // row sends tips_type 0.
        Intent intent = new Intent(hostActivity, ScoreTipsActivity.class);
        intent.putExtra("tips_type", position - 1);
        hostActivity.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is reconciled until user info has been loaded, since stored orders are looked up
        // by user id.
        if (userInfo != null) {
            List<ScoreOrder> orders = LocalDataStore.getScoreOrders(userInfo.getId());
            for (ScoreOrder so : orders) {
                // A status 1 order is resubmitted to addScore with the score read from its JSON
                // content; AddScoreListener sets it to status 2 on success. A missing "score" key
                // sends 0, and unparsable content is skipped.
                if (so.status == 1) {
                    try {
                        JSONObject jo = new JSONObject(so.content);
                        int score = jo.optInt("score", 0);
                        pendingScore = score;
                        showLoading(true);
                        ApiRequestsHolder.getInstance();
                        ApiRequests.addScore(userInfo.getId() + "", score,
                                so.orderId, new AddScoreListener(this, so.orderId, score));
                    } catch (Exception e) {
                        if (DebugConfig.DEBUG) {
                            e.printStackTrace();
                        }
                    }
                } else if (so.status == 0) {
                    try {
                        JSONObject jo = new JSONObject();
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(0, so.orderId);
                        jo.put("order_array", jsonArray);
                        String paramValue = CryptoUtils.encrypt(jo.toString());
                        String vCode = PaySignUtil.sign(paramValue);
                        DebugConfig.log("jsonArray:" + jo.toString());
                        ApiRequestsHolder.getInstance();
                        ApiRequests.queryOrders(paramValue, vCode, new ScoreChargeCallback(this, so.id));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The checker is created once and reused, so later resumes check cached orders through
            // the same ScorePayCallback.
            if (payManager == null) {
                payManager = new CachedOrderChecker(getActivity(), new ScorePayCallback(this));
            }
            payManager.checkCachedOrders();
        }
    }
}
