package oms.mmc.fortunetelling.corelibrary.baoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.StrictMode;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import oms.mmc.fortunetelling.baselibrary.api.ApiRequests;
import oms.mmc.fortunetelling.baselibrary.api.NoopHttpCallback;
import oms.mmc.fortunetelling.baselibrary.model.PlugAppInfo;
import oms.mmc.fortunetelling.baselibrary.pay.ServerApi;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.DownloadManagerActivity;
import oms.mmc.fortunetelling.corelibrary.activity.LingJiBaoKuDetailActivity;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.login.activity.LoginActivity;
import oms.mmc.fortunetelling.corelibrary.core.CoreTestSupport;
import server.LocalServer;
import server.ServerTestSupport;

/**
 * A plug-in of the server's catalogue that this app does not hold: install/remove broadcasts keep
 * its row in step, it opens its "baoku" detail page and downloads, and the
 * download list shows the download service's tasks.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BaoKuJobsTest {
    private static final String PKG = "oms.mmc.fortunetelling.hexagramssign.baitaisui";
    private LocalServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.connect();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void drain() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("not done within 20 s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The row the server catalogue gives a plug-in that is not in this app: not installed. */
    private static PlugAppInfo cataloguedRow() {
        PlugAppInfo row = new PlugAppInfo();
        row.packageName = PKG;
        row.name = "拜太岁";
        row.category = 1;
        row.appType = 2;
        row.rank = 1;
        PluginAppController.getInstance().savePlugin(row);
        return row;
    }

    // the system's install and removal broadcasts, handed to the manifest's receiver, mark the
    // catalogued row installed, then not installed (the server's row is kept)
    @Test
    public void installAndRemovalKeepTheRowInStep() {
        cataloguedRow();
        PluginAppController plugins = PluginAppController.getInstance();
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PKG));
        List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(added);
        assertEquals(1, receivers.size());
        receivers.get(0).onReceive(app, added);
        assertEquals(1, plugins.getPlugin(PKG).position);
        receivers.get(0).onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + PKG)));
        assertEquals(0, plugins.getPlugin(PKG).position);
    }

    // the downloaded plug-in's install step hands the file to the installer under the file-URI
    // rule Android sets at the app's start for its target (a target of 24+ makes it throw)
    @Test
    public void installStepHandsTheFileToTheInstaller() throws Exception {
        StrictMode.class.getMethod("initVmDefaults", ApplicationInfo.class).invoke(null, app.getApplicationInfo());
        File apk = new File(app.getExternalFilesDir(null), "baitaisui.apk");
        assertTrue(apk.createNewFile());
        Intent install = new Intent(app, BaoKuManagerService.class).setAction("oms.mmc.fortunetelling.lingjibaoku.ACTION_INSTALL")
                .putExtra("package", PKG).putExtra("path", apk.getPath());
        Robolectric.buildService(BaoKuManagerService.class, install).create().startCommand(0, 1);
        assertEquals(Uri.fromFile(apk), shadowOf(app).getNextStartedActivity().getData());
        assertFalse(ShadowToast.showedToast("没有找到打开此类文件的程序"));
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
    }

    // opening it shows the server's detail; "download" (signed in) gets the package address
    // from the server and hands it to the download service
    @Test
    public void detailPageLoadsFromTheServerAndStartsTheDownload() throws Exception {
        signIn("sh20@b.cn");
        cataloguedRow();
        assertTrue(PluginAppController.openPluginByName(app, PKG));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(LingJiBaoKuDetailActivity.class.getName(), open.getComponent().getClassName());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Activity page = Robolectric.buildActivity(LingJiBaoKuDetailActivity.class, open).setup().get();
        TextView content = page.findViewById(R.id.baoku_content);
        await(() -> "本命年拜太岁，祈求一年平安顺遂。".equals(content.getText().toString()));
        assertTrue(((TextView) page.findViewById(R.id.baoku_info_text)).getText().toString().contains("100~500"));
        // the plug-in's name heads the page, above its download button
        TextView name = page.findViewById(R.id.baoku_title_text);
        assertEquals("拜太岁", name.getText().toString());
        int[] nameAt = new int[2], buttonAt = new int[2];
        name.getLocationInWindow(nameAt);
        page.findViewById(R.id.baoku_operate_button).getLocationInWindow(buttonAt);
        assertTrue(nameAt[1] < buttonAt[1]);

        page.findViewById(R.id.baoku_operate_button).performClick();
        Intent[] service = new Intent[1];
        await(() -> (service[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals(BaoKuManagerService.class.getName(), service[0].getComponent().getClassName());
        assertEquals(server.baseUrl() + "/api/app/plugin/file?name=baitaisui.apk", service[0].getStringExtra("url"));
    }

    // rule: without a signed-in user "download" goes to login, carrying what the download needs
    @Test
    public void downloadWithoutAUserAsksToLogIn() throws Exception {
        Intent open = new Intent(app, LingJiBaoKuDetailActivity.class).setAction("oms.mmc.fortunetelling.ACTION_VIEW_PACKAGENAME")
                .putExtra("packageName", PKG);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Activity page = Robolectric.buildActivity(LingJiBaoKuDetailActivity.class, open).setup().get();
        page.findViewById(R.id.baoku_operate_button).performClick();
        Intent login = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(PKG, login.getStringExtra("packageName"));
        assertNull(shadowOf(app).getNextStartedService());
    }

    // the download list binds the download service and shows the task it holds (here waiting
    // for the network to come back)
    @Test
    public void downloadListShowsTheServicesTasks() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Intent start = new Intent(app, BaoKuManagerService.class).setAction("oms.mmc.fortunetelling.lingjibaoku.ACTION_DOWNLOAD")
                .putExtra("url", server.baseUrl() + "/api/app/plugin/file?name=baitaisui.apk").putExtra("title", "拜太岁");
        BaoKuManagerService service = Robolectric.buildService(BaoKuManagerService.class, start).create().startCommand(0, 1).get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BaoKuManagerService.class), service.onBind(start));
        DownloadManagerActivity list = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView tasks = list.findViewById(R.id.baoku_download_listview);
        assertEquals(1, tasks.getAdapter().getCount());
        View row = tasks.getAdapter().getView(0, null, tasks);
        assertEquals("拜太岁", ((TextView) row.findViewById(R.id.baoku_item_title_text)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.baoku_item_download_wait_text).getVisibility());
    }

    /** Registers a user on the server and signs in as login does. */
    private void signIn(String id) throws Exception {
        final boolean[] done = {false};
        ApiRequests.requestRegisterWithEmail("101011", id, ServerApi.buildSign("secret1"), id, "", "1", new NoopHttpCallback() {
            @Override
            public void onSuccess(String s) {
                done[0] = true;
            }
        });
        ServerTestSupport.await(() -> done[0]);
        JSONObject account = server.store.table("accounts").find(a -> id.equals(a.optString("userId"))).get(0);
        LingJiUserManager.getInstance().login(id, ServerApi.buildSign("secret1"));
        LingJiUserManager.getInstance().saveUserInfo(account.toString());
    }
}
