/*
 * Collects a wisher's name, birthday, sex, blessing target and wish for the lamp passed in the
 * launching intent, then submits them to the server. onCreate reads the signed-in user id and the
 * "userLamp" extra, then wires up the fields. Touching the birthday field opens a lunar date
 * popup, and its onDateSet callback writes the birthday into both the lamp and a parallel Wish
 * object. On confirm, validateField checks every field and copies the trimmed text into the lamp
 * and the Wish. The request is then sent with the lamp's values while a loading dialog shows.
 * onWishSaved stores the lamp locally, broadcasts the change and sets the activity result.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.BroadcastHelper;
import oms.mmc.fortunetelling.baselibrary.AppContextHolder;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;
import oms.mmc.fortunetelling.pray.qifutai.dialog.FullScreenDialog;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;
import oms.mmc.fortunetelling.qifumingdeng.base.Wish;
import oms.mmc.lingji.plug.R;
import oms.mmc.widget.DateSetListener;
import oms.mmc.widget.LunarDatePopup;
import oms.mmc.widget.LunarDateTimeView;

/**
 * 明灯许愿信息填写
 */
public class QiFuMingDengWishActivity extends FragmentHostActivity implements View.OnClickListener, View.OnTouchListener, DateSetListener {
    private EditText wishEdit, nameEdit, birthdayEdit, forEdit;
    private RadioGroup sexGroup;
    private LunarDatePopup datePopup;
    /**
     * Stays 0 when no user info exists at creation, and is sent as user_id in that state.
     */
    private long userId;
    private Button ignoreButton, confirmButton;
    /**
     * Lamp received from the launching intent. Validation, the date callback and the sex choice
     * all write into it, and its values are what the save request sends.
     */
    UserLamp lamp;
    /**
     * Built fresh in onCreate and filled alongside lamp with the same values; nothing in this
     * activity sends it.
     */
    Wish wish;
    /**
     * One shared listener instance serves all four text fields.
     */
    private View.OnFocusChangeListener focusListener = new WishFocusChangeListener(this);

    private TextView titleText, introText;
    private ImageView backButton;
    /**
     * Created on the first showLoading(true) and reused after that.
     */
    FullScreenDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideTopBar();
        setContentView(R.layout.lingji_qifutai_mingdeng_layout_wish);
        UserSession userService = ((BaseLingJiApplication) getApplication()).getUserService();
        if (userService.getUserInfo() != null) userId = userService.getUserInfo().getId();
        // The launching intent must carry a serializable UserLamp under the key userLamp; later
        // steps write into this object directly.
        lamp = (UserLamp) getIntent().getExtras().getSerializable("userLamp");
        wish = new Wish();

        sexGroup = (RadioGroup) this.findViewById(R.id.qifu_mingdeng_wish_radioGroup);
        // Male is preselected, so the sex saved on confirm is 1 unless the user picks the other
        // button.
        sexGroup.check(R.id.qifu_mingdeng_wish_sex_man);
        nameEdit = (EditText) findViewById(R.id.qifu_mingdeng_wish_name);
        birthdayEdit = (EditText) findViewById(R.id.qifu_mingdeng_wish_birthday);
        forEdit = (EditText) findViewById(R.id.qifu_mingdeng_wish_for);
        wishEdit = (EditText) findViewById(R.id.qifu_mingdeng_wish);

        ignoreButton = (Button) this.findViewById(R.id.qifu_mingdeng_wish_btn_ignore);
        confirmButton = (Button) this.findViewById(R.id.qifu_mingdeng_wish_btn_confirm);

        // Touching the birthday field opens the date popup instead of letting the user type; see
        // onTouch.
        birthdayEdit.setOnTouchListener(this);

        nameEdit.setOnFocusChangeListener(focusListener);
        birthdayEdit.setOnFocusChangeListener(focusListener);
        forEdit.setOnFocusChangeListener(focusListener);
        wishEdit.setOnFocusChangeListener(focusListener);
        ignoreButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        backButton = (ImageView) findViewById(R.id.qifu_mingdeng_topbar_back);
        titleText = (TextView) findViewById(R.id.qifu_mingdeng_topbar_text);
        introText = (TextView) findViewById(R.id.qifu_mingdeng_topbar_intro);

