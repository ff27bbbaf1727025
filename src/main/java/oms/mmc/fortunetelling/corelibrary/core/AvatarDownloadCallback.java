/*
 * Completion handler for an avatar download. onSuccess moves the downloaded file into place,
 * stores its path through the manager and broadcasts a change. onFinish clears the manager's
 * in-progress flag and gives the caller a decoded Bitmap, or null.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import oms.mmc.fortunetelling.baselibrary.data.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.pay.BroadcastHelper;
import oms.mmc.http.HttpCallback;

final class AvatarDownloadCallback extends HttpCallback {
    final LingJiUserManager manager;
    final File avatarFile;
    final ResultCallback callback;
    /**
     * This is set only after a successful rename. It stays null on any failure, and onFinish
     * reports that as a null result.
     */
    private String avatarPath;

    AvatarDownloadCallback(LingJiUserManager manager, File avatarFile,
            ResultCallback callback) {
        super();
        this.avatarPath = null;
        this.manager = manager;
        this.avatarFile = avatarFile;
        this.callback = callback;
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LingJiUserManager manager = this.manager;
        synchronized (LingJiUserManager.class) {
            manager.avatarDownloading = false;
        }
        if (this.callback != null) {
            if (this.avatarPath == null) { // 下载图片失败
                this.callback.onResult(null);
            } else {
                // decodeFile returns null for data it cannot decode, so the caller can still get
                // null after a successful download.
                Bitmap bitmap = BitmapFactory
                        .decodeFile(this.avatarPath);
                this.callback.onResult(bitmap);
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is the temporary downloaded File. If renameTo fails, nothing is saved and no
        // broadcast is sent.
        File inputFile = (File) result;
        if (inputFile.renameTo(this.avatarFile)) {
            this.avatarPath = this.avatarFile.getAbsolutePath();
            this.manager.saveValue("avatar_path", this.avatarPath);
            BroadcastHelper.sendBroadcast(this.manager.context, "lingji_user_avatar_change");
        }
    }
}
