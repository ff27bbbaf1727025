package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowDialog;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;
import server.ServerTestSupport;

/** wish again after a wish came true: the new text goes to the server and the god carries the wish again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class WishAgainTest {

    @Test
    public void aNewWishReplacesTheFulfilledOne() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        AltarTestApp.signIn(1005, 500);
        String[] reply = {null};
        ApiRequests.requestAddGodAd("1005", "1", "考试顺利", "0", new NoopHttpCallback() {
            @Override
            public void onSuccess(String body) {
                reply[0] = body;
            }
        });
        ServerTestSupport.await(() -> reply[0] != null);
        int wishId = new JSONObject(reply[0]).getJSONObject("content").getInt("wishid");
        WishStore.initContext(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis() / 1000;
        WishStore.saveUserGod(RuntimeEnvironment.getApplication(), new UserGod(12L, 1, 1, now, wishId, 30, 30, 0,
                -1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, -1, 0L, 0));

        Intent intent = new Intent().putExtra("godId", 1).putExtra("usergodId", 12L).putExtra("wishId", wishId);
        ReWishActivity page = Robolectric.buildActivity(ReWishActivity.class, intent).setup().get();
        page.contentEdit.setText("工作顺心");
        new ReWishSubmitListener(page).onClick(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.xuyuan_confirm_button).performClick();
        ServerTestSupport.await(page::isFinishing);

        assertEquals(100, shadowOf(page).getResultCode());
        assertEquals(wishId, WishStore.getUserGod(page, 12L).getWishid().intValue());
        assertEquals("工作顺心", ServerTestSupport.server().store.table("pray_wishes").byId(wishId).optString("content"));
        assertEquals("工作顺心", shadowOf(page).getResultIntent().getStringExtra("wishContent"));
    }
}
