/*
 * Sends a password-recovery request for an account entered as text. onCreate hides ads, wires the
 * submit and back buttons, logs a "login_forgetpasswords" event to Umeng analytics and attaches a
 * focus listener to the input. On submit, an empty trimmed entry gets a toast plus an inline
 * error. Otherwise the loading dialog is shown and the text is posted as userId to the recovery
 * endpoint, with FindPassWordCallback handling the reply.
 */
package oms.mmc.fortunetelling.login.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.base.http.HttpClient;
import com.velviria.base.http.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.util.StringUtils;

/**
 * 找回密码
 */
public class FindPassWordActivity extends FragmentHostActivity implements View.OnClickListener {

    private EditText emailEdit;
    private Button submitButton;
    private ImageView backButton;

    FrameLayout loadingLayout;
    TextView alreadyFindPwText;

    /**
     * Created with no callback while the activity is constructed, so it is bound to the looper of
     * the thread that constructs the activity.
     */
    Handler handler = new Handler();
    LoadingDialog loadingDialog;

    /*判断输入是否为空后向服务器请求*/
    @Override
    public void onClick(View v) {
        if (v == submitButton) {

            String email = emailEdit.getText().toString().trim();
            if (StringUtils.isEmpty(email)) {
                showToast(R.string.lingji_login_hit_name);
                // The same message is shown both as a toast and as the field's inline error.
                emailEdit.setError(getString(R.string.lingji_login_hit_name));
                emailEdit.requestFocus();
            } else {
                /*找回密码*/
                loadingDialog.dialog.show();
                // The returned instance is not kept.
                ApiRequestsHolder.getInstance();
                FindPassWordCallback findPassWordCallback = new FindPassWordCallback(this);
                HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.backPwUrl);
                builder.method = 1;
                builder.contentType = ApiConfig.contentType;
                // The trimmed input is sent under the userId key, whatever kind of identifier was
                // typed.
                builder.addParams("userId", email);
                builder.addParams("appkey", ApiRequests.getAppKey());
                HttpClient.getInstance(BaseLingJiApplication.getContext()).execute(builder.build(), findPassWordCallback);

            }
            // Runs after both branches, so it also clears the focus that the empty-input case just
            // requested.
            emailEdit.clearFocus();

        } else if (v == backButton) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingji_find_password);
        loadingDialog = new LoadingDialog(this);
        // Ads are hidden before the views are looked up and wired.
        setAdVisible(false);
        emailEdit = (EditText) findViewById(R.id.lingji_findPW_mail_eit);
        loadingLayout = (FrameLayout) findViewById(R.id.lingji_findPW_framelayout);
        submitButton = (Button) findViewById(R.id.lingji_findPW_ok_btn);
        backButton = (ImageView) findViewById(R.id.lingji_btn_back);
        alreadyFindPwText=(TextView)findViewById(R.id.edit_regsi_already_findPw);

        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        MobclickAgent.onEvent(this, "login_forgetpasswords");

        emailEdit.setOnFocusChangeListener(new FindPassWordFocusListener(this));
    }


}
