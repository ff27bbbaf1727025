/*
 * Shows a read-only email passed in by the launching intent and, when the button is pressed,
 * checks that email and sends an unbind request for the logged-in user. onCreate must run first,
 * because it builds the loading dialog and binds every view that onClick reads. The request result
 * goes to UnBindEmailResultListener, which is given this activity, and the tips dialog hands its
 * OK button to UnBindEmailFinishListener.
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

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;

import oms.mmc.app.fragment.TopBarActivity;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.CustomDialog;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;

/**
 * 解绑邮箱页面
 */
public class UnBindEmailActivity extends TopBarActivity implements
		View.OnClickListener {

	EditText emailEditText;
	Button requestButton, scoreButton;
	String action = "";
	boolean unbindDone = false;

	private LinearLayout alreadyBoundLayout;
	private TextView unbindTextView;

	UserInfo userInfo;

	LoadingDialog loadingDialog;

	/**
	 * Intent extra key under which the caller passes the email to display; onCreate reads it.
	 */
	public static String unbindEmailKey = "unbindemail";

	// 显示解绑提示对话框
	void showUnbindTipsDialog() {
		CustomDialog dialog = new CustomDialog(this);
		dialog.setContentView(R.layout.lingji_unbind_email_tips_dialog);
		((Button) dialog.findViewById(R.id.lingji_unbind_dialog_ok)).setOnClickListener(new UnBindEmailFinishListener(this));
		dialog.show();
	}

	@Override
	protected final void onTitleReady(TextView title) {
		title.setText("邮箱解绑");
	}

	@Override
	public void onClick(View v) {
		// The unbind text view is also routed to this method but matches no branch, so only the
		// request button does anything here.
		if (requestButton == v) {
			String email = emailEditText.getText().toString().trim();
			if (StringUtils.isEmpty(email)) {
				Toast.makeText(this, R.string.lingji_regis_email_is_null, Toast.LENGTH_SHORT).show();
			} else {
				// The check runs on the prefilled, disabled field, so a missing or malformed extra
				// stops the request with a toast instead of sending it.
				if (!oms.mmc.util.StringUtils.isEmail(email)) {
					Toast.makeText(this, R.string.lingji_regis_email_not_EmailFormat, Toast.LENGTH_SHORT).show();
				} else {
					AppSettings.getInstance();
					LingJiUserManager u = LingJiUserManager.getInstance();
					userInfo = u.getUserInfo();
					// With no logged-in user info nothing is sent and the loading dialog stays
					// hidden.
					if (userInfo != null) {
						loadingDialog.dialog.show();
						String userName = userInfo.getUserName();
						ApiRequestsHolder.getInstance();
						UnBindEmailResultListener listener = new UnBindEmailResultListener(this);
						HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.unBindEmailUrl);
						builder.method = 1;
						// The server gets only the user name, as the userId parameter; the email
						// in the field is checked but not sent.
						builder.addParam("userId", userName);
						VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).send(builder.build(), listener);
					}
				}
			}
			requestButton.setClickable(false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lingji_email_check);

		loadingDialog = new LoadingDialog(this);
		Intent intent = getIntent();

		action = intent.getAction();
		emailEditText = (EditText) findViewById(R.id.lingji_edit_request_email);
		requestButton = (Button) findViewById(R.id.lingji_email_request);
		scoreButton = (Button) findViewById(R.id.lingji_email_score);

		alreadyBoundLayout = (LinearLayout) findViewById(R.id.lingji_userinfo_already_layout);
		unbindTextView = (TextView) findViewById(R.id.lingji_userinfo_unbind);

		requestButton.setOnClickListener(this);
		unbindTextView.setOnClickListener(this);

		// 设置解绑邮箱页面
		alreadyBoundLayout.setVisibility(View.GONE);
		scoreButton.setVisibility(View.GONE);
		requestButton.setText("解绑邮箱");
		unbindTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		unbindTextView.getPaint().setAntiAlias(true);

		String email = "";
		// If the extra is absent, getStringExtra returns null rather than throwing, and that null
		// is what setText receives.
		try {
			email = getIntent().getStringExtra(unbindEmailKey);
		} catch (Exception e) {
		}
		emailEditText.setText(email);
		// Disabled so the shown address cannot be edited before the request.
		emailEditText.setEnabled(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
