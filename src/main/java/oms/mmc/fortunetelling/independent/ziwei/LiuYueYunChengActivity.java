/*
 * Builds a month reading for one person and one date, in four sections. onCreate turns the
 * optional "year", "monthOfYear" and "day" extras into a Calendar and a lunar date. loadData then
 * loads the person, checks whether that month is paid, derives a MingPan, its year component and
 * its month component, fills the header, and starts loader 0. When the ChartScorer arrives,
 * onLoadFinished inflates one item per section, each aimed at a palace found by subtracting a
 * mapGongIndex offset from the month index, and fills its texts from LiuYueHelper lookups.
 * startProgressAnimations then blends the loader's scores with the per-section values and starts
 * one ProgressAnimationThread per section, and a pay result in onActivityResult can rerun
 * loadData.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import oms.mmc.app.fragment.TopBarActivity;
import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.independent.ziwei.chart.ChartScorer;
import oms.mmc.fortunetelling.independent.ziwei.data.GongData;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPan;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuYueComponent;
import oms.mmc.fortunetelling.independent.ziwei.data.Star;
import oms.mmc.fortunetelling.independent.ziwei.liuyue2.LiuYueHelper;
import oms.mmc.fortunetelling.independent.ziwei.provider.LiunianPayManager;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonStore;
import oms.mmc.fortunetelling.independent.ziwei.view.MingPanView;
import oms.mmc.fortunetelling.independent.ziwei.view2.MingPanLiuYueView;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;
import oms.mmc.pay.PayOperations;

/**
 * Monthly fortune screen for one person and month. Results from the chart loader arrive through
 * onLoadFinished and onLoaderReset, and handleMessage drives the progress bars from worker-thread messages.
 */
public class LiuYueYunChengActivity extends TopBarActivity implements Handler.Callback, LoaderManager.LoaderCallbacks<ChartScorer> {
    private View dayAllLayout;
    private Lunar lunar;
    Calendar calendar;
    private MingPanLiuNianComponent liuNianComponent;
    private MingPanLiuYueComponent liuYueComponent;
    /**
     * Cleared at the start of loadData and set in onLoadFinished; startProgressAnimations does
     * nothing while it is null.
     */
    private ChartScorer fortuneData;
    private LoadingDialog loadingDialog;
    private LinearLayout liuYueContainer;

    /**
     * True only when getLiuyueStatus returned 1; when false, onLoadFinished hides every section
     * after the first.
     */
    private boolean isPaid;

    /**
     * Stores the month zero-based, as Calendar.MONTH gives it, which is the form calendar.set in
     * onCreate expects; March, for example, is stored as 2.
     */
    public static Bundle buildLiuYueArguments(String personId, Calendar cal) {
        Bundle args = new Bundle();
        args.putInt("year",cal.get(Calendar.YEAR));
        args.putInt("monthOfYear",cal.get(Calendar.MONTH));
        args.putInt("day",cal.get(Calendar.DAY_OF_MONTH));
        args.putString("person_id_key", personId);
        return args;
    }

