package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.pray.qifutai.dao.Wish;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;
import server.ServerTestSupport;

/** fulfil a wish (还愿): the server marks it complete, the local wish goes and the altar gets result 100. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class FulfilWishTest {
    int wishId;

    @Before
    public void setUp() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        AltarTestApp.signIn(1003, 500);
        String[] reply = {null};
        ApiRequests.requestAddGodAd("1003", "1", "全家平安", "0", new NoopHttpCallback() {
            @Override
            public void onSuccess(String body) {
                reply[0] = body;
            }
        });
        ServerTestSupport.await(() -> reply[0] != null);
        wishId = new JSONObject(reply[0]).getJSONObject("content").getInt("wishid");
        Wish wish = new Wish();
        wish.setId(wishId);
        wish.setUsergodid(9L);
        wish.setContent("全家平安");
        WishStore.initContext(RuntimeEnvironment.getApplication());
        WishStore.saveWish(RuntimeEnvironment.getApplication(), wish);
    }

    HuanYuanAtivity open() {
        Intent intent = new Intent().putExtra("wishId", wishId).putExtra("godId", 1).putExtra("usergodId", 9L);
        return Robolectric.buildActivity(HuanYuanAtivity.class, intent).setup().get();
    }

    @Test
    public void thanksAreSentAndTheWishIsClosed() throws Exception {
        HuanYuanAtivity page = open();
        page.contentEdit.setText("愿望已成，诚心还愿");
        new HuanYuanSubmitListener(page).onClick(null);
        ServerTestSupport.await(page::isFinishing);
        assertEquals(100, shadowOf(page).getResultCode());
        assertNull(WishStore.getWishByUserGodId(page, 9L));
    }

    @Test
    public void emptyThanksAreRefused() {
        HuanYuanAtivity page = open();
        new HuanYuanSubmitListener(page).onClick(null);
        assertEquals(page.getString(R.string.qifu_huanyuan_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }
}
