/*
 * Receives the picked, unlocked items when the multi-pay dialog is confirmed.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import java.util.List;

public abstract interface PayItemsListener
{
    public abstract void onItemsConfirmed(List<PayItem> items);
}
