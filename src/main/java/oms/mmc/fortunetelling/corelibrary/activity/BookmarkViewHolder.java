/*
 * Caches an item's icon and title views so that each rebind can skip findViewById.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * @Description 书签 view holder
 */
final class BookmarkViewHolder {
    ImageView icon;
    TextView title;

    private BookmarkViewHolder() {
    }

    BookmarkViewHolder(byte b) {
        this();
    }
}
