/*
 * Turns stored orders into LingFu entries, and deletes those entries both locally and on the
 * server. ServiceTable maps each order's service id to a type, an index and a level. Orders whose
 * content version is not 1 can override the fu id and jiachi data from JSON content.
 * getFuListForOrders merges all orders of one type and index into one LingFu per fu id.
 * deleteFuOrders picks the same orders and sends the non-zero ids in an encrypted, signed request,
 * leaving local deletion to DeleteOrderCallback. User labels are kept encrypted in one shared
 * SharedPreferences file, keyed by fu id.
 */
package oms.mmc.fu.module.order;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.velviria.base.http.HttpCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oms.mmc.util.DebugConfig;
import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData;
import oms.mmc.fortunetelling.baselibrary.order.OrderStore;
import oms.mmc.fortune.LingFuResourceIds;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.bean.UserLabel;
import oms.mmc.pay.PaySignUtil;
import oms.mmc.security.CryptoUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FuOrderManager
{
  /**
   * Filled on first use; later calls reuse it whatever Context they pass.
   */
  static SharedPreferences preferences = null;

  private static SharedPreferences getPreferences(Context context)
  {
    if (preferences != null)
      return preferences;
    preferences = context.getSharedPreferences("dade_user_label", Context.MODE_PRIVATE);
    return preferences;
  }

  /**
   * Orders stored under import type "dadefuyun", in the order OrderStore returns them.
   */
  public static List<LingJiOrderData> getAllOrders()
  {
    return OrderStore.queryByImportType(BaseLingJiApplication.getContext(), "dadefuyun");
  }

  /**
   * Returns one LingFu per distinct fu id among the orders that match fu's type and index. Orders
   * unknown to ServiceTable, or of another type or index, are skipped. Flags from later orders
   * with the same fu id are added to the first one, so a fu bought as qingfu and later as jiachi
   * ends up with both. The result follows the order in which each fu id first appears.
   */
  public static List<LingFu> getFuListForOrders(Context context, LingFu fu, List<LingJiOrderData> orders)
  {
    List<OrderFuHolder> holders = new ArrayList<>();
    for (LingJiOrderData order : orders)
    {
      LingFu orderFu = parseFuFromOrder(order);
      if (orderFu != null)
      {
        // Read for every matching order, but attached only when a new holder is created.
        UserLabel label = getUserLabel(context, orderFu.getFuId());
        if ((fu.getType() == orderFu.getType()) && (fu.getId() == orderFu.getId()))
        {
          boolean merged = false;
          Iterator<OrderFuHolder> iterator = holders.iterator();
          while (iterator.hasNext())
          {
            OrderFuHolder holder = iterator.next();
            if (!orderFu.getFuId().equals(holder.fuId))
              continue;
            if (orderFu.isQingfu())
              holder.fu.setQingfu();
            if (orderFu.isKaiguang())
              holder.fu.setKaiguang();
            if (orderFu.isJiachi())
              holder.fu.setJiachi();
            // An order whose jiachiNumber is 0 sets the count to 1, and stamps the current time
            // when its own firstJiachiTime is also 0. Otherwise the order's count and first time
            // replace the holder's, e.g. an order with jiachiNumber 3 and firstJiachiTime 500 sets
            // both to 3 and 500.
            if (orderFu.isJiachi())
            {
              if (orderFu.jiachiNumber == 0)
              {
                holder.fu.jiachiNumber = 1;
                if (orderFu.firstJiachiTime == 0L)
                  holder.fu.firstJiachiTime = System.currentTimeMillis();
              }
              else
              {
                holder.fu.firstJiachiTime = orderFu.firstJiachiTime;
                holder.fu.jiachiNumber = orderFu.jiachiNumber;
              }
              // Covers an order with count 0 but a non-zero first time: a holder still at 0 takes
              // the order's time.
              if (holder.fu.firstJiachiTime == 0L)
                holder.fu.firstJiachiTime = orderFu.firstJiachiTime;
            }
            // lastTime ends up as the create time of the last merged order in list order.
            holder.fu.lastTime = order.getCreateTime();
            merged = true;
            break;
          }
          if (!merged)
          {
            OrderFuHolder holder = new OrderFuHolder();
            // namesIds is indexed from type 1, and getId() picks the entry in that name array; a
            // type or index outside the resources throws.
            orderFu.fuName = context.getResources().getStringArray(LingFuResourceIds.namesIds[orderFu.getType() - 1])[orderFu.getId()];
            orderFu.lastTime = order.getCreateTime();
            holder.fu = orderFu;
            holder.fuId = orderFu.getFuId();
            holder.fu.userLabel = label;
            holders.add(holder);
          }
        }
      }
    }
    return toFuList(holders);
  }

  private static LingFu parseFuFromOrder(LingJiOrderData order)
  {
    // position[0], [1] and [2] are used as type, index and level. Null means the service id is
    // unknown, and callers then skip the order.
    int[] position = ServiceTable.findPosition(order.getServiceId());
    LingFu fu;
    if (position == null)
    {
      DebugConfig.logWarn("datas is null!!!:" + order.getServiceId());
      fu = null;
    }
    else
    {
      // Default fu id is the type and index written one after the other, e.g. type 3 and index 5
      // give "35".
      String fuId = String.valueOf(position[0]) + String.valueOf(position[1]);
      long firstJiachiTime = 0L;
      int jiachiNumber = 0;
      // For any version other than 1, the JSON content supplies id, jiachiNumber and
      // firstJiachiTime, and missing keys give the opt defaults. Content that fails to parse keeps
      // the defaults derived from ServiceTable.
      if (order.getContentVersion() != 1)
      {
        try
        {
          JSONObject content = new JSONObject(order.getContent());
          fuId = content.optString("id");
          jiachiNumber = content.optInt("jiachiNumber");
          firstJiachiTime = content.optLong("firstJiachiTime");
        }
        catch (JSONException e)
        {
          e.printStackTrace();
        }
      }
      fu = new LingFu();
      fu.setType(position[0]);
      fu.setId(position[1]);
      fu.setFuId(fuId);
      fu.jiachiNumber = jiachiNumber;
      fu.firstJiachiTime = firstJiachiTime;
      // Each higher level also includes the lower ones, so the cases fall through.
      switch (position[2])
      {
      // Example: level 1 sets kaiguang and qingfu; a level outside 0 to 2 sets no flag.
      case 2:
        fu.setJiachi();
      case 1:
        fu.setKaiguang();
      case 0:
        fu.setQingfu();
        break;
      default:
        break;
      }
    }
    return fu;
  }

  private static UserLabel getUserLabel(Context context, String key)
  {
    UserLabel label = null;
    // The stored value is encrypted JSON written by saveUserLabel. A missing key, failed
    // decryption or bad JSON all yield null.
    String stored = getPreferences(context).getString(key, null);
    if (!StringUtils.isEmpty((CharSequence) stored))
    {
      try
      {
        String json = new String(CryptoUtils.decrypt(stored));
        label = UserLabel.toUserLabel(new JSONObject(json));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    return label;
  }

  /**
   * Selects every stored order whose parsed type, index and fu id equal the given ones. Only those
   * with a server order id are sent for deletion. All selected orders are deleted locally once the
   * server reports success.
   */
  public static void deleteFuOrders(Context context, LingFu fu, String fuId, DeleteOrderListener listener)
  {
    new StringBuilder("[deleteOrder] fuId= ").append(fuId).append(", fu=>>\n").append(fu);
    List<LingJiOrderData> localOrders = new ArrayList<>();
    for (LingJiOrderData order : getAllOrders())
    {
      LingFu orderFu = parseFuFromOrder(order);
      if ((orderFu != null) && (orderFu.getType() == fu.getType()) && (orderFu.getId() == fu.getId()) && (orderFu.getFuId().equals(fuId)))
        localOrders.add(order);
    }
    ArrayList<LingJiOrderData> serverOrders = new ArrayList<>();
    for (LingJiOrderData order : localOrders)
    {
      // Id "0" marks an order with no server record; it stays in localOrders but is not sent.
      if (order.getOrderId().equals("0"))
      {
        new StringBuilder("[delete order]").append(order.toString());
        continue;
      }
      serverOrders.add(order);
    }
    // If no order matched, the request is still sent, with an empty order_array.
    deleteOrdersOnServer(serverOrders, new DeleteOrderCallback(context, localOrders, serverOrders, listener));
  }

  public static void saveUserLabel(Context context, UserLabel label, String key)
  {
    SharedPreferences sharedPreferences = getPreferences(context);
    String encrypted = CryptoUtils.encrypt(label.toJson().toString());
    // commit() writes synchronously, so the label is stored before this returns.
    sharedPreferences.edit().putString(key, encrypted).commit();
  }

  /**
   * Issues one OrderStore delete per order, matching rows by that order's id.
   */
  static void deleteLocalOrders(List orders)
  {
    for (int i = 0; i < orders.size(); i++)
    {
      OrderStore store = OrderStore.getInstance(BaseLingJiApplication.getContext());
      Uri contentUri = OrderStore.CONTENT_URI;
      store.deleteOrders("orderid=?", new String[] { ((LingJiOrderData) orders.get(i)).getOrderId() });
    }
  }

  /**
   * If any order id is empty, the method returns before sending anything, so the callback and
   * listener are never called.
   */
  private static void deleteOrdersOnServer(List<LingJiOrderData> orders, HttpCallback callback)
  {
    List<String> orderIds = new ArrayList<>();
    for (int i = 0; i < orders.size(); i++)
    {
      String orderId = orders.get(i).getOrderId();
      if ((orderId == "") || (TextUtils.isEmpty(orderId)))
        return;
      orderIds.add(orderId);
    }
    try
    {
      JSONObject request = new JSONObject();
      JSONArray orderArray = new JSONArray();
      // Order ids are sent in reverse order.
      for (int i = orderIds.size() - 1; i >= 0; i--)
        orderArray.put(orderIds.size() - 1 - i, orderIds.get(i));
      request.put("order_array", orderArray);
      request.put("type", 2);
      // The request JSON is encrypted, and the encrypted text is signed. For ids [a, b] it is
      // {"order_array":["b","a"],"type":2}.
      String content = CryptoUtils.encrypt(request.toString());
      String sign = PaySignUtil.sign(content);
      new StringBuilder("[delete order][makeDateToDeleteOrderToServer][组装删除服务器订单信息为]").append(request.toString());
      ApiRequestsHolder.getInstance();
      ApiRequests.requestSignedContent(content, sign, callback);
    }
    catch (JSONException e)
    {
      // A JSON failure is only logged; the callback is not called.
      DebugConfig.logError("[delete order][makeDateToDeleteOrderToServer][组装删除服务器订单信息失败：]" + e.getMessage());
    }
  }

  private static List<LingFu> toFuList(List<OrderFuHolder> holders)
  {
    List<LingFu> fuList = new ArrayList<>();
    for (OrderFuHolder holder : holders)
      fuList.add(holder.fu);
    return fuList;
  }
}
