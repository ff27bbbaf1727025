package oms.mmc.fortunetelling.loverspair.bazihehun.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData;
import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.pay.PayOperations;
import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;
import oms.mmc.user.UserDataManager;

public final class BaziHehunManager {
    private Context context;
    public PayOperations payManager;
    public final static String[] shareItemKeys = { "nan_fang_item", "nu_fang_item", "minggong_item", "", "", "xing_fu_item", "qing_shen_item", "yuan_fen_item",
            "xiang_wang_item", "" };
    public final static String[] placeholderKeys = { "", "", "", "", "", "" };

    /*
     * 对话框管理
     */
    private PayDialog dialog;
    Dialog payDialog;

    public BaziHehunManager(Context context, PayOperations payOps) {
        this.context = context;
        this.payManager = payOps;
    }

    public static List<RecordItem> getRecordItems(Context context) {
        List<LingJiOrderData> orders = LingJiPayHelper.loadBazihehunOrders();
        HashMap<String, LingJiOrderData> orderMap = new HashMap<String, LingJiOrderData>();
        for (LingJiOrderData order : orders) {
            orderMap.put(order.getFingerprint(), order);
        }

        List<RecordItem> results = new ArrayList<RecordItem>();
        List<RecordMap> list = UserDataManager.getAllRecords(context.getApplicationContext());
        for (RecordMap record : list) {
            PersonMap maleUser = null, femaleUser = null;
            List<PersonMap> persons = record.getPersons();
            for (int i = 0; i < persons.size(); i++) {
                final PersonMap person = persons.get(i);
                if (person.getGender() == 0) {
                    maleUser = person;
                } else {
                    femaleUser = person;
                }
            }

            if (femaleUser == null || maleUser == null) {
                continue;
            }

            String orderFp = LingJiPayHelper.dateRangeFingerprint(femaleUser.getDateTime(), maleUser.getDateTime());

            RecordItem item = new RecordItem();
            item.record = record;
            item.firstPerson = femaleUser;
            item.secondPerson = maleUser;
            if (orderMap.containsKey(orderFp)) {
                item.hasOrder = true;
            }

            if (record.getBoolean("isSaved") || item.hasOrder) {
                results.add(item);
            }
        }

        return results;
    }

    public static void reset() {
    }

    public static RecordMap createSampleRecord() {
        final Calendar maleDatetime = Calendar.getInstance();
        maleDatetime.set(1985, 8, 23, 3, 41, 0);
        PersonMap male = PersonMap.newInstance("", 1, maleDatetime.getTimeInMillis(), 0, "");

        final Calendar femaleDatetime = Calendar.getInstance();
        femaleDatetime.set(1988, 3, 1, 18, 20, 0);
        PersonMap female = PersonMap.newInstance("", 0, femaleDatetime.getTimeInMillis(), 0, "");

        RecordMap record = RecordMap.newInstance(male, female);
        record.putBoolean("isSample", true);
        String webData = "";
        record.putString("webData", webData);
        return record;
    }

    public final void showPayDialog(Activity activity, RecordMap record) {
        payDialog = new PayDialog(BaziHehunManager.this, context, new PayClickListener(BaziHehunManager.this, record, activity));
        payDialog.show();
    }

    public final void dismissDialogs() {

        if (payDialog != null)
            payDialog.dismiss();

        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
