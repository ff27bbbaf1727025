/*
 * Shows pay items in a dialog list, each row with a name, a price and a checkbox; locked items are
 * drawn disabled and cannot be picked. Row clicks and checkbox changes both edit the selected
 * flags on the PayItem list, then redraw the rows and ask MultiPayDialog to refresh its confirm
 * button. Row 0 is exclusive: picking it clears every other row, while picking any other row
 * clears row 0 but keeps the other picks.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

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

import java.util.Iterator;
import java.util.List;

import oms.mmc.lingji.plug.R;

/**
 * 多选付款适配器
 */
final class MultiPayAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	/**
	 * Held by reference, not copied, so selection flags set here are seen by whoever passed the
	 * list in.
	 */
	List<PayItem> items;
	private LayoutInflater inflater;
	
	final MultiPayDialog owner;

	public MultiPayAdapter(MultiPayDialog dialog, List items, Context context) {
		owner = dialog;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	private PayItem itemAt(int position) {
		return items.get(position);
	}

	public final void deselectItem(int position) {
		if (!items.isEmpty()) {
			items.get(position).selected = false;
			notifyDataSetChanged();
			owner.updateConfirmButton();
		}
	}

	/**
	 * Clears every flag and then sets only position, so afterwards exactly one item is selected;
	 * the empty check does not cover an out-of-range index.
	 */
	public final void selectItem(int position) {
		if (!items.isEmpty()) {
			Iterator<PayItem> iterator = items.iterator();
			while (iterator.hasNext()) {
				PayItem item = iterator.next();
				item.selected = false;
			}
			items.get(position).selected = true;
			notifyDataSetChanged();
			owner.updateConfirmButton();
		}
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return itemAt(position);
	}

	public final long getItemId(int position) {
		return (long) position;
	}

	/**
	 * Rows are recycled through the holder tag, so each property set in the locked branch is also
	 * set in the unlocked one; otherwise a row would keep the look of the row it last showed.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		MultiPayViewHolder holder;
		if (convertView == null) {
			holder = new MultiPayViewHolder(this);
			convertView = this.inflater.inflate(R.layout.my_multi_pay_layout_item, null);
			holder.title = (TextView)convertView.findViewById(R.id.mmwidget_multi_pay_title_text);
			holder.money = (TextView)convertView.findViewById(R.id.mmwidget_multi_pay_money_text);
			holder.discountMoney = (TextView)convertView.findViewById(R.id.mmwidget_multi_pay_discount_money_text);
			holder.checkBox = (CheckBox)convertView.findViewById(R.id.mmwidget_multi_pay_checkbox);
			holder.flagImage = (ImageView)convertView.findViewById(R.id.mmwidget_multi_pay_flag_img);
			convertView.setTag(holder);
		} else {
			holder = (MultiPayViewHolder)convertView.getTag();
		}
		
		final PayItem item = itemAt(position);
		holder.title.setText(item.name);
		holder.money.setText(String.format(owner.itemPayLabel, item.basePrice));
		if (item.locked) {
			holder.flagImage.setImageDrawable(owner.unlockDrawable);
			holder.checkBox.setOnCheckedChangeListener(null);
			holder.checkBox.setChecked(false);
			holder.checkBox.setEnabled(false);
			holder.checkBox.setVisibility(View.INVISIBLE);
			holder.title.setEnabled(false);
			holder.money.setEnabled(false);
			convertView.setEnabled(false);
			
			holder.discountMoney.setVisibility(View.GONE);
			holder.money.getPaint().setFlags(Paint.DEV_KERN_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		} else {
			holder.flagImage.setImageDrawable(owner.lockDrawable);
			// Removing the listener before setChecked keeps the recycled box from firing the
			// previous row's listener and flipping that item.
			holder.checkBox.setOnCheckedChangeListener(null);
			holder.checkBox.setChecked(item.selected);
			holder.checkBox.setOnCheckedChangeListener(new MultiPayCheckListener(this, position, item));
			holder.checkBox.setEnabled(true);
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.title.setEnabled(true);
			holder.money.setEnabled(true);
			convertView.setEnabled(true);
			
			owner.totalPrice();

			if(position==0){
				holder.discountMoney.setText(String.format(owner.itemPayLabel, item.discountPrice));
				holder.discountMoney.setVisibility(View.VISIBLE);
				holder.money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			}else{
				holder.discountMoney.setVisibility(View.GONE);
				// setFlags replaces all paint flags, which also clears a strike-through left by a
				// recycled row 0.
				holder.money.getPaint().setFlags(Paint.DEV_KERN_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			}
		}
		
		// This overrides the visibility set above; the discount is shown only on the unlocked row 0,
		// whose discount text was set above.
		if(owner.showPriceInButton){
			holder.money.setVisibility(View.VISIBLE);
			holder.discountMoney.setVisibility(position == 0 && !item.locked ? View.VISIBLE : View.GONE);
		}else{
			holder.money.setVisibility(View.GONE);
			holder.discountMoney.setVisibility(View.GONE);

		}
		
		return convertView;
	}

	/**
	 * Locked rows are ignored. With row 0 picked, clicking row 2 leaves only row 2; clicking row 1
	 * next leaves rows 1 and 2; clicking row 0 then leaves only row 0.
	 */
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final PayItem item = itemAt(position);
		if (!item.locked) {
			if(position==0){
				if (item.selected) {
					deselectItem(position);
				} else {
					selectItem(position);
				}
			}else{
				deselectItem(0);
				item.selected = !item.selected ? true : false;
				notifyDataSetChanged();
				owner.updateConfirmButton();
			}
		}
	}
}
