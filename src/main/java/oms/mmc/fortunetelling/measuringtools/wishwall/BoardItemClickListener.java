/*
 * Opens the detail screen for a tapped message board entry and hands the entry over in the
 * fragment arguments.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.model.MessgBoardsModel;

final class BoardItemClickListener implements AdapterView.OnItemClickListener {

    final MessageBoards boards;

    BoardItemClickListener(MessageBoards param1) {
        super();
        this.boards = param1;
    }

    public void onItemClick(AdapterView<?> arg7, View arg8, int arg9, long arg10) {
        // The list position indexes boardList directly, so the adapter rows and boardList must
        // stay in the same order.
        MessgBoardsModel v1 = this.boards.boardList.get(arg9);
        Bundle v2 = new Bundle();
        v2.putSerializable("BoardsItemData", v1);
        MessageBoardsItem v8 = new MessageBoardsItem();
        v8.setArguments(v2);
        // The detail fragment replaces the base layout, and the back stack entry lets Back return
        // to the board list.
        this.boards.getFragmentManager().beginTransaction().replace(R.id.oms_mmc_base_layout, v8).addToBackStack(null).commit();
    }

}
