/*
 * Runs on a background thread and passes the activity, order number and pay content held by its
 * WeixinPayClickListener to the fragment's pay helper, with false as the last argument.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.order;

final class WeixinPayThread extends Thread {

    final WeixinPayClickListener parent;

    WeixinPayThread(WeixinPayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        parent.fragment.payHelper.pay(parent.activity, parent.orderSn, parent.payContent, false);
    }

}
