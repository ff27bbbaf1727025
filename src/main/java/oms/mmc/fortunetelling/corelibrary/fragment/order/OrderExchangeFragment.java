/*
 * Shows exchanged orders from locally stored JSON alone, with no network request. createView
 * inflates the order layout shared with the other order tabs, initView finds its list view, and
 * initData parses the cached "score_order" entry into a ScoreDetailsEntity and binds its rows
 * through a ScoreDetailsAdapter. initData depends on initView having run, since it sets the
 * adapter on the list view found there.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.Calendar;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.bean.ScoreDetailsEntity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.score.adapter.ScoreDetailsAdapter;

import com.velviria.core.log.Logger;

/**
 * 已兑换订单
 */

public class OrderExchangeFragment extends LoadFragment {

    /**
     * Created lazily in initData, and only when there is cached JSON to parse.
     */
    private com.google.gson.Gson gson;
    private ScoreDetailsAdapter adapter;
    private UserInfo userInfo;
    private LingJiUserManager userManager;
    private ApiRequests requestManager;
    private ListView orderListView;


    /**
     * 获取当前子类的页卡View
     */
    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.lingji_order_fragment_layout, container, false);
        return view;
    }

    /**
     * Fragment 统计页面
     */
    public final void logPageView() {
        Logger.log("Lingji", "OrdernoPayFragment");
    }

    @Override
    protected final void initView(View view) {
        orderListView = (ListView) view.findViewById(R.id.lingji_order_listview);
    }

    /**
     * 初始化数据
     */
    @Override
    protected final void initData() {
        requestManager = ApiRequestsHolder.getInstance();
        userManager = LingJiUserManager.getInstance();
        userInfo = userManager.getUserInfo();
        String userName = userInfo.getUserName();
        Calendar calendar = Calendar.getInstance();
        calendar.set(2015, 10, 15);
        String data = String.valueOf(calendar.getTimeInMillis());
        adapter = new ScoreDetailsAdapter(getActivity(), R.layout.lingji_nopay_order_listview_item);
        // A missing or empty cache entry skips parsing, so the list gets an adapter with no rows
        // rather than failing.
        String objectJson = LocalDataStore.getData("score_order");
        if (!StringUtils.isEmpty(objectJson)) {
            if (gson == null) {
                gson = new com.google.gson.Gson();
            }
            // The cached JSON must match the shape of ScoreDetailsEntity; Gson fills only the
            // fields whose names match.
            ScoreDetailsEntity entity = gson.fromJson(objectJson, ScoreDetailsEntity.class);
            adapter.replaceItems(entity.getLists());
        }
        // The adapter is attached on every path, including the empty-cache one.
        orderListView.setAdapter(adapter);
    }


}
