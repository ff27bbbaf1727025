/*
 * Message center screen: it shows the user's messages in a list with pull-to-refresh and
 * load-more. Static helpers take the activity as an argument and share its state. requestMessages
 * fetches one page for the logged-in user. onMessagesLoaded parses a page and appends it.
 * loadCachedMessages parses the cached "user_message" JSON and replaces the list. currentPage and
 * totalPage are overwritten by both parsers. onCreate must run first, because the helpers
 * dereference messageAdapter. onResume posts a refresh runnable each time the screen comes back.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velviria.core.log.Logger;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import android.text.TextUtils;
import oms.mmc.fortunetelling.baselibrary.widget.loadmore.LoadMoreListViewContainer;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.MessageListAdapter;
import oms.mmc.fortunetelling.corelibrary.bean.UserMessageEntity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

/**
 * 消息中心
 */
public class UserMessageActivity extends FragmentHostActivity {

    private ApiRequests userService = ApiRequestsHolder.getInstance();
    UserInfo userInfo;
    ListView messageList;
    PtrClassicFrameLayout refreshLayout;
    LoadMoreListViewContainer loadMoreContainer;
    /**
     * Starts at page 1 with 0 total pages; both values are later taken from the current_page and
     * total_page of the last parsed response.
     */
    int currentPage = 1;
    int totalPage = 0;
    MessageListAdapter messageAdapter;

    /**
     * Shows the response shape that the parsers read: content.lists holds message items with id,
     * content, action, create_time and actioncontent, next to total_page and current_page.
     */
    public static String sampleJson = "{\n" +
            "    \"status\": 1,\n" +
            "    \"content\": {\n" +
            "        \"lists\": [\n" +
            "            {\n" +
            "                \"id\": \"220\",\n" +
            "                \"content\": \"dss\",\n" +
            "                \"action\": \"102\",\n" +
            "                \"create_time\": \"1440405690\",\n" +
            "                \"actioncontent\": \"http://baidu.com\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"id\": \"221\",\n" +
            "                \"content\": \"vcxvxcvx\",\n" +
            "                \"action\": \"102\",\n" +
            "                \"create_time\": \"1440405690\",\n" +
            "                \"actioncontent\": \"http://baidu.com\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"total_page\": 2,\n" +
            "        \"current_page\": 1,\n" +
            "        \"timestamp\": 1445659134\n" +
            "    }\n" +
            "}";

    /**
     * The Gson instance is created on first use and then reused for every parse.
     */
    final Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    private Gson gson;

    // 解析一页消息并追加到列表
    static void onMessagesLoaded(UserMessageActivity activity, String json) {
        try {
            // Any exception, including a null entity from unparsable input, is printed and
            // swallowed, and the remaining steps are skipped.
            UserMessageEntity entity = activity.getGson().fromJson(json, UserMessageEntity.class);
            activity.currentPage = entity.getCurrent_page();
            activity.totalPage = entity.getTotal_page();
            // Appends to the list, unlike the cache path, which replaces it.
            activity.messageAdapter.addItems(entity.getLists());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void requestMessages(UserMessageActivity activity, int page) {
        // User info is re-read on every request. If no user is logged in, no request is sent and
        // the list is left unchanged.
        activity.userInfo = LingJiUserManager.getInstance().getUserInfo();
        if (activity.userInfo != null) {
            ApiRequests.requestUserMessages(activity.userInfo.getId(), String.valueOf(page),
                    new UserMessageRequestCallback(activity, (byte) 0));
        }
    }

    // 读取缓存的消息列表
    static void loadCachedMessages(UserMessageActivity activity) {
        try {
            String json = LocalDataStore.getString("user_message");
            if (Logger.enabled) {
                Logger.log("Lingji", "MessageListData\uff1a" + json);
            }
            // A missing or empty cache leaves the list and the page counters unchanged.
            if (!TextUtils.isEmpty(json)) {
                UserMessageEntity entity = activity.getGson().fromJson(json, UserMessageEntity.class);
                activity.currentPage = entity.getCurrent_page();
                activity.totalPage = entity.getTotal_page();
                // Replaces rather than appends, so repeated cache loads do not duplicate items.
                activity.messageAdapter.replaceItems(entity.getLists());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void onTitleReady(TextView titleView) {
        super.onTitleReady(titleView);
        titleView.setText(R.string.lingji_drawer_list_message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingji_activity_user_message);

        messageList = (ListView) findViewById(R.id.user_messagelist);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.lingji_message_rotate_header);
        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);

        messageAdapter = new MessageListAdapter(this, R.layout.lingji_user_message_item);
        messageList.setAdapter(messageAdapter);

        loadMoreContainer.useDefaultFooter();

        // The loading footer is shown even while the first page is loading.
        loadMoreContainer.setShowLoadingForFirstPage(true);

        loadMoreContainer.setLoadMoreHandler(new UserMessageLoadMoreListener(this));

        // The "last updated" time shown in the header is tracked per this activity object.
        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setPtrHandler(new UserMessagePullRefreshHandler(this));
        // The pull has a resistance of 1.7, and a refresh triggers once the pull reaches 1.2 times
        // the header height.
        refreshLayout.setResistance(1.7f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        // Takes 200 ms to snap back and 1000 ms to close the header after a refresh.
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh fires on release past the threshold rather than
        // during the pull; the header stays visible while it runs.
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);

    }

    @Override
    public void onResume() {
        super.onResume();

        if (refreshLayout != null) {
            // Every resume, including the first one after onCreate, schedules a refresh 100 ms
            // later on the layout's handler.
            refreshLayout.postDelayed(new UserMessageRefreshRunnable(this), 100);
        }
    }
}
