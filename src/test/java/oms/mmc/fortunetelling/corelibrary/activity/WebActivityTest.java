package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import oms.mmc.fortunetelling.corelibrary.R;

/** a web page opens in WebActivity with its title; back closes the page when it has no history. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebActivityTest {

    @Test
    public void opensThePageWithItsTitleAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("web_url", "http://127.0.0.1:1/page")
                .putExtra("web_title", "关于灵机");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("关于灵机", ((TextView) web.findViewById(R.id.lingji_top_title)).getText().toString());
        assertEquals("http://127.0.0.1:1/page", shadowOf((android.webkit.WebView) web.findViewById(R.id.linghit_webview)).getLastLoadedUrl());

        web.findViewById(R.id.lingji_web_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void withoutTitleTheAppNameShows() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("web_url", "http://127.0.0.1:1/page");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(web.getString(R.string.lingji_app_name), ((TextView) web.findViewById(R.id.lingji_top_title)).getText().toString());
    }
}
