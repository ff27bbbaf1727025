/*
 * Asks the user for gender and birth date and sends them, together with the stored user id and
 * password, to the user API. onCreate wires the gender group, birthday field and OK button to
 * their listeners. The date popup opens at the bottom once the window is attached. Back only
 * leaves after a birth date is chosen, and it submits first; until then it shows a toast. The
 * listeners share state with the activity through its package-visible fields.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.widget.LunarDatePopup;

/**
 * @Description 完善个人信息Activity
 */
public class perfectionUserInfoActivity extends FragmentHostActivity {

    private Button okButton;
    private LingJiUserManager userManager;
    private ApiRequests userConfig;
    private RadioGroup sexGroup;

    // 生辰
    LunarDatePopup datePicker;
    TextView birthdayView;

    /**
     * Holds the chosen birth date; submitUserInfo sends it as whole seconds.
     */
    Calendar birthCalendar = Calendar.getInstance(); // 用户填写的日历
    Calendar tempCalendar = Calendar.getInstance();

    String sex = "0"; // 用户性别，默认为0
    int year = 1970;
    boolean birthChosen = false;

    /**
     * Static setter that marks the birth date as chosen; it always returns true.
     */
    static boolean markBirthChosen(perfectionUserInfoActivity activity) {
        activity.birthChosen = true;
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingji_perfection_userinfo_layout);

        // 初始化用户信息管理器
        LingJiUserManager.init(getApplicationContext());
        userConfig = ApiRequestsHolder.getInstance();
        userManager = LingJiUserManager.getInstance();

        sexGroup = (RadioGroup) findViewById(R.id.lingji_user_sex_rg);
        birthdayView = (TextView) findViewById(R.id.lingji_user_brithday_tv);
        okButton = (Button) findViewById(R.id.lingji_user_ok_btn);

        datePicker = new LunarDatePopup(this, new BirthDateChangeListener(this));

        sexGroup.setOnCheckedChangeListener(new GenderCheckedListener(this));
        birthdayView.setOnClickListener(new ShowPickerClickListener(this));
        okButton.setOnClickListener(new BirthTimeSubmitListener(this));
    }

    @Override
    protected final void onRightButtonReady(Button button) {
        button.setOnClickListener(new BirthTimeClickListener(this));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(birthdayView.getWindowToken(), 0);
        // The popup is shown here, not in onCreate, because it needs the decor view attached to a
        // window first.
        datePicker.showAt(getWindow().getDecorView(), Gravity.BOTTOM, 0);
    }

    @Override
    public void onBackPressed() {
        // Until birthChosen is set, back only shows a toast and the activity stays open; once it
        // is set, the info is submitted before leaving.
        if (birthChosen) {
            submitUserInfo();
            super.onBackPressed();
        } else {
            showToast(R.string.lingji_user_modify_birthtime_choose);
        }
    }

    /**
     * 提交用户信息(同步服务器Server)
     */
    final void submitUserInfo() {
        // Integer division turns milliseconds into seconds; for example, 631152000000 ms becomes
        // "631152000".
        String birthday = String.valueOf(birthCalendar.getTimeInMillis() / 1000);

        String userId = userManager.getProperty("userid");
        String userPw = userManager.getProperty("password");
        String sex = this.sex;

        UserInfoSubmitCallback httpCall = new UserInfoSubmitCallback(this);

        String url = ApiConfig.userNewUrl;
        HttpRequest.Builder builder = new HttpRequest.Builder(url);
        builder.method = 1;
        builder.contentType = ApiConfig.contentType;
        builder.addParam("userId", userId);
        builder.addParam("userPW", userPw);
        builder.addParam("birthday", birthday); // 生辰
        builder.addParam("sex", sex);
        builder.addParam("appkey", ApiRequests.getAppKey());

        // The client is obtained with the application context, and the response goes to
        // UserInfoSubmitCallback.
        VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).send(builder.build(), httpCall);
    }
}
