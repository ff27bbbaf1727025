/*
 * Lists PayItemInfo entries through a MultiPayAdapter and keeps the confirm button text in step
 * with them. Every path that changes the items or the label calls updateButtonText. That method
 * either formats the computed total into confirmLabel or, when showConfirmText is false, shows a
 * fixed resource string. computeTotal sums selected, enabled items at their discount or original
 * price, and fixedTotal replaces the sum when the whole list is taken. Confirm passes a non-empty
 * selection to the ItemsConfirmListener and always dismisses the dialog.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oms.mmc.lingji.plug.R;

public final class PayDialog extends Dialog
        implements android.view.View.OnClickListener {

    public ItemsConfirmListener callback;

    public int[] excludedIds;

    MultiPayAdapter adapter;

    Drawable unlockIcon;

    Drawable lockIcon;

    ListView itemList;

    TextView messageText;

    String itemPayLabel;

    /**
     * Starts true; when false, the button shows a fixed prompt instead of the price.
     */
    boolean showConfirmText;

    /**
     * -1 means no fixed total applies.
     */
    private float fixedTotal;

    private String confirmLabel;

    private float placeholderAmount;

    TextView titleText;

    Button confirmButton;

    TextView titleErText;


    public PayDialog(Context context) {

        this(context, (byte) 0);

    }


    private PayDialog(Context context, byte placeholder) {

        super(context, R.style.OMSMMCTransparentDialog);

        fixedTotal = -1F;

        placeholderAmount = -1F;

        showConfirmText = true;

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

        // The adapter is still null here, so the first text shows a total of 0, or the fixed
        // prompt.
        updateButtonText();

    }


    /**
     * A linear scan that stops at the first match; an empty array gives false and a null array
     * throws NullPointerException.
     */
    static boolean contains(int[] ids, int id) {

        boolean found = false;

        for (int k = 0; k < ids.length; k++) {

            if (id == ids[k]) {

                found = true;

                break;

            }

        }

        return found;

    }


    /**
     * Builds a new list on each call; with no adapter it is empty.
     */
    private List getSelectedItems() {

        ArrayList arraylist = new ArrayList();

        if (adapter != null) {

            Iterator iterator = adapter.items.iterator();

            do {

                PayItemInfo payiteminfo;

                if (!iterator.hasNext()) {

                    break;

                }

                payiteminfo = (PayItemInfo) iterator.next();

                if (!payiteminfo.disabled && payiteminfo.selected) {

                    arraylist.add(payiteminfo);

                }

            } while (true);

        }

        return arraylist;

    }


    final void updateButtonText() {

        float total = computeTotal();

        if (showConfirmText) {

            confirmButton.setText(String.format(confirmLabel, Float.valueOf(total)));

        } else {

            confirmButton.setText(R.string.oms_mmc_pay_dialog_goto_confirm);

        }

    }


    /**
     * Any unselected or disabled item clears the flag, so fixedTotal only applies to a fully taken
     * list. For example, originalPrice 20 and 30, the second eligible at discountPrice 25, sum to
     * 45; with fixedTotal 40 and both selected the result is 40. Without an adapter the result is
     * 0.
     */
    public final float computeTotal() {

        float total = 0.0F;

        if (adapter != null) {

            List arraylist = adapter.items;

            Iterator iterator = arraylist.iterator();

            float sum = 0.0F;

            boolean flag = true;

            do {

                PayItemInfo payiteminfo;

                if (!iterator.hasNext()) {

                    break;

                }

                payiteminfo = (PayItemInfo) iterator.next();

                if (payiteminfo.selected && !payiteminfo.disabled) {

                    if (payiteminfo.discountEligible) {

                        sum += payiteminfo.discountPrice;

                    } else {

                        sum += payiteminfo.originalPrice;

                    }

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


    public final void setMessage(SpannableString spannablestring) {

        messageText.setText(spannablestring);

    }


    /**
     * Replaces the format string and reformats the button at once.
     */
    public final void setConfirmLabel(String s) {

        confirmLabel = s;

        updateButtonText();

    }


    /**
     * Each call replaces the adapter, which also acts as the row click handler; selection lives in
     * the passed items' selected flags.
     */
    public final void setItems(List<PayItemInfo> list) {

        adapter = new MultiPayAdapter(this, list, getContext());

        itemList.setAdapter(adapter);

        itemList.setOnItemClickListener(adapter);

        updateButtonText();

    }


    /**
     * Only asks the list to redraw; the button text is left as it is.
     */
    public final void setItemPayLabel(String s) {

        itemPayLabel = s;

        if (adapter != null) {

            adapter.notifyDataSetChanged();

        }

    }


    public final void onClick(View view) {

        if (view.getId() == R.id.mmwidget_multi_pay_button) {

            // An empty selection skips the callback.
            if (callback != null && !getSelectedItems().isEmpty()) {

                callback.onConfirm(getSelectedItems());

            }

            dismiss();

        }

    }


    /**
     * Targets the layout's title view rather than the window title.
     */
    public final void setTitle(int i) {

        titleText.setText(i);

    }


    public final void setTitle(CharSequence charsequence) {

        titleText.setText(charsequence);

    }

}
