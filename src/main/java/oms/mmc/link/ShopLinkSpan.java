/*
 * Clickable shop link. On click it tries to open marketUrl in WebViewShopActivity, first inside
 * this app if that class is on the classpath. Failing that, it looks for any installed activity
 * with that name that can view the URL. If nothing opened, it falls back to WebBrowserActivity
 * with the plain url. Each click with a view context then records a shop analytics event labelled
 * with the link text.
 */
package oms.mmc.link;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;
import java.util.List;

import oms.mmc.R;
import oms.mmc.app.WebBrowserActivity;
import oms.mmc.util.StringUtils;

final class ShopLinkSpan extends ClickableSpan {

	String marketUrl;
	String url;
	String label;
	Context context;

	public ShopLinkSpan(String url, String marketUrl, String label, Context context) {
		this.url = url;
		this.marketUrl = marketUrl;
		this.label = label;
		this.context = context;
	}

	@Override
	public final void onClick(View widget) {
		Context context = widget.getContext();
		if (context != null) {
			boolean opened = false;
			if (!StringUtils.isEmpty(marketUrl)) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(marketUrl));
				try {
					// Class.forName only checks whether the shop activity is compiled into this
					// app. The intent itself is started by class name.
					Class.forName("oms.mmc.mall.shop.WebViewShopActivity");
					intent.setClassName(context, "oms.mmc.mall.shop.WebViewShopActivity");
					// NEW_TASK lets the start work when the view's context is not an activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
					opened = true;
				} catch (ClassNotFoundException e) {
					// 商城页面不在本应用中时，在已安装的应用里查找
					PackageManager pm = context.getPackageManager();
					// Only activities that can handle ACTION_VIEW for marketUrl are listed, and
					// the first one with the exact class name is used.
					List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
					if (resolveInfos != null && !resolveInfos.isEmpty()) {
						Iterator<ResolveInfo> iterator = resolveInfos.iterator();
						while (iterator.hasNext()) {
							ResolveInfo resolveInfo = iterator.next();
							if ("oms.mmc.mall.shop.WebViewShopActivity".equals(resolveInfo.activityInfo.name)) {
								intent.setClassName(resolveInfo.activityInfo.packageName,
										resolveInfo.activityInfo.name);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);
								opened = true;
								break;
							}
						}
					}
				}
			}
			// Also reached when marketUrl is empty or no shop activity with that name was found.
			if (!opened) {
				WebBrowserActivity.openUrl(context, url);
			}
			String eventId = "kaiyun_shop";
			if (StringUtils.isEmpty(label)) {
				label = "SDK";
			}
			MobclickAgent.onEvent(context, eventId, label);
		}
	}

	@Override
	public final void updateDrawState(TextPaint paint) {
		Resources resources = context.getResources();
		paint.setColor(resources.getColor(R.color.oms_mmc_link_color));
		paint.setUnderlineText(true);
	}
}
