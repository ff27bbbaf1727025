/*
 * Stores and reads orders in the local SQLite table through one shared instance, and announces
 * each successful change on CONTENT_URI through the ContentResolver so cursors registered on that
 * Uri refresh. Each write turns an order into column values with a fresh CRC sign. Each read
 * rebuilds the order and drops it when the stored sign no longer matches, so rows edited outside
 * these methods vanish from results. saveOrders inserts or updates by orderid, markPaid sets
 * status to paid and re-signs, and deletes go through deleteOrders.
 */
package oms.mmc.fortunetelling.baselibrary.order;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.DebugConfig;

/**
 * <p>
 * 订单数据存储
 * </p>
 */

public class OrderStore {
    /**
     * Used as the change-notification key and as the base of the Uri that insertOrder returns;
     * reads and writes in this class go straight to the database.
     */
    public static final Uri CONTENT_URI =
            Uri.parse("content://oms.mmc.fortunetelling.database.order.provider/order");
    /**
     * Shared instance, created lazily in getInstance under the class lock; it keeps the Context
     * passed when it was created.
     */
    static OrderStore instance = null;
    Context context;
    OrderDbHelper dbHelper = null;

    private OrderStore(Context context) {
        this.context = context;
        dbHelper = new OrderDbHelper(context);
    }

    /**
     * Both ct and ut get the current time, and the times held in the data object are ignored.
     * saveOrders removes ct when it falls back to an update, so an existing row keeps its creation
     * time.
     */
    private static ContentValues toContentValues(LingJiOrderData lingJiOrderData) {
        String sign = LingJiOrderData.getSign(lingJiOrderData);
        ContentValues contentValues = new ContentValues();
        contentValues.put("orderid", lingJiOrderData.getOrderId());
        contentValues.put("uid", lingJiOrderData.getUserId());
        contentValues.put("dn", lingJiOrderData.getDeviceId());
        contentValues.put("productid", lingJiOrderData.getProductId());
        contentValues.put("serviceid", lingJiOrderData.getServiceId());
        contentValues.put("content", lingJiOrderData.getContent());
        contentValues.put("cv", lingJiOrderData.getContentVersion());
        contentValues.put("importtype", lingJiOrderData.getImportType());
        contentValues.put("status", lingJiOrderData.getStatus());
        contentValues.put("sign", sign);
        contentValues.put("fp", lingJiOrderData.getFingerprint());
        contentValues.put("ct", System.currentTimeMillis());
        contentValues.put("ut", System.currentTimeMillis());
        return contentValues;
    }

