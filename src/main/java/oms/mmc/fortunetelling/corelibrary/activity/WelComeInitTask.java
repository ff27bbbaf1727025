/*
 * Runs the welcome screen's startup work as an AsyncTask; onProgressUpdate turns stage codes into
 * messages, and onPostExecute moves to the next page. doInBackground first loads service, price
 * and score tables. When OrderSyncManager.checkNeedUpdate is false, it turns locally stored
 * purchases into LingJiOrderData and imports them. Those purchases come from BaZiHeHun,
 * EightCharacters and DADELINGFU orders, from "payData" pay flags and from shengyuncheng_
 * fingerprints. It then syncs orders when required and, last, loads the plugin databases if they
 * are not current.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.async.AsyncTask;
import oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData;
import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.OrderSyncManager;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.DeviceUtils;
import oms.mmc.order.DatabaseUris;
import oms.mmc.order.OrderMap;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayOrderManager;
import oms.mmc.pay.PayPostData;
import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;
import oms.mmc.user.UserDataManager;

final class WelComeInitTask extends AsyncTask {

    private WelComeInitTask(WelComeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    WelComeInitTask(WelComeActivity welcomeActivity, byte unused) {
        this(welcomeActivity);
    }

    @Override
    protected final Object doInBackground() {
        // These three loads run on every launch, before any order check.
        WelComeActivity.loadServiceDefaults();
        WelComeActivity.loadPriceTables();
        WelComeActivity.loadScoreTables();
        // Defaults to true. The sync step further down runs only when this is false, and that step
        // is where it is written false.
        boolean needAsLoadData = (Boolean) GenericPrefs.getPreference(activity, "isFirstUpdate", true);
        OrderSyncManager ordersyncmanager = OrderSyncManager.getInstance(activity);
        // Local purchases are migrated only when checkNeedUpdate returns false.
        if (!ordersyncmanager.checkNeedUpdate()) {
            // Code "1" makes onProgressUpdate show the data update tip.
            publishProgress(new String[]{"1"});
            long startTime = System.currentTimeMillis();
            // Every LingJiOrderData built below gets recordTime for both its timestamps, so all
            // imported orders carry the same time.
            long recordTime = System.currentTimeMillis();
            // The application context must be a BaseLingJiApplication, or the cast throws. Its
            // user service gives the token used in every order built here.
            UserSession userSession = ((BaseLingJiApplication) ordersyncmanager.context.getApplicationContext()).getUserService();
            List postdatas = new ArrayList();
            String userToken = userSession.getToken();
            String userName = userSession.getNickname();
            // A null nickname skips buildSign. The token is used as returned, even if null.
            if (userName != null) {
                ServerApi.buildSign(userName);
            }
            String deviceChannel = DeviceUtils.getDeviceId(ordersyncmanager.context);
            String channelId = LingJiPayHelper.channelId;

            List<LingJiOrderData> orderDatas = new ArrayList<>();
            String serviceId;

            // Each BaZiHeHun order looks up the record with its fingerprint; orders with no record
            // are skipped.
            for (Iterator hehunOrders = DatabaseUris.queryOrders(BaseLingJiApplication.getContext(), "BaZiHeHun").iterator(); hehunOrders.hasNext();) {
                RecordMap record = UserDataManager.getRecord(BaseLingJiApplication.getContext(), ((OrderMap) hehunOrders.next()).getFingerPrint());
                if (record != null) {
                    PersonMap personA = null;
                    PersonMap personB = null;
                    for (Iterator persons = record.getPersons().iterator(); persons.hasNext();) {
                        PersonMap uman = (PersonMap) persons.next();
                        // Gender 0 goes to personB and any other gender to personA. With several
                        // persons the last of each kind wins, and a record that lacks either kind
                        // adds no order.
                        if (uman.getGender() == 0) {
                            personB = uman;
                        } else {
                            personA = uman;
                        }
                    }

                    if (personA != null && personB != null) {
                        // Content is built from personA's name and date, then personB's.
                        MMCPayController.ServiceContent content = LingJiPayHelper.buildHehunContent(personA.getName(), personA.getDateTime(), personB.getName(), personB.getDateTime());
                        //生成post数据
                        postdatas.add(new PayPostData(userToken, deviceChannel, channelId, "bazihehun_buy_all", content));
                        serviceId = "bazihehun_buy_all";
                        //生成place order接口的数据
                        orderDatas.add(new LingJiOrderData(UUID.randomUUID().toString(), userToken, deviceChannel, channelId, serviceId, content.content, content.version, "bazihehun", 1, OrderSyncManager.decodeByType("bazihehun", serviceId, content.content), recordTime, recordTime));
                    }
                }
            }
            //按fingerprint索引所有用户档案
            List<PersonMap> personMaps = UserDataManager.getAllPersons(ordersyncmanager.context.getApplicationContext());
            // Indexing persons by fingerprint lets each EightCharacters order find its person in
            // one lookup. If two persons share a fingerprint, the later one in the list wins.
            HashMap<String, PersonMap> personMapHashMap = new HashMap<>();
            for (PersonMap personMap : personMaps) {
                personMapHashMap.put(personMap.getFingerPrint(), personMap);
            }
            //获取八字排盘的订单map
            List<OrderMap> baziPanOrderMap = DatabaseUris.queryOrders(ordersyncmanager.context, "EightCharacters");
            Iterator baziPanOrderList = baziPanOrderMap.iterator();


            while (baziPanOrderList.hasNext()) {
                OrderMap orderMap = (OrderMap) baziPanOrderList.next();
                //此处的fingerprint对应person的fingerprint
                PersonMap personMap = (PersonMap) personMapHashMap.get(orderMap.getFingerPrint());
                // Orders whose fingerprint matches no person are logged and skipped.
                if (personMap == null) {
                    DebugConfig.log("p is null!" + orderMap.getFingerPrint());
                    continue;
                }
                // serviceId is cleared for each order so a previous order's id can't carry over
                // when nothing matches.
                serviceId = null;
                // order_buy_item is searched in flagTable, and the first match's index picks from
                // baziPackageIds. For example, if flagTable[2] equals the type, baziPackageIds[2]
                // is the service id.
                int trueOrderType = orderMap.getInt("order_buy_item");
                //查找与订单类型对应的服务
                for (int i = 0; i < OrderSyncManager.flagTable.length; i++) {
                    if (trueOrderType == OrderSyncManager.flagTable[i]) {
                        //获取对应服务id
                        serviceId = LingJiPayHelper.baziPackageIds[i];
                        break;
                    }
                }

                // Orders whose type matches no entry in the flag table are skipped here.
                if (serviceId == null) {
                    StringBuilder sb = new StringBuilder("没找到serviceid:");
                    sb.append(personMap.getName()).append("  ").append(orderMap.getFingerPrint());
                } else {
                    // Content comes from the person's name, gender and date time.
                    MMCPayController.ServiceContent  content = LingJiPayHelper.buildPersonContent(personMap.getName(), personMap.getGender(), personMap.getDateTime());
                    postdatas.add(new PayPostData(userToken, deviceChannel, channelId, serviceId, content));
                    //生成place order接口的数据
                    LingJiOrderData orderData = new LingJiOrderData(UUID.randomUUID().toString(), userToken, deviceChannel, channelId, serviceId, content.content, content.version, "bazipaipan", 1, OrderSyncManager.decodeByType("bazipaipan", serviceId, content.content), recordTime, recordTime);

                    String postdata = UUID.randomUUID().toString() + userToken + channelId + serviceId + "bazipaipan";
                    orderDatas.add(orderData);

                }
            }
            //dadefuyun订单数据
            String paymessage = "ddfy_";
            // Each DADELINGFU order becomes an order whose service id is "ddfy_" plus its
            // fingerprint, so fingerprint abc gives "ddfy_abc". The content is the fixed
            // ServiceContent(1, "").
            List<OrderMap> dndeFortune = DatabaseUris.queryOrders(BaseLingJiApplication.getContext(), "DADELINGFU");
            for (OrderMap map : dndeFortune) {
                String fingerPrint = paymessage + map.getFingerPrint();
                serviceId = fingerPrint;
                MMCPayController.ServiceContent content = new MMCPayController.ServiceContent(1, "");
                postdatas.add(new PayPostData(userToken, deviceChannel, channelId, serviceId, content));
                orderDatas.add(new LingJiOrderData(UUID.randomUUID().toString(), userToken, deviceChannel, channelId, serviceId, content.content, content.version, "dadefuyun", 1, OrderSyncManager.decodeByType("dadefuyun", serviceId, content.content), recordTime, recordTime));
            }

            // Read in parallel with zhouyiIds: when "payData" holds pay_<id> as true, zhouyiIds at
            // the same index is used. For example pay_6, at index 3, picks zhouyiIds[3]. zhouyiIds
            // needs at least as many entries as this array, or the index throws.
            int orderId[] = new int[]{1, 3, 4, 6, 7, 11, 12, 16, 17, 19, 20, 23, 24};
            SharedPreferences prefs = ordersyncmanager.context.getSharedPreferences("payData", 0);
            for (int i = 0; i < orderId.length; i++) {
                if (prefs.getBoolean((new StringBuilder("pay_")).append(orderId[i]).toString(), false)) {
                    MMCPayController.ServiceContent  content = new MMCPayController.ServiceContent(1, "");
                    serviceId = LingJiPayHelper.zhouyiIds[i];
                    postdatas.add(new PayPostData(userToken, deviceChannel, channelId, serviceId, content));
                    orderDatas.add(new LingJiOrderData(UUID.randomUUID().toString(), userToken, deviceChannel, channelId, serviceId, content.content, content.version, "zhouyiyaogua", 1, OrderSyncManager.decodeByType("zhouyiyaogua", serviceId, content.content), recordTime, recordTime));
                }
            }

            // The number after the "shengyuncheng_" prefix is searched here, and its index picks
            // from shengxiao2017LiuyueIds. So "shengyuncheng_7" picks index 0 and
            // "shengyuncheng_8" picks index 11.
            int shengyunOrderId[] = {
                    7, 6, 5, 4, 3, 2,
                    1, 12, 11, 10, 9, 8
            };
            // Orders stored under the app's own package name are scanned, and only fingerprints
            // starting with "shengyuncheng_" are used.
            List<OrderMap> orderMaps = DatabaseUris.queryOrders(BaseLingJiApplication.getContext(), ordersyncmanager.context.getPackageName());
            Iterator shengyunOrderMapList = orderMaps.iterator();

            while (shengyunOrderMapList.hasNext()) {
                OrderMap orderMap = (OrderMap) shengyunOrderMapList.next();
                String fingerPrint = orderMap.getFingerPrint();
                String shengyunhead = "shengyuncheng_";
                if (fingerPrint.startsWith(shengyunhead)) {
                    boolean debug = DebugConfig.DEBUG;
                    // The rest of the fingerprint must parse as an integer, or
                    // NumberFormatException propagates out of doInBackground. A number not in the
                    // array adds nothing.
                    int loc = Integer.parseInt(fingerPrint.substring(shengyunhead.length()));
                    for (int i = 0; i < shengyunOrderId.length; i++) {
                        if (shengyunOrderId[i] == loc) {
                            MMCPayController.ServiceContent content = new MMCPayController.ServiceContent(1, "");
                            serviceId = LingJiPayHelper.shengxiao2017LiuyueIds[i];
                            postdatas.add(new PayPostData(userToken, deviceChannel, channelId, serviceId, content));
                            orderDatas.add(new LingJiOrderData(UUID.randomUUID().toString(), userToken, deviceChannel, channelId, serviceId, content.content, content.version, "yuncheng2014", 1, OrderSyncManager.decodeByType("yuncheng2014", serviceId, content.content), recordTime, recordTime));
                        }
                    }

                }
            }
            // Both branches write "update" as true, so the migration is recorded whether or not
            // any purchase was found. PayOrderManager is obtained only when there is something to
            // post.
            if (postdatas.isEmpty()) {
                ordersyncmanager.prefs.edit().putBoolean("update", true).commit();
            } else {
                PayOrderManager.getInstance(ordersyncmanager.context);
                ordersyncmanager.prefs.edit().putBoolean("update", true).commit();
            }
            // Runs unconditionally after migration, even if orderDatas is empty.
            OrderSyncManager.importOrders(orderDatas);

            long endTime = System.currentTimeMillis();
            if (DebugConfig.DEBUG) {
                StringBuilder sb = new StringBuilder("--->耗时:");
                sb.append(endTime - startTime);
            }
        }
        // 异步加载数据
        boolean needSyncData = ordersyncmanager.prefs.getBoolean("sync", false) || ordersyncmanager.needsMigration;
        if (!needAsLoadData && needSyncData) {
            // Code "3" shows the sync tip before syncOrders runs.
            publishProgress(new String[]{"3"});
            ordersyncmanager.syncOrders();
            GenericPrefs.putPreference(activity, "isFirstUpdate", false);
        }

        //加载数据库
        if (!PluginAppController.getInstance().isDatabaseUpToDate()) {
            publishProgress(new String[]{"2"});
            WelComeActivity.loadBaziTables();
            WelComeActivity.loadZhouyiTables();
            WelComeActivity.loadYuncheng2014Tables();
            WelComeActivity.loadBazihehunTables();
            WelComeActivity.loadViplibaoTables();
            WelComeActivity.markUpdateDone(activity);
            PluginAppController.getInstance().initDatabase();
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        // Whichever stages ran, completion shows that data is ready and moves on to the next page.
        super.onPostExecute((Void) obj);
        WelComeActivity.showDataReady(activity);
        WelComeActivity.goNextPage(activity);
    }

    @Override
    protected final void onProgressUpdate(Object aobj[]) {
        // Only the first code is read. "1", "2" and "3" each reveal launch_init_layout and set
        // launch_init_text to the update, first-init or sync tip in turn; any other code changes
        // nothing.
        String status[] = (String[]) aobj;
        super.onProgressUpdate(status);
        if (status[0].equals("1")) {
            activity.findViewById(R.id.launch_init_layout).setVisibility(View.VISIBLE);
            TextView textview = (TextView) activity.findViewById(R.id.launch_init_text);
            textview.setText(R.string.lingji_data_update_tips);
            return;
        }
        if (status[0].equals("2")) {
            activity.findViewById(R.id.launch_init_layout).setVisibility(View.VISIBLE);
            TextView textview1 = (TextView) activity.findViewById(R.id.launch_init_text);
            textview1.setText(R.string.lingji_first_init);
            return;
        }
        if (status[0].equals("3")) {
            activity.findViewById(R.id.launch_init_layout).setVisibility(View.VISIBLE);
            TextView statusTextView = (TextView) activity.findViewById(R.id.launch_init_text);
            statusTextView.setText(R.string.lingji_data_async_tips);
        }
    }

    final WelComeActivity activity;
}
