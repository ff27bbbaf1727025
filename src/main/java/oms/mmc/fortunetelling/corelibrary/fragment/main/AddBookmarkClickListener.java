/*
 * Dialog button handler that saves the web view's current URL and favicon as a bookmark under the
 * title typed into an EditText. An empty title shows a short toast, and a successful add shows a
 * long one.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.store.BookmarkStore;
import oms.mmc.util.StringUtils;

final class AddBookmarkClickListener implements DialogInterface.OnClickListener {
    final EditText titleEdit;
    final YiqiwenFragment fragment;

    AddBookmarkClickListener(YiqiwenFragment fragment, EditText titleEdit) {
        this.fragment = fragment;
        this.titleEdit = titleEdit;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {


        String title = titleEdit.getText().toString();

        if (StringUtils.isEmpty((CharSequence) title)) {
            Toast.makeText(fragment.getActivity(), R.string.lingji_bookmark_title_empty, Toast.LENGTH_SHORT).show();
        } else {
            // Nothing is shown when addBookmark returns false, so an add that fails gives no
            // feedback.
            if (BookmarkStore.addBookmark(fragment.getActivity(), title, fragment.webView.getUrl(), fragment.webView.getFavicon()))
                Toast.makeText(fragment.getActivity(), R.string.lingji_bookmark_add_success, Toast.LENGTH_LONG).show();

        }


    }
}
