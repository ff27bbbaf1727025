/*
 * Lists the month payment periods stored in local ziwei orders for one person. Orders are matched
 * by a fingerprint built from the birth time and gender, and the JSON content of each match
 * becomes a PayRecord, kept in the order OrderStore returned them.
 */
package oms.mmc.fortunetelling.independent.ziwei.liuyue;

import java.util.LinkedList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData;
import oms.mmc.fortunetelling.baselibrary.order.OrderStore;
import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaidRecordQuery {

    public static List<PayRecord> getMonthPaidRecords(PersonInfo personInfo) {
        List<LingJiOrderData> list = OrderStore.queryByImportType(
                BaseLingJiApplication.getContext(), "ziwei");

        new StringBuilder("Tongson getMonthPaidRecord,list:").append(list.size());

        String fingerprint = LingJiPayHelper.fingerprintAt(
                personInfo.calendar.getTimeInMillis(), personInfo.gender);
        List<PayRecord> result = new LinkedList<>();
        for (LingJiOrderData data : list) {
            String content = data.getContent();
            // A null content on any order, matching or not, makes the whole method return null
            // instead of a list, so callers must check for null; records collected before it are
            // dropped.
            if (content == null) {
                result = null;
                break;
            }
            if (fingerprint.equals(data.getFingerprint())) {
                // An order whose JSON is malformed or lacks one of the three fields is skipped,
                // and the loop goes on with the next order.
                try {
                    JSONObject json = new JSONObject(content);
                    long startTime = json.getLong("liuyue_pay_time1");
                    long endTime = json.getLong("liuyue_pay_time2");
                    String effectiveMonth = json.getString("liuyue_pay_effective_month");
                    PayRecord payRecord = new PayRecord();
                    payRecord.startTime = startTime;
                    payRecord.endTime = endTime;
                    payRecord.effectiveMonth = effectiveMonth;
                    result.add(payRecord);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        return result;
    }
}
