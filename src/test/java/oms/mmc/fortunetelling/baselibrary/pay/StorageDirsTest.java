package oms.mmc.fortunetelling.baselibrary.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import oms.mmc.fortunetelling.baselibrary.analytics.ApiConfig;
import oms.mmc.fortunetelling.corelibrary.core.LingJiUserManager;
import oms.mmc.fortunetelling.login.activity.LoginJobsTest;
import server.LocalServer;
import server.ServerTestSupport;

/**
 * the storage folders the app's start sets up ("Immortal" root). The signed-in user's avatar is
 * downloaded into the temp folder and kept in the picture folder, from where the next load reads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class StorageDirsTest {
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR4nGP4z8AAQQxwFgBB0gX7h/C5SAAAAABJRU5ErkJggg==";

    @After
    public void tearDown() throws Exception {
        LoginJobsTest.resetSession();
    }

    @Test
    public void theAvatarIsKeptInThePictureFolder() throws Exception {
        LocalServer server = ServerTestSupport.server();
        ApiConfig.setBaseUrl(server.baseUrl());
        server.store.values.put("avatar:bl41@b.cn", PNG);
        String url = server.baseUrl() + "/api/user/avatar/file?userId=bl41@b.cn";
        LingJiUserManager.init(RuntimeEnvironment.getApplication());
        LingJiUserManager user = LingJiUserManager.getInstance();
        user.login("bl41@b.cn", "x");
        user.saveUserInfo(new JSONObject().put("userId", "bl41@b.cn").put("id", 4141).put("imgUrl", url).toString());

        Bitmap[] loaded = new Bitmap[1];
        user.loadAvatar(b -> loaded[0] = b);
        ServerTestSupport.await(() -> loaded[0] != null);
        assertEquals(3, loaded[0].getWidth());

        File kept = new File(user.getProperty("avatar_path"));
        assertEquals(StorageDirs.getPictureDir(), kept.getParentFile());
        assertEquals("Immortal", kept.getParentFile().getParentFile().getName());
        assertTrue(kept.isFile());
        assertTrue(StorageDirs.getTempDir().isDirectory());
        assertFalse(new File(StorageDirs.getTempDir(), kept.getName()).exists());

        // the next load reads the kept file at once, without the server
        server.store.values.remove("avatar:bl41@b.cn");
        Bitmap[] again = new Bitmap[1];
        user.loadAvatar(b -> again[0] = b);
        assertNotNull(again[0]);
        assertEquals(2, again[0].getHeight());
    }
}
