/*
 * Loads the next page of the board when the list asks for more.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import oms.mmc.widget.RefreshListener;

final class LoadMoreListener implements RefreshListener {

    final MessageBoards boards;

    LoadMoreListener(MessageBoards param1) {
        super();
        this.boards = param1;
    }

    public void onRefresh() {
        // pageIndex is raised before the load, so the callback appends. Going from 0 to 1, for
        // example, page 1's items are placed after page 0's.
        this.boards.pageIndex = this.boards.pageIndex + 1;
        this.boards.loadPage(this.boards.pageIndex);
    }

}
