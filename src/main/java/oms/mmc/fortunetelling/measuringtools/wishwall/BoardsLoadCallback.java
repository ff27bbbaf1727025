/*
 * Handles the board's server results, which come either from posting a message or from loading a
 * page. isSubmitting tells the two apart. A successful post resets pageIndex to 0 and reloads the
 * first page, and that reload's result comes back here as a page load. A page load ends the pull
 * refresh, hides the loading view and merges the items into boardList before notifying the
 * adapter.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.view.View;
import android.widget.Toast;

import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.community.MessageBoardModelsResult;

final class BoardsLoadCallback implements ResultCallback {

    final MessageBoards boards;

    BoardsLoadCallback(MessageBoards param1) {
        super();
        this.boards = param1;
    }

    @Override
    public void onResult(Object arg4) {
        ApiResult result = (ApiResult)arg4;
        StringBuilder v0 = new StringBuilder("MessageBoards : ");
        String v1 = result.toString();
        v0.append(v1);
        // The board may be gone by the time the response arrives, so all view work is skipped
        // then.
        if(this.boards.isDestroyed) {
            return;
        }

        if(result == null) {
            return;
        }

        if(this.boards.isSubmitting) {
            // The flag is cleared first so that the reload's response is handled by the page-load
            // branch below.
            this.boards.isSubmitting = false;
            if(result.getCode() == 1) {
                this.boards.pageIndex = 0;
                this.boards.loadPage(0);
            }
            else {
                // A failed post leaves the list as it is and only shows a toast.
                Toast.makeText(this.boards.context, R.string.lingji_user_write_fail,
                        Toast.LENGTH_SHORT).show();
            }


        }
        else {
            // The flag is cleared here too, so a page result does not leave the board marked as
            // submitting.
            this.boards.isSubmitting = false;
            this.boards.pullList.onRefreshComplete();
            this.boards.findView(R.id.lingji_loading).setVisibility(View.GONE);

            // The result is parsed before the code check, but its items are only read when the
            // code is 1.
            MessageBoardModelsResult v1_1 = MessageBoardModelsResult
                    .fromResponse(result);
            if(result.getCode() == 1) {
                // Later pages are appended; page 0 (first load, after a post, back on the board)
                // replaces the list.
                if(this.boards.pageIndex == 0) {
                    this.boards.boardList.clear();
                }
                this.boards.boardList.addAll(v1_1.items);
                this.boards.adapter.notifyDataSetChanged();
            }
            else {
                // On a page load, any code other than 1 shows the no-more message, and the list
                // keeps its rows.
                Toast.makeText(this.boards.getActivity(), R.string.lingji_community_topic_no_moreinfo,
                        Toast.LENGTH_SHORT).show();
            }
        }

    }
}
