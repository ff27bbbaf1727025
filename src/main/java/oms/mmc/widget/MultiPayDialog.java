/*
 * Shows a list of payable items, keeps a running total on the confirm button, and hands the
 * checked, enabled items to a PayListener on confirm. setItems builds a PayItemAdapter over the
 * caller's list, and the adapter and its checkbox listeners flip PayItem.selected and call back
 * refreshConfirmButton. That method recomputes the total from the same shared PayItem objects.
 * Totals are summed item by item unless every item is selected and enabled, in which case a custom
 * price or discount set beforehand replaces the sum.
 */
package oms.mmc.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.R;

/**
 * 多项目支付选择器
 *
 */
public final class MultiPayDialog extends Dialog implements View.OnClickListener {

    protected TextView titleView;
    protected TextView messageView;
    protected TextView errorTitleView;
    protected ListView listView;
    protected Button confirmButton;
    // 列表选择器的适配器
    protected PayItemAdapter adapter;
    // 禁用项目的图标
    protected Drawable unlockIcon;
    // 可选项目的图标
    protected Drawable lockIcon;
    // 确认按钮上的文字格式。
    protected String confirmText;
    // 每一项支付项目上的文字格式
    protected String itemPayText;
    /*
     * 以下两个变量用于自定义总价和优惠总价，默认为 -1f 表示不使用。
     * 只有当所有项目都被勾选且可选时，才会使用这两个自定义的值，否则按各项目的价格累加。
     */
    protected float customPrice = -1.0f;
    protected float customDiscount = -1.0f;
    // 确认按钮上是否显示总价
    protected boolean showPrice = true;
    // 对话框上的事件监听
    protected PayListener listener = null;

    /**
     * 构造方法
     *
     * @param context
     */
    public MultiPayDialog(Context context) {
        // The content view must be set before the findViewById calls below, which depend on the
        // inflated layout.
        super(context, R.style.OMSMMCTransparentDialog);
        setContentView(R.layout.oms_mmc_multi_pay_layout);

        Resources res = context.getResources();
        unlockIcon = res.getDrawable(R.drawable.oms_mmc_pay_unlock);
        lockIcon = res.getDrawable(R.drawable.oms_mmc_pay_lock);
        titleView = (TextView) findViewById(R.id.mmwidget_dialog_title_text);
        messageView = (TextView) findViewById(R.id.mmwidget_message_text);
        listView = (ListView) findViewById(R.id.mmwidget_multi_pay_list);
        confirmButton = (Button) findViewById(R.id.mmwidget_multi_pay_button);
        errorTitleView =(TextView) findViewById(R.id.oms_mmc_multi_pay_title_er);

        confirmButton.setOnClickListener(this);

        confirmText = context.getString(R.string.oms_mmc_pay_dialog_confirm);
        itemPayText = context.getString(R.string.oms_mmc_pay_dialog_item_pay);

        // No adapter exists yet, so the button starts at a total of 0 until setItems is called.
        refreshConfirmButton();
    }

    /**
     * 确认按钮的刷新
     */
    void refreshConfirmButton() {
        float val = getTotalPrice();
        if (showPrice) {
            // confirmText is used as a format string with the float total as its one argument, so
            // a pattern passed to setConfirmText must expect a float.
            confirmButton.setText(String.format(confirmText, val));
        } else {
            confirmButton.setText(R.string.oms_mmc_pay_dialog_goto_confirm);
        }
    }

