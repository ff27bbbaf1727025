/*
 * Shows one community topic with its author, source and time, lists its comments, and lets a
 * logged-in user add a comment or open the write-feeling dialog. onCreate takes the TopicListItem
 * from the arguments and, if it arrived without content, requests the full topic by message id.
 * onViewCreated then binds the views and calls bindListItem, which fills the header and asks the
 * server for comments only when content is present. renderComments rebuilds the comment rows from
 * commentList. Actions that need login go through promptLogin, and loginForFeeling remembers which
 * button asked so onActivityResult can repeat it.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.DebugConfig;
import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.fortunetelling.baselibrary.util.FortuneFormatUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.model.TopicListItem;
import oms.mmc.fortunetelling.corelibrary.model.TopicListItemCommItem;
import oms.mmc.fortunetelling.corelibrary.util.ImageUtils;
import oms.mmc.fortunetelling.login.activity.LoginActivity;

public class CommunityTopicItemFragment extends BaseLingJiMMCFragment implements View.OnClickListener {
    public static String TAG = "CommunityTopicItem";
    public static String DATA_KEY = "data";

    private TextView contentView;
    private TextView dateView;
    private TextView fromView;
    private TextView nameView;
    private Button playButton;
    private Button submitButton;
    private ImageView headImage;
    private EditText commentEdit;

    /**
     * Taken from the ListItemData argument in onCreate; bindListItem, onClick and submitComment
     * all dereference it, so it must be set before the view is created.
     */
    TopicListItem listItem;
    /**
     * Starts empty in onCreate; renderComments draws one row per entry, in list order.
     */
    List<TopicListItemCommItem> commentList;

    private LinearLayout commentsContainer;

    private ImageUtils imageLoader;
    private LruCache<String, Bitmap> imageCache;
    private LingJiUserManager userManager;
    /**
     * Recomputed on every click as whether the play button was pressed, so only a login started
     * from that button makes onActivityResult reopen the write-feeling dialog.
     */
    private boolean loginForFeeling;

    public CommunityTopicItemFragment() {
    }

    /**
     * Each listener is built around this fragment: messageListener receives the getOneAction
     * reply, topicListener the getActionComment reply, and submitListener the addActionComment
     * reply.
     */
    public ResultCallback<ApiResult> messageListener = new TopicInfoCallback(this);
    public ResultCallback<ApiResult> topicListener = new TopicLoadCallback(this);
    public ResultCallback<ApiResult> submitListener = new TopicStatusCallback(this);

    /**
     * Request code 13456 is not checked in onActivityResult; a RESULT_OK return repeats the action
     * that asked for login.
     */
    private void promptLogin() {
        Toast.makeText(getActivity(), R.string.lingji_community_topic_user_login, Toast.LENGTH_LONG).show();
        startActivityForResult(new Intent(getActivity(), LoginActivity.class), 13456);
    }

    /**
     * Whitespace-only input is trimmed to empty and only shows a toast. Otherwise the topic oid,
     * stored credentials and text are sent, and the box is cleared as soon as the request is
     * issued, without waiting for the reply.
     */
    private void submitComment() {
        String comments = commentEdit.getText().toString().trim();

        if (StringUtils.isEmpty(comments)) {
            Toast.makeText(getActivity(), R.string.lingji_community_topic_comments_isnull, Toast.LENGTH_SHORT).show();
        } else {
            String userId = LingJiUserManager.getInstance().getValue("userid");
            String password = LingJiUserManager.getInstance().getValue("password");
            ServerApi.addActionComment(String.valueOf(listItem.getOid()), userId, comments, password, submitListener);

            commentEdit.setText("");
        }
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lingji_community_topic_item, null);
    }

    @Override
    protected final void onTitleReady(TextView tvTitle) {
        tvTitle.setText(getString(R.string.lingji_community_topic_app_name));
    }

    /**
     * Swaps a new UserInfoFragment, holding the given id under the userid argument, into the base
     * layout; the back-stack entry lets Back return to this topic.
     */
    public final void openUserInfo(String userId) {
        UserInfoFragment infoFragment = UserInfoFragment.newInstance();

        Bundle bundle = new Bundle();
        if (DebugConfig.DEBUG) {
            new StringBuilder("== mListItem.getUserId()==").append(listItem.getUserId());
        }
        bundle.putString("userid", userId);

        infoFragment.setArguments(bundle);

        getFragmentManager().beginTransaction().replace(R.id.oms_mmc_base_layout, infoFragment)
                .addToBackStack(null).commit();
    }

    @Override
    public final String getPageName() {
        return "community_topic_item";
    }

    /**
     * Does nothing while content is null, which is the case onCreate handles by requesting the
     * full topic. The avatar is loaded only when a head URL exists, and comments are requested by
     * oid once the header is filled.
     */
    public final void bindListItem() {
        if (listItem.getContent() != null) {
            if (listItem.getHeadUrl() != null) {
                imageLoader.displayImage(listItem.getHeadUrl(), headImage);
            }
            contentView.setText(listItem.getContent());
            fromView.setText(getString(R.string.lingji_community_topic_from, listItem.getPluginName()));

            nameView.setText(listItem.getName());
            String timeStamp = FortuneFormatUtils.formatTime(listItem.getDateTime(), getActivity());
            dateView.setText(timeStamp);

            ServerApi.getActionComment(String.valueOf(listItem.getOid()), topicListener);
        }
    }

    /**
     * Clears the container first so repeated calls replace the rows instead of appending
     * duplicates. Each row reuses the topic list layout with the comment count hidden, multi-line
     * text up to 100 lines, and the write-feeling title as its source label.
     */
    public final void renderComments() {
        findView(R.id.community_topic_adds_comments).setVisibility(View.VISIBLE);
        commentsContainer.removeAllViews();
        for (int i = 0; i < commentList.size(); i++) {
            final TopicListItemCommItem commentItem = commentList.get(i);
            String userName = commentItem.getName();

            View itemView = LinearLayout.inflate(getActivity(), R.layout.lingji_community_topic_listview_item, null);
            ImageView imageHead = (ImageView) itemView.findViewById(R.id.community_image_head);
            TextView tvComments = (TextView) itemView.findViewById(R.id.community_tv_comments);
            tvComments.setVisibility(View.GONE);

            TextView tvTopicText = (TextView) itemView.findViewById(R.id.community_tv_topic_text);
            TextView tvTopicDate = (TextView) itemView.findViewById(R.id.community_tv_topic_datetime);
            TextView tvTopicFrom = (TextView) itemView.findViewById(R.id.community_tv_topic_from);
            TextView tvUserName = (TextView) itemView.findViewById(R.id.community_tv_username);

            String text = commentItem.getText();
            tvTopicText.setText(text);
            tvTopicText.setSingleLine(false);
            tvTopicText.setMaxLines(100);

            String timeStamp = FortuneFormatUtils.formatTime(commentItem.getCreateAt(), getActivity());
            tvTopicDate.setText(timeStamp);
            tvUserName.setText(commentItem.getName());

            String feelingTitle = getString(R.string.lingji_write_feeling);
            tvTopicFrom.setText(getString(R.string.lingji_community_topic_from, feelingTitle));

            // The long-click listener keeps the index i, which matches commentList only as it was
            // when these rows were drawn.
            itemView.setOnLongClickListener(new CommunityTopicLongClickListener(this, i));

            imageHead.setOnClickListener(new CommunityTopicAuthorClickListener(this, commentItem));
            imageLoader.displayImage(commentItem.getImgUrl(), imageHead);
            commentsContainer.addView(itemView);
        }
    }

    /**
     * Returning from login with success opens the write-feeling dialog if that button asked for
     * login, otherwise resubmits whatever is still in the edit box.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted; a cancelled login does nothing.
        if (resultCode == Activity.RESULT_OK) { // 用户登录成功
            if (loginForFeeling) {
                // Going through onClick re-reads the now stored credentials and sets
                // loginForFeeling to true again before opening the dialog.
                onClick(playButton);
            } else {
                // If the user emptied the box while logging in, this only shows the empty-comment
                // toast.
                submitComment();
            }
        }
    }

    @Override
    public void onClick(View v) {
        String userId = userManager.getValue("userid");
        String password = userManager.getValue("password");
        // Set before branching, so a click on submit or the avatar clears a pending write-feeling
        // request.
        loginForFeeling = (v == playButton);
        if (v == submitButton) {
            // Only the stored userid decides login state here; the password is passed on as read,
            // even if null.
            if (userId == null) {
                promptLogin();
            } else {
                submitComment();
            }
        } else if (v == headImage) {
            openUserInfo(listItem.getUserId());
        } else if (v == playButton) {
            if (userId == null) {
                promptLogin();
            } else {
                WriteFeelingDialog writeFeelingDialog = new WriteFeelingDialog(this.getActivity(),
                        R.style.OMSMMCTransparentDialog, userId, password);
                writeFeelingDialog.show();
                // Applied after show, so a touch outside the dialog does not dismiss it.
                writeFeelingDialog.setCanceledOnTouchOutside(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires a TopicListItem stored under ListItemData. A list item without content is
        // completed by a request keyed on its message id rather than its oid.
        listItem = (TopicListItem) getArguments().get("ListItemData");
        if (listItem.getContent() == null)
            ServerApi.getOneAction(String.valueOf(listItem.getMessageId()), messageListener);
        commentList = new ArrayList<TopicListItemCommItem>();

        this.imageCache = new LruCache<String, Bitmap>(1024 * 1024 * 4);
        userManager = LingJiUserManager.getInstance();
        imageLoader = new ImageUtils(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        contentView = (TextView) findView(R.id.community_tv_topic_item_content);
        dateView = (TextView) findView(R.id.community_tv_topic_item_date);
        fromView = (TextView) findView(R.id.community_tv_topic_item_from);
        nameView = (TextView) findView(R.id.community_tv_topic_item_username);

        playButton = (Button) findView(R.id.community_btn_topic_item_play);
        playButton.setOnClickListener(this);

        submitButton = (Button) findView(R.id.community_btn_topic_item_submit);
        submitButton.setOnClickListener(this);

        commentsContainer = (LinearLayout) findView(R.id.community_topic_adds_comments);

        headImage = (ImageView) findView(R.id.community_image_topic_head);
        headImage.setOnClickListener(this);

        commentEdit = (EditText) findView(R.id.community_edit_topic_item_comments);

        // Called last because it writes into the views found above.
        bindListItem();
    }
}
