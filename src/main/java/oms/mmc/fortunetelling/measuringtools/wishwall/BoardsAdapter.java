/*
 * Feeds the board's message list into list rows. Counts and items are read straight from the
 * board's boardList, so any change to that list needs a notifyDataSetChanged call, as the load and
 * delete callbacks make. Each row keeps a ViewHolder in its tag, so recycled rows skip repeated
 * view lookups.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.util.FortuneFormatUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.model.MessgBoardsModel;

final class BoardsAdapter extends BaseAdapter {

    final MessageBoards boards;

    BoardsAdapter(MessageBoards param1) {
        super();
        this.boards = param1;
    }

    public int getCount() {
        return this.boards.boardList.size();
    }

    public Object getItem(int arg2) {
        return this.boards.boardList.get(arg2);
    }

    /**
     * Every row reports id 0, and the click listeners find entries by position instead.
     */
    public long getItemId(int arg3) {
        return 0;
    }

    public View getView(int arg7, View arg8, ViewGroup arg9) {
        ViewHolder v1;
        String v4;
        String v3;
        // A new row is inflated and its views are looked up once. A recycled row gets its
        // ViewHolder back from the tag.
        if(arg8 == null) {
            v1 = new ViewHolder();
            arg8 = LinearLayout.inflate(this.boards.getActivity(),
                    R.layout.lingji_community_topic_listview_item, null);
            v1.headImage = (ImageView)arg8.findViewById(R.id.community_image_head);
            v1.commentsText = (TextView)arg8
                    .findViewById(R.id.community_tv_comments);
            v1.topicText = (TextView)arg8.findViewById(R.id.community_tv_topic_text);
            v1.datetimeText = (TextView)arg8
                    .findViewById(R.id.community_tv_topic_datetime);
            v1.fromText = (TextView)arg8.findViewById(R.id.community_tv_topic_from);
            v1.userNameText = (TextView)arg8.findViewById(R.id.community_tv_username);
            arg8.setTag(v1);
        }
        else {
            v1 = (ViewHolder)arg8.getTag();
        }
        // The source label is hidden on every row, recycled ones included.
        v1.fromText.setVisibility(View.GONE);

        MessgBoardsModel v0 = this.boards.boardList.get(arg7);
        String v3_1 = v0.getImgurl();
        // A recycled row with no image url gets the default avatar back.
        if(v3_1 != null && !v3_1.isEmpty()) {
            this.boards.imageLoader.loadImage(v3_1, v1.headImage);
        }
        else {
            v1.headImage.setImageResource(R.drawable.lingji_default_head);
        }

        // The comment count fills the placeholder of the formatted string resource; a count of 3,
        // for example, is put in as 3.
        v3 = this.boards.context.getString(R.string.lingji_community_topic_comments,
                new Object[] {v0.getCommentCount()});
        v1.commentsText.setText(v3);
        v1.topicText.setText(v0.getText());
        v4 = FortuneFormatUtils.formatTime(v0.getCreateAt(), this.boards.context);
        v1.datetimeText.setText(v4);
        v3_1 = v0.getName();
        // A null or empty display name falls back to the user id, so the row still shows who
        // posted.
        if((v3_1 == null) || (v3_1.isEmpty())) {
            v3_1 = v0.getUserId();
        }
        v1.userNameText.setText(v3_1);
        return arg8;
    }

}
