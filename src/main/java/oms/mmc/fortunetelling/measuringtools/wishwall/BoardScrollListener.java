/*
 * Ties the board's shared image loader to the list's scroll state.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.widget.AbsListView;

final class BoardScrollListener implements AbsListView.OnScrollListener {

    final MessageBoards boards;

    BoardScrollListener(MessageBoards param1) {
        super();
        this.boards = param1;
    }

    public void onScroll(AbsListView arg1, int arg2, int arg3, int arg4) {
    }

    public void onScrollStateChanged(AbsListView arg1, int arg2) {
        // pause image loading while the list is flinging
        if(arg2 == 2) {
            this.boards.imageLoader.setPauseWork(true);
            return;
        }

        this.boards.imageLoader.setPauseWork(false);
    }

}
