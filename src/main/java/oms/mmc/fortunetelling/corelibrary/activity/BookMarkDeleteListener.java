/*
 * Dialog button handler that deletes, through BookmarkStore, the bookmark at the position given at
 * construction. It uses the fragment's host activity as context and ignores which button was
 * pressed.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.DialogInterface;

import oms.mmc.fortunetelling.corelibrary.store.BookmarkStore;

final class BookMarkDeleteListener implements DialogInterface.OnClickListener {


    BookMarkDeleteListener(BookMarkActivity.BookMarkFragment fragment, int postion) {
        this.fragment = fragment;
        this.postion = postion;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        BookmarkStore.deleteBookmark(fragment.getActivity(), postion);
    }

    final BookMarkActivity.BookMarkFragment fragment;
    final int postion;
}
