/*
 * Passes a payment-mode choice into the fragment by storing the chosen index in its selectedIndex
 * field.
 */
package oms.mmc.pay;

final class FragmentIndexListener implements PayModeListener {

    final MMCPayFragment fragment;

    FragmentIndexListener(MMCPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onModeSelected(int index) {
        fragment.selectedIndex = index;
    }
}
