package oms.mmc.fortunetelling.corelibrary.core;

import android.content.Intent;

import com.velviria.push.core.PushManager;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.pay.ResultListener;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.corelibrary.activity.UserScoreActivity;
import oms.mmc.fortunetelling.login.activity.LoginActivity;

/**
 * 灵机主程序Application
 * <p/>
 * 初始化设置、用户管理和插件管理(它们的getInstance()在init之前会抛出异常)
 */
public class LingJiApplication extends BaseLingJiApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // 顺序不能变: LingJiUserManager和PluginAppController都要读取AppSettings
        AppSettings.init(this);
        LingJiUserManager.init(this);
        PluginAppController.init(this);
        // 推送: 注册设备和消息处理(MainActivity只是打开推送)
        PushManager.initPush(this);
    }

    @Override
    public UserSession getUserService() {
        return LingJiUserManager.getInstance();
    }

    @Override
    public ResultListener getPluginService() {
        return PluginAppController.getInstance();
    }

    /**
     * 拉取补丁, 由带补丁功能的子类实现
     */
    public void fetchPatch() {
    }

    /**
     * 打开补丁信息页面, 由带补丁功能的子类实现
     */
    public void goPatchMsgActivity() {
    }

    @Override
    public void gotoLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void gotoUserScore() {
        Intent intent = new Intent(this, UserScoreActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
