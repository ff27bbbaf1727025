package oms.mmc.fortunetelling.measuringtools.wishwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.lingji.plug.R;
import server.ServerTestSupport;

/** the wish wall plug-in opens on the wall and lists the wishes the server holds, a posted one among them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class WishWallTest {
    @Test
    public void wallListsThePostedWish() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        final boolean[] added = {false};
        ServerApi.addWish("小明", "小红", "愿小红天天开心", "", "", result -> added[0] = true);
        ServerTestSupport.await(() -> added[0]);
        LingJiUserManager.init(RuntimeEnvironment.getApplication());
        MainActivity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        final WishWallFragment wall = (WishWallFragment) page.getSupportFragmentManager().findFragmentById(R.id.oms_mmc_base_layout);
        ServerTestSupport.await(() -> !wall.wishes.isEmpty());
        // the list was told of the loaded rows, and the posted wish's row shows its text
        int headers = wall.listView.getHeaderViewsCount();
        assertEquals(wall.wishes.size(), wall.listView.getCount() - headers - wall.listView.getFooterViewsCount());
        boolean found = false;
        for (int i = 0; i < wall.wishes.size(); i++) {
            WishViewHolder row = (WishViewHolder) wall.listView.getAdapter().getView(headers + i, null, wall.listView).getTag();
            found |= "愿小红天天开心".equals(row.sayText.getText().toString());
        }
        assertTrue(found);
    }
}
