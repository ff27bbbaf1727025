/*
 * Shows a list of ling fu items from the shared FuManager, with a top tab bar choosing the
 * selection index. onCreate wires the views, requests data and takes the start index from the
 * launch intent. Loaded lists arrive through onLingFuListLoaded, which moves them to the main
 * thread, where updateLingFu swaps them in behind an out-then-in list animation. The manager
 * listener is added in onResume and removed in onPause, so load callbacks reach the activity only
 * while it is in the foreground. Box and qing clicks open LingFuLauncher with the item's type and
 * id, differing only in the last argument, 0 or 1.
 */
package oms.mmc.fortune;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import oms.mmc.app.adapter.SimpleDataAdapter;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.guide.highlight.HighLightManager;
import oms.mmc.fortunetelling.baselibrary.guide.listener.OnHighLightClickListener;
import oms.mmc.fortunetelling.baselibrary.helper.stat.PageStatistics;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fu.launch.FuAnalytics;
import oms.mmc.fu.launch.LingFuLauncher;
import oms.mmc.fu.launch.LingFuPrefs;
import oms.mmc.fu.module.manager.FuManager;
import oms.mmc.fu.module.manager.FuStateListener;
import oms.mmc.fu.module.bean.LingFu;
import intro.IntroductionDialog;
import oms.mmc.fu.ui.creator.DadeFuyunItemsCreator;
import oms.mmc.fu.ui.creator.DadeFuyunItemsCreator.LingFuWrapper;
import oms.mmc.fu.ui.creator.LingFuListener;
import oms.mmc.fu.view.DadeTopLayout;
import oms.mmc.lib_highlight.HighLightView;
import oms.mmc.lib_highlight.HighLightView.LOCATIONTYPE;
import oms.mmc.lib_highlight.HighLightView.MASK_TYPE;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.ViewFinder;

public class HomeActivity extends FuBaseActivity implements OnClickListener, OnHighLightClickListener, FuStateListener, LingFuListener {
    ListView listView = null;

    SimpleDataAdapter<LingFuWrapper> lingFuAdapter = null;

    /**
     * Null until the manager has returned data; while it is null, updateLingFu asks for a load
     * instead of animating.
     */
    List<List<LingFuWrapper>> lingFuLists = null;

    FuManager lingFuManager = null;

    DadeTopLayout topLayout = null;

    private AnimationSet outAnimation = null;

    AnimationSet inAnimation = null;

    /**
     * Zero-based index: ext_data is one-based, so a missing extra (default 5) gives 4, and an
     * extra of 0 gives -1, which onCreate treats as not an initial selection.
     */
    int currentSelected = 0;

    ImageView menuImage;

    boolean pendingFlag = false;

    private PageStatistics pageStatistics;
    private UserSession userService;

