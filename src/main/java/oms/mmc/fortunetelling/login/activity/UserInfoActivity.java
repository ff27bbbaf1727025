/*
 * Shows the logged-in user's profile and lets the user edit the avatar, name, birthday, sex, work,
 * marital status, email and phone binding, password, and log out. onCreate binds the views and
 * registers a UserInfoSyncReceiver. refreshInfo copies the cached UserInfo into the views and
 * wires the click handlers. One onClick method dispatches on view id: some rows open other
 * activities, and others open dialogs whose radio buttons come back into onClick and are sent to
 * the server by updateWork or updateLove. The avatar goes from camera or gallery to a 96x96 crop,
 * then is uploaded through ServerApi.
 */
package oms.mmc.fortunetelling.login.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.dao.BaseDataEntity;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.baselibrary.pay.StorageDirs;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.ModifyUserActivity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.util.ImageUtils;
import oms.mmc.widget.DateSetListener;
import oms.mmc.widget.LunarDatePopup;
import oms.mmc.widget.MMCAlertDialog;

import com.velviria.core.log.Logger;

/**
 * 用户设置界面
 */
public class UserInfoActivity extends FragmentHostActivity implements View.OnClickListener {

	/**
	 * Extra key and value sent to ModifyUserActivity so that it edits the name field.
	 */
	private static String TYPE_KEY = "type";
	private static String NAME_KEY = "name";
	private static String EMAIL_KEY = "email";

	private TextView nameText;
	private TextView idText;
	private TextView dateText;
	private TextView sexText;
	private TextView workText;
	private TextView marriageText;
	private TextView emailText;
	private TextView phoneText;
	private TextView modifyPwText;
	private TextView emailUnbindText;
	private TextView phoneUnbindText;
	ImageView iconView;

	private Button logoutButton;

	LingJiUserManager manager;
	/**
	 * Cached user taken from the manager once in onCreate; when it is null, refreshInfo is skipped
	 * and the screen shows no data.
	 */
	UserInfo userInfo;

	private UserInfoSyncReceiver accountListener;

	/**
	 * Target of the camera capture, read when request code 1 returns, so it must be set before
	 * that capture starts.
	 */
	Uri photoUri;
	LoadingDialog loadingDialog;
	/**
	 * Built in refreshInfo, which is also where the date click handler is set, so it exists
	 * whenever a date click can arrive.
	 */
	private LunarDatePopup datePopup;
	/**
	 * Copies of the user's verification and unbind flags taken in refreshInfo; 0 means not
	 * verified, or for the unbind flags, that the unbind link stays hidden.
	 */
	private int emailVerified;
	private int phoneVerified;
	private int mobileUnbound;
	private int emailUnbound;
	private LinearLayout iconLayout,
			nameLayout,
			sexLayout,
			workLayout,
			marriageLayout,
			emailLayout,
			phoneLayout;

	/**
	 * Kept so that updateWork and updateLove can dismiss the open dialog; each is set to null once
	 * dismissed and rebuilt on the next row click.
	 */
	private MMCAlertDialog workDialog;

	private MMCAlertDialog marriageDialog;

	/**
	 * 网络请求
	 */
	public ApiRequests apiService;
	/**
	 * 头像的文件对象
	 */
	public File avatarFile;
	/**
	 * Empty strings until refreshInfo reads the current values from UserInfo.
	 */
	private String email = "";
	private String mobilePhone = "";

	Calendar calendar = Calendar.getInstance();

	private String action = "";


