package oms.mmc.link;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.loverspair.bazihehun.MainActivity;
import oms.mmc.lingji.plug.R;
import oms.mmc.lingqian.SignedPackage;
import oms.mmc.web.WebIntentParams;

/** "$T<n>#label#$" becomes a shop link from assets/datas/market_url.json that opens in the in-app browser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextFormatterTest {

    @Test
    public void shopMarkBecomesALinkToTheBrowser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // synced today: no request for a newer table
        activity.getSharedPreferences("url_manager_file", 0).edit().putLong("last_sync", System.currentTimeMillis()).commit();
        SpannableStringBuilder text = new TextFormatter(activity).linkify("请到$T2#祈福台#$许愿");
        assertEquals("请到祈福台许愿", text.toString());
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals(2, text.getSpanStart(spans[0]));
        assertEquals(5, text.getSpanEnd(spans[0]));

        spans[0].onClick(new TextView(activity));
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), intent.getComponent().getClassName());
        WebIntentParams params = intent.getParcelableExtra("com_velviria_web_intent_params");
        assertEquals("http://mall.example/shop/qifu", params.url);
    }

    // the marriage-match result page (the sample, opened from the module's start page) turns the
    // shop mark of its text into a link; a tap opens the shop page in the in-app browser
    @Test
    @Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
    public void resultTextLinksToTheShop() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedPackage.sign(app);
        app.getSharedPreferences("url_manager_file", 0).edit().putLong("last_sync", System.currentTimeMillis()).commit();
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        start.findViewById(R.id.look_sample_btn).performClick();
        FragmentDisplayActivity result = Robolectric.buildActivity(FragmentDisplayActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) result.findViewById(R.id.result_viewPager);
        // page 2: 嫁娶
        android.support.v4.app.Fragment page = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(2);
        CharSequence text = page.getArguments().getCharSequence("bottom_content");
        assertEquals(false, text.toString().contains("$"));
        ClickableSpan[] spans = ((android.text.Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(new TextView(result));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(true, ((WebIntentParams) intent.getParcelableExtra("com_velviria_web_intent_params")).url
                .startsWith("http://mall.example/shop/fu"));
    }
}
