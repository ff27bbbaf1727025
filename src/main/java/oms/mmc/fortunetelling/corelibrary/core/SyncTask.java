package oms.mmc.fortunetelling.corelibrary.core;

final class SyncTask implements Runnable {
    final UserManager2 manager;

    SyncTask(UserManager2 manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        new OrderSyncManager(manager.context).syncOrders();
    }
}
