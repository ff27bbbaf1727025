/*
 * Binds a phone number to the current account. The user enters a phone number, requests an SMS
 * code, then submits the phone, code and account id to the bind endpoint. onCreate wires the views
 * to onClick, reads the user id and bind source from the launching Intent, and finishes when both
 * are zero. onClick tells the tapped view apart by identity. Both network paths clear canSubmit
 * before sending, so later taps on either button do nothing while the flag stays false.
 * BindPhoneCallback and BindPhoneSendCodeCallback each receive this activity and handle their
 * responses.
 */
package oms.mmc.fortunetelling.login.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.base.http.HttpClient;
import com.velviria.base.http.HttpRequest;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.login.util.LoginTextUtils;
import oms.mmc.util.StringUtils;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends FragmentHostActivity implements View.OnClickListener {
    /**
     * Intent extra key under which a caller passes the bind source; onCreate reads it with a
     * default of 0.
     */
    public static String bindPhoneKey = "bindphone";//传入key
    /**
     * Public value a caller may put under bindPhoneKey; because it is non-zero, it passes the
     * check in onCreate even when no userId extra is given.
     */
    public static int bindPhoneState = 1;//传入值

    Button authCodeButton;
    private Button submitButton, logoutButton;
    private EditText phoneEdit;
    EditText authCodeEdit;
    public ApiRequests userManager;
    private UserInfo userInfo;
    LoadingDialog loadingDialog;
    LinearLayout alreadyLayout;
    /**
     * Starts as the Intent's userId extra and is replaced by the stored user's id when one exists;
     * it is sent as user_id on submit.
     */
    private long userId;

    /**
     * Messages posted to this handler are handled by BindPhoneCountdownCallback, which is built
     * with this activity.
     */
    Handler handler = new Handler(new BindPhoneCountdownCallback(this));

    /**
     * One guard shared by the submit and code buttons: it is set false when either request starts,
     * and while false both buttons skip sending.
     */
    boolean canSubmit = true;

    private TextView unbindText;

    /**
     * Zero means the Intent carried no bind source; together with a zero userId that closes the
     * screen.
     */
    private int bindSource = 0;//跳转绑定手机的来源
    private static int instanceCount = 0;

    @Override
    protected final void onTitleReady(TextView tv) {
        super.onTitleReady(tv);
        tv.setText(R.string.lingji_bind_phone_title);
    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly rather than going through the superclass back handling.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingji_phone_binding);
        loadingDialog = new LoadingDialog(this);
        userManager = ApiRequestsHolder.getInstance();
        authCodeButton = (Button) findViewById(R.id.edit_change_authcode_button);
        submitButton = (Button) findViewById(R.id.btn_change_submit);
        logoutButton = (Button) findViewById(R.id.lingji_userinfo_logout);
        phoneEdit = (EditText) findViewById(R.id.edit_changpw_phone);
        authCodeEdit = (EditText) findViewById(R.id.edit_change_authcode_edittext);
        alreadyLayout = (LinearLayout) findViewById(R.id.lingji_userinfo_already_layout);
        unbindText = (TextView) findViewById(R.id.lingji_userinfo_unbind);

        submitButton.setOnClickListener(this);
        authCodeButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        unbindText.setOnClickListener(this);

        // setFlags replaces every existing paint flag with the underline flag, which is why
        // anti-aliasing is switched on again on the next line.
        unbindText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        unbindText.getPaint().setAntiAlias(true);
        userId = getIntent().getLongExtra("userId", 0);
        bindSource = getIntent().getIntExtra(bindPhoneKey, 0);
        // Example: an Intent with no userId and no bindphone extra gives 0 and 0, so finish() is
        // called; finish() does not return, so the focus listeners below are still attached.
        if (userId == 0 && bindSource == 0) {
            finish();
        } else {
            // With a valid launch the stored user's id overrides the Intent value; when no user is
            // stored, onCreate returns here before the focus listeners are set.
            userInfo = LingJiUserManager.getInstance().getUserInfo();
            if (userInfo == null) {
                return;
            } else {
                userId = userInfo.getId();
            }
        }

        // Each field gets a different listener type, and both are constructed with this activity.
        phoneEdit.setOnFocusChangeListener(new BindPhoneFocusHideListener(this));
        authCodeEdit.setOnFocusChangeListener(new BindPhoneFocusClearListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            // Checks run in order: empty phone, phone format, then empty code. Only the first
            // failure acts; the first two show a toast, while an empty code returns with no
            // message.
            if (canSubmit) {
                String phone = phoneEdit.getText().toString();
                String code = authCodeEdit.getText().toString();
                if (StringUtils.isEmpty(phone)) {//手机号为空
                    showToast(R.string.lingji_regis_phone_tip1);
                } else if (!LoginTextUtils.isValidPhoneNumber(phone)) {//手机号格式错误
                    showToast(R.string.lingji_regis_phone_error_tip);
                } else {
                    if (code.isEmpty()) {
                        return;
                    }
                    // The dialog is shown and canSubmit cleared before the request goes out, so
                    // both hold while BindPhoneCallback waits for the reply.
                    loadingDialog.dialog.show();
                    canSubmit = false;
                    //绑定手机号
                    BindPhoneCallback bindPhoneCallback = new BindPhoneCallback(this);
                    HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.bindMobileUrl);
                    builder.method = 1;
                    builder.contentType = ApiConfig.contentType;
                    builder.addParams("phone", phone);
                    builder.addParams("code", code);
                    // Holds the stored user's id when onCreate found one, otherwise the Intent's
                    // userId extra.
                    builder.addParams("user_id", userId);
                    builder.addParams("appkey", ApiRequests.getAppKey());
                    HttpClient.getInstance(BaseLingJiApplication.getContext()).execute(builder.build(), bindPhoneCallback);
                }
            }

        } else if (v == authCodeButton) {
            // The number is trimmed before the checks here, while submit validates the untrimmed
            // text.
            String phone = phoneEdit.getText().toString().trim();
            if (StringUtils.isEmpty(phone)) {//无号码
                showToast(R.string.lingji_regis_phone_tip1);
            } else if (!LoginTextUtils.isValidPhoneNumber(phone)) {//号码非法
                showToast(R.string.lingji_regis_phone_error_tip);
            } else {
                // The code request only goes out while canSubmit is true, so it shares the same
                // one-at-a-time guard as submit.
                if (canSubmit) {
                    canSubmit = false;
                    //发送验证码
                    BindPhoneSendCodeCallback sendCodeCallback = new BindPhoneSendCodeCallback(this);
                    // Unlike the bind request, no contentType is set on this builder.
                    HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.registerSendSmsRetryUrl);
                    builder.method = 1;
                    builder.addParams("phone", phone);
                    HttpClient.getInstance(BaseLingJiApplication.getContext()).execute(builder.build(), sendCodeCallback);
                }
            }
            //焦点从手机号输入框移到验证码输入框
            if (phoneEdit.isFocused()) {
                phoneEdit.clearFocus();
                authCodeEdit.requestFocus();
            }
        } else if (v == logoutButton) {
            // Result code 1338 is handed back to the calling activity before this one closes.
            setResult(1338);
            finish();
        } else if (v == unbindText) {
            Toast.makeText(this, "手机解绑", Toast.LENGTH_SHORT).show();
            // Defaults to an empty string when phoneEdit is null, so the extra put on the Intent
            // is never null.
            String phoneEditTxt = "";
            if (phoneEdit != null) {
                phoneEditTxt = phoneEdit.getText().toString().trim();
            }
            // The slide animations come from the plug module's R class, not from the corelibrary R
            // used for the layout and views.
            ActivityOptionsCompat phoneToUnBindActivityAnim = ActivityOptionsCompat.makeCustomAnimation(this,
                    oms.mmc.lingji.plug.R.anim.lingji_slide_bottom_up, oms.mmc.lingji.plug.R.anim.lingji_slide_bottom_down);
            Intent mIntent = new Intent(this, UnBindPhoneActivity.class);
            // The current, trimmed phone text goes to UnBindPhoneActivity under its
            // unbindPhoneKey; this activity is not finished and stays underneath.
            mIntent.putExtra(UnBindPhoneActivity.unbindPhoneKey, phoneEditTxt);
            ActivityCompat.startActivity(this, mIntent, phoneToUnBindActivityAnim.toBundle());
        }

    }
}
