/*
 * Shows one wish with its blessing count and comment thread, and lets a logged-in user comment on
 * it or bless it. The WishModel comes from the "wish_data" argument. If it has no content yet,
 * onCreate fetches the full wish, and WishLoadCallback fills the model and calls bindWish.
 * onViewCreated always requests the comments and binds whatever the model already holds. Comment
 * rows get listeners that open the author's profile or offer deletion. An action that needs login
 * is remembered through blessPending and resumed in onActivityResult after a successful login.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.fortunetelling.baselibrary.util.FortuneFormatUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.model.WishCommItem;
import oms.mmc.fortunetelling.corelibrary.model.WishModel;
import oms.mmc.fortunetelling.corelibrary.util.ImageUtils;
import oms.mmc.fortunetelling.login.activity.LoginActivity;

/**
 * 看法帖子
 * 
 */
public class WishItemFragment extends BaseLingJiMMCFragment implements OnClickListener {
	private TextView contentView;
	private TextView dateView;
	private TextView myNameView;
	private TextView herNameView;
	private ImageView headImage;
	private Button submitButton;
	Button blessButton;
	View voteText;
	private LinearLayout commentsContainer;
	EditText commentEdit;

	/**
	 * Shared with the callbacks, which write fetched fields straight into this model.
	 */
	WishModel wish;
	/**
	 * Filled by the comments callback. showComments and CommentLongClickListener both index it by
	 * row position, so the rows must be rebuilt whenever it changes.
	 */
	List<WishCommItem> comments;
	/**
	 * A true entry under a wish id makes the bless button show a notice instead of sending another
	 * vote.
	 */
	SharedPreferences prefs;
	private ImageUtils imageLoader;
	public static String TOPIC_KEY = "CommunityTopicItem";
	public static String DATA_KEY = "data";
	LingJiUserManager userController;
	/**
	 * Records which action asked for login: true for bless, false for comment.
	 */
	private boolean blessPending;

	@Override
	public final View createContentView(LayoutInflater inflater, ViewGroup container,
								  Bundle savedInstanceState) {
		return inflater.inflate(R.layout.lingji_wish_item, null);
	}
	@Override
	protected final void onTitleReady(TextView titleView) {
		titleView.setText(getString(R.string.lingji_wish_xuyuan_neirong));
	}
	@Override
	public final String getPageName() {
		return "wish_item";
	}

	public final void bindWish() {
		// Null content means the wish is still a stub. Binding waits until WishLoadCallback calls
		// this again.
		if (wish.getContent() == null) {
			return;
		}
		contentView.setText(wish.getContent());
		blessButton.setText(wish.getVote());
		// The date string must parse as a long, or this throws.
		dateView.setText(FortuneFormatUtils.formatTime(Long.parseLong(wish.getDate()), getActivity()));
		myNameView.setText(wish.getMyName());
		herNameView.setText(wish.getHerName());
		String imgUrl = wish.getImgUrl();
		if (imgUrl != null) {
			imageLoader.displayImage(imgUrl, headImage);
		}
	}

	public final void openUserInfo(String userid) {
		// Reuses a UserInfoFragment already registered under this tag, otherwise creates one.
		// Either way it gets new arguments with the given id.
		UserInfoFragment userFragement = (UserInfoFragment) getFragmentManager().findFragmentByTag("UserInfoFragment");
		if (userFragement == null) {
			userFragement = UserInfoFragment.newInstance();
		}

		Bundle args = new Bundle();
		args.putString("userid", userid);
		userFragement.setArguments(args);

		getFragmentManager().beginTransaction().replace(R.id.oms_mmc_base_layout, userFragement).addToBackStack(null).commit();
	}

	/**
	 * Clears and rebuilds every row, so each call mirrors the current comments list exactly.
	 */
	public final void showComments() {
		final int childCount = comments.size();
		commentsContainer.setVisibility(View.VISIBLE);
		commentsContainer.removeAllViews();
		for (int i = 0; i < childCount; i++) {
			WishCommItem commentItem = comments.get(i);
			commentItem.getName();
			View view = LinearLayout.inflate(getActivity(),
					R.layout.lingji_community_topic_listview_item, null);

			ImageView head = (ImageView) view.findViewById(R.id.community_image_head);
			TextView replyText = (TextView) view.findViewById(R.id.community_tv_comments);// 回复
			TextView topicText = (TextView) view.findViewById(R.id.community_tv_topic_text);
			TextView topicDateText = (TextView) view
					.findViewById(R.id.community_tv_topic_datetime);
			TextView fromText = (TextView) view.findViewById(R.id.community_tv_topic_from);
			TextView userNameText = (TextView) view.findViewById(R.id.community_tv_username);

			replyText.setVisibility(View.GONE);
			fromText.setVisibility(View.GONE);

			topicText.setText(commentItem.getText());
			// createAt must also parse as a long.
			topicDateText.setText(FortuneFormatUtils.formatTime(Long.parseLong(commentItem.getCreateAt()), getActivity()));
			userNameText.setText(commentItem.getName());

			// The long-press listener keeps the row index, while the tap listener keeps the
			// comment itself.
			view.setOnLongClickListener(new CommentLongClickListener(this, i));
			head.setOnClickListener(new CommentClickListener(this, commentItem));
			imageLoader.displayImage(commentItem.getImgUrl(), head);
			commentsContainer.addView(view);
		}
	}

