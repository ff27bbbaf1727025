package oms.mmc.fortunetelling.loverspair.bazihehun;

import android.view.View;

/**
 * Closes the result page (back to the entry page for a new match) and holds no state of its own.
 */
final class AddClickListener implements View.OnClickListener {

    final BazihehunResultFragment owner;

    AddClickListener(BazihehunResultFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.closePage();
    }
}
