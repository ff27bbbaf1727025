package oms.mmc.fortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.lingji.plug.R;

/** the talisman page picks the charm for the live wallpaper; the wallpaper service shows that same charm. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaDeApplication.class)
public class WallpaperTest {

    /** nineoldandroids keeps its frame handler and running animations per thread across tests */
    @org.junit.Before
    public void freshAnimationHandler() throws Exception {
        CharmPages.freshAnimationHandler();
    }

    @Test
    public void theChosenCharmIsTheOneTheWallpaperDraws() throws Exception {
        FyLingFuActivity page = CharmPages.pageWithABoughtCharm(4, 2, "wallpaper-charm");
        View preoption = new View(page);
        preoption.setId(R.id.fy_fu_item_preoption);
        page.onClick(preoption);
        assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", shadowOf(page).getNextStartedActivity().getAction());

        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        service.onCreateEngine();
        assertNotNull(service.currentLingFu);
        assertEquals("wallpaper-charm", service.currentLingFu.getFuId());
        assertEquals(LingFu.getFlags(4, 2), service.currentLingFu.getFlags() & 0xFFF);
    }
}
