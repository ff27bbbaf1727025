/*
 * Handles the result of a yearly payment. Failure and both cancel callbacks do nothing. Success
 * reloads the person by id, applies purchases to the reloaded record, and reopens the page for the
 * fragment's current year.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import oms.mmc.fortunetelling.independent.ziwei.provider.LiunianPayManager;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonStore;
import oms.mmc.pay.PayOperations;

final class LiuNianPayCallback implements PayOperations {
    final LiuNianFragment fragment;

    LiuNianPayCallback(LiuNianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(String arg0) {
    }

    @Override
    public final void onSuccess(String arg0) {
        // Skipped once the fragment is detached, because the reload needs its activity.
        if (!this.fragment.isDetached()) {
            // The reloaded object replaces the fragment's personInfo, so everything after this
            // step reads the stored state, not the old copy.
            this.fragment.personInfo = PersonStore.loadPerson(this.fragment.getActivity(), this.fragment.personInfo.id);
            this.fragment.getActivity();
            LiunianPayManager.applyPurchases(this.fragment.personInfo);
            this.fragment.openYearPage(this.fragment.currentYear);
        }
    }

    @Override
    public final void onCancel2() {
    }

    @Override
    public final void onCancel(String arg0) {
    }
}
