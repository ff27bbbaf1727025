/*
 * Shows PayItems in a list dialog, lets the user pick some, and hands the picked, unlocked items
 * to a PayItemsListener when the confirm button is pressed. setItems wraps the list in a
 * MultiPayAdapter built from this dialog, the items and the context, and binds it to the list view
 * for rows and item clicks. totalPrice sums the picked prices, and updateConfirmButton puts that
 * sum into the button text, so the text changes only when updateConfirmButton runs. Pressing
 * confirm always dismisses the dialog, whether or not the listener was called.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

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

public final class MultiPayDialog extends Dialog implements View.OnClickListener
{
    MultiPayAdapter adapter;
    private String confirmFormat;
    Button confirmButton;
    Drawable lockDrawable;
    public TextView messageText;
    ListView listView;
    /**
     * -1 means no override; any other value replaces the sum, but only while every item is
     * selected and unlocked.
     */
    public float overridePrice = -1.0F;
    public float amount = -1.0F;
    TextView multiPayTitle;
    /**
     * When false, the button shows a fixed label instead of the formatted total.
     */
    public boolean showPriceInButton = true;
    Drawable unlockDrawable;
    public PayItemsListener listener = null;
    TextView titleView;
    String itemPayLabel;

    public MultiPayDialog(Context context)
    {
        this(context, (byte)0);
    }

    /**
     * Loads the lock and unlock drawables and the label strings, binds the views and wires the
     * confirm click; with no adapter yet, the first button text shows a total of 0.
     */
    private MultiPayDialog(Context context, byte unused)
    {
        super(context, R.style.OMSMMCTransparentDialog);
        setContentView(R.layout.oms_mmc_multi_pay_layout);
        Resources resources = context.getResources();
        this.unlockDrawable = resources.getDrawable(R.drawable.oms_mmc_pay_unlock);
        this.lockDrawable = resources.getDrawable(R.drawable.oms_mmc_pay_lock);
        this.titleView = ((TextView)findViewById(R.id.mmwidget_dialog_title_text));
        this.messageText = ((TextView)findViewById(R.id.mmwidget_message_text));
        this.listView = ((ListView)findViewById(R.id.mmwidget_multi_pay_list));
        this.confirmButton = ((Button)findViewById(R.id.mmwidget_multi_pay_button));
        this.multiPayTitle = ((TextView)findViewById(R.id.oms_mmc_multi_pay_title_er));
        this.confirmButton.setOnClickListener(this);
        this.confirmFormat = context.getString(R.string.oms_mmc_pay_dialog_confirm);
        this.itemPayLabel = context.getString(R.string.oms_mmc_pay_dialog_item_pay);
        updateConfirmButton();
    }

    final void updateConfirmButton()
    {
        float price = totalPrice();
        if (this.showPriceInButton)
        {
            // The total goes in as a Float, so confirmFormat needs a conversion that accepts a
            // float, such as %s or %.2f.
            this.confirmButton.setText(String.format(this.confirmFormat, new Object[] { Float.valueOf(price) }));
            return;
        }
        this.confirmButton.setText(R.string.oms_mmc_pay_dialog_goto_confirm);
    }

    /**
     * Keeps adapter order and skips locked or unselected items; with no adapter the list is empty.
     */
    private List<PayItem> selectedItems()
    {
        List<PayItem> selected = new ArrayList<>();
        if (this.adapter == null)
            return selected;
        Iterator iterator = this.adapter.items.iterator();

        while (iterator.hasNext())
        {
            PayItem item = (PayItem)iterator.next();
            if ((item.locked) || (!item.selected))
                continue;
            selected.add(item);
        }
        return selected;
    }

    /**
     * Each selected, unlocked item adds discountPrice when useDiscount is set and currentPrice
     * otherwise. Example: items at 6 (discount 5, used) and 8, both picked, give 13.
     */
    public final float totalPrice()
    {
        if (this.adapter == null)
            return 0.0F;

        float total = 0.0F;
        boolean allSelected = true;
        Iterator iterator = this.adapter.items.iterator();

        while (iterator.hasNext())
        {
            PayItem item = (PayItem)iterator.next();
            if ((item.selected) && (!item.locked))
            {
                if (item.useDiscount)
                    total += item.discountPrice;
                else
                    total += item.currentPrice;

                continue;
            }
            // An unselected item or a locked one clears allSelected, so a single locked item
            // blocks the override.
            allSelected = false;
        }

        // when every item is selected, a set override price replaces the sum
        if (allSelected && (this.overridePrice != -1.0F))
            total = this.overridePrice;
        return total;
    }

    public final void onClick(View view)
    {
        if (view.getId() == R.id.mmwidget_multi_pay_button)
        {
            // The listener runs only when at least one item is picked, and selectedItems builds a
            // fresh list on each call.
            if ((this.listener != null) && (!selectedItems().isEmpty()))
            {
                this.listener.onItemsConfirmed(selectedItems());
            }

            dismiss();
        }
    }

    public final void setConfirmFormat(String confirmFormat)
    {
        this.confirmFormat = confirmFormat;
        updateConfirmButton();
    }

    /**
     * Only stores the drawables; nothing here refreshes the list.
     */
    public final void setDrawables(Drawable lockDrawable, Drawable unlockDrawable)
    {
        this.lockDrawable = lockDrawable;
        this.unlockDrawable = unlockDrawable;
    }

    /**
     * Rebinds the existing rows so they can show the new label.
     */
    public final void setItemPayLabel(String itemPayLabel)
    {
        this.itemPayLabel = itemPayLabel;
        if (this.adapter != null)
            this.adapter.notifyDataSetChanged();
    }

    /**
     * Each call builds a new adapter, while selection state stays in the PayItem objects
     * themselves.
     */
    public final void setItems(List<PayItem> items)
    {
        this.adapter = new MultiPayAdapter(this, items, getContext());
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this.adapter);
        updateConfirmButton();
    }

    public final void setTitle(int titleId)
    {
        this.titleView.setText(titleId);
    }

    public final void setTitle(CharSequence title)
    {
        this.titleView.setText(title);
    }
}
