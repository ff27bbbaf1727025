/*
 * Shows the main menu of this section for one saved person. Each button sends the user to a screen
 * such as MingPanFragment, LiuNianFragment, LiuYueFragment or DailyYunChengActivity for that
 * person. initViews does all the setup: it binds clicks, labels the current lunar month range,
 * shows a one-time guide over the change-user button, picks the person, and may jump straight to a
 * screen chosen by stored launch preferences, which it then resets. The guide code needs
 * changeUserButton, which onRightButtonReady stores. onNewIntent clears the person and reruns
 * initViews, and onResume reloads the person and panel when the stored person id has changed.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.app.fragment.TopBarActivity;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.highlight.HighLightCallback;
import oms.mmc.fortunetelling.baselibrary.highlight.HighLightHolder;
import oms.mmc.fortunetelling.baselibrary.stats.PageTracker;
import oms.mmc.fortunetelling.independent.ziwei.fragment.LiuNianFragment;
import oms.mmc.fortunetelling.independent.ziwei.fragment.LiuYueFragment;
import oms.mmc.fortunetelling.independent.ziwei.fragment.MenuFragment;
import oms.mmc.fortunetelling.independent.ziwei.fragment.MingPanFragment;
import oms.mmc.fortunetelling.independent.ziwei.fragment.PersonListMainFragment;
import oms.mmc.fortunetelling.independent.ziwei.fragment.DaShiFragment;
import oms.mmc.fortunetelling.independent.ziwei.fragment.XueTangFragment;
import oms.mmc.fortunetelling.independent.ziwei.liuyue2.LiuYueHelper;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonStore;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PrefsHelper;
import oms.mmc.lib_highlight.HighLightView;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.CalendarUtil;
import oms.mmc.numerology.Lunar;
import oms.mmc.util.DebugConfig;

public class ChoiceActivity extends TopBarActivity implements View.OnClickListener, HighLightCallback {
    private View yunChengLayout;
    TextView yunChengText;
    ImageView headImage;
    private Button changeUserButton;
    PersonInfo person = null;
    /**
     * Created on the first panel refresh and reused; later refreshes restart loader 0 with it.
     */
    private DailyYunChengLoaderCallbacks loaderCallbacks;
    private PageTracker timeRecorder;
    SharedPreferences preferences;
    /**
     * pushType and newYearPushType come from preferences, with -1 meaning not set. pushItem is the
     * item index derived from them, and it keeps its last value when no mapping applies.
     */
    private int pushType = 0;
    private int newYearPushType = 0;
    private int pushItem = 0;
    View yunChengProgress;

    /**
     * Writes the switch-person flag under PersonListMainFragment's key before starting
     * MainActivity.
     */
    static void startPersonList(ChoiceActivity activity) {
        Intent intent = new Intent();
        PrefsHelper.putPreference(activity, PersonListMainFragment.switchPersonKey, Boolean.valueOf(true));
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    /**
     * With analysis true, opens MenuFragment carrying MingPanFragment's arguments. Otherwise it
     * turns pushType into an item and opens MingPanAnalysisDetailActivity, or LiuNianFragment for
     * item 13. It needs a non-null person.
     */
    private void openMingPan(boolean analysis) {
        if (analysis) {
            FragmentLauncher.startDisplayFragment(this, MenuFragment.class, MingPanFragment.createArguments(this.person.id));
            return;
        }
        // Types 0 to 5 map to the even items 0, 2, ... 10, types 6 to 11 map to the odd items 1,
        // 3, ... 11, and 12 and 13 map to themselves. For example, type 7 gives item 3 and type 2
        // gives item 4.
        switch (pushType) {
            case 0:
                this.pushItem = 0;
                break;
            case 1:
                this.pushItem = 2;
                break;
            case 2:
                this.pushItem = 4;
                break;
            case 3:
                this.pushItem = 6;
                break;
            case 4:
                this.pushItem = 8;
                break;
            case 5:
                this.pushItem = 10;
                break;
            case 6:
                this.pushItem = 1;
                break;
            case 7:
                this.pushItem = 3;
                break;
            case 8:
                this.pushItem = 5;
                break;
            case 9:
                this.pushItem = 7;
                break;
            case 10:
                this.pushItem = 9;
                break;
            case 11:
                this.pushItem = 11;
                break;
            case 12:
                this.pushItem = 12;
                break;
            case 13:
                this.pushItem = 13;
                break;
            // Any other type, including the -1 default, leaves pushItem at its previous value,
            // which starts at 0.
            default:
                break;
        }
        if (this.pushItem == 13) {
            openLiuNian();
            return;
        }
        new StringBuilder("Alden startActivity pushItem:").append(this.pushItem);
        // person.id is read here, so a null person would throw.
        Bundle args = MingPanAnalysisDetailActivity.newArguments(this.pushItem, this.person.id);
        Intent intent = new Intent(this, MingPanAnalysisDetailActivity.class);
        intent.putExtras(args);
        startActivity(intent);
    }

    private void initViews() {
        // Assigned first because the person lookup below and onResume both read these preferences.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        this.yunChengLayout = findViewById(R.id.main_yuncheng_layout);
        this.yunChengText = (TextView) findViewById(R.id.main_yuncheng_text);
        this.headImage = (ImageView) findViewById(R.id.ziwei_plug_mai_head);
        this.yunChengProgress = findViewById(R.id.main_yuncheng_progressbar);
        findViewById(R.id.ziwei_main_mingpan_fenxi).setOnClickListener(this);
        findViewById(R.id.ziwei_main_mingpan_kan).setOnClickListener(this);
        findViewById(R.id.ziwei_main_mingpan_liunian).setOnClickListener(this);
        findViewById(R.id.ziwei_main_mingpan_liuyue).setOnClickListener(this);
        findViewById(R.id.ziwei_main_mingpan_xuetang).setOnClickListener(this);
        findViewById(R.id.ziwei_main_user_liuri).setOnClickListener(this);
        findViewById(R.id.ziwei_main_mingpan_dashi).setOnClickListener(this);
        Lunar lunar = CalendarUtil.solarToLunar(Calendar.getInstance());
        // The two getMonthBoundary calls differ only in their second argument, and their formatted
        // results are joined with a hyphen for the label.
        String startDate = LiuYueHelper.formatMonthDot(LiuYueHelper.getMonthBoundary(lunar, true, false), false);
        String endDate = LiuYueHelper.formatMonthDot(LiuYueHelper.getMonthBoundary(lunar, false, false), true);
        String limitStr = startDate + "-" + endDate;
        ((TextView) findViewById(R.id.liuyue_current_time_limit)).setText(limitStr);
        // The guide appears while Key_ziwei_user_guide is missing or false; this method never
        // writes that key.
        if (!this.preferences.getBoolean("Key_ziwei_user_guide", false)) {
            LinearLayout guideLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.lingji_ziwei_guide, null);
            // makeMeasureSpec(0, 0) is size 0 in UNSPECIFIED mode, so both views report their
            // natural size before layout has run.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            guideLayout.measure(widthSpec, heightSpec);
            // changeUserButton must already have been set by onRightButtonReady, or this call
            // throws.
            this.changeUserButton.measure(widthSpec, heightSpec);
            HighLightView highLightView = new HighLightView(this);
            highLightView.targetView = this.changeUserButton;
            highLightView.interceptTouch = true;
            HighLightView tipView = highLightView.setTipView(guideLayout);
            tipView.locationType = HighLightView.LOCATIONTYPE.BOTTOM;
            tipView.maskType = HighLightView.MASK_TYPE.CIRCLE;
            // The offset is minus the width gap; e.g. a 300 px guide over a 100 px button gives
            // -200.
            HighLightView guideView = tipView.setOffset(-(guideLayout.getMeasuredWidth() - this.changeUserButton.getMeasuredWidth())).prepare();
            guideView.dismissListener = new UserGuideCallback(this);
            // Tapping the guide layout itself is wired to dismiss this guide view.
            guideLayout.setOnClickListener(new HighlightDismissListener(this, guideView));
            new HighLightHolder(this).setView(guideView);
        }
        // The stored person id takes priority; otherwise the first saved person is used. With no
        // people at all, person stays null and the name and launch route below are skipped.
        String personIds = this.preferences.getString("main_yuncheng_person_ids", null);
        // The stored value is passed as a single person id, the same way onResume compares it.
        if (personIds != null) {
            this.person = PersonStore.loadPerson(this, personIds);
        } else {
            List<PersonInfo> persons = PersonStore.loadPersons(this);
            if (persons.size() > 0) {
                this.person = PersonStore.loadPerson(this, persons.get(0).id);
            }
        }
        StringBuilder userName = new StringBuilder("用户名：");
        if (this.person != null) {
            userName.append(this.person.name);
        }

        // go_choice_ui selects a launch target (1, 2 or 3); -1, the default, means no jump.
        int goChoiceUI = ((Integer) PrefsHelper.getPreference(this, "go_choice_ui", Integer.valueOf(-1))).intValue();
        this.pushType = ((Integer) PrefsHelper.getPreference(this, "ziwei_pushtype", Integer.valueOf(-1))).intValue();
        this.newYearPushType = ((Integer) PrefsHelper.getPreference(this, "ziwei_newyear_pushtype", Integer.valueOf(-1))).intValue();
        new StringBuilder("Alden,code:").append(goChoiceUI).append(",pushType:").append(this.pushType);
        // Without a person the code is forced to -1, so no jump happens and person.id is never
        // read.
        switch (this.person == null ? -1 : goChoiceUI) {
            case 1:
                // A set new-year type adds ziwei_newyear_type true to the LiuNianFragment
                // arguments; otherwise the plain screen opens.
                if (this.newYearPushType != -1) {
                    Bundle args = LiuNianFragment.newArguments(this.person.id);
                    args.putBoolean("ziwei_newyear_type", true);
                    FragmentLauncher.startDisplayFragment(this, LiuNianFragment.class, args);
                    break;
                } else {
                    openLiuNian();
                    break;
                }
            case 2:
                // Code 2 opens DailyYunChengActivity for the current moment.
                openDailyYunCheng();
                break;
            case 3:
                if (this.newYearPushType != -1) {
                    // Uses the same type-to-item table as openMingPan, applied to newYearPushType;
                    // e.g. type 1 gives item 2.
                    switch (newYearPushType) {
                        case 0:
                            this.pushItem = 0;
                            break;
                        case 1:
                            this.pushItem = 2;
                            break;
                        case 2:
                            this.pushItem = 4;
                            break;
                        case 3:
                            this.pushItem = 6;
                            break;
                        case 4:
                            this.pushItem = 8;
                            break;
                        case 5:
                            this.pushItem = 10;
                            break;
                        case 6:
                            this.pushItem = 1;
                            break;
                        case 7:
                            this.pushItem = 3;
                            break;
                        case 8:
                            this.pushItem = 5;
                            break;
                        case 9:
                            this.pushItem = 7;
                            break;
                        case 10:
                            this.pushItem = 9;
                            break;
                        case 11:
                            this.pushItem = 11;
                            break;
                        case 12:
                            this.pushItem = 12;
                            break;
                        case 13:
                            this.pushItem = 13;
                            break;
                        default:
                            break;
                    }
                    // Item 13 opens LiuNianFragment without the new-year flag; every other item
                    // opens the detail activity with it.
                    if (this.pushItem == 13) {
                        openLiuNian();
                    } else {
                        Bundle args = MingPanAnalysisDetailActivity.newArguments(
                                this.pushItem, this.person.id);
                        args.putBoolean("ziwei_newyear_type", true);
                        Intent intent = new Intent(this, MingPanAnalysisDetailActivity.class);
                        intent.putExtras(args);
                        startActivity(intent);
                        break;
                    }
                } else {
                    // Falls back to the pushType mapping when no new-year type is stored.
                    openMingPan(false);
                    break;
                }
                break;
            default:
                break;
        }
        // Resetting to -1 makes the jump happen once per stored request, even when no person was
        // found.
        PrefsHelper.putPreference(this, "go_choice_ui", Integer.valueOf(-1));
        refreshYunChengPanel();
        // The flag is committed synchronously before the block body runs, so the block runs once
        // for these preferences.
        if (!this.preferences.getBoolean("upload_record_count_history_v400", false)) {
            this.preferences.edit().putBoolean("upload_record_count_history_v400", true).commit();
            List<PersonInfo> persons = PersonStore.loadPersons(this);
            if (persons.size() > 1) {
                persons.size();
                boolean debug = DebugConfig.DEBUG;
            }
        }
    }

    private void openLiuNian() {
        // Needs a non-null person; the arguments carry only its id.
        FragmentLauncher.startDisplayFragment(this, LiuNianFragment.class, LiuNianFragment.newArguments(this.person.id));
    }

    private void openDailyYunCheng() {
        Intent intent = new Intent(this, DailyYunChengActivity.class);
        intent.putExtras(DailyYunChengActivity.buildArguments(
                this.person.id, Calendar.getInstance()));
        startActivity(intent);
    }

    private void refreshYunChengPanel() {
        // With no person, the panel is hidden and no loader is started.
        if (this.person == null) {
            this.yunChengLayout.setVisibility(View.GONE);
            return;
        }
        this.yunChengLayout.setVisibility(View.VISIBLE);
        // The first call initializes loader 0. Later calls use restartLoader, because initLoader
        // would keep the existing loader and its old data for a new person.
        if (this.loaderCallbacks == null) {
            this.loaderCallbacks = new DailyYunChengLoaderCallbacks(this, (byte) 0);
            getSupportLoaderManager().initLoader(0, null, this.loaderCallbacks);
            return;
        }
        getSupportLoaderManager().restartLoader(0, null, this.loaderCallbacks);
    }

    @Override
    protected final void onRightButtonReady(Button rightButtonView) {
        rightButtonView.setText(R.string.eighrcharacters_main_ui_change_user);
        rightButtonView.setTextColor(getResources().getColor(R.color.lingji_topview_title_text_color));
        rightButtonView.setVisibility(View.VISIBLE);
        rightButtonView.setOnClickListener(new GuideClickListener(this));
        this.changeUserButton = rightButtonView;
    }

    @Override
    protected final void onTitleReady(TextView titleView) {
        super.onTitleReady(titleView);
        titleView.setText(R.string.ziwei_plug_app_name);
    }

    @Override
    protected final void bindBackButton(Button backButtonView) {
        backButtonView.setOnClickListener(new FinishClickListener(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ziwei_main_mingpan_fenxi) {
            openMingPan(true);
        } else if (id == R.id.ziwei_main_mingpan_kan) {
            FragmentLauncher.startDisplayFragment(this, MingPanFragment.class, MingPanFragment.createArguments(this.person.id));
        } else if (id == R.id.ziwei_main_user_liuri) {
            openDailyYunCheng();
        } else if (id == R.id.ziwei_main_mingpan_liunian) {
            openLiuNian();
        } else if (id == R.id.ziwei_main_mingpan_xuetang) {
            FragmentLauncher.startDisplayFragment(this, XueTangFragment.class, null);
        } else if (id == R.id.ziwei_main_mingpan_dashi) {
            FragmentLauncher.startDisplayFragment(this, DaShiFragment.class, null);
        } else if (id == R.id.textView2) {
            // Opens a fixed news page in WebBrowserActivity.
            WebBrowserActivity.openUrl(this, "http://m.fortune-news.example/News/newsList");
        } else if (id == R.id.ziwei_main_mingpan_liuyue) {
            FragmentLauncher.startDisplayFragment(this, LiuYueFragment.class, LiuNianFragment.newArguments(this.person.id));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAdVisible(false);
        hideBottomBar();
        setContentView(R.layout.ziwei_plug_main_layout);
        initViews();
        this.timeRecorder = new PageTracker(this);
        this.timeRecorder.startPage(AnalyticsEventKeys.lingjiZiweiTimeLength);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.timeRecorder.endPage(AnalyticsEventKeys.lingjiZiweiTimeLength);
    }

    @Override
    public void onBackPressed() {
        // finish is called again after the default back handling.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        this.person = null;
        initViews();
    }

    @Override
    public final void onViewChanged(HighLightView highLightView) {
        highLightView.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only if a person is already shown and the stored id differs. For example,
        // showing A with B stored loads B and refreshes the panel, while a null person is left
        // alone.
        String personIds = this.preferences.getString("main_yuncheng_person_ids", null);
        if (this.person != null && personIds != null && !personIds.equals(this.person.id)) {
            this.person = PersonStore.loadPerson(this, personIds);
            refreshYunChengPanel();
        }
    }
}