    /**
     * 获取已勾选且可选的项目。
     *
     * @return payItems of pay
     */
    private List<PayItem> getSelectedItems() {
        final List<PayItem> list = new ArrayList<PayItem>();
        if (adapter != null) {
            for (PayItem item : adapter.items) {
                // Disabled items are dropped even when their selected flag is true, which is the
                // PayItem default.
                if (item.disabled || !item.selected)
                    continue;
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public final void setTitle(final int titleId) {
        // Overridden so the title goes to the layout's own title view instead of the Dialog window
        // title.
        titleView.setText(titleId);
    }

    /**
     * 获取支付的总金额
     *
     * @return totalPrice of pay
     */
    public final float getTotalPrice() {
        // Sums, over selected enabled items, discountedPrice when useDiscount is set and price
        // otherwise, and clears allDefault on any unselected or disabled item. Example: A with
        // price 10 and B with discountedPrice 15 and useDiscount, both selected, with customPrice
        // 20, gives 20; unchecking A gives 15.
        float price = 0;
        if (adapter != null) {
            boolean allDefault = true;
            for (PayItem item : adapter.items) {
                if (item.selected && !item.disabled) {
                    if (item.useDiscount) {
                        price += item.discountedPrice;
                    } else {
                        price += item.price;
                    }
                } else {
                    allDefault = false;
                }
            }
            // 所有项目都被勾选且可选时，使用自定义的总价
            if (allDefault && customPrice != -1f) {
                // An empty item list leaves allDefault true, so a set customPrice is returned even
                // though nothing is selected.
                price = customPrice;
            }
        }
        return price;
    }

    /**
     * 设置自定义的总价
     *
     * @param customPrice price
     */
    public final void setCustomPrice(float customPrice) {
        // Only stored; the button text changes on the next refreshConfirmButton call, such as the
        // next item toggle or setItems.
        this.customPrice = customPrice;
    }

    /**
     * 设置勾选图标
     *
     * @param lockIcon   可选项目的图标
     * @param unlockIcon 禁用项目的图标
     */
    public final void setIcons(Drawable lockIcon, Drawable unlockIcon) {
        // Rows already on screen keep their old icons until getView binds them again.
        this.lockIcon = lockIcon;
        this.unlockIcon = unlockIcon;
    }

    /**
     * 设置显示消息
     *
     * @param message 显示的消息
     */
    public final void setMessage(final String message) {
        messageView.setText(message);
    }

    /**
     * 设置付款项目
     *
     * @param items 付款项目
     */
    public final void setItems(List<PayItem> items) {
        // The adapter keeps the given list itself, so the caller's PayItem objects are the ones
        // whose selected flags change; each call replaces the previous adapter.
        adapter = new PayItemAdapter(this, items, getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);
        refreshConfirmButton();
    }

    /**
     * 设置对话框监听
     *
     * @param listener listener
     */
    public final void setListener(PayListener listener) {
        this.listener = listener;
    }

    /**
     * 获取优惠的总价。
     * 与getTotalPrice()方法相同，使用自定义优惠价格（customDiscount）有一个前提：所有项目都被勾选且可选。
     *
     * @return 优惠总价。
     */
    public final float getTotalDiscount() {
        // Adds the discount field of each selected enabled item, whatever its useDiscount flag;
        // customDiscount replaces the sum under the same all-selected-and-enabled rule as
        // getTotalPrice, including for an empty list.
        float discount = 0;
        if (adapter != null) {
            boolean allDefault = true;
            for (PayItem item : adapter.items) {
                if (item.selected && !item.disabled) {
                    discount += item.discount;
                } else {
                    allDefault = false;
                }
            }
            // 所有项目都被勾选且可选时，使用自定义的优惠总价
            if (allDefault && customDiscount != -1f) {
                discount = customDiscount;
            }
        }
        return discount;
    }

    /**
     * 设置自定义的优惠总价
     *
     * @param customDiscount customDiscount
     */
    public final void setCustomDiscount(float customDiscount) {
        this.customDiscount = customDiscount;
    }

    /**
     * 设置确认按钮上文字的格式。
     *
     * @param confirmText confirmText
     */
    public final void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        // Re-renders at once so the new pattern shows without waiting for a toggle.
        refreshConfirmButton();
    }

    /**
     * 列表项目上要显示的文字格式
     *
     * @param itemPayText 列表项目上要显示的文字格式
     */
    public final void setItemPayText(String itemPayText) {
        this.itemPayText = itemPayText;
        if (adapter != null) {
            // Rows format their price text with itemPayText in getView, so a rebind is needed to
            // show the new pattern; before setItems there are no rows to refresh.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mmwidget_multi_pay_button) {
            if (listener != null) {
                // onConfirm runs only when at least one selected, enabled item exists; the dialog
                // is dismissed in every case, including when no listener is set.
                if (!getSelectedItems().isEmpty()){
                    listener.onConfirm(getSelectedItems());
                }
            }
            dismiss();
        }
    }

    @Override
    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }
}
