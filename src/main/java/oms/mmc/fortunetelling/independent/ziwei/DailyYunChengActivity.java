/*
 * Shows one person's fortune for a single day: it loads the person, turns the requested date into
 * a lunar date, and builds a life chart, then a year chart, a month chart and a day chart through
 * MingGongFactory. A loader turns the day chart into a PalaceScoreCalculator, and onLoadFinished
 * stores it in chart and calls fillScores. fillScores fills ten rows created by addItemViews: five
 * scored rows with a label and a progress bar, then five text rows for lucky color, number and
 * food and the favourable and unfavourable items. The rows must exist before fillScores runs, and
 * chart is reset to null before each rebind so the next loader result is accepted. handleMessage
 * applies progress values to the bars through the Handler built with this activity as its
 * callback.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.List;

import oms.mmc.app.fragment.TopBarActivity;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.independent.ziwei.chart.PalaceScoreCalculator;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPan;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuRiComponent;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonStore;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;

public class DailyYunChengActivity extends TopBarActivity implements Handler.Callback, LoaderManager.LoaderCallbacks<PalaceScoreCalculator> {
    /** 命盘日运 */
    private MingPanLiuRiComponent dayComponent;
    /** 命盘年运 */
    private MingPanLiuNianComponent yearComponent;

    /**
     * Built in onCreate with this activity as its callback, so its messages reach handleMessage.
     */
    Handler handler;

    /** 0:婚姻分析<br>1:事业分析,2:财运分析<br> 3:健康分析,4:综合分析<br> 5:幸运颜色<br>6幸运数字<br>7幸运食物<br>8:宜,9:忌<br> **/
    private ProgressViewHolder[] itemViews = new ProgressViewHolder[10];
    /**
     * Stays null until the loader delivers; onNewIntent and onActivityResult set it back to null
     * so onLoadFinished accepts the next result.
     */
    private PalaceScoreCalculator chart;
    PersonInfo person;
    private Calendar calendar;
    private Lunar lunar;
    private ProgressDialog progressDialog;
    private View allLayout;

    /**
     * Stores the month 1-based, for example Calendar.MONTH 2 (March) becomes 3, and bindData
     * subtracts one again; the id string goes under the same key loadFromIntent reads.
     */
    public static Bundle buildArguments(String person_ids, Calendar calendar) {
        Bundle bundle = new Bundle();
        bundle.putInt("year", calendar.get(Calendar.YEAR));
        bundle.putInt("monthOfYear", calendar.get(Calendar.MONTH) + 1);
        bundle.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
        bundle.putString("person_id_key", person_ids);
        return bundle;
    }

    /**
     * Loads the person, computes the charts for the bundle's date, starts the score loader and
     * fills every view that does not depend on scores; the scored rows are filled later by
     * onLoadFinished.
     */
    private void bindData(Bundle bundle, String person_id) {
        person = PersonStore.loadPerson(this, person_id);
        if (person == null) {
            // With no stored person the screen is left and nothing else is bound.
            onBackPressed();
        } else {
            calendar = Calendar.getInstance();
            // Each field defaults to -1, and only when all three are present is the calendar moved
            // to that date at 01:00:00; otherwise it keeps the current time.
            final int year = bundle.getInt("year", -1);
            final int month = bundle.getInt("monthOfYear", -1);
            final int day = bundle.getInt("day", -1);
            if (year != -1 && month != -1 && day != -1) {
                calendar.set(year, month - 1, day, 1, 0, 0);
            }
            lunar = CalendarUtil.solarToLunar(calendar);
            MingGongFactory factory = MingGongFactory.getInstance(this);
            MingPan lifePan = factory.createMingPan(person.lunarDate, person.gender);
            // A null year chart shows the error view, hides the content and starts no loader, so
            // the progress dialog is never shown on this path.
            yearComponent = factory.createLiuNianPan(lifePan, lunar.getLunarYear());
            if (yearComponent == null) {
                findViewById(R.id.ziwei_day_yuncheng_error).setVisibility(View.VISIBLE);
                findViewById(R.id.ziwei_day_content).setVisibility(View.GONE);
            } else {
                // The day chart is derived from a month chart, which is itself derived from the
                // year chart and the same lunar date.
                dayComponent = factory.createLiuRiPan(factory.createLiuYuePan(yearComponent, lunar), lunar);

                // The dialog stays up until the loader delivers a calculator in onLoadFinished.
                progressDialog.show();

                // Restarts the loader that builds the calculator for dayComponent; the
                // result comes back through onLoadFinished.
                getSupportLoaderManager().restartLoader(0, null, this);

                allLayout = findViewById(R.id.day_all_layout);

                final View day_person_msg_layout = findViewById(R.id.day_person_msg_layout);
                final ImageView iv_person_icon = (ImageView) findViewById(R.id.day_person_icon);
                final TextView year_person_info = (TextView) findViewById(R.id.day_person_info);

                final TextView tv_day = (TextView) findViewById(R.id.day_solar_today_date);
                final TextView lunar_day = (TextView) findViewById(R.id.day_lunar_today_date);
                final TextView tv_week = (TextView) findViewById(R.id.day_week);

                final TextView tv_minggong_info = (TextView) findViewById(R.id.day_minggong_info);
                final ViewGroup day_data_container = (ViewGroup) findViewById(R.id.day_data_container);
                // Clears the rows from a previous bind so rebinding does not stack a second set of
                // ten rows.
                day_data_container.removeAllViews();

                final TextView tv_gomingpan = (TextView) findViewById(R.id.day_tv_gomingpan);
                tv_gomingpan.setMovementMethod(LinkMovementMethod.getInstance());
                final String getMingPanTips = getString(R.string.ziwei_plug_analysis_tips_goMinpan);
                final SpannableString linkString = new SpannableString(getMingPanTips);
                // 最后四个字作为跳转命盘的链接
                linkString.setSpan(new MingPanLinkSpan(this), getMingPanTips.length() - 4, getMingPanTips.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_gomingpan.setText(linkString);

                final int ziwei_year = lunar.getSolarYear();
                // The month from lunar is treated as zero-based and shifted by one for display.
                final int ziwei_month = lunar.getSolarMonth() + 1;
                final int ziwei_day = lunar.getSolarDay();
                final int hour = lunar.getSolarHour();

                if (person == null) {
                    onBackPressed();
                }
                // Gender 0 picks the female icon and any other value the male one, while the text
                // at sex below says male only for 1.
                if (person.gender == 0) { // 女
                    iv_person_icon.setImageResource(R.drawable.lingji_vip_female);
                } else {
                    iv_person_icon.setImageResource(R.drawable.lingji_vip_male);
                }

                String name = person.name;
                String sex = person.gender == 1 ? getString(R.string.ziwei_plug_male) : getString(R.string.ziwei_plug_famale);
                String time;  // 出生时间是：阴历时间/阳历时间
                // Type 0 formats the stored solar calendar date; any other type formats the stored
                // lunar date; the trailing empty string fills the last format argument.
                if (person.type == 0) { // 公历
                    final Calendar cal = person.calendar;
                    time = getString(R.string.ziwei_plug_person_list_calendar_date_format, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH), "");
                } else {
                    time = getString(R.string.ziwei_plug_person_list_lunar_date_format, Lunar.getLunarDateString(this, person.lunarDate), "");
                }

                // Maps DAY_OF_WEEK (SUNDAY = 1 … SATURDAY = 7) to 0–6 as an index into
                // ziwei_plug_week2; for example Wednesday (4) gives 3.
                int yue = calendar.get(Calendar.DAY_OF_WEEK);
                int ways = 0;
                switch (yue) {
                    case Calendar.SUNDAY   :
                        ways = 0;
                        break;
                    case Calendar.MONDAY   :
                        ways = 1;
                        break;
                    case Calendar.TUESDAY  :
                        ways = 2;
                        break;
                    case Calendar.WEDNESDAY:
                        ways = 3;
                        break;
                    case Calendar.THURSDAY :
                        ways = 4;
                        break;
                    case Calendar.FRIDAY   :
                        ways = 5;
                        break;
                    case Calendar.SATURDAY :
                        ways = 6;
                        break;
                }
                final String[] strWeekss = getResources().getStringArray(R.array.ziwei_plug_week2);
                String week = (strWeekss[ways]);
                // 命宫地支
                String minggong = getResources().getStringArray(R.array.oms_mmc_di_zhi)[dayComponent.getLiuRiIndex()];
                String str_minggong_info = getString(R.string.ziwei_plug_day_minggong_info, minggong);
                // Solar hours 0–11 get the sunrise background, 12 and later the sunset one.
                if (hour >= 0 && hour < 12) {
                    day_person_msg_layout.setBackgroundResource(R.drawable.ziwei_plug_day_sunrise);
                } else {
                    day_person_msg_layout.setBackgroundResource(R.drawable.ziwei_plug_day_sunset);
                }

                // 设置个人信息-姓名、性别、出生
                year_person_info.setText(getString(R.string.ziwei_plug_day_info, name, sex, time));
                // 设置公历
                tv_day.setText(getString(R.string.ziwei_plug_day_solar_day_date, ziwei_year, ziwei_month, ziwei_day));
                // 设置农历
                String cyclicalYear = Lunar.getCyclicalString(this, lunar.getCyclicalYear()); // 农历年
                lunar_day.setText(cyclicalYear + getString(R.string.oms_mmc_year) + Lunar.getLunarMonthString(this, lunar) + Lunar.getLunarDayString(this, lunar));
                // 设置星期
                tv_week.setText(week);
                // 设置命宫
                tv_minggong_info.setText(str_minggong_info);
                // Rows must be created before fillScores, which writes into itemViews; while chart
                // is still null fillScores does nothing and the loader result fills them.
                addItemViews(day_data_container);
                fillScores();
            }
        }
    }

    /**
     * Inflates ten rows into the container in display order: five scored rows from the first
     * layout, then five text rows from the second. Icon and title arrays run in parallel, so index
     * i of each belongs to the same row.
     */
    private void addItemViews(ViewGroup day_data_container) {
        final int[] iv_icons = {
                R.drawable.ziwei_plug_day_item_hunyin_icon,
                R.drawable.ziwei_plug_day_item_shiye_icon,
                R.drawable.ziwei_plug_day_item_caiyun_icon,
                R.drawable.ziwei_plug_day_item_jiankang_icon,
                R.drawable.ziwei_plug_day_item_zonghe_icon,};

        final int[] tv_titles = {
                R.string.ziwei_plug_day_marriage_analysis,
                R.string.ziwei_plug_day_career_analysis,
                R.string.ziwei_plug_day_wealth_analysis,
                R.string.ziwei_plug_day_health_analysis,
                R.string.ziwei_plug_day_complex_analysis,};

        final int[] iv_icons2 = {
                R.drawable.ziwei_plug_day_item_color_icon,
                R.drawable.ziwei_plug_day_item_number_icon,
                R.drawable.ziwei_plug_day_item_food_icon,
                R.drawable.ziwei_plug_day_item_yi_icon,
                R.drawable.ziwei_plug_day_item_ji_icon,};

        final int[] tv_titles2 = {
                R.string.ziwei_plug_day_color_analysis,
                R.string.ziwei_plug_day_number_analysis,
                R.string.ziwei_plug_day_food_analysis,
                R.string.ziwei_plug_day_adantage_factor,
                R.string.ziwei_plug_day_disadantage_factor,};

        final LayoutInflater factory = LayoutInflater.from(this);
        for (int i = 0; i < 5; i++) {
            final View view = factory.inflate(R.layout.ziwei_plug_daily_yuncheng_item, null);

            ProgressViewHolder holder = new ProgressViewHolder(this, (byte) 0);
            final int iv_icon = iv_icons[i];
            final int tv_title = tv_titles[i];

            final ImageView item_icon1 = (ImageView) view.findViewById(R.id.day_item_icon);
            final TextView item_text1 = (TextView) view.findViewById(R.id.day_item_text);
            final ProgressBar item_progressBar = (ProgressBar) view.findViewById(R.id.day_item_progressBar);
            final TextView item_jixiong_text = (TextView) view.findViewById(R.id.day_item_jixiong_text);
            // Label and bar stay hidden until fillScores has a score to show.
            item_jixiong_text.setVisibility(View.INVISIBLE);
            item_progressBar.setVisibility(View.INVISIBLE);
            holder.progressBar = item_progressBar;
            holder.titleView = item_jixiong_text;
            item_icon1.setImageResource(iv_icon);
            item_text1.setText(tv_title);
            day_data_container.addView(view);
            itemViews[i] = holder;
        }

        for (int i = 0; i < 5; i++) {
            final View view = factory.inflate(R.layout.ziwei_plug_daily_yuncheng_item2, null);

            ProgressViewHolder holder = new ProgressViewHolder(this, (byte) 0);
            final int iv_icon = iv_icons2[i];
            final int tv_title = tv_titles2[i];

            final ImageView iv_item_icon = (ImageView) view.findViewById(R.id.day_item_icon);
            final TextView tv_item_title = (TextView) view.findViewById(R.id.day_item_title);
            final TextView tv_item_text = (TextView) view.findViewById(R.id.day_item_text);
            tv_item_title.setText(tv_title);
            iv_item_icon.setImageResource(iv_icon);

            // Only the text view is kept for these rows; fillScores writes the color, number, food
            // and favourable and unfavourable text into it.
            holder.subtitleView = tv_item_text;

            day_data_container.addView(view);
            itemViews[i + 5] = holder;
        }
    }

    /**
     * 加载传过来的数据
     */
    private void loadFromIntent() {
        final Bundle extras = getIntent().getExtras();
        bindData(extras, extras.getString("person_id_key"));
    }

    /**
     * Does nothing until chart is set. It computes five scores for marriage, career, wealth,
     * health and overall, sets each row's label, colors and bar, then builds the lucky-item and
     * favourable/unfavourable text from the calculator's best palaces.
     */
    private void fillScores() {
        if (chart != null) {
            final int[] scores = new int[5];
            scores[0] = chart.getPalaceScoreTwo();
            scores[1] = chart.getPalaceScoreEight();
            scores[2] = chart.getPalaceScoreFour();
            scores[3] = chart.getPalaceScoreFive();
            // 综合分数取命宫的分数，为0时按4计
            final int lifeGongIndex = chart.mingPalace;
            final int lifeInitialDiZhi = chart.palaceIndexTable[0][lifeGongIndex];
            int lifeGongBaseScore = chart.calculatePalaceScore(chart.component.getGong(lifeInitialDiZhi), lifeInitialDiZhi);
            if (lifeGongBaseScore == 0) {
                lifeGongBaseScore = 4;
            }
            scores[4] = lifeGongBaseScore;

            // Fill progressbar.
            for (int i = 0; i < 5; i++) {
                final ProgressViewHolder holder = itemViews[i];
                final int score = scores[i];
                final TextView textView = holder.titleView;
                final ProgressBar progressBar = holder.progressBar;
                // Bands: 80–100 is tier 4, 60–79 tier 3, 40–59 tier 2, 20–39 tier 1; anything
                // else, including below 20 or above 100, is tier 0. For example the fallback
                // overall score of 4 shows tier 0, and 75 shows tier 3.
                if (score >= 80 && score <= 100) {
                    textView.setText(R.string.ziwei_plug_day_xingxiang_4);
                    textView.setBackgroundResource(R.drawable.ziwei_plug_day_xingxiang_4);
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.ziwei_plug_day_progressbar_bgc_100));
                } else if (score >= 60 && score <= 79) {
                    textView.setText(R.string.ziwei_plug_day_xingxiang_3);
                    textView.setBackgroundResource(R.drawable.ziwei_plug_day_xingxiang_3);
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.ziwei_plug_day_progressbar_bgc_80));
                } else if (score >= 40 && score <= 59) {
                    textView.setText(R.string.ziwei_plug_day_xingxiang_2);
                    textView.setBackgroundResource(R.drawable.ziwei_plug_day_xingxiang_2);
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.ziwei_plug_day_progressbar_bgc_60));
                } else if (score >= 20 && score <= 39) {
                    textView.setText(R.string.ziwei_plug_day_xingxiang_1);
                    textView.setBackgroundResource(R.drawable.ziwei_plug_day_xingxiang_1);
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.ziwei_plug_day_progressbar_bgc_40));
                } else {
                    textView.setText(R.string.ziwei_plug_day_xingxiang_0);
                    textView.setBackgroundResource(R.drawable.ziwei_plug_day_xingxiang_0);
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.ziwei_plug_day_progressbar_bgc_20));
                }
                textView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                // Each bar gets its own thread carrying its target score; progress is applied in
                // handleMessage.
                new ProgressThread(this,progressBar,score).start();
            }

            // 设置幸运颜色、数字、食物
            final PalaceScoreCalculator calc = chart;
            final StringBuilder sb = new StringBuilder();
            // Must run before bestPalaces is read, since it fills that list.
            calc.computeBestPalaces();

            final List<Integer> luckyIndices = calc.bestPalaces;
            // Each description is joined with "~" and split apart again; every piece is then read
            // as "color#number#food", so it needs at least three "#"-separated parts.
            for (int i = 0; i < luckyIndices.size(); i++) {
                final int index = luckyIndices.get(i);
                sb.append(calc.descriptions[index]).append("~");
            }

            final String string = sb.toString();
            String[] tempStr = string.split("~");

            final StringBuilder colors = new StringBuilder();
            final StringBuilder numbers = new StringBuilder();
            final StringBuilder foods = new StringBuilder();
            if (chart != null) {
                for (int m = 0; m < tempStr.length; m++) {
                    String[] strStr = tempStr[m].split("#");
                    // Every entry but the last gets a separator, "、" for colors and numbers and
                    // "；" for foods; for example "A#1#X" and "B#2#Y" give colors "A、B", numbers
                    // "1、2" and foods "X；Y".
                    if (m != tempStr.length - 1) {
                        colors.append(strStr[0]).append("、");
                        numbers.append(strStr[1]).append("、");
                        foods.append(strStr[2]).append("；");
                    } else {
                        colors.append(strStr[0]);
                        numbers.append(strStr[1]);
                        foods.append(strStr[2]);
                    }
                }
            }

            // 宜忌
            final String[] arr1 = chart.describeBestPalaces().split("~");
            final String[] strItems = { colors.toString(),
                                        numbers.toString(),
                                        foods.toString(),
                                        arr1[0],
                                        arr1[1] };

            // 填充分析文字
            for (int i = 0; i < 5; i++) {
                final ProgressViewHolder holder = itemViews[i + 5];
                final String text = strItems[i];
                holder.subtitleView.setText(text);
            }
        }
    }

    @Override
    public final Loader<PalaceScoreCalculator> onCreateLoader(int id, Bundle args) {
        // Reads dayComponent when the loader is created, so restartLoader is called only after
        // bindData has assigned the new day chart.
        return new LiuRiComponentLoader(this, dayComponent);
    }

    @Override
    public final void onLoadFinished(Loader<PalaceScoreCalculator> loader, PalaceScoreCalculator calc) {
        // Only the first result after chart is cleared is used; any later delivery while chart is
        // set is ignored and leaves the rows as they are.
        if (chart == null) {
            chart = calc;
            fillScores();
            progressDialog.dismiss();
        }
    }

    /**
     * Nothing is released here; chart keeps the last calculator.
     */
    @Override
    public final void onLoaderReset(Loader<PalaceScoreCalculator> loader) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        ((ProgressBar) msg.obj).setProgress(msg.what);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selected person id comes from default shared preferences; the screen is rebound only
        // when no person is shown or the id differs, keeping the same calendar date.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        String ids = sp.getString("main_yuncheng_person_ids", null);
        if (person == null || !TextUtils.equals(ids, person.id)) {
            Bundle b = buildArguments(ids, calendar);
            chart = null;
            bindData(b, ids);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ziwei_plug_daily_yuncheng_fragment);
        // Handler and dialog must exist before loadFromIntent, because bindData shows the dialog.
        handler = new Handler(this);
        progressDialog = new ProgressDialog(this);
        loadFromIntent();
        MobclickAgent.onEvent(this, AnalyticsEventKeys.highincomeZiweiAnalyse, AnalyticsEventKeys.labelDailyYunCheng);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so loadFromIntent reads the new extras, and clears chart so
        // the new loader result is accepted.
        setIntent(intent);
        chart = null;
        loadFromIntent();
    }
}
