/*
 * Lets a logged-in user change their password by entering the old one and the new one twice.
 * onClick validates the three fields in a fixed order and shows a toast for the first failure.
 * When all checks pass, it signs both passwords with ServerApi.buildSign, shows the loading dialog
 * and posts them with the stored user id to the change-password endpoint. ChangeUserPwCallback
 * receives the response along with the user id, the signed new password and the plain new
 * password.
 */
package oms.mmc.fortunetelling.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.velviria.base.http.HttpClient;
import com.velviria.base.http.HttpRequest;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.util.StringUtils;

/**
 * 更改密码
 */

public class ChangeUserPWActivity extends FragmentHostActivity implements View.OnClickListener {
    private EditText oldPwEdit;
    private EditText newPwEdit;
    private EditText againPwEdit;
    private Button submitButton;
    public ApiRequests userManager;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceStatus) {
        super.onCreate(savedInstanceStatus);

        setContentView(R.layout.lingji_change_pw);
        loadingDialog = new LoadingDialog(this);
        userManager = ApiRequestsHolder.getInstance();
        submitButton = (Button) findViewById(R.id.btn_change_submit);
        oldPwEdit = (EditText) findViewById(R.id.edit_change_pw_old);
        newPwEdit = (EditText) findViewById(R.id.edit_change_pw_new);
        againPwEdit = (EditText) findViewById(R.id.edit_change_pw_again);

        submitButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {

            String oldPw = oldPwEdit.getText().toString();
            String newPw = newPwEdit.getText().toString();
            String newPwAgain = againPwEdit.getText().toString();

            // Order of checks: old empty, new empty, confirmation empty, confirmation length, then
            // equality of new and confirmation; each failure shows one toast and sends nothing.
            if (StringUtils.isEmpty(oldPw)) {
                Toast.makeText(ChangeUserPWActivity.this, R.string.lingji_change_pw_old_isnull, Toast.LENGTH_SHORT).show();

            } else if (StringUtils.isEmpty(newPw)) {
                Toast.makeText(ChangeUserPWActivity.this, R.string.lingji_change_pw_new_isnull, Toast.LENGTH_SHORT).show();

            } else if (StringUtils.isEmpty(newPwAgain)) {
                // An empty confirmation reuses the message for an empty new password.
                Toast.makeText(ChangeUserPWActivity.this, R.string.lingji_change_pw_new_isnull, Toast.LENGTH_SHORT).show();

            } else if (!(newPwAgain.length() > 5 && newPwAgain.length() < 19)) {
                Toast.makeText(ChangeUserPWActivity.this, R.string.lingji_change_pw_format, Toast.LENGTH_SHORT).show();

                } else {
                if (!newPw.equals(newPwAgain)) {

                    Toast.makeText(ChangeUserPWActivity.this, R.string.lingji_change_pw_new_diff, Toast.LENGTH_SHORT).show();

                } else {
                    //密码修改
                    LingJiUserManager userManager = LingJiUserManager.getInstance();
                    // Both passwords pass through ServerApi.buildSign, and only the signed forms
                    // are posted to the server.
                    String userPw = ServerApi.buildSign(oldPw);
                    String change_userPw = ServerApi.buildSign(newPw);
                    String channel = AppSettings.getInstance().channel;
                    loadingDialog.dialog.show();
                    // The value stored under "userid" is read twice: once here for the request
                    // body and once more for the callback.
                    String acctk = userManager.getValue("userid");
                    // Unlike the request, the callback also gets the plain new password next to
                    // its signed form.
                    ChangeUserPwCallback changeUserPwCallback = new ChangeUserPwCallback(this, userManager.getValue("userid"), change_userPw, newPw);
                    HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.changePwUrl);
                    builder.method = 1;
                    builder.contentType = ApiConfig.contentType;
                    builder.addParams("channel", channel);
                    builder.addParams("userId", acctk);
                    builder.addParams("userPW", userPw);
                    builder.addParams("newPW", change_userPw);
                    builder.addParams("appkey", ApiRequests.getAppKey());
                    HttpClient.getInstance(BaseLingJiApplication.getContext()).execute(builder.build(), changeUserPwCallback);

                }
            }
        }

    }
}
