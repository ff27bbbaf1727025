package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** the credits mall page loads its URL, shows the retry view on a load error and shares what the page set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreditActivityTest {

    private static final String MALL = "http://127.0.0.1:1/credits/index";

    private CreditActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreditActivity.class).putExtra("url", MALL);
        return Robolectric.buildActivity(CreditActivity.class, intent).setup().get();
    }

    @After
    public void clearCallback() {
        CreditActivity.shareClickCallback = null;
    }

    @Test
    public void loadsTheMallAndSharesThePageInfo() {
        CreditActivity activity = open();
        assertEquals(MALL, shadowOf(activity.webView).getLastLoadedUrl());

        final String[] shared = new String[2];
        CreditActivity.shareClickCallback = (wv, title, content, img, link) -> {
            shared[0] = title;
            shared[1] = link;
        };
        activity.new WebAppJsInterface().setShareInfo("积分抽奖", "来试试手气", null, MALL + "#lottery");
        activity.pageLayout.topBar.getRightButton().performClick();
        assertEquals("积分抽奖", shared[0]);
        assertEquals(MALL + "#lottery", shared[1]);
    }

    @Test
    public void loadErrorShowsRetryAndRetryReloads() {
        CreditActivity activity = open();
        CreditWebViewClient client = (CreditWebViewClient) shadowOf(activity.webView).getWebViewClient();
        client.onPageStarted(activity.webView, MALL, null);
        client.onReceivedError(activity.webView, -2, "net::ERR_NAME_NOT_RESOLVED", MALL);
        client.onPageFinished(activity.webView, MALL);
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
        assertEquals(View.GONE, activity.webView.getVisibility());

        activity.errorView.performClick();
        assertEquals(MALL, shadowOf(activity.webView).getLastLoadedUrl());
        client.onPageStarted(activity.webView, MALL, null);
        client.onPageFinished(activity.webView, MALL);
        assertEquals(View.GONE, activity.errorView.getVisibility());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
    }

    @Test
    public void otherSchemesLeaveThePageAndBackCloses() {
        CreditActivity activity = open();
        WebView webView = activity.webView;
        assertTrue(activity.handleUrlLoading(webView, "tel:10086"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:10086", dial.getDataString());

        activity.pageLayout.topBar.getLeftButton().performClick();
        assertTrue(activity.isFinishing());
        assertFalse(activity.webView.canGoBack());
    }
}
