/*
 * Lists purchasable items for a PayDialog host, with a checkbox on each row, and keeps their
 * selected flags consistent with the host's selection rules. Row taps and checkbox changes both go
 * through selectItem, which edits the flags in the list, refreshes the rows and asks the host to
 * update its button text. getView draws each row from those flags and from the host's labels,
 * icons and showConfirmText setting. It also calls the host's computeTotal while binding each
 * enabled row.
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

final class MultiPayAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    final PayDialog host;
    /**
     * Selection state lives in each PayItemInfo here, so getView and the host both read the flags
     * that selectItem writes.
     */
    List<PayItemInfo> items;
    private LayoutInflater inflater;

    public MultiPayAdapter(PayDialog host, List dataList, Context context) {
        this.host = host;
        this.items = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    private PayItemInfo entryAt(int position) {
        return this.items.get(position);
    }

    /**
     * Disabled rows ignore clicks. With no excludedIds, row 0 is exclusive: choosing it clears
     * every other row, choosing another row clears row 0 and toggles that row, and tapping row 0
     * while it is selected clears it. Example: with B selected, tapping A (row 0) leaves only A
     * selected, and tapping C next leaves only C.
     */
    final void selectItem(int pos) {
        PayItemInfo itemInfo = entryAt(pos);
        if (itemInfo.disabled) {
            return;
        }
        if (this.host.excludedIds == null || this.host.excludedIds.length <= 0) {
            if (pos == 0) {
                if (itemInfo.selected) {
                    deselectItem(pos);
                    return;
                }
                if (!this.items.isEmpty()) {
                    for (PayItemInfo item : this.items) {
                        item.selected = false;
                    }
                    this.items.get(pos).selected = true;
                    notifyDataSetChanged();
                    this.host.updateButtonText();
                    return;
                }
                return;
            }
            deselectItem(0);
            itemInfo.selected = !itemInfo.selected;
            notifyDataSetChanged();
            this.host.updateButtonText();
        } else if (PayDialog.contains(this.host.excludedIds, pos)) {
            if (itemInfo.selected) {
                itemInfo.selected = !itemInfo.selected;
                notifyDataSetChanged();
                this.host.updateButtonText();
                return;
            }
            int[] es = this.host.excludedIds;
            if (!this.items.isEmpty()) {
                for (PayItemInfo item2 : this.items) {
                    item2.selected = false;
                }
                for (int i : es) {
                    this.items.get(i).selected = true;
                }
                notifyDataSetChanged();
                this.host.updateButtonText();
            }
        } else {
            deselectItem(0);
            itemInfo.selected = !itemInfo.selected;
            notifyDataSetChanged();
            this.host.updateButtonText();
        }
    }

    /**
     * Clears one row's flag and refreshes the rows and the host; an empty list is left untouched.
     */
    private void deselectItem(int item) {
        if (!this.items.isEmpty()) {
            this.items.get(item).selected = false;
            notifyDataSetChanged();
            this.host.updateButtonText();
        }
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return entryAt(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows keep their ViewHolder in the view tag, so inflation and view lookups
        // happen only for new rows.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = this.inflater.inflate(R.layout.my_multi_pay_layout_item, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.mmwidget_multi_pay_title_text);
            holder.moneyText = (TextView) convertView.findViewById(R.id.mmwidget_multi_pay_money_text);
            holder.discountText = (TextView) convertView.findViewById(R.id.mmwidget_multi_pay_discount_money_text);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.mmwidget_multi_pay_checkbox);
            holder.flagImage = (ImageView) convertView.findViewById(R.id.mmwidget_multi_pay_flag_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PayItemInfo data = entryAt(pos);
        holder.titleText.setText(data.title);
        holder.moneyText.setText(String.format(this.host.itemPayLabel, Float.valueOf(data.price)));
        if (data.disabled) {
            holder.flagImage.setImageDrawable(this.host.unlockIcon);
            // The listener is removed before setChecked so that redrawing a recycled row does not
            // run selectItem through the old row's listener.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(false);
            holder.checkBox.setEnabled(false);
            holder.checkBox.setVisibility(View.GONE);
            holder.titleText.setEnabled(false);
            holder.moneyText.setEnabled(false);
            convertView.setEnabled(false);
            holder.discountText.setVisibility(View.GONE);
            // 257 sets the anti-alias flag (1) plus the dev-kern flag (256). The strike-through
            // flag below is set only on row 0, which shows a struck-out price next to its discount.
            holder.moneyText.getPaint().setFlags(257);
        } else {
            holder.flagImage.setImageDrawable(this.host.lockIcon);
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(data.selected);
            holder.checkBox.setOnCheckedChangeListener(new MultiPayItemCheckListener(this, pos));
            holder.checkBox.setEnabled(true);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.titleText.setEnabled(true);
            holder.moneyText.setEnabled(true);
            convertView.setEnabled(true);
            // The host's computeTotal runs on each bind of an enabled row, including every refresh
            // that selectItem triggers.
            this.host.computeTotal();
            if (pos == 0) {
                // Row 0 shows its discountPrice in the same label format, with its regular price
                // struck through.
                holder.discountText.setText(String.format(this.host.itemPayLabel, Float.valueOf(data.discountPrice)));
                holder.discountText.setVisibility(View.VISIBLE);
                holder.moneyText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.discountText.setVisibility(View.GONE);
                // Paint flags are reset on every bind because a recycled view may still carry row
                // 0's strike-through.
                holder.moneyText.getPaint().setFlags(257);
            }
        }
        // Runs after the branches above and overrides their price visibility; the discount is shown
        // only on the enabled row 0, whose discount text was set above.
        if (this.host.showConfirmText) {
            holder.moneyText.setVisibility(View.VISIBLE);
            holder.discountText.setVisibility(pos == 0 && !data.disabled ? View.VISIBLE : View.GONE);
        } else {
            holder.moneyText.setVisibility(View.GONE);
            holder.discountText.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Row taps follow the same rules as checkbox changes.
        selectItem(i);
    }
}
