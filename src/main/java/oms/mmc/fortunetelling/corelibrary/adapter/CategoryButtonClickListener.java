/*
 * Click handler for a category row's open button. It carries the row's adapter, marker view and
 * plugin entry and passes them to CategoryListAdapter.openPlugin, the same action a tap on the row
 * performs.
 */
package oms.mmc.fortunetelling.corelibrary.adapter;

import android.view.View;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.model.PlugAppInfo;

final class CategoryButtonClickListener implements View.OnClickListener {
    final PlugAppInfo plugAppInfo;
    final CategoryListAdapter adapter;
    final TextView newView;

    CategoryButtonClickListener(CategoryListAdapter categoryListAdapter, TextView textView, PlugAppInfo plugAppInfo) {
        this.adapter = categoryListAdapter;
        this.newView = textView;
        this.plugAppInfo = plugAppInfo;
    }

    @Override
    public final void onClick(View view) {
        CategoryListAdapter.openPlugin(this.adapter, this.newView, this.plugAppInfo);
    }
}
