package oms.mmc.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import oms.mmc.R;
import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.measuringtools.wishwall.MainActivity;
import oms.mmc.fortunetelling.measuringtools.wishwall.WishWallFragment;
import server.ServerTestSupport;

/** Date-time picker, alert dialog, "new" badge and pull-to-refresh, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "zh-rCN")
public class WidgetsTest {

    @Test
    public void lunarLeapMonthIsReportedAsSolarDate() {
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            pickLeapMonth();
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    private void pickLeapMonth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LunarDateTimeView view = new LunarDateTimeView(activity);
        final List<String> got = new ArrayList<String>();
        view.setOnDateSetListener(new DateTimeSetListener() {
            @Override
            public void onDateTimeSet(LunarDateTimeView v, int type, int year, int month, int day, int hour,
                    String text, boolean accurate) {
                got.add(type + " " + year + "-" + month + "-" + day + " " + hour + " " + text + " " + accurate);
            }
        });
        view.setDate(2023, 3, 22, 8);
        // switching to the lunar calendar shows 闰二月初一 (wheel entry 3: 正月, 二月, 闰二月)
        view.getTypeView().check(R.id.lunar_date_lunar_radiobtn);
        assertEquals(1, view.getType());
        assertEquals(3, view.getMonthOfYear());
        assertEquals(1, view.getDayOfMonth());
        view.findViewById(R.id.lunar_date_confirm_btn).performClick();
        assertEquals("[1 2023-3-22 8 农历 2023年闰二月初一辰时 true]", got.toString());
    }

    @Test
    public void alertDialogButtonsReachTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MMCAlertDialog dialog = new MMCAlertDialog(activity);
        final List<String> actions = new ArrayList<String>();
        dialog.setButtons(R.string.oms_mmc_confirm, R.string.oms_mmc_cancel, new DialogActionListener() {
            @Override
            public void onConfirm(View v) {
                actions.add("confirm");
            }

            @Override
            public void onNeutral(View v) {
                actions.add("neutral");
            }

            @Override
            public void onCancel(View v) {
                actions.add(v == null ? "back" : "cancel");
            }
        });
        dialog.show();
        assertEquals("确定", dialog.rightButton.getText().toString());
        dialog.rightButton.performClick();
        dialog.leftButton.performClick();
        dialog.onCancel(dialog);
        assertEquals("[confirm, cancel, back]", actions.toString());
    }

    // the button draws its "new" badge until its key is dismissed
    @Test
    public void newBadgeIsDrawnUntilDismissed() {
        Application app = RuntimeEnvironment.getApplication();
        NewButton button = new NewButton(app, Robolectric.buildAttributeSet().build());
        button.setNewKey("fu_new");
        CountingDrawable badge = new CountingDrawable();
        button.setNewDrawable(badge);
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        button.draw(canvas);
        assertEquals(1, badge.draws);
        NewController.markDismissed(app, "fu_new");
        button.setNewKey("fu_new");
        button.draw(canvas);
        assertEquals(1, badge.draws);
    }

    @Test
    public void pullingTheListDownRefreshesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final PullListView pull = new PullListView(activity);
        ListView list = (ListView) pull.getRefreshableView();
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] {"一", "二"}));
        activity.setContentView(pull);
        final int[] refreshed = new int[1];
        pull.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                refreshed[0]++;
            }
        });
        pullDown(pull);
        assertEquals(1, refreshed[0]);
        assertTrue(pull.isRefreshing());
        pull.onRefreshComplete();
        assertTrue(!pull.isRefreshing());
    }

    // pull-down only: the list reaches the view's bottom edge, so its last rows can be seen
    @Test
    public void pullListFillsTheViewToItsBottom() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullListView pull = new PullListView(activity);
        pull.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pull.layout(0, 0, 480, 800);
        assertEquals(800, pull.getRefreshableView().getBottom());
    }

    // pulling the wish wall's list down asks the wall for its next page; the pull view closes when the
    // server's page has arrived
    @Test
    @Config(application = PluginTestApp.class)
    public void pullingTheWishWallDownLoadsItsNextPage() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        LingJiUserManager.init(RuntimeEnvironment.getApplication());
        MainActivity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        final WishWallFragment wall = (WishWallFragment) page.getSupportFragmentManager()
                .findFragmentById(oms.mmc.lingji.plug.R.id.oms_mmc_base_layout);
        ServerTestSupport.await(() -> wall.page == 1);

        final PullListView pull = wall.pullListView;
        pullDown(pull);
        assertTrue(pull.isRefreshing());
        ServerTestSupport.await(() -> !pull.isRefreshing());
        assertEquals(2, wall.page);
    }

    static final class CountingDrawable extends Drawable {
        int draws;

        @Override
        public void draw(Canvas canvas) {
            draws++;
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /** Lays the pull view out at 480x800 and drags a finger 400 px down its list, then lifts it. */
    private static void pullDown(PullListView pull) {
        pull.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pull.layout(0, 0, 480, 800);
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 500; y += 20) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 500, 0));
    }
}
