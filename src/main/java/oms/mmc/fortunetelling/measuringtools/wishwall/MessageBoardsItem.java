/*
 * Shows one message-board entry and its comments, and lets a logged-in user reply; it reuses the
 * community topic layout with the source label and play button hidden. onCreate reads the
 * MessgBoardsModel from the arguments and, when its text is missing and it has a user id, requests
 * the full entry with getOneMessage. onViewCreated binds the views, fills the header through
 * bindItem and requests comments by entry id, or hides the loading indicator when there is no id.
 * renderComments rebuilds rows from commentList, and a successful return from LoginActivity
 * resubmits the typed reply.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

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

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.fortunetelling.baselibrary.util.FortuneFormatUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.model.MessgBoardsItem;
import oms.mmc.fortunetelling.corelibrary.model.MessgBoardsModel;
import oms.mmc.fortunetelling.corelibrary.util.ImageUtils;
import oms.mmc.fortunetelling.login.activity.LoginActivity;

public class MessageBoardsItem extends BaseLingJiMMCFragment implements View.OnClickListener {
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
     * Taken from the BoardsItemData argument in onCreate and dereferenced right away, so that
     * argument must be present.
     */
    MessgBoardsModel boardItem;
    /**
     * Starts empty; renderComments draws one row per entry.
     */
    List<MessgBoardsItem> commentList;
    private final int cacheSize = 1024 * 1024 * 4;
    private LinearLayout commentsContainer;
    private ImageUtils imageLoader;
    private LruCache<String, Bitmap> imageCache;
    private LingJiUserManager userManager;
    /**
     * Becomes true in onDestroy and is never reset.
     */
    boolean isDestroyed = false;
    private String messageId;

    public MessageBoardsItem() {
    }


    /**
     * contentListener receives the getMessageComment reply and submitListener the
     * addMessageComment reply; both hold this fragment.
     */
    public ResultCallback<ApiResult> contentListener = new CommentsLoadCallback(this);
    public ResultCallback<ApiResult> submitListener = new CommentResultCallback(this);


    /**
     * Empty or whitespace-only text shows a toast and sends nothing. Otherwise the entry id, text,
     * password and userid are sent in that order, and the box is cleared without waiting for the
     * reply.
     */
    private void submitComment() {
        String comments = commentEdit.getText().toString().trim();
        if (StringUtils.isEmpty(comments)) {
            Toast.makeText(getActivity(), R.string.lingji_community_topic_comments_isnull, Toast.LENGTH_SHORT).show();
        } else {
            String userId = LingJiUserManager.getInstance().getValue("userid");
            String password = LingJiUserManager.getInstance().getValue("password");
            ServerApi.addMessageComment(boardItem.getId(),comments,  password, userId, submitListener);
            commentEdit.setText("");
        }
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lingji_community_topic_item, null);
    }

    @Override
    protected final void onTitleReady(TextView tvTitle) {
        tvTitle.setText(getString(R.string.lingji_user_write_detail));
    }

    /**
     * Reuses a fragment already registered under the UserInfoFragment tag if there is one,
     * otherwise creates it. It then gives the fragment the userid argument and swaps it into the
     * base layout with a back-stack entry.
     */
    public final void openUserInfo(String userId) {
        String tag = "UserInfoFragment";
        UserInfoFragment fragment = (UserInfoFragment) getFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = UserInfoFragment.newInstance();
        }
        Bundle bundle = new Bundle();
        bundle.putString("userid", userId);
        fragment.setArguments(bundle);
        getFragmentManager().beginTransaction().replace(R.id.oms_mmc_base_layout, fragment)
                .addToBackStack(null).commit();
    }

    @Override
    public final String getPageName() {
        return "messageBoards_item";
    }

    /**
     * Fills the header only when both text and name are present; an entry missing its text is the
     * one onCreate requests in full.
     */
    public final void bindItem() {
        if (boardItem.getText() != null && boardItem.getName() != null) {
            imageLoader.displayImage(boardItem.getImgurl(), headImage);
            contentView.setText(boardItem.getText());
            nameView.setText(boardItem.getName());
            String timeStamp = FortuneFormatUtils.formatTime(boardItem.getCreateAt(), getActivity());
            dateView.setText(timeStamp);
        }
    }

    /**
     * Clears the container before adding rows so repeated calls do not duplicate them. Rows hide
     * both the comment count and the source label, and only the avatar reacts to clicks.
     */
    public final void renderComments() {
        findView(R.id.community_topic_adds_comments).setVisibility(View.VISIBLE);
        commentsContainer.removeAllViews();
        for (int i = 0; i < commentList.size(); i++) {
            final MessgBoardsItem commentItem = commentList.get(i);
            View item = LinearLayout.inflate(getActivity(), R.layout.lingji_community_topic_listview_item, null);
            ImageView imageHead = (ImageView) item.findViewById(R.id.community_image_head);
            TextView tvComments = (TextView) item.findViewById(R.id.community_tv_comments);
            tvComments.setVisibility(View.GONE);

            TextView tvTopicText = (TextView) item.findViewById(R.id.community_tv_topic_text);
            TextView tvTopicDate = (TextView) item.findViewById(R.id.community_tv_topic_datetime);
            TextView tvTopicFrom = (TextView) item.findViewById(R.id.community_tv_topic_from);
            tvTopicFrom.setVisibility(View.GONE);
            TextView tvUserName = (TextView) item.findViewById(R.id.community_tv_username);

            tvTopicText.setText(commentItem.getText());
            String timeStamp = FortuneFormatUtils.formatTime(commentItem.getCreateAt(), getActivity());
            tvTopicDate.setText(timeStamp);
            tvUserName.setText(commentItem.getUsername());

            imageHead.setOnClickListener(new UserClickListener(this, commentItem));

            imageLoader.displayImage(commentItem.getImgUrl(), imageHead);
            commentsContainer.addView(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted; after a successful login the typed reply is submitted,
        // while a cancelled login does nothing.
        if (resultCode == getActivity().RESULT_OK) { // 用户登录成功
            submitComment();
        }
    }

    @Override
    public void onClick(View v) {
        String userId = userManager.getValue("userid");
        String password = userManager.getValue("password");
        boolean userLogin = false;
        // Counts as logged out only when both userid and password are missing; with a password but
        // no userid, submitComment still runs and sends a null userid.
        if (userId == null && password == null) {
            userLogin = false;
        } else {
            userLogin = true;
        }
        if (v == submitButton) {
            if (userLogin == false) {
                Toast.makeText(getActivity(), R.string.lingji_community_topic_user_login, Toast.LENGTH_LONG).show();
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), 13456);
            } else {
                submitComment();
            }
        } else if (v == headImage) {
            // The header avatar opens the profile of the entry's author.
            openUserInfo(boardItem.getUserId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            boardItem = (MessgBoardsModel) getArguments().get("BoardsItemData");
            messageId = getArguments().getString("MESSAGEID");
            StringBuilder buil = new StringBuilder();
            buil.append("oid:").append(boardItem.getId()).append("userid:").append(boardItem.getUserId())
                    .append("TARGETID:").append(boardItem.getTargetUserId());
            commentList = new ArrayList<MessgBoardsItem>();

            imageCache = new LruCache<String, Bitmap>(cacheSize);
            userManager = LingJiUserManager.getInstance();
            imageLoader = new ImageUtils(getActivity());
            // Since text is null on the left, the condition holds whenever text is null, whatever
            // the name. An entry with a null text and name "A" is still fetched, but only if it
            // has a user id.
            if (boardItem.getText() == null && (boardItem.getName() == null || boardItem.getText() == null)) {
                if (boardItem.getUserId() != null) {
                    boardItem.getUserId();
                    // The entry is requested by its id, and ItemDetailCallback receives this
                    // fragment.
                    ServerApi.getOneMessage(boardItem.getId(), new ItemDetailCallback(this));
                }
            }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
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
        // The source label and play button are hidden, and the play button gets no click listener,
        // so onClick handles only submit and the avatar.
        fromView.setVisibility(View.GONE);
        playButton = (Button) findView(R.id.community_btn_topic_item_play);
        playButton.setVisibility(View.GONE);
        submitButton = (Button) findView(R.id.community_btn_topic_item_submit);
        submitButton.setOnClickListener(this);

        commentsContainer = (LinearLayout) findView(R.id.community_topic_adds_comments);

        headImage = (ImageView) findView(R.id.community_image_topic_head);
        headImage.setOnClickListener(this);

        commentEdit = (EditText) findView(R.id.community_edit_topic_item_comments);
        bindItem();
        // Comments are requested only for an entry with an id; without one no reply will arrive,
        // so the loading indicator is hidden at once.
        if (boardItem.getId() != null) {
            ServerApi.getMessageComment(boardItem.getId(), contentListener);
        } else {
            findView(R.id.lingji_loading).setVisibility(View.GONE);
        }
    }
}