	@Override
	protected final void onTitleReady(TextView titleView) {
		super.onTitleReady(titleView);
		titleView.setText(R.string.lingji_title_userinfo);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lingji_userinfo_layout);
		// The manager is initialised with the application context before getInstance is used a few
		// lines later.
		LingJiUserManager.init(getApplicationContext());
		Intent intent = getIntent();
		action = intent.getAction();
		manager = LingJiUserManager.getInstance();
		userInfo = manager.getUserInfo();
		// The reference is kept so that onDestroy can remove the same receiver registered below.
		accountListener = new UserInfoSyncReceiver(this);
		apiService = ApiRequestsHolder.getInstance();
		LingJiUserManager.addAccountListener(this, accountListener);
		loadingDialog = new LoadingDialog(this);
		iconLayout = (LinearLayout) findViewById(R.id.lingji_userinfo_icon_layout);
		nameLayout = (LinearLayout) findViewById(R.id.lingji_userinfo_name_layout);
		sexLayout = (LinearLayout) findViewById(R.id.lingji_userinfo_sex_layout);
		workLayout = (LinearLayout) findViewById(R.id.lingji_userinfo_work_layout);
		marriageLayout = (LinearLayout) findViewById(R.id.lingji_userinfo_marriage_layout);
		emailLayout = (LinearLayout) findViewById(R.id.lingji_userinfo_email_layout);
		phoneLayout = (LinearLayout) findViewById(R.id.lingji_userinfo_phone_layout);

		iconView = (ImageView) findViewById(R.id.lingji_userinfo_icon);
		nameText = (TextView) findViewById(R.id.lingji_userinfo_name);
		idText = (TextView) findViewById(R.id.lingji_userinfo_id);
		dateText = (TextView) findViewById(R.id.lingji_userinfo_date);
		sexText = (TextView) findViewById(R.id.lingji_userinfo_sex);
		workText = (TextView) findViewById(R.id.lingji_userinfo_work);
		marriageText = (TextView) findViewById(R.id.lingji_userinfo_marriage);
		emailText = (TextView) findViewById(R.id.lingji_userinfo_email);
		emailUnbindText = (TextView) findViewById(R.id.lingji_userinfo_email_unbind);
		phoneText = (TextView) findViewById(R.id.lingji_userinfo_phone);
		phoneUnbindText = (TextView) findViewById(R.id.lingji_userinfo_phone_unbind);
		modifyPwText = (TextView) findViewById(R.id.lingji_userinfo_modifyPW);
		logoutButton = (Button) findViewById(R.id.lingji_userinfo_logout);


