package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.pray.qifutai.AltarTestApp;
import oms.mmc.fortunetelling.pray.qifutai.dao.Wish;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;
import server.ServerTestSupport;

/** a wish's progress log from the server, editing the wish from there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AltarTestApp.class, qualifiers = "zh-rCN")
public class WishProgressTest {

    @Test
    public void progressShowsTheWishAndItsLogAndTheWishCanBeEdited() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        AltarTestApp.signIn(1006, 500);
        String[] reply = {null};
        ApiRequests.requestAddGodAd("1006", "1", "原来的愿望", "0", new NoopHttpCallback() {
            @Override
            public void onSuccess(String body) {
                reply[0] = body;
            }
        });
        ServerTestSupport.await(() -> reply[0] != null);
        int wishId = new JSONObject(reply[0]).getJSONObject("content").getInt("wishid");
        Wish local = new Wish();
        local.setId(wishId);
        local.setUsergodid(13L);
        local.setContent("原来的愿望");
        WishStore.initContext(RuntimeEnvironment.getApplication());
        WishStore.saveWish(RuntimeEnvironment.getApplication(), local);

        Intent open = new Intent().putExtra("wishId", wishId).putExtra("godId", 1).putExtra("usergodId", 13L);
        WishProgressActivity progress = Robolectric.buildActivity(WishProgressActivity.class, open).setup().get();
        TextView content = progress.findViewById(R.id.qifu_progress_wish_content);
        ListView log = progress.findViewById(R.id.qifu_progress_listview);
        ServerTestSupport.await(() -> "原来的愿望".equals(content.getText().toString()) && log.getAdapter().getCount() > log.getFooterViewsCount());

        progress.findViewById(R.id.qifu_progress_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.xuyuan_confirm_button).performClick();
        ShadowActivity.IntentForResult toEdit = shadowOf(progress).getNextStartedActivityForResult();
        assertEquals(99, toEdit.requestCode);
        EditWishActivity edit = Robolectric.buildActivity(EditWishActivity.class, toEdit.intent).setup().get();
        edit.contentEdit.setText("新的愿望");
        new EditWishClickListener(edit).onClick(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.xuyuan_confirm_button).performClick();
        ServerTestSupport.await(edit::isFinishing);

        assertEquals(100, shadowOf(edit).getResultCode());
        shadowOf(progress).receiveResult(toEdit.intent, 100, shadowOf(edit).getResultIntent());
        assertEquals("新的愿望", content.getText().toString());
    }

    int addWish(String text) throws Exception {
        String[] reply = {null};
        ApiRequests.requestAddGodAd("1006", "1", text, "0", new NoopHttpCallback() {
            @Override
            public void onSuccess(String body) {
                reply[0] = body;
            }
        });
        ServerTestSupport.await(() -> reply[0] != null);
        return new JSONObject(reply[0]).getJSONObject("content").getInt("wishid");
    }

    @Test
    public void aWishMadeAgainReplacesTheFulfilledOneOnTheProgressPage() throws Exception {
        ApiConfig.setBaseUrl(ServerTestSupport.server().baseUrl());
        AltarTestApp.signIn(1006, 500);
        int fulfilled = addWish("旧的愿望");
        int again = addWish("再许的愿望");

        Intent open = new Intent().putExtra("wishId", fulfilled).putExtra("godId", 1).putExtra("usergodId", 13L);
        WishProgressActivity progress = Robolectric.buildActivity(WishProgressActivity.class, open).setup().get();
        TextView content = progress.findViewById(R.id.qifu_progress_wish_content);
        ServerTestSupport.await(() -> "旧的愿望".equals(content.getText().toString()));

        progress.openReWish();
        ShadowActivity.IntentForResult toReWish = shadowOf(progress).getNextStartedActivityForResult();
        shadowOf(progress).receiveResult(toReWish.intent, 100, new Intent().putExtra("wishId", again));
        ServerTestSupport.await(() -> "再许的愿望".equals(content.getText().toString()));
        assertEquals(again, progress.wishId);
    }
}
