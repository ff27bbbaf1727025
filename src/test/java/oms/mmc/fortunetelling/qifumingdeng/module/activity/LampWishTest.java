package oms.mmc.fortunetelling.qifumingdeng.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.activeandroid.ActiveAndroid;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.pray.qifutai.MainActivity;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.fortunetelling.qifumingdeng.database.LampModel;
import oms.mmc.fortunetelling.qifumingdeng.database.PayModel;
import oms.mmc.lingji.plug.R;
import server.LocalServer;
import server.ServerTestSupport;
import server.Store;

/** make a wish for a paid lamp, then go to the altar; an incomplete form is not sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class LampWishTest {
    String listId;

    @Before
    public void setUp() throws Exception {
        LocalServer server = ServerTestSupport.server();
        ApiConfig.setBaseUrl(server.baseUrl());
        AltarTestApp.signIn(1001, 500);
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
        JSONObject lit = server.store.table("lamp_user_lamps").add(Store.obj("user_id", "1001", "lamp_id", "1", "inuse", "1"));
        listId = String.valueOf(lit.optLong("id"));
        LampModel model = new LampModel();
        model.lampId = "1";
        model.lampName = "平安灯";
        model.save();
        PayModel pay = new PayModel();
        pay.orderId = listId;
        pay.lampId = "1";
        pay.endTime = System.currentTimeMillis() + 30L * 86400000;
        pay.save();
    }

    @After
    public void tearDown() {
        ActiveAndroid.dispose();
    }

    WishActivity open() {
        Intent intent = new Intent().putExtra("intent_mingdeng_orderid_or_lamp_id", listId);
        ActivityController<WishActivity> c = Robolectric.buildActivity(WishActivity.class, intent);
        c.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return c.setup().get();
    }

    @Test
    public void theWishIsSavedThenTheAltarOpens() throws Exception {
        WishActivity form = open();
        ((EditText) form.findViewById(R.id.qingdeng_wish_name)).setText("李四");
        ((EditText) form.findViewById(R.id.qingdeng_wish_birthday)).setText("1988年8月8日");
        ((EditText) form.findViewById(R.id.qingdeng_wish_for)).setText("自己");
        ((EditText) form.findViewById(R.id.qingdeng_wish)).setText("事业顺利");
        form.findViewById(R.id.qingdeng_wish_btn_ok).performClick();
        ServerTestSupport.await(() -> WishStore.getUserLampByListId(form, listId) != null);

        assertEquals("事业顺利", WishStore.getUserLampByListId(form, listId).getWish_content());
        // the lamp's own wish card (my lamps) reads it from the lamp database
        assertEquals("事业顺利", oms.mmc.fortunetelling.qifumingdeng.database.WishRepository.getWishByOrderId(listId).wish);
        android.widget.Button toAltar = ShadowDialog.getLatestDialog().findViewById(R.id.qingdeng_wish_go_gongfeng);
        assertEquals(form.getString(R.string.qingdeng_wish_go_gongfeng), toAltar.getText().toString());
        toAltar.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
    }

    @Test
    public void anIncompleteWishIsNotSent() {
        WishActivity form = open();
        ((EditText) form.findViewById(R.id.qingdeng_wish_name)).setText("李四");
        form.findViewById(R.id.qingdeng_wish_btn_ok).performClick();
        assertFalse(form.isFinishing());
        assertEquals(null, WishStore.getUserLampByListId(form, listId));
    }
}
