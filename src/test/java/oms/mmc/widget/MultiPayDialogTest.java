package oms.mmc.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oms.mmc.R;
import oms.mmc.fortunetelling.independent.ziwei.Screens;

/** What-to-buy dialog: totals of the selected items, the set price for all, and the confirmed choice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "zh-rCN")
public class MultiPayDialogTest {

    @Test
    public void totalsAndConfirmedItems() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MultiPayDialog dialog = new MultiPayDialog(activity);
        PayItem career = new PayItem("事业", 48f, false, "shiye");
        PayItem health = new PayItem("健康", 48f, false, "jiankang");
        PayItem bought = new PayItem("婚恋", 48f, true, "hunlian");
        career.discount = 8f;
        health.discount = 8f;
        dialog.setItems(new ArrayList<PayItem>(Arrays.asList(career, health, bought)));
        dialog.setCustomPrice(80f);
        dialog.setCustomDiscount(20f);
        // one item already bought (disabled): plain sums, the set price does not apply
        assertEquals(96f, dialog.getTotalPrice(), 0.001f);
        assertEquals(16f, dialog.getTotalDiscount(), 0.001f);

        bought.disabled = false;
        assertEquals(80f, dialog.getTotalPrice(), 0.001f);
        assertEquals(20f, dialog.getTotalDiscount(), 0.001f);

        final List<Object> confirmed = new ArrayList<Object>();
        dialog.setListener(new PayListener() {
            @Override
            public void onConfirm(List<PayItem> items) {
                for (PayItem item : items) {
                    confirmed.add(item.tag);
                }
            }
        });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        // the list shows the items; tapping the 健康 row unticks it
        ListView rows = (ListView) dialog.findViewById(R.id.mmwidget_multi_pay_list);
        assertTrue(Screens.texts(rows), Screens.texts(rows).contains("健康"));
        // a light panel with dark words (callers colour names in red and blue)
        TextView title = (TextView) dialog.findViewById(R.id.mmwidget_dialog_title_text);
        int panel = ((ColorDrawable) ((View) title.getParent()).getBackground()).getColor();
        assertTrue(Screens.readableOn(panel, title));
        // a row is one line: the tick box stands left of its title, level with it
        View box = rows.getChildAt(0).findViewById(R.id.mmwidget_multi_pay_checkbox);
        int[] b = new int[2], t = new int[2];
        box.getLocationInWindow(b);
        rows.getChildAt(0).findViewById(R.id.mmwidget_multi_pay_title_text).getLocationInWindow(t);
        assertTrue(t[0] >= b[0] + box.getWidth() && t[1] < b[1] + box.getHeight());
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        dialog.findViewById(R.id.mmwidget_multi_pay_button).performClick();
        assertEquals("[shiye, hunlian]", confirmed.toString());
    }

    // the pay-choice dialog shows only the offered ways; union pay stays hidden without a listener
    @Test
    public void paymentDialogShowsOnlyTheOfferedWays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentDialog dialog = new PaymentDialog(activity, R.style.OMSMMCDialog);
        View.OnClickListener tap = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        dialog.alipayListener = tap;
        dialog.wxpayListener = tap;
        dialog.hideWxpay = true;
        dialog.show();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.oms_mmc_alipay_layout).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.oms_mmc_wxpay_layout).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.oms_mmc_unionpay_layout).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.oms_mmc_wait_layout).getVisibility());
        // the ways are readable: dark words on the dialog's light panel
        TextView alipay = (TextView) ((ViewGroup) dialog.findViewById(R.id.oms_mmc_alipay_layout)).getChildAt(0);
        int panel = ((ColorDrawable) ((View) alipay.getParent().getParent()).getBackground()).getColor();
        assertTrue(Screens.readableOn(panel, alipay));
    }
}
