/*
 * Lists wishes in a pull-to-refresh list and lets a logged-in user write a new one. onCreate sets
 * up the head-image fetcher with its cache and requests the current page of wishes. The load
 * callback, refresh listener, item-click listener and adapter each hold this fragment and work on
 * its public wishes, page and loading fields. In onPause image tasks are told to exit early and
 * the cache is flushed; onResume re-enables the tasks, and onDestroy closes the cache.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.model.WishModel;
import oms.mmc.fortunetelling.corelibrary.util.ImageCacheParams;
import oms.mmc.fortunetelling.corelibrary.util.ImageFetcher;
import oms.mmc.fortunetelling.login.activity.LoginActivity;
import oms.mmc.widget.PullListView;
import oms.mmc.widget.RefreshListener;

public class WishWallFragment extends BaseLingJiMMCFragment implements OnClickListener {
	public PullListView pullListView;
	public Button writeWishButton;
	public List<WishModel> wishes;
	public WishWallAdapter adapter;
	public ListView listView;
	LingJiUserManager userController;
	SharedPreferences prefs;
	public Context context;
	/**
	 * The page number sent by loadWishes. This class never changes it.
	 */
	public int page = 0;
	/**
	 * This class only gives it its initial false.
	 */
	public boolean loading = false;
	ImageFetcher headLoader;

	@Override
	public final View createContentView(LayoutInflater inflater, ViewGroup container,
								  Bundle savedInstanceState) {
		return inflater.inflate(R.layout.lingji_wish_main, null);
	}
	@Override
	protected final void onTitleReady(TextView titleView) {
		titleView.setText(R.string.lingji_wish_appname);
	}
	@Override
	public final String getPageName() {
		return "wish_main";
	}

	/**
	 * Each call sends the current page, and the reply arrives at wishListCallback.
	 */
	public final void loadWishes() {
		//拉取所有想法的列表
		ServerApi.loadWishList(page, wishListCallback);
	}

	public final void showLoginPrompt() {
		Toast.makeText(getActivity(),
				R.string.lingji_community_topic_user_login, Toast.LENGTH_LONG).show();
		Intent intent = new Intent(getActivity(), LoginActivity.class);
		startActivityForResult(intent, 2233);
	}

	@Override
	public void onClick(View view) {
		if (view == writeWishButton) {
			String userId = userController.getValue("userid");
			String password = userController
					.getValue("password");
			// Only the user id decides login, and a logged-out user sees the short notice followed
			// by the login prompt.
			if (userId == null) {
				Toast.makeText(context, R.string.lingji_wish_login_tips,
						Toast.LENGTH_SHORT).show();
				showLoginPrompt();
			} else {
				// The dialog gets the credentials directly. WishWallRefreshCallback lets it report
				// back to this list.
				final WishWriteDialog dialog = new WishWriteDialog(
						context, R.style.OMSMMCTransparentDialog, userId,
						password, new WishWallRefreshCallback(this));
				dialog.show();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		userController = LingJiUserManager.getInstance();
		prefs = context.getSharedPreferences("wish",
				Context.MODE_PRIVATE);

		// The "thumbs" cache is initialized before addImageCache attaches it.
		ImageCacheParams cacheParams = new ImageCacheParams(getActivity(), "thumbs");
		cacheParams.init();

		headLoader = new ImageFetcher(getActivity(), 70);
		headLoader.setLoadingImage(R.drawable.lingji_default_head);
		// getSupportFragmentManager requires the host to be a FragmentActivity.
		headLoader.addImageCache(getActivity().getSupportFragmentManager(), cacheParams);
		wishes = new ArrayList<WishModel>();

		// The first request is sent once per fragment instance, before the view exists.
		loadWishes();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		headLoader.closeCache();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		writeWishButton = (Button) findView(R.id.wish_i_want_to_wish);
		writeWishButton.setOnClickListener(this);

		pullListView = (PullListView) findView(R.id.wishwall_listview);
		// A new adapter is made for each view. wishes survives view recreation because onCreate
		// creates it.
		adapter = new WishWallAdapter(this);
		pullListView.setOnRefreshListener(refreshListener);
		listView = (ListView) pullListView.getRefreshableView();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new WishWallItemClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		// Leaving the screen releases any paused image work, so pending tasks can exit early, and
		// the cache is flushed.
		headLoader.setPauseWork(false);
		headLoader.setExitTasksEarly(true);
		headLoader.flushCache();
	}

	@Override
	public void onResume() {
		super.onResume();
		headLoader.setExitTasksEarly(false);
		// Redraws rows on return, so data that changed while paused shows up.
		adapter.notifyDataSetChanged();
	}

	/**
	 * Both are created during construction and hold this fragment.
	 */
	public RefreshListener refreshListener = new WishWallRefreshListener(this);

	//拉取到所有想法的回调
	public ResultCallback<ApiResult> wishListCallback = new WishWallLoadCallback(this);
}
