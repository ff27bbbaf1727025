/*
 * Hosts the screen for editing the wish tied to one god. onCreate reads the god id, user-god id
 * and wish id from the launching Intent, fills the text box from the wish stored for that user-god
 * link, and shows the god's image and name. The title-bar hooks inherited from
 * FragmentHostActivity then set the title and pass the submit and back buttons to
 * EditWishClickListener and EditWishBackListener. Both listeners receive this activity, so they
 * can reach its package-visible fields such as contentEdit, wish, userId and hasSubmitted.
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
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.Wish;
import oms.mmc.fortunetelling.pray.qifutai.resources.QifutaiResources;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.lingji.plug.R;

public class EditWishActivity extends FragmentHostActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * Stays 0 when the Intent has no "godId" extra. It is used for both store lookups of the god
	 * shown in the header.
	 */
	int godId = 0;// 神的编号

	long userGodId = 0;// 用户关联神的编号

	int wishId = 0;// 心愿的id

	EditText contentEdit;

	long userId = 0;

	boolean hasSubmitted = true;

	private CheckBox checkBox;

	private ImageView godImage;// 大仙的头像

	private TextView daxianContent;// 大仙的文字描述

	String wishText = "";

	/**
	 * Holds the wish that WishStore finds for userGodId, or null when there is none. The text box
	 * is prefilled from it.
	 */
	Wish wish;

	private UserSession userService;
	private ApiRequests helper;
	private UserInfo userInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		godId = intent.getIntExtra("godId", 0);
		// The extra key is "usergodId" with a lowercase g, the same spelling
		// GodListActivity.openMakeWish uses when it puts the extra.
		userGodId = intent.getLongExtra("usergodId", 0l);
		wishId = intent.getIntExtra("wishId", 0);

		setContentView(R.layout.lingji_qifutai_xuyuan_main);

		contentEdit = (EditText) findViewById(R.id.xuyuan_content_edittext);

		checkBox = (CheckBox) findViewById(R.id.xuyuan_checkbox);
		checkBox.setOnCheckedChangeListener(this);

		godImage = (ImageView) findViewById(R.id.xuyuan_daxian_iv);
		daxianContent = (TextView) findViewById(R.id.xuyuan_daxian_content);
		// Any exception from the store lookups, image loading or user session is caught below and
		// only printed. Fields assigned after the failing step keep their defaults (userId 0,
		// helper and userInfo null).
		try {
			wish = WishStore.getWishByUserGodId(EditWishActivity.this, userGodId);
			if (wish != null) {
				contentEdit.setText(wish.getContent());
			} else {
				// When no wish is stored for this link, the box is set to empty text instead of
				// keeping whatever the layout holds.
				contentEdit.setText("");
			}

			God god = WishStore.getGod(this, godId);
			// Along with the god's remote URL, the loader gets a local drawable id that
			// QifutaiResources resolves from the god's id.
			ImageLoaderHolder.getInstance().displayImage(god.getUrl(), godImage, QifutaiResources.getGodDrawableId(this, god.getId()));
			String name = WishStore.getGod(EditWishActivity.this, godId).getName();
			daxianContent.setText(getString(R.string.qifu_wish_text23,name));

			userService = (( BaseLingJiApplication ) getApplication()).getUserService();
			// If getUserInfo returns null, userId stays at its default of 0.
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
		// Submitting is handled by EditWishClickListener, which is given this activity so it can
		// read the typed text and the ids.
		rightBtn.setOnClickListener(new EditWishClickListener(this));
	}

	@Override
	public void onTitleReady(TextView tv) {
		tv.setText(R.string.qifu_xuyuan_text11);
	}

	@Override
	public void bindBackButton(Button btnLeft) {
		btnLeft.setOnClickListener(new EditWishBackListener(this));
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onBackPressed() {
		// Sets result code 300 before finish() so the launching activity's onActivityResult
		// receives it. No confirmation dialog is shown, unlike in MakeWishActivity.
		setResult(300);
		finish();
	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
	}

}
