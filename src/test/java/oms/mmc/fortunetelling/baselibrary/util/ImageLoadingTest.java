package oms.mmc.fortunetelling.baselibrary.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import oms.mmc.fortunetelling.baselibrary.R;
import server.LocalServer;
import server.ServerTestSupport;

/**
 * image loading under the manifest's Application. A picture the local server serves is shown in the
 * view with the loading picture first; once loaded it is kept, so a second view gets it after the server no
 * longer has it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ImageLoadingTest {
    /** A 3×2 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR4nGP4z8AAQQxwFgBB0gX7h/C5SAAAAABJRU5ErkJggg==";

    private static Bitmap shown(ImageView view) {
        Drawable d = view.getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    private static void awaitPicture(ImageView view) throws InterruptedException {
        ServerTestSupport.await(() -> shown(view) != null && shown(view).getWidth() == 3);
        assertEquals(2, shown(view).getHeight());
    }

    @Test
    public void aServedPictureIsShownAndKept() throws Exception {
        LocalServer server = ServerTestSupport.server();
        server.store.values.put("avatar:bl33", PNG);
        String url = server.baseUrl() + "/api/user/avatar/file?userId=bl33";
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();

        ImageView first = new ImageView(page);
        ImageLoaderHolder.getInstance().displayImage(url, first, R.drawable.lingji_news_default_pic);
        assertTrue(first.getDrawable() != null);
        awaitPicture(first);

        server.store.values.remove("avatar:bl33");
        ImageView second = new ImageView(page);
        ImageLoaderHolder.getInstance().displayImage(url, second);
        awaitPicture(second);
    }

    @Test
    public void aRowGivenAnotherPictureDoesNotShowTheEarlierOne() throws Exception {
        LocalServer server = ServerTestSupport.server();
        server.store.values.put("avatar:bl35a", PNG);
        server.store.values.put("avatar:bl35b", "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");
        String first = server.baseUrl() + "/api/user/avatar/file?userId=bl35a";
        String second = server.baseUrl() + "/api/user/avatar/file?userId=bl35b";
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        oms.mmc.fortunetelling.corelibrary.util.ImageUtils loader = new oms.mmc.fortunetelling.corelibrary.util.ImageUtils(page);
        ImageView other = new ImageView(page), row = new ImageView(page), probe = new ImageView(page);
        for (ImageView v : new ImageView[]{other, row, probe}) {
            page.addContentView(v, new android.view.ViewGroup.LayoutParams(10, 10)); // a view shows what it is posted once attached
        }
        loader.displayImage(second, other);
        ServerTestSupport.await(() -> shown(other) != null);

        // a list row asked for the first picture is rebound to the second before the first arrives
        loader.displayImage(first, row);
        loader.displayImage(second, row);
        loader.displayImage(first, probe);
        awaitPicture(probe);
        Thread.sleep(300);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, shown(row).getWidth());
    }
}
