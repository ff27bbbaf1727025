/*
 * Runs the login screen: password login goes through PasswordLoginHandler, while the QQ, WeChat
 * and Sina Weibo buttons obtain platform authorization on a background thread and then post it to
 * the matching login URL with loginOpen. Both paths report back through the LoginCallback methods,
 * and onLoginResult decides whether to close the screen or to open the profile-completion screen
 * after it. The launching intent's action ("yuncheng" or "yunshi") is read at several points to
 * pick follow-up screens and analytics labels. Registration is started with request code 1300, and
 * its returned name and password are logged in automatically in onActivityResult.
 */
package oms.mmc.fortunetelling.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.velviria.base.http.VolleyHttpClient;
import com.velviria.base.http.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.ApiRequestsHolder;
import oms.mmc.fortunetelling.baselibrary.data.ApiResult;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.dao.BaseDataEntity;
import oms.mmc.fortunetelling.baselibrary.ui.activity.FragmentHostActivity;
import oms.mmc.fortunetelling.baselibrary.util.AppUtils;
import oms.mmc.fortunetelling.baselibrary.util.LocalDataStore;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.UserYunShiActivity;
import oms.mmc.fortunetelling.corelibrary.activity.perfectionUserInfoActivity;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.corelibrary.model.Open;
import oms.mmc.fortunetelling.login.account.LoginCallback;
import oms.mmc.fortunetelling.login.account.QqLoginCallback;
import oms.mmc.fortunetelling.login.account.PasswordLoginHandler;
import oms.mmc.fortunetelling.login.account.ThirdPartyLoginHandler;
import oms.mmc.fortunetelling.login.account.SinaLoginCallback;
import oms.mmc.widget.MMCAlertDialog;

import org.json.JSONObject;

/**
 * 登入界面
 */
public class LoginActivity extends FragmentHostActivity implements View.OnClickListener, LoginCallback {

    protected ImageButton qqButton;
    protected ImageButton wechatButton;
    protected ImageButton sinaButton;
    protected Button submitButton;
    protected Button registerButton;
    protected EditText userNameEdit;
    protected EditText passwordEdit;
    protected ImageView backView;
    protected TextView findPasswordPhoneText;
    protected TextView findPasswordText;
    /**
     * Set by onLoginResult to the result intent of the latest login, so that onActivityResult can
     * finish with that same intent when the completion step reports 1337.
     */
    public Intent pendingIntent = null;
    /**
     * Both handlers receive this activity twice, as context and as the LoginCallback that receives
     * their results.
     */
    protected PasswordLoginHandler loginPresenter;
    protected ThirdPartyLoginHandler thirdPartyPresenter;
    protected MMCAlertDialog loadingDialog;
    protected MMCAlertDialog tipsDialog;
    protected AnimationDrawable carAnimation;
    private ApiRequests settings;
    String savedText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = ApiRequestsHolder.getInstance();
        loginPresenter = new PasswordLoginHandler(this, this);
        thirdPartyPresenter = new ThirdPartyLoginHandler(this, this);
        // The user manager is set up before any handler call can reach it, because
        // onActivityResult calls LingJiUserManager.getInstance() on logout.
        LingJiUserManager.init(getApplicationContext());
        setContentView(R.layout.lingji_activity_login);
        submitButton = (Button) findViewById(R.id.btn_login_sumbit);
        registerButton = (Button) findViewById(R.id.btn_login_regis);
        qqButton = (ImageButton) findViewById(R.id.btn_login_qq);
        wechatButton = (ImageButton) findViewById(R.id.btn_login_wechat);
        sinaButton = (ImageButton) findViewById(R.id.btn_login_sina);
        backView = (ImageView) findViewById(R.id.btn_back);

