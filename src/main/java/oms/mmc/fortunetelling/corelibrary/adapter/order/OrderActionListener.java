/*
 * Callback taking a view tag and an action type code.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.order;

public interface OrderActionListener {
    void onOrderAction(Object tag, int type);
}
