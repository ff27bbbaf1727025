/*
 * Feeds MultiPayDialog's item list and reacts to row taps. It reads shared state from the dialog
 * (the price label, lock icons, fixedTotal and computeTotal) and writes only each item's selected
 * flag. Both a row tap and a checkbox change then trigger refreshTotal and notifyDataSetChanged,
 * so row prices and the button stay consistent. Disabled items show the unlock icon and cannot be
 * toggled.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.dialogs;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import oms.mmc.lingji.plug.R;

public final class PayItemAdapter extends BaseAdapter implements android.widget.AdapterView.OnItemClickListener {

    final MultiPayDialog dialog;

    /**
     * The caller's list is kept as given, and the dialog reads the same list when summing.
     */
    List<PayItem> items;

    private LayoutInflater inflater;


    public PayItemAdapter(MultiPayDialog multipaydialog, List list, Context context) {

        dialog = multipaydialog;

        items = list;

        inflater = LayoutInflater.from(context);

    }


    private PayItem getItemAt(int i) {

        return (PayItem) items.get(i);

    }


    public final int getCount() {

        return items.size();

    }


    public final Object getItem(int i) {

        return getItemAt(i);

    }


    /**
     * The position serves as the id, so ids shift whenever the list changes.
     */
    public final long getItemId(int i) {

        return (long) i;

    }


    public final View getView(int i, View view, ViewGroup viewgroup) {

        PayItem payitem = getItemAt(i);

        ItemViewHolder itemviewholder;

        // A null view means a new row is needed; otherwise the holder saved as the tag is reused
        // with its cached views.
        if (view == null) {

            itemviewholder = new ItemViewHolder(this);

            view = inflater.inflate(R.layout.oms_mmc_multi_pay_layout_item, null);

            itemviewholder.titleView = (TextView) view.findViewById(R.id.mmwidget_multi_pay_title_text);

            itemviewholder.moneyView = (TextView) view.findViewById(R.id.mmwidget_multi_pay_money_text);

            itemviewholder.discountView = (TextView) view.findViewById(R.id.mmwidget_multi_pay_discount_money_text);

            itemviewholder.checkBox = (CheckBox) view.findViewById(R.id.mmwidget_multi_pay_checkbox);

            itemviewholder.flagView = (ImageView) view.findViewById(R.id.mmwidget_multi_pay_flag_img);

            view.setTag(itemviewholder);

        } else {

            itemviewholder = (ItemViewHolder) view.getTag();

        }

        itemviewholder.titleView.setText(payitem.title);

        itemviewholder.moneyView.setText(String.format(dialog.itemPayLabel, Float.valueOf(payitem.price)));

        if (payitem.disabled) {

            itemviewholder.flagView.setImageDrawable(dialog.unlockIcon);

            // The listener is removed before setChecked, so the programmatic change does not fire
            // a listener still tied to the item this recycled row showed before.
            itemviewholder.checkBox.setOnCheckedChangeListener(null);

            itemviewholder.checkBox.setChecked(false);

            itemviewholder.checkBox.setEnabled(false);

            itemviewholder.checkBox.setVisibility(View.INVISIBLE);

            itemviewholder.titleView.setEnabled(false);

            itemviewholder.moneyView.setEnabled(false);

            view.setEnabled(false);

        } else {

            itemviewholder.flagView.setImageDrawable(dialog.lockIcon);

            itemviewholder.checkBox.setOnCheckedChangeListener(null);

            itemviewholder.checkBox.setChecked(payitem.selected);

            // A new listener on each bind ties the checkbox to the current item.
            itemviewholder.checkBox.setOnCheckedChangeListener(new ItemCheckListener(this, payitem));

            itemviewholder.checkBox.setEnabled(true);

            itemviewholder.checkBox.setVisibility(View.VISIBLE);

            itemviewholder.titleView.setEnabled(true);

            itemviewholder.moneyView.setEnabled(true);

            view.setEnabled(true);

            // The discount shows when the total equals fixedTotal or the item is eligible, and
            // only if a discount price is set. With fixedTotal 25 and all items selected,
            // computeTotal returns 25, so every enabled row with a discount price strikes through
            // its normal price.
            float price = dialog.computeTotal();

            if ((price == dialog.fixedTotal || payitem.discountEligible) && payitem.discountPrice != -1F) {

                String s = String.format(dialog.itemPayLabel, Float.valueOf(payitem.discountPrice));

                itemviewholder.discountView.setText(s);

                itemviewholder.discountView.setVisibility(View.VISIBLE);

                itemviewholder.moneyView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                // Returning here skips the reset below, so the discount text stays visible.
                return view;

            }

        }

        itemviewholder.discountView.setVisibility(View.GONE);

        // setFlags replaces every paint flag at once, so whatever the discount branch set on a
        // recycled row is overwritten here.
        itemviewholder.moneyView.getPaint().setFlags(257);

        return view;

    }


    /**
     * Taps on disabled items change nothing; otherwise the selection flips, and the rows redraw
     * before the button total is recomputed.
     */
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {

        PayItem payitem = getItemAt(i);

        if (!payitem.disabled) {

            if (payitem.selected) {

                payitem.selected = false;

            } else {

                payitem.selected = true;

            }

            notifyDataSetChanged();

            dialog.refreshTotal();

        }

    }

}
