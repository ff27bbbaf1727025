/*
 * Runs the account registration screen, which offers email or phone sign-up, chosen through a
 * radio group that sets registerType. Registration checks the agreement box, the fields for the
 * current type and a 6–20 character password, then sends ApiRequests.requestRegisterWithEmail with
 * a RegisterResultListener. In phone mode an SMS code must be requested first through the
 * auth-code button, and a countdown handler tied to that button's id is kept in a field. Several
 * listener classes receive this activity and work on its package-visible fields, such as
 * registerType, the edit texts and progressDialog.
 */
package oms.mmc.fortunetelling.login.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.baselibrary.widget.ProtocolDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.login.util.LoginTextUtils;

public class RegisterActivity extends FragmentHostActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Starts at 2, so the screen opens in phone mode; onClick treats any value other than 1 or 2
     * as having no account field and sends an empty phone.
     */
    int registerType = 2;//1 邮箱，2手机

    String savedText;
    private Button registerButton;
    EditText emailEdit;
    private EditText passwordEdit;
    private TextView loginLinkText;
    private ImageView closeView;
    private CheckBox showPasswordCheck;
    private CheckBox agreementCheck;
    private TextView userAgreementText;

    public ApiRequests settings;

    /**
     * 提示密码规则的文本
     */
    public TextView passwordTipText;

    private boolean initialFlag = true;

    private RadioGroup registerTypeGroup;
    RadioButton emailRadio, phoneRadio;
    LinearLayout authCodeLayout;
    Button authCodeButton;
    TextView alreadyPhoneText, alreadyEmailText;
    EditText phoneEdit, authCodeEdit;

    /**
     * The handler's callback is built with this activity and the auth-code button id, so countdown
     * messages sent to it act on that button.
     */
    Handler handler = new Handler(new AuthCodeCountdownHandler(this, R.id.edit_regsi_authcode_button));

    LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new LoadingDialog(this);
        settings = ApiRequestsHolder.getInstance();
        setContentView(R.layout.lingji_activity_regsiter);
        registerButton = (Button) findViewById(R.id.btn_regsi_register);
        closeView = (ImageView) findViewById(R.id.btn_regsi_colse);
        emailEdit = (EditText) findViewById(R.id.edit_regsi_email);
        showPasswordCheck = (CheckBox) findViewById(R.id.checkb_regis_showpassword);
        agreementCheck = (CheckBox) findViewById(R.id.checkbox_user_agreen);
        passwordTipText = (TextView) findViewById(R.id.lingji_regsiter_password_tip);
        authCodeLayout = (LinearLayout) findViewById(R.id.edit_regsi_authcode_layout);
        passwordEdit = (EditText) findViewById(R.id.edit_regsi_password);
        phoneEdit = (EditText) findViewById(R.id.edit_regsi_phone);
        authCodeEdit = (EditText) findViewById(R.id.edit_regsi_authcode_edittext);
        userAgreementText = (TextView) findViewById(R.id.tv_user_agreen);
        loginLinkText = (TextView) findViewById(R.id.tv_regsi_loginLingji);
        registerTypeGroup = (RadioGroup) findViewById(R.id.lingji_regsiter_radiogroup);
        emailRadio = (RadioButton) findViewById(R.id.lingji_regsiter_email);
        phoneRadio = (RadioButton) findViewById(R.id.lingji_regsiter_phone);
        authCodeButton = (Button) findViewById(R.id.edit_regsi_authcode_button);
        alreadyPhoneText = (TextView) findViewById(R.id.edit_regsi_already_phone);
        alreadyEmailText = (TextView) findViewById(R.id.edit_regsi_already_email);
        loginLinkText.setText(Html.fromHtml("<u>" + getString(R.string.lingji_regis_login_lingji) + "</u>"));
        registerButton.setOnClickListener(this);
        closeView.setOnClickListener(this);
        passwordEdit.setOnClickListener(this);
        showPasswordCheck.setOnCheckedChangeListener(this);
        loginLinkText.setOnClickListener(this);
        authCodeButton.setOnClickListener(this);
        registerTypeGroup.setOnCheckedChangeListener(new RegisterTypeChangeListener(this));
        alreadyPhoneText.setMovementMethod(LinkMovementMethod.getInstance());
        alreadyEmailText.setMovementMethod(LinkMovementMethod.getInstance());
        // The clickable part of each "already registered" text is given by fixed character
        // positions (17–19 and 15–17), so they follow the exact wording of those string resources.
        SpannableString spanStr = LoginTextUtils.createClickableSpan(this, getString(R.string.lingji_regis_phone_already_register),
                17, 19, new RegisterCancelListener(this));
        alreadyPhoneText.setText(spanStr);
        SpannableString mSpannableString =
                LoginTextUtils.createClickableSpan(this, getString(R.string.lingji_regis_email_already_register),
                        15, 17, new RegisterBackListener(this));
        alreadyPhoneText.setText(spanStr);
        alreadyEmailText.setText(mSpannableString);
        phoneEdit.setOnFocusChangeListener(new RegisterPhoneFocusListener(this));
        emailEdit.setOnFocusChangeListener(new RegisterEmailFocusListener(this));
        userAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        StringBuffer agreementBuffer = new StringBuffer();
        String tip1 = getString(R.string.lingji_user_agreen);
        String tip2 = getString(R.string.lingji_regis_privacy1);
        agreementBuffer.append(tip1);
        agreementBuffer.append(tip2);

        SpannableString agreenString = new SpannableString(agreementBuffer);

        /** 中间是
         * private内部类*/
        agreenString.setSpan(new PrivacyLinkSpan(this, (byte) 0), tip1.length(), agreementBuffer.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAgreementText.setText(agreenString);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Both the visible and the hidden case combine their variation with TYPE_CLASS_TEXT.
            passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    | InputType.TYPE_CLASS_TEXT);
        } else {
            passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                    | InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Requires exactly 11 characters: a two-digit prefix of 13, 14, 15, 17 or 18 followed by nine
     * digits; a number starting with 16 or containing a space fails.
     */
    private static boolean isValidPhone(String str) {
        if (str == null || str.length() != 11) {
            return false;
        }
        Pattern p = Pattern.compile("(13|15|18|17|14)[0-9]{9}");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    @Override
    public void onClick(View v) {
        if (v == closeView) {
            finish();
        } else if (v == registerButton) {
            // Nothing is validated or sent until the agreement box is checked.
            if (!agreementCheck.isChecked()) {
                Toast.makeText(this, R.string.lingji_regis_privacy_nocheck, Toast.LENGTH_LONG).show();
                return;
            }
            //获取注册区域输入框
            String email = emailEdit.getText().toString().trim();
            String phone = phoneEdit.getText().toString().trim();
            String authCode = authCodeEdit.getText().toString().trim();
            if (registerType == 1) {
                if (StringUtils.isEmpty(email)) {
                    showToast(R.string.lingji_regis_email_is_null);
                    return;
                }
                if (!StringUtils.isEmail(email)) {
                    showToast(R.string.lingji_regis_email_not_EmailFormat);
                    return;
                }
                // For email sign-up the email is also sent in the phone argument, so the account
                // name passed to the request and to RegisterResultListener is the email.
                phone = email;
            } else if (registerType == 2) {
                if (StringUtils.isEmpty(phone)) {
                    showToast(R.string.lingji_regis_phone_tip1);
                    return;
                }
                if (!isValidPhone(phone)) {
                    showToast(R.string.lingji_regis_phone_error_tip);
                    return;
                }
                if (StringUtils.isEmpty(authCode)) {
                    showToast(R.string.lingji_regis_phone_authcode_error2);
                    return;
                }
            } else {
                phone = "";
            }
            //密码长度为6-20位
            String pwd = passwordEdit.getText().toString().trim();
            int pwdLength = pwd.length();
            // Allowed lengths are 6 to 20 after trimming: a 5-character password is rejected, and
            // so is one of 21 characters.
            if (pwdLength <= 5 || pwdLength > 20) {
                showToast(R.string.lingji_tip_password_length);
                return;
            }

            //注册
            progressDialog.dialog.show();

            AppSettings appSettings = AppSettings.getInstance();
            String channel = appSettings.channel;
            // The Tencent channel value replaces the default channel when the app reports a
            // Tencent build.
            if (appSettings.isTencentChannel()) {
                channel = appSettings.tencentChannel;
            }
            if (registerType == 1) {
                MobclickAgent.onEvent(this, AnalyticsEventKeys.registerLabel, AnalyticsEventKeys.labelEmailRegister);
            } else if (registerType == 2) {
                MobclickAgent.onEvent(this, AnalyticsEventKeys.registerLabel, AnalyticsEventKeys.labelPhoneRegister);
            }
            // The password goes through ServerApi.buildSign before sending, while the plain pwd is
            // kept in RegisterResultListener together with phone.
            ApiRequests.requestRegisterWithEmail(channel,
                    phone, ServerApi.buildSign(pwd), email, authCode,
                    registerType + "", new RegisterResultListener(this, phone, pwd));

        } else if (v == loginLinkText) {
            finish();
        } else if (v == userAgreementText) {
            ProtocolDialog dialog = new ProtocolDialog(this, R.style.OMSMMCTransparentDialog, "register");
            dialog.show();
        } else if (v == authCodeButton) {
            // Sending a code uses the same empty and format checks as phone registration; the
            // progress dialog is shown before the request, and RegisterAuthCodeCallback receives
            // the response.
            final String phone = phoneEdit.getText().toString().trim();
            if (StringUtils.isEmpty(phone)) {
                showToast(R.string.lingji_regis_phone_tip1);
            } else if (!isValidPhone(phone)) {
                showToast(R.string.lingji_regis_phone_error_tip);
            } else {
                progressDialog.dialog.show();
                RegisterAuthCodeCallback callback = new RegisterAuthCodeCallback(this);
                HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.registerSendSmsUrl);
                builder.method = 1;
                builder.addParam("phone", phone);
                VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).send(builder.build(), callback);
            }
            // Focus moves from the phone field to the code field whether or not the request was
            // sent.
            if (phoneEdit.isFocused()) {
                phoneEdit.clearFocus();
                authCodeEdit.requestFocus();
            }
        }
    }

    /**
     * Despite the name, this issues a login request with the current channel, phone, pwd and "1",
     * and RegisterUserCheckCallback receives the response.
     */
    public final void sendAuthCode(String phone, String pwd) {
        ApiRequests.requestLogin(AppSettings.getInstance().channel, phone, pwd, "1", new RegisterUserCheckCallback(this));
    }
}
