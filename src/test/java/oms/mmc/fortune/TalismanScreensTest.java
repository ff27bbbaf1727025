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
import org.robolectric.annotation.GraphicsMode;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import oms.mmc.fortunetelling.baselibrary.order.OrderStore;
import oms.mmc.fu.launch.LingFuDataUtils;
import oms.mmc.fu.launch.LingFuLauncher;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.order.FuPriceTable;
import oms.mmc.fu.module.order.PaymentParams;
import oms.mmc.lingji.plug.R;
import oms.mmc.fu.module.manager.FuManager;

/** catalogue and one talisman, started the way LingFuLauncher starts them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaDeApplication.class)
public class TalismanScreensTest {

    /** nineoldandroids keeps its frame handler per thread across tests; each test starts with a fresh one */
    @org.junit.Before
    public void freshAnimationHandler() throws Exception {
        CharmPages.freshAnimationHandler();
    }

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
        // the list on screen shows those rows once the category's slide-in has run, each box named
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(4, home.listView.getAdapter().getCount());
        android.view.View row = home.listView.getAdapter().getView(0, null, home.listView);
        assertEquals(home.lingFuLists.get(0).get(0).left.fuName,
                ((TextView) row.findViewById(R.id.fy_dadefuyun_item_box_name_left)).getText().toString());
    }

    /** Brought to front again with another category, the catalogue shows that category. */
    @Test
    public void aNewIntentNamingAnotherCategoryShowsIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LingFuLauncher.startHomeActivity(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        HomeActivity home = controller.get();
        waitForCharms(home);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(0, home.currentSelected);

        controller.newIntent(new Intent(intent).putExtra("ext_data", 3));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(2, home.currentSelected);
        android.view.View row = home.listView.getAdapter().getView(0, null, home.listView);
        assertEquals(home.lingFuLists.get(2).get(0).left.fuName,
                ((TextView) row.findViewById(R.id.fy_dadefuyun_item_box_name_left)).getText().toString());
    }

    /** The 太岁 tab (the strip's centre) lists the 太岁 talismans. */
    @Test
    public void theTaisuiTabListsTheTaisuiTalismans() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LingFuLauncher.startHomeActivity(host);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitForCharms(home);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        for (int i = 0; i < home.topLayout.getChildCount(); i += 2) {
            if ("太岁".equals(((TextView) home.topLayout.getChildAt(i)).getText().toString())) {
                home.topLayout.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        android.view.View row = home.listView.getAdapter().getView(0, null, home.listView);
        String first = ((TextView) row.findViewById(R.id.fy_dadefuyun_item_box_name_left)).getText().toString();
        assertTrue(first, java.util.Arrays.asList(home.getResources().getStringArray(R.array.fy_dade_lingfu_taisui_names)).contains(first));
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
        // the sign label across the box top stands clear of the wallpaper option
        android.view.View option = page.findViewById(R.id.fy_fu_item_preoption), label = page.findViewById(R.id.fy_fu_item_top_text);
        int[] o = new int[2], l = new int[2];
        option.getLocationInWindow(o);
        label.getLocationInWindow(l);
        assertTrue(label.getWidth() > 0 && !android.graphics.Rect.intersects(new android.graphics.Rect(o[0], o[1], o[0] + option.getWidth(), o[1] + option.getHeight()),
                new android.graphics.Rect(l[0], l[1], l[0] + label.getWidth(), l[1] + label.getHeight())));
    }

    private static FyLingFuActivity openPage(int type, int id) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LingFuLauncher.startLingFuActivity(host, type, id, 0);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        FyLingFuActivity page = Robolectric.buildActivity(FyLingFuActivity.class, intent).setup().get();
        waitForCharms(page);
        // the box opens (about 3 s of animation) before the page takes touches
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        return page;
    }

    @Test
    public void buyingOpensThePaymentAndAnUnpaidEndBuysNothing() throws Exception {
        FyLingFuActivity page = openPage(1, 2);
        page.onClick(page.imageView);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        page.onConfirm(null);

        Intent pay = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("dadefuyun", pay.getStringExtra("importtype"));
        assertEquals(FuPriceTable.getProductCode(1, 2, PaymentParams.PayType.QING), pay.getStringExtra("service_id"));
        assertEquals(oms.mmc.fu.module.price.PriceCalculator.getPrice(1, 2, PaymentParams.PayType.QING), pay.getFloatExtra("price", 0f), 0f);

        shadowOf(page).receiveResult(pay, Activity.RESULT_CANCELED, new Intent().putExtra("service_id", pay.getStringExtra("service_id")));
        for (oms.mmc.fortunetelling.baselibrary.order.LingJiOrderData order : OrderStore.queryByImportType(page, "dadefuyun")) {
            assertTrue(!pay.getStringExtra("service_id").equals(order.getServiceId()));
        }
        assertEquals(null, page.paidFu);
    }

    /** a free consecration link: the page asks first, naming the talisman */
    @Test
    public void aFreeConsecrationLinkAsksNamingTheTalisman() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LingFuLauncher.startLingFuActivity(host, 2, 4, 0);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent
                .putExtra("ext_data_6", PaymentParams.PayType.KAIGUANG.getValue()).putExtra("ext_data_7", "launch_free_fu");
        FyLingFuActivity page = Robolectric.buildActivity(FyLingFuActivity.class, intent).setup().get();
        waitForCharms(page);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.g_alertdialog_message_text);
        assertTrue(message.getText().toString().contains(page.lingFu.fuName));
    }

    /** efficacy from the top menu */
    @Test
    public void theMenuShowsTheTalismansEfficacy() throws Exception {
        FyLingFuActivity page = openPage(2, 1);
        android.view.View menu = new android.view.View(page);
        menu.setId(R.id.fy_top_menu_image);
        page.onClick(menu);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = (TextView) dialog.findViewById(R.id.fy_dialog_gongxiao_message);
        assertEquals(page.getResources().getStringArray(R.array.fy_lingfu_pinganhushen_gongxiao)[1], message.getText().toString());
    }

    /** draw the image: the encrypted image data is not shipped, the placeholder stands in */
    @Test
    public void aTalismanWithoutShippedImageDataDrawsThePlaceholder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LingFu fu = new LingFu();
        fu.setType(3);
        fu.setId(1);
        Bitmap bitmap = LingFuDataUtils.getFuBitmap(activity, fu);
        assertNotNull(bitmap);
        assertEquals(Bitmap.Config.ARGB_8888, bitmap.getConfig());
    }

    /** the personal talisman's image can be drawn again: its resource image is not spoilt by the first drawing */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePersonalTalismanDrawsTwice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LingFu fu = new LingFu();
        fu.setType(7);
        fu.setId(3);
        LingFuDataUtils.getFuBitmap(activity, fu);
        assertNotNull(LingFuDataUtils.getFuBitmap(activity, fu));
    }

    /** first-use tips */
    @Test
    public void theFirstVisitShowsTheMenuTipOnce() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LingFuLauncher.startHomeActivity(host);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        android.view.ViewGroup decor = (android.view.ViewGroup) home.getWindow().getDecorView();
        int before = decor.getChildCount();
        home.onWindowFocusChanged(true);
        assertEquals(before + 1, decor.getChildCount());
        assertTrue(decor.getChildAt(before) instanceof oms.mmc.lib_highlight.HighLightView);

        home.onWindowFocusChanged(true);
        assertEquals(before + 1, decor.getChildCount());
    }
}
