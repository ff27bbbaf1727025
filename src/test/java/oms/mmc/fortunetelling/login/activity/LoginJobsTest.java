package oms.mmc.fortunetelling.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static oms.mmc.fortunetelling.login.activity.AccountTestSupport.account;
import static oms.mmc.fortunetelling.login.activity.AccountTestSupport.click;
import static oms.mmc.fortunetelling.login.activity.AccountTestSupport.type;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.pay.ResultListener;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.CoreTestSupport;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.util.DeviceUtils;
import server.LocalServer;
import server.ServerTestSupport;

/**
 * The account jobs driven through their screens against the local sign-in stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoginJobsTest.App.class, qualifiers = "zh-rCN")
public class LoginJobsTest {

    /** The base application whose user service is the app's LingJiUserManager. */
    public static class App extends BaseLingJiApplication {
        @Override
        public ResultListener getPluginService() {
            return null;
        }

        @Override
        public UserSession getUserService() {
            return LingJiUserManager.getInstance();
        }
    }

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountTestSupport.connect();
        CoreTestSupport.freshAccountStore();
    }

    @After
    public void tearDown() throws Exception {
        resetSession();
    }

    /**
     * Cancels the requests in flight, logs out and drops the process-wide user, config and local-DB singletons, so no signed-in user or stale
     * database handle is left for the next test.
     */
    public static void resetSession() throws Exception {
        // a request still in flight would otherwise deliver its answer while the next test's application starts
        java.lang.reflect.Field queue = com.velviria.base.http.VolleyHttpClient.class.getDeclaredField("queue");
        queue.setAccessible(true);
        com.android.volley.RequestQueue requests = (com.android.volley.RequestQueue)
                queue.get(com.velviria.base.http.VolleyHttpClient.getInstance(RuntimeEnvironment.getApplication()));
        if (requests != null) requests.cancelAll(request -> true);
        LingJiUserManager.getInstance().logout();
        clear(LingJiUserManager.class, "instance");
        clear(oms.mmc.fortunetelling.corelibrary.core.ConfigStore.class, "instance");
        clear(oms.mmc.fortunetelling.baselibrary.util.LocalDataStore.class, "daoSession");
        clear(oms.mmc.fortunetelling.baselibrary.util.LocalDataStore.class, "daoMaster");
        clear(oms.mmc.fortunetelling.baselibrary.order.OrderStore.class, "instance");
        clear(AppSettings.class, "instance");
    }

    static void clear(Class<?> c, String field) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    private static LoginActivity login(String name, String pw) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.eit_login_userName, name);
        type(a, R.id.eit_login_userPassword, pw);
        click(a, R.id.btn_login_sumbit);
        return a;
    }

    @Test
    public void passwordLoginStoresTheAccountAndReturnsOk() throws Exception {
        account("bl1@b.cn", "secret1");
        LoginActivity a = login("bl1@b.cn", "secret1");
        ServerTestSupport.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("bl1@b.cn", shadowOf(a).getResultIntent().getStringExtra("user_name"));
        // the page's own close button shows a picture
        assertTrue(((android.widget.ImageView) a.findViewById(R.id.btn_back)).getDrawable() != null);
        assertEquals("bl1@b.cn", LingJiUserManager.getInstance().getUserInfo().getUserName());
        assertEquals(ServerApi.buildSign("secret1"), LingJiUserManager.getInstance().getValue("password"));
    }

    // the server's status and msg parsed into the toast
    @Test
    public void wrongPasswordOrEmptyFieldKeepsTheScreen() throws Exception {
        account("bl1b@b.cn", "secret1");
        LoginActivity empty = login("bl1b@b.cn", "  ");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        LoginActivity a = login("bl1b@b.cn", "wrong!");
        ServerTestSupport.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing() || empty.isFinishing());
        assertNull(LingJiUserManager.getInstance().getUserInfo());
    }

    // after login this device's unbound orders ask to be bound
    @Test
    public void unboundOrdersOfThisDeviceAskToBindThem() throws Exception {
        account("bl3@b.cn", "secret1");
        String device = DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication());
        server.store.table("orders").add(new JSONObject().put("deviceid", device).put("orderid", "D1"));
        LoginActivity a = login("bl3@b.cn", "secret1");
        ServerTestSupport.await(() -> a.tipsDialog != null && a.tipsDialog.isShowing());
        // binding them (the bind result shown) ends the login as the account
        a.tipsDialog.findViewById(R.id.lingji_dialog_ok).performClick();
        ServerTestSupport.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("bl3@b.cn", server.store.table("orders").find(o -> "D1".equals(o.optString("orderid"))).get(0)
                .optString("userId"));
        assertTrue(ShadowToast.showedToast("订单同步成功"));
        server.store.table("orders").remove(o -> "D1".equals(o.optString("orderid")));
    }

    // reset the password by phone SMS
    @Test
    public void smsResetNeedsABoundPhoneThenSetsTheNewPassword() throws Exception {
        ChangeUserPwByPhoneActivity a = Robolectric.buildActivity(ChangeUserPwByPhoneActivity.class).setup().get();
        type(a, R.id.edit_changpw_phone, "13900139007");
        click(a, R.id.edit_change_authcode_button);
        View notBound = a.findViewById(R.id.edit_regsi_already_findPw);
        ServerTestSupport.await(() -> notBound.getVisibility() == View.VISIBLE);

        JSONObject acc = server.store.table("accounts").add(new JSONObject().put("userId", "bl7").put("password", "old")
                .put("mobilephone", "13900139007"));
        click(a, R.id.edit_change_authcode_button);
        ServerTestSupport.await(() -> server.store.values.containsKey("sms:13900139007"));
        type(a, R.id.edit_change_authcode_edittext, server.store.values.get("sms:13900139007"));
        type(a, R.id.edit_change_pw_new, "newpw7");
        type(a, R.id.edit_change_pw_again, "newpw7");
        click(a, R.id.btn_change_submit);
        ServerTestSupport.await(a::isFinishing);
        assertEquals(ServerApi.buildSign("newpw7"), acc.getString("password"));
    }

    // change the password while logged in
    @Test
    public void changePasswordRejectsAWrongOldPasswordAndKeepsTheNewOneSigned() throws Exception {
        account("bl8@b.cn", "secret1");
        LingJiUserManager.getInstance().login("bl8@b.cn", ServerApi.buildSign("secret1"));
        ChangeUserPWActivity a = Robolectric.buildActivity(ChangeUserPWActivity.class).setup().get();
        type(a, R.id.edit_change_pw_old, "nope11");
        type(a, R.id.edit_change_pw_new, "secret8");
        type(a, R.id.edit_change_pw_again, "secret8");
        click(a, R.id.btn_change_submit);
        ServerTestSupport.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.edit_change_pw_old, "secret1");
        click(a, R.id.btn_change_submit);
        ServerTestSupport.await(a::isFinishing);
        assertEquals(ServerApi.buildSign("secret8"), LingJiUserManager.getInstance().getValue("password"));
    }

    // verify / bind an email
    @Test
    public void bindingAnEmailShowsTheBoundAreaAndLogoutForgetsTheUser() throws Exception {
        account("bl14@b.cn", "secret1");
        LingJiUserManager.getInstance().login("bl14@b.cn", ServerApi.buildSign("secret1"));
        LingJiUserManager.getInstance().saveUserInfo(server.store.table("accounts")
                .find(x -> "bl14@b.cn".equals(x.optString("userId"))).get(0).toString());
        EmailCheckActivity a = Robolectric.buildActivity(EmailCheckActivity.class).setup().get();
        // a mistyped address is refused on the page and the button can be tapped again once it is corrected
        type(a, R.id.lingji_edit_request_email, "new14b.cn");
        click(a, R.id.lingji_email_request);
        assertEquals(a.getString(R.string.lingji_regis_email_not_EmailFormat), ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.lingji_email_request).isClickable());
        type(a, R.id.lingji_edit_request_email, "new14@b.cn");
        click(a, R.id.lingji_email_request);
        View bound = a.findViewById(R.id.lingji_userinfo_already_layout);
        ServerTestSupport.await(() -> bound.getVisibility() == View.VISIBLE);
        assertEquals("new14@b.cn", server.store.table("accounts")
                .find(x -> "bl14@b.cn".equals(x.optString("userId"))).get(0).getString("email"));
        // the bound area's unbind link opens the unbind page for this address
        View unbindLink = a.findViewById(R.id.lingji_userinfo_unbind);
        assertTrue(unbindLink.isShown());
        unbindLink.performClick();
        assertEquals("new14@b.cn", shadowOf(a).getNextStartedActivity().getStringExtra(UnBindEmailActivity.unbindEmailKey));

        LingJiUserManager.getInstance().logout();
        assertFalse(LingJiUserManager.getInstance().isLogin());
        assertTrue(LingJiUserManager.getInstance().getUserInfo() == null);
    }

    // QQ login (platform auth, then the granted openid logs in)
    @Test
    public void qqGrantLogsInAndAFailedPlatformAuthHidesTheSpinner() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.btn_login_qq);
        ServerTestSupport.await(() -> "网络异常，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.loadingDialog.isShowing());

        oms.mmc.fortunetelling.corelibrary.model.Open open = new oms.mmc.fortunetelling.corelibrary.model.Open();
        open.openType = "QQ";
        open.openId = "bl2";
        open.token = "t";
        open.secret = "s";
        LoginActivity.loginOpen(a, open);
        ServerTestSupport.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("qq_bl2", LingJiUserManager.getInstance().getValue("userid"));
    }

    // bind a phone, then unbind it
    @Test
    public void bindThenUnbindAPhoneWithTheTextedCodes() throws Exception {
        account("bl12@b.cn", "secret1");
        LingJiUserManager.getInstance().login("bl12@b.cn", ServerApi.buildSign("secret1"));
        JSONObject acc = server.store.table("accounts").find(x -> "bl12@b.cn".equals(x.optString("userId"))).get(0);
        LingJiUserManager.getInstance().saveUserInfo(acc.toString());
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class,
                new Intent().putExtra("userId", 1L)).setup().get();
        type(bind, R.id.edit_changpw_phone, "13700137012");
        click(bind, R.id.edit_change_authcode_button);
        ServerTestSupport.await(() -> bind.canSubmit && server.store.values.containsKey("sms:13700137012"));
        type(bind, R.id.edit_change_authcode_edittext, server.store.values.get("sms:13700137012"));
        click(bind, R.id.btn_change_submit);
        ServerTestSupport.await(bind::isFinishing);
        assertEquals("13700137012", acc.getString("mobilephone"));

        UnBindPhoneActivity unbind = Robolectric.buildActivity(UnBindPhoneActivity.class,
                new Intent().putExtra("unbindphone", "13700137012")).setup().get();
        click(unbind, R.id.edit_change_authcode_button);
        ServerTestSupport.await(() -> unbind.requestEnabled && !unbind.sendCodeButton.isClickable());
        // the code is typed on the page: the wait box shown while sending is gone
        assertFalse(unbind.loadingDialog.dialog.isShowing());
        type(unbind, R.id.edit_change_authcode_edittext, server.store.values.get("sms:13700137012"));
        click(unbind, R.id.btn_change_submit);
        ServerTestSupport.await(unbind::isFinishing);
        assertEquals("", acc.getString("mobilephone"));
    }

    // see and edit my profile (sex) from the profile screen; its logout button
    @Test
    public void profileSexChangeReachesTheServerAndLogoutLeavesNoUser() throws Exception {
        account("bl9@b.cn", "secret1");
        LingJiUserManager.getInstance().login("bl9@b.cn", ServerApi.buildSign("secret1"));
        JSONObject acc = server.store.table("accounts").find(x -> "bl9@b.cn".equals(x.optString("userId"))).get(0);
        LingJiUserManager.getInstance().saveUserInfo(acc.toString());
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TextView sex = (TextView) a.findViewById(R.id.lingji_userinfo_sex);
        assertEquals("bl9@b.cn", ((TextView) a.findViewById(R.id.lingji_userinfo_name)).getText().toString());
        assertEquals("男", sex.getText().toString());
        // the sex row is on screen to be tapped, not an empty row of no height
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(a.findViewById(R.id.lingji_userinfo_sex_layout).getHeight() > 0);
        click(a, R.id.lingji_userinfo_sex_layout);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lingji_userinfo_dialog_rb2).performClick();
        ServerTestSupport.await(() -> "1".equals(acc.optString("sex")) && "女".equals(sex.getText().toString()));
        // the phone row of an account without a phone does not speak of an e-mail
        assertEquals("未绑定", ((TextView) a.findViewById(R.id.lingji_userinfo_phone)).getText().toString().trim());
        // a picked birthday comes back from the server into the birthday row
        a.dateSetListener.onDateSet(null, 0, 1990, 5, 6, 7, "");
        TextView date = (TextView) a.findViewById(R.id.lingji_userinfo_date);
        ServerTestSupport.await(() -> "1990年5月6日 7时".equals(date.getText().toString()));
        click(a, R.id.lingji_userinfo_logout);
        assertFalse(LingJiUserManager.getInstance().isLogin());
        assertTrue(a.isFinishing());
    }
}
