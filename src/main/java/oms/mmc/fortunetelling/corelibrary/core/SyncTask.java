/*
 * Runnable that, each time it runs, builds a fresh OrderSyncManager on the user manager's context
 * and syncs orders.
 */
package oms.mmc.fortunetelling.corelibrary.core;

final class SyncTask implements Runnable {
    final LingJiUserManager manager;

    SyncTask(LingJiUserManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        new OrderSyncManager(manager.context).syncOrders();
    }
}
