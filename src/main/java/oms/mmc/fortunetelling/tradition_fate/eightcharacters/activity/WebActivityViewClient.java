package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import oms.mmc.util.ChannelUtils;
import oms.mmc.util.DebugConfig;
import oms.mmc.util.PackageUtils;

final class WebActivityViewClient extends WebViewClient {

  final WebActivity activity;

  WebActivityViewClient(WebActivity web) {
    this.activity = web;
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    if (url.startsWith("http://weixin.qq.com/r/")) {
      boolean isOpen = ChannelUtils.openWeChat(activity, url);
      if (!isOpen) {
        view.loadUrl(url);
      }
    } else if (url.endsWith(".apk")) {
      boolean isInstalled = ChannelUtils.installApk(activity, url);
      if (!isInstalled) {
        view.loadUrl(url);
      }
    } else if (url.startsWith("wtai:")) {
      String url2 = url.replace("wtai://wp/mc;", "tel:");
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url2));
      try {
        activity.startActivity(intent);
      } catch (Exception e) {
        DebugConfig.logError(e.getMessage(), e);
        view.loadUrl(url2);
      }
    } else if (!url.startsWith("http")) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(url));
      try {
        activity.startActivity(intent);
      } catch (Exception e) {
        DebugConfig.logError(e.getMessage(), e);
      }
    } else if (url.contains("https://play.google.com") && url.contains("id=")) {
      String[] split = url.split("id=");
      String appPackageName = split[1];// getPackageName from the url
      PackageInfo packageInfo = PackageUtils.getPackageInfoByName(activity, appPackageName);
      if (packageInfo == null) {
        ChannelUtils.openMarketApp(activity, appPackageName);
      }
    } else {
      view.loadUrl(url);
    }
    return true;

  }
}
