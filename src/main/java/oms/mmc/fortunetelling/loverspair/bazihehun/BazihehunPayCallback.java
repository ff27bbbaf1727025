/*
 * Receives payment outcomes for the result page: a failure report makes the owning fragment
 * refresh its pay state, and the success and both cancel callbacks do nothing.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun;

import oms.mmc.pay.PayOperations;

final class BazihehunPayCallback implements PayOperations {
    final BazihehunResultFragment owner;

     BazihehunPayCallback(BazihehunResultFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onSuccess(String startMsg) {
    }

    @Override
    public final void onFailure(String type) {
        this.owner.refreshPayState();
    }

    @Override
    public final void onCancel2() {
    }

    @Override
    public final void onCancel(String startMsg) {
    }
}
