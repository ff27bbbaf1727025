/*
 * Static lookups and deletes for PayModel rows by orderId, plus a full read of the pay table.
 */
package oms.mmc.fortunetelling.qifumingdeng.database;

import com.activeandroid.query.Select;

import java.util.List;

public final class PayRepository {

    public static List<PayModel> getAllPays() {
        List<PayModel> data = new Select().from(PayModel.class).execute();
        // An empty table yields null instead of an empty list. LampRepository.getPaidLamps relies
        // on its null check for that case.
        if (data.size() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("查询到一个订单列表,大小是：").append(data.size());
            return data;
        }
        return null;
    }

    /**
     * 根据订单ID查询这笔订单的信息是否已经存在
     */
    public static PayModel getPayByOrderId(String orderId) {
        // executeSingle returns only the first row with this orderId, or null when there is none.
        PayModel model = new Select().from(PayModel.class).where("orderId = ?", orderId).executeSingle();
        if (model != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("查询到一个订单：").append(model.toString());

            return model;
        }
        return null;
    }

    /**
     * 删除这笔数据
     */
    public static void deletePay(String orderId) {
        PayModel model = getPayByOrderId(orderId);
        if (model != null) {
            model.delete();
        }
    }
}
