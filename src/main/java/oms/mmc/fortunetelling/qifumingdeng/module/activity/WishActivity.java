/*
 * Collects a wish for the lamp found by the order id passed in the intent: a name, a birthday, who
 * the wish is for, its content and a sex. Each field is checked to be filled, the wish is sent to
 * the /api/update endpoint, and then GongFengDialog is shown. onCreate wires the fields to the
 * click, focus and touch listeners in this package. validateField and onDateSet copy input into
 * two parallel records: wish feeds the request, and userLamp is saved locally. Both records must
 * therefore be filled before submitWish runs. waitDialog is shown by the click listener and
 * dismissed by the submit callback.
 */
package oms.mmc.fortunetelling.qifumingdeng.module.activity;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.base.http.HttpCallback;
import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpExecutor;
import com.velviria.base.http.HttpRequest;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import oms.mmc.app.TopBarAppCompatActivity;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserLamp;
import oms.mmc.fortunetelling.pray.qifutai.resources.AppInfo;
import oms.mmc.fortunetelling.qifumingdeng.base.Lamp;
import oms.mmc.fortunetelling.qifumingdeng.base.Wish;
import oms.mmc.fortunetelling.qifumingdeng.database.LampRepository;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampApi;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampPrefs;
import oms.mmc.fortunetelling.qifumingdeng.widget.GongFengDialog;
import oms.mmc.fortunetelling.qifumingdeng.widget.WaitingDialog;
import oms.mmc.lingji.plug.R;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.DeviceUtils;
import oms.mmc.widget.DateSetListener;
import oms.mmc.widget.LunarDatePopup;
import oms.mmc.widget.LunarDateTimeView;

