/*
 * Opens the web page for a tapped list entry. The adapter item at the tapped position is read as a
 * BookItem, and its url is shown in WebActivity with a fixed title from resources.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.view.View;
import android.widget.AdapterView;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.WebActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.BookItem;
import oms.mmc.lingji.plug.R;

final class JinjiezixunItemClickListener
        implements AdapterView.OnItemClickListener {
    JinjiezixunItemClickListener(final BazixuetangJinjiezixunFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView,
                                  final View view, final int i, final long l) {
        // The cast assumes the adapter holds BookItem entries; any other item type throws
        // ClassCastException.
        BookItem bookItem = (BookItem) adapterView.getItemAtPosition(i);
        // The title comes from the application's resources, while the fragment's activity is still
        // needed to start WebActivity.
        WebActivity.start(this.fragment.getActivity(),
                bookItem.url, BaseLingJiApplication.getApp().getResources()
                        .getString(R.string.eightcharacters_bazi_xuetang));
    }

    private final BazixuetangJinjiezixunFragment fragment;
}
