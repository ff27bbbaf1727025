/*
 * Starts the paid ziwei chart flow by handing a person's name, gender, birth time in milliseconds
 * and unknown-time flag to LingJiPayHelper, together with the product name, key, price and ids.
 */
package oms.mmc.fortunetelling.independent.ziwei.liuyue;

import android.app.Activity;

import java.text.SimpleDateFormat;

import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;

public final class ChartLauncher {
    static final SimpleDateFormat fullTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    static final SimpleDateFormat hourTimeFormat = new SimpleDateFormat("yyyyMMddHH");

    /**
     * Forwards to the eight-argument overload with null in the descId position and its own descId
     * as ext; its third string is passed on as nameKey.
     */
    public static void launchChart(Activity context, String tag, String name, String gender, float price, PersonInfo personInfo, String descId) {
        launchChart(context, tag, name, gender, price, personInfo, null, descId);
    }

    public static void launchChart(Activity context, String tag, String name, String nameKey, float price, PersonInfo personInfo, String descId, String ext) {

        LingJiPayHelper.startZiweiPersonPay(context, tag, name, nameKey, price, personInfo.name,
                personInfo.gender, personInfo.calendar.getTimeInMillis(), descId, ext, personInfo.unknownTime);
    }

    /**
     * Adds a paid period taken from payRecord; payRecord and personInfo.calendar must be non-null,
     * or reading their fields throws NullPointerException.
     */
    public static void launchChart(Activity context, String tag, String name, String nameKey, float price, PersonInfo personInfo, PayRecord payRecord, String descId, String ext) {
        LingJiPayHelper.startZiweiPay(context, tag, name, nameKey, price, personInfo.name,
                personInfo.gender, personInfo.calendar.getTimeInMillis(), payRecord.startTime, payRecord.endTime, payRecord.effectiveMonth, descId, ext, personInfo.unknownTime);
    }
}
