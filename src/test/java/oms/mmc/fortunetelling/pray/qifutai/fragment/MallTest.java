package oms.mmc.fortunetelling.pray.qifutai.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.pray.qifutai.activity.QifuMallActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;
import server.ServerTestSupport;

/** the offerings mall: the flower tab lists the flowers sold for points; exchanging one adds it to the user's stock. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class MallTest {

    @Test
    public void aFlowerBoughtInTheMallIsKept() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        AltarTestApp.signIn(1011, 500);
        WishStore.initContext(RuntimeEnvironment.getApplication());
        WishStore.getSession().getGongPingDao().insertOrReplace(new GongPing(1, 1, "鲜花", 1, 5, 1, "", "鲜花供奉"));
        QifuMallActivity mall = Robolectric.buildActivity(QifuMallActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        QifuMallFragment flowers = null;
        for (Fragment f : mall.getSupportFragmentManager().getFragments()) {
            if (f instanceof QifuMallFragment && ((QifuMallFragment) f).type == 1) {
                flowers = (QifuMallFragment) f;
            }
        }
        // the page is its title and list; the detail's buy button is the dialog's, not a blank bar on the page
        assertEquals(2, ((android.view.ViewGroup) flowers.getView()).getChildCount());
        assertEquals(1, flowers.ids.length);
        assertEquals(1, flowers.ids[0][0].intValue());
        // the flower's row shows its name and price
        View row = flowers.listView.getAdapter().getView(0, null, flowers.listView);
        assertTrue(((TextView) row.findViewById(R.id.lingji_qifutai_gongping_name1)).getText().toString().startsWith("鲜花"));
        assertTrue(((TextView) row.findViewById(R.id.lingji_qifutai_gongping_score1)).getText().toString().startsWith("5"));
        // a row is its cells, not the detail dialog's button; the detail dialog holds no list
        assertNull(row.findViewById(R.id.lingji_qifutai_gongping_confirmBtn));

        View cell = new View(mall);
        cell.setId(R.id.lingji_qifutai_gongping_iv1);
        cell.setTag(0);
        flowers.onClick(cell);
        assertNull(flowers.detailDialog.findViewById(R.id.lingji_qifutai_gongping_listview));
        flowers.detailDialog.findViewById(R.id.lingji_qifutai_gongping_confirmBtn).performClick();
        QifuMallFragment page = flowers;
        ServerTestSupport.await(() -> !page.detailDialog.isShowing());
        assertEquals(1, WishStore.getUserGongPingByOfferId(mall, 1).getNums().intValue());
    }

    @Test
    public void leavingTheMallAtOnceIsQuiet() {
        // the pages' delayed first load must not run on a closed page
        Robolectric.buildActivity(QifuMallActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
