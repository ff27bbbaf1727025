package oms.mmc.fortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import oms.mmc.fu.launch.LingFuLauncher;
import oms.mmc.fu.module.manager.FuManager;

/** LF-13 catalogue and LF-15 one talisman, started the way LingFuLauncher starts them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaDeApplication.class)
public class TalismanScreensTest {

    private static void waitForCharms(Activity activity) throws InterruptedException {
        FuManager manager = FuManager.getInstance(activity);
        for (int i = 0; i < 200 && manager.getLingFuList() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.getLingFuList());
    }

    @Test
    public void theCatalogueShowsTheChosenCategoryInRowsOfThree() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LingFuLauncher.startHomeActivity(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        waitForCharms(home);
        assertEquals(9, home.lingFuLists.size());
        // category 1 (招财) holds 10 talismans: 4 rows of up to 3
        assertEquals(0, home.currentSelected);
        assertEquals(4, home.lingFuLists.get(0).size());
    }

    @Test
    public void openingATalismanByNumberShowsItsPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LingFuLauncher.startLingFuById(host, 40);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(FyLingFuActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(9, intent.getIntExtra("ext_data", 0));
        assertEquals(0, intent.getIntExtra("ext_data_1", -1));

        FyLingFuActivity page = Robolectric.buildActivity(FyLingFuActivity.class, intent).setup().get();
        waitForCharms(page);
        assertNotNull(page.layout);
        assertEquals(page.lingFu.fuName, page.titleView.getText().toString());
        assertTrue(page.layout.itemContainer.getChildCount() >= 1);
    }
}
