package oms.mmc.fortunetelling.corelibrary.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.AppUpdateNotifyActivity;
import oms.mmc.fortunetelling.corelibrary.broadcast.UpdataBroadcastReceiver;

/**
 * the update notice's "upgrade" hands the package to the system DownloadManager and closes;
 * only the completion of that download opens the installer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelfUpdateTest {

    @Test
    public void upgradeQueuesTheDownloadAndOnlyItsCompletionOpensTheInstaller() {
        Application app = RuntimeEnvironment.getApplication();
        Intent notice = new Intent(app, AppUpdateNotifyActivity.class)
                .putExtra("url", "http://127.0.0.1/app.apk").putExtra("content", "修复若干问题").putExtra("version", 300);
        AppUpdateNotifyActivity activity = Robolectric.buildActivity(AppUpdateNotifyActivity.class, notice).setup().get();
        assertEquals("修复若干问题", ((TextView) activity.findViewById(R.id.lingji_update_content)).getText().toString());

        activity.findViewById(R.id.lingji_update_ok).performClick();
        assertTrue(activity.isFinishing());
        long id = PreferenceManager.getDefaultSharedPreferences(app).getLong("download_key", 0);
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertNotNull(shadowOf(dm).getRequest(id));

        UpdataBroadcastReceiver receiver = new UpdataBroadcastReceiver();
        receiver.onReceive(app, new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        assertNull(shadowOf(app).getNextStartedActivity());

        receiver.onReceive(app, new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
