/*
 * Lets the logged-in user unbind the phone number passed in by the launching intent. One button
 * asks the server to text a verification code to that number, and the other submits the typed code
 * to unbind it. Both requests share the requestEnabled flag, which is cleared before either is
 * sent so that further taps send nothing. Each callback is given this activity and receives the
 * result. onCreate must run first to bind the views and read the user's id and name from the
 * application's user service.
 */
package oms.mmc.fortunetelling.login.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.login.util.LoginTextUtils;

public class UnBindPhoneActivity extends FragmentHostActivity implements View.OnClickListener {

	LoadingDialog loadingDialog;
	private long userId;
	Button sendCodeButton;
	private EditText phoneEditText;
	/**
	 * Gate shared by both buttons; this class only ever sets it to false and never back to true.
	 */
	boolean requestEnabled = true;
	
	private LinearLayout alreadyBoundLayout;

	private UserSession userService;
	private String userName;
	private Button submitButton;
	private EditText authCodeEditText;
	private Button logoutButton;

	public static String unbindPhoneKey = "unbindphone";

	/**
	 * Handler whose messages go to an UnBindPhoneCountdownCallback that holds this activity.
	 */
	Handler handler = new Handler(new UnBindPhoneCountdownCallback(this));

	@Override
	protected final void onTitleReady(TextView title) {
		super.onTitleReady(title);
		title.setText(R.string.lingji_unbind_phone_title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lingji_phone_binding);

		loadingDialog = new LoadingDialog(this);

		sendCodeButton = (Button) findViewById(R.id.edit_change_authcode_button);
		submitButton = (Button) findViewById(R.id.btn_change_submit);
		logoutButton = (Button) findViewById(R.id.lingji_userinfo_logout);
		phoneEditText = (EditText) findViewById(R.id.edit_changpw_phone);
		authCodeEditText = (EditText) findViewById(R.id.edit_change_authcode_edittext);

		alreadyBoundLayout = (LinearLayout) findViewById(R.id.lingji_userinfo_already_layout);

		alreadyBoundLayout.setVisibility(View.GONE);
		logoutButton.setVisibility(View.GONE);

		submitButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);

		// The number comes only from the intent and the field is disabled, so the user can act
		// only on the number they arrived with.
		String phone = getIntent().getStringExtra(unbindPhoneKey);
		submitButton.setText(R.string.lingji_unbind_phone_submit);
		phoneEditText.setText(phone);
		phoneEditText.setEnabled(false);
		authCodeEditText.requestFocus();

		BaseLingJiApplication application = (BaseLingJiApplication) getApplication();
		userService = application.getUserService();
        // Without user info, userId stays 0 and userName stays null, and submit then passes that
        // null as the userId parameter.
        if(null != userService.getUserInfo()){
            userId = userService.getUserInfo().getId();
            userName = userService.getUserInfo().getUserName();
        }

	}

	@Override
	public void onClick(View v) {
		if (v == submitButton) {
			if (requestEnabled) {
				// Unlike the send-code branch, this value is not trimmed before the checks.
				String phone = phoneEditText.getText().toString();
				String code = authCodeEditText.getText().toString();
				if (oms.mmc.util.StringUtils.isEmpty(phone)) {
					showToast(R.string.lingji_regis_phone_tip1);
				} else if (!LoginTextUtils.isValidPhoneNumber(phone)) {
					showToast(R.string.lingji_regis_phone_error_tip);
				} else if (code.isEmpty()) {
				} else {
					requestEnabled = false;
					loadingDialog.dialog.show();
					ApiRequestsHolder.getInstance();
					String currentUserName = userName;
					UnBindPhoneResultCallback callback = new UnBindPhoneResultCallback(this);
					HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.unBindTelUrl);
					builder.method = 1;
					builder.addParam("code", code);
					// The userId parameter carries the user name, not the numeric userId field.
					builder.addParam("userId", currentUserName);
					VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).send(builder.build(), callback);
				}
			}
		} else if (v == sendCodeButton) {
			String phone = phoneEditText.getText().toString().trim();
			if (oms.mmc.util.StringUtils.isEmpty(phone)) {
				showToast(R.string.lingji_regis_phone_tip1);
			} else if (!LoginTextUtils.isValidPhoneNumber(phone)) {
				showToast(R.string.lingji_regis_phone_error_tip);
			} else if (requestEnabled) {
				requestEnabled = false;
				ApiRequestsHolder.getInstance();
				UnBindPhoneAuthCodeCallback callback = new UnBindPhoneAuthCodeCallback(this);
				HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.unBindSendSmsUrl);
				builder.method = 1;
				builder.addParam("phone", phone);
				VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).send(builder.build(), callback);
			}
		}
	}
}
