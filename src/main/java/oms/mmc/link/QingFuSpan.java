/*
 * Clickable link that opens a QingFu activity with extras derived from a numeric code. On click it
 * picks an intent from QingFuHandler.intents in the order selfIntent, mmIntent, gmIntent,
 * plugIntent. The exception is a GM-style build with no self intent, which goes straight to a
 * market page. It then packs the app name, the title and positions derived from the code into
 * extras, logs an analytics event and starts the activity. Any exception, including a missing
 * intent or a non-numeric code, also falls back to the market page.
 */
package oms.mmc.link;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import oms.mmc.R;
import oms.mmc.util.ChannelUtils;
import oms.mmc.util.StringUtils;

final class QingFuSpan extends ClickableSpan {

	String code;
	String title;
	Context context;

	public QingFuSpan(String code, String title, Context context) {
		this.code = code;
		this.title = title;
		this.context = context;
	}

	@Override
	public final void onClick(View widget) {
		// The clicked view's context is used for launching. The constructor's context is used only
		// for drawing.
		Context context = widget.getContext();

		if (context != null) {
			try {
				Map<String, Intent> map = QingFuHandler.intents;
				Intent pkgIntent = null;

				pkgIntent = map.get("selfIntent");
				String packageName = context.getPackageName();
				if (pkgIntent == null) {
					// Together with the inner test, a package name containing ".gm" or "_gm", or a
					// GM locale, opens the market instead of falling through.
					if (packageName.contains(".gm") || QingFuHandler.isGmVersion(context)) {
						ChannelUtils.openMarket(context, "oms.mmc.fortunetelling.gmpay.fu");
						return;
					} else {
						if (packageName.contains("_gm") || QingFuHandler.isGmVersion(context)) {
							ChannelUtils.openMarket(context, "oms.mmc.fortunetelling.gmpay.fu");
							return;
						}
					}
				}

				if (pkgIntent == null) {
					pkgIntent = map.get("mmIntent");
				}
				if (pkgIntent == null) {
					pkgIntent = map.get("gmIntent");
				}
				if (pkgIntent == null) {
					pkgIntent = map.get("plugIntent");
				}

				PackageManager pm = context.getPackageManager();
				CharSequence appname = pm.getApplicationLabel(pm.getApplicationInfo(context.getPackageName(), 0));
				Bundle extras = new Bundle();
				extras.putString("appname", appname.toString());
				extras.putString("title", title);
				// Maps code c to a group pos and an offset po within it: 1–10 → 1, 11–17 → 2,
				// 18–20 → 3, 21–26 → 4, 27–34 → 5, 35–36 → 6, 37 → 7, 38–39 → 8, 40–51 → 9. For
				// example, c=15 gives pos 2 and po 4. Codes outside these ranges keep pos 1 and po
				// 0.
				int c = Integer.parseInt(code);
				int pos = 1;
				int po = 0;
				if (c > 0 && c <= 10) {
					pos = 1;
					po = c - 1;
				} else if (c >= 11 && c <= 17) {
					po = c - 11;
					pos = 2;
				} else if (c >= 18 && c <= 20) {
					po = c - 18;
					pos = 3;
				} else if (c >= 21 && c <= 26) {
					po = c - 21;
					pos = 4;
				} else if (c >= 27 && c <= 34) {
					po = c - 27;
					pos = 5;
				} else if (c >= 35 && c <= 36) {
					po = c - 35;
					pos = 6;
				} else if (c == 37) {
					po = c - 37;
					pos = 7;
				} else if (c >= 38 && c <= 39) {
					po = c - 38;
					pos = 8;
				} else if (c >= 40 && c <= 51) {
					po = c - 40;
					pos = 9;
				} else if (c == 52) {
					po = 1;
					pos = 7;
				}
				int sdata[] = { pos, po };
				int hushenC = c;
				boolean istianshi = true;
				// Codes above 30 are renumbered from 1 and flagged as not tianshi. For example,
				// c=33 gives position 2 with istianshi false, while c=12 gives position 11 with
				// istianshi true.
				if (c > 30) {
					hushenC = c - 30;
					istianshi = false;
				}
				extras.putInt("ext_data", sdata[0]);
				extras.putInt("ext_data_1", sdata[1]);
				extras.putInt("ext_flag", 1);
				extras.putString("appsource", context.getClass().getName());
				extras.putInt("position", hushenC - 1);
				extras.putInt("hushenposition", hushenC - 1);
				extras.putString("subject", title);
				extras.putBoolean("istianshi", istianshi);
				pkgIntent.putExtras(extras);

				String eventId = "kaiyun_qingfu";
				// The extras already carry the original title. Replacing an empty title also
				// changes the field, so later clicks send "SDK" as the title.
				if (StringUtils.isEmpty(title)) {
					title = "SDK";
				}
				MobclickAgent.onEvent(context, eventId, title);
				context.startActivity(pkgIntent);

			} catch (Exception e) {
				ChannelUtils.openMarket(context, "oms.mmc.fortunetelling.gmpay.fu");
			}

		}

	}

	@Override
	public final void updateDrawState(TextPaint paint) {
		// Links are drawn underlined in the oms_mmc_link_color resource color.
		Resources resources = context.getResources();
		paint.setColor(resources.getColor(R.color.oms_mmc_link_color));
		paint.setUnderlineText(true);
	}
}
