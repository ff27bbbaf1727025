package com.velviria.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.velviria.core.action.messagehandle.DownLoadAppService;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.ServerTestSupport;

/** the download-and-install service fetches the pushed app with a progress notification, then opens the installer. */
@RunWith(RobolectricTestRunner.class)
public class DownloadInstallTest {

    @Test
    public void pushedAppIsDownloadedWithProgressAndHandedToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String info = "{\"packageName\":\"com.example.absent\",\"versionCode\":3,\"title\":\"示例应用\",\"text\":\"正在下载\","
                + "\"downloadUrl\":\"" + ServerTestSupport.server().baseUrl() + "/download/app.apk\"}";
        Intent intent = new Intent(app, DownLoadAppService.class);
        intent.putExtra("PUSH_APP_URL_DATA", info);
        intent.putExtra("push_app_url_is_show_notification", true);
        Robolectric.buildService(DownLoadAppService.class, intent).create().startCommand(0, 1);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        Notification progress = null;
        Intent install = null;
        for (int i = 0; i < 1000 && install == null; i++) {
            if (!main.isIdle()) {
                main.runOneTask();
            } else {
                Thread.sleep(10);
            }
            if (shadowOf(nm).size() > 0) {
                progress = shadowOf(nm).getAllNotifications().get(0);
            }
            install = shadowOf(app).getNextStartedActivity();
        }
        // the progress notification showed the app's title and was taken away when the download ended
        assertEquals("示例应用", shadowOf(progress).getContentTitle());
        assertEquals(16 * 1024, progress.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        assertEquals(0, shadowOf(nm).size());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals(16 * 1024, apk.length());
        assertTrue(apk.getName().endsWith("_com.example.absent_3.apk"));
        // a finished download is remembered, so the next push of the same version installs the kept file when it is that package
        assertEquals("com.example.absent-3##", app.getSharedPreferences("push_app_download_complete", 0)
                .getString("push_app_download_complete_key", null));
    }

    @Test
    public void leftoverFileWithoutRecordIsFetchedAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // a file of the pushed app is left in the shared folder, with no finished download remembered
        keepFile(app, "com.example.left", 4);
        Intent install = pushAndAwaitInstaller(app, "com.example.left", 4);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(16 * 1024, new File(install.getData().getPath()).length());
    }

    @Test
    public void keptFileThatIsNotThePushedAppIsFetchedAgainBeforeInstalling() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // a finished download of version 5 is remembered, but the file kept in the shared folder is not that app's package
        keepFile(app, "com.example.kept", 5);
        app.getSharedPreferences("push_app_download_complete", 0).edit()
                .putString("push_app_download_complete_key", "com.example.kept-5##").commit();
        Intent install = pushAndAwaitInstaller(app, "com.example.kept", 5);
        // the installer gets the freshly downloaded package, not the kept file
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(16 * 1024, new File(install.getData().getPath()).length());
    }

    /** Writes 100 bytes where the service keeps the pushed app's package in the shared folder. */
    private static void keepFile(Application app, String packageName, int versionCode) throws Exception {
        File kept = new File(DownLoadAppService.ROOT_DIR + File.separator + "mmcumpush",
                app.getPackageName() + "_" + packageName + "_" + versionCode + ".apk");
        kept.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(kept)) {
            out.write(new byte[100]);
        }
    }

    /** Pushes the app (no image) to the service and runs the looper until the installer is opened. */
    private static Intent pushAndAwaitInstaller(Application app, String packageName, int versionCode) throws Exception {
        String info = "{\"packageName\":\"" + packageName + "\",\"versionCode\":" + versionCode
                + ",\"title\":\"示例应用\",\"text\":\"正在下载\","
                + "\"downloadUrl\":\"" + ServerTestSupport.server().baseUrl() + "/download/app.apk\"}";
        Intent intent = new Intent(app, DownLoadAppService.class);
        intent.putExtra("PUSH_APP_URL_DATA", info);
        Robolectric.buildService(DownLoadAppService.class, intent).create().startCommand(0, 1);

        ShadowLooper main = shadowOf(Looper.getMainLooper());
        Intent install = shadowOf(app).getNextStartedActivity();
        for (int i = 0; i < 1000 && install == null; i++) {
            if (!main.isIdle()) {
                main.runOneTask();
            } else {
                Thread.sleep(10);
            }
            install = shadowOf(app).getNextStartedActivity();
        }
        return install;
    }
}
