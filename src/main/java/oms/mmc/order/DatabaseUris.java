package oms.mmc.order;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The local order store: orders saved on this device, found again by fingerprint (ziwei's persons) or
 * by the module that saved them (appid, as the first-run migration asks). Saving an order notifies
 * observers of {@link #ORDER_URI}.
 */
public final class DatabaseUris {

    public static final Uri ORDER_URI = Uri.parse("content://oms.mmc.database.order.provider/ordermap");

    private static OrderMapDbHelper helper;

    private static synchronized OrderMapDbHelper helper(Context context) {
        if (helper == null) {
            helper = new OrderMapDbHelper(context.getApplicationContext());
        }
        return helper;
    }

    public static List<OrderMap> queryOrders(Context context, String fingerPrint) {
        List<OrderMap> list = new ArrayList<OrderMap>();
        Cursor c = helper(context).getReadableDatabase().query(OrderMapDbHelper.TABLE,
                new String[]{"fingerprint", "appid", "data"}, "fingerprint=? OR appid=?", new String[]{fingerPrint, fingerPrint}, null, null, "_id");
        try {
            while (c.moveToNext()) {
                OrderMap map = OrderMap.newInstance(c.getString(0), c.getString(1));
                map.values = readValues(c.getBlob(2));
                list.add(map);
            }
        } finally {
            c.close();
        }
        return list;
    }

    public static void saveOrderMap(Context context, OrderMap map) {
        ContentValues values = new ContentValues();
        values.put("fingerprint", map.getFingerPrint());
        values.put("appid", map.getAppId());
        values.put("data", writeValues(map.values));
        values.put("createtime", System.currentTimeMillis());
        helper(context).getWritableDatabase().insert(OrderMapDbHelper.TABLE, null, values);
        context.getContentResolver().notifyChange(ORDER_URI, null);
    }

    public static synchronized void close() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }

    public static void closeInstance() {
        close();
    }

    private static byte[] writeValues(HashMap<String, Serializable> values) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(values);
            out.close();
            return bos.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, Serializable> readValues(byte[] data) {
        if (data != null) {
            try {
                ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
                return (HashMap<String, Serializable>) in.readObject();
            } catch (Exception e) {
                // unreadable values: the order keeps its fingerprint only
            }
        }
        return new HashMap<String, Serializable>();
    }
}
