/*
 * Positive-button handler of the add-bookmark dialog. It reads the title typed into the dialog's
 * EditText and saves it, together with the host fragment's current web page URL and favicon,
 * through BookmarkStore. An empty title only shows a warning toast and saves nothing.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.store.BookmarkStore;

final class BookmarkAddListener implements DialogInterface.OnClickListener {

    final LingHitFragment host;
    final EditText titleInput;

    BookmarkAddListener(LingHitFragment paramFragment, EditText paramEditText) {
        this.host = paramFragment;
        this.titleInput = paramEditText;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        String str = this.titleInput.getText().toString();
        if (StringUtils.isEmpty(str)) {
            Toast.makeText(host.getActivity(), R.string.lingji_bookmark_title_empty, Toast.LENGTH_SHORT).show();
        } else if (BookmarkStore.addBookmark(host.getActivity(), str, host.webView.getUrl(), host.webView.getFavicon())) {
            Toast.makeText(host.getActivity(), R.string.lingji_bookmark_add_success, Toast.LENGTH_LONG).show();
        }
    }


}
