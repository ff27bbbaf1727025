package oms.mmc.fortunetelling.pray.qifutai;

import android.app.Activity;
import android.content.BroadcastReceiver;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.pay.ResultListener;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.pray.qifutai.resources.WishStore;

/** The base application with one signed-in user (id 1001, 500 points); the host's login/points pages are counted. */
public class AltarTestApp extends BaseLingJiApplication {
    public static UserInfo user;
    public int loginPages, scorePages;

    public static UserInfo signIn(long id, int score) {
        user = new UserInfo();
        user.setId(id);
        user.setSocre(score);
        return user;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppSettings.init(this);
        forgetAltarDatabase();
    }

    @Override
    public void onTerminate() {
        forgetAltarDatabase();
        super.onTerminate();
    }

    /** WishStore keeps one database session for the process; each test gets its own app folder and database. */
    public static void forgetAltarDatabase() {
        try {
            for (String name : new String[] {"context", "daoMaster", "daoSession"}) {
                java.lang.reflect.Field f = WishStore.class.getDeclaredField(name);
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ResultListener getPluginService() {
        return null;
    }

    @Override
    public void gotoLogin() {
        loginPages++;
    }

    @Override
    public void gotoUserScore() {
        scorePages++;
    }

    @Override
    public UserSession getUserService() {
        return new UserSession() {
            public void registerReceiver(BroadcastReceiver receiver) { }
            public void unregisterReceiver(BroadcastReceiver receiver) { }
            public String getProperty(String key) { return null; }
            public String getToken() { return "t"; }
            public boolean isLogin() { return user != null; }
            public void logout() { user = null; }
            public void startLogin(Activity activity) { loginPages++; }
            public String getUserId() { return user == null ? "" : String.valueOf(user.getId()); }
            public String getNickname() { return "善信"; }
            public void saveValue(String key, String value) { }
            public UserInfo getUserInfo() { return user; }
        };
    }
}
