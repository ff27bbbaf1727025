/*
 * Computes a styled daily summary for one person on a background thread. It builds the birth chart
 * from the stored lunar birth date and gender, narrows it to the current year, then month, then
 * day, and scores the day's palaces. It then lays out the person's name, a palace description and
 * four percentage scores. When the year chart cannot be built, the result is only an error line.
 * The returned builder is delivered to the loader's callbacks for display.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.AsyncTaskLoader;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.Calendar;

import oms.mmc.fortunetelling.independent.ziwei.chart.PalaceScoreCalculator;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPan;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuRiComponent;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuYueComponent;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;

final class DailyYunChengLoader extends AsyncTaskLoader<SpannableStringBuilder> {

    /**
     * Person whose chart is computed; loadInBackground reads its name, gender and lunar birth
     * date.
     */
    private PersonInfo person;

    public DailyYunChengLoader(Context context, PersonInfo person) {
        super(context);
        this.person = person;
    }

    /**
     * Wraps the text in one span that colours every character, from offset 0 to its length, with
     * the given colour.
     */
    private static SpannableString spannableColor(String text, int color) {
        SpannableString str = new SpannableString(text);
        str.setSpan(new ForegroundColorSpan(color), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }

    // start loading: always force a new load
    @Override
    protected final void onStartLoading() {
        forceLoad();
    }

    // builds today's fortune summary for the person in the background
    @Override
    public final SpannableStringBuilder loadInBackground() {
        Resources resources = getContext().getResources();

        PersonInfo p = person;
        Calendar cal = Calendar.getInstance();
        // Keeps today's date but pins the hour to 1, so the lunar conversion below is made for a
        // fixed hour of the current day rather than the clock time.
        cal.set(Calendar.HOUR_OF_DAY, 1);

        Context context = getContext();
        MingPanLiuNianComponent comp;

        PalaceScoreCalculator scoreCalculator;

        int gender = p.gender;
        Lunar l = p.lunarDate;

        MingGongFactory factory = MingGongFactory.getInstance(context);
        MingPan mingPan = factory.createMingPan(l, gender);

        // The lunar year of today selects the year chart, and the full lunar date then selects the
        // month and day charts.
        Lunar lunar = CalendarUtil.solarToLunar(cal);
        // A null year chart leaves the calculator null, and that makes the whole result the error
        // string.
        if (null == (comp = factory.createLiuNianPan(mingPan, lunar.getLunarYear())))
            scoreCalculator = null;
        else {
            // Month and day charts are derived in sequence, each from the one before, and the
            // calculator scores the day chart.
            MingPanLiuYueComponent liuYueComponent = factory.createLiuYuePan(comp, lunar);
            MingPanLiuRiComponent liuRiComponent = factory.createLiuRiPan(liuYueComponent, lunar);
            scoreCalculator = new PalaceScoreCalculator(context, liuRiComponent);
        }

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (scoreCalculator == null) {
            stringBuilder.append(resources.getString(R.string.ziwei_plug_day_yuncheng_error));
        } else {
            // The day index picks the earthly-branch name from the resource array, so it must lie
            // within that array's bounds. The name then fills the palace description format.
            int currentLifePosition = scoreCalculator.component.getLiuRiIndex();
            String diZhiName = resources.getStringArray(R.array.oms_mmc_di_zhi)[currentLifePosition];
            String gongDesc = resources.getString(R.string.ziwei_plug_main_minggong_info, diZhiName);

            // Each score is shown as a whole-number percentage; for example, a score of 80 becomes
            // the text 80%.
            int fuqi = scoreCalculator.getPalaceScoreTwo();
            int shiye = scoreCalculator.getPalaceScoreEight();
            int caiyun = scoreCalculator.getPalaceScoreFour();
            int jiankang = scoreCalculator.getPalaceScoreFive();

            String text2 = resources.getString(R.string.ziwei_plug_yuncheng_notify_content2);
            String text3 = resources.getString(R.string.ziwei_plug_yuncheng_notify_content3);
            String text4 = resources.getString(R.string.ziwei_plug_yuncheng_notify_content4);
            String text5 = resources.getString(R.string.ziwei_plug_yuncheng_notify_content5);

            String name = p.name;
            // The name is coloured and set to size 20 in density-independent units. The name must
            // not be null, since its length bounds both spans.
            SpannableString nameStr = new SpannableString(name);
            int color = resources.getColor(R.color.ziwei_main_name_color);
            nameStr.setSpan(new ForegroundColorSpan(color), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameStr.setSpan(new AbsoluteSizeSpan(20, true), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Layout: name, comma, palace description and a line break. Next come the fuqi and
            // shiye scores on one line, then the caiyun and jiankang scores on the last line. Each
            // label is followed by its coloured percentage.
            stringBuilder.append(nameStr).append(",");

            stringBuilder.append(gongDesc).append("\n");

            String fuqiStr = fuqi + "%";
            color = resources.getColor(R.color.ziwei_main_fuqi_color);
            stringBuilder.append(text2).append(spannableColor(fuqiStr, color)).append(" ");

            String shiyeStr = shiye + "%";
            color = resources.getColor(R.color.ziwei_main_shiyue_color);
            stringBuilder.append(text3).append(spannableColor(shiyeStr, color)).append("\n");

            String caiyunStr = caiyun + "%";
            color = resources.getColor(R.color.ziwei_main_caiyun_color);
            stringBuilder.append(text4).append(spannableColor(caiyunStr, color)).append(" ");

            String jiankangStr = jiankang + "%";
            color = resources.getColor(R.color.ziwei_main_jiankan_color);
            stringBuilder.append(text5).append(spannableColor(jiankangStr, color));
        }

        return stringBuilder;
    }
}
