/*
 * Builds the list of saved or paid records for display, makes a sample record, and shows the
 * payment dialog. getRecordItems pairs stored orders with user records through a fingerprint of
 * the two birth times. It keeps a record when the record is marked saved or has a matching order.
 * showPayDialog keeps the dialog in payDialog, where PayClickListener closes it after a purchase
 * starts and dismissDialogs closes it from outside.
 */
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
    /**
     * This is passed to PayDialog, which casts it to Activity, so it must be an Activity.
     */
    private Context context;
    public PayOperations payManager;
    public final static String[] shareItemKeys = { "nan_fang_item", "nu_fang_item", "minggong_item", "", "", "xing_fu_item", "qing_shen_item", "yuan_fen_item",
            "xiang_wang_item", "" };
    public final static String[] placeholderKeys = { "", "", "", "", "", "" };

    /*
     * 对话框管理
     */
    private PayDialog dialog;
    /**
     * This is package-visible so PayClickListener can dismiss it after starting a payment.
     */
    Dialog payDialog;

    public BaziHehunManager(Context context, PayOperations payOps) {
        this.context = context;
        this.payManager = payOps;
    }

    /**
     * Orders are keyed by fingerprint, and a later order replaces an earlier one with the same
     * key. In each record, gender 0 is taken as maleUser and any other gender as femaleUser, the
     * last one winning if two share a gender. Records lacking either person are skipped. The
     * fingerprint takes the female time first, then the male time.
     */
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
            // firstPerson holds femaleUser and secondPerson holds maleUser.
            item.firstPerson = femaleUser;
            item.secondPerson = maleUser;
            if (orderMap.containsKey(orderFp)) {
                item.hasOrder = true;
            }

            // Records that are neither saved nor backed by an order are left out.
            if (record.getBoolean("isSaved") || item.hasOrder) {
                results.add(item);
            }
        }

        return results;
    }

    public static void reset() {
    }

    /**
     * Builds a sample pair flagged "isSample", with fixed birth times and canned reply text in the
     * nan_arr/nv_arr shape that BaziHehunCalculator parses. Calendar.set leaves the current
     * milliseconds in place, so the stored times carry a sub-second part.
     */
    public static RecordMap createSampleRecord() {
        final Calendar maleDatetime = Calendar.getInstance();
        maleDatetime.set(1985, 8, 23, 3, 41, 0);
        PersonMap male = PersonMap.newInstance("李明", 1, maleDatetime.getTimeInMillis(), 0, "");

        final Calendar femaleDatetime = Calendar.getInstance();
        femaleDatetime.set(1988, 3, 1, 18, 20, 0);
        PersonMap female = PersonMap.newInstance("王芳", 0, femaleDatetime.getTimeInMillis(), 0, "");

        RecordMap record = RecordMap.newInstance(male, female);
        record.putBoolean("isSample", true);
        // 示例：两人的四柱、十神、大运等（与服务器应答同形：nan_arr / nv_arr 各为一段 JSON 文本）
        String webData = "{\"nan_arr\": \"{\\\"quanzao\\\": \\\"乙丑#乙酉#乙丑#戊寅\\\", \\\"shishen\\\": \\\"比肩#比肩#日主#正财\\\", \\\"zhishishen\\\": \\\"偏财#七杀#偏财#劫财\\\", \\\"dayun\\\": \\\"甲申#癸未#壬午#辛巳#庚辰#己卯#戊寅#丁丑\\\", \\\"sui\\\": \\\"8岁#18岁#28岁#38岁#48岁#58岁#68岁#78岁\\\", \\\"nian\\\": \\\"1993#2003#2013#2023#2033#2043#2053#2063\\\", \\\"toutai\\\": \\\"人间投胎\\\", \\\"string\\\": \\\"西四命\\\", \\\"shengxiao\\\": \\\"牛\\\"}\", \"nv_arr\": \"{\\\"quanzao\\\": \\\"戊辰#乙卯#丙戌#丁酉\\\", \\\"shishen\\\": \\\"食神#正印#日主#劫财\\\", \\\"zhishishen\\\": \\\"食神#正印#食神#正财\\\", \\\"dayun\\\": \\\"甲寅#癸丑#壬子#辛亥#庚戌#己酉#戊申#丁未\\\", \\\"sui\\\": \\\"5岁#15岁#25岁#35岁#45岁#55岁#65岁#75岁\\\", \\\"nian\\\": \\\"1993#2003#2013#2023#2033#2043#2053#2063\\\", \\\"toutai\\\": \\\"天上投胎\\\", \\\"string\\\": \\\"东四命\\\", \\\"shengxiao\\\": \\\"龙\\\"}\"}";
        record.putString("webData", webData);
        return record;
    }

    /**
     * The dialog is stored before show because the click listener dismisses it through this field.
     */
    public final void showPayDialog(Activity activity, RecordMap record) {
        payDialog = new PayDialog(BaziHehunManager.this, context, new PayClickListener(BaziHehunManager.this, record, activity));
        payDialog.show();
    }

    /**
     * Either dialog may be unset, so only those present are dismissed.
     */
    public final void dismissDialogs() {

        if (payDialog != null)
            payDialog.dismiss();

        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
