package oms.mmc.fortunetelling.measuringtools.wishwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;
import android.widget.LinearLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.CoreTestSupport;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.model.WishModel;
import oms.mmc.fortunetelling.login.activity.AccountTestSupport;
import oms.mmc.fortunetelling.login.activity.LoginActivity;
import server.ServerTestSupport;

/** … post a wish (login first), bless it once per device, its detail page with comments. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class WishJobsTest {

    @Before
    public void setUp() throws Exception {
        CoreTestSupport.connect();
    }

    /** Creates an account on the server and signs in as the login page does (password signed). */
    static void signIn(String id) throws Exception {
        AccountTestSupport.account(id, "secret1");
        LingJiUserManager.getInstance().login(id, ServerApi.buildSign("secret1"));
    }

    static WishWallFragment openWall() {
        MainActivity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (WishWallFragment) page.getSupportFragmentManager().findFragmentById(R.id.oms_mmc_base_layout);
    }

    static WishModel find(WishWallFragment wall, String content) {
        for (WishModel wish : wall.wishes) {
            if (content.equals(wish.getContent())) return wish;
        }
        return null;
    }

    @Test
    public void guestLogsInThenPostsAWishOfAtMost140Characters() throws Exception {
        // a guest who wants to post is sent to the login page
        WishWallFragment wall = openWall();
        wall.writeWishButton.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(wall.getActivity()).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // signed in, the wish dialog takes my name, her name and the text
        signIn("pl48@b.cn");
        wall.writeWishButton.performClick();
        WishWriteDialog dialog = (WishWriteDialog) ShadowDialog.getLatestDialog();
        dialog.nameEdit.setText("阿明");
        dialog.herNameEdit.setText("阿红");
        dialog.contentEdit.setText(new String(new char[141]).replace('\0', '愿'));
        dialog.submitButton.performClick();
        assertEquals(wall.getString(R.string.lingji_write_content_lenght), ShadowToast.getTextOfLatestToast());
        dialog.contentEdit.setText("  愿阿红考试顺利  ");
        dialog.submitButton.performClick();
        ServerTestSupport.await(() -> find(wall, "愿阿红考试顺利") != null);
        assertTrue(!dialog.isShowing());
        assertEquals("阿红", find(wall, "愿阿红考试顺利").getHerName());
    }

    @Test
    public void aWishIsBlessedOncePerDevice() throws Exception {
        signIn("pl49@b.cn");
        final boolean[] added = {false};
        ServerApi.addWish("小刚", "小芳", "愿小芳平安", "pl49@b.cn", ServerApi.buildSign("secret1"), r -> added[0] = true);
        ServerTestSupport.await(() -> added[0]);
        WishWallFragment wall = openWall();
        ServerTestSupport.await(() -> find(wall, "愿小芳平安") != null);
        WishModel wish = find(wall, "愿小芳平安");
        int row = wall.wishes.indexOf(wish);
        // the row's bless button adds one
        WishViewHolder holder = (WishViewHolder) wall.adapter.getView(row, null, wall.listView).getTag();
        holder.addButton.performClick();
        ServerTestSupport.await(() -> "1".equals(wish.getVote()));
        // a second tap on this device is refused before any request
        wall.adapter.getView(row, null, wall.listView).findViewById(R.id.wish_btn_add_zhufu).performClick();
        assertEquals(wall.getString(R.string.lingji_wish_iswish), ShadowToast.getTextOfLatestToast());
        final ApiResult[] got = {null};
        ServerApi.loadWish(wish.getId(), r -> got[0] = (ApiResult) r);
        ServerTestSupport.await(() -> got[0] != null);
        assertEquals("1", new JSONObject(got[0].getData()).optString("vote"));
        // the detail page's bless button is refused too, and shows the count
        ShadowToast.reset();
        wall.listView.performItemClick(null, row, 0);
        shadowOf(Looper.getMainLooper()).idle();
        WishItemFragment item = (WishItemFragment) wall.getActivity().getSupportFragmentManager()
                .findFragmentById(R.id.oms_mmc_base_layout);
        assertEquals("1", item.blessButton.getText().toString());
        item.blessButton.performClick();
        assertEquals(wall.getString(R.string.lingji_wish_iswish), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wishDetailTakesAndDeletesMyComment() throws Exception {
        signIn("pl50@b.cn");
        final boolean[] added = {false};
        ServerApi.addWish("大伟", "小丽", "愿小丽心想事成", "pl50@b.cn", ServerApi.buildSign("secret1"), r -> added[0] = true);
        ServerTestSupport.await(() -> added[0]);
        WishWallFragment wall = openWall();
        ServerTestSupport.await(() -> find(wall, "愿小丽心想事成") != null);
        // tapping a wish opens its detail page
        wall.listView.performItemClick(null, wall.wishes.indexOf(find(wall, "愿小丽心想事成")), 0);
        shadowOf(Looper.getMainLooper()).idle();
        WishItemFragment item = (WishItemFragment) wall.getActivity().getSupportFragmentManager()
                .findFragmentById(R.id.oms_mmc_base_layout);
        assertEquals("愿小丽心想事成", ((TextView) item.getView().findViewById(R.id.wish_item_content)).getText().toString());
        item.commentEdit.setText("祝福你");
        item.getView().findViewById(R.id.wish_item_submit).performClick();
        ServerTestSupport.await(() -> item.comments.size() == 1);
        LinearLayout rows = (LinearLayout) item.getView().findViewById(R.id.wish_adds_comments);
        assertEquals(1, rows.getChildCount());
        assertEquals("", item.commentEdit.getText().toString());
        // a long press on my own comment asks, and deleting removes it
        rows.getChildAt(0).performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerTestSupport.await(() -> item.comments.isEmpty());
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void guestIsSentToLoginToBlessOrCommentAndTheCommentGoesOutAfterLogin() throws Exception {
        final boolean[] added = {false};
        ServerApi.addWish("老王", "老李", "愿老李早日康复", "", "", r -> added[0] = true);
        ServerTestSupport.await(() -> added[0]);
        WishWallFragment wall = openWall();
        ServerTestSupport.await(() -> find(wall, "愿老李早日康复") != null);
        int row = wall.wishes.indexOf(find(wall, "愿老李早日康复"));
        // blessing as a guest opens the login page
        wall.adapter.getView(row, null, wall.listView).findViewById(R.id.wish_btn_add_zhufu).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(wall.getActivity()).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // so does commenting; once logged in, the typed comment is sent
        wall.listView.performItemClick(null, row, 0);
        shadowOf(Looper.getMainLooper()).idle();
        WishItemFragment item = (WishItemFragment) wall.getActivity().getSupportFragmentManager()
                .findFragmentById(R.id.oms_mmc_base_layout);
        item.commentEdit.setText("早日康复");
        item.getView().findViewById(R.id.wish_item_submit).performClick();
        android.content.Intent login = shadowOf(wall.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        signIn("pl53@b.cn");
        shadowOf(wall.getActivity()).receiveResult(login, android.app.Activity.RESULT_OK, null);
        ServerTestSupport.await(() -> item.comments.size() == 1);
        assertEquals("pl53@b.cn", item.comments.get(0).getUserId());
    }
}
