/*
 * Callbacks for taps and long presses on MingliCardAdapter card images.
 */
package oms.mmc.fortunetelling.corelibrary.adapter;

import android.view.View;

public interface OnItemActionListener {
    void onItemClick(View view, int position);

    void onItemLongClick();
}
