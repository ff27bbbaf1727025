/*
 * Shows a pull-to-refresh list of score events for the logged-in user. With no user, onCreate
 * shows a login toast, opens LoginActivity and finishes. Otherwise it fills the adapter from JSON
 * cached under "event_url", configures the refresh header and posts ScoreEventRefreshRunnable
 * after 100 ms. requestEventData sends the user's name and the app key to ApiConfig.scoreEventUrl
 * and hands the reply to ScoreEventRequestCallback. reloadEventData redraws from the cache. The
 * static helpers take the activity as an argument and use its package-visible fields.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.HttpRequestManager;
import com.velviria.core.log.Logger;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.bean.ScoreEventEntity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.score.adapter.ScoreEventAdapter;
import oms.mmc.fortunetelling.login.activity.LoginActivity;

public class ScoreEventActivity extends FragmentHostActivity
{
    /**
     * Created on the first cache parse and reused for later ones.
     */
    private com.google.gson.Gson gson;
    ScoreEventAdapter adapter;
    PtrClassicFrameLayout refreshLayout;
    private View contentLayout, reloadLayout;
    private ListView listView;
    private ApiRequests userManager;
    /**
     * Read once in onCreate; null means no logged-in user, and then requestEventData sends
     * nothing.
     */
    UserInfo userInfo;

    /**
     * Does nothing without a user. Otherwise it enqueues the request on the shared
     * HttpRequestManager with the application context.
     */
    static void requestEventData(ScoreEventActivity activity)
    {
        if (activity.userInfo != null)
        {
            String userName = activity.userInfo.getUserName();
            ScoreEventRequestCallback callback = new ScoreEventRequestCallback(activity);
            HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.scoreEventUrl);
            builder.method = 1;
            builder.config = ApiConfig.requestConfig;
            // The user name, not a numeric id, is sent as the userId parameter.
            builder.addParam("userId", userName);
            builder.addParam("appkey", ApiRequests.getAppKey());
            HttpRequestManager.getInstance(BaseLingJiApplication.getContext()).enqueue(builder.build(), callback);
        }
    }

    /**
     * Passes false so an empty cache swaps the content for the reload panel instead of leaving the
     * screen as it is.
     */
    static void reloadEventData(ScoreEventActivity activity)
    {
        activity.loadEventData(false);
    }

    /**
     * A non-empty cache replaces all list items and shows the content. With an empty cache, true
     * leaves both layouts as they are, and false shows the reload panel. Malformed JSON makes Gson
     * throw in fromJson, and nothing here catches it.
     */
    private void loadEventData(boolean notNeedReload)
    {
        String data = LocalDataStore.getString("event_url");
        if (!StringUtils.isEmpty(data))
        {
            if (this.gson == null)
                this.gson = new com.google.gson.Gson();
            ScoreEventEntity entity = this.gson.fromJson(data, ScoreEventEntity.class);
            this.adapter.replaceItems(entity.getData());
            this.reloadLayout.setVisibility(View.GONE);
            this.contentLayout.setVisibility(View.VISIBLE);
        } else if (!notNeedReload)
        {
            this.reloadLayout.setVisibility(View.VISIBLE);
            this.contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void onRightButtonReady(Button rightButton)
    {
        super.onRightButtonReady(rightButton);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(R.string.lingji_drawer_list_jifen_intro);
        rightButton.setTextColor(Color.parseColor("#D2A871"));
        rightButton.setTextSize(15.0F);
        rightButton.setOnClickListener(new ScoreEventUserScoreClickListener(this));
    }

    @Override
    protected final void onTitleReady(TextView title)
    {
        super.onTitleReady(title);
        title.setText(getString(R.string.lingji_drawer_list_jifen_activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingji_activity_score_event);
        this.reloadLayout = findViewById(R.id.lingji_reload_lay);
        ((Button)findViewById(R.id.reload_button)).setOnClickListener(new ScoreEventRefreshClickListener(this));
        this.contentLayout = findViewById(R.id.lingji_content);
        this.refreshLayout = ((PtrClassicFrameLayout)findViewById(R.id.lingji_scoreEvent_rotate_header));
        this.listView = ((ListView)findViewById(R.id.lingji_scoreEvent_listview));
        this.userInfo = LingJiUserManager.getInstance().getUserInfo();
        // The branch below never runs, so adapter and the refresh setup stay unset.
        if (this.userInfo == null)
        {
            Toast.makeText(getApplication(), R.string.lingji_login_tips, Toast.LENGTH_SHORT).show();
            try
            {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
            catch (Exception e)
            {
                Logger.log("Lingji", e.getMessage());
            }
        }
        else
        {
            this.userManager = ApiRequestsHolder.getInstance();
            this.adapter = new ScoreEventAdapter(this, R.layout.lingji_score_event_listview_item);
            // Passes true so an empty cache keeps the layout's initial visibility. It runs after
            // the adapter is created because it writes into it.
            loadEventData(true);
            this.listView.setAdapter(this.adapter);
            // The header's last-update time is stored under this activity.
            this.refreshLayout.setLastUpdateTimeRelateObject(this);
            this.refreshLayout.setPtrHandler(new ScoreEventPullRefreshHandler(this));
            // The header moves at 1/1.7 of the finger's distance, and refresh needs an offset of
            // 1.2 header heights. For example, with a 100 px header the offset must pass 120 px,
            // which takes about 204 px of dragging.
            this.refreshLayout.setResistance(1.7F);
            this.refreshLayout.setRatioOfHeaderHeightToRefresh(1.2F);
            // It takes 200 ms to settle back to the refresh position and 1000 ms to close the
            // header after a refresh.
            this.refreshLayout.setDurationToClose(200);
            this.refreshLayout.setDurationToCloseHeader(1000);
            // With false, refresh starts on release rather than as soon as the threshold is
            // crossed. The header stays visible while refreshing.
            this.refreshLayout.setPullToRefresh(false);
            this.refreshLayout.setKeepHeaderWhenRefresh(true);
            // The runnable runs 100 ms later on the UI thread, through the refresh layout's
            // message queue.
            this.refreshLayout.postDelayed(new ScoreEventRefreshRunnable(this), 100L);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }
}
