/*
 * Lets the user change either the user name or the bound email, chosen by the "type" extra of the
 * intent. onCreate sets up the user manager and sets the title and confirm label for the chosen
 * field; onClick validates the trimmed input and sends one request, whose result goes to a
 * ModifyUserCallback.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

/**
 * 修改等用户信息
 */

public class ModifyUserActivity extends FragmentHostActivity implements View.OnClickListener {
    private static String typeKey = "type";
    private static String nameKey = "name";
    private static String emailKey = "email";

    LingJiUserManager userManager;
    private ApiRequests userService;
    private String fieldType = "";

    private EditText inputEdit;
    private Button cancelButton;
    private Button confirmButton;

    private UserInfo userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingji_modify_userinfo_layout);

        // init runs before getInstance so the manager is set up with the application context
        // before it is read.
        LingJiUserManager.init(getApplicationContext());
        userManager = LingJiUserManager.getInstance();
        userInfo = userManager.getUserInfo();

        userService = ApiRequestsHolder.getInstance();

        inputEdit = (EditText) findViewById(R.id.lingji_modify_userinfo_et);
        cancelButton = (Button) findViewById(R.id.lingji_modify_userinfo_cancel);
        confirmButton = (Button) findViewById(R.id.lingji_modify_userinfo_confirm);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // May be null when the extra is absent; any value other than "name" gets the email title.
        fieldType = getIntent().getStringExtra(typeKey);


        // The "name" check comes first, so every other value, null included, lands in the email
        // branch.
        if (nameKey.equals(fieldType)) {
            pageLayout.topBar.getTopTextView().setText(R.string.lingji_title_change_username);
            confirmButton.setText(R.string.lingji_title_change_username);
        } else {
            pageLayout.topBar.getTopTextView().setText(R.string.lingji_title_bind_email);
            confirmButton.setText(R.string.lingji_title_bind_email);
        }


    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            finish();
        } else if (v == confirmButton) {
            // A type that is neither "name" nor "email" makes confirm do nothing.
            if (nameKey.equals(fieldType)) {
                String name = inputEdit.getText().toString().trim();

                if (StringUtils.isEmpty(name)) {
                    showToast(R.string.lingji_regis_userid_is_null);
                    return;
                } else {
                    // The cached user's sex, work and love are sent as strings alongside the new
                    // name, together with the stored user id and password.
                    ApiRequests.requestUserProfile(
                            userManager.getProperty("userid"),
                            userManager.getProperty("password"),
                            name, "" + userInfo.getSex(), "" + userInfo.getWork(), "" + userInfo.getLove(),
                            "",
                            new ModifyUserCallback(this));
                }
            } else if (emailKey.equals(fieldType)) {
                String email = inputEdit.getText().toString().trim();

                if (StringUtils.isEmpty(email)) {
                    showToast(R.string.lingji_regis_email_is_null);
                    return;
                } else if (!StringUtils.isEmail(email)) {
                    showToast(R.string.lingji_regis_email_not_EmailFormat);
                    return;
                } else {
                    // Sends the app channel, stored user id, the fixed value "2" and the new
                    // email.
                    ApiRequests.requestUpdateEmail(AppSettings.getInstance().channel,
                            userManager.getProperty("userid"),
                            "2",
                            email,
                            new ModifyUserCallback(this));
                }
            }

        }
    }
}
