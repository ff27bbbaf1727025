package oms.mmc.fortunetelling.corelibrary.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.WebActivity;
import oms.mmc.fortunetelling.corelibrary.core.CoreTestSupport;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.store.AppPlugStore;

/**
 * the daily feed tab lists its cards in the fixed order (recently used plug-ins only when
 * there are some, must-read articles only when cached); the recently used card; the article card opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "zh-rCN")
public class FeedCardsTest {

    private static final String DAILY = "{\"status\":1,\"content\":{\"data\":[{\"title\":\"旧文\",\"icon\":\"\",\"url\":\"http://127.0.0.1:1/a\"},"
            + "{\"title\":\"今日必看\",\"icon\":\"\",\"url\":\"http://127.0.0.1:1/ios/b\"}],\"version\":\"1\"}}";

    /** Each test has a new application; the plug-in store keeps the database of the first one it opened. */
    @Before
    public void forgetCachedStore() throws Exception {
        java.lang.reflect.Field store = AppPlugStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        CoreTestSupport.freshAccountStore();
    }

    private static RecyclerView openFeed() {
        return MainTabs.open(0).findViewById(R.id.lingji_yuncheng_recycler_view);
    }

    private static List<Integer> types(RecyclerView list) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        return types;
    }

    @Test
    public void withoutHistoryOnlyTheDayCards() {
        GenericPrefs.putPreference(RuntimeEnvironment.getApplication(), "LINGJI_KEY_DAILY", "");
        // fortune, almanac, prayer, horoscope, [must-read articles once the main screen has
        // fetched them], Huang Daxian lot, Guanyin lot; no recently used plug-ins card
        String types = types(openFeed()).toString();
        assertTrue(types, types.equals("[0, 1, 2, 3, 4, 5]") || types.equals("[0, 1, 2, 3, 9, 4, 5]"));
    }

    /** a signed-in user whose profile is not complete also gets the score-task card. */
    @Test
    public void signedInWithOpenTasksAddsTheTaskCard() throws Exception {
        GenericPrefs.putPreference(RuntimeEnvironment.getApplication(), "LINGJI_KEY_DAILY", "");
        LingJiUserManager.getInstance().saveValue("userid", "sh33@b.cn");
        LingJiUserManager.getInstance().saveUserInfo(new org.json.JSONObject().put("userId", "sh33@b.cn").put("id", 33).toString());
        String types = types(openFeed()).toString();
        assertTrue(types, types.endsWith("4, 5, 7]"));
    }

    @Test
    public void recentPluginsAndArticlesJoinAndTheArticleOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GenericPrefs.putPreference(app, "LINGJI_KEY_DAILY", DAILY);
        // the splash builds the plug-in database on first run; a used plug-in joins the history
        PluginAppController.getInstance().initDatabase();
        AppPlugStore.addHistory(app, "oms.mmc.fortunetelling.independent.ziwei");
        RecyclerView list = openFeed();
        assertEquals("[0, 8, 1, 2, 3, 9, 4, 5]", types(list).toString());

        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the main screen opened on its own
        }
        // the recently used card's grid holds the used plug-in, and a tap opens it again
        RecyclerView.ViewHolder recent = list.getAdapter().createViewHolder(new FrameLayout(app), 8);
        list.getAdapter().bindViewHolder(recent, 1);
        android.widget.GridView grid = recent.itemView.findViewById(R.id.grid_view_recent_main);
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals("oms.mmc.fortunetelling.independent.ziwei.MainActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        RecyclerView.ViewHolder daily = list.getAdapter().createViewHolder(new FrameLayout(app), 9);
        list.getAdapter().bindViewHolder(daily, 5);
        daily.itemView.findViewById(R.id.head).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // the last cached article is the main one, its link in the Android form (the main screen
        // may have refreshed the cache from the server meanwhile)
        org.json.JSONArray articles = new org.json.JSONObject((String) GenericPrefs.getPreference(app, "LINGJI_KEY_DAILY", ""))
                .getJSONObject("content").getJSONArray("data");
        String last = articles.getJSONObject(articles.length() - 1).optString("url", "").replace("ios", "android");
        assertEquals(last, page.getStringExtra("web_url"));
        assertEquals(articles.getJSONObject(articles.length() - 1).getString("title"),
                ((android.widget.TextView) daily.itemView.findViewById(R.id.title)).getText().toString());
    }

    // a rebound article card shows only the articles cached now: with one left, no older sub-items stay
    @Test
    public void aReboundArticleCardDropsItsOldSubItems() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GenericPrefs.putPreference(app, "LINGJI_KEY_DAILY", DAILY);
        RecyclerView list = openFeed();
        int position = types(list).indexOf(9);
        RecyclerView.ViewHolder daily = list.getAdapter().createViewHolder(new FrameLayout(app), 9);
        list.getAdapter().bindViewHolder(daily, position);
        android.widget.LinearLayout items = daily.itemView.findViewById(R.id.container);
        assertTrue(items.getChildCount() > 0);
        GenericPrefs.putPreference(app, "LINGJI_KEY_DAILY",
                "{\"status\":1,\"content\":{\"data\":[{\"title\":\"今日必看\",\"icon\":\"\",\"url\":\"http://127.0.0.1:1/b\"}],\"version\":\"2\"}}");
        list.getAdapter().bindViewHolder(daily, position);
        assertEquals(0, items.getChildCount());
    }
}
