package oms.mmc.fortunetelling.corelibrary.baoku;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 宝库页面打开期间安装或卸载了应用: 更新已安装插件的包名集合
 */
final class PackageChangeReceiver extends BroadcastReceiver {

    final BaoKuDownloader downloader;

    PackageChangeReceiver(BaoKuDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getData() == null) {
            return;
        }
        String packageName = intent.getData().getSchemeSpecificPart();
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            downloader.installedPackages.add(packageName);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            downloader.installedPackages.remove(packageName);
        }
    }
}
