/*
 * Shows the result of a two-person birth-chart match: a total score with a rating line, both birth
 * times, and a pager of analysis cards under a row of progress dots. onCreate reads the record
 * from the arguments, splits its persons into male and female, builds a BaziHehunCalculator from
 * the record's webData and decides whether the pager content is enabled. onViewCreated fills the
 * header, attaches the adapter, builds the dots and restores the saved page, and each page change
 * then moves the highlighted dot. The package-visible create…Item methods each turn calculator
 * results and resource texts into one ResultPageData card, passing gender 1 for the man and 0 for
 * the woman.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseLingJiMMCFragment;
import oms.mmc.fortunetelling.independent.ziwei.data2.StarAnalysisResult;
import oms.mmc.fortunetelling.independent.ziwei.data2.StarAnalysisLoader;
import oms.mmc.fortunetelling.loverspair.bazihehun.data.BazihehunContent;
import oms.mmc.fortunetelling.loverspair.bazihehun.util.BaziHehunCalculator;
import oms.mmc.fortunetelling.loverspair.bazihehun.util.BaziHehunManager;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;
import oms.mmc.link.TextFormatter;
import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;
import oms.mmc.user.UserDataManager;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.StringUtils;
import oms.mmc.widget.MMCTopBarView;

import org.json.JSONException;

public class BazihehunResultFragment extends BaseLingJiMMCFragment implements
        ViewPager.OnPageChangeListener {
    /**
     * Holds exactly ten dot ImageViews, added in onViewCreated, with the current page's dot
     * highlighted by updateProgress.
     */
    private LinearLayout scrollPointLayout; // 进度布局
    /**
     * Filled in onCreate from the record's persons; every builder reads these two, so they must be
     * set before the view is created.
     */
    PersonMap malePerson;
    PersonMap femalePerson;
    /**
     * Source of every score, match flag and split chart field used by the card builders; built
     * once in onCreate from the record's webData.
     */
    BaziHehunCalculator analyzer;
    /**
     * Read once in onCreate and used for the headline score and the rating line.
     */
    int totalScore;

    /**
     * Comes either directly from the arguments or is looked up by id, depending on which factory
     * built them.
     */
    RecordMap recordMap;
    /**
     * Its enable flag is set in onCreate and recomputed in refreshPayState, which also tells the
     * pager to redraw.
     */
    ResultPagerAdapter pagerAdapter;
    /**
     * Created in onCreate with a callback bound to this fragment; onActivityResult forwards
     * results to it and to its inner payManager.
     */
    BaziHehunManager payManager;


    /**
     * Assigned in onViewCreated, so onSaveInstanceState depends on the view having been created.
     */
    private ViewPager resultPager;

    /**
     * Two alternative argument keys: onCreate checks for KEY_RECORD_MAP first and falls back to
     * KEY_RECORD_MAP_ID only when it is absent.
     */
    private static final String KEY_RECORD_MAP_ID = "KEY_RECORD_MAP_ID";
    private static final String KEY_RECORD_MAP = "KEY_RECORD_MAP";

    /**
     * 通过id创建参数
     *
     * @param recordId 人物记录id
     * @see #createArgs(RecordMap)
     */
    public static Bundle createArgsById(String recordId) {
        // Only the id is stored, so onCreate must load the full record through UserDataManager.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_RECORD_MAP_ID, recordId);
        return bundle;
    }

    /**
     * 通过记录map创建参数
     *
     * @see #createArgsById(String)
     */
    public static Bundle createArgs(RecordMap recordMap) {
        // Stores the whole record as a Serializable, so onCreate can use it without a lookup.
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_RECORD_MAP, recordMap);
        return bundle;
    }


    /**
     * Page to open on; defaults to 0 and is replaced from the saved state in onCreate before
     * onViewCreated applies it.
     */
    private int currentItemPosition = 0;
    /**
     * When non-null and request 1007 returns RESULT_OK, the pay dialog is shown for this record.
     */
    RecordMap shareRecord;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the base fragment takes the returned view as the page
        // content.
        View contentView = inflater.inflate(R.layout.bazihehun_activity_couples_view, null);
        return contentView;

    }

    @Override
    protected final void onTitleReady(TextView titleView) {
        super.onTitleReady(titleView);
        titleView.setText(R.string.bazihehun_app_name);
    }

    @Override
    protected final void onTopBarReady(MMCTopBarView topBar) {
        super.onTopBarReady(topBar);
        LinearLayout rightLayout = topBar.getRightLayout();
        // The share and add buttons come from a separate layout; inserting it at index 0 puts it
        // before any views already in the right layout.
        View right = LayoutInflater.from(getActivity()).inflate(R.layout.bazihehun_result_top_right_layout, null);

        right.findViewById(R.id.bazihehun_share).setOnClickListener(new ShareClickListener(this));
        right.findViewById(R.id.bazihehun_add).setOnClickListener(new AddClickListener(this));
        rightLayout.addView(right, 0);

    }

    @Override
    protected final void onRightButtonReady(Button rightButton) {
        // The base class's right button is hidden because the custom share/add layout replaces it.
        rightButton.setVisibility(View.GONE);
    }

    @Override
    public final String getPageName() {
        return "bazihehun_LookResultFragment";
    }

    /**
     * Only page selection matters to this screen; scroll state and offsets are ignored.
     */
    @Override
    public final void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public final void onPageSelected(int position) {
        // Keeps the highlighted dot in step with the page the user swiped to.
        updateProgress(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1007 with RESULT_OK reopens the pay dialog for shareRecord, if one has been
        // set.
        if (requestCode == 1007 && resultCode == Activity.RESULT_OK) {
            if (shareRecord != null) {
                payManager.showPayDialog(getActivity(), shareRecord);
            }
        }
        // For request 1022 the pay dialogs are closed either way and the service_id extra is
        // forwarded to the inner payManager when it exists.
        if (requestCode == 1022) {
            String serviceId = data.getStringExtra("service_id");
            if (resultCode == Activity.RESULT_OK) {
                payManager.dismissDialogs();
                if (payManager.payManager != null) {
                    payManager.payManager.onFailure(serviceId);
                }
            } else {
                payManager.dismissDialogs();
                if (payManager.payManager != null) {
                    payManager.payManager.onCancel(serviceId);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 隐藏Ad
        hideAd();
        super.onCreate(savedInstanceState);
        getActivity().getApplication();
        Bundle arguments = getArguments();
        // A record passed directly takes priority over an id.
        if (arguments.containsKey(KEY_RECORD_MAP)) {
            recordMap = (RecordMap) arguments.getSerializable(KEY_RECORD_MAP);
        } else {
            String recordId = arguments.getString(KEY_RECORD_MAP_ID);
            recordMap = UserDataManager.getRecord(getActivity().getApplicationContext(), recordId);
        }


        List<PersonMap> personMaps = recordMap.getPersons();
        // A person with gender 1 becomes the male side and any other gender value the female side;
        // if two persons share a side, the later one in the list wins.
        for (PersonMap p : personMaps) {
            if (p.getGender() == 1) {
                malePerson = p;
            } else {
                femalePerson = p;
            }
        }
        try {
            // The calculator parses the record's webData string, which can throw JSONException;
            // the exception is logged here.
            analyzer = new BaziHehunCalculator(recordMap.getString("webData"), malePerson, femalePerson);
        } catch (JSONException e) {
            DebugConfig.logError(e.getMessage(), e);
        }
        // Cached so onViewCreated can show it without asking the calculator again.
        totalScore = analyzer.getTotalScore();

        payManager = new BaziHehunManager(getActivity(), new BazihehunPayCallback(this));

        pagerAdapter = new ResultPagerAdapter(this, getChildFragmentManager());

        // Sample records always unlock the pager content; otherwise it is unlocked only when
        // LingJiPayHelper reports a purchased match for this pair of birth times.
        boolean isSample = recordMap.getBoolean("isSample");
        if (isSample) {
            pagerAdapter.enable = true;
        } else {
            pagerAdapter.enable = LingJiPayHelper.hasMatchingHehun(
                    malePerson.getDateTime(), femalePerson.getDateTime());
        }

        // Restores the page saved under "bazi_item_position"; it is applied only later, once the
        // pager exists in onViewCreated.
        if (savedInstanceState != null) {
            currentItemPosition = savedInstanceState.getInt("bazi_item_position", 0);
        }

        MobclickAgent.onEvent(getActivity(), "highincome_bazihehun_analyse", "结果页");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets BaziHehunManager's class-level state when the fragment is destroyed, separately
        // from the instance created in onCreate.
        BaziHehunManager.reset();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the page under the same key that onCreate reads back.
        outState.putInt("bazi_item_position", resultPager.getCurrentItem());
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        if (DebugConfig.DEBUG) {
            new StringBuilder("总分：").append(totalScore);
        }
        TextView result_scores_tv = (TextView) v.findViewById(R.id.total_scores);
        result_scores_tv.setText(getString(R.string.bazihehun_score, totalScore));
        TextView result_assess_tv = (TextView) v.findViewById(R.id.result_assess);
        String[] assess = getResources().getStringArray(R.array.mark);

        // The rating comes from the score in bands of ten: 85 gives (85 - 1) / 10 = 8, so
        // assess[8]; 100 gives 9; Java integer division truncates toward zero, so 0 gives (-1) /
        // 10 = 0.
        result_assess_tv.setText(assess[(totalScore - 1) / 10]);

        // 男名字
        TextView assess_male_name = (TextView) v.findViewById(R.id.assess_male_name);
        // 女名字
        TextView assess_female_name = (TextView) v.findViewById(R.id.assess_female_name);
        // 男生辰
        TextView male_time = (TextView) v.findViewById(R.id.male_time);
        // 女生辰
        TextView female_time = (TextView) v.findViewById(R.id.female_time);

        // Both header rows use formatBirthTime, which adds a fixed prefix to the year, month, day
        // and hour.
        assess_male_name.setText(malePerson.getName());
        male_time.setText(formatBirthTime(malePerson));

        assess_female_name.setText(femalePerson.getName());
        female_time.setText(formatBirthTime(femalePerson));

        resultPager = (ViewPager) v.findViewById(R.id.result_viewPager);
        resultPager.setAdapter(pagerAdapter);


        // Views that lead to the dot row; the dots are filled in below and updated by
        // updateProgress.
        scrollPointLayout = (LinearLayout) v.findViewById(R.id.view_scrollPoint); // 获取进度布局
        //初始化进度条
        scrollPointLayout.setVisibility(View.VISIBLE);
        // The dot count is fixed at ten and does not depend on the adapter, and every dot is 20 by
        // 20 pixels.
        for (int i = 0; i < 10; i++) {
            ImageView point = new ImageView(getActivity());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(20, 20);
            point.setLayoutParams(params);
            scrollPointLayout.addView(point);
        }

        // The page is set before the listener is attached, so onPageSelected does not fire for it;
        // updateProgress is therefore called directly so the restored dot is highlighted.
        int position = currentItemPosition;
        resultPager.setCurrentItem(position);
        updateProgress(position);

        resultPager.setOnPageChangeListener(this);
    }

    /**
     * Converts the stored birth time in milliseconds to a lunar date; gender 1 selects the man and
     * any other value the woman.
     */
    final Lunar getLunar(int gender) {
        Calendar calendar = Calendar.getInstance();
        long timeInMillis = gender == 1 ? malePerson.getDateTime() : femalePerson.getDateTime();
        calendar.setTimeInMillis(timeInMillis);
        Lunar lunar = CalendarUtil.solarToLunar(calendar);
        return lunar;
    }

    /**
     * Calendar.MONTH is zero-based, hence the + 1, so a March birth at 14:00 passes (year, 3, day,
     * 14) to the format string.
     */
    final String formatBirthDate(int gender) {
        PersonMap person = gender == 1 ? malePerson : femalePerson;
        Calendar calendar = person.getCalendar();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return getString(R.string.bazihehun_analysis_mingge_date, year, month, day, hour);
    }

    /**
     * Same fields as formatBirthDate, but takes the person directly and puts the bazihehun_sarlor
     * text before the date.
     */
    private String formatBirthTime(PersonMap person) {
        Calendar calendar = person.getCalendar();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String untitled = getString(R.string.bazihehun_sarlor);
        return untitled + getString(R.string.bazihehun_time_string, year, month, day, hour);
    }


    /**
     * Every line, the last one included, is followed by a newline: {"x", "y"} gives "x\ny\n".
     */
    private static String joinLines(String[] lines) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            sb.append(lines[i]).append("\n");
        }
        return sb.toString();
    }

    /**
     * Lays out the luck cycles as blocks of three rows taken from the dayun, sui and nian arrays,
     * four entries per row.
     */
    private void appendLuckCycles(SpannableStringBuilder ssb, int gender) {
        String[] dayun = analyzer.getSplitData(gender, "dayun"); // 大运
        String[] sui = analyzer.getSplitData(gender, "sui");
        String[] nian = analyzer.getSplitData(gender, "nian"); // 流年

        // The cycle count comes from dayun alone: 8 entries give 2 cycles and 10 entries also give
        // 2, with the last two ignored; sui and nian are read at the same offsets, so each must
        // hold at least cyclesLen * 4 entries.
        int cyclesLen = dayun.length / 4;

        for (int i = 0; i < cyclesLen; i++) {
            String[] cycleDayunItem = new String[4];
            String[] cycleSuiItem = new String[4];
            String[] cycleNianItem = new String[4];

            // Cycle i takes entries i * 4 to i * 4 + 3 from each array, so cycle 1 uses indexes 4
            // to 7.
            System.arraycopy(dayun, i * 4, cycleDayunItem, 0, 4);
            System.arraycopy(sui, i * 4, cycleSuiItem, 0, 4);
            System.arraycopy(nian, i * 4, cycleNianItem, 0, 4);
            // Each row is indented with three full-width spaces.
            ssb.append("　　　");
            ssb.append(joinWithSpaces(cycleDayunItem)).append("\n");
            ssb.append("　　　");
            ssb.append(joinWithSpaces(cycleSuiItem)).append("\n");
            ssb.append("　　　");
            ssb.append(joinWithSpaces(cycleNianItem));
            // A blank line separates cycles, but none follows the last cycle, because the caller
            // adds its own line breaks afterwards.
            if (i != cyclesLen - 1) {
                ssb.append("\n\n");
            }
        }
    }

    /**
     * Null or empty input gives ""; otherwise entries are joined with two spaces and no trailing
     * separator: {"a", "b", "c"} gives "a  b  c".
     */
    private static String joinWithSpaces(String[] lines) {
        if (lines == null || lines.length <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            sb.append(lines[i]);
            if (i != lines.length - 1) {
                sb.append("  ");
            }
        }
        return sb.toString();

    }

    /**
     * 更新进度
     */
    private void updateProgress(int position) {
        // Every dot is reset to the normal image first, so only the dot at position ends up
        // highlighted; position must be below the number of dots (ten).
        for (int i = 0; i < scrollPointLayout.getChildCount(); i++) {
            ((ImageView) scrollPointLayout.getChildAt(i))
                    .setImageResource(R.drawable.bazihehun_progress2);
        }
        ((ImageView) scrollPointLayout.getChildAt(position))
                .setImageResource(R.drawable.bazihehun_progress1);

    }

    /**
     * 重新检查支付状态并刷新页面
     */
    void refreshPayState() {
        // Recomputes the unlock state from the purchase check alone, without the sample-record
        // shortcut used in onCreate, then redraws the pages.
        pagerAdapter.enable = LingJiPayHelper.hasMatchingHehun(
                malePerson.getDateTime(), femalePerson.getDateTime());
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Finishes the hosting activity instead of only popping this fragment.
     */
    void closePage() {
        getActivity().finish();
    }

    /**
     * 命格分析
     */
    ResultPageData createMinggeItem(PersonMap person) {
        // Builds one person's chart card: birth date, ten-god row, four pillars, hidden-stem row,
        // luck cycles, strengths and weaknesses, then a love text; each heading is bolded by a
        // fixed character count.
        String title = getString(R.string.bazihehun_mingge_title, person.getName());
        int gender = person.getGender();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String birthday = getString(R.string.bazihehun_analysis_mingge_birthday1, formatBirthDate(gender));
        String shishenFormat = getString(R.string.bazihehun_analysis_mingge_shisheng);
        String zaoFormat = getString(gender == 1 ? R.string.bazihehun_analysis_mingge_qianzao
                : R.string.bazihehun_analysis_mingge_kunzao);
        // The ten-god, pillar and hidden-stem rows each join the calculator's split fields with
        // two spaces and place them into a resource format string.
        String shishen = String.format(shishenFormat, joinWithSpaces(analyzer.getSplitData(gender, "shishen")));
        String zao = String.format(zaoFormat, joinWithSpaces(analyzer.getSplitData(gender, "quanzao")));
        String zhishishen = getString(R.string.bazihehun_analysis_mingge_zhishisheng,
                joinWithSpaces(analyzer.getSplitData(gender, "zhishishen")));
        String dayunTitle = getString(R.string.bazihehun_analysis_mingge_dayun);
        Lunar lunar = getLunar(gender);
        FragmentActivity activity = getActivity();
        // The lunar birth date and gender pick star ids, and StarAnalysisLoader turns them into
        // the strengths and weaknesses texts.
        Integer[] wuxingValues = BazihehunContent.getStarIds(activity, lunar, gender);
        StarAnalysisResult analysis = new StarAnalysisLoader(activity).loadXingdiDetail(wuxingValues);
        String advantageText = analysis.strengths;
        String disadvantageText = analysis.weaknesses;
        String advantage = getString(R.string.bazihehun_advantager, advantageText);
        String disadvantage = getString(R.string.bazihehun_disadvantager, disadvantageText);
        String[] loveLines = BazihehunContent.getTaiduList(getActivity(), lunar, gender);
        String love = getString(R.string.bazihehun_aiqing, joinLines(loveLines));

        ssb.append(birthday).append("\n\n");
        // Bolds the first five characters, so the bazihehun_analysis_mingge_birthday1 text must
        // begin with a five-character label.
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Each start index is taken before its block is appended, so the two-character bold span
        // covers that block's own label.
        int shishenStart = ssb.length();
        ssb.append(shishen).append("\n");
        ssb.setSpan(new StyleSpan(Typeface.BOLD), shishenStart, shishenStart + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        int zaoStart = ssb.length();
        ssb.append(zao).append("\n");
        ssb.setSpan(new StyleSpan(Typeface.BOLD), zaoStart, zaoStart + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        int zhishishenStart = ssb.length();
        ssb.append(zhishishen).append("\n");
        ssb.setSpan(new StyleSpan(Typeface.BOLD), zhishishenStart, zhishishenStart + 2,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        int dayunStart = ssb.length();
        ssb.append(dayunTitle).append("\n");
        ssb.setSpan(new StyleSpan(Typeface.BOLD), dayunStart, dayunStart + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        appendLuckCycles(ssb, gender);
        // advantageStart points at the two newlines appended next, so the six-character span
        // covers those two newlines plus the first four characters of the strengths text.
        int advantageStart = ssb.length();
        ssb.append("\n\n").append(advantage).append("\n");
        ssb.append(disadvantage).append("\n\n");
        ssb.setSpan(new StyleSpan(Typeface.BOLD), advantageStart, advantageStart + 6,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The first five characters of the love text are both red and bold; the bazihehun_aiqing
        // prefix has to match that length.
        int loveStart = ssb.length();
        ssb.append(love);
        ssb.setSpan(new ForegroundColorSpan(Color.RED), loveStart, loveStart + 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), loveStart, loveStart + 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ResultPageData item = new ResultPageData();
        item.title = title;
        item.bottomContent = ssb;
        return item;
    }

    /**
     * 四命（嫁娶）分析
     */
    ResultPageData createJiajuItem() {
        // Builds the card for the four-destiny (marriage) check: a score line, then each person's
        // first character of the calculator's "string" field, then the matching explanation.
        StringBuilder detail = new StringBuilder();
        int scoreItemRes = R.string.bazihehun_analysis_score_item;
        int score = analyzer.getStringScore();
        String maleData = analyzer.getJsonValue(1, "string");
        String femaleData = analyzer.getJsonValue(0, "string");
        // Only the first character of each value is shown; empty data passes null into the format
        // instead.
        String maleSiming = StringUtils.isEmpty(maleData) ? null : String.valueOf(maleData.charAt(0));
        String femaleSiming = !StringUtils.isEmpty(femaleData)
                ? String.valueOf(femaleData.charAt(0)) : null;
        String maleText = getString(R.string.bazihehun_analysis_mingge_siming, maleSiming);
        String femaleText = getString(R.string.bazihehun_analysis_mingge_siming, femaleSiming);
        detail.append(malePerson.getName()).append(":　").append(maleText).append("\n");
        detail.append(femalePerson.getName()).append(":　").append(femaleText);
        // The score line is inserted at the front after the names are built, so the top block
        // reads score, man, woman.
        detail.insert(0, getString(scoreItemRes, score) + "\n");
        // Index 0 of R.array.jiaju holds the text for a match and index 1 the text for a mismatch;
        // the other cards use the same layout.
        int index = analyzer.isStringMatch() ? 0 : 1;
        String text = getResources().getStringArray(R.array.jiaju)[index];
        // The explanation text goes through TextFormatter.linkify to become the card's spannable
        // bottom content.
        SpannableStringBuilder content = TextFormatter.getInstance(getActivity()).linkify(text);
        ResultPageData item = new ResultPageData();
        item.topContent = detail;
        item.bottomContent = content;
        return item;
    }

    /**
     * 投胎分析
     */
    ResultPageData createToutaiItem() {
        // Builds the toutai card from each person's "toutai" value, the toutai score and the match
        // flag.
        StringBuilder detail = new StringBuilder();
        int scoreItemRes = R.string.bazihehun_analysis_score_item;
        int score = analyzer.getToutaiScore();
        String maleToutai = analyzer.getJsonValue(1, "toutai");
        String femaleToutai = analyzer.getJsonValue(0, "toutai");
        String maleText = getString(R.string.bazihehun_analysis_mingge_toutai, maleToutai);
        String femaleText = getString(R.string.bazihehun_analysis_mingge_toutai, femaleToutai);
        detail.append(malePerson.getName()).append(":　").append(maleText).append("\n");
        detail.append(femalePerson.getName()).append(":　").append(femaleText);
        detail.insert(0, getString(scoreItemRes, score) + "\n");
        int index = !analyzer.isToutaiMatch() ? 1 : 0;
        String text = getResources().getStringArray(R.array.toutai)[index];
        SpannableStringBuilder content = TextFormatter.getInstance(getActivity()).linkify(text);
        ResultPageData item = new ResultPageData();
        item.topContent = detail;
        item.bottomContent = content;
        return item;
    }

    /**
     * 月合令分析
     */
    ResultPageData createYueHeLingItem() {
        // Builds the birth-month card, showing each person's month as a number from 1 to 12 and
        // the month score.
        StringBuilder detail = new StringBuilder();
        int scoreItemRes = R.string.bazihehun_analysis_score_item;
        int score = analyzer.getMonthScore();
        // Taken from the person's Calendar, zero-based month plus one, so a January birth shows 1.
        int maleMonth = (malePerson.getCalendar().get(Calendar.MONTH) + 1);
        int femaleMonth = (femalePerson.getCalendar().get(Calendar.MONTH) + 1);
        String maleText = getString(R.string.bazihehun_analysis_mingge_month_birth, maleMonth);
        String femaleText = getString(R.string.bazihehun_analysis_mingge_month_birth, femaleMonth);
        detail.append(malePerson.getName()).append(":　").append(maleText).append("\n");
        detail.append(femalePerson.getName()).append(":　").append(femaleText);
        detail.insert(0, getString(scoreItemRes, score) + "\n");
        int index = !analyzer.isMonthCompatible() ? 1 : 0;
        String text = getResources().getStringArray(R.array.yueheling)[index];
        SpannableStringBuilder content = TextFormatter.getInstance(getActivity()).linkify(text);
        ResultPageData item = new ResultPageData();
        item.topContent = detail;
        item.bottomContent = content;
        return item;
    }

    /**
     * 纳音五行分析
     */
    ResultPageData createNayinItem() {
        // Builds the nayin element card: both elements in one line, a relation text, then a
        // description for each person.
        StringBuilder detail = new StringBuilder();
        int scoreItemRes = R.string.bazihehun_analysis_score_item;
        int score = analyzer.getLevelScore();
        String maleNayin = analyzer.getElement(1);
        String femaleNayin = analyzer.getElement(0);
        detail.append(getString(R.string.bazihehun_analysis_mingge_nannv, maleNayin, femaleNayin));
        detail.insert(0, getString(scoreItemRes, score) + "\n");
        int relation = analyzer.getNayinRelation();
        // The relation value is 1-based: 1 selects the first entry of R.array.nayin_wuxing and 5
        // the fifth.
        String relationText = getResources().getStringArray(R.array.nayin_wuxing)[relation - 1];
        // The description comes from each person's own lunar date and gender.
        String maleDescription = BazihehunContent.getXingFuData(getActivity(), getLunar(1), 1).contentNan;
        String femaleDescription = BazihehunContent.getXingFuData(getActivity(), getLunar(0), 0).contentNan;
        StringBuilder text = new StringBuilder();
        text.append(relationText).append("\n\n");
        text.append(malePerson.getName()).append(":  ").append(maleDescription).append("\n\n");
        text.append(femalePerson.getName()).append(":  ").append(femaleDescription);
        SpannableStringBuilder content = TextFormatter.getInstance(getActivity()).linkify(text.toString());
        ResultPageData item = new ResultPageData();
        item.topContent = detail;
        item.bottomContent = content;
        return item;
    }

    /**
     * 天干分析
     */
    ResultPageData createTianganItem() {
        // Builds the heavenly-stem card from the first character of the first pillar in each
        // person's "quanzao" data.
        StringBuilder detail = new StringBuilder();
        int scoreItemRes = R.string.bazihehun_analysis_score_item;
        int score = analyzer.getElementScore();
        // Reads entry 0 of the split "quanzao" data and then its first character, so that data
        // must be non-empty.
        String maleTiangan = String.valueOf(analyzer.getSplitData(1, "quanzao")[0].charAt(0));
        String femaleTiangan = String.valueOf(analyzer.getSplitData(0, "quanzao")[0].charAt(0));
        String maleText = getString(R.string.bazihehun_analysis_mingge_tiangan, maleTiangan);
        String femaleText = getString(R.string.bazihehun_analysis_mingge_tiangan, femaleTiangan);
        detail.append(malePerson.getName()).append(":　").append(maleText).append("\n");
        detail.append(femalePerson.getName()).append(":　").append(femaleText);
        detail.insert(0, getString(scoreItemRes, score) + "\n");
        int index = !analyzer.isElementMatch() ? 1 : 0;
        String text = getResources().getStringArray(R.array.tiangan)[index];
        SpannableStringBuilder content = TextFormatter.getInstance(getActivity()).linkify(text);
        ResultPageData item = new ResultPageData();
        item.topContent = detail;
        item.bottomContent = content;
        return item;
    }

    /**
     * 生肖分析
     */
    ResultPageData createShengxiaoItem() {
        // Builds the zodiac card from each person's "shengxiao" value, the zodiac score and the
        // match flag.
        StringBuilder detail = new StringBuilder();
        int scoreItemRes = R.string.bazihehun_analysis_score_item;
        int score = analyzer.getShengxiaoScore();
        String maleShengxiao = analyzer.getJsonValue(1, "shengxiao");
        String femaleShengxiao = analyzer.getJsonValue(0, "shengxiao");
        String maleText = getString(R.string.bazihehun_analysis_mingge_shengxiao, maleShengxiao);
        String femaleText = getString(R.string.bazihehun_analysis_mingge_shengxiao, femaleShengxiao);
        detail.append(malePerson.getName()).append(":　").append(maleText).append("\n");
        detail.append(femalePerson.getName()).append(":　").append(femaleText);
        detail.insert(0, getString(scoreItemRes, score) + "\n");
        int index = !analyzer.isShengxiaoMatch() ? 1 : 0;
        String text = getResources().getStringArray(R.array.shengxiao)[index];
        SpannableStringBuilder content = TextFormatter.getInstance(getActivity()).linkify(text);
        ResultPageData item = new ResultPageData();
        item.topContent = detail;
        item.bottomContent = content;
        return item;
    }

    /**
     * 日干支分析
     */
    ResultPageData createRiGanZhiItem() {
        // Builds the day-pillar card, showing only the man's third pillar (index 2 of "quanzao")
        // with the score from getScoreBonus.
        StringBuilder detail = new StringBuilder();
        int scoreItemRes = R.string.bazihehun_analysis_score_item;
        int score = analyzer.getScoreBonus();
        String maleRiGanZhi = analyzer.getSplitData(1, "quanzao")[2];
        detail.append(getString(R.string.bazihehun_analysis_mingge_riganzhi, maleRiGanZhi));
        detail.insert(0, getString(scoreItemRes, score) + "\n");
        // Unlike the other cards, the text index comes straight from the calculator rather than
        // from a yes/no match flag.
        int index = analyzer.getRiGanZhiIndex();
        String text = getResources().getStringArray(R.array.ri_gan_zhi)[index];
        SpannableStringBuilder content = TextFormatter.getInstance(getActivity()).linkify(text);
        ResultPageData item = new ResultPageData();
        item.topContent = detail;
        item.bottomContent = content;
        return item;
    }

    /**
     * 大师建议
     */
    ResultPageData createDashiItem() {
        // Builds the summary card: total score, both birth dates, a verdict chosen by score band
        // and each person's suggestion list.
        StringBuilder detail = new StringBuilder();
        int scoreItemRes = R.string.bazihehun_analysis_score_item;
        int score = analyzer.getTotalScore();
        String maleText = getString(R.string.bazihehun_analysis_mingge_birthday2, formatBirthDate(1));
        String femaleText = getString(R.string.bazihehun_analysis_mingge_birthday2, formatBirthDate(0));
        detail.append(malePerson.getName()).append(":　").append(maleText).append("\n");
        detail.append(femalePerson.getName()).append(":　").append(femaleText);
        detail.insert(0, getString(scoreItemRes, score) + "\n");
        // Bands of ten as in the header: a score of 73 gives index 7; the next line clamps the
        // index to the last verdict, so with 5 verdicts an index of 9 becomes 4.
        int index = (score - 1) / 10;
        String[] dashis = getResources().getStringArray(R.array.dashis);
        String dashi = dashis[index >= dashis.length ? dashis.length - 1 : index];
        // Suggestions come from each person's lunar date and gender, and joinLines leaves a
        // newline after each one.
        String[] maleSuggestions = BazihehunContent.getJianyiList(getActivity(), getLunar(1), 1);
        String[] femaleSuggestions = BazihehunContent.getJianyiList(getActivity(), getLunar(0), 0);
        String maleSuggestionText = joinLines(maleSuggestions);
        String femaleSuggestionText = joinLines(femaleSuggestions);
        StringBuilder text = new StringBuilder();
        text.append(dashi).append("\n\n");
        // Each person's list is preceded by the bazihehun_dashi_suggestion heading with that
        // person's name; the man's block comes first.
        text.append(getString(R.string.bazihehun_dashi_suggestion, malePerson.getName())).append(maleSuggestionText)
                .append("\n");
        text.append(getString(R.string.bazihehun_dashi_suggestion, femalePerson.getName())).append(femaleSuggestionText);
        SpannableStringBuilder content = TextFormatter.getInstance(getActivity()).linkify(text.toString());
        ResultPageData item = new ResultPageData();
        item.topContent = detail;
        item.bottomContent = content;
        return item;
    }

}