    /**
     * 插入订单
     *
     * @return 数据索引Uri
     */
    public static Uri insertOrder(Context context, LingJiOrderData orderData) {
        ContentValues contentValues = toContentValues(orderData);
        OrderStore instance = getInstance(context);
        Uri uri = CONTENT_URI;
        SQLiteDatabase db = instance.dbHelper.getWritableDatabase();
        // insert returns -1 on failure, including a duplicate orderid under the unique constraint.
        // In that case no notification fires and the returned Uri ends in -1.
        long id = db.insert("orders", null, contentValues);
        if (id != -1) {
            instance.notifyChange();
        }
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    /**
     * 获取指定导入类型且已支付的订单
     */
    public static List<LingJiOrderData> queryByImportType(Context context, String hislottery) {
        List<LingJiOrderData> orderData = new ArrayList<>();
        OrderStore instance = getInstance(context);
        // hislottery is matched against importtype. STATUS_PAY is passed as the text "1", and the
        // integer affinity of the status column lets it match rows holding 1.
        final String condition = "importtype=?" + " AND " + "status=?";
        final String[] conditionArgs = new String[]{hislottery,
                String.valueOf(LingJiOrderData.STATUS_PAY)};
        Cursor orderList = instance.queryOrders(condition, conditionArgs);
        // Rows are walked in ct order, and rows that fail the sign check come back null from
        // readOrder and are skipped, so the list can be shorter than the row count. No matching
        // rows give an empty list, not null.
        if (!orderList.moveToFirst()) {//没数据
            orderList.close();
        } else {
            while (!orderList.isAfterLast()) {
                LingJiOrderData data = readOrder(orderList);
                if (data != null) {
                    orderData.add(data);
                }
                orderList.moveToNext();
            }
            orderList.close();
        }
        return orderData;
    }

    /**
     * Reads the row at the cursor's current position into a new order, recomputes its sign and
     * compares it with the stored sign column. Example: if status was changed from 0 to 1 directly
     * in the table, the recomputed CRC covers status 1 while the stored sign was made with 0, so
     * the method logs an error and returns null.
     */
    private static LingJiOrderData readOrder(Cursor orderList) {
        LingJiOrderData data = new LingJiOrderData(
                orderList.getString(orderList.getColumnIndex("orderid")),
                orderList.getString(orderList.getColumnIndex("uid")),
                orderList.getString(orderList.getColumnIndex("dn")),
                orderList.getString(orderList.getColumnIndex("productid")),
                orderList.getString(orderList.getColumnIndex("serviceid")),
                orderList.getString(orderList.getColumnIndex("content")),
                orderList.getInt(orderList.getColumnIndex("cv")),
                orderList.getString(orderList.getColumnIndex("importtype")),
                orderList.getInt(orderList.getColumnIndex("status")),
                orderList.getString(orderList.getColumnIndex("fp")),
                orderList.getLong(orderList.getColumnIndex("ct")),
                orderList.getLong(orderList.getColumnIndex("ut")));
        String sign = orderList.getString(orderList.getColumnIndex("sign"));
        if (!LingJiOrderData.getSign(data).equals(sign)) {
            DebugConfig.logError("订单指纹校验失败!");
            data = null;
        }
        return data;
    }

    /**
     * Builds a new store only when none exists or its helper is null. The Context passed at
     * creation is kept for notifications, so the contexts of later calls are not used.
     */
    public static OrderStore getInstance(Context context) {
        synchronized (OrderStore.class) {
            if (instance == null || instance.dbHelper == null) {
                instance = new OrderStore(context);
            }
            return instance;
        }
    }

    private void notifyChange() {
        // Passing false for syncToNetwork tells observers of CONTENT_URI about the change without
        // requesting a sync.
        context.getContentResolver().notifyChange(CONTENT_URI, null, false);
    }

    /**
     * 保存订单，已存在的订单则更新
     */
    public static void saveOrders(Context context, List<LingJiOrderData> orderlist) {
        // A null or empty list does nothing, not even a notification.
        if (orderlist != null && !orderlist.isEmpty()) {
            OrderStore instance = getInstance(context);
            SQLiteDatabase sqLiteDatabase = instance.dbHelper.getWritableDatabase();
            // All inserts and updates share one transaction, so the batch commits together at
            // endTransaction once setTransactionSuccessful has run.
            sqLiteDatabase.beginTransaction();
            for (LingJiOrderData data : orderlist) {
                ContentValues values = toContentValues(data);
                long id = sqLiteDatabase.insert("orders", null, values);
                // A -1 from insert is taken to mean the orderid already exists. The row is then
                // updated with the new values and sign, and keeps its original ct.
                if (id == -1) {
                    //name was exist,replace now
                    final String whereClause = "orderid" + "=?";
                    final String[] whereArgs = new String[]{data.orderId};
                    values.remove("ct");
                    sqLiteDatabase.update("orders", values, whereClause, whereArgs);
                }
            }

            try {
                sqLiteDatabase.setTransactionSuccessful();
            } catch (Exception e) {
            }
            sqLiteDatabase.endTransaction();
            // Notifies once per batch, whether or not any row changed.
            instance.notifyChange();
        }
    }

    /**
     * Loads the order by orderid. Only if it exists and passes the sign check does it set status
     * to STATUS_PAY and store a sign recomputed for the paid status. Returns the number of rows
     * updated, or 0 when the order is missing or its sign fails.
     */
    public static int markPaid(Context context, String orderId) {
        OrderStore instance = getInstance(context);
        final String condition = "orderid=?";
        final String[] conditionArgs = new String[]{orderId};
        Cursor orderList = instance.queryOrders(condition, conditionArgs);
        LingJiOrderData data = null;

        if (!orderList.moveToFirst()) {//没数据
            orderList.close();
        } else {
            data = readOrder(orderList);
            orderList.close();
        }
        if (data != null) {
            // Status must be set on the object before getSign runs, so that the new sign covers
            // status 1. Signing first would leave a sign that readOrder rejects on the next read.
            data.status = LingJiOrderData.STATUS_PAY;

            ContentValues values = new ContentValues();
            values.put("status", LingJiOrderData.STATUS_PAY);
            values.put("sign", LingJiOrderData.getSign(data));

            instance = getInstance(context);
            final String whereClause = "orderid" + "=?";
            final String[] whereArgs = new String[]{orderId};
            SQLiteDatabase sqLiteDatabase = instance.dbHelper.getWritableDatabase();
            int updateRow = sqLiteDatabase.update("orders", values, whereClause, whereArgs);
            if (updateRow > 0) {
                instance.notifyChange();
            }
            return updateRow;
        }
        return 0;
    }

    private Cursor queryOrders(String condition, String[] conditionArgs) {
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        // A null column list returns every column, sorted by ct ascending. The notification Uri
        // ties the cursor to the changes this store announces.
        Cursor query = sqLiteDatabase.query("orders", null, condition, conditionArgs, null, null,
                "ct");
        if (query != null) {
            query.setNotificationUri(context.getContentResolver(), CONTENT_URI);
        }
        return query;
    }

    public static void deleteUserOrders(Context context) {
        final OrderStore orderStore = getInstance(context);
        // Removes every row that has a uid, so orders stored with a null userId remain.
        orderStore.deleteOrders("uid IS NOT NULL", null);
    }

    /**
     * A null condition deletes all rows; observers are notified only when at least one row was
     * removed.
     */
    public final int deleteOrders(String condition, String[] conditionArgs) {
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        int deleteRow = sqLiteDatabase.delete("orders", condition, conditionArgs);
        if (deleteRow > 0) {
            notifyChange();
        }
        return deleteRow;
    }
}
