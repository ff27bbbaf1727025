/*
 * Clickable span for F-scheme links, drawn as an underlined link. On a click it picks a launch
 * intent from FuSchemeHandler's static intents map, adds extras derived from the span's index and
 * title, records an analytics event and starts the activity. Intents are tried in the order
 * selfIntent, mmIntent, gmIntent, plugIntent. When there is no selfIntent and the package name or
 * the channel marks a gm build, the market page opens instead. Any exception during the click,
 * including a non-numeric index, is caught and logged.
 */
package oms.mmc.lingqian.link;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.lingji.plug.R;
import oms.mmc.util.ChannelUtils;
import oms.mmc.util.StringUtils;

final class FuLinkSpan extends ClickableSpan {
   /**
    * Numeric text, parsed only when the span is clicked.
    */
   String index;
   String title;
   /**
    * Used only for the link colour; clicks use the clicked view's own context.
    */
   Context context;

   public FuLinkSpan(String index, String title, Context context) {
      this.index = index;
      this.title = title;
      this.context = context;
   }

   @Override
   public final void onClick(View v) {
      Context context = v.getContext();
      (new StringBuilder("F====")).append(this.index).append(" fuzhouName: ").append(this.title);
      if(context != null) {
         try {
            // Reads the static map filled by the most recent FuSchemeHandler constructor.
            Intent intent = FuSchemeHandler.intents.get("selfIntent");
            if(intent == null) {
               if(context.getPackageName().contains(".gm") || FuSchemeHandler.isGmBuild()) {
                  ChannelUtils.openMarket(context, "oms.mmc.fortunetelling.gmpay.fu");
                  return;
               }

               if(context.getPackageName().contains("_gm") || FuSchemeHandler.isGmBuild()) {
                  ChannelUtils.openMarket(context, "oms.mmc.fortunetelling.gmpay.fu");
                  return;
               }
            }

            // The remaining keys are tried in order, and the first intent present wins.
            if(intent == null) {
               intent = FuSchemeHandler.intents.get("mmIntent");
            }

            if(intent == null) {
               intent = FuSchemeHandler.intents.get("gmIntent");
            }

            if(intent == null) {
               intent = FuSchemeHandler.intents.get("plugIntent");
            }

            PackageManager pkgManager = context.getPackageManager();
            ApplicationInfo appInfo = pkgManager.getApplicationInfo(context.getPackageName(), 0);
            // The host app's visible label goes into the appname extra.
            String appName = pkgManager.getApplicationLabel(appInfo).toString();
            Bundle bundle = new Bundle();
            bundle.putString("appname", appName);
            bundle.putString("title", this.title);
            // A non-numeric index throws NumberFormatException here, and the click ends in the
            // catch.
            int index = Integer.parseInt(this.index);
            // Maps the fu number to its group and its position inside that group
            int[] fuArray = new int[]{1, 0};
            // The ranges and 52 do not overlap, so at most one branch sets the pair. For example,
            // 13 gives group 2 at position 2, 37 gives (7, 0) and 52 gives (7, 1). Zero, negatives
            // and numbers above 52 keep the default (1, 0).
            if(index > 0 && index <= 10) {
               fuArray[0] = 1;
               fuArray[1] = index - 1;
            }

            if(index >= 11 && index <= 17) {
               fuArray[0] = 2;
               fuArray[1] = index - 11;
            }

            if(index >= 18 && index <= 20) {
               fuArray[0] = 3;
               fuArray[1] = index - 18;
            }

            if(index >= 21 && index <= 26) {
               fuArray[0] = 4;
               fuArray[1] = index - 21;
            }

            if(index >= 27 && index <= 34) {
               fuArray[0] = 5;
               fuArray[1] = index - 27;
            }

            if(index >= 35 && index <= 36) {
               fuArray[0] = 6;
               fuArray[1] = index - 35;
            }

            if(index == 37) {
               fuArray[0] = 7;
               fuArray[1] = index - 37;
            }

            if(index >= 38 && index <= 39) {
               fuArray[0] = 8;
               fuArray[1] = index - 38;
            }

            if(index >= 40 && index <= 51) {
               fuArray[0] = 9;
               fuArray[1] = index - 40;
            }

            if(index == 52) {
               fuArray[0] = 7;
               fuArray[1] = 1;
            }

            boolean isShow = true;
            // The pair above was computed from the original number, and only then are indexes
            // above 30 shifted down by 30 with istianshi turned off. So 35 writes position 4,
            // while 13 writes position 12 with istianshi true.
            if(index > 30) {
               isShow = false;
               index -= 30;
            }

            bundle.putInt("ext_data", fuArray[0]);
            bundle.putInt("ext_data_1", fuArray[1]);
            bundle.putInt("ext_flag", 1);
            bundle.putString("appsource", context.getClass().getName());
            bundle.putInt("position", index - 1);
            bundle.putInt("hushenposition", index - 1);
            bundle.putString("subject", this.title);
            bundle.putBoolean("istianshi", isShow);
            intent.putExtras(bundle);
            if(StringUtils.isEmpty(this.title)) {
               this.title = "SDK";
            }

            MobclickAgent.onEvent(context, "kaiyun_qingfu", this.title);
            context.startActivity(intent);
         } catch (Exception e) {
            Log.e("FuLinkSpan", "Failed to open fu link " + this.index, e);
         }

      }
   }

   @Override
   public final void updateDrawState(TextPaint ds) {
      // Each redraw colours the span text with oms_mmc_link_color and underlines it.
      ds.setColor(this.context.getResources().getColor(R.color.oms_mmc_link_color));
      ds.setUnderlineText(true);
   }
}
