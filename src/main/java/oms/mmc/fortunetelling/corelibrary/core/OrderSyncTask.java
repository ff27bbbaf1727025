/*
 * Runnable that calls OrderSyncManager.syncOrders on whatever thread runs it, with the manager's
 * syncing flag set true during the call.
 */
package oms.mmc.fortunetelling.corelibrary.core;

public final class OrderSyncTask
  implements Runnable
{
  final OrderSyncManager syncManager;

  public OrderSyncTask(OrderSyncManager paramOrderSyncManager)
  {
    syncManager = paramOrderSyncManager;
  }

  @Override
  public final void run()
  {
    syncManager.syncing = true;
    syncManager.syncOrders();
    syncManager.syncing = false;
  }
}
