/*
 * Submits an email address for the logged-in user and offers a link to unbind it. onCreate fills
 * the field from the KEY_EMAIL extra and wires the request button and the underlined unbind text
 * to onClick. submitEmail validates the trimmed address. When a stored user exists, it shows the
 * loading dialog, disables the button and calls ApiRequests.requestUpdateEmail with the channel,
 * the user name and the type "1", with EmailCheckCallback handling the reply. The unbind link
 * opens UnBindEmailActivity with the current field text.
 */
package oms.mmc.fortunetelling.login.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.app.fragment.TopBarActivity;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

/**
 验证邮箱页面

 */
public class EmailCheckActivity extends TopBarActivity implements View.OnClickListener {
    Button requestButton, scoreButton;
    EditText emailEdit;
    UserInfo userInfo;
    String action = "";
    LoadingDialog loadingDialog;
    ApiRequests userManager;

    LinearLayout alreadyLayout;//已绑定页面
    private TextView unbindText;

    @Override
    protected final void onTitleReady(TextView tv) {
        // Sets the title without calling the superclass method first.
        tv.setText(R.string.lingji_email_check_app_name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingji_email_check);
        loadingDialog = new LoadingDialog(this);
        action = getIntent().getAction();
        emailEdit = (EditText) findViewById(R.id.lingji_edit_request_email);
        requestButton = (Button) findViewById(R.id.lingji_email_request);
        scoreButton = (Button) findViewById(R.id.lingji_email_score);
        //已绑定布局
        alreadyLayout = (LinearLayout) findViewById(R.id.lingji_userinfo_already_layout);
        unbindText = (TextView) findViewById(R.id.lingji_userinfo_unbind);

        requestButton.setOnClickListener(this);
        unbindText.setOnClickListener(this);
        //设置下画线
        unbindText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        unbindText.getPaint().setAntiAlias(true);//设置抗锯齿

        //获取邮箱Key
        String email = "";
        try {
            // When the extra is absent, getStringExtra returns null, which replaces the empty
            // default before setText; the catch only keeps the default if the call throws.
            email = getIntent().getStringExtra("KEY_EMAIL");
        } catch (Exception e) {
        }
        emailEdit.setText(email);
        // The focus listener is constructed with this activity.
        emailEdit.setOnFocusChangeListener(new EmailFocusListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    boolean hasSentRequest = false;

    public final void submitEmail() {
        String email = emailEdit.getText().toString().trim();
        // Emptiness is checked with the baselibrary StringUtils and email form with
        // oms.mmc.util.StringUtils, which are two separate classes.
        if (StringUtils.isEmpty(email)) {
            Toast.makeText(EmailCheckActivity.this, R.string.lingji_regis_email_is_null, Toast.LENGTH_SHORT).show();
        } else if (!oms.mmc.util.StringUtils.isEmail(email)) {
            Toast.makeText(EmailCheckActivity.this, R.string.lingji_regis_email_not_EmailFormat, Toast.LENGTH_SHORT).show();
        } else {
            /*填写邮箱的*/
            userManager = ApiRequestsHolder.getInstance();
            String channel = AppSettings.getInstance().channel;
            LingJiUserManager userManager2 = LingJiUserManager.getInstance();
            userInfo = userManager2.getUserInfo();
            // With no stored user, nothing is sent and no message is shown.
            if (userInfo != null) {
                loadingDialog.dialog.show();
                // Disabling the button stops repeat submissions while the request is pending; this
                // method never enables it again.
                requestButton.setClickable(false);
                int t = 1;
                // The type argument is built by string concatenation, so it is sent as "1".
                ApiRequests.requestUpdateEmail(channel, userInfo.getUserName(), "" + t, email, new EmailCheckCallback(this));
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (requestButton == v) {
            submitEmail();
        } else if (v == unbindText) {
            //点击解除绑定邮箱，跳转至输入界面
            String emailEditTxt = emailEdit.getText().toString().trim();
            // The text is trimmed and passed under UnBindEmailActivity.unbindEmailKey; this launch
            // uses the default animation, unlike the phone unbind screen.
            Intent intentToUnbindEmailActivity = new Intent(this, UnBindEmailActivity.class);
            intentToUnbindEmailActivity.putExtra(UnBindEmailActivity.unbindEmailKey, emailEditTxt);
            startActivity(intentToUnbindEmailActivity);
        }
    }
}