        backButton.setOnClickListener(this);
        titleText.setText(R.string.qifu_mall_mingdeng);
        introText.setVisibility(View.GONE);
    }

    /**
     * Shows an icon at the right end of the field: the error icon when style is true, the check
     * icon when it is false.
     */
    void setFieldIndicator(EditText textView, boolean style) {
        Drawable drawable;
        if (style) {
            drawable = getResources().getDrawable(R.drawable.qifu_mingdeng_wish_error);
        } else {
            drawable = getResources().getDrawable(R.drawable.qifu_mingdeng_wish_right);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size here; without this the icon would have zero size.
        drawable.setBounds(new Rect(0,0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    // 心愿保存成功后返回结果
    void onWishSaved() {
        // Saves the lamp under its list id, then announces the change with a broadcast and shows a
        // short toast.
        WishStore.saveUserLamp(this, lamp, lamp.getList_id());
        BroadcastHelper.sendBroadcast(this, "action_qifutai_mingdeng_wish_change");
        Toast.makeText(this, "\u8bb8\u613f\u6210\u529f", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("wish_name", lamp.getWish_name());
        intent.putExtra("wish_bless", lamp.getWish_bless());
        intent.putExtra("wish_content", lamp.getWish_content());
        // Returns the name, blessing and wish text to the caller as RESULT_OK. The activity is not
        // finished here; only the loading dialog is hidden.
        setResult(RESULT_OK, intent);
        showLoading(false);
    }

    /**
     * 验证输入框 是否为空
     */
    private boolean validateField(EditText field) {
        boolean validateResult;
        // Whitespace-only input counts as empty and gets the error icon.
        if (field.getText().toString().trim().isEmpty()) {
            setFieldIndicator(field, true);
            validateResult = false;
        } else {
            setFieldIndicator(field, false);
            String value = field.getText().toString().trim();
            // Only the name, blessing and wish text are copied. The birthday field is only checked
            // for emptiness, because onDateSet already stored its value when the date was picked.
            if (field == nameEdit) {
                lamp.setWish_name(value);
                wish.setWishPersonName(value);
            } else if (field == forEdit) {
                lamp.setWish_bless(value);
                wish.setWishFor(value);
            } else if (field == wishEdit) {
                lamp.setWish_content(value);
                wish.setWish(value);
            }
            validateResult = true;
        }
        return validateResult;
    }

    // 显示或关闭加载对话框
    private void showLoading(boolean show) {
        if (show) {
            if (loadingDialog == null) {
                // The dialog and its spinning animation are set up once; later calls just show the
                // same instance again.
                loadingDialog = new FullScreenDialog(this);
                loadingDialog.setContentView(R.layout.lingji_loading_layout);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.backListener = new QiFuMingDengWishDialogCallback(this);

                ImageView img = (ImageView) loadingDialog.findViewById(R.id.loading_circle_iv);
                Animation animation = AnimationUtils.loadAnimation(AppContextHolder.getContext(), R.anim.default_loading);
                img.startAnimation(animation);
            }
            loadingDialog.show();
        } else {
            // The isShowing check makes a hide before any show, or a second hide, do nothing.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onDateSet(LunarDateTimeView view, int solarOrLunar, int year,
                          int monthOfYear, int dayOfMonth, int timePeriod,
                          String dateDesc) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so month 5 from the popup becomes index 4. timePeriod
        // goes in as the hour, and minutes and seconds are zeroed. For example, 1990, 5, 12, 8
        // gives 12 May 1990 08:00:00 in the device time zone.
        calendar.set(year, monthOfYear - 1, dayOfMonth, timePeriod, 0, 0);
        birthdayEdit.setText(dateDesc);
        // The lamp keeps the birthday as epoch milliseconds in text form, and the solar/lunar flag
        // as its number in text.
        lamp.setWish_birthday("" + calendar.getTimeInMillis());
        lamp.setWish_islunar(String.valueOf(solarOrLunar));
        wish.setWishPersonBirthday(calendar.getTimeInMillis());
        // The Wish records lunar only when the flag equals 1; any other value counts as solar.
        wish.setLunar(String.valueOf(solarOrLunar).equals("1"));
    }

    @Override
    public void onClick(View v) {
        if (v == ignoreButton) {
            finish();
        } else if (v == confirmButton) {
            // All four checks run before the && so that every empty field gets its error icon at
            // once; chaining the calls with && would stop at the first failure.
            boolean wishFlag = validateField(wishEdit);
            boolean tmpFlag = validateField(forEdit);
            boolean birthdayFlag = validateField(birthdayEdit);
            boolean nameFlag = validateField(nameEdit);
            boolean pass = nameFlag && birthdayFlag && wishFlag && tmpFlag;
            if (pass) {
                // 保存性别
                lamp.setWish_sex(String.valueOf(sexGroup.getCheckedRadioButtonId() == R.id.qifu_mingdeng_wish_sex_man ? 1 : 0));
                // The same choice is stored as text in the lamp and as an int in the Wish: 1 when
                // the male button is checked, otherwise 0, including when no button is checked.
                wish.setWishPersonSex(sexGroup.getCheckedRadioButtonId() == R.id.qifu_mingdeng_wish_sex_man ? 1 : 0);

                // save immediately
                UserLamp userLamp = lamp;
                Map<String, Object> paramsMap = new HashMap<>();
                // user_id is 0 here when no user was signed in at creation. wish_address is not
                // edited on this screen and is sent as it arrived in the lamp.
                paramsMap.put("user_id", userId);
                paramsMap.put("list_id", userLamp.getList_id());
                paramsMap.put("wish_name", userLamp.getWish_name());
                paramsMap.put("wish_address", userLamp.getWish_address());
                paramsMap.put("wish_bless", userLamp.getWish_bless());
                paramsMap.put("wish_content", userLamp.getWish_content());
                paramsMap.put("wish_sex", userLamp.getWish_sex());
                paramsMap.put("wish_birthday", userLamp.getWish_birthday());
                paramsMap.put("wish_islunar", userLamp.getWish_islunar());
                ApiRequestsHolder.getInstance();
                // The request goes out first, with this activity handed to WishSaveCallback; the
                // loading dialog is shown right after.
                ApiRequests.requestWithParams(paramsMap, new WishSaveCallback(this));

                // showLoading dialog
                showLoading(true);
            }
        } else if (v == introText) {
        } else if (v == backButton) {
            finish();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Created on the first touch, with this activity as both the context and the date
        // listener, so picks arrive in onDateSet.
        if (datePopup == null) {
            datePopup = new LunarDatePopup(this, this);
        }

        View mainView = getWindow().getDecorView();
        // This runs for every touch event the field receives, not only taps; the popup is anchored
        // to the bottom of the window.
        datePopup.showAt(mainView, Gravity.BOTTOM, 0);
        // TYPE_NULL stops the field from opening a keyboard, and the explicit hide closes one that
        // is already up.
        birthdayEdit.setInputType(InputType.TYPE_NULL);

        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(birthdayEdit.getWindowToken(), 0);

        // Returning false lets the EditText handle the touch as well, so it can still take focus
        // and reach the focus listener.
        return false;
    }
}
