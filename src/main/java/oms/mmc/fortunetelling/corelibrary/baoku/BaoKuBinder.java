/*
 * Binder returned by BaoKuManagerService.onBind that gives bound clients the service's download
 * manager, which is built on first use.
 */
package oms.mmc.fortunetelling.corelibrary.baoku;

import android.os.Binder;

public final class BaoKuBinder extends Binder {

    final BaoKuManagerService service;

    public BaoKuBinder(BaoKuManagerService service) {
        this.service = service;
    }

    public final BaoKuDownloadManager getDownloader() {
        return service.getDownloader();
    }
}