		emailUnbindText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		emailUnbindText.getPaint().setAntiAlias(true);//抗锯齿
		phoneUnbindText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		phoneUnbindText.getPaint().setAntiAlias(true);//抗锯齿
		// With no cached user, the views keep their layout defaults and no row responds to clicks,
		// because every click handler is set inside refreshInfo.
		if (userInfo != null) {
			refreshInfo();
		}
	}

	/**
	 * 监听更改生日的dialog
	 */
	public DateSetListener dateSetListener = new UserInfoBirthdayPickedListener(this);


	/**
	 * Copies the cached UserInfo into the views and wires the click handlers; userInfo must be
	 * non-null. A code outside the mapped ranges (sex 0 to 1, work 0 to 7, love 0 to 3) leaves
	 * that text as it was.
	 */
	final void refreshInfo() {
		manager.addLoadCallback(new UserInfoHeadImageCallback(this));
		datePopup = new LunarDatePopup(this, dateSetListener);
		nameText.setText(userInfo.getName());
		idText.setText(userInfo.getUserName());
		int year = userInfo.getYear();
		int month = userInfo.getMonth();
		int date = userInfo.getDay();
		int hour = userInfo.getHour();
		emailVerified = userInfo.getVerifyemail();
		phoneVerified = userInfo.getVerifyPhone();
		emailUnbound = userInfo.getUnBindEmail();
		mobileUnbound = userInfo.getUnBindMobilephone();
		// The birthday text is built by the lingji_modifyinfo_time_format resource from year,
		// month, day and hour.
		String date_text = getString(R.string.lingji_modifyinfo_time_format, year, month, date, hour);
		dateText.setText(date_text);
		int sex = userInfo.getSex();
		if (sex == 0) {
			sexText.setText(R.string.lingji_community_rank_male);
		} else if (sex == 1) {
			sexText.setText(R.string.lingji_community_rank_famale);
		}

		int work = userInfo.getWork();
		if (work == 0) {
			workText.setText(R.string.lingji_modifyinfo_worked);
		} else if (work == 1) {
			workText.setText(R.string.lingji_modifyinfo_working);
		} else if (work == 2) {
			workText.setText(R.string.lingji_modifyinfo_worked2);
		} else if (work == 3) {
			workText.setText(R.string.lingji_modifyinfo_worked3);
		} else if (work == 4) {
			workText.setText(R.string.lingji_modifyinfo_worked4);
		} else if (work == 5) {
			workText.setText(R.string.lingji_modifyinfo_worked5);
		} else if (work == 6) {
			workText.setText(R.string.lingji_modifyinfo_worked6);
		} else if (work == 7) {
			workText.setText(R.string.lingji_modifyinfo_worked7);
		}

		int love = userInfo.getLove();
		if (love == 0) {
			marriageText.setText(R.string.lingji_community_merray);
		} else if (love == 1) {
			marriageText.setText(R.string.lingji_community_single);
		} else if (love == 2) {
			marriageText.setText(R.string.lingji_community_loving);
		} else if (love == 3) {
			marriageText.setText(R.string.lingji_community_norecord);
		}

		iconLayout.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
		sexLayout.setOnClickListener(this);
		workLayout.setOnClickListener(this);
		marriageLayout.setOnClickListener(this);
		modifyPwText.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		dateText.setOnClickListener(this);
		emailUnbindText.setOnClickListener(this);
		phoneUnbindText.setOnClickListener(this);
		if (LingJiUserManager.getInstance().isEnabled("third_party")) {//第三方登录的用户不需要修改密码
			modifyPwText.setVisibility(View.GONE);
			// Third-party users also have the user id row hidden, not only the change-password
			// link.
			findViewById(R.id.lingji_userinfo_userid).setVisibility(View.GONE);
		}

		mobilePhone = userInfo.getMobilePhone();
		// An empty value or the literal string "0" counts as no phone: the row shows the bind
		// prompt, stays focusable, and hides the unbind link.
		if (StringUtils.isEmpty(mobilePhone) || mobilePhone.equals("0")) {//手机号空
			phoneText.setText(getString(R.string.lingji_userinfo_bindemail));
			phoneText.setFocusable(true);
			phoneUnbindText.setVisibility(View.GONE);
		} else {//手机号不空
			// An unverified number is shown after the prompt text in another colour; only a
			// verified number makes the unbind link visible.
			if (phoneVerified == 0) {
				phoneText.setText(getString(R.string.lingji_userinfo_bindemail) + mobilePhone);
				phoneText.setTextColor(getResources().getColor(R.color.lingji_userinfo_text1));
			} else {
				phoneText.setText(mobilePhone);
				phoneUnbindText.setVisibility(View.VISIBLE);
			}
			phoneText.setFocusable(false);
		}

		// Only an unverified phone row opens the bind screen; a verified row is made unclickable.
		if (phoneVerified == 0) {//未验证
			phoneLayout.setOnClickListener(this);
		} else {//已验证
			phoneLayout.setClickable(false);
		}

		// This runs after the branch above, so it takes precedence: with phoneVerified 1 and
		// mobileUnbound 0, the link is first made visible and then hidden again.
		if (mobileUnbound == 0) {
			phoneUnbindText.setVisibility(View.GONE);
		}

		email = userInfo.getEmail();
		// The email counts as missing when empty or when it is the literal string "null".
		if (StringUtils.isEmpty(email) || email.equals("null")) {//邮箱为空
			emailText.setText(getString(R.string.lingji_userinfo_bindemail));
			emailText.setFocusable(true);
			emailUnbindText.setVisibility(View.GONE);
		} else {//邮箱不为空
			if (emailVerified == 0) {
				emailText.setText(getString(R.string.lingji_userinfo_bindemail) + email);
				emailText.setTextColor(getResources().getColor(R.color.lingji_userinfo_text1));
			} else {
				emailText.setText(email);
				emailUnbindText.setVisibility(View.VISIBLE);
			}
			emailText.setFocusable(false);
		}

		// As with the phone, only an unverified email row opens the check screen.
		if (emailVerified == 0) {
			emailLayout.setOnClickListener(this);
		} else {
			emailLayout.setClickable(false);
		}

		// Runs after the display branch, so an unbind flag of 0 hides the link even for a verified
		// email.
		if (emailUnbound == 0) {
			emailUnbindText.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (accountListener != null) {
			// Undoes the registration made in onCreate, so the manager stops calling into this
			// destroyed activity.
			LingJiUserManager.removeAccountListener(this, accountListener);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, including a return from the edit screens this activity opens, so
		// the manager is asked to refresh each time the screen becomes visible.
		manager.refresh();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes: 1 is a camera capture into photoUri, 2 a gallery pick, and 3 a crop
		// result. Code 1 never reads data, so it is handled before the null check below.
		if (requestCode == 1) {// take picture
			if (resultCode == RESULT_OK) {
				cropPhoto(photoUri);
			}
		} else {
			// Any other code that returns no data Intent goes to the superclass and stops here.
			if (data == null) {
				super.onActivityResult(requestCode, resultCode, data);
				return;
			}
			if (requestCode == 2) { // photo picked
				cropPhoto(data.getData());
			} else if (requestCode == 3) {// photo cropped
				Bundle extras = data.getExtras();
				if (extras != null) {
					// The crop returns the bitmap itself under "data" because cropPhoto sets
					// return-data.
					Bitmap photo = extras.getParcelable("data");
					iconView.setImageBitmap(photo);
					File avatarDir = StorageDirs.getTempDir();
					// A random UUID name gives each saved avatar its own file in the temp
					// directory.
					File target = new File(avatarDir, UUID.randomUUID().toString() + ".jpg");
					String path = target.getAbsolutePath();
					avatarFile = ImageUtils.saveBitmap(photo, path);
					loadingDialog.dialog.show();
					// Uploads the saved file with the stored userid and password; the result is
					// delivered to uploadCallback while the loading dialog is showing.
					ServerApi.uploadFile(manager.getValue("userid"), manager.getValue("password"), avatarFile, uploadCallback);
				}
			}
		}
	}

	/**
	 * Receives the result of the avatar upload started in onActivityResult.
	 */
	public ResultCallback<ApiResult> uploadCallback = new UserInfoHeadUploadCallback(this);

	/**
	 * Launches the system crop action for a 1:1 region scaled to 96x96 pixels and asks for the
	 * bitmap in the result, which returns as request code 3. If starting it throws, for example
	 * because no activity handles the action, the stack trace is printed and nothing else happens.
	 */
	private void cropPhoto(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 96);
		intent.putExtra("outputY", 96);
		intent.putExtra("return-data", true);
		try {
			startActivityForResult(intent, 3);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id. The same method also receives the radio buttons of the work and
		// marriage dialogs, whose ids map to updateWork(0 to 7) and updateLove(0 to 3) further
		// down.
		if (v.getId() == R.id.lingji_userinfo_modifyPW) {
			Intent changePWIntent = new Intent(this, ChangeUserPWActivity.class);
			startActivity(changePWIntent);
		} else if (v.getId() == R.id.lingji_userinfo_icon_layout) {
			// Avatar source picker: a list of the LingJi_uploadFile_array entries, where
			// UserInfoPhotoSourceListener handles the chosen item and is given the dialog.
			final AlertDialog dialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).create();
			dialog.setTitle(R.string.lingji_modify_upload_file_title);
			// 列表用对话框的主题(浅色面板上的深色字); getBaseContext() 的默认主题随 targetSdk 而变(23 为深色主题, 白字)
			ListView list = new ListView(dialog.getContext());
			ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(dialog.getContext(), R.array.LingJi_uploadFile_array, android.R.layout.simple_expandable_list_item_1);
			list.setAdapter(adapter);
			list.setOnItemClickListener(new UserInfoPhotoSourceListener(this, dialog));
			dialog.setView(list);
			dialog.show();
		} else if (v.getId() == R.id.lingji_userinfo_name_layout) {
			Intent nameIntent = new Intent(this, ModifyUserActivity.class);
			nameIntent.putExtra(TYPE_KEY, NAME_KEY);
			this.startActivity(nameIntent);
		} else if (v.getId() == R.id.lingji_userinfo_sex_layout) {
			// Sex dialog: its two radio buttons get their own listeners, so their clicks never
			// reach this onClick even though their ids match the work dialog's rb1 and rb2. Any
			// sex value other than 0 checks the second button.
			MMCAlertDialog dialog = new MMCAlertDialog(this);
			dialog.setContentView(R.layout.lingji_modify_userinfo_sex_dialog);

			RadioButton sex1 = (RadioButton) dialog.findViewById(R.id.lingji_userinfo_dialog_rb1);
			sex1.setText(R.string.lingji_community_rank_male);
			sex1.setOnClickListener(new UserInfoSexFirstListener(this, sex1, dialog));

			RadioButton sex2 = (RadioButton) dialog.findViewById(R.id.lingji_userinfo_dialog_rb2);
			sex2.setText(R.string.lingji_community_rank_famale);
			sex2.setOnClickListener(new UserInfoSexSecondListener(this, sex2, dialog));
			if (userInfo.getSex() == 0) {
				sex1.setChecked(true);
			} else {
				sex2.setChecked(true);
			}
			dialog.show();
		} else if (v.getId() == R.id.lingji_userinfo_work_layout) {
			// Work dialog: all eight buttons click back into this onClick, where rb1 to rb8 become
			// work codes 0 to 7. The stored code is checked after the dialog is shown.
			workDialog = new MMCAlertDialog(this);
			workDialog.setContentView(R.layout.lingji_modify_userinfo_work_dalog);
			RadioButton workRB1 = (RadioButton) workDialog.findViewById(R.id.lingji_userinfo_dialog_rb1);
			RadioButton workRB2 = (RadioButton) workDialog.findViewById(R.id.lingji_userinfo_dialog_rb2);
			RadioButton workRB3 = (RadioButton) workDialog.findViewById(R.id.lingji_userinfo_dialog_rb3);
			RadioButton workRB4 = (RadioButton) workDialog.findViewById(R.id.lingji_userinfo_dialog_rb4);
			RadioButton workRB5 = (RadioButton) workDialog.findViewById(R.id.lingji_userinfo_dialog_rb5);
			RadioButton workRB6 = (RadioButton) workDialog.findViewById(R.id.lingji_userinfo_dialog_rb6);
			RadioButton workRB7 = (RadioButton) workDialog.findViewById(R.id.lingji_userinfo_dialog_rb7);
			RadioButton workRB8 = (RadioButton) workDialog.findViewById(R.id.lingji_userinfo_dialog_rb8);
			workRB1.setOnClickListener(this);
			workRB3.setOnClickListener(this);
			workRB4.setOnClickListener(this);
			workRB5.setOnClickListener(this);
			workRB6.setOnClickListener(this);
			workRB7.setOnClickListener(this);
			workRB8.setOnClickListener(this);
			workRB2.setOnClickListener(this);
			workDialog.show();
			int workII = userInfo.getWork();
			if (workII == 0) {
				workRB1.setChecked(true);
			} else if (workII == 1) {
				workRB2.setChecked(true);
			} else if (workII == 2) {
				workRB3.setChecked(true);
			} else if (workII == 3) {
				workRB4.setChecked(true);
			} else if (workII == 4) {
				workRB5.setChecked(true);
			} else if (workII == 5) {
				workRB6.setChecked(true);
			} else if (workII == 6) {
				workRB7.setChecked(true);
			} else if (workII == 7) {
				workRB8.setChecked(true);
			}

		} else if (v.getId() == R.id.lingji_userinfo_marriage_layout) {
			// Marriage dialog: lovedialog_rb1 to rb4 click back into onClick as love codes 0 to 3,
			// and the stored code is checked before showing.
			marriageDialog = new MMCAlertDialog(this);
			marriageDialog.setContentView(R.layout.lingji_modify_userinfo_marriage_dialog);

			RadioButton marriage1 = (RadioButton) marriageDialog.findViewById(R.id.lingji_userinfo_lovedialog_rb1);
			RadioButton marriage2 = (RadioButton) marriageDialog.findViewById(R.id.lingji_userinfo_lovedialog_rb2);
			RadioButton marriage3 = (RadioButton) marriageDialog.findViewById(R.id.lingji_userinfo_lovedialog_rb3);
			RadioButton marriage4 = (RadioButton) marriageDialog.findViewById(R.id.lingji_userinfo_lovedialog_rb4);

			marriage1.setOnClickListener(this);
			marriage2.setOnClickListener(this);
			marriage3.setOnClickListener(this);
			marriage4.setOnClickListener(this);

			int marriageII = userInfo.getLove();
			if (marriageII == 0) {
				marriage1.setChecked(true);
			} else if (marriageII == 1) {
				marriage2.setChecked(true);
			} else if (marriageII == 2) {
				marriage3.setChecked(true);
			} else if (marriageII == 3) {
				marriage4.setChecked(true);
			}
			marriageDialog.show();
		} else if (v.getId() == R.id.lingji_userinfo_email_layout) {
			Intent intent = new Intent(this, EmailCheckActivity.class);
			this.startActivity(intent);
		} else if (v.getId() == R.id.lingji_userinfo_phone_layout) {
			Intent intent = new Intent(this, BindPhoneActivity.class);
			// The extra tells BindPhoneActivity to open in its bind state.
			intent.putExtra(BindPhoneActivity.bindPhoneKey, BindPhoneActivity.bindPhoneState);
			this.startActivity(intent);
		} else if (v.getId() == R.id.lingji_userinfo_logout) {
			// After logout, local records for the actions nopay_order, pay_order and prize_data
			// are saved with empty content and flag false, and then this screen closes.
			manager.logout();
			BaseDataEntity stayPayEntity = new BaseDataEntity();
			stayPayEntity.action = "nopay_order";
			stayPayEntity.actionContent = "";
			stayPayEntity.flag = false;
			LocalDataStore.save(stayPayEntity);

			BaseDataEntity payEntity = new BaseDataEntity();
			payEntity.action = "pay_order";
			payEntity.actionContent = "";
			payEntity.flag = false;
			LocalDataStore.save(payEntity);

			BaseDataEntity qiuqianEntity = new BaseDataEntity();
			qiuqianEntity.action = "prize_data";
			qiuqianEntity.actionContent = "";
			qiuqianEntity.flag = false;
			LocalDataStore.save(qiuqianEntity);

			BaseDataEntity qiuqianOrderEntity = new BaseDataEntity();
			qiuqianOrderEntity.action = "";
			qiuqianOrderEntity.actionContent = "";
			qiuqianOrderEntity.flag = false;
			finish();

		} else if (v.getId() == R.id.lingji_userinfo_date) {
			// The popup is anchored at the bottom centre of the window's decor view, and the
			// picked date goes to dateSetListener.
			datePopup.showAt(this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0);
		} else if (v.getId() == R.id.lingji_userinfo_dialog_rb1) {
			updateWork(0);
		} else if (v.getId() == R.id.lingji_userinfo_dialog_rb2) {
			updateWork(1);
		} else if (v.getId() == R.id.lingji_userinfo_dialog_rb3) {
			updateWork(2);
		} else if (v.getId() == R.id.lingji_userinfo_dialog_rb4) {
			updateWork(3);
		} else if (v.getId() == R.id.lingji_userinfo_dialog_rb5) {
			updateWork(4);
		} else if (v.getId() == R.id.lingji_userinfo_dialog_rb6) {
			updateWork(5);
		} else if (v.getId() == R.id.lingji_userinfo_dialog_rb7) {
			updateWork(6);
		} else if (v.getId() == R.id.lingji_userinfo_dialog_rb8) {
			updateWork(7);
		} else if (v.getId() == R.id.lingji_userinfo_lovedialog_rb1) {
			updateLove(0);
		} else if (v.getId() == R.id.lingji_userinfo_lovedialog_rb2) {
			updateLove(1);
		} else if (v.getId() == R.id.lingji_userinfo_lovedialog_rb3) {
			updateLove(2);
		} else if (v.getId() == R.id.lingji_userinfo_lovedialog_rb4) {
			updateLove(3);
		} else if (v.getId() == R.id.lingji_userinfo_email_unbind) {
			// The unbind link is visible only for a verified email, and in that case emailText
			// shows the bare address, so the trimmed text passed to UnBindEmailActivity is that
			// address. This screen finishes after starting the unbind screen with a slide-up
			// animation.
			Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			String emailStr = "";
			if (emailText != null) {
				emailStr = emailText.getText().toString().trim();
			}
			ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(this, oms.mmc.lingji.plug.R.anim.lingji_slide_bottom_up, oms.mmc.lingji.plug.R.anim.lingji_slide_bottom_down);
			Intent intent = new Intent(this, UnBindEmailActivity.class);
			intent.putExtra(UnBindEmailActivity.unbindEmailKey, emailStr);
			ActivityCompat.startActivity(this, intent, compat.toBundle());
			finish();

		} else if (v.getId() == R.id.lingji_userinfo_phone_unbind) {
			// Same flow as the email unbind, using the displayed verified number, but this screen
			// stays open.
			Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			String phoneStr = "";
			if (phoneText != null) {
				phoneStr = phoneText.getText().toString().trim();
			}
			ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(this, oms.mmc.lingji.plug.R.anim.lingji_slide_bottom_up, oms.mmc.lingji.plug.R.anim.lingji_slide_bottom_down);
			Intent intent = new Intent(this, UnBindPhoneActivity.class);
			intent.putExtra(UnBindPhoneActivity.unbindPhoneKey, phoneStr);
			ActivityCompat.startActivity(this, intent, compat.toBundle());
		}
	}




	/**
	 * Sends the whole profile with the current name, sex and love values and the new work code i,
	 * so only work changes on the server. The result goes to a new UserInfoUpdateListener, and
	 * userInfo itself is not changed here. The dialog is dismissed as soon as the request call
	 * returns.
	 */
	private void updateWork(int i) {
		ApiRequests.requestUserProfile(manager.getValue("userid"),
				manager.getValue("password"),
				userInfo.getName(),
				"" + userInfo.getSex(),
				String.valueOf(i),
				"" + userInfo.getLove(),
				"",
				new UserInfoUpdateListener(this));
		if (workDialog != null) {
			workDialog.dismiss();
			workDialog = null;
		}
	}


	/**
	 * Same as updateWork but replaces the love code: for example, clicking lovedialog_rb3 sends
	 * love "2" together with the current work value. When Logger is enabled, the sent values are
	 * logged as one concatenated string.
	 */
	private void updateLove(int i) {
		ApiRequests.requestUserProfile(manager.getValue("userid"),
				manager.getValue("password"),
				userInfo.getName(),
				"" + userInfo.getSex(),
				"" + userInfo.getWork(),
				String.valueOf(i),
				"",
				new UserInfoUpdateListener(this));
		if (Logger.enabled) {
			Logger.log("", manager.getValue("userid") + userInfo.getName() + userInfo.getSex() + userInfo.getWork() + i);
		}
		if (marriageDialog != null) {
			marriageDialog.dismiss();
			marriageDialog = null;
		}
	}

	/**
	 * Returns a File in the public Pictures directory when storage is available, otherwise in the
	 * external storage root, or null when that directory is missing and cannot be created. The
	 * name is "IMG_" plus the formatted current date plus ".jpg". Nothing is written to disk here.
	 */
	public static File createImageFile() {
		File IMAGE_STORAGE_DIR;
		if (StringUtils.isStorageAvailable()) {
			IMAGE_STORAGE_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		} else {
			IMAGE_STORAGE_DIR = Environment.getExternalStorageDirectory();
		}
		// Create an image file name
		if (!IMAGE_STORAGE_DIR.exists() && !IMAGE_STORAGE_DIR.mkdirs()) {
			return null;
		}
		String timeStamp = new SimpleDateFormat("", Locale.CHINA).format(new Date());
		String imageFileName = "IMG_" + timeStamp + ".jpg";
		return new File(IMAGE_STORAGE_DIR.getPath() + File.separator + imageFileName);
	}

}
