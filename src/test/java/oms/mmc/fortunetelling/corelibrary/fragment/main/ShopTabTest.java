package oms.mmc.fortunetelling.corelibrary.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.sharesdk.framework.ShareSDK;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.BookMarkActivity;
import oms.mmc.fortunetelling.corelibrary.activity.MainActivity;
import oms.mmc.fortunetelling.corelibrary.store.BookmarkStore;

/** the shop tab opens its home page; its menu adds a bookmark, opens the bookmarks, shares the page and goes home. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "zh-rCN")
public class ShopTabTest {

    @Test
    public void menuBookmarksSharesAndGoesHome() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = MainTabs.open(2);
        LingHitFragment shop = MainTabs.fragment(main, LingHitFragment.class);
        String home = LingHitFragment.getHomeUrl();
        assertEquals(home, shadowOf(shop.webView).getLastLoadedUrl());
        shop.loadUrl("http://127.0.0.1:1/shop/item");
        MainTabs.drainStarted();

        shop.menuImageView.performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.menu_07).performClick();
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) add.findViewById(R.id.bookmark_title_text)).setText("灵签");
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Cursor marks = BookmarkStore.queryBookmarks(app);
        assertEquals(1, marks.getCount());
        marks.close();

        shop.showMenu();
        menu.getContentView().findViewById(R.id.menu_06).performClick();
        assertEquals(BookMarkActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        shop.showMenu();
        menu.getContentView().findViewById(R.id.menu_08).performClick();
        for (int i = 0; i < 100 && ShareSDK.shares.isEmpty(); i++) {
            Thread.sleep(20);
            // the daily lots loaded by the main screen hold the task queue for two seconds
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertEquals("http://127.0.0.1:1/shop/item", ShareSDK.shares.get(ShareSDK.shares.size() - 1).get("url"));

        shop.showMenu();
        menu.getContentView().findViewById(R.id.menu_05).performClick();
        assertEquals(home, shadowOf(shop.webView).getLastLoadedUrl());
        assertTrue(!menu.isShowing());
    }

    /** Back on the shop tab closes the menu first, then steps back through the pages, then leaves for the catalogue. */
    @Test
    public void backClosesTheMenuThenGoesBackThenLeavesTheTab() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = MainTabs.open(2);
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager_lingji_mian);
        LingHitFragment shop = MainTabs.fragment(main, LingHitFragment.class);
        // the user went from the home page to an item inside the page
        shadowOf(shop.webView).pushEntryToHistory(LingHitFragment.getHomeUrl());
        shadowOf(shop.webView).pushEntryToHistory("http://127.0.0.1:1/shop/item");

        main.onKeyDown(android.view.KeyEvent.KEYCODE_MENU, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_MENU));
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        android.view.KeyEvent back = new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK);
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, back);
        assertTrue(!menu.isShowing());
        assertEquals(0, shadowOf(shop.webView).getGoBackInvocations());
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadowOf(shop.webView).getGoBackInvocations());
        assertEquals(2, pager.getCurrentItem());
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, pager.getCurrentItem());
    }
}
