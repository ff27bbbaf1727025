/*
 * Link handler for the F scheme. Its constructor asks the package manager for every activity that
 * answers MAIN with the QINGFU category and sorts them into the static intents map, which
 * FuLinkSpan reads on click. getUrlSpan wraps each parsed link in a FuLinkSpan. The map is static
 * and replaced by each new handler, so the most recent handler's scan is the one in effect.
 */
package oms.mmc.lingqian.link;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.link.UrlManager;

public final class FuSchemeHandler extends UrlManager {
   // Launch intents for the fu pages, keyed by where the activity was found
   static Map<String, Intent> intents;
   private Context context;
   private PackageManager packageManager;

   public FuSchemeHandler(Context context) {
      this.packageManager = context.getPackageManager();
      this.context = context;
      Intent intent = new Intent("android.intent.action.MAIN");
      intent.addCategory("oms.mmc.intent.category.QINGFU");
      List<ResolveInfo> infos = this.packageManager.queryIntentActivities(intent, 0);
      // A new map replaces the old one on every construction.
      intents = new HashMap<String, Intent>();

      // Each match lands under exactly one key, and a later match with the same key overwrites an
      // earlier one, so only the last activity found is kept for each key.
      for(ResolveInfo info : infos) {
         String pkgName = info.activityInfo.packageName;
         info.loadLabel(this.packageManager).toString();
         String className = info.activityInfo.name;
         String currentPkgName = context.getPackageName();
         Intent searchIntent;
         // Keys in precedence order: one of the three named activities inside this app becomes
         // selfIntent. Otherwise, on the gm channel, any match becomes gmIntent. Otherwise, an
         // mmpay activity seen from an mmpay app becomes mmIntent, and anything else becomes
         // plugIntent.
         if(pkgName.equals(currentPkgName) && (className.equals("oms.mmc.fu.QingActivity") || className.equals("oms.mmc.fu.core.ui.FyLingFuActivity") || className.equals("oms.mmc.fortune.FyLingFuActivity"))) {
            searchIntent = new Intent();
            searchIntent.setClassName(pkgName, className);
            intents.put("selfIntent", searchIntent);
         } else if(isGmBuild()) {
            searchIntent = new Intent();
            searchIntent.setClassName(pkgName, className);
            intents.put("gmIntent", searchIntent);
         } else if(pkgName.contains("mmpay") && currentPkgName.contains("mmpay")) {
            searchIntent = new Intent();
            searchIntent.setClassName(pkgName, className);
            intents.put("mmIntent", searchIntent);
         } else {
            searchIntent = new Intent();
            searchIntent.setClassName(pkgName, className);
            intents.put("plugIntent", searchIntent);
         }
      }

   }

   static boolean isGmBuild() {
      String channel = AppSettings.getInstance().channel;
      // channel must be non-null, because equals is called on it.
      return channel.equals("lingjimiaosuan_gm");
   }

   @Override
   public final Object getUrlSpan(String id, String title) {
      // id is the text between the flag character and the first #, as cut out by SpannableParser.
      return new FuLinkSpan(id, title, this.context);
   }

   @Override
   public final String getShemeFlag() {
      return "F";
   }
}
