package oms.mmc.fortunetelling.login.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static oms.mmc.fortunetelling.login.activity.AccountTestSupport.account;
import static oms.mmc.fortunetelling.login.activity.AccountTestSupport.click;
import static oms.mmc.fortunetelling.login.activity.AccountTestSupport.type;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.pay.ResultListener;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.corelibrary.R;
import server.LocalServer;
import server.ServerTestSupport;

/**
 * Register (with the terms tick) and the forgotten-password mail through their screens,
 * answered by the local sign-in stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RegisterJobsTest.App.class, qualifiers = "zh-rCN")
public class RegisterJobsTest {

    /** The base application with no logged-in user. */
    public static class App extends BaseLingJiApplication {
        @Override
        public ResultListener getPluginService() {
            return null;
        }

        @Override
        public UserSession getUserService() {
            return null;
        }
    }

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountTestSupport.connect();
    }

    @After
    public void tearDown() throws Exception {
        LoginJobsTest.clear(AppSettings.class, "instance");
    }

    @Test
    public void phoneRegistrationChecksTheCodeThenReturnsTheSignedPassword() throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals(true, ((android.widget.ImageView) a.findViewById(R.id.btn_regsi_colse)).getDrawable() != null);
        ((RadioGroup) a.findViewById(R.id.lingji_regsiter_radiogroup)).check(R.id.lingji_regsiter_phone);
        type(a, R.id.edit_regsi_phone, "13800138004");
        click(a, R.id.edit_regsi_authcode_button);
        Button codeButton = (Button) a.findViewById(R.id.edit_regsi_authcode_button);
        ServerTestSupport.await(() -> !codeButton.isClickable());
        type(a, R.id.edit_regsi_authcode_edittext, "000000x");
        type(a, R.id.edit_regsi_password, "secret4");
        click(a, R.id.btn_regsi_register);
        assertEquals("请先阅读并同意服务条款和隐私声明", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.checkbox_user_agreen)).setChecked(true);
        click(a, R.id.btn_regsi_register);
        ServerTestSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.edit_regsi_authcode_edittext, server.store.values.get("sms:13800138004"));
        click(a, R.id.btn_regsi_register);
        ServerTestSupport.await(a::isFinishing);
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("13800138004", result.getStringExtra("user_name"));
        assertEquals(ServerApi.buildSign("secret4"), result.getStringExtra("user_password"));
    }

    @Test
    public void emailRegistrationHidesThePhoneFieldsAndRejectsABadAddress() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((RadioGroup) a.findViewById(R.id.lingji_regsiter_radiogroup)).check(R.id.lingji_regsiter_email);
        assertEquals(View.GONE, a.findViewById(R.id.edit_regsi_authcode_layout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.edit_regsi_email).getVisibility());
        ((CheckBox) a.findViewById(R.id.checkbox_user_agreen)).setChecked(true);
        type(a, R.id.edit_regsi_email, "not-an-email");
        type(a, R.id.edit_regsi_password, "secret4");
        click(a, R.id.btn_regsi_register);
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        // the terms link beside the tick opens the privacy statement
        TextView terms = (TextView) a.findViewById(R.id.tv_user_agreen);
        ((android.text.Spanned) terms.getText()).getSpans(0, terms.length(), android.text.style.ClickableSpan.class)[0].onClick(terms);
        assertEquals(oms.mmc.fortunetelling.corelibrary.activity.PrivacyActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordOfUnknownAccountShowsTheReason() throws Exception {
        FindPassWordActivity a = Robolectric.buildActivity(FindPassWordActivity.class).setup().get();
        assertEquals(true, ((android.widget.ImageView) a.findViewById(R.id.lingji_btn_back)).getDrawable() != null);
        type(a, R.id.lingji_findPW_mail_eit, "nobody@b.cn");
        click(a, R.id.lingji_findPW_ok_btn);
        TextView reason = (TextView) a.findViewById(R.id.edit_regsi_already_findPw);
        ServerTestSupport.await(() -> reason.getVisibility() == View.VISIBLE);
        assertEquals("用户不存在", reason.getText().toString());
        account("bl6@b.cn", "secret1");
        type(a, R.id.lingji_findPW_mail_eit, "bl6@b.cn");
        click(a, R.id.lingji_findPW_ok_btn);
        ServerTestSupport.await(a::isFinishing);
    }
}
