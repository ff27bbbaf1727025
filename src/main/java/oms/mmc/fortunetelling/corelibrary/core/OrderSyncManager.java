/*
 * Recovers a user's paid orders from the payment service, stores them locally, and decides once
 * whether files from an older install are present. One shared instance holds the application
 * context and an "order_update" preferences file with a "sync" and an "update" flag. syncOrders
 * collects the user id, signed password, device id, channel and system info and calls
 * PayOrderManager.recoverOrder. It turns each returned order into a LingJiOrderData with a value
 * from decodeByType, saves them through importOrders and broadcasts the outcome. OrderSyncTask
 * runs syncOrders and sets syncing around the call.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData;
import oms.mmc.fortunetelling.baselibrary.order.OrderStore;
import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderContentData;
import oms.mmc.pay.OrderRecoverData;
import oms.mmc.pay.PayOrderManager;
import oms.mmc.pay.PaySignUtil;
import oms.mmc.link.SystemHelper;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.DeviceUtils;

public final class OrderSyncManager
{
  public static final int[] flagTable = { 256, 4096, 65536, 4352, 65792, 69632, 69888, 16, 272, 4112, 65552, 4368, 65808, 69648, 69904 };
  /**
   * Created by the first getInstance call; later calls return it and ignore their context
   * argument.
   */
  private static OrderSyncManager instance;
  public Context context;
  private PayOrderManager payClient;
  /**
   * Holds the "sync" flag written by setSyncFlag and the "update" flag written by checkNeedUpdate.
   */
  public SharedPreferences prefs;
  /**
   * Set true by OrderSyncTask just before syncOrders and false after it returns.
   */
  public boolean syncing = false;
  public boolean needsMigration = false;

  public OrderSyncManager(Context paramContext)
  {
    context = paramContext.getApplicationContext();
    prefs = paramContext.getSharedPreferences("order_update", Context.MODE_PRIVATE);
    payClient = PayOrderManager.getInstance(context);
  }

  /**
   * commit writes the flag synchronously before returning. syncOrders clears it after a successful
   * import and after a failure whose error code is not -1.
   */
  public final void setSyncFlag(boolean paramBoolean)
  {
    prefs.edit().putBoolean("sync", paramBoolean).commit();
  }

  /**
   * Chooses a LingJiPayHelper function by import type. bazihehun, bazipaipan and ziwei work on the
   * content (third argument), while dadefuyun, yuncheng2014 and zhouyiyaogua use the server id
   * (second argument). Any other type, including null, returns null, which syncOrders passes to
   * LingJiOrderData unchanged.
   */
  public static String decodeByType(String paramString1, String paramString2, String paramString3)
  {
    if ("bazihehun".equals(paramString1))
      return LingJiPayHelper.computeHehunFingerprint(paramString3);
    if ("bazipaipan".equals(paramString1))
      return LingJiPayHelper.fingerprintFromDate(paramString3);
    if ("dadefuyun".equals(paramString1))
      return LingJiPayHelper.encode(paramString2);
    if ("yuncheng2014".equals(paramString1))
      return LingJiPayHelper.hashValue(paramString2);
    if ("zhouyiyaogua".equals(paramString1))
      return LingJiPayHelper.hashString(paramString2);
    if ("ziwei".equals(paramString1))
      return LingJiPayHelper.fingerprintFromContent(paramString3);
    return null;
  }

  public static OrderSyncManager getInstance(Context paramContext)
  {
    if (instance == null)
      instance = new OrderSyncManager(paramContext);
    return instance;
  }

  /**
   * Saves the whole list first. For the bazihehun, bazipaipan, ziwei and viplibao types it also
   * passes the order content to the matching LingJiPayHelper save method; orders of any other type
   * are only kept in the saved list. An empty list is saved as it is, and the loop does nothing.
   */
  public static void importOrders(List<LingJiOrderData> paramList)
  {
    if (DebugConfig.DEBUG)
      new StringBuilder("jdoe[订单导入:").append(paramList.size());
    OrderStore.saveOrders(BaseLingJiApplication.getContext(), paramList);
    for (LingJiOrderData orderData : paramList)
    {
      String importType = orderData.getImportType();
      String content = orderData.getContent();
      new StringBuilder("jdoe[订单导入importtype:content").append(importType).append(":").append(content);
      if ("bazihehun".equals(importType))
        LingJiPayHelper.saveHehunPersons(content);
      else
        if ("bazipaipan".equals(importType))
          LingJiPayHelper.saveBaziPerson(content);
        else
          if ("ziwei".equals(importType))
            LingJiPayHelper.saveZiweiPerson(content);
          else
            if ("viplibao".equals(importType))
              LingJiPayHelper.saveViplibaoPerson(content);
    }
  }

  /**
   * Returns true at once when "update" is already set. Otherwise it checks three legacy files. If
   * none exists, it sets needsMigration, persists "update" and returns true. If any exists, it
   * returns false without saving, so every later call checks again. Example: with payData.xml
   * present the result is false; once that file is gone, the next call returns true and later
   * calls skip the file checks.
   */
  public final boolean checkNeedUpdate()
  {
    boolean result = true;
    if (!prefs.getBoolean("update", false))
    {
      File orderMapFile = context.getDatabasePath("oms_mmc_ordermap.dat");
      File filesDir = context.getFilesDir();
      File payDataFile = new File(filesDir, "payData.xml");
      File ziweiDbFile = context.getDatabasePath("ziwei.db");
      if (DebugConfig.DEBUG)
      {
        new StringBuilder("周易:").append(payDataFile.getAbsolutePath());
        new StringBuilder("紫微:").append(ziweiDbFile.getAbsolutePath());
      }
      // no order data left from an older install
      if (!orderMapFile.exists() && !payDataFile.exists() && !ziweiDbFile.exists())
      {
        needsMigration = true;
        prefs.edit().putBoolean("update", true).commit();
      }
      else
        result = false;
    }
    return result;
  }

  public final void syncOrders()
  {
    long startTime = System.currentTimeMillis();
    context.getApplicationContext();
    LingJiUserManager userManager = LingJiUserManager.getInstance();
    String userId = userManager.getProperty("userid");
    String pwd = userManager.getProperty("password");
    // A null password reaches recoverOrder as null; otherwise only its signed form is sent.
    if (pwd != null)
      pwd = ServerApi.buildSign(pwd);
    String pluginid = DeviceUtils.getDeviceId(context);
    String channelId = LingJiPayHelper.channelId;
    String systemversion = SystemHelper.getSystemInfo(context);
    OrderRecoverData recoverData = payClient.recoverOrder(userId, pwd, pluginid, channelId, systemversion);
    if (recoverData != null)
    {
      List<OrderContentData> orderContentDatasList = recoverData.orderContentDatas;
      List<LingJiOrderData> lingJiOrders = new ArrayList<LingJiOrderData>();
      // One timestamp, taken once before the loop, fills both time fields of every order in this
      // batch.
      long start = System.currentTimeMillis();
      Iterator<OrderContentData> iterator = orderContentDatasList.iterator();
      while (iterator.hasNext())
      {
        OrderContentData orderContentData = iterator.next();
        MMCPayController.ServiceContent content = orderContentData.serviceContent;
        String  str = decodeByType(orderContentData.importType, orderContentData.serverid, content.content);
        new StringBuilder("order serverid:").append(orderContentData.serverid);
        new StringBuilder("order ImportType:").append(orderContentData.importType);
        PaySignUtil.getAppKey();
        lingJiOrders.add(new LingJiOrderData(orderContentData.ordersn, userId, pluginid, channelId, orderContentData.serverid, content.content, content.version, orderContentData.importType, 1, str, start, start));
      }
      // Orders are saved before the success broadcast goes out and before the sync flag is
      // cleared.
      importOrders(lingJiOrders);
      Intent successIntent = new Intent("lingji_order_suceess");
      context.sendBroadcast(successIntent);
      setSyncFlag(false);
      long endTime = System.currentTimeMillis();
      if (DebugConfig.DEBUG)
        new StringBuilder("--->同步:").append(endTime - startTime);
    } else  {
      // A null result with errorCode -1 leaves the "sync" flag as it was; any other code clears
      // it. The failure broadcast is sent either way.
      if (payClient.errorCode != -1)
        setSyncFlag(false);
      Intent failIntent = new Intent("lingji_order_fail");
      context.sendBroadcast(failIntent);
    }
  }
}
