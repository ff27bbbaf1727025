package oms.mmc.fortunetelling.loverspair.bazihehun;

import android.view.View;

/**
 * Delegates to BazihehunResultFragment.access$1600 and holds no state of its own.
 */
final class AddClickListener implements View.OnClickListener {

    final BazihehunResultFragment owner;

    AddClickListener(BazihehunResultFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        BazihehunResultFragment.access$1600(this.owner);
    }
}
