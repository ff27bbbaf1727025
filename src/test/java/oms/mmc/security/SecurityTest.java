package oms.mmc.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.pay.AppSettings;
import oms.mmc.fortunetelling.corelibrary.core.PluginAppController;

/**
 * The package is signed with a certificate that is not one of the four listed ones: the
 * anti-tamper check refuses it, and the asset key falls back to simple_key.dat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecurityTest {

    private Application app;
    private byte[] cert;

    @Before
    public void signPackage() throws Exception {
        app = RuntimeEnvironment.getApplication();
        cert = readAll(getClass().getResourceAsStream("test_cert.der"));
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.signatures = new Signature[] {new Signature(cert)};
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    @Test
    public void unknownSignerFailsTheCheck() {
        assertEquals(Sha1Utils.sha1Hex(cert), SignatureVerifier.getSignatureHash(app, app.getPackageName()));
        assertFalse(SignatureVerifier.verifySignature(app, app.getPackageName()));
        try {
            new SignatureCheckTask(app).run();
            fail("an unlisted signer must be refused");
        } catch (SecurityException expected) {
        }
    }

    @Test
    public void encryptedAssetReadsAsPlainText() throws Exception {
        InputStream in = EncryptedAssetLoader.openEncryptedAsset(app, "csv/hexagramssign/guanyinqian.csv");
        assertNotNull(in);
        String text = new String(readAll(in), "UTF-8");
        assertTrue(text.length() > 100);
        assertTrue(text.contains(","));
    }

    @Test
    public void hashes() throws Exception {
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Utils.md5Hex("abc").toUpperCase());
        assertEquals("A9993E364706816ABA3E25717850C26C9CD0D89D", Sha1Utils.sha1Hex("abc".getBytes("UTF-8")).toUpperCase());
        assertEquals("352441c2", Crc32Utils.crc32Hex("abc".getBytes("UTF-8")));
        assertNotNull(CertificateUtils.parsePublicKey(cert));
    }

    // a plug-in package of another signer is installed: the manifest's install receiver finds its entry but
    // the signature check refuses it, so the plug-in list stays without it; the refusal is logged as a
    // warning under the "mmc" tag
    @Test
    @Config(application = oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.app.LingjiCnApplication.class)
    public void pluginOfAnotherSignerIsNotTakenIn() {
        String pkg = "com.example.foreign.plugin";
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.signatures = new Signature[] {new Signature(cert)};
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName component = new ComponentName(pkg, pkg + ".MainActivity");
        ActivityInfo entry = shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        entry.metaData = new Bundle();
        entry.metaData.putInt("PLUGIN_CATEGORY", 1);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(AppSettings.getInstance().pluginAction);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);

        ShadowLog.clear();
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg));
        List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(added);
        assertEquals(1, receivers.size());
        receivers.get(0).onReceive(app, added);
        assertEquals(null, PluginAppController.getInstance().getPlugin(pkg));
        boolean warned = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            warned |= item.type == Log.WARN && item.msg.startsWith("[mmc][Lingji]签名验证错误:" + pkg);
        }
        assertTrue(warned);
    }
}
