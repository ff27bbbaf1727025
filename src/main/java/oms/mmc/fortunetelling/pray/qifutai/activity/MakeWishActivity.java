/*
 * Shows a screen for writing a new wish to one god, using the same layout as EditWishActivity.
 * onCreate reads the wish type, god id and user-god id from the Intent, shows the god's image and
 * name, and resolves the user id and API helper. Submitting goes through MakeWishClickListener,
 * and the title back button goes through MakeWishBackListener. The system back key does not close
 * the screen directly: onBackPressed shows a confirm dialog whose two buttons are wired to
 * MakeWishCancelListener and MakeWishCloseListener.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.baselibrary.widget.ConfirmDialog;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.resources.QifutaiResources;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;

public class MakeWishActivity extends FragmentHostActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	int godId = 0;// 神的编号

	long userGodId = 0;// 用户关联神的编号

	/**
	 * GodListActivity.openMakeWish passes 3. It is 0 when the extra is absent.
	 */
	int wishType = 0;// 心愿的类型

	EditText contentEdit;

	long userId = 0;

	boolean hasSubmitted = true;

	private CheckBox checkBox;

	private ImageView godImage;// 大仙的头像

	private TextView daxianContent;// 大仙的文字描述

	String wishText = "";

	private UserSession userService;
	private ApiRequests helper;
	private UserInfo userInfo;
	/**
	 * Built at the very start of onCreate, before the layout. It is package-visible so the
	 * listeners handed this activity can reach it.
	 */
	LoadingDialog loadingDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadingDialog = new LoadingDialog(this);

		Intent intent = getIntent();
		wishType = intent.getIntExtra("wishType", 0);
		godId = intent.getIntExtra("godId", 0);
		userGodId = intent.getLongExtra("usergodId", 0l);

		setContentView(R.layout.lingji_qifutai_xuyuan_main);

		contentEdit = (EditText) findViewById(R.id.xuyuan_content_edittext);

		checkBox = (CheckBox) findViewById(R.id.xuyuan_checkbox);
		checkBox.setOnCheckedChangeListener(this);

		godImage = (ImageView) findViewById(R.id.xuyuan_daxian_iv);
		daxianContent = (TextView) findViewById(R.id.xuyuan_daxian_content);
		// Failures in the lookups or image loading are only printed. Any later assignment in the
		// block (userService, userInfo, userId, helper) is then skipped and keeps its default.
		try {
			God god = WishStore.getGod(MakeWishActivity.this, godId);
			// Along with the remote URL, the loader gets a local drawable id that QifutaiResources
			// resolves from the god's id.
			ImageLoaderHolder.getInstance().displayImage(god.getUrl(), godImage, QifutaiResources.getGodDrawableId(this,god.getId()));
			String name = WishStore.getGod(MakeWishActivity.this, godId).getName();
			daxianContent.setText(getString(R.string.qifu_wish_text23,name));

			userService = (( BaseLingJiApplication ) getApplication()).getUserService();
			userInfo = userService.getUserInfo();

			if (userInfo != null) {
				userId = userInfo.getId();
			}
			helper = ApiRequestsHolder.getInstance();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onRightButtonReady(Button rightBtn) {
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setTextSize(16f);
		rightBtn.setTextColor(Color.parseColor("#D2A871"));
		rightBtn.getPaint().setFakeBoldText(true);
		rightBtn.setText(R.string.qifu_xuyuan_text10);
		rightBtn.setOnClickListener(new MakeWishClickListener(this));
	}

	@Override
	public void onTitleReady(TextView tv) {
		tv.setText(R.string.qifu_xuyuan_text11);
	}

	@Override
	public void bindBackButton(Button btnLeft) {
		btnLeft.setOnClickListener(new MakeWishBackListener(this));
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onBackPressed() {
		// A new dialog is built on each back press. The qifu_xuyuan_dialog layout must contain
		// both button ids, because the listeners are set on the buttons findViewById returns.
		final ConfirmDialog dialog = new ConfirmDialog(this, R.style.qifu_xian_dialog);
		dialog.setContentView(R.layout.qifu_xuyuan_dialog);
		Button cancleButon = (Button) dialog.findViewById(R.id.xuyuan_cancel_button);
		// Each listener receives both this activity and the dialog, so what happens on cancel or
		// confirm is decided there.
		cancleButon.setOnClickListener(new MakeWishCancelListener(this, dialog));
		Button closeButon = (Button) dialog.findViewById(R.id.xuyuan_confirm_button);
		closeButon.setOnClickListener(new MakeWishCloseListener(this, dialog));

		// The activity is not finished here; it stays open until one of the dialog listeners acts.
		dialog.show();
	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
	}

}