        userNameEdit = (EditText) findViewById(R.id.eit_login_userName);
        passwordEdit = (EditText) findViewById(R.id.eit_login_userPassword);
        findPasswordText = (TextView) findViewById(R.id.tv_login_findPassword);
        findPasswordPhoneText = (TextView) findViewById(R.id.tv_login_findPassword_phone);
        findPasswordText.setText(Html.fromHtml("<u>" + getString(R.string.lingji_forget_password)
                + "</u>"));
        findPasswordPhoneText.setText(Html.fromHtml("<u>" + getString(R.string.lingji_forget_password_phone)
                + "</u>"));

        submitButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        wechatButton.setOnClickListener(this);
        sinaButton.setOnClickListener(this);
        findPasswordText.setOnClickListener(this);
        backView.setOnClickListener(this);
        findPasswordPhoneText.setOnClickListener(this);

        // The loading dialog is built once here and reused by every login attempt;
        // showLoadingDialog and hideLoading only toggle it.
        loadingDialog = new MMCAlertDialog(this);
        loadingDialog.setContentView(R.layout.lingji_login_car_dialog);
        ImageView carImg = (ImageView) loadingDialog.findViewById(R.id.login_car_image);
        carImg.setBackgroundResource(R.drawable.lingji_login_car);
        carAnimation = (AnimationDrawable) carImg.getBackground();
        // Not one-shot, so the car frames loop until hideLoading stops them.
        carAnimation.setOneShot(false);
    }

    /**
     * Order matters: the result is set before finish() so the caller receives RESULT_OK with the
     * intent; the "yuncheng" screen and the completion screen are started around finish() so they
     * open over whatever was below this screen. When isPerfection is true, the completion screen
     * keeps the "yunshi" action if the login was launched with it, and the analytics event key
     * follows the same choice.
     */
    private void finishLogin(Intent resultIntent, boolean isPerfection) {
        setResult(Activity.RESULT_OK, resultIntent);
        String action = getIntent().getAction();
        if (action != null && getIntent().getAction().equals("yuncheng")) {
            Intent yctintent = new Intent(this, UserYunShiActivity.class);
            startActivity(yctintent);
        }
        finish();
        if (isPerfection) {
            Intent intent = new Intent(this, perfectionUserInfoActivity.class);
            if (action != null && getIntent().getAction().equals("yunshi")) {
                MobclickAgent.onEvent(this, AnalyticsEventKeys.fortunetellingSignup, AnalyticsEventKeys.labelPerfectInfo);
                intent.setAction(action);
            } else {
                MobclickAgent.onEvent(this, AnalyticsEventKeys.fortunetellingSignup2, AnalyticsEventKeys.labelPerfectInfo);
            }
            startActivity(intent);
        }
    }

    @Override
    public final void onLoginResult(Intent resultIntent, ApiResult apiTask, boolean b) {
        pendingIntent = resultIntent;
        try {
            JSONObject json = new JSONObject(apiTask.getContent());
            int sex = json.optInt("sex");
            long birthday = json.optLong("birthday", 0);//是否需要完善资料界面
            int verifyMobile = json.optInt("verifymobile");//是否需要验证手机的标识
            long id = json.optLong("id");
            finishLogin(resultIntent, sex == 2 && birthday == 0);
        } catch (Exception e) {
            setResult(Activity.RESULT_OK, resultIntent);
            String action = getIntent().getAction();
            if (action != null && getIntent().getAction().equals("yuncheng")) {
                Intent yctintent = new Intent(this, UserYunShiActivity.class);
                startActivity(yctintent);
            }
            finish();
            if (b) {
                Intent intent = new Intent(this, perfectionUserInfoActivity.class);
                if (action != null && getIntent().getAction().equals("yunshi")) {
                    MobclickAgent.onEvent(this, AnalyticsEventKeys.fortunetellingSignup, AnalyticsEventKeys.labelPerfectInfo);
                    intent.setAction(action);
                } else {
                    MobclickAgent.onEvent(this, AnalyticsEventKeys.fortunetellingSignup2, AnalyticsEventKeys.labelPerfectInfo);
                }
                startActivity(intent);
            }
        }
    }

    @Override
    public final void onHasRecords() {
        tipsDialog = new MMCAlertDialog(this);
        tipsDialog.setContentView(R.layout.lingji_login_tipsdialog_layout);
        tipsDialog.setCanceledOnTouchOutside(false);
        Button okButton = (Button) tipsDialog.findViewById(R.id.lingji_dialog_ok);
        Button cancleButton = (Button) tipsDialog.findViewById(R.id.lingji_dialog_cancel);

        okButton.setOnClickListener(new LoginClickListener(this));
        cancleButton.setOnClickListener(new CancelLoginClickListener(this));

        tipsDialog.show();
    }

    private void showLoadingDialog() {
        carAnimation.run();
        loadingDialog.show();
    }

    @Override
    public final void hideLoading() {
        // stop() is only called while frames are running; the dialog is dismissed in both cases.
        if (carAnimation.isRunning()) {
            carAnimation.stop();
        }
        loadingDialog.dismiss();
    }

    public final Intent getLoginIntent() {
        return getIntent();
    }

    @Override
    public void onDestroy() {
        // Dismissing the dialog before the activity is destroyed keeps its window from outliving
        // the activity.
        hideLoading();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1337 means the profile completion step succeeded, so login is finished using
        // the intent saved in onLoginSuccess. Any other result logs the user out and clears the
        // stored order, prize and horoscope entries before closing this screen.
        if (requestCode == 1336) {
            if (resultCode == 1337) {
                finishLogin(pendingIntent, false);
            } else {
                LingJiUserManager.getInstance().logout();
                BaseDataEntity nopayOrder = new BaseDataEntity();
                nopayOrder.action = "nopay_order";
                nopayOrder.actionContent = "";
                nopayOrder.flag = false;
                LocalDataStore.save(nopayOrder);
                BaseDataEntity order = new BaseDataEntity();
                order.action = "pay_order";
                order.actionContent = "";
                order.flag = false;
                LocalDataStore.save(order);
                BaseDataEntity prizeData = new BaseDataEntity();
                prizeData.action = "prize_data";
                prizeData.actionContent = "";
                prizeData.flag = false;
                LocalDataStore.save(prizeData);
                BaseDataEntity xingzuo = new BaseDataEntity();
                xingzuo.action = "xingzuo_day";
                xingzuo.actionContent = "";
                xingzuo.flag = false;
                LocalDataStore.save(xingzuo);
                finish();
            }
        } else if (requestCode == 1300 && resultCode == Activity.RESULT_OK) {
            String name = data.getStringExtra("user_name");
            String pwd = data.getStringExtra("user_password");
            loginPresenter.login(name, pwd, true);
        }
    }

    @Override
    public void onClick(View v) {
        // Both fields are trimmed before checking, so input of only spaces counts as empty and
        // shows the matching toast without starting a request.
        if (v == submitButton) {
            String userName = userNameEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString().trim();
            if (StringUtils.isEmpty(userName)) {
                Toast.makeText(this, R.string.lingji_tip_name_null, Toast.LENGTH_LONG).show();
                return;
            }
            if (StringUtils.isEmpty(password)) {
                Toast.makeText(this, R.string.lingji_tip_password_null, Toast.LENGTH_LONG).show();
                return;
            }
            showLoadingDialog();
            loginPresenter.login(userName, password);
        } else if (v == backView) {
            // Back cancels explicitly, so callers waiting for a result get RESULT_CANCELED rather
            // than a login intent.
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else if (v == registerButton) {
            // The "yunshi" action is passed on to RegisterActivity and picks the analytics key;
            // both cases use request code 1300 so onActivityResult can pick up the new account.
            String action = getIntent().getAction();
            if (action != null && action.equals("yunshi")) {
                MobclickAgent.onEvent(this, AnalyticsEventKeys.fortunetellingSignup, AnalyticsEventKeys.labelRegisterClick);
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.setAction("yunshi");
                startActivityForResult(intent, 1300);
            } else {
                MobclickAgent.onEvent(this, AnalyticsEventKeys.fortunetellingSignup2, AnalyticsEventKeys.labelRegisterClick);
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivityForResult(intent, 1300);
            }
        } else if (v == findPasswordText) {
            Intent intent = new Intent(this, FindPassWordActivity.class);
            startActivity(intent);
        } else if (v == findPasswordPhoneText) {
            Intent intent = new Intent(this, ChangeUserPwByPhoneActivity.class);
            startActivity(intent);
        } else {
            // Every remaining view is a third-party button, so the loading dialog is shown once
            // here before the platform is chosen.
            showLoadingDialog();
            if (v == wechatButton) {
                if (AppUtils.isWechatInstalled(this)) {
                    loginWithPlatform(Wechat.NAME);
                } else {
                    hideLoading();
                    Toast.makeText(LoginActivity.this, getString(R.string.lingji_yiqiwen_installWX), Toast.LENGTH_SHORT)
                            .show();
                }
            } else if (v == qqButton) {
                loginWithPlatform(QQ.NAME);
            } else if (v == sinaButton) {
                loginWithPlatform(SinaWeibo.NAME);
            }
        }
    }

    /**
     * 使用第三方登录
     *
     * @param platformName 应用名称
     */
    private void loginWithPlatform(String platformName) {
        // The SDK is initialized on every call before the platform lookup; the lookup returns null
        // for an unknown name, and then no thread is started.
        ShareSDK.initSDK(this);
        ThirdPartyLogin login = new ThirdPartyLogin();
        Platform platform = ShareSDK.getPlatform(platformName);
        if (null != platform) {
            login.platformName = platform.getName();
            login.listener = new ThirdPartyLoginCallback(this, platformName);
            LoginRunnable loginRunnable = new LoginRunnable(LoginActivity.this, login);
            // The platform login runs on its own thread, and ThirdPartyLoginCallback later
            // receives the platform's answer for this platformName.
            Thread thread = new Thread(loginRunnable);
            thread.start();
        }
    }

    /**
     * 用第三方平台返回的授权信息登录灵机账号
     */
    static void loginOpen(LoginActivity activity, Open open) {
        new StringBuilder("第三方登录 loginOpen open=").append(open.toString());
        if ("QQ".equals(open.openType)) {
            ThirdPartyLoginHandler presenter = activity.thirdPartyPresenter;
            String token = open.token;
            String secret = open.secret;
            String openId = open.openId;
            QqLoginCallback callback = new QqLoginCallback(presenter);
            HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.qqLoginUrl);
            builder.method = 1;
            builder.config = ApiConfig.requestConfig;
            builder.addParam("token", token);
            builder.addParam("secret", secret);
            builder.addParam("openid", openId);
            builder.addParam("appkey", ApiRequests.getAppKey());
            VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).send(builder.build(), callback);
        } else if ("Wechat".equals(open.openType)) {
            ThirdPartyLoginHandler presenter = activity.thirdPartyPresenter;
            String openId = open.openId;
            oms.mmc.fortunetelling.login.account.ThirdPartyLoginCallback callback = new oms.mmc.fortunetelling.login.account.ThirdPartyLoginCallback(presenter);
            HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.wechatLoginUrl);
            builder.method = 1;
            builder.config = ApiConfig.requestConfig;
            builder.addParam("openid", openId);
            builder.addParam("appkey", ApiRequests.getAppKey());
            VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).send(builder.build(), callback);
        } else if ("SinaWeibo".equals(open.openType)) {
            ThirdPartyLoginHandler presenter = activity.thirdPartyPresenter;
            String token = open.token;
            String secret = open.secret;
            String openId = open.openId;
            SinaLoginCallback callback = new SinaLoginCallback(presenter);
            HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.weiboLoginUrl);
            builder.method = 1;
            builder.config = ApiConfig.requestConfig;
            builder.addParam("token", token);
            builder.addParam("secret", secret);
            builder.addParam("weiboid", openId);
            builder.addParam("appkey", ApiRequests.getAppKey());
            VolleyHttpClient.getInstance(BaseLingJiApplication.getContext()).send(builder.build(), callback);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
