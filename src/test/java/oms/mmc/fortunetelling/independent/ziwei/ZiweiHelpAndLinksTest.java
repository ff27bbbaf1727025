package oms.mmc.fortunetelling.independent.ziwei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.fortunetelling.independent.ziwei.fragment.DaShiFragment;
import oms.mmc.fortunetelling.independent.ziwei.fragment.GuideFragment;
import oms.mmc.lingji.plug.R;
import oms.mmc.web.WebIntentParams;
import oms.mmc.widget.viewflow.ViewFlow;

/** Help pages and outside web links, from the module's entry. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "zh-rCN")
public class ZiweiHelpAndLinksTest {

    private android.app.Application app;

    @Before
    public void setUp() throws Exception {
        app = Screens.signedApp();
    }

    @After
    public void closeStores() {
        Screens.closeStores();
    }

    private Activity home() throws Exception {
        return Screens.next(Screens.open(new Intent(app, MainActivity.class)));
    }

    private static GuideFragment guide(Activity a) {
        return (GuideFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("ziwei_guide");
    }

    private static String webUrl(Activity from) {
        Intent web = shadowOf(from).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), web.getComponent().getClassName());
        return ((WebIntentParams) web.getParcelableExtra("com_velviria_web_intent_params")).url;
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    // the chart's two help pages show on its first opening only; the last page's button closes them
    @Test
    public void helpPagesShowOnceOnTheChart() throws Exception {
        Activity home = home();
        home.findViewById(R.id.ziwei_main_mingpan_kan).performClick();
        Activity chart = Screens.next(home);
        GuideFragment guide = guide(chart);
        assertNotNull("no help pages", guide);
        ViewFlow pages = (ViewFlow) guide.getView().findViewById(R.id.viewflow);
        assertEquals(2, pages.getViewsCount());
        assertEquals(View.GONE, pages.getSelectedView().findViewById(R.id.guide_button).getVisibility());
        pages.setSelection(1);
        View button = pages.getSelectedView().findViewById(R.id.guide_button);
        assertEquals(View.VISIBLE, button.getVisibility());   // only the last page holds the button
        button.performClick();
        Screens.settle();
        assertNull(guide(chart));
        home.findViewById(R.id.ziwei_main_mingpan_kan).performClick();
        assertNull(guide(Screens.next(home)));
    }

    // the home's news link and the master page's ask-a-master button open web pages
    @Test
    public void homeLinksOpenWebPages() throws Exception {
        Activity home = home();
        home.findViewById(R.id.textView2).performClick();
        assertTrue(webUrl(home).endsWith("/News/newsList"));
        home.findViewById(R.id.ziwei_main_mingpan_dashi).performClick();
        Activity dashi = Screens.next(home);
        assertTrue(((FragmentActivity) dashi).getSupportFragmentManager().getFragments().get(0) instanceof DaShiFragment);
        withText(dashi.getWindow().getDecorView(), "大师亲算").performClick();
        assertTrue(webUrl(dashi).contains("/Qinsuan/"));
    }
}