	private void submitComment() {
		// Input is trimmed, so whitespace-only text counts as empty and only shows the notice.
		final String content = commentEdit.getText().toString().trim();
		if (StringUtils.isEmpty(content)) {
			Toast.makeText(getActivity(), R.string.lingji_community_topic_comments_isnull,
					Toast.LENGTH_SHORT).show();
		} else {
			userController = LingJiUserManager.getInstance();
			final String userId = userController.getValue("userid");
			final String password = userController.getValue("password");
			// 提交评论
			ServerApi.addWishComment(wish.getId(), userId, password, content, submitCallback);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Bundle args = getArguments();
		wish = (WishModel) args.get("wish_data");
		comments = new ArrayList<WishCommItem>();
		userController = LingJiUserManager.getInstance();
		prefs = getActivity().getSharedPreferences("wish", Context.MODE_PRIVATE);

		imageLoader = new ImageUtils(getActivity());

		// Only a wish without content is fetched. One that arrives complete is shown as is.
		if (wish.getContent() == null) {
			ServerApi.loadWish(wish.getWishId() , wishLoadCallback);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		contentView = (TextView) findView(R.id.wish_item_content);
		dateView = (TextView) findView(R.id.wish_item_date);
		myNameView = (TextView) findView(R.id.wish_tv_myname);
		herNameView = (TextView) findView(R.id.wish_tv_hername);
		blessButton = (Button) findView(R.id.wish_btn_add_zhufu);
		voteText = findView(R.id.wish_addvote_text);
		blessButton.setOnClickListener(this);
		submitButton = (Button) findView(R.id.wish_item_submit);
		submitButton.setOnClickListener(this);
		commentsContainer = (LinearLayout) findView(R.id.wish_adds_comments);
		headImage = (ImageView) findView(R.id.wish_image_head);
		headImage.setOnClickListener(this);
		commentEdit = (EditText) findView(R.id.wish_edit_item_comments);
		// Comments are requested each time the view is created, so returning from a profile
		// reloads them.
		ServerApi.loadWishComments(wish.getId(), commentsCallback);
		// If the wish is still loading, bindWish returns early and WishLoadCallback binds it
		// later.
		bindWish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Created during construction, so every request from onCreate on can pass them.
	 */
	public ResultCallback<ApiResult> wishLoadCallback = new WishLoadCallback(this);

	public ResultCallback<ApiResult> commentsCallback = new WishItemLoadCallback(this);

	public ResultCallback<ApiResult> submitCallback = new WishItemCommentCallback(this);

	private void showLoginPrompt() {
		Toast.makeText(getActivity(),
				R.string.lingji_community_topic_user_login, Toast.LENGTH_LONG).show();
		Intent intent = new Intent(getActivity(), LoginActivity.class);
		startActivityForResult(intent, 13456);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any successful return, from login or otherwise, resumes the action that asked for login.
		if (resultCode == Activity.RESULT_OK) {
			// Bless is retried through onClick, so the stored-vote check runs again. Otherwise the
			// comment is submitted from whatever is still in the edit box.
			if (blessPending) {
				blessPending = false;
				onClick(blessButton);
			} else {
				submitComment();
			}
		}
	}

	@Override
	public void onClick(View view) {

		// Login state is read fresh on every click, so a login done elsewhere takes effect without
		// reloading.
		userController = LingJiUserManager.getInstance();
		final String userId = userController.getValue("userid");
		final String password = userController
				.getValue("password");

		if (view == submitButton) {
			// Only a null user id triggers the login prompt.
			if (userId == null) {
				blessPending = false;
				showLoginPrompt();
			} else {
				submitComment();
			}
		} else if (view == headImage) {// 发布者查看信息
			// Opens the profile of the wish's author.
			String mUserId = wish.getUserId();
			openUserInfo(mUserId);
		} else if (view == blessButton) {
			if (userId == null) {
				blessPending = true;
				showLoginPrompt();
			} else {
				// A stored true under this wish id blocks a second vote from this device.
				if (prefs.getBoolean(wish.getId(), false)) {
					Toast.makeText(getActivity(), R.string.lingji_wish_iswish,
							Toast.LENGTH_SHORT).show();
				} else {
					String objectId = wish.getId();
					// 给当前的想法添加祝福
					ServerApi.addWishVote(objectId, userId, password,
							new WishItemVoteCallback(this));
				}
			}
		}
	}
}
