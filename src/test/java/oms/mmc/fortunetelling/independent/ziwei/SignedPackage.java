package oms.mmc.fortunetelling.independent.ziwei;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** The installed package carries a signing certificate, as Android gives every installed APK. */
public final class SignedPackage {
    public static void sign(Context app) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = SignedPackage.class.getResourceAsStream("/ziwei/cert.der")) {
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature(out.toByteArray())};
    }
}
