/*
 * Shows a user's profile page for the id in the "userid" argument. onCreate requests the user's
 * posted topics and onViewCreated requests the profile details; each reply goes to a callback
 * object that holds this fragment. When the id matches the logged-in user, the own-profile panel
 * is shown and no profile request is made. The topic list shows at most two entries until its
 * title row is tapped. The write button opens a message board for this user, or asks for login
 * first.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.DebugConfig;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.fortunetelling.baselibrary.util.FortuneFormatUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.ModifyUserActivity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.model.TopicListItem;
import oms.mmc.fortunetelling.corelibrary.util.ImageUtils;
import oms.mmc.fortunetelling.login.activity.LoginActivity;

/**
 * 用户信息
 * 
 */
public class UserInfoFragment extends BaseLingJiMMCFragment implements
		OnClickListener {
	TextView usernameView;
	TextView scoreView;
	TextView ageView;
	TextView birthdayView;
	TextView cityView;
	TextView horoscopeView;
	TextView sexView;
	TextView qqView;
	TextView phoneView;
	private Button writeButton;
	private Button modifyButton;

	ImageView headView;
	private LinearLayout dongtaiTitle;
	private LinearLayout dongtaiContainer;
	private ImageView titleImage;
	/**
	 * Set true in onDestroy and never reset.
	 */
	boolean destroyed = false;
	/**
	 * Decides whether refreshTopics lists every topic or at most two. The title row toggles it.
	 */
	private boolean expanded = false;
	ImageUtils loader;
	private LingJiUserManager userController;
	/**
	 * Starts empty in onCreate. It must exist before onViewCreated, because refreshTopics renders
	 * from it there.
	 */
	List<TopicListItem> topicItems;
	String[] zodiacNames;
	
	UserInfo userInfo;

	private String userId;

	@Override
	public final View createContentView(LayoutInflater inflater, ViewGroup container,
								  Bundle savedInstanceState) {
		return inflater.inflate(R.layout.lingji_user_userinfo, null);
	}

	@Override
	protected final void onTitleReady(TextView titleView) {
		titleView.setText(R.string.lingji_user_info);
	}

	@Override
	public final String getPageName() {
		return "user_userinfo_show";
	}

	public static UserInfoFragment newInstance() {
		return new UserInfoFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userController = LingJiUserManager.getInstance();
		topicItems = new ArrayList<TopicListItem>();
		zodiacNames = getResources().getStringArray(R.array.LingJi_xingzuo);

		Bundle arguments = getArguments();
		// Arguments are a precondition: without a Bundle carrying "userid", this line fails.
		userId = arguments.getString("userid");
		DebugConfig.log("userid:" + userId);

		loader = new ImageUtils(getActivity());

		// The topic request is sent once per fragment instance, before any view exists.
		ServerApi.loadUserTopics(userId, topicsCallback);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		destroyed = true;
	}

	/**
	 * Removes all rows and rebuilds them on each call, so repeated calls never duplicate rows.
	 */
	public final void refreshTopics() {
		dongtaiContainer.removeAllViews();
		int childNum;
		final int itemCount = topicItems.size();
		if (expanded) {
			childNum = itemCount;
		} else {
			// Collapsed shows min(size, 2): 5 topics give 2 rows, 1 topic gives 1 row, and none
			// leaves the container empty.
			childNum = itemCount < 2 ? itemCount : 2;
		}

		for (int i = 0; i < childNum; i++) {
			LinearLayout container = dongtaiContainer;
			final TopicListItem item = topicItems.get(i);
			View v = LinearLayout.inflate(getActivity(),
					R.layout.lingji_user_dongtai_item, null);

			TextView dongTaiText = (TextView) v
					.findViewById(R.id.user_tv_user_dongtai);
			TextView dateText = (TextView) v.findViewById(R.id.user_tv_user_date);

			dongTaiText.setText(item.getContent());
			dateText.setText(FortuneFormatUtils.formatTime(item.getDateTime(), getActivity()));

			// Each row opens its own topic.
			v.setOnClickListener(new TopicOpenListener(this, item));
			container.addView(v);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		new StringBuilder("mUserController.getUserId():").append(userController.getValue("userid"));
		Bundle arguments = getArguments();
		userId = arguments.getString("userid");
		// A logged-out viewer has a null id, so equals is false and they always take the
		// other-user branch that loads the profile.
		if (userId.equals(userController.getValue("userid"))) {
			// 用户自己进入
			findView(R.id.Linear_user_self_show).setVisibility(View.VISIBLE);
			findView(R.id.LinearLayout_userinfo_show).setVisibility(View.GONE);
		} else {
			ServerApi.loadUserInfo(userId, "0", userInfoCallback);// 加载用户信息
		}

		usernameView = (TextView) findView(R.id.user_user_username);
		scoreView = (TextView) findView(R.id.user_user_score);
		ageView = (TextView) findView(R.id.user_userinfo_age);
		birthdayView = (TextView) findView(R.id.user_userinfo_birthday);
		cityView = (TextView) findView(R.id.user_userinfo_city);
		horoscopeView = (TextView) findView(R.id.user_userinfo_horcopse);
		sexView = (TextView) findView(R.id.user_userinfo_sex);
		qqView = (TextView) findView(R.id.user_userinfo_qq);
		phoneView = (TextView) findView(R.id.user_userinfo_phone);

		titleImage = (ImageView) findView(R.id.user_image_titile);
		headView = (ImageView) findView(R.id.user_user_head);
		dongtaiTitle = (LinearLayout) findView(R.id.LinearLayout_user_dongtai_titile);
		dongtaiTitle.setOnClickListener(this);
		dongtaiContainer = (LinearLayout) findView(R.id.user_LinearLayout_add_dongtai);
		writeButton = (Button) findView(R.id.user_user_write_somthing);
		modifyButton = (Button) findView(R.id.user_user_modifyinfo);
		modifyButton.setOnClickListener(this);
		writeButton.setOnClickListener(this);
		// All four listeners resolve in onClick by comparing the clicked view reference.
		headView.setOnClickListener(this);
		// Back from a topic the view is new: the topics loaded in onCreate are shown again.
		refreshTopics();
	}

	@Override
	public void onClick(View v) {
		if (v == dongtaiTitle) {
			// Flips the arrow icon and re-renders, so the list grows to all topics or shrinks back
			// to two.
			expanded = !expanded;

			int imageRes;
			if (expanded) {
				imageRes = R.drawable.lingji_community_group_up;
			} else {
				imageRes = R.drawable.lingji_community_group_down;
			}
			titleImage.setBackgroundResource(imageRes);

			refreshTopics();
		} else if (writeButton == v) {// 写信息
			String userId = userController.getValue("userid");
			String password = userController.getValue("password");
			// Login is prompted only when both id and password are missing. With either one set,
			// the message board opens.
			if (userId == null && password == null) {
				Toast.makeText(getActivity(),
						R.string.lingji_community_topic_user_login, Toast.LENGTH_LONG)
						.show();
				Intent intent = new Intent(this.getActivity(), LoginActivity.class);
				startActivityForResult(intent, 456);
			} else {
				Bundle arguments = getArguments();
				// The board belongs to the profile's owner (the "userid" argument), not to the
				// logged-in viewer.
				String id = arguments.getString("userid");

				Bundle args = new Bundle();
				args.putString("userid", id);
				MessageBoards newInstance = MessageBoards
						.newInstance();
				newInstance.setArguments(args);

				// The back stack entry lets Back return to this profile. The view is then rebuilt,
				// and onViewCreated calls refreshTopics again.
				getFragmentManager().beginTransaction().replace(R.id.oms_mmc_base_layout, newInstance).addToBackStack(null).commit();
			}

		} else if (modifyButton == v) {
			Intent intent = new Intent(getActivity(), ModifyUserActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * 用户信息
	 */
	public ResultCallback<ApiResult> userInfoCallback = new UserInfoCallback(this);
	/**
	 * 用户发帖信息
	 */
	public ResultCallback<ApiResult> topicsCallback = new UserTopicsCallback(this);

}
