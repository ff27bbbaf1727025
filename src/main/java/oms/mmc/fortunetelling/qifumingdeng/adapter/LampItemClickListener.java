/*
 * Forwards a thumbnail tap to the adapter's OnLampClickListener with the item's position, doing
 * nothing when no listener is set. The position is fixed when the listener is created during bind.
 */
package oms.mmc.fortunetelling.qifumingdeng.adapter;

import android.view.View;

final class LampItemClickListener implements View.OnClickListener {
    final LampAdapter adapter;
    final int position;

    LampItemClickListener(LampAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public final void onClick(View v) {
        if (adapter.clickListener != null) {
            OnLampClickListener listener = adapter.clickListener;
            adapter.lampList.get(position);
            listener.onItemClick(position);
        }
    }
}
