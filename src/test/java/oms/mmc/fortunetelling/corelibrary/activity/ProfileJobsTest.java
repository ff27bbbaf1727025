package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.fragment.main.DrawMenuFragment;
import oms.mmc.fortunetelling.corelibrary.fragment.main.MainTabs;
import oms.mmc.fortunetelling.login.activity.AccountTestSupport;
import oms.mmc.fortunetelling.login.activity.LoginJobsTest;
import oms.mmc.widget.LunarDateTimeView;
import server.LocalServer;
import server.Store;
import server.ServerTestSupport;

/** The "me" tab's profile screens with a signed-in user: complete my profile, nickname and e-mail, the message centre, my lot records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ProfileJobsTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountTestSupport.connectAccountStore();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.settle();
        LoginJobsTest.resetSession();
    }

    /** gender and a birth date and hour picked in the lunar/solar picker go to the server; the screen closes. */
    // the picker is LunarDatePopup's LunarDateTimeView; its confirm button hands the date and hour to the page
    @Test
    public void completeProfileSendsGenderAndBirthTime() throws Exception {
        JSONObject account = AccountTestSupport.signIn(server, "sh53@b.cn");
        perfectionUserInfoActivity a = Robolectric.buildActivity(perfectionUserInfoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((RadioGroup) a.findViewById(R.id.lingji_user_sex_rg)).check(R.id.lingji_user_female_rb);
        LunarDateTimeView picker = (LunarDateTimeView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        picker.setDate(1990, 5, 20, 8);
        picker.findViewById(R.id.lunar_date_confirm_btn).performClick();
        assertTrue(((TextView) a.findViewById(R.id.lingji_user_brithday_tv)).getText().toString().contains("1990"));

        a.findViewById(R.id.lingji_user_ok_btn).performClick();
        ServerTestSupport.await(a::isFinishing);
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(account.getLong("birthday") * 1000);
        assertEquals("1", account.getString("sex"));
        assertEquals(1990, birth.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, birth.get(Calendar.MONTH));
        assertEquals(20, birth.get(Calendar.DAY_OF_MONTH));
        assertEquals(8, birth.get(Calendar.HOUR_OF_DAY));
        // the refreshed profile carries the birth time (milliseconds) and its date fields
        ServerTestSupport.await(() -> LingJiUserManager.getInstance().getUserInfo().getYear() == 1990);
        assertEquals(birth.getTimeInMillis(), LingJiUserManager.getInstance().getUserInfo().getBirthdayDate());
        assertEquals(20, LingJiUserManager.getInstance().getUserInfo().getDay());
    }

    /** from my profile the nickname screen renames me on the server; the e-mail screen checks the format, then binds. */
    @Test
    public void changeNicknameAndBindEmail() throws Exception {
        JSONObject account = AccountTestSupport.signIn(server, "sh54@b.cn");
        oms.mmc.fortunetelling.login.activity.UserInfoActivity info =
                Robolectric.buildActivity(oms.mmc.fortunetelling.login.activity.UserInfoActivity.class).setup().get();
        info.findViewById(R.id.lingji_userinfo_name_layout).performClick();
        android.content.Intent rename = shadowOf(info).getNextStartedActivity();
        ModifyUserActivity name = Robolectric.buildActivity(ModifyUserActivity.class, rename).setup().get();
        ((TextView) name.findViewById(R.id.lingji_modify_userinfo_et)).setText("  小灵  ");
        name.findViewById(R.id.lingji_modify_userinfo_confirm).performClick();
        ServerTestSupport.await(name::isFinishing);
        assertEquals("小灵", account.getString("name"));

        ModifyUserActivity email = Robolectric.buildActivity(ModifyUserActivity.class,
                new android.content.Intent(info, ModifyUserActivity.class).putExtra("type", "email")).setup().get();
        TextView input = (TextView) email.findViewById(R.id.lingji_modify_userinfo_et);
        input.setText("xiaoling.b.cn");
        email.findViewById(R.id.lingji_modify_userinfo_confirm).performClick();
        assertEquals(email.getString(R.string.lingji_regis_email_not_EmailFormat),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        input.setText("xiaoling@b.cn");
        email.findViewById(R.id.lingji_modify_userinfo_confirm).performClick();
        ServerTestSupport.await(email::isFinishing);
        assertEquals("xiaoling@b.cn", account.getString("email"));
    }

    /** my messages come a page at a time; tapping one and confirming jumps by its action (102: the Q&A page, 110: a module). */
    @Test
    public void messageCentreListsPagesAndJumps() throws Exception {
        JSONObject account = AccountTestSupport.signIn(server, "sh55@b.cn");
        for (int i = 1; i <= 10; i++) {
            server.store.table("user_messages").add(Store.obj("userId", account.getString("id"), "title", "消息" + i,
                    "content", "内容" + i, "action", "102", "create_time", "1440405690", "actioncontent", "http://127.0.0.1:1/ask/" + i));
        }
        server.store.table("user_messages").add(Store.obj("userId", account.getString("id"), "title", "紫微",
                "content", "看看紫微", "action", "110", "create_time", "1440405690", "actioncontent", "{\"modulename\":\"ziwei\",\"data\":\"\"}"));
        UserMessageActivity a = Robolectric.buildActivity(UserMessageActivity.class).setup().get();
        android.widget.ListView list = (android.widget.ListView) a.findViewById(R.id.user_messagelist);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        ServerTestSupport.await(() -> a.messageAdapter.getCount() >= 10);
        // the footer under the list: "load more"
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        ServerTestSupport.await(() -> a.messageAdapter.getCount() == 11);

        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("消息1", ((TextView) row.findViewById(R.id.user_messagelist_title)).getText().toString());
        row.findViewById(R.id.lingji_message_layout).performClick();
        android.app.Dialog jump = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("内容1", ((TextView) jump.findViewById(R.id.lingji_usermessage_text)).getText().toString());
        jump.findViewById(R.id.lingji_usermessage_sure).performClick();
        android.content.Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("102", open.getStringExtra("action"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        android.content.Intent qa = shadowOf(main).getNextStartedActivity();
        assertEquals("oms.mmc.fortunetelling.SHOW_YIQIWEN", qa.getAction());
        assertEquals("http://127.0.0.1:1/ask/1", qa.getStringExtra("url"));

        // action 110: the main screen, then the module the message names on top (latest first)
        list.getAdapter().getView(10, null, list).findViewById(R.id.lingji_message_layout).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lingji_usermessage_sure).performClick();
        assertEquals("oms.mmc.fortunetelling.independent.ziwei.MainActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** a lot saved to my account is listed with its number and opens its reading. */
    @Test
    public void savedLotIsListedAndOpensItsReading() throws Exception {
        AccountTestSupport.signIn(server, "sh56@b.cn");
        final oms.mmc.fortunetelling.baselibrary.data.ApiResult[] saved = {null};
        ApiRequests.addScore("sh56@b.cn", 10, "o-56", new NoopHttpCallback() {
            @Override
            public void onSuccess(String s) {
                ServerApi.saveUserTags("sh56@b.cn", ServerApi.buildSign("secret1"), "观音灵签", 12, r -> saved[0] = (oms.mmc.fortunetelling.baselibrary.data.ApiResult) r);
            }
        });
        ServerTestSupport.await(() -> saved[0] != null);

        UserQianWenRecordAvtivity a = Robolectric.buildActivity(UserQianWenRecordAvtivity.class).setup().get();
        android.widget.ListView list = (android.widget.ListView) a.findViewById(R.id.user_record_listview);
        ServerTestSupport.await(() -> list.getAdapter().getCount() == 1);
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("观音灵签", ((TextView) row.findViewById(R.id.user_record_yaoqian_name)).getText().toString());
        assertEquals("求签：12", ((TextView) row.findViewById(R.id.user_record_yaoqian_num)).getText().toString());

        shadowOf(list).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.app.Fragment reading = a.getSupportFragmentManager().findFragmentByTag("qian");
        assertTrue(reading instanceof oms.mmc.fortunetelling.hexagramssign.guanyinlingqian.fragment.ResultFragment);
        assertEquals(12, reading.getArguments().getInt("qian_index"));
    }

    /** Points the app at a server that is gone, as when the device is offline. */
    private static void goOffline() throws Exception {
        LocalServer gone = LocalServer.start(0);
        ApiConfig.setBaseUrl(gone.baseUrl());
        gone.stop();
    }

    /** Without a chosen birth time, back stays on the page; a birth time after now is refused before anything is sent. */
    @Test
    public void profileNeedsAPastBirthTime() throws Exception {
        JSONObject account = AccountTestSupport.signIn(server, "sh53b@b.cn");
        perfectionUserInfoActivity a = Robolectric.buildActivity(perfectionUserInfoActivity.class).setup().get();
        a.onBackPressed();
        assertTrue(!a.isFinishing());
        assertEquals(a.getString(R.string.lingji_user_modify_birthtime_choose), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        LunarDateTimeView picker = (LunarDateTimeView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        picker.setDate(Calendar.getInstance().get(Calendar.YEAR) + 1, 1, 1, 8);
        picker.findViewById(R.id.lunar_date_confirm_btn).performClick();
        a.findViewById(R.id.lingji_user_ok_btn).performClick();
        assertEquals(a.getString(R.string.lingji_user_modify_birthtime_out), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(!account.has("birthday") || account.optLong("birthday") == 0);
    }

    /** Offline, the message centre shows the last page it received and says the network failed. */
    @Test
    public void offlineMessageCentreShowsTheLastPage() throws Exception {
        JSONObject account = AccountTestSupport.signIn(server, "sh55b@b.cn");
        server.store.table("user_messages").add(Store.obj("userId", account.getString("id"), "title", "旧消息",
                "content", "内容", "action", "110", "create_time", "1440405690", "actioncontent", "{}"));
        UserMessageActivity online = Robolectric.buildActivity(UserMessageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        ServerTestSupport.await(() -> online.messageAdapter.getCount() == 1);

        goOffline();
        UserMessageActivity offline = Robolectric.buildActivity(UserMessageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        ServerTestSupport.await(() -> offline.getString(R.string.lingji_netword_unusual)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(1, offline.messageAdapter.getCount());
    }

    /** Lot records: a failed load shows the reload view, whose button loads again; no saved lot says so. */
    @Test
    public void lotRecordsReloadAfterAFailure() throws Exception {
        AccountTestSupport.signIn(server, "sh56b@b.cn");
        goOffline();
        UserQianWenRecordAvtivity a = Robolectric.buildActivity(UserQianWenRecordAvtivity.class).setup().get();
        ServerTestSupport.await(() -> a.reloadLayout.getVisibility() == android.view.View.VISIBLE);

        ApiConfig.setBaseUrl(server.baseUrl());
        a.findViewById(R.id.reload_button).performClick();
        ServerTestSupport.await(() -> a.getString(R.string.lingji_qianwen_tip_text)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(0, a.recordAdapter.getCount());
    }

    private static android.view.View openMeTab() {
        MainActivity main = MainTabs.open(3);
        return MainTabs.fragment(main, DrawMenuFragment.class).getView();
    }

    /** The "me" tab's message dot shows when the server's first message page differs from the one last seen, not otherwise; the header shows the user. */
    @Test
    public void messageDotShowsOnlyForNewMessages() throws Exception {
        JSONObject account = AccountTestSupport.signIn(server, "sh55c@b.cn");
        LingJiUserManager.getInstance().saveUserInfo(account.put("name", "小灵").put("score", 120).toString());
        server.store.table("user_messages").add(Store.obj("userId", account.getString("id"), "title", "一",
                "content", "一", "action", "110", "create_time", "1440405690", "actioncontent", "{}"));
        UserMessageActivity seen = Robolectric.buildActivity(UserMessageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        ServerTestSupport.await(() -> seen.messageAdapter.getCount() == 1);
        android.content.SharedPreferences prefs = AppSettings.getInstance().prefs;
        prefs.edit().putLong("key_check_message_red_point_time", System.currentTimeMillis() - 3 * 3600000L).commit();

        openMeTab();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(!prefs.getBoolean("lj_key_last_message_version", false));

        server.store.table("user_messages").add(Store.obj("userId", account.getString("id"), "title", "二",
                "content", "二", "action", "110", "create_time", "1440409290", "actioncontent", "{}"));
        openMeTab();
        ServerTestSupport.await(() -> prefs.getBoolean("lj_key_last_message_version", false));
        android.view.View me = openMeTab();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.view.View.VISIBLE, me.findViewById(R.id.lingji_message_redpoint).getVisibility());
        // the header shows the signed-in user's name and score, on screen
        TextView name = (TextView) me.findViewById(R.id.lingji_user_name);
        assertEquals("小灵", name.getText().toString());
        // the score is the account's, with the day's sign-in points once they arrive
        TextView score = (TextView) me.findViewById(R.id.lingji_user_score_tv);
        ServerTestSupport.await(() -> score.getText().toString().equals("积分：" + LingJiUserManager.getInstance().getUserInfo().getSocre()));
        assertTrue(LingJiUserManager.getInstance().getUserInfo().getSocre() >= 120);
        assertTrue(name.getHeight() > 0);
        // an account with no photo shows the default avatar, not an empty circle
        assertTrue(((android.widget.ImageView) me.findViewById(R.id.lingji_head_portrait)).getDrawable() != null);
    }
}
