package oms.mmc.fortunetelling.login.activity;

/**
 * 在工作线程上向第三方平台请求授权
 */
final class LoginRunnable implements Runnable {

    final LoginActivity activity;
    final ThirdPartyLogin login;

    LoginRunnable(LoginActivity activity, ThirdPartyLogin login) {
        this.activity = activity;
        this.login = login;
    }

    @Override
    public final void run() {
        login.authorize(activity);
    }
}
