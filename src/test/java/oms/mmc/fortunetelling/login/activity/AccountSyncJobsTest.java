package oms.mmc.fortunetelling.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.CoreTestSupport;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import server.LocalServer;
import server.ServerTestSupport;

/**
 * Avatar upload, profile re-sync with the one-time score for a complete profile and unbinding
 * the e-mail, from the profile screens against the local sign-in stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoginJobsTest.App.class, qualifiers = "zh-rCN")
public class AccountSyncJobsTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountTestSupport.connect();
        CoreTestSupport.freshAccountStore();
    }

    @After
    public void tearDown() throws Exception {
        LoginJobsTest.resetSession();
    }

    /** A signed-in account with a complete profile (name, avatar, birthday, sex, job, marriage) and an e-mail. */
    private JSONObject signIn(String id, String pw) throws Exception {
        JSONObject a = server.store.table("accounts").add(new JSONObject().put("userId", id).put("password", pw)
                .put("name", "小明").put("imgUrl", server.baseUrl() + "/none.png").put("birthday", 631152000L)
                .put("sex", 1).put("work", 1).put("love", 1).put("email", id).put("verifyemail", 1));
        LingJiUserManager.getInstance().login(id, pw);
        JSONObject info = new JSONObject(a.toString());
        info.remove("password");
        LingJiUserManager.getInstance().saveUserInfo(info.toString());
        return a;
    }

    @Test
    public void pickedAndCroppedPhotoIsUploadedAsTheAvatar() throws Exception {
        JSONObject acc = signIn("bl10@b.cn", "pw10");
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        a.findViewById(R.id.lingji_userinfo_icon_layout).performClick();
        ListView sources = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // the rows take the dialog's text colour (readable on its panel)
        android.util.TypedValue primary = new android.util.TypedValue();
        ShadowDialog.getLatestDialog().getContext().getTheme().resolveAttribute(android.R.attr.textColorPrimary, primary, true);
        assertEquals(ShadowDialog.getLatestDialog().getContext().getColorStateList(primary.resourceId).getDefaultColor(),
                ((android.widget.TextView) sources.getAdapter().getView(0, null, sources)).getCurrentTextColor());
        sources.performItemClick(null, 1, 1);
        ShadowActivity sa = shadowOf(a);
        Intent pick = sa.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        sa.receiveResult(pick, -1, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = sa.getNextStartedActivityForResult().intent;
        assertEquals(96, crop.getIntExtra("outputX", 0));
        sa.receiveResult(crop, -1, new Intent().putExtra("data", Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888)));
        // the server stores the photo, then the account's new address: wait for the address
        ServerTestSupport.await(() -> acc.optString("imgUrl").contains("/api/user/avatar/file?userId=bl10@b.cn"));
        assertTrue(server.store.values.containsKey("avatar:bl10@b.cn"));

        // the camera (request 1, writing to the file the camera choice names) closed without a photo: nothing is cropped
        a.photoUri = Uri.fromFile(UserInfoActivity.createImageFile());
        sa.callOnActivityResult(1, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(null, sa.getNextStartedActivityForResult());
    }

    private static ListView findList(android.view.View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    @Test
    public void completeProfileEarnsItsScoreOnceOnSync() throws Exception {
        JSONObject acc = signIn("bl11@b.cn", "pw11");
        Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("lingji_userdata_change"));
        ServerTestSupport.await(() -> "资料已完善，积分已到账".equals(ShadowToast.getTextOfLatestToast()));
        // the sync's own broadcast runs the receiver again: the server adds the score only once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, acc.getInt("score"));
    }

    @Test
    public void unbindingTheEmailClearsItOnTheAccount() throws Exception {
        JSONObject acc = signIn("bl15@b.cn", "pw15");
        UnBindEmailActivity a = Robolectric.buildActivity(UnBindEmailActivity.class,
                new Intent().putExtra(UnBindEmailActivity.unbindEmailKey, "bl15@b.cn")).setup().get();
        a.requestButton.performClick();
        ServerTestSupport.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.lingji_unbind_dialog_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.lingji_unbind_dialog_ok).performClick();
        assertTrue(a.isFinishing());
        assertEquals("", acc.getString("email"));
        assertEquals(0, acc.getInt("verifyemail"));
    }
}
