/*
 * Static helpers that turn app and device state into Android intents and identifying strings. The
 * market, browser, share and chat helpers build an ACTION_VIEW or ACTION_SEND intent with
 * FLAG_ACTIVITY_NEW_TASK, so a non-Activity context can start it, then catch the launch failure
 * and report it as a boolean, a toast or nothing. openMarketApp falls back through
 * findMarketIntent when its first launch fails, and installApk, share and rateCurrentApp only
 * forward to other helpers. The string builders combine app labels, versions and the locale index
 * from getLocaleType, and buildUrl builds on buildUserAgent. Default shared preferences hold the
 * per-package rating flag and the first recorded channel.
 */
package oms.mmc.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.UUID;

import oms.mmc.R;
import oms.mmc.link.SystemHelper;

/**
 * Util 工具类
 */
public final class ChannelUtils {

	/**
	 * dip转化成px
	 */
	public static int dipToPx(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3 dip at
		// density 1.5 gives 4.5 + 0.5 = 5 px.
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * 读取APP的属性
	 *
	 * @param context
	 *            本应用的Context
	 * @param key
	 *            本应用属性的KEY
	 * @return String 本应用属性的值(该属性没有值时返回NULL)
	 */
	public static String readAppProperty(Context context, String key) {
		// Opens and parses assets/app.properties on every call, with nothing cached; a missing
		// asset raises IOException, which is turned into null below.
		Properties props = new Properties();
		try {
			AssetManager am = context.getAssets();
			InputStream in = am.open("app.properties");
			try {
				props.load(in);
			} finally {
				in.close();
			}
			String value = props.getProperty(key);
			// The empty check runs before trim, so a value made only of spaces comes back as ""
			// rather than null.
			if (value != null && !"".equals(value)) {
				return value.trim();
			} else {
				return null;
			}
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * 生成 UA统计工具识别数据
	 */
	public static String buildUserAgent(Context context, String prefix, String versionName) {
		PackageManager pm = context.getPackageManager();
		Intent intent = pm.getLaunchIntentForPackage(context.getPackageName());
		// The label comes from the launcher activity first, then from the application; if both
		// lookups fail, appName stays null and StringBuilder appends the text null.
		String appName = null;
		try {
			appName = (String) pm.getActivityInfo(intent.getComponent(),
					0).loadLabel(pm);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			try {
				appName = (String) pm.getApplicationInfo(context.getPackageName(), 0).loadLabel(pm);
			} catch (PackageManager.NameNotFoundException e1) {
				e1.printStackTrace();
			}
		}
		String os = SystemHelper.getSystemInfo(context);
		// Result is Android_<label>[_prefix][_os]_<versionName>, and an empty part is dropped
		// along with its underscore: label Foo, empty prefix, os X and version 1.0 give
		// Android_Foo_X_1.0.
		StringBuilder buf = new StringBuilder("Android_");
		buf.append(appName);
		if (!StringUtils.isEmpty((CharSequence) prefix)) {
			buf.append("_").append(prefix);
		}
		if (!StringUtils.isEmpty((CharSequence) os)) {
			buf.append("_").append(os);
		}
		buf.append("_").append(versionName);
		return buf.toString();
	}

	/**
	 * Builds "linghit <versionName> <cn|gm>/<package version>" plus " {p/subInfo}{lang/tag}" or
	 * only " {lang/tag}". The tag is 0 only for a non-Play build whose getLocaleType is 0.
	 * Example: v1, not Play, zh_CN, package version 2.0, subInfo x gives "linghit v1 cn/2.0
	 * {p/x}{lang/0}".
	 */
	public static String buildStatString(Context context, String versionName,
			boolean isGoolgePlay, String subInfo) {
		String countryTag = "cn";
		String runTag = "0";
		if(isGoolgePlay){
			countryTag = "gm";
			runTag = "1";
		}
		if(getLocaleType(context) != 0){
			runTag = "1";
		}

		StringBuffer ap = new StringBuffer();
		ap.append("linghit ").append(versionName).append(" ").append(countryTag)
				.append("/").append(PackageUtils.getVersionName(context));
		if(!TextUtils.isEmpty(subInfo)){
			ap.append(" {p/").append(subInfo).append("}");
			ap.append("{lang/").append(runTag).append("}");
		}else{
			ap.append(" {lang/").append(runTag).append("}");
		}

		return ap.toString();
	}

	/**
	 * 记录评分标记并打开应用市场给APP评分
	 */
	public static void setPinFenFlag(Context context) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		String key = "pin_fen_" + context.getPackageName();
		// commit() writes synchronously, so the flag is stored before the market opens; the key
		// includes the package name, so each app keeps its own flag.
		sp.edit().putBoolean(key, true).commit();

		openMarket(context, context.getPackageName());
	}

	/**
	 * 分享图片
	 */
	public static boolean shareBitmap(Context context, Bitmap bitmap,
			Bitmap.CompressFormat format, final String shareTitle,
			final String chooseTitle, final String shareContent) {
		try {
			File mShareDir = new File(StoragePaths.shareDir);// 确保分享目录存在
			if (!mShareDir.exists()) {
				mShareDir.mkdirs();
			}
			// A random UUID gives each share its own file; the name ends in .png whatever format
			// is passed.
			File shareFile = new File(mShareDir, UUID.randomUUID().toString()
					+ ".png");
			// Only a successful save leads to the share; a failed save or any exception, including
			// one from creating the directory, returns false.
			if (StringUtils.saveBitmap(bitmap, shareFile, format)) {
				return shareImageFile(context, shareFile, shareTitle,
						chooseTitle, shareContent);
			}
		} catch (Exception e) {
		}

		return false;
	}

	public static boolean shareImageFile(Context context, File imageFile,
			final String shareTitle, final String chooseTitle,
			final String shareContent) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));

