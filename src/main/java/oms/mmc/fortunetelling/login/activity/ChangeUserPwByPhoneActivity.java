/*
 * Resets a password through an SMS code in two stages. The code button validates the phone number
 * and asks the server to text a code. Submit validates the phone and both password fields, then
 * posts the phone and code to the SMS check endpoint, with PhoneVerifyCodeCallback handling the
 * reply. resetPassword is the public second step: it reads the fields again and posts the phone as
 * userId with the signed new password, and ChangePhonePasswordCallback handles that reply.
 */
package oms.mmc.fortunetelling.login.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.base.http.HttpClient;
import com.velviria.base.http.HttpRequest;

import java.util.regex.Pattern;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.util.StringUtils;

/**
 * 通过手机找密码
 */

public class ChangeUserPwByPhoneActivity extends FragmentHostActivity implements View.OnClickListener {
    private  EditText phoneEdit;
    private EditText authCodeEdit;
    Button authCodeButton;
    private Button submitButton;
    private EditText newPwEdit;
    private EditText againPwEdit;
    TextView findPwLink;
    public ApiRequests userManager;
    LoadingDialog loadingDialog;
    /**
     * Messages posted here go to AuthCodeCountdownHandler, which is built with this activity and
     * the id of the code button.
     */
    Handler handler = new Handler(new AuthCodeCountdownHandler(this, R.id.edit_change_authcode_button));


 /*
    判断电话号码是否有效，必须为11位，以13、15、18、17、14开头，后随九位0~9任意数字。满足以上条件返回 true;
     */

    private static boolean isValidPhone(String str) {
        // Null or any length other than 11 returns false before the pattern is built.
        if (str == null || str.length() != 11) {
            return false;
        }
        // Example: 13812345678 starts with 13 followed by nine digits, so it matches; 12812345678
        // fails on its prefix. matches() requires the whole string to fit the pattern.
        String phoneSeg = "(13|15|18|17|14)[0-9]{9}";
        // The pattern is compiled anew on every call.
        Pattern p = Pattern.compile(phoneSeg);
        return p.matcher(str).matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingji_phone_change_pw);
        loadingDialog = new LoadingDialog(this);
        userManager = ApiRequestsHolder.getInstance();
        authCodeButton = (Button) findViewById(R.id.edit_change_authcode_button);
        submitButton = (Button) findViewById(R.id.btn_change_submit);
        newPwEdit = (EditText) findViewById(R.id.edit_change_pw_new);
        againPwEdit = (EditText) findViewById(R.id.edit_change_pw_again);
        phoneEdit = (EditText) findViewById(R.id.edit_changpw_phone);
        authCodeEdit = (EditText) findViewById(R.id.edit_change_authcode_edittext);
        findPwLink=(TextView)findViewById(R.id.edit_regsi_already_findPw);

        submitButton.setOnClickListener(this);
        authCodeButton.setOnClickListener(this);
        // Only the phone field gets a focus listener; it is constructed with this activity.
        phoneEdit.setOnFocusChangeListener(new ClearErrorOnFocusListener(this));

    }

    @Override
    public void onClick(View v) {
        /*
        提交
         */
        if (v == submitButton) {
            //密码修改
            String phone = phoneEdit.getText().toString();
            // The code is sent as typed, with no check of its own.
            String code = authCodeEdit.getText().toString();
            String newPw = newPwEdit.getText().toString();
            String newPwAgain = againPwEdit.getText().toString();
            // Check order: empty phone, phone pattern, empty new password, empty confirmation,
            // confirmation length of 6 to 18, then equality; the first failure shows its toast and
            // nothing is sent.
            if (StringUtils.isEmpty(phone)) {//无号码
                showToast(R.string.lingji_regis_phone_tip1);
            } else if (!isValidPhone(phone)) {
                showToast(R.string.lingji_regis_phone_error_tip);
            } else if (StringUtils.isEmpty(newPw)) {
                Toast.makeText(ChangeUserPwByPhoneActivity.this, R.string.lingji_change_pw_new_isnull, Toast.LENGTH_SHORT).show();
            } else if (StringUtils.isEmpty(newPwAgain)) {
                Toast.makeText(ChangeUserPwByPhoneActivity.this, R.string.lingji_change_pw_new_isnull, Toast.LENGTH_SHORT).show();
            } else if (!(newPwAgain.length() > 5 && newPwAgain.length() < 19)) {
                Toast.makeText(ChangeUserPwByPhoneActivity.this, R.string.lingji_change_pw_format, Toast.LENGTH_SHORT).show();

            } else {
                if (!newPw.equals(newPwAgain)) {
                    Toast.makeText(ChangeUserPwByPhoneActivity.this, R.string.lingji_change_pw_new_diff, Toast.LENGTH_SHORT).show();
                } else {
                    /*往验证码验证接口请求*/
                    loadingDialog.dialog.show();
                    // This request sends only the phone and code; the new password is sent later
                    // by resetPassword, which reads the fields again at that point.
                    PhoneVerifyCodeCallback phoneVerifyCodecallback = new PhoneVerifyCodeCallback(this);
                    HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.smsCheckCodeUrl);
                    builder.method = 1;
                    builder.contentType = ApiConfig.contentType;
                    builder.addParams("phone", phone);
                    builder.addParams("code", code);
                    builder.addParams("appkey", ApiRequests.getAppKey());
                    HttpClient.getInstance(BaseLingJiApplication.getContext()).execute(builder.build(), phoneVerifyCodecallback);
                }
            }
        } else if (v == authCodeButton) {
            //验证码
            String phone = phoneEdit.getText().toString().trim();
            // The phone is trimmed for the code request, while submit matches the untrimmed text.
            if (StringUtils.isEmpty(phone)) {//无号码
                showToast(R.string.lingji_regis_phone_tip1);
            } else if (!isValidPhone(phone)) {
                showToast(R.string.lingji_regis_phone_error_tip);
            } else {
                // Nothing here blocks repeat taps, so each valid tap sends another code request.
                PhoneSendCodeCallback sendCodeCallback = new PhoneSendCodeCallback(this);
                HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.findPwSendSmsUrl);
                builder.method = 1;
                builder.addParams("phone", phone);
                HttpClient.getInstance(BaseLingJiApplication.getContext()).execute(builder.build(), sendCodeCallback);

            }
            //焦点从手机号输入框移到验证码输入框
            if (phoneEdit.isFocused()) {
                // Runs after either outcome of the checks, moving the cursor to the code field.
                phoneEdit.clearFocus();
                authCodeEdit.requestFocus();
            }
        }

    }

    /**
     * 发送修改密码请求
     */
    public final void resetPassword() {

        // Reads the fields at call time, so it posts whatever they hold then, not necessarily the
        // values checked in onClick.
        String userPW = newPwEdit.getText().toString();
        // The phone text is used untrimmed and is sent under the userId parameter.
        String filterNum = phoneEdit.getText().toString();
        String phone = filterNum;
        // Only the signed password is posted; the callback gets the plain one as well, together
        // with the phone.
        String md5Pw = ServerApi.buildSign(userPW);
        ChangePhonePasswordCallback changePasswordByPhoneCallback = new ChangePhonePasswordCallback(this, phone, md5Pw, userPW);
        HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.pwBackSendSmsUrl);
        builder.method = 1;
        builder.contentType = ApiConfig.contentType;
        builder.addParams("userId", phone);
        builder.addParams("userPW", md5Pw);
        builder.addParams("appkey", ApiRequests.getAppKey());
        HttpClient.getInstance(BaseLingJiApplication.getContext()).execute(builder.build(), changePasswordByPhoneCallback);

    }
}
