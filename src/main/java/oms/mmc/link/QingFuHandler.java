/*
 * Finds activities that declare the QINGFU category and stores launch intents for them in the
 * static intents map, which QingFuSpan reads on click. Each match is filed under gmIntent,
 * mmIntent or plugIntent. A match inside this app with one of three known activity names is also
 * filed under selfIntent. When several matches share a key, the last one scanned wins. Building a
 * handler rebuilds the map and replaces the one made by any earlier instance.
 */
package oms.mmc.link;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.util.ChannelUtils;

public final class QingFuHandler extends UrlManager {
	private PackageManager packageManager;
	/**
	 * Static and rebuilt by every constructor call. QingFuSpan reads it directly, so it is null
	 * until a handler has been built.
	 */
	static Map<String, Intent> intents;
	private Context context;

	public QingFuHandler(Context context) {
		packageManager = context.getPackageManager();
		this.context = context;
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory("oms.mmc.intent.category.QINGFU");
		List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
		intents = new HashMap<String, Intent>();
		for (ResolveInfo resolveInfo : resolveInfos) {
			String pkgName = resolveInfo.activityInfo.packageName;
			resolveInfo.loadLabel(packageManager).toString();
			String activityName = resolveInfo.activityInfo.name;
			String thisPkgName = context.getPackageName();

			//拿到自身测试包
			if (pkgName.equals(thisPkgName)) {
				// Only these three activity names count as the self entry. Every match, including
				// a self one, still goes through the branches below.
				if (activityName.equals("oms.mmc.fu.QingActivity")
						|| activityName.equals("oms.mmc.fu.core.ui.FyLingFuActivity")
						|| activityName.equals("oms.mmc.fortune.FyLingFuActivity")) {
					Intent pselfIntent = new Intent();
					pselfIntent.setClassName(pkgName, activityName);
					intents.put("selfIntent", pselfIntent);
				}
			}


			// This test depends only on the locale type and not on the match, so a GM build files
			// every match under gmIntent. Otherwise the mmpay branch needs both the found package
			// and this app's package to contain "mmpay".
			if (QingFuHandler.isGmVersion(context)) {
				Intent pgmIntent = new Intent();
				pgmIntent.setClassName(pkgName, activityName);
				intents.put("gmIntent", pgmIntent);
			} else if ((pkgName.contains("mmpay")) && (thisPkgName.contains("mmpay"))) {
				Intent pmmIntent = new Intent();
				pmmIntent.setClassName(pkgName, activityName);
				intents.put("mmIntent", pmmIntent);
			} else {
				Intent plugIntent = new Intent();
				plugIntent.setClassName(pkgName, activityName);
				intents.put("plugIntent", plugIntent);
			}


		}

	}

	static boolean isGmVersion(Context context) {
		// Any locale type other than 0 counts as the GM version.
		return ChannelUtils.getLocaleType(context) != 0;

	}

	@Override
	public final String getShemeFlag() {
		return "F";
	}

	@Override
	public final Object getUrlSpan(String url, String toStringContent) {
		return new QingFuSpan(url, toStringContent, context);
	}

}