    /**
     * Opens IntroductionDialog on the given tab at the full display width; neither the back key
     * nor an outside touch closes it, and HomeDismissListener receives the dismissal.
     */
    private void showLingFuDialog(int tab) {
        IntroductionDialog dialog = new IntroductionDialog(this, tab);
        WindowManager manager = this.getWindowManager();
        Display display = manager.getDefaultDisplay();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = display.getWidth();
        window.setAttributes(params);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new HomeDismissListener(this, dialog));
        dialog.show();
    }

    /**
     * Both listeners are set again on each call; an Animation holds a single listener, so this
     * replaces the previous run's and passes the current index and isInit on. Only the out
     * animation is started here.
     */
    private void animateLingFuList(final int index, final boolean isInit) {
        inAnimation.setAnimationListener(new HomeAnimationEndListener(this));
        outAnimation.setAnimationListener(new HomeTabAnimationListener(this, index, isInit));
        listView.startAnimation(outAnimation);
    }

    /**
     * Takes the list from the callback or, when given null, the manager's cached list; if both are
     * null it requests a load, whose result returns through onLingFuListLoaded.
     */
    void updateLingFu(List<List<LingFuWrapper>> newLists) {
        if (newLists != null) {
            lingFuLists = newLists;
        } else {
            lingFuLists = lingFuManager.getLingFuList();
        }
        new StringBuilder("updateLingFu =>mCurrentSelected:").append(currentSelected);
        if (lingFuLists != null) {
            animateLingFuList(currentSelected, false);
        } else {
            lingFuManager.requestLingFu();
        }
    }

    /**
     * With isInit true only the tab bar selection is set and nothing animates; otherwise the list
     * animates. In both cases a missing cache triggers requestLingFu.
     */
    private void updateLingFu(final boolean isInit) {
        lingFuLists = lingFuManager.getLingFuList();
        new StringBuilder("updateLingFu =>mCurrentSelected:").append(currentSelected);
        if (lingFuLists != null) {
            if (isInit) {
                topLayout.setSelection(currentSelected);
            } else {
                animateLingFuList(currentSelected, isInit);
            }
        } else {
            lingFuManager.requestLingFu();
        }
    }

    /**
     * Posting to the main looper makes the list swap and animation run on the UI thread, whatever
     * thread the manager calls back on.
     */
    @Override
    public final void onLingFuListLoaded(List<List<LingFuWrapper>> lingFuLists) {
        Runnable runner = new HomeListUpdater(this, lingFuLists);
        new Handler(Looper.getMainLooper()).post(runner);
    }

    @Override
    public final void onBoxClick(LingFu lingFu) {
        LingFuLauncher.startLingFuActivity(this, lingFu.getType(), lingFu.getId(), 0);
    }

    @Override
    public final void onHighLightClick(HighLightView highlight) {
        highlight.remove();
    }

    @Override
    public final void onQingClick(LingFu lingFu) {
        LingFuLauncher.startLingFuActivity(this, lingFu.getType(), lingFu.getId(), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // A true flag in the returned intent re-reads the cached list and animates it in; a
            // null intent or a false flag leaves the list as it is.
            boolean flag = data.getBooleanExtra("", false);
            if (flag) {
                updateLingFu(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fy_top_back_image) {
            finish();
        }
        if (id == R.id.fy_top_menu_image) {
            showLingFuDialog(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fy_activity_dadefuyun);

        userService = ((BaseLingJiApplication)getApplication()).getUserService();
        menuImage = (ImageView) ViewFinder.findViewWithClick(getWindow().getDecorView(), R.id.fy_top_menu_image, this);
        menuImage.setBackgroundResource(R.drawable.fy_selector_top_shuoming);
        View titleView = ViewFinder.findView(this, R.id.fy_top_title_text);
        titleView.setBackgroundResource(R.drawable.fy_dade_title);
        topLayout = (DadeTopLayout) ViewFinder.findView(this, R.id.fy_dadefuyun_top);
        topLayout.setOnItemSelectedListener(new HomeSelectListener(this));

        NotificationManager nm = (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears the notification posted under this id, if one is showing.
        nm.cancel(2580);

        MobclickAgent.onEvent(this, "dade_home");
        // Example: ext_data 3 gives index 2, so the later updateLingFu(true) only sets tab 2 on
        // the top layout.
        currentSelected = getIntent().getIntExtra("ext_data", 5) - 1;
        // A value of 1 records a morning reminder, 2 an evening reminder; any other value records
        // nothing.
        int fuyunRemind = getIntent().getIntExtra("", 0);
        if (fuyunRemind == 1) {
            FuAnalytics.trackMorningReminder(this);
        } else if (fuyunRemind == 2) {
            FuAnalytics.trackEveningReminder(this);
        }
        new StringBuilder("current selected =").append(currentSelected);

        ViewFinder.findViewWithClick(getWindow().getDecorView(), R.id.fy_top_back_image, this);
        listView = (ListView) ViewFinder.findView(this, R.id.fy_dadefuyun_listview);
        lingFuAdapter = new SimpleDataAdapter<LingFuWrapper>(this.getLayoutInflater(), new DadeFuyunItemsCreator(this));
        listView.setAdapter(lingFuAdapter);
        inAnimation = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.fy_dade_bottom_in);
        outAnimation = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.fy_dade_bottom_out);
        // Keeps the list in the out animation's end state after it finishes, so it does not jump
        // back before the in animation runs.
        outAnimation.setFillAfter(true);
        Context context = getApplicationContext();
        lingFuManager = FuManager.getInstance(context);
        // The load is requested first, then the screen renders from whatever is already cached; if
        // the cache is still empty, updateLingFu requests again.
        lingFuManager.requestLingFu();
        updateLingFu(currentSelected >= 0);

        boolean jump = getIntent().getBooleanExtra("", false);
        if (jump) {
            // Launches type 2, id 4 with the same last argument that onQingClick passes.
            LingFuLauncher.startLingFuActivity(this, 2, 4, 1);
        }
        MobclickAgent.onEvent(this, "highincome_dadefuyun_analyse", "");
        pageStatistics = new PageStatistics(this);
        // Timing started here is ended in onDestroy under the same key.
        pageStatistics.start(AnalyticsEventKeys.lingjiDadeTimeLength);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pageStatistics.end(AnalyticsEventKeys.lingjiDadeTimeLength);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Defaulting to currentSelected + 1 keeps the current index when the new intent has no
        // ext_data, because one is subtracted again.
        currentSelected = intent.getIntExtra("ext_data", currentSelected + 1) - 1;
        new StringBuilder("onNewIntent =>mCurrentSelected:").append(currentSelected);
        topLayout.setSelection(currentSelected);
    }

    @Override
    protected void onPause() {
        // Paired with addListener in onResume, so the manager holds this activity only between
        // resume and pause.
        lingFuManager.removeListener((FuStateListener) this);
        super.onPause();
    }

    @Override
    public void onResume() {
        lingFuManager.addListener(this);
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        String key = "2017";
        // The guide appears only when focus is gained and only while LingFuPrefs.isFirstUse
        // returns true for this key.
        if (hasFocus && LingFuPrefs.isFirstUse(this, key)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fy_yindaotip11);
            ImageView imageView = new ImageView(this);
            imageView.setImageBitmap(bitmap);

            HighLightView highLight = new HighLightView(this);
            highLight.targetView = menuImage;
            highLight.highlightEnabled = true;
            highLight = highLight.setTipView(imageView);
            highLight.locationType = LOCATIONTYPE.BOTTOM;
            highLight.maskType = MASK_TYPE.ROUNDRECT;
            highLight.margin = 0;

            // Example: a 300 px tip bitmap over a 60 px menu image gives 240, which is passed
            // through dip2px and negated before being used as the offset.
            int pading = bitmap.getWidth() - menuImage.getWidth();
            pading = -HighLightView.dip2px(this, pading);
            highLight = highLight.setOffset(pading);
            highLight.callback = new HomeDialogCallback(this);

            imageView.setOnClickListener(new HighLightClickListener(this, highLight, bitmap));

            HighLightManager manager = new HighLightManager(this);
            manager.show(highLight);
        }
    }

    /** 关掉列表里的引导：不再等待显示 */
    final void dismissGuide() {
        pendingFlag = false;
    }

    @Override
    public final void showTip(View rootView) {
        // shown through the message queue instead of right away
        Runnable r = new HomeGuideRunnable(this, rootView);
        this.postDelayed(r, 0);
    }
}