public class WishActivity extends TopBarAppCompatActivity implements
        View.OnTouchListener, DateSetListener {
    EditText wishNameEdit; //姓名
    EditText birthdayEdit; //生日时间
    EditText wishForEdit; //为谁祈福
    EditText wishContentEdit; //祈福内容
    RadioGroup sexGroup;
    Button okButton; //确认
    Button ignoreButton; //跳过
    ImageView backButton;
    private TextView titleText, introText;
    private LunarDatePopup datePicker;

    Lamp lamp;//明灯对象
    UserLamp userLamp;//明灯db对象
    Wish wish;//心愿
    /**
     * Stays 0 when the session has no user info. In that case submitWish sends 0 in the request
     * and stores "0" as the local user id.
     */
    long userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qifumingdeng_layout_wish);
        UserSession userSession = ((BaseLingJiApplication) getApplication()).getUserService();
        if (userSession.getUserInfo() != null) {
            userId = userSession.getUserInfo().getId();
        }
        hideTopBar();
        // The same order id later keys the request's list_id and both local saves made after a
        // successful submit.
        String orderId = getIntent().getExtras().getString("intent_mingdeng_orderid_or_lamp_id");
        lamp = LampRepository.getPaidLampByOrderId(orderId);

        sexGroup = (RadioGroup) findViewById(R.id.qingdeng_wish_radioGroup);
        // Male is preselected, so a wish is recorded as sex 1 unless the user picks the other
        // button.
        sexGroup.check(R.id.qingdeng_wish_sex_man);
        wishNameEdit = (EditText) findViewById(R.id.qingdeng_wish_name);
        birthdayEdit = (EditText) findViewById(R.id.qingdeng_wish_birthday);
        wishForEdit = (EditText) findViewById(R.id.qingdeng_wish_for);
        wishContentEdit = (EditText) findViewById(R.id.qingdeng_wish);

        // Touching the birthday field opens the date popup instead of the keyboard. Its value
        // reaches wish and userLamp only through onDateSet.
        birthdayEdit.setOnTouchListener(this);
        wishNameEdit.setOnFocusChangeListener(focusListener);
        birthdayEdit.setOnFocusChangeListener(focusListener);
        wishForEdit.setOnFocusChangeListener(focusListener);
        wishContentEdit.setOnFocusChangeListener(focusListener);

        ignoreButton = (Button) findViewById(R.id.qingdeng_wish_btn_ignore);
        okButton = (Button) findViewById(R.id.qingdeng_wish_btn_ok);
        okButton.setOnClickListener(clickListener);
        ignoreButton.setOnClickListener(clickListener);

        backButton = (ImageView) findViewById(R.id.qifu_mingdeng_topbar_back);
        titleText = (TextView) findViewById(R.id.qifu_mingdeng_topbar_text);
        introText = (TextView) findViewById(R.id.qifu_mingdeng_topbar_intro);
        backButton.setOnClickListener(clickListener);
        titleText.setText(getString(R.string.qingdeng_wish_title));
        introText.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);

        // Both records start empty and are filled piece by piece as fields validate and a date is
        // picked.
        wish = new Wish();
        userLamp = new UserLamp();
    }

    /**
     * Every key press shows the wish reminder toast and is reported as unhandled, without being
     * passed to the superclass handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Toast.makeText(this, getString(R.string.qiandeng_guoqi_dialog_wish), Toast.LENGTH_SHORT).show();
        return false;
    }

    private View.OnClickListener clickListener = new WishClickListener(this);


    /**
     * Puts a right-side marker on the field, the error drawable when isError is true and otherwise
     * the right drawable. Bounds are set to the intrinsic size because setCompoundDrawables draws
     * with the bounds the drawable already carries.
     */
    final void showFieldState(EditText editText, boolean isError) {
        Drawable right;
        if (isError) {
            right = getResources().getDrawable(R.drawable.qifu_mingdeng_wish_error);
        } else {
            right = getResources().getDrawable(R.drawable.qifu_mingdeng_wish_right);
        }
        right.setBounds(new Rect(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight()));
        editText.setCompoundDrawables(null, null, right, null);
    }

    /**
     * Blank input after trimming marks the field as an error and returns false. Otherwise the
     * field is marked valid and the trimmed text, for example "  abc  " becoming "abc", goes into
     * the matching wish and userLamp properties. The birthday field matches no branch, so it is
     * only checked for content; its value is stored by onDateSet.
     */
    private boolean validateField(EditText editText) {
        boolean ret = false;
        String content = editText.getText().toString().trim();
        if (content.isEmpty()) {
            showFieldState(editText, true);
        } else {
            showFieldState(editText, false);
            content = editText.getText().toString().trim();
            if (editText == wishNameEdit) {
                wish.setWishPersonName(content);
                userLamp.setWish_name(content);
            } else if (editText == wishForEdit) {
                wish.setWishFor(content);
                userLamp.setWish_bless(content);
            } else if (editText == wishContentEdit) {
                wish.setWish(content);
                userLamp.setWish_content(content);
            }
            ret = true;
        }
        return ret;
    }

    // 弹出供奉对话框
    static void showGongFengDialog(WishActivity activity) {
        // Reached both from the skip button and after a successful submit. Confirm and cancel in
        // the dialog both leave this activity through WishDialogListener.
        GongFengDialog dialog = new GongFengDialog(activity);
        dialog.listener = new WishDialogListener(activity);
        dialog.show();
    }

    // 校验全部输入项
    static boolean validateAll(WishActivity activity) {
        // Each result is held in a local first so all four fields get validated, marked and
        // stored. Chaining the calls with && would stop at the first blank field. For example,
        // with only the name blank the method returns false, yet the other three fields still show
        // the valid marker.
        boolean contentRet = activity.validateField(activity.wishContentEdit);
        boolean forRet = activity.validateField(activity.wishForEdit);
        boolean birthdayRet = activity.validateField(activity.birthdayEdit);
        return activity.validateField(activity.wishNameEdit) && birthdayRet && contentRet && forRet;
    }

    // 提交心愿信息
    static void submitWish(WishActivity activity) {
        // The request combines the ids of the device, order and account with the entered wish. The
        // birthday is the millisecond value set in onDateSet, and wish_islunar is sent as 1 or 0.
        Map<String, Object> params = new HashMap<>();
        params.put("device_id", DeviceUtils.getDeviceId(activity));
        params.put("list_id", activity.lamp.getOrderId());
        params.put("user_id", activity.userId);
        /* 纯用户添加信息 */
        params.put("wish_name", activity.wish.getWishPersonName());
        params.put("wish_bless", activity.wish.getWishFor());
        params.put("wish_content", activity.wish.getWish());
        params.put("wish_sex", activity.wish.getWishPersonSex());
        params.put("wish_birthday", activity.wish.getWishPersonBirthday());
        params.put("wish_islunar", activity.wish.isLunar() ? 1 : 0);
        params.put("version", LampPrefs.getDbVersion(activity));
        params.put("app_id", "2000");
        params.put("app_version", AppInfo.getAppVersion(activity));

        // The local record takes its device id from the lamp, while the request sends the current
        // device's id from DeviceUtils. The user id is stored as text.
        activity.userLamp.setDevice_id(activity.lamp.getDeviceId());
        activity.userLamp.setList_id(activity.lamp.getOrderId());
        activity.userLamp.setUser_id(String.valueOf(activity.userId));
        activity.userLamp.setLamp_id(activity.lamp.getLampId());

        HttpExecutor httpClient = VolleyHttpClient.getInstance(activity);
        // This callback dismisses waitDialog, so the click listener must create the dialog before
        // calling submitWish.
        HttpCallback callback = new WishSubmitCallback(activity);
        HttpRequest.Builder builder = new HttpRequest.Builder(LampApi.url("/api/update"));
        builder.params(params);
        builder.method = 1;
        // Logging happens only in debug builds and does not change what is sent.
        if (DebugConfig.DEBUG) AppInfo.logRequest(LampApi.url("/api/update"), params);
        httpClient.execute(builder.build(), callback);
    }

    private View.OnFocusChangeListener focusListener = new WishFocusListener(this);

    /**
     * The popup is created on the first touch and reused after that. The input type is set to none
     * and the soft keyboard is hidden so the field is not typed into. Returning false lets the
     * touch still reach the EditText, so it can take focus and trigger the focus listener.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (datePicker == null) {
            datePicker = new LunarDatePopup(this, this);
        }
        View parent = getWindow().getDecorView();
        datePicker.showAt(parent, Gravity.BOTTOM, 0);
        birthdayEdit.setInputType(InputType.TYPE_NULL);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(birthdayEdit.getWindowToken(), 0);
        return false;
    }

    /**
     * Assigned by WishClickListener just before submitWish and dismissed by WishSubmitCallback on
     * both success and error.
     */
    WaitingDialog waitDialog;

    /**
     * Calendar months are zero-based, so one is subtracted from monthOfYear. For example, year
     * 1990, month 3, day 5, hour 8 becomes March 5 1990 08:00:00 in local time, stored as
     * milliseconds. The field shows lunarStr. A lunar value of 1 marks the date as lunar, and
     * userLamp gets the same flag as a string such as "1".
     */
    @Override
    public final void onDateSet(LunarDateTimeView view, int lunar, int year, int monthOfYear, int dayOfMonth,
                                int hour, String lunarStr) {
        Calendar c = Calendar.getInstance();
        c.set(year, monthOfYear - 1, dayOfMonth, hour, 0, 0);
        birthdayEdit.setText(lunarStr);
        wish.setWishPersonBirthday(c.getTimeInMillis());
        wish.setLunar(lunar == 1);
        //设置db用户信息
        userLamp.setWish_islunar(lunar + "");
    }
}
