/*
 * Holds app-wide settings in a single instance that init builds from a Context and getInstance
 * returns. getInstance throws NullPointerException if init has not run. The constructor resolves
 * the channel and Tencent channel names through fallback chains of manifest metadata, an app
 * property and a fixed default. It also picks a plugin intent category from the package name. The
 * remaining methods read and write individual keys in the private settings_pref SharedPreferences.
 */
package oms.mmc.fortunetelling.baselibrary.pay;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

import oms.mmc.util.ChannelUtils;

public class AppSettings {
   public String channel;
   public String tencentChannel;
   public SharedPreferences prefs;
   private String packageName;
   public String pluginAction;
   static AppSettings instance;

   private AppSettings(Context context) {
      this.prefs = context.getSharedPreferences("settings_pref", Context.MODE_PRIVATE);
      // Channel lookup order: manifest meta-data LINGJI_CHANNEL, then the app property of the same
      // name, then the default lingjimiaosuan.
      String channelValue = ChannelUtils.getManifestMetaData(context, "LINGJI_CHANNEL");
      String tencentValue;
      if(channelValue == null) {
         channelValue = ChannelUtils.readAppProperty(context, "LINGJI_CHANNEL");
      }

      if(channelValue == null) {
         channelValue = "lingjimiaosuan";
      }

      this.channel = channelValue;
      // The Tencent channel tries its own meta-data key first, then falls back through the same
      // chain as channel. Without LINGJI_CHANNEL_TENCENT, both fields hold the same value.
      tencentValue = ChannelUtils.getManifestMetaData(context, "LINGJI_CHANNEL_TENCENT");
      if(tencentValue == null) {
         tencentValue = ChannelUtils.getManifestMetaData(context, "LINGJI_CHANNEL");
      }

      if(tencentValue == null) {
         tencentValue = ChannelUtils.readAppProperty(context, "LINGJI_CHANNEL");
      }

      if(tencentValue == null) {
         tencentValue = "lingjimiaosuan";
      }

      this.tencentChannel = tencentValue;
      String action = context.getPackageName();
      // Only the exact package oms.mmc.fortunetelling_gm2 gets the GM plugin category; every other
      // package name gets the CN one.
      if("oms.mmc.fortunetelling_gm2".equals(action)) {
         action = "oms.mmc.intent.category.LINGJI_PLUGIN_GM";
      } else {
         action = "oms.mmc.intent.category.LINGJI_PLUGIN_CN";
      }

      this.pluginAction = action;
      this.packageName = context.getPackageName();
   }

   public static AppSettings getInstance() {
      synchronized(AppSettings.class) {
         if(instance == null) {
            throw new NullPointerException("please init Settings in Application first");
         }

         return instance;
      }
   }

   public static void init(Context context) {
      instance = new AppSettings(context);
   }

   public final void setLastPluginDataVersion(int version) {
      // commit() writes to storage on the calling thread before returning; its boolean result is
      // discarded here, as in the other setters.
      this.prefs.edit().putInt("last_plugin_data_version_new", version).commit();
   }

   public final void setLastCheckPluginDataTime(long time) {
      this.prefs.edit().putLong("last_check_plugin_data_time", time).commit();
   }

   public final void setLastPluginDataPath(String path) {
      this.prefs.edit().putString("last_plugin_data_path", path).commit();
   }

   public final void setLastMessageVersion(boolean value) {
      this.prefs.edit().putBoolean("lj_key_last_message_version", value).commit();
   }

   public final void setLastCheckAppUpdateTime(long time) {
      this.prefs.edit().putLong("last_check_app_update_time", time).commit();
   }

   public final boolean isGmPackage() {
      return this.packageName.equals("oms.mmc.fortunetelling_gm2");
   }

   public final void setMainUiDataTime(long time) {
      this.prefs.edit().putLong("key_check_main_ui_data_time", time).commit();
   }

   public final boolean isTencentChannel() {
      return this.tencentChannel.equals("lingjimiaosuan_tencent");
   }

   /**
    * True when the default locale's country is not CN, ignoring case, or when channel is
    * lingjimiaosuan_gm. Example: en_US gives true, and zh_CN with channel lingjimiaosuan gives
    * false. A locale with no country has the empty string as its country, so it also gives true.
    */
   public final boolean isOverseas() {
      boolean overseas;
      if(!Locale.getDefault().getCountry().equalsIgnoreCase("CN")) {
         overseas = true;
      } else {
         overseas = false;
      }

      if(overseas) {
         return true;
      }

      overseas = false;
      if("lingjimiaosuan_gm".equals(this.channel)) {
         overseas = true;
      }

      return overseas;
   }

   public final boolean isYunshiNotifyEnabled() {
      return this.prefs.getBoolean("notify_setting_yunshi", true);
   }

   public final long getMainUiDataTime() {
      // -1 is returned when no main UI data time has been stored yet.
      return this.prefs.getLong("key_check_main_ui_data_time", -1L);
   }

   public final int getLastPluginDataVersion() {
      // 0 is returned when no plugin data version has been stored yet.
      return this.prefs.getInt("last_plugin_data_version_new", 0);
   }

   public final String getLastPluginDataPath() {
      // null when no plugin data path was saved.
      return this.prefs.getString("last_plugin_data_path", null);
   }

   public final String getLastAppVersion() {
      return this.prefs.getString("lj_key_last_app_version", "");
   }

   public final String getYiqiwenUrl() {
      return this.prefs.getString("lj_key_yiqiwen_url", "https://portal.example/h5/?platform=2");
   }

   public final String getNewYearPrizeJsonUrl() {
      return this.prefs.getString("lj_key_newyear_prizejson_url", "");
   }
}
