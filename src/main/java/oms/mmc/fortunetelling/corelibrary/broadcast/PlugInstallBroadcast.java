/*
 * Keeps the plugin records held by PluginAppController in step with package broadcasts. It cuts
 * the package name from the intent data. An add event updates a known disabled plugin, or probes
 * an unknown package for a plugin activity and saves what loads. A remove event resets a known
 * disabled plugin, then keeps or deletes it by rank. The open action only launches the package.
 */
package oms.mmc.fortunetelling.corelibrary.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.velviria.core.log.Logger;

import java.util.List;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.model.PlugAppInfo;
import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;

public class PlugInstallBroadcast extends BroadcastReceiver {

    public String tag = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.log("接收事件:" + action);
        if (StringUtils.isEmpty((CharSequence) action)) {
            return;
        }

        String data = intent.getDataString();
        // Data without the package prefix carries no name, so the event is dropped; otherwise the
        // name is read after the prefix and one separator character, e.g. "package:com.a" gives
        // "com.a".
        if (data == null
                || !data.startsWith("package")) {
            return;

        }
        // 去掉 "package:" 前缀
        String packageName = data.substring("package".length() + 1);
        Logger.log("事件的包名:" + packageName);

        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            PluginAppController pluginAppController = PluginAppController.getInstance();
            /**
             * 检测到添加插件，修改缓存中插件的信息
             *
             */
            PlugAppInfo plugAppInfo = pluginAppController.getPlugin(packageName);
            if (plugAppInfo != null) {
                // Only a disabled plugin is changed here: its position becomes 1 and it is written
                // back, while enabled plugins are left alone.
                if (!plugAppInfo.enabled) {
                    plugAppInfo.position = 1;
                    plugAppInfo.enabled = false;
                    pluginAppController.updatePlugin(plugAppInfo);
                }
            } else {
                // For an unknown package, look for a main activity in it that carries the plugin
                // category from AppSettings; other packages never become plugin records.
                Intent intent1 = new Intent(Intent.ACTION_MAIN);
                intent1.addCategory(AppSettings.getInstance().pluginAction);
                intent1.setPackage(packageName);
                PackageManager pm = context.getPackageManager();
                List<ResolveInfo> list = pm.queryIntentActivities(intent1, PackageManager.GET_INTENT_FILTERS);
                if (list != null && !list.isEmpty()) {
                    // The first match is used, and the record is saved only if loading returned
                    // one.
                    ActivityInfo activityInfo = list.get(0).activityInfo;
                    plugAppInfo = PluginAppController.loadPluginInfo(context, activityInfo.packageName, activityInfo.name);
                    if (plugAppInfo != null) {
                        pluginAppController.savePlugin(plugAppInfo);
                    }
                } else {
                    Logger.log("查询结果为空。。。");
                }
            }
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            // Removal of this app's own package is ignored.
            if (context.getPackageName().equals(packageName)) {
                return;
            }

            PluginAppController pluginAppController = PluginAppController.getInstance();

            /**
             * 检测到删除插件，更新值
             *
             */
            PlugAppInfo plugAppInfo = pluginAppController.getPlugin(packageName);

            if (plugAppInfo != null) {
                // A disabled plugin is reset: its position, flags and status go to 0 and its
                // provider mark is cleared.
                if (!plugAppInfo.enabled) {
                    plugAppInfo.position = 0;
                    plugAppInfo.enabled = false;
                    plugAppInfo.flags = 0;
                    plugAppInfo.status = 0;
                    plugAppInfo.provider = null;// 清除标识
                    // Rank 1 records are kept with the reset values; any other rank is deleted.
                    if (plugAppInfo.rank == 1) {
                        pluginAppController.updatePlugin(plugAppInfo);
                    } else {
                        // 不属于服务器端
                        pluginAppController.deletePlugin(packageName);
                    }
                }
            }
        } else if ("oms.mmc.fortunetelling.ACTION_OPEN_APPLICATION".equals(action)) {
            PluginAppController.launchPackage(context, packageName);
        }
    }
}
