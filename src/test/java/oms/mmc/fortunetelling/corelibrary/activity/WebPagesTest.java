package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.store.BookmarkStore;

/**
 * a saved bookmark is listed, opens its page and can be deleted; a web address
 * handed to the app opens in the web-app screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebPagesTest {

    private static ListView listOf(android.view.View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView found = listOf(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void bookmarkOpensItsPageAndIsDeleted() {
        Application app = RuntimeEnvironment.getApplication();
        BookmarkStore.addBookmark(app, "今日运势", "http://127.0.0.1:1/yunshi", null);
        BookMarkActivity marks = Robolectric.buildActivity(BookMarkActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = listOf(marks.getWindow().getDecorView());
        assertEquals(1, list.getAdapter().getCount());
        // the row shows the icon beside the title, not a full-width icon strip above it
        android.view.View row = list.getChildAt(0);
        org.junit.Assert.assertTrue(row.findViewById(R.id.bookmark_icon).getBottom() > row.findViewById(R.id.bookmark_title).getTop());

        shadowOf(list).performItemClick(0);
        Intent page = shadowOf(marks).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/yunshi", page.getStringExtra("web_url"));
        assertEquals("今日运势", page.getStringExtra("web_title"));

        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, list.getAdapter().getItemId(0));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, BookmarkStore.queryBookmarks(app).getCount());
    }

    @Test
    public void webAddressOpensInTheWebAppScreen() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:1/app"))
                .setClass(RuntimeEnvironment.getApplication(), WebAppUIActivity.class);
        WebAppUIActivity web = Robolectric.buildActivity(WebAppUIActivity.class, view).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1:1/app", shadowOf((WebView) web.findViewById(R.id.linghit_webview)).getLastLoadedUrl());
    }
}
