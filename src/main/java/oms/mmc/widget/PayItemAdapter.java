/*
 * Binds PayItems to list rows and lets the user toggle selection by tapping a row or its checkbox.
 * Both paths flip PayItem.selected, rebind the list and refresh the owning dialog's confirm
 * button. getView reads the format text, icons and live total from the dialog, so a row's look
 * depends on the dialog's state when it is bound. Disabled items are drawn greyed with the
 * checkbox hidden and cannot be toggled.
 */
package oms.mmc.widget;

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

import oms.mmc.R;

/**
 * 付款的适配器
 *
 */
final class PayItemAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    // 挂载的对话框
    final MultiPayDialog dialog;
    private LayoutInflater inflater;
    List<PayItem> items;

    public PayItemAdapter(MultiPayDialog dialog, List<PayItem> list, Context context) {
        super();
        this.dialog = dialog;
        items = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 获取当前位置的PayItem
     *
     * @param position position
     * @return payItem
     */
    private PayItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;
        PayItem item = getItemAt(position);
        if (convertView == null) {
            holder = new ItemViewHolder(this);
            convertView = inflater.inflate(R.layout.oms_mmc_multi_pay_layout_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.mmwidget_multi_pay_title_text);
            holder.moneyView = (TextView) convertView.findViewById(R.id.mmwidget_multi_pay_money_text);
            holder.discountView = (TextView) convertView.findViewById(R.id.mmwidget_multi_pay_discount_money_text);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.mmwidget_multi_pay_checkbox);
            holder.flagView = (ImageView) convertView.findViewById(R.id.mmwidget_multi_pay_flag_img);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        holder.titleView.setText(item.title);
        // The original price is formatted with the dialog's itemPayText pattern, which takes one
        // float.
        holder.moneyView.setText(String.format(dialog.itemPayText, item.price));// 显示的是原价
        if (item.showPriceText) {
            holder.moneyView.setVisibility(View.VISIBLE);
        } else {
            holder.moneyView.setVisibility(View.GONE);
        }
        if (item.disabled) {// 不可选的项目
            holder.flagView.setImageDrawable(dialog.unlockIcon);

            // The listener is cleared before setChecked so that changing a recycled checkbox does
            // not fire the previous row's ItemCheckListener and alter that item.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(false);
            holder.checkBox.setEnabled(false);
            holder.checkBox.setVisibility(View.INVISIBLE); // 没有选择框

            holder.titleView.setEnabled(false);
            holder.moneyView.setEnabled(false);
            convertView.setEnabled(false);
        } else {// 可选的项目
            holder.flagView.setImageDrawable(dialog.lockIcon);

            // Same order as for disabled rows: clear the listener, set the state, then attach a
            // listener bound to this row's item.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(item.selected);
            holder.checkBox.setOnCheckedChangeListener(new ItemCheckListener(this, item));
            holder.checkBox.setEnabled(true);
            holder.checkBox.setVisibility(View.VISIBLE); // 显示选择框

            holder.titleView.setEnabled(true);
            holder.moneyView.setEnabled(true);
            convertView.setEnabled(true);

            // Shows the discounted price when discountedPrice is set (not -1) and either
            // useDiscount is true or the dialog's current total equals customPrice. Example: price
            // 10, discountedPrice 8 and useDiscount true show 8 beside a struck-through 10.
            if (!(dialog.getTotalPrice() != dialog.customPrice && !item.useDiscount) && item.discountedPrice != -1) {
                holder.discountView.setText(String.format(dialog.itemPayText, item.discountedPrice)); // 显示的是优惠价
                holder.discountView.setVisibility(View.VISIBLE);
                holder.moneyView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 原价带删除线显示
                return convertView;
            }
        }

        // Disabled rows and rows without a discount reach here; setFlags replaces every paint
        // flag, so this clears a strike-through left on a recycled row.
        holder.discountView.setVisibility(View.GONE);
        holder.moneyView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);// 原价为正常显示

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PayItem item = getItemAt(position);
        // Taps on disabled rows change nothing; otherwise the selection flips and both the list
        // and the button are refreshed.
        if (!item.disabled) {
            item.selected = !item.selected;
            notifyDataSetChanged();
            dialog.refreshConfirmButton();
        }
    }

}
