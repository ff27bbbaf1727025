/*
 * Runs on a background thread and passes the order number and pay content held by its
 * AlipayClickListener to the fragment's pay channel.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

final class AlipayPayThread extends Thread {

    final AlipayClickListener parent;

    AlipayPayThread(AlipayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        parent.fragment.payChannel.pay(parent.fragment.getActivity(), parent.orderSn, parent.payContent);
    }

}
