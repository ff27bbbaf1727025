/*
 * Shows a paged list of board messages for the user whose id arrives in the userid argument, and
 * lets a visitor post a new message to that board. onCreate sets up the list, user manager and
 * image loader. onViewCreated wires the pull list, adapter and list listeners, hides the posting
 * bar when the board belongs to the logged-in user, and requests page pageIndex. Page loads and
 * posts both report to submitListener, and isSubmitting is raised before a post.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.model.MessgBoardsModel;
import oms.mmc.fortunetelling.corelibrary.util.ImageCacheParams;
import oms.mmc.fortunetelling.corelibrary.util.ImageFetcher;
import oms.mmc.fortunetelling.corelibrary.util.ImageLoader;
import oms.mmc.widget.PullListView;
import oms.mmc.widget.RefreshListener;

public class MessageBoards extends BaseLingJiMMCFragment implements View.OnClickListener {

    PullListView pullList;
    private ListView listView;
    /**
     * Becomes true in onDestroy and is never reset.
     */
    boolean isDestroyed = false;
    List<MessgBoardsModel> boardList;
    private Button submitButton;
    private EditText commentEdit;
    private LingJiUserManager userManager;
    BoardsAdapter adapter;
    /**
     * The board owner's id from the arguments, not the logged-in user's; it selects the pages to
     * load and is compared with the stored userid to hide the posting bar.
     */
    private String userId;
    /**
     * Page number for loadPage; the first request in onViewCreated uses its initial value 0.
     */
    int pageIndex = 0;
    Context context;
    ImageLoader imageLoader;
    /**
     * Raised just before addMessage; page loads share the same listener.
     */
    public boolean isSubmitting = false;

    public static MessageBoards newInstance() {
        return new MessageBoards();
    }

    public MessageBoards() {
    }

    public ResultCallback<ApiResult> submitListener = new BoardsLoadCallback(this);

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lingji_messageboards, null);
    }

    /**
     * Fetches one page of the owner's messages; the page number is sent as its decimal string, so
     * page 2 goes as "2".
     */
    public final void loadPage(int page) {
        ServerApi.getMessages(userId, String.valueOf(page), submitListener);
    }

    @Override
    protected final void onTitleReady(TextView tvTitle) {
        tvTitle.setText(R.string.lingji_user_write_titile);
    }

    @Override
    public final String getPageName() {
        return "MessageBoards_main";
    }


    public RefreshListener refreshListener = new LoadMoreListener(MessageBoards.this);

    @Override
    public void onClick(View v) {
        // Only the submit button is handled. Whitespace-only text shows a toast, and no login
        // check is made before posting, so the stored userid and password are sent as read.
        if (v == submitButton) {
            String comments = commentEdit.getText().toString().trim();

            if (StringUtils.isEmpty(comments)) {
                Toast.makeText(context, R.string.lingji_user_write_isnull, Toast.LENGTH_SHORT).show();
            } else {
                isSubmitting = true;
                String userid = LingJiUserManager.getInstance().getValue("userid");
                String password = LingJiUserManager.getInstance().getValue("password");
                // Arguments go as poster id, text, password, then the board owner's id; the edit
                // box is left as is.
                ServerApi.addMessage(userid, comments, password, userId, submitListener);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boardList = new ArrayList<MessgBoardsModel>();
        context = getActivity();
        userId = getArguments().getString("userid");
        userManager = LingJiUserManager.getInstance();

        ImageCacheParams cacheParams = new ImageCacheParams(getActivity(), "thumbs");
        imageLoader = new ImageFetcher(getActivity(),100);
        imageLoader.setLoadingImage(R.drawable.lingji_default_head);
        // The loader shows the default head while an image loads and registers its cache, named
        // thumbs, through the activity's support fragment manager.
        imageLoader.addImageCache(this.getActivity().getSupportFragmentManager(), cacheParams);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pullList = (PullListView) findView(R.id.messageboards_listview);
        pullList.setOnRefreshListener(refreshListener);
        listView = (ListView) pullList.getRefreshableView();

        submitButton = (Button) findView(R.id.message_btn__submit);
        submitButton.setOnClickListener(this);
        commentEdit = (EditText) findView(R.id.message_edit_comments);

        adapter = new BoardsAdapter(this);
        listView.setAdapter(adapter);
        // Requires a non-null userid argument; on one's own board the bottom posting bar is
        // hidden.
        if (userId.equals(userManager.getValue("userid"))) {
            findView(R.id.LinearLayout_bottom_message).setVisibility(View.GONE);
        }
        listView.setOnItemClickListener(new BoardItemClickListener(this));
        listView.setOnItemLongClickListener(new BoardItemLongClickListener(this));
        listView.setOnScrollListener(new BoardScrollListener(this));
        // The first page is requested only after the adapter and listeners are attached.
        loadPage(pageIndex);
    }

}
