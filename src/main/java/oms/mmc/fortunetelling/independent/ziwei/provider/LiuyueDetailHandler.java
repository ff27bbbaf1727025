/*
 * Turns a chosen month-fortune payment option into a purchase. Each of the three PayOptionListener
 * callbacks works out the covered time span from the stored lunar date, builds a PayRecord with
 * that span and a readable label, and hands it to ChartLauncher with that period's product id,
 * price and calendar id. All inputs arrive through the constructor and stay fixed. The only
 * outside state read is the host's prizeTrans, which decides whether a prize id goes along with
 * the launch.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import android.app.Activity;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.pay.ProductCodes;
import oms.mmc.fortunetelling.independent.ziwei.liuyue.ChartLauncher;
import oms.mmc.fortunetelling.independent.ziwei.liuyue.PayRecord;
import oms.mmc.fortunetelling.independent.ziwei.liuyue2.LiuYueHelper;
import oms.mmc.fortunetelling.independent.ziwei.view.PayOptionListener;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;

public final class LiuyueDetailHandler implements PayOptionListener {
    final Activity activity;
    final float oneMonthPrice;
    final PersonInfo person;
    final String body;
    final LiunianPayManager host;
    final Lunar lunar;
    final float sixMonthPrice;
    final float threeMonthPrice;
    final String title;

    /**
     * Each price belongs to one callback: oneMonthPrice to onOneMonthPay, threeMonthPrice to
     * onThreeMonthPay and sixMonthPrice to onSixMonthPay; title and body go unchanged into every
     * launch.
     */
    public LiuyueDetailHandler(LiunianPayManager host, Lunar lunar, Activity activity, float oneMonthPrice, String title, String body, PersonInfo person, float threeMonthPrice, float sixMonthPrice) {
        this.host = host;
        this.lunar = lunar;
        this.activity = activity;
        this.oneMonthPrice = oneMonthPrice;
        this.title = title;
        this.body = body;
        this.person = person;
        this.threeMonthPrice = threeMonthPrice;
        this.sixMonthPrice = sixMonthPrice;
    }

    @Override
    public final void onOneMonthPay() {
        // Passing false gets the one-month span, and true in onThreeMonthPay gets the three-month
        // span; element 0 is stored as the start and element 1 as the end.
        long[] timeRange = LiuYueHelper.getLiuYueTimeRange(this.lunar, false);
        // Lunar year Y and month M give the localized prefix followed by Y年M月一个月; the other two
        // labels differ only in their suffix.
        String effectiveMonth = this.activity.getString(R.string.ziwei_plug_date_lunar) + this.lunar.getLunarYear() + "年" + this.lunar.getLunarMonth() + "月一个月";

        float price = this.oneMonthPrice;
        PayRecord payLiuyueRecord = new PayRecord();
        payLiuyueRecord.startTime = timeRange[0];
        payLiuyueRecord.endTime = timeRange[1];
        payLiuyueRecord.effectiveMonth = effectiveMonth;

        // A prize id is passed only when a prize transaction exists and was issued for this exact
        // product id; otherwise, including a prize for another period, the launch gets null.
        if ((null != this.host.prizeTrans) && ("liuyue_detail_one_month".equals(this.host.prizeTrans.getProductid_android()))) {
            // Each period has its own calendarIds slot: 39 for one month, 40 for three, 41 for
            // six.
            ChartLauncher.launchChart(this.activity, "liuyue_detail_one_month", this.title, this.body, price, this.person, payLiuyueRecord, this.host.prizeTrans.getPrizeid(), ProductCodes.calendarIds[39]);
        } else {
            ChartLauncher.launchChart(this.activity, "liuyue_detail_one_month", this.title, this.body, price, this.person, payLiuyueRecord, null, ProductCodes.calendarIds[39]);
        }
    }

    @Override
    public final void onThreeMonthPay() {
        long[] timeRange = LiuYueHelper.getLiuYueTimeRange(this.lunar, true);
        String effectiveMonth = this.activity.getString(R.string.ziwei_plug_date_lunar) + this.lunar.getLunarYear() + "年" + this.lunar.getLunarMonth() + "月起三个月";

        float price = this.threeMonthPrice;

        PayRecord payLiuyeRecord = new PayRecord();
        payLiuyeRecord.startTime = timeRange[0];
        payLiuyeRecord.endTime = timeRange[1];
        payLiuyeRecord.effectiveMonth = effectiveMonth;
        if ((null != this.host.prizeTrans) && ("liuyue_detail_three_month".equals(this.host.prizeTrans.getProductid_android()))) {
            ChartLauncher.launchChart(this.activity, "liuyue_detail_three_month", this.title, this.body, price, this.person, payLiuyeRecord, this.host.prizeTrans.getPrizeid(), ProductCodes.calendarIds[40]);
        } else {
            ChartLauncher.launchChart(this.activity, "liuyue_detail_three_month", this.title, this.body, price, this.person, payLiuyeRecord, null, ProductCodes.calendarIds[40]);
        }
    }

    @Override
    public final void onSixMonthPay() {
        Lunar startLunar = this.lunar;
        // The half-year span comes from two calls, true for the start and false for the end, so it
        // is packed into timeRange by hand to match the other two callbacks.
        Calendar startCalendar = LiuYueHelper.getHalfYearCalendar(startLunar, true);
        Calendar endCalendar = LiuYueHelper.getHalfYearCalendar(startLunar, false);

        long[] timeRange = {startCalendar.getTime().getTime(), endCalendar.getTime().getTime()};

        String effectiveMonth = this.activity.getString(R.string.ziwei_plug_date_lunar) + this.lunar.getLunarYear() + "年" + this.lunar.getLunarMonth() + "月起半年";

        float price = this.sixMonthPrice;

        PayRecord payLiuyeRecord = new PayRecord();
        payLiuyeRecord.startTime = timeRange[0];
        payLiuyeRecord.endTime = timeRange[1];
        payLiuyeRecord.effectiveMonth = effectiveMonth;

        if ((null != this.host.prizeTrans) && ("liuyue_detail_six_month".equals(this.host.prizeTrans.getProductid_android()))) {
            ChartLauncher.launchChart(this.activity, "liuyue_detail_six_month", this.title, this.body, price, this.person, payLiuyeRecord, this.host.prizeTrans.getPrizeid(), ProductCodes.calendarIds[41]);
        } else {
            ChartLauncher.launchChart(this.activity, "liuyue_detail_six_month", this.title, this.body, price, this.person, payLiuyeRecord, null, ProductCodes.calendarIds[41]);
        }
    }

}
