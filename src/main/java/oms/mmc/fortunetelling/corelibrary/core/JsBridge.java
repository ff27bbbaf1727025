package oms.mmc.fortunetelling.corelibrary.core;

public interface JsBridge {
    void saveValue(String name, String value);

    void onLoginSuccess();

    void startPay(String value);

    void notifyResult(String value1, String value2);

    void setCookie(String value1, String value2);

    void openNewWindow(String value);

    void showDialog(String value1, String value2);

    void showToast(String value);

    void openUrl(String value);

    void reload();

    void loadUrl(String value);

    void goBack();

    void setRefreshEnabled(boolean value);

    void refreshPage();

    void setBackEnabled(boolean value);

    String getDeviceInfo();

    String getLoginInfo();

    String getAppVersion();

    void setShareContent(String value);

    void shareWithTitle(String value1, String value2);

    void setMenuItem(String value1, boolean value2);

    void showLoading();

    void hideLoading();

    void onPageFinished();

    void finishPage();

    void closePage();

    void openPage(String value1, String value2);
}
