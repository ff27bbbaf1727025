/*
 * Answers the calls a web page makes through JsBridge on behalf of one activity and its WebView.
 * It builds and starts intents for login, registration and in-app web pages, and starts payment
 * for an order the page names. It returns app, device and user details as JSON strings, and shares
 * text, a snapshot of the page, or a card whose thumbnail ShareImageCallback receives. Failures in
 * JSON parsing or in starting an activity are caught and logged, so the page gets an empty string
 * or nothing happens. Lifecycle callbacks such as onReady and onClose are empty here and act only
 * when a subclass overrides them.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Toast;

import java.text.SimpleDateFormat;

import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.baselibrary.pay.LingJiPayHelper;
import oms.mmc.fortunetelling.baselibrary.ui.LingjiShareHelper;
import oms.mmc.fortunetelling.baselibrary.util.AppUtils;
import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderHolder;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoaderUtil;
import oms.mmc.fortunetelling.baselibrary.util.RatingPrefs;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.NewYearDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.WebActivity;
import oms.mmc.fortunetelling.corelibrary.notify.NewYearReceiver;
import oms.mmc.fortunetelling.corelibrary.webintent.WebIntentHandler;
import oms.mmc.fortunetelling.login.activity.LoginActivity;
import oms.mmc.fortunetelling.login.activity.RegisterActivity;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.util.ChannelUtils;
import oms.mmc.util.DebugConfig;

import com.velviria.core.log.Logger;
import com.velviria.core.share.callback.ShareCallback;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebJsBridge
  implements JsBridge
{
  private static String newYearAlertJson = "{'dates':[{'starttime':'2016-02-01 09:00:00','endtime':'2016-02-29 21:00:00','repeatinterval':'1','firetime':'2016-02-29 09:00:00','alertcontent':'新年快乐！恭喜发财！财神将在1分钟后驾到，赶紧来接元宝吧！！'},{'starttime':'2016-02-01 20:00:00','endtime':'2016-02-29 21:00:00','repeatinterval':'1','firetime':'2016-02-29 20:00:00','alertcontent':'新年快乐！恭喜发财！财神将在1分钟后驾到，赶紧来接元宝吧！！'}]}\n";
  static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  /**
   * Prefix of the per-user preference checked by showNewYearToast; user id 42 gives the key
   * lingji_newyear_aso42.
   */
  public static String newYearPrefKey = "lingji_newyear_aso";
  /**
   * Context for every intent, toast, dialog and share started here.
   */
  public Activity activity;
  public WebView webView;

  public WebJsBridge(Activity paramActivity, WebView paramWebView)
  {
    activity = paramActivity;
    webView = paramWebView;
  }

  public final Intent buildLoginIntent()
  {
    return new Intent(this.activity, LoginActivity.class);
  }

  public final Intent buildRegisterIntent()
  {
    return new Intent(this.activity, RegisterActivity.class);
  }

  /**
   * Reads title and gotourl with optString, so a missing key becomes an empty string rather than
   * an error; only unparseable JSON returns null. Example: {"title":"A","gotourl":"p"} yields an
   * intent for WebActivity with web_title A and both data and web_url set to p.
   */
  public final Intent buildWebIntent(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      String str1 = localJSONObject.optString("title");
      String str2 = localJSONObject.optString("gotourl");
      Intent localIntent = new Intent(this.activity, WebActivity.class);
      localIntent.putExtra("web_title", str1);
      localIntent.setData(Uri.parse(str2));
      localIntent.putExtra("web_url", str2);
      return localIntent;
    }
    catch (JSONException localJSONException)
    {
      return null;
    }
  }

  /**
   * Same as openLogin, including its catch of start failures.
   */
  @Override
  public void goLogin()
  {
    openLogin();
  }

  @Override
  public void goRegister()
  {
    openRegister();
  }

  @Override
  public void logDivider()
  {
    Logger.log("Lingji", "---------------------------------");
  }

  @Override
  public void onCallback(String paramString1, String paramString2)
  {
  }

  @Override
  public void onClose()
  {
  }

  @Override
  public void onError(String paramString1, String paramString2)
  {
  }

  @Override
  public void onEvent(String paramString1, String paramString2)
  {
  }

  @Override
  public void onFullscreenChanged(boolean paramBoolean)
  {
  }

  @Override
  public void onLoad(String paramString)
  {
  }

  @Override
  public void onReady()
  {
  }

  @Override
  public void onTitle(String paramString)
  {
  }

  @Override
  public void onVisibilityChanged(boolean paramBoolean)
  {
  }

  /**
   * Expects JSON with order_id and pay_point. getString throws when either is missing, and the
   * catch then only prints the trace and, in debug builds, shows a toast, so no payment starts.
   */
  @Override
  public void pay(String paramString1, String paramString2)
  {
    AppSettings localAppSettings = AppSettings.getInstance();
    if (DebugConfig.DEBUG)
      Toast.makeText(activity, "请求支付数据：" + paramString1, Toast.LENGTH_SHORT).show();
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString1);
      PayIntentParams localPayIntentParams = new PayIntentParams();
      localPayIntentParams.channel = LingJiPayHelper.channelId;
      // 网页支付: 按网页下的订单号和支付点付款
      localPayIntentParams.onLineOrderId = localJSONObject.getString("order_id");
      localPayIntentParams.onLineServerId = localJSONObject.getString("pay_point");
      // A GM package turns on enableAliPay and enableGmPay and turns off WxPay and UnionPay; any
      // other build turns on AliPay, WxPay and UnionPay and turns off GmPay.
      if (localAppSettings.isGmPackage())
      {
        localPayIntentParams.enableAliPay = true;
        localPayIntentParams.enableGmPay = true;
        localPayIntentParams.enableWxPay = false;
        localPayIntentParams.enableUnionPay = false;
      }
      else
      {
        localPayIntentParams.enableAliPay = true;
        localPayIntentParams.enableWxPay = true;
        localPayIntentParams.enableUnionPay = true;
        localPayIntentParams.enableGmPay = false;
      }
      PayIntentParams.start(this.activity, localPayIntentParams);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      if (DebugConfig.DEBUG)
        Toast.makeText(this.activity, "请传递带有order_id和pay_point的正确的Json", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Returns the package name, app name and version name as JSON, or an empty string if a put
   * fails.
   */
  @Override
  public final String getAppInfo()
  {
    JSONObject localJSONObject = new JSONObject();
    String str1 = "";
    try
    {
      localJSONObject.put("pluginid", this.activity.getPackageName());
      localJSONObject.put("appname", "灵机妙算");
      localJSONObject.put("appversion", AppUtils.getVersionName(this.activity));
      str1 = localJSONObject.toString();
    }
    catch (JSONException localJSONException)
    {
    }
    return str1;
  }

  /**
   * Returns the package name, udid, device id, the module value, language, area, system version
   * and a fixed platform code as JSON, or an empty string if a put fails.
   */
  @Override
  public final String getDeviceInfo()
  {
    JSONObject localJSONObject = new JSONObject();
    String str1 = "";
    try
    {
      localJSONObject.put("pluginid", this.activity.getPackageName());
      localJSONObject.put("udid", AppUtils.getUdid(this.activity));
      localJSONObject.put("deviceid", AppUtils.getDeviceId(this.activity));
      localJSONObject.put("module", AppUtils.getModule());
      localJSONObject.put("language", AppUtils.getLanguage(this.activity));
      localJSONObject.put("area", AppUtils.getArea(this.activity));
      localJSONObject.put("systemversion", AppUtils.getSystemVersion());
      localJSONObject.put("platform", 2);
      str1 = localJSONObject.toString();
    }
    catch (JSONException localJSONException)
    {
    }
    return str1;
  }

  /**
   * Returns an empty string when the user manager has no UserInfo or when a put fails. birthday is
   * sent in seconds, so 86,400,000 ms becomes 86400.
   */
  @Override
  public final String getUserInfo()
  {
    UserInfo userInfo = LingJiUserManager.getInstance().getUserInfo();
    String str1;
    if (userInfo != null)
    {
      JSONObject localJSONObject = new JSONObject();
      str1 = "";
      try
      {
        localJSONObject.put("userid", userInfo.getId());
        localJSONObject.put("username", userInfo.getUserName());
        localJSONObject.put("nickname", userInfo.getName());
        localJSONObject.put("birthday", userInfo.getBirthdayDate() / 1000L);
        localJSONObject.put("country", userInfo.getCountry());
        localJSONObject.put("email", userInfo.getEmail());
        localJSONObject.put("avatar", userInfo.getImagUrl());
        localJSONObject.put("marriagestatus", userInfo.getLove());
        localJSONObject.put("mobilephone", userInfo.getMobilePhone());
        localJSONObject.put("score", userInfo.getSocre());
        int sex = userInfo.getSex();
        // the page expects 0 and 1 swapped, other values pass through
        localJSONObject.put("sex", sex != 0 ? (sex == 1 ? 0 : sex) : 1);
        localJSONObject.put("workstatus", userInfo.getWork());
        str1 = localJSONObject.toString();
      }
      catch (JSONException localJSONException)
      {
      }
    }
    else
      str1 = "";
    return str1;
  }

  /**
   * startActivity failures, such as a missing activity, are caught, and only their message is
   * logged.
   */
  @Override
  public final void openLogin()
  {
    try
    {
      this.activity.startActivity(buildLoginIntent());
      return;
    }
    catch (Exception localException)
    {
      Logger.log("Lingji", localException.getMessage());
    }
  }

  @Override
  public final void openNewYearAlert()
  {
    showNewYearAlert();
  }

  @Override
  public final void openPlugin(String pluginName)
  {
    PluginAppController.openPluginByName(this.activity, pluginName);
  }

  @Override
  public final void openRegister()
  {
    try
    {
      this.activity.startActivity(buildRegisterIntent());
      return;
    }
    catch (Exception localException)
    {
      Logger.log("Lingji", localException.getMessage());
    }
  }

  /**
   * Hands the content to a new WebIntentHandler on each call, so nothing is kept between calls.
   */
  @Override
  public final void openWebIntent(String paramString)
  {
    new WebIntentHandler(this.activity, null).handleContent(paramString);
  }

  @Override
  public void openWebIntentWithArgs(String paramString1, String paramString2)
  {
      openWebIntent(paramString1);
  }

  /**
   * Invalid JSON makes buildWebIntent return null, and then nothing starts; exceptions from
   * startActivity are logged.
   */
  @Override
  public final void openWebPage(String style)
  {
    try
    {
      Intent intent = this.buildWebIntent(style);
      if (intent != null)
        this.activity.startActivity(intent);
    }
    catch (Exception localException)
    {
      Logger.log("Lingji", localException.getMessage());
    }
  }

  /**
   * With true, renders the whole WebView content into an ARGB_8888 bitmap of the picture's size
   * and shares it with the text; with false, shares the text only. The bitmap takes width × height
   * × 4 bytes, so a 1080 × 5000 page needs 21,600,000 bytes. Bitmap.createBitmap throws if either
   * dimension is zero.
   */
  @Override
  public final void shareContent(String paramString, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      Picture picture = this.webView.capturePicture();
      Bitmap localBitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
      picture.draw(new Canvas(localBitmap));
      if (localBitmap != null)
        LingjiShareHelper.shareWithView(this.activity, null, paramString, null, localBitmap, null, 0, null);
    }
    else
      LingjiShareHelper.shareWithView(this.activity, null, paramString, null, null, null, 0, null);
  }

  /**
   * Reads title, description, shareLink, thumb, type (default empty) and platformType (default
   * -1), then starts an asynchronous load of the thumb URL. The share itself happens in
   * ShareImageCallback when the load ends, so this method returns before anything is shared.
   * Unparseable JSON prints a trace and shares nothing.
   */
  public final void shareFromJson(String paramString, ShareCallback shareCallback)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      String title = localJSONObject.optString("title");
      String description = localJSONObject.optString("description");
      String shareLink = localJSONObject.optString("shareLink");
      String imageUrl = localJSONObject.optString("thumb");
      String type = localJSONObject.optString("type", "");
      int platformType = localJSONObject.optInt("platformType", -1);
      localJSONObject.optString("from");
      ImageLoaderUtil imageLoaderUtil = ImageLoaderHolder.getInstance();
      ShareImageCallback callback = new ShareImageCallback(this, imageUrl, type, title, description, shareLink, shareCallback, platformType);
      imageLoaderUtil.imageLoader.loadImage(imageUrl, ImageLoaderUtil.buildDisplayOptions(), callback);
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }

  /**
   * Shares the JSON with no ShareCallback.
   */
  @Override
  public final void shareJson(String paramString)
  {
    shareFromJson(paramString, null);
  }

  /**
   * Shares the first argument as JSON with no ShareCallback, as shareJson does.
   */
  @Override
  public void shareResult(String paramString1, String paramString2)
  {
    shareFromJson(paramString1, null);
  }

  /**
   * Sends the new year broadcast before showing the dialog.
   */
  public final void showNewYearAlert()
  {
    NewYearReceiver.sendNewYearBroadcast(this.activity);
    NewYearDialog localNewYearDialog = new NewYearDialog(this.activity);
    localNewYearDialog.show();
  }

  /**
   * Does nothing unless a user id is stored. The flag is read from the per-user key built from
   * newYearPrefKey and defaults to false. While it is false, the rating start time is recorded and
   * the app rating flow opens; once it is true, a long toast is shown instead.
   */
  @Override
  public final void showNewYearToast()
  {
    AppSettings localAppSettings = AppSettings.getInstance();
    String str1 = LingJiUserManager.getInstance().getProperty("userid");
    if (!StringUtils.isEmpty(str1))
    {
      if (!((Boolean)GenericPrefs.getPreference(this.activity, newYearPrefKey + str1, Boolean.valueOf(false))).booleanValue())
      {
        RatingPrefs.setStartTime(this.activity);
        if (localAppSettings.isGmPackage())
          ChannelUtils.rateCurrentApp(this.activity);
        else
          ChannelUtils.rateCurrentApp(this.activity);
      }
      else
        Toast.makeText(this.activity, R.string.lingji_newyear_aso_text, Toast.LENGTH_LONG).show();
    }
  }
}
