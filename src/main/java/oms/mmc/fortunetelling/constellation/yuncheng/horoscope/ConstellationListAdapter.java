/*
 * Turns the dialog's constellationNames array into list rows. Each row is inflated fresh, gets a
 * top, middle or bottom background by its position, and shows the name. Its radio button gets a
 * RadioClickListener that carries the row position.
 */
package oms.mmc.fortunetelling.constellation.yuncheng.horoscope;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import oms.mmc.lingji.plug.R;

final class ConstellationListAdapter extends BaseAdapter {
    final ConstellationDialog dialog;

    ConstellationListAdapter(ConstellationDialog dialog) {
        this.dialog = dialog;
    }

    public final int getCount() {
        return this.dialog.constellationNames.length;
    }

    public final Object getItem(int paramInt) {
        return this.dialog.constellationNames[paramInt];
    }

    public final long getItemId(int paramInt) {
        return 0L;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        View localView = LinearLayout.inflate(this.dialog.activity, R.layout.horoscope_dialog_item, null);
        // With n names, row 0 gets the top background and row n-1 gets the bottom one. For a
        // one-name list the first check wins, so the single row uses the top background.
        if (paramInt == 0) {
            localView.setBackgroundResource(R.drawable.lingji_list_top);
        } else if (paramInt == this.dialog.constellationNames.length - 1) {
            localView.setBackgroundResource(R.drawable.lingji_list_bottom);
        } else {
            localView.setBackgroundResource(R.drawable.lingji_list_mid);
        }
        ((TextView) localView.findViewById(R.id.dialog_xingzuo_text)).setText(this.dialog.constellationNames[paramInt]);
        ((RadioButton) localView.findViewById(R.id.radioButton1)).setOnClickListener(new RadioClickListener(this, paramInt));
        return localView;
    }
}