		shareIntent.setType("image/*");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
		// The same text goes under three extras so that receivers reading any one of them get it;
		// sms_body is the extra that SMS apps commonly read.
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
		shareIntent.putExtra("Kdescription", shareContent);
		shareIntent.putExtra("sms_body", shareContent);
		shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			// On failure this logs, shows the share-not-found toast and returns false instead of
			// throwing.
			context.startActivity(Intent.createChooser(shareIntent, chooseTitle));
			return true;
		}catch (Exception e) {
			DebugConfig.logError("MMPublicUtil", "没有找到可分享的应用", e);
			Toast.makeText(context, R.string.oms_mmc_share_nofound, Toast.LENGTH_LONG).show();
		}
		return false;
	}

	/**
	 * 分享文字
	 */
	public static boolean shareText(Context context, final String shareTitle, final String chooseTitle, final String shareContent) {
		Intent shareIntent = new Intent(
				Intent.ACTION_SEND);
		shareIntent.setType("text/*");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
		shareIntent.putExtra("Kdescription", shareContent);
		shareIntent.putExtra("sms_body", shareContent);
		shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(Intent.createChooser(shareIntent, chooseTitle));
			return true;
		}catch (Exception e) {
			DebugConfig.logError("MMPublicUtil", "没有找到可分享的应用", e);
			Toast.makeText(context, R.string.oms_mmc_share_nofound, Toast.LENGTH_LONG).show();
		}
		return false;
	}


	/**
	 * 获取Manifest中Application定义的Meta Data
	 */
	public static String getManifestMetaData(Context context, String name) {
		try {
			// Any exception yields null, including the one raised when the application declares no
			// meta-data and metaData is null; an absent name also gives null.
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString(name);
		} catch (Exception e) {
			return null;
		}
	}

	public static boolean rateCurrentApp(Context context) {
		// Goes through openMarketApp, which targets com.android.vending and reports success,
		// unlike openMarket.
		return openMarketApp(context, context.getPackageName());
	}

	public static void openMarket(Context context, String packageName) {
		// Accepts any handler of the market: scheme and swallows failures, so callers get no
		// result.
		Uri uri = Uri.parse("market://details?id=" + packageName);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(it);
		} catch (Exception e) {
		}
	}


	/**
	 * 是否安装微信
	 */
	public static boolean isWeChatInstalled(Context context) {
		PackageInfo packageInfo = PackageUtils.getPackageInfoByName(context,
				"com.tencent.mm");
		// True only when getPackageInfoByName finds the package com.tencent.mm installed.
		return packageInfo == null ? false : true;
	}

	/**
	 * 返回正在使用的locale的索引
	 *
	 * @param context
	 *            Context
	 * @return int
	 */
	public static int getLocaleType(Context context) {
		// The default 1 applies to every locale that matches no branch below, so it shares its
		// value with HK.
		int result = 1;

		Resources res = context.getResources();
		Configuration config = res.getConfiguration();
		Locale locale = config.locale;

		final String country = locale.getCountry();
		final String language = locale.getLanguage();

		// Country is checked before language: en_HK gives 1, en_US and en_GB give 3, zh_TW gives 2
		// and fr_FR gives 1.
		if ("CN".equals(country)) {
			// 简体
			result = 0;
		} else if ("HK".equals(country)) {
			// 繁体
			result = 1;
		} else if ("TW".equals(country)) {
			// 繁体
			result = 2;
		} else if ("en".equals(language)) {
			// 英文
			result = 3;
		}

		return result;
	}

	/**
	 * The first attempt is restricted to com.android.vending. If it throws, findMarketIntent
	 * checks that package against the market handlers, and a retry uses that intent with the same
	 * Uri. False comes back when no handler matches or when the retry throws
	 * ActivityNotFoundException.
	 */
	public static boolean openMarketApp(Context context, String pkg) {
		boolean result = true;
		Uri uri = Uri.parse("market://details?id=" + pkg);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		it.setPackage("com.android.vending");
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(it);
		} catch (Exception e1) {
			DebugConfig.logError(e1.getMessage(), e1);
			Intent intent = findMarketIntent(context);
			if (intent == null) {
				result = false;
			} else {
				intent.setData(uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					context.startActivity(intent);
				} catch (ActivityNotFoundException e2) {
					DebugConfig.logError(e2.getMessage(), e2);
					result = false;
				}
			}
		}
		return result;
	}

	/**
	 * 查找GooglePlay市场的Intent
	 *
	 * @param context
	 *
	 * @return Intent
	 */
	private static Intent findMarketIntent(Context context) {
		// Returns a bare intent that carries only the matched package name, and openMarketApp adds
		// data and flags to it; null comes back when the query finds nothing, finds no match or
		// throws.
		String marketId = "";
		Intent mi = new Intent(Intent.ACTION_VIEW);
		mi.setData(Uri.parse("market://details?id=" + marketId));
		try {
			List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(mi, 0);
			if (list != null && list.size() > 0) {
				for (int i = 0; i < list.size(); i += 1) {
					ResolveInfo ri = list.get(i);
					String packageName = ri.activityInfo.packageName;
					if ("com.android.vending".equals(packageName)) {
						Intent intent = new Intent();
						intent.setPackage(ri.activityInfo.packageName);
						return intent;
					}
				}
			} else {
				return null;
			}
		} catch (Exception e) {
			DebugConfig.logError("", e);
		}
		return null;
	}

	/**
	 * 用微信打开指定链接
	 *
	 * @param context
	 * @return boolean
	 */
	public static boolean openWeChat(Context context, String weixinno) {
		try {
			// Opens the given URI inside com.tencent.mm only; any exception, such as the package
			// being absent, gives false.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setPackage("com.tencent.mm");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setData(Uri.parse(weixinno));
			context.startActivity(intent);
			return true;
		} catch (Exception e) {
			DebugConfig.logError(e.getMessage(), e);
		}
		return false;
	}

	/**
	 * 打开网页
	 *
	 * @param context
	 * @param url
	 * @return boolean
	 */
	public static boolean openBrowser(Context context, String url) {
		// i stays free of a package for the fallback query, while the copy made next is pinned to
		// com.android.browser; setting the package on i itself would make the query match only
		// that package.
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		Intent intent = new Intent(i);
		try {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setPackage("com.android.browser");
			context.startActivity(intent);
			return true;
		} catch (Exception e1) {
			DebugConfig.logError(e1.getMessage(), e1);
			try {
				// The fallback starts the first MATCH_DEFAULT_ONLY handler; an empty list logs a
				// warning and returns false.
				List<ResolveInfo> list = context.getPackageManager()
						.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
				if (list != null && list.size() > 0) {
					String packageName = list.get(0).activityInfo.packageName;
					i.setPackage(packageName);
					context.startActivity(i);
					return true;
				} else {
					DebugConfig.logWarn("list 为空!");
				}
			} catch (Exception e) {
				DebugConfig.logError(e.getMessage(), e);
			}
		}

		return false;
	}


	/**
	 * 订单/商品名：应用名（为空时取本应用名）加上项目名，项目名为空时只有应用名
	 */
	public static String buildShopName(Context context, String appName, String itemName) {
		// Example: an empty appName and item Gold give <label>_Gold, while appName Foo with an
		// empty item gives Foo.
		String name = appName;
		if (StringUtils.isEmpty(name)) {
			name = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
		}
		if (StringUtils.isEmpty(itemName)) {
			return name;
		}
		return name + "_" + itemName;
	}

	/**
	 * 网页统计用的标识串：应用名、应用ID和渠道（渠道为空时不加）
	 */
	public static String buildUrl(Context context, String appName, String appId, String channel) {
		// appName fills the prefix slot and appId the version slot of buildUserAgent, giving
		// Android_<label>_<appName>[_<os>]_<appId>[_<channel>].
		String ua = buildUserAgent(context, appName, appId);
		if (!StringUtils.isEmpty(channel)) {
			ua = ua + "_" + channel;
		}
		return ua;
	}

	/**
	 * 网页中的 apk 链接交给浏览器下载
	 */
	public static boolean installApk(Context context, String url) {
		// Result only tells whether some browser activity started, not whether a download
		// happened.
		return openBrowser(context, url);
	}

	/**
	 * 分享图片（PNG）
	 */
	public static boolean share(Context context, Bitmap bitmap, String shareTitle, String chooseTitle, String shareContent) {
		return shareBitmap(context, bitmap, Bitmap.CompressFormat.PNG, shareTitle, chooseTitle, shareContent);
	}

	/**
	 * 首次启动时记下安装渠道
	 */
	public static void updateChannel(Context context) {
		// The contains check makes this a single write: later calls keep the first stored channel
		// even if getChannel returns something else.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		if (!sp.contains("first_channel")) {
			sp.edit().putString("first_channel", SystemHelper.getChannel(context)).commit();
		}
	}
}
