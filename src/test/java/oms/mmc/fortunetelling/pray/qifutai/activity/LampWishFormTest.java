package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.activeandroid.ActiveAndroid;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;
import server.ServerTestSupport;

/** fill in a lamp's wish: name, birthday, blessing and wish go to the server and into the local lamp. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class LampWishFormTest {

    @Before
    public void setUp() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        AltarTestApp.signIn(1001, 500);
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
        WishStore.initContext(RuntimeEnvironment.getApplication());
        WishStore.clearUserLamps(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        ActiveAndroid.dispose();
    }

    QiFuMingDengWishActivity open() {
        UserLamp lamp = new UserLamp();
        lamp.setList_id("41");
        lamp.setLamp_id("1");
        return Robolectric.buildActivity(QiFuMingDengWishActivity.class, new Intent().putExtra("userLamp", lamp)).setup().get();
    }

    @Test
    public void theWishIsSavedForTheLamp() throws Exception {
        QiFuMingDengWishActivity form = open();
        ((EditText) form.findViewById(R.id.qifu_mingdeng_wish_name)).setText("张三");
        ((EditText) form.findViewById(R.id.qifu_mingdeng_wish_birthday)).setText("1990年1月1日");
        ((EditText) form.findViewById(R.id.qifu_mingdeng_wish_for)).setText("父母");
        ((EditText) form.findViewById(R.id.qifu_mingdeng_wish)).setText("身体健康");
        form.findViewById(R.id.qifu_mingdeng_wish_btn_confirm).performClick();
        ServerTestSupport.await(form::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        UserLamp saved = WishStore.getUserLampByListId(form, "41");
        assertEquals("张三", saved.getWish_name());
        assertEquals("身体健康", saved.getWish_content());
    }

    @Test
    public void anEmptyFieldStopsTheForm() {
        QiFuMingDengWishActivity form = open();
        ((EditText) form.findViewById(R.id.qifu_mingdeng_wish_name)).setText("张三");
        form.findViewById(R.id.qifu_mingdeng_wish_btn_confirm).performClick();
        assertFalse(form.isFinishing());
        assertEquals(null, WishStore.getUserLampByListId(form, "41"));
    }
}
