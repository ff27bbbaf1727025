package oms.mmc.fortunetelling.pray.qifutai.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.pray.qifutai.MainActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.QiFuMingDengActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.Lamp;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.fortunetelling.qifumingdeng.database.LampModel;
import oms.mmc.fortunetelling.qifumingdeng.module.activity.PayPageActivity;
import oms.mmc.lingji.plug.R;
import server.ServerTestSupport;
import server.Store;

/** the altar's lamps page: the god's lamp seat first, then my lamps three to a row with the "add" cell last; renewing a lamp opens its pay page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class AltarLampsTest {

    @Before
    public void setUp() {
        AltarTestApp.signIn(1001, 500);
        WishStore.initContext(RuntimeEnvironment.getApplication());
        WishStore.clearUserLamps(RuntimeEnvironment.getApplication());
        WishStore.getSession().getGodDao().insertOrReplace(new God(1, "观世音菩萨", "", "大慈大悲", "1", 1, 1));
        long end = System.currentTimeMillis() / 1000 + 20 * 86400;
        UserLamp lamp = new UserLamp();
        lamp.setList_id("31");
        lamp.setLamp_id("1");
        lamp.setGod("1");
        lamp.setInuse("1");
        lamp.setEnd_time(String.valueOf(end));
        lamp.setBegin_time(String.valueOf(end - 30 * 86400));
        WishStore.getSession().getUserLampDao().insert(lamp);
        WishStore.getSession().getLampDao().insertOrReplace(new Lamp(1L, "1", "平安灯", "保佑家人平安。", "平安", "1", "", "", "0", "1", "[]"));
    }

    @Test
    public void lampsPageShowsTheSeatThenMyLamps() {
        QiFuMingDengActivity page = Robolectric.buildActivity(QiFuMingDengActivity.class,
                new Intent().putExtra("godId", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals(2, page.viewPager.getAdapter().getCount());
        assertEquals("观世音菩萨", page.tabTitles[0].substring(0, 5));
        QifuMyMingDengFragment mine = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof QifuMyMingDengFragment) {
                mine = (QifuMyMingDengFragment) f;
            }
            // the first page, under the seat's tab, is the seat
            if (f instanceof QifuMingDengZuoFragment) {
                assertEquals(0, f.getView().getLeft());
            }
        }
        assertTrue(mine.getView().getLeft() > 0);
        assertEquals(1, mine.lampGrid.length);
        assertEquals("31", mine.lampGrid[0][0].getList_id());
        assertEquals("-1", mine.lampGrid[0][1].getLamp_id());
        assertTrue(mine.lampGrid[0][2] == null);
        // the grid's one row is on the page
        assertEquals(1, mine.listView.getAdapter().getCount());
        View row = mine.listView.getAdapter().getView(0, null, mine.listView);
        assertEquals("平安灯", ((TextView) row.findViewById(R.id.lingji_qifutai_mingdeng_name1)).getText().toString());
        assertEquals("请灯", ((TextView) row.findViewById(R.id.lingji_qifutai_mingdeng_name2)).getText().toString());
    }

    /** The account's lamp with 5 days left, as the altar loads it after sign-in: "续灯" in its expiry dialog opens its pay page. */
    @Test
    public void renewingALampAboutToGoOutOpensItsPayPage() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        com.activeandroid.ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
        LampModel model = new LampModel();
        model.lampId = "1";
        model.lampName = "平安灯";
        model.pays = "[]";
        model.save();
        long now = System.currentTimeMillis() / 1000;
        ServerTestSupport.server().store.table("lamp_user_lamps").add(Store.obj("user_id", "1001", "list_id", "35", "lamp_id", "1",
                "begin_time", now - 86400, "end_time", now + 5 * 86400, "inuse", "1"));
        Robolectric.buildActivity(MainActivity.class).setup();
        ServerTestSupport.await(() -> WishStore.getUserLampByListId(RuntimeEnvironment.getApplication(), "35") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        QiFuMingDengActivity page = Robolectric.buildActivity(QiFuMingDengActivity.class,
                new Intent().putExtra("godId", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AltarLampShownTest.tapMyFirstLamp(page);
        ShadowDialog.getLatestDialog().findViewById(R.id.qifu_mingdeng_out_date_confirm).performClick();
        PayPageActivity pay = Robolectric.buildActivity(PayPageActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("平安灯", ((TextView) pay.findViewById(R.id.qifu_pay_lamp_name)).getText().toString());
        com.activeandroid.ActiveAndroid.dispose();
    }
}
