/*
 * Shows a checklist of PayItems, and its confirm button carries the running price total. The
 * caller assigns the adapter field, which is shared with PayItemAdapter and ItemCheckListener;
 * these flip item selection and then call refreshTotal. computeTotal sums selected, enabled items,
 * using the discount price where it applies, and uses fixedTotal instead when the whole list is
 * bought at once. Pressing confirm passes the selected, enabled items to the callback, if one is
 * set, and then dismisses the dialog.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oms.mmc.lingji.plug.R;

public final class MultiPayDialog extends Dialog
        implements android.view.View.OnClickListener {

    /**
     * -1 means no fixed total; any other value replaces the summed price when every item is
     * selected and enabled.
     */
    public float fixedTotal;

    /**
     * Optional; when it is null, confirm only dismisses the dialog.
     */
    public SelectionListener callback;

    public Drawable unlockIcon;

    public Drawable lockIcon;

    public ListView itemList;

    public TextView messageText;

    /**
     * Format string PayItemAdapter fills with one float for each row's price.
     */
    public String itemPayLabel;

    public PayItemAdapter adapter;

    public String confirmLabel;

    private float placeholderAmount;

    TextView titleText;

    Button confirmButton;

    TextView titleErText;


    public MultiPayDialog(Context context, int theme) {

        this(context, theme, (byte) 0);

    }


    private MultiPayDialog(Context context, int theme, byte placeholder) {

        super(context, theme);

        fixedTotal = -1F;

        placeholderAmount = -1F;

        callback = null;

        setContentView(R.layout.oms_mmc_multi_pay_layout);

        Resources res = context.getResources();

        unlockIcon = res.getDrawable(R.drawable.oms_mmc_pay_unlock);

        lockIcon = res.getDrawable(R.drawable.oms_mmc_pay_lock);

        titleText = (TextView) findViewById(R.id.mmwidget_dialog_title_text);

        messageText = (TextView) findViewById(R.id.mmwidget_message_text);

        itemList = (ListView) findViewById(R.id.mmwidget_multi_pay_list);

        confirmButton = (Button) findViewById(R.id.mmwidget_multi_pay_button);

        titleErText = (TextView) findViewById(R.id.oms_mmc_multi_pay_title_er);

        confirmButton.setOnClickListener(this);

        confirmLabel = context.getString(R.string.oms_mmc_pay_dialog_confirm);

        itemPayLabel = context.getString(R.string.oms_mmc_pay_dialog_item_pay);

        // No adapter is attached yet, so the button starts with a total of 0.
        refreshTotal();

    }


    /**
     * Returns a new list, empty when no adapter is set; disabled items are left out even if their
     * selected flag is true.
     */
    private List getSelectedItems() {

        ArrayList arraylist = new ArrayList();

        if (adapter != null) {

            Iterator iterator = adapter.items.iterator();

            do {

                PayItem payitem;

                if (!iterator.hasNext()) {

                    break;

                }

                payitem = (PayItem) iterator.next();

                if (!payitem.disabled && payitem.selected) {

                    arraylist.add(payitem);

                }

            } while (true);

        }

        return arraylist;

    }


    public final void refreshTotal() {

        float total = computeTotal();

        confirmButton.setText(String.format(confirmLabel, Float.valueOf(total)));

    }


    /**
     * Walks every item once. A selected, enabled item adds discountPrice when discountEligible and
     * price otherwise; any other item clears the flag. For example, two items at 18, the second
     * eligible at 12, sum to 30. With fixedTotal 25 and both selected the result is 25, while
     * deselecting the second gives 18. An empty list leaves the flag set, so it yields fixedTotal
     * when one is set. Without an adapter the result is 0.
     */
    public final float computeTotal() {

        float total = 0.0F;

        if (adapter != null) {

            List arraylist = adapter.items;

            Iterator iterator = arraylist.iterator();

            float sum = 0.0F;

            boolean flag = true;

            do {

                PayItem payitem;

                if (!iterator.hasNext()) {

                    break;

                }

                payitem = (PayItem) iterator.next();

                if (payitem.selected && !payitem.disabled) {

                    if (payitem.discountEligible)
                        sum += payitem.discountPrice;
                    else
                    sum += payitem.price;

                } else {

                    flag = false;

                }


            } while (true);

            // The fixed total applies only when every item is selected and none is already unlocked.
            if (flag && fixedTotal != -1F) {

                sum = fixedTotal;

            }

            total = sum;

        }

        return total;

    }


    public final void onClick(View view) {

        // The callback also fires with an empty selection; the dialog is dismissed either way.
        if (view.getId() == R.id.mmwidget_multi_pay_button) {

            if (callback != null) {

                getSelectedItems();

                callback.onConfirm(getSelectedItems());

            }

            dismiss();

        }

    }


    /**
     * Writes into the layout's own title view rather than the window title, so the text appears
     * inside the custom layout.
     */
    public final void setTitle(int i) {

        titleText.setText(i);

    }


    public final void setTitle(CharSequence charsequence) {

        titleText.setText(charsequence);

    }

}
