/*
 * Shows a list of fortune cards whose set depends on installed plugins, cached daily data and the
 * logged-in user. The adapter is filled by buildCardList in onCreate and attached to the list in
 * initData. Broadcasts for user changes, time changes and "action_qifutai_go" either rebuild the
 * list at once or set needsReload, which onResume consumes. onResume also refreshes almanac data,
 * starts a service and may send a rating score request, while onDestroy unregisters what onCreate
 * registered.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.baselibrary.util.RatingPrefs;
import oms.mmc.fortunetelling.baselibrary.util.ScorePrefs;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.YunchengMessageAdapter;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.store.AppPlugStore;
import oms.mmc.fortunetelling.corelibrary.model.variant.BaseValue;
import oms.mmc.fortunetelling.corelibrary.model.variant.ValueEight;
import oms.mmc.fortunetelling.corelibrary.model.variant.ValueFour;
import oms.mmc.fortunetelling.corelibrary.model.variant.ValueFourB;
import oms.mmc.fortunetelling.corelibrary.model.variant.ValueNine;
import oms.mmc.fortunetelling.corelibrary.model.variant.ValueOne;
import oms.mmc.fortunetelling.corelibrary.model.variant.ValueSeven;
import oms.mmc.fortunetelling.corelibrary.model.variant.ValueSix;
import oms.mmc.fortunetelling.corelibrary.model.variant.ValueThree;
import oms.mmc.fortunetelling.corelibrary.model.variant.ValueTwo;
import oms.mmc.fortunetelling.corelibrary.model.variant.ValueZero;
import oms.mmc.fortunetelling.corelibrary.util.AlmanacUtil;
import oms.mmc.fortunetelling.corelibrary.util.ChannelHelper;
import oms.mmc.fortunetelling.corelibrary.util.ServiceStarter;

import com.velviria.core.log.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class YunchengFragment extends LoadFragment {
	private RecyclerView recyclerView;
	YunchengMessageAdapter adapter;
	private UserInfo userInfo;
	private UserinfoChaneBroadcast userInfoReceiver;
	private BroadDataChange dataChangeReceiver;
	private BroadQifuChange qifuReceiver;
	private ApiRequests dataManager;
	private ContentObserver contentObserver;
	/**
	 * Set by receivers when the list cannot be rebuilt right away. onResume rebuilds the list once
	 * and clears the flag.
	 */
	boolean needsReload = false;
	private boolean needsAdapterRefresh = false;
	/**
	 * Records whether the plugin card is in the current list; every buildCardList call rewrites
	 * it.
	 */
	boolean hasHistory = false;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.dataManager = ApiRequestsHolder.getInstance();
		this.userInfoReceiver = new UserinfoChaneBroadcast(this);
		// Each registration in this method is undone in onDestroy.
		LingJiUserManager.registerReceiver(this.hostActivity, this.userInfoReceiver);
		this.dataChangeReceiver = new BroadDataChange(this);
		ChannelHelper.registerSuccessReceiver(this.hostActivity, this.dataChangeReceiver);
		this.qifuReceiver = new BroadQifuChange(this);
		IntentFilter filter = new IntentFilter();
		// Both the system time-change action and the custom action reach BroadQifuChange, which
		// only defers a rebuild.
		filter.addAction("android.intent.action.TIME_SET");
		filter.addAction("action_qifutai_go");
		this.hostActivity.registerReceiver(this.qifuReceiver, filter);
		// The card list is built here, before the view exists; initData attaches this adapter
		// later.
		this.adapter = new YunchengMessageAdapter(getActivity(), this.buildCardList());
		this.contentObserver=new RecentUsageObserver(this,new Handler());
		// Watches the plugin history URI and every URI beneath it, because notifyForDescendants is
		// true.
		getActivity().getContentResolver().registerContentObserver(AppPlugStore.historyUri,true,contentObserver);
	}

    /**
     * Returns true only when the cached "LINGJI_KEY_DAILY" JSON has a non-empty content.data
     * array. An empty preference, a missing key or a parse error all give false, and
     * {"content":{"data":[]}} has length 0, so it also gives false.
     */
    private boolean hasDailyData() {
        boolean hasData = false;
        String dailyJson = (String)GenericPrefs.getPreference(this.getActivity(), "LINGJI_KEY_DAILY", "");
        if(!dailyJson.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(dailyJson);
                JSONArray jsonArray = jsonObject.getJSONObject("content").getJSONArray("data");
                hasData = jsonArray.length() > 0;
            } catch (Exception e) {
                hasData = false;
            }
        }

        return hasData;
    }

	final List<BaseValue> buildCardList() {
		// Refreshes the cached user, which onResume checks later for the rating request.
		this.userInfo = LingJiUserManager.getInstance().getUserInfo();
		List<BaseValue> dataSet = new ArrayList<>();
		// The card order is fixed: Zero; Eight if any plugin exists; One, Two, Three; Nine if
		// daily data exists; FourB, Four; then Six and Seven, which appear only for logged-in
		// users.
		dataSet.add(new ValueZero());
		if (PluginAppController.getPlugins().size() > 0) {
			dataSet.add(new ValueEight());
			hasHistory = true;
		} else {
			hasHistory = false;
		}
		dataSet.add(new ValueOne());
		dataSet.add(new ValueTwo());
		dataSet.add(new ValueThree());
        if(this.hasDailyData()) {
            dataSet.add(new ValueNine());
        }
		dataSet.add(new ValueFourB());
		dataSet.add(new ValueFour());
		if (this.userInfo != null) {
			// The Six card needs all three conditions: an ASO score of 0, a channel other than
			// "lingjimiaosuan_gm", and RatingPrefs.hasChannel returning false.
			if (ScorePrefs.getUserAsoScore(this.getActivity()) == 0 && !AppSettings.getInstance().channel.equals("lingjimiaosuan_gm")
					&& !RatingPrefs.hasChannel(this.getActivity())) {
				dataSet.add(new ValueSix());
			}

			// The Seven card appears when verifyemail is not 1 or when checkUserInfo fails.
			if (userInfo.getVerifyemail() != 1 || !userInfo.checkUserInfo()) {
				dataSet.add(new ValueSeven());
			}
		}

		return dataSet;
	}

	protected final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		return layoutInflater.inflate(R.layout.lingji_fragment_user_yuncheng, viewGroup, false);
	}

	public final void refresh() {
	}

	protected final void initView(View rootView) {
		this.recyclerView = (RecyclerView) rootView.findViewById(R.id.lingji_yuncheng_recycler_view);
		this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
	}

	protected final void initData() {
		this.recyclerView.setAdapter(this.adapter);
	}

	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	public void onResume() {
		super.onResume();
		// The adapter is set in onCreate, so this guard skips the work only if onCreate has not
		// run.
		if (this.adapter != null) {
			AlmanacUtil.updateHuangli(AppContextProvider.getContext());
			ServiceStarter.start(AppContextProvider.getContext());
			if (needsReload) {
				needsReload = false;
                // Rebuilding also refreshes userInfo before the rating check below.
                adapter.setData(buildCardList());
			}
            if (needsAdapterRefresh) {
                adapter.notifyDataSetChanged();
                needsAdapterRefresh = false;
            }

			// A score request is sent only when all of these hold: the user is logged in, the
			// score is not 1, the end time has been recorded, RatingPrefs reports eligibility, and
			// a "userid" property exists.
			if (this.userInfo != null && ScorePrefs.getUserAsoScore(this.getActivity()) != 1) {
				RatingPrefs.setEndTime(this.getActivity());
				if (RatingPrefs.checkRatingEligible(this.getActivity())) {
					String userName = LingJiUserManager.getInstance().getProperty("userid");
					if (userName != null) {
						ScoreResultCallback callback = new ScoreResultCallback(this);
						HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.asoAddScoreUrl);
						builder.method = 1;
						builder.contentType = ApiConfig.contentType;
						builder.addParam("username", userName);
						builder.addParam("appkey", ApiRequests.getAppKey());
						VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).request(builder.build(), callback);
					}
				}
			}

		}
	}

	public void onDestroy() {
		super.onDestroy();
		// Each unregister is skipped when its receiver or the host activity is null.
		if (this.userInfoReceiver != null && this.hostActivity != null) {
			LingJiUserManager.unregisterReceiver(this.hostActivity, this.userInfoReceiver);
		}

		if (this.dataChangeReceiver != null && this.hostActivity != null) {
			ChannelHelper.unregisterSuccessReceiver(this.hostActivity, this.dataChangeReceiver);
		}

		if (this.qifuReceiver != null && this.hostActivity != null) {
			// unregisterReceiver throws for a receiver that is not registered; the exception is
			// caught and logged here.
			try {
				this.hostActivity.unregisterReceiver(this.qifuReceiver);
			} catch (Exception e) {
				e.printStackTrace();
				Logger.log("你还没注册广播...");
			}
		}
        if(contentObserver != null){
            getActivity().getContentResolver().unregisterContentObserver(contentObserver);
        }

    }

	public static class UserinfoChaneBroadcast extends BroadcastReceiver {
		final YunchengFragment fragment;

		public UserinfoChaneBroadcast(YunchengFragment fragment) {
			this.fragment = fragment;
		}

		/**
		 * Ignores the broadcast when the fragment is detached. Otherwise it rebuilds the cards at
		 * once if the fragment is resumed, or defers the rebuild to onResume.
		 */
		public void onReceive(Context context, Intent intent) {
			if (fragment.isAdded()) {
				if (fragment.isResumed()) {
					this.fragment.adapter.setData(this.fragment.buildCardList());
				} else {
					this.fragment.needsReload = true;
				}
			}
		}
	}

	public static class BroadDataChange extends BroadcastReceiver {
		final YunchengFragment fragment;

		public BroadDataChange(YunchengFragment fragment) {
			this.fragment = fragment;
		}

		/**
		 * Only redraws the existing cards; the card list itself is not rebuilt.
		 */
		public void onReceive(Context context, Intent intent) {
			if (fragment.isAdded()) {
				this.fragment.adapter.notifyDataSetChanged();
			}
		}
	}

	public static class BroadQifuChange extends BroadcastReceiver {
		final YunchengFragment fragment;

		public BroadQifuChange(YunchengFragment fragment) {
			this.fragment = fragment;
		}

		/**
		 * Always defers, so the rebuild happens on the next onResume even when the fragment is
		 * already resumed.
		 */
		public void onReceive(Context context, Intent intent) {
			if (this.fragment.isAdded()) {
				this.fragment.needsReload = true;
			}

		}
	}
}
