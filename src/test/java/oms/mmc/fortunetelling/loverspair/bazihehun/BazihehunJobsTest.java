package oms.mmc.fortunetelling.loverspair.bazihehun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.fortunetelling.PluginTestApp;
import oms.mmc.fortunetelling.baselibrary.LingJiPayActivity;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.loverspair.bazihehun.util.BaziHehunManager;
import oms.mmc.lingji.plug.R;
import oms.mmc.lingqian.SignedPackage;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.user.RecordMap;
import oms.mmc.user.UserDataManager;

/** … saved matches (open, delete), the sample, pay to unlock, share as an image, a new match. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PluginTestApp.class, qualifiers = "zh-rCN")
public class BazihehunJobsTest {

    @Before
    public void setUp() throws Exception {
        SignedPackage.sign(RuntimeEnvironment.getApplication());
    }

    /** A match of the sample pair that is not the sample itself (so it is paid for). */
    static RecordMap match(boolean saved) {
        RecordMap sample = BaziHehunManager.createSampleRecord();
        RecordMap record = RecordMap.newInstance(sample.getPersons().get(0), sample.getPersons().get(1));
        record.putBoolean("isSaved", saved);
        record.putString("webData", sample.getString("webData"));
        return record;
    }

    static void settle(ListView list, int count) throws InterruptedException {
        for (int i = 0; i < 200 && list.getAdapter().getCount() != count; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals(count, list.getAdapter().getCount());
    }

    static FragmentDisplayActivity open(Intent intent) {
        return Robolectric.buildActivity(FragmentDisplayActivity.class, intent).setup().get();
    }

    static ResultPagerAdapter pages(Activity result) {
        return (ResultPagerAdapter) ((ViewPager) result.findViewById(R.id.result_viewPager)).getAdapter();
    }

    // the match is stored, listed, read and deleted through UserDataManager (blobs with a CRC32 check);
    // the list loads through the oms.mmc.os AsyncTask backport (LoadRecordsTask)
    @Test
    public void savedMatchOpensAndIsDeleted() throws Exception {
        RecordMap saved = match(true);
        UserDataManager.addRecord(RuntimeEnvironment.getApplication(), saved);
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView records = (ListView) start.findViewById(R.id.person_listView);
        settle(records, 1);
        // a saved match opens its result page
        records.performItemClick(null, 0, 0);
        Intent opened = shadowOf(start).getNextStartedActivity();
        assertEquals(BazihehunResultFragment.class, opened.getSerializableExtra("display_fragment_clazz"));
        assertTrue(((TextView) open(opened).findViewById(R.id.total_scores)).getText().toString().contains("22"));
        // a long press deletes it
        records.getOnItemLongClickListener().onItemLongClick(records, null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(records, 0);
        assertEquals(null, UserDataManager.getRecord(RuntimeEnvironment.getApplication(), saved.getRecordId()));
    }

    @Test
    public void sampleOpensFullySharesAnImageAndLeadsToANewMatch() throws Exception {
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the sample button shows the sample match, every page open
        start.findViewById(R.id.look_sample_btn).performClick();
        FragmentDisplayActivity result = open(shadowOf(start).getNextStartedActivity());
        assertTrue(pages(result).enable);
        assertFalse(((BazihehunResultItemFragment) pages(result).getItem(9)).getArguments().getBoolean("lock"));
        // share sends the page as a PNG with the names and the score
        result.findViewById(R.id.bazihehun_share).performClick();
        Intent chooser = shadowOf(result).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("22"));
        // "new match" closes the result page, back to the entry page
        result.findViewById(R.id.bazihehun_add).performClick();
        assertTrue(result.isFinishing());
    }

    /** Taps buy on the locked fifth page, confirms the dialog, and runs the pay page to resultCode. */
    static void pay(FragmentDisplayActivity result, int resultCode) {
        pages(result).getItem(4);
        ViewPager pager = (ViewPager) result.findViewById(R.id.result_viewPager);
        pager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        BazihehunResultItemFragment locked = (BazihehunResultItemFragment) result.getSupportFragmentManager()
                .findFragmentById(R.id.oms_mmc_base_layout).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BazihehunResultItemFragment && ((BazihehunResultItemFragment) f).locked)
                .findFirst().get();
        locked.getView().findViewById(R.id.buy_btn).performClick();
        // the price (dark words of the page's theme) stands on the dialog's own light ground
        assertTrue(((android.view.View) ShadowDialog.getLatestDialog().findViewById(R.id.pay_buy_btn).getParent()).getBackground() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_buy_btn).performClick();
        Intent toPay = shadowOf(result).getNextStartedActivityForResult().intent;
        ActivityController<LingJiPayActivity> page = Robolectric.buildActivity(LingJiPayActivity.class, toPay).setup();
        Intent toPayPage = shadowOf(page.get()).getNextStartedActivityForResult().intent;
        PayIntentParams params = toPayPage.getParcelableExtra("com_velviria_pay_intent_params");
        params.orderId = "hehun-" + resultCode;
        shadowOf(page.get()).receiveResult(toPayPage, resultCode, new Intent().putExtra("com_velviria_pay_intent_params", params));
        shadowOf(result).receiveResult(toPay, shadowOf(page.get()).getResultCode(), shadowOf(page.get()).getResultIntent());
    }

    @Test
    public void lockedPagesOpenOnlyAfterAPaidOrder() throws Exception {
        RecordMap record = match(false);
        UserDataManager.addRecord(RuntimeEnvironment.getApplication(), record);
        FragmentDisplayActivity result = open(FragmentDisplayActivity.createIntent(RuntimeEnvironment.getApplication(),
                BazihehunResultFragment.class, BazihehunResultFragment.createArgsById(record.getRecordId())));
        assertFalse(pages(result).enable);
        // the billing stand-in answers unpaid (1002): the pages stay locked
        pay(result, 1002);
        assertFalse(pages(result).enable);
        // test code stands for a completed payment (1001): the match's pages open
        pay(result, 1001);
        assertTrue(pages(result).enable);
        assertFalse(((BazihehunResultItemFragment) pages(result).getItem(4)).getArguments().getBoolean("lock"));
        // the unlock stays: the match opened again is open
        assertTrue(pages(open(FragmentDisplayActivity.createIntent(RuntimeEnvironment.getApplication(),
                BazihehunResultFragment.class, BazihehunResultFragment.createArgsById(record.getRecordId())))).enable);
    }
}
