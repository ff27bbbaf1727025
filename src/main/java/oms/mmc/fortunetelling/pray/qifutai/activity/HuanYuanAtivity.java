/*
 * Shows a screen with one text box for a note on an existing wish. onCreate reads the wish, god
 * and user-god ids from the Intent, resolves the current user's id and the shared API helper, and
 * finds the text box. The title bar's submit and back buttons go to HuanYuanSubmitListener and
 * HuanYuanCloseListener, which receive this activity and so can use its package-visible fields.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.lingji.plug.R;

public class HuanYuanAtivity extends FragmentHostActivity {

	EditText contentEdit;

	/**
	 * Stays 0 when the user session returns no UserInfo.
	 */
	long userId;

	private UserSession userService;
	private ApiRequests helper;
	private UserInfo userInfo;

	int wishId = 0;
	
	int godId = 0;
	
	long userGodId = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lingji_qifutai_huanyuan_main);

		wishId = getIntent().getIntExtra("wishId", 0);
		
		// godId defaults to 1 here. The other ids, and the god id in MakeWishActivity and
		// EditWishActivity, default to 0.
		godId = getIntent().getIntExtra("godId", 1);
		
		userGodId = getIntent().getLongExtra("usergodId", 0l);
		
		userService = (( BaseLingJiApplication ) getApplication()).getUserService();
		userInfo = userService.getUserInfo();

		if (userInfo != null) {
			userId = userInfo.getId();
		}

		contentEdit = (EditText) findViewById(R.id.huanyuan_content_edittext);

		// helper comes from ApiRequestsHolder's shared instance; listeners reach it through this
		// activity.
		helper = ApiRequestsHolder.getInstance();
	}

	@Override
	public void onRightButtonReady(Button rightBtn) {
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setTextSize(16f);
		rightBtn.setTextColor(Color.parseColor("#D2A871"));
		rightBtn.getPaint().setFakeBoldText(true);
		rightBtn.setText(R.string.qifu_xuyuan_text14);
		// Submission is handled by HuanYuanSubmitListener, given this activity to read contentEdit
		// and the ids.
		rightBtn.setOnClickListener(new HuanYuanSubmitListener(this));
	}

	@Override
	public void onTitleReady(TextView tv) {
		tv.setText(R.string.qifu_xuyuan_text13);
	}

	@Override
	public void bindBackButton(Button btnLeft) {
		btnLeft.setOnClickListener(new HuanYuanCloseListener(this));
	}
}