    /**
     * Sized for 10 items, but onLoadFinished fills only indexes 0..3, the same count as progressValues.
     */
    private  LiuYueProgressViewHolder[] detailHolders = new LiuYueProgressViewHolder[10];
    /**
     * Per-section score parsed from LiuYueHelper text and reset to 0 on each load; 0 means there
     * is none, and startProgressAnimations then uses the loader score alone.
     */
    int[] progressValues = new int[4];
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ziwei_plug_activity_liuyue_yuncheng);

        guideTextLayout = (LinearLayout) findViewById(R.id.yue_detail_guide_text);
        guideTextLayout.setOnClickListener(new  EmptyClickListener(this));

        // payCallback is a field initializer, so it already exists when this runs in onCreate.
        resultHelper = new LiunianPayManager(this, payCallback);
        // Created on the main thread, so handleMessage runs on the main looper and may touch
        // views.
        handler = new Handler(this);
        loadingDialog = new LoadingDialog(this);

        Bundle args = getIntent().getExtras();
        int year = args.getInt("year",-1);
        int monthOfYear = args.getInt("monthOfYear",-1);
        int day = args.getInt("day",-1);
        calendar = Calendar.getInstance();
        // All three extras must be present; if any is missing, calendar stays at the current time.
        // The time of day is set to 01:00:00, while milliseconds keep their current value because
        // this Calendar.set overload does not touch them.
        if (year != -1 && monthOfYear != -1 && day != -1) {
            //指定了日期，则使用该日期进行计算
            calendar.set(year,monthOfYear,day,1,0,0);
        }

        // This lunar date feeds the year and month components built in loadData and the header
        // text.
        lunar = CalendarUtil.solarToLunar(calendar);
        dayAllLayout = findViewById(R.id.day_all_layout);
        liuYueContainer = (LinearLayout) findViewById(R.id.liuyue_contain);
        loadData();
    }

    private LinearLayout guideTextLayout;
    /**
     * Runs from onCreate and again from onActivityResult; the person is reread from PersonStore
     * each time, so the pay status and the chart follow the stored data at that moment.
     */
    final void loadData() {
        loadingDialog.dialog.show();
        fortuneData = null;
        Bundle args = getIntent().getExtras();
        String personId = args.getString("person_id_key");
        personInfo = PersonStore.loadPerson(this, personId);
        // Status 1 means the month is paid. Any other value shows the pay layout, and onLoadFinished
        // then hides items 1..3.
        int status = LiunianPayManager.getLiuyueStatus(personInfo, calendar);
        if (status == 1) {
            findViewById(R.id.pay_layout).setVisibility(View.GONE);
            isPaid = true;
            guideTextLayout.setVisibility(View.VISIBLE);
        } else {
            isPaid = false;
            findViewById(R.id.pay_layout).setVisibility(View.VISIBLE);
            guideTextLayout.setVisibility(View.GONE);
        }
        // Without a stored person the screen backs out, and the header and loader steps are
        // skipped.
        if (personInfo != null) {
            MingGongFactory ming = MingGongFactory.getInstance(this);
            MingPan mingPan = ming.createMingPan(personInfo.lunarDate, personInfo.gender);
            // The year component uses the lunar year of the chosen date, not the solar year from
            // the extras.
            liuNianComponent = ming.createLiuNianPan(mingPan, lunar.getLunarYear());
            liuYueComponent = ming.createLiuYuePan(liuNianComponent, lunar);
        } else {
            onBackPressed();
            return;
        }
        TextView current_lunar2solor = (TextView) findViewById(R.id.current_lunar2solor);
        TextView user_info = (TextView) findViewById(R.id.user_info);
        TextView user_birthday = (TextView) findViewById(R.id.user_birthday);
        TextView sampleText = (TextView) findViewById(R.id.sample_text);
        sampleText.setVisibility(View.GONE);
        if (personInfo.example) {
            sampleText.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.pay_btn_layout).setOnClickListener(new PayDialogClickListener(this));

        String name = personInfo.name;
        // Gender 1 selects the male string; any other value selects the female one.
        String sex = getString(personInfo.gender == 1 ? R.string.ziwei_plug_male : R.string.ziwei_plug_famale);
        String birthday = "";
        // Type 0 means the birthday is a solar Calendar, shown with the month plus one because
        // Calendar months start at 0; any other type uses the lunar date.
        if (personInfo.type == 0) {
            // This local shadows the calendar field, which still holds the chosen month's date.
            Calendar calendar = personInfo.calendar;
            birthday = getString(R.string.ziwei_plug_person_list_calendar_date_format, calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DAY_OF_MONTH), "");
        } else {
            Lunar lunar = personInfo.lunarDate;
            birthday = getString(R.string.ziwei_plug_person_list_lunar_date_format, Lunar.getLunarDateString(this, lunar), "");
        }
        String current = LiuYueHelper.formatLiuYueRange(lunar, false);
        current_lunar2solor.setText(getString(R.string.ziwei_plug_yue_info, current, Lunar.getLunarMonthString(this, lunar)));
        user_info.setText(name);
        // A full-width space (U+3000) separates gender from birthday.
        user_birthday.setText(sex + "\u3000" + birthday);
        // On a later call with the same id, LoaderManager reuses the existing loader instead of
        // calling onCreateLoader, so the loader keeps the month component it was created with and
        // may redeliver its last result.
        getSupportLoaderManager().initLoader(0, null, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The pay manager handles the result before the reload decision is made.
        resultHelper.onActivityResult(requestCode, resultCode, data);
        String personIds = PreferenceManager.getDefaultSharedPreferences(this).getString("main_yuncheng_person_ids", null);
        // This compares string contents, so the data reloads only when the stored id differs
        // from the current person's id.
        if (personInfo == null || !TextUtils.equals(personIds, personInfo.id)){
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LiunianPayManager.reset();
        // The loader is destroyed with id 0, which must be the same id that loadData passes
        // to initLoader.
        loadingDialog.dialog.dismiss();
        getSupportLoaderManager().destroyLoader(0);
    }

    @Override
    public final Loader<ChartScorer> onCreateLoader(int id, Bundle args) {
        // The loader is given the month component as it is at this moment.
        return new MingPanLiuYueLoader(this, liuYueComponent);
    }

    @Override
    public final void onLoadFinished(Loader<ChartScorer> loader, ChartScorer o) {
        fortuneData = o;
        LinearLayout mContainer = liuYueContainer;
        // Clearing first keeps a second delivery from stacking duplicate sections.
        mContainer.removeAllViews();
        Resources res = getResources();
        LayoutInflater inflater = LayoutInflater.from(this);
        String [] titles = res.getStringArray(R.array.ziwei_plug_liuyue_detail_title);
        String [] gongNames = res.getStringArray(R.array.ziwei_plug_liuyue_gong_name);
        // Exactly four sections are built, matching progressValues and the filled slots of
        // detailHolders; titles is indexed by i, so it needs four entries.
        for (int i = 0; i < 4; i++) {

            MingPanLiuYueComponent component = liuYueComponent;
            int gongIndex = mapGongIndex(i);
            int liuyueIndex = component.getLiuYueIndex();

            // Example: with a month index of 3, section 2 has offset 8 and gives mod12(3 - 8) =
            // mod12(-5). The result both highlights the chart and selects the palace whose stars
            // are read.
            int targetGong = MingGongFactory.mod12(liuyueIndex - gongIndex);
            progressValues[i] = 0;
            View itemView = inflater.inflate(R.layout.ziwei_plug_liuyue_detail_item_layout, null);
            LiuYueViewHolder vh = new LiuYueViewHolder(this);
            vh.mingPanView = (MingPanView) itemView.findViewById(R.id.liunian_minggong);
            vh.titleView = (TextView) itemView.findViewById(R.id.liunian_right_text);
            vh.oneMonthView = (TextView) itemView.findViewById(R.id.liuyue_content_yunshi);
            vh.threeMonthView = (TextView) itemView.findViewById(R.id.liuyue_content_yingxiang);
            vh.sixMonthView = (TextView) itemView.findViewById(R.id.progress_num);
            vh.descriptionView = (TextView) itemView.findViewById(R.id.yue_item_text);
            vh.priceLayout = (LinearLayout) itemView.findViewById(R.id.liuyue_detail_content1);
            vh.contentLayout = (LinearLayout) itemView.findViewById(R.id.liuyue_detail_content2);
            vh.progressBar = (ProgressBar) itemView.findViewById(R.id.yue_item_progressBar);
            vh.progressBar.setProgress(0);
            Resources resources = getResources();
            // Each section gets its own chart adapter keyed by section number i; the same object
            // is then read back from the view and given the month component and colors.
            MingPanLiuYueView mLiuYueView = new MingPanLiuYueView(this, vh.mingPanView,i);
            mLiuYueView.setColorSecondary(resources.getColor(R.color.ziwei_plug_gong_name_bg_color));
            mLiuYueView.setColorNote(resources.getColor(R.color.ziwei_plug_gong_sihua_bg_color));
            mLiuYueView.setColorLabel(resources.getColor(R.color.ziwei_plug_gong_name_bg_color));
            vh.mingPanView.setMingAdapter(mLiuYueView);
            MingPanLiuYueView adapter = (MingPanLiuYueView) vh.mingPanView.getMingAdapter();
            MingPanLiuYueComponent liuYueComponent = LiuYueYunChengActivity.this.liuYueComponent;
            adapter.setComponent(liuYueComponent);
            adapter.setColorSecondary(res.getColor(R.color.ziwei_plug_gong_name_bg_color));
            adapter.setColorHighlight(res.getColor(R.color.ziwei_plug_gong_line_color));
            adapter.setColorShadow(res.getColor(R.color.ziwei_plug_gong_sanfangsizheng_line_color));
            adapter.setColorTranslucent(res.getColor(R.color.ziwei_plug_gong_bgfocus_color));
            adapter.setColorNote(res.getColor(R.color.ziwei_plug_gong_sihua_bg_color));
            adapter.setGongIndex(targetGong);
            vh.descriptionView.setText(titles[i] + "：");
            // The holder stored in slot i is what startProgressAnimations animates; its bar stays
            // invisible until then.
            LiuYueProgressViewHolder holder = new LiuYueProgressViewHolder(this, (byte) 0);
            vh.progressBar.setVisibility(View.INVISIBLE);
            holder.progressBar = vh.progressBar;
            holder.textView = vh.sixMonthView;
            detailHolders[i] = holder;
            SpannableStringBuilder title2 = new SpannableStringBuilder();

            GongData gongData = liuYueComponent.getGong(targetGong);
            // The branch name comes from the palace's own gongIndex, used as an index into the
            // oms_mmc_di_zhi array.
            String diZhiName = getResources().getStringArray(R.array.oms_mmc_di_zhi)[gongData.gongIndex];
            int gongIndex1 = mapGongIndex(i);
            // gongNames is indexed by the palace offset (0, 2, 8 or 4), not by i, so that array
            // needs at least nine entries.
            title2.append(getString(R.string.ziwei_plug_liuyue_detail, gongNames[gongIndex1]));
            title2.append(colorize(getString(R.string.ziwei_plug_liuyue_detail2, diZhiName)));
            title2.append("\n");

            List<Star> zhuxingStars = gongData.stars;
            String zhuxingNames = joinZhuxingNames(zhuxingStars);
            String zhuxingTitle = getString(R.string.ziwei_plug_liuyue_detail_zhuxing, gongNames[mapGongIndex(i)]);
            String kongzuo =null;
            // joinZhuxingNames returns null when no star in the palace has level 0 or 1.
            if(zhuxingNames==null){
                //遇到空宫，取对宫主星
                int duizhaoIndex2 = LiuYueHelper.toBranchIndex(targetGong+6);
                GongData gongData2 = liuYueComponent.getGong(duizhaoIndex2);
                zhuxingStars = gongData2.stars;
                kongzuo = getString(R.string.ziwei_plug_liuyue_detail_kong_gong);
                zhuxingNames = joinZhuxingNames(zhuxingStars);
            }

            // Sorting reorders the palace's own star list. The names above were joined before
            // sorting, while the lookups below use the first star after sorting.
            Collections.sort(zhuxingStars);
            if (zhuxingNames != null) {
                // A "、" in the joined names means more than one star was listed, which selects the
                // after2 suffix; a single name gets after1.
                if (zhuxingNames.contains("、")) {
                    zhuxingNames += getString(R.string.ziwei_plug_liuyue_detail_zhuxing_after2);
                } else {
                    zhuxingNames += getString(R.string.ziwei_plug_liuyue_detail_zhuxing_after1);
                }
                title2.append(zhuxingTitle);
                if(kongzuo!=null){
                    title2.append(colorize(kongzuo));
                }
                title2.append(colorize(zhuxingNames));
                title2.append("\n");
            }

            // Null when no star in the target palace has a matching sihua star.
            String stars = buildStarSummary(targetGong);
            if (stars == null) {
                stars = null;
            }

            if (stars != null) {
                title2.append(getString(R.string.ziwei_plug_liuyue_detail_sihua));
                title2.append(colorize(stars));
            }
            vh.titleView.setText(title2);

            if(zhuxingNames!=null){
                String zhuxingStar = zhuxingStars.get(0).name;
                // With the flag false the lookup returns the text for the first content view; with
                // true, below, it returns a score.
                String content = LiuYueHelper.getZongtiUrl(this, zhuxingStar, diZhiName, i, false);
                if (content!=null ) {
                    vh.priceLayout.setVisibility(View.VISIBLE);
                    vh.oneMonthView.setText(content);
                }
            }

            if(zhuxingNames!=null){
                String zhuxingStar = zhuxingStars.get(0).name;
                String content = LiuYueHelper.getZongtiUrl(this, zhuxingStar, diZhiName, i, true);
                if (content!=null ) {
                    // The returned text must be a plain decimal integer, or Integer.parseInt
                    // throws NumberFormatException.
                    progressValues[i] = Integer.parseInt(content);
                }
            }

            // Checks the target palace, the one six steps across, and the two four steps to either
            // side, each index run through toBranchIndex.
            int[] checkGongs = new int[]{targetGong,LiuYueHelper.toBranchIndex(targetGong+6),
                    LiuYueHelper.toBranchIndex(targetGong-4),
                    LiuYueHelper.toBranchIndex(targetGong+4)};
            String guanjianMerged = null;
            for(int gi = 0;gi<4;gi++){
                int index = checkGongs[gi];
                GongData liuyueGongData = liuYueComponent.getGong(index);
                // Texts found in the four palaces are joined with newlines, in checkGongs order.
                for (Star star : liuyueGongData.stars) {
                    Star sihuaStar = findSihuaStar(star);
                    if (sihuaStar != null) {
                        String guanjian = LiuYueHelper.getGuanjianUrl(this, sihuaStar, i);
                        if (guanjian != null) {
                            if(guanjianMerged==null){
                                guanjianMerged = guanjian;
                            }else{
                                guanjianMerged += "\n";
                                guanjianMerged += guanjian;
                            }
                        }else{
                            // The break leaves only this palace's star loop, at the first sihua
                            // star with no text; the next palace in checkGongs is still scanned.
                            break;
                        }
                    }
                }
            }
            if(guanjianMerged!=null){
                vh.contentLayout.setVisibility(View.VISIBLE);
                vh.threeMonthView.setText(guanjianMerged);
            }
            // Unpaid months keep only section 0 visible; hidden items are still built and added,
            // so detailHolders stays full.
            if(i>0 && !isPaid){
                itemView.setVisibility(View.GONE);
            }
            mContainer.addView(itemView);
        }
        // Runs after all four holders exist, since it reads detailHolders 0 to 3.
        startProgressAnimations();
    }
    /**
     * Looks up the month component's star named "sihua" plus the star id, such as "sihua5" for id
     * 5; returns null when there is none.
     */
    private Star findSihuaStar(Star star) {
        String starName = "sihua"+star.starId;
        Star sihuaStar = liuYueComponent.findLiuYueStar(starName);
        if (sihuaStar != null) {
            return sihuaStar;
        }
        return null;
    }

    /**
     * fortuneData.scores needs at least four entries. When a section has its own score, the two
     * are blended with integer division in each term: own 75 and loader 55 give 75*3/10 + 55*7/10
     * = 22 + 38 = 60.
     */
    private void startProgressAnimations() {
        if(fortuneData!=null){
            int[] progressValues2 = fortuneData.scores;
            for(int i=0;i<4;i++){
                int val = progressValues2[i];
                //有单独分值时按3:7加权
                if(this.progressValues[i]!=0){
                    val = progressValues[i] * 3 / 10 + progressValues2[i] * 7/10;
                }
                LiuYueProgressViewHolder holder = detailHolders[i];
                holder.progressBar.setVisibility(View.VISIBLE);
                new ProgressAnimationThread(this,holder,val).start();
                loadingDialog.dialog.dismiss();
            }
        }
    }

    /**
     * Keeps stars of level 0 or 1, appends "星" to each name and joins them with "、" in list order;
     * stars A, B and C at levels 0, 2 and 1 give "A星、C星". Returns null for an empty list or when
     * no star qualifies.
     */
    private static String joinZhuxingNames(List<Star> zhuxingStars) {
        String zhuxingNames = null;
        for (int i = 0; i < zhuxingStars.size(); i++) {
            Star star = zhuxingStars.get(i);
            switch (star.level) {
                case 0:
                case 1:
                    if(zhuxingNames!=null){
                        zhuxingNames = zhuxingNames + "、" + star.name+"星";
                    }else{
                        zhuxingNames = star.name+"星";
                    }
                    break;
            }
        }
        return zhuxingNames;
    }

    /**
     * Maps a section index to a palace offset. Cases 4..9 are unused while onLoadFinished builds four
     * sections; any other value gives -1.
     */
    private static int mapGongIndex(int i) {
        int gongIndex;
        // Sections 0 to 3 give offsets 0, 2, 8 and 4.
        switch (i) {
            case 0:
                gongIndex = 0;
                break;
            case 1:
                gongIndex = 2;
                break;
            case 2:
                gongIndex = 8;
                break;
            case 3:
                gongIndex = 4;
                break;
            case 4:
                gongIndex = 6;
                break;
            case 5:
                gongIndex = 9;
                break;
            case 6:
                gongIndex = 5;
                break;
            case 7:
                gongIndex = 7;
                break;
            case 8:
                gongIndex = 11;
                break;
            case 9:
                gongIndex = 3;
                break;
            default:
                gongIndex = -1;
        }
        return gongIndex;
    }

    final int sihuaColor = 0xFF7C57BE;
    /**
     * The span covers the whole string and is exclusive at both ends, so text appended after it in
     * a SpannableStringBuilder stays uncolored. An empty string makes setSpan throw, because
     * exclusive-exclusive spans cannot have zero length.
     */
    private static SpannableString colorize(String str){
        SpannableString sp = new SpannableString(str);
        ForegroundColorSpan span = new ForegroundColorSpan(0xFF7C57BE);
        sp.setSpan(span, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * Builds one entry for each star in the palace that has a sihua star, formats each through the
     * first resource in strings, and joins them with "、". An entry is the sihua name followed by
     * the last two characters of its linked star's name, so a linked name shorter than two
     * characters makes substring throw. Returns null when no star matches.
     */
    private String buildStarSummary(int gongIndex) {
        final int[] strings = {R.string.ziwei_plug_liuyue_tonggong, R.string.ziwei_plug_liuyue_duizhao, R.string.ziwei_plug_liuyue_jiahui};
        GongData gongData = liuYueComponent.getGong(gongIndex);
        String sihuaMsg = null;
        for (Star star : gongData.stars) {
            Star sihuaStar = findSihuaStar(star);
            if (sihuaStar != null) {
                String title = sihuaStar.name;
                String subtitle = null;

                Star linkedStar = sihuaStar.linkedStar;
                if (linkedStar != null && !StringUtils.isEmpty((CharSequence) linkedStar.name)) {
                    int length = linkedStar.name.length();
                    subtitle = linkedStar.name.substring(length - 2, length);
                }
                title = title + subtitle;
                if (sihuaMsg != null) {
                    sihuaMsg = sihuaMsg + "、" + getString(strings[0], title);
                } else {
                    sihuaMsg = getString(strings[0], title);
                }
            }
        }
        return sihuaMsg;
    }

    LiunianPayManager resultHelper;
    Handler handler;
    PersonInfo personInfo;
    @Override
    public final void onLoaderReset(Loader<ChartScorer> loader) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.what carries the progress value shown as the percent, and msg.obj must be the
        // LiuYueProgressViewHolder to update.
        LiuYueProgressViewHolder holder = (LiuYueProgressViewHolder) msg.obj;
        holder.progressBar.setProgress(msg.what);
        holder.textView.setText(msg.what+"%");
        return true;
    }

    /**
     * Built when the activity object is constructed, before onCreate hands it to
     * LiunianPayManager.
     */
    private PayOperations payCallback = new PayResultListener(this);
}
