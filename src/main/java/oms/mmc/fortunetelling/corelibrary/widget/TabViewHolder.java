/*
 * Holds one tab's LinearLayout, which TabAdapter resizes to the tab width, and its RadioButton,
 * which shows the title, takes its checked state from checkedStates and receives the click
 * listener.
 */
package oms.mmc.fortunetelling.corelibrary.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import oms.mmc.fortunetelling.corelibrary.R;

final class TabViewHolder extends RecyclerView.ViewHolder {
    final TabAdapter adapter;
    LinearLayout container;
    RadioButton radio;

    public TabViewHolder(TabAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.container = (LinearLayout) view.findViewById(R.id.tab_lly);
        this.radio = (RadioButton) view.findViewById(R.id.tab_text_tv);
    }
}
