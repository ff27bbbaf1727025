/*
 * Tells the caller whether deleting one LingFu's orders succeeded or failed.
 */
package oms.mmc.fu.module.order;

public interface DeleteOrderListener
{
  void onDeleteSuccess();

  void onDeleteFailure();
}
