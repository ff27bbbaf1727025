/*
 * Receives the result of the server delete request built by FuOrderManager.deleteFuOrders and
 * reports it to a DeleteOrderListener. Local orders are removed only after the server call
 * succeeds. On error nothing is deleted locally and the listener gets onDeleteFailure.
 */
package oms.mmc.fu.module.order;

import android.content.Context;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.HttpResponse;
import com.velviria.base.http.error.HttpError;

import java.util.ArrayList;
import java.util.List;

final class DeleteOrderCallback
  implements HttpCallback
{
  final Context context;
  final DeleteOrderListener listener;
  final List localOrders;
  final ArrayList serverOrders;

  DeleteOrderCallback(Context context, List localOrders, ArrayList serverOrders, DeleteOrderListener listener)
  {
    this.context = context;
    this.localOrders = localOrders;
    this.serverOrders = serverOrders;
    this.listener = listener;
  }

  @Override
  public final void onStart()
  {
  }

  @Override
  public final void onError(HttpError error)
  {
    new StringBuilder("[delete order][删除服务器订单失败]").append(error.toString());
    this.listener.onDeleteFailure();
  }

  @Override
  public final void onResponse(HttpResponse response)
  {
  }

  @Override
  public final void onSuccess(Object result)
  {
    // localOrders also holds orders with id "0" that were never sent to the server, so they are
    // removed here as well, before the listener is told of success.
    FuOrderManager.deleteLocalOrders(this.localOrders);
    new StringBuilder("[delete order][服务器删除的订单列表]").append(this.serverOrders.toString());
    new StringBuilder("[delete order][本地删除的订单列表]").append(this.localOrders.toString());
    this.listener.onDeleteSuccess();
  }
}
