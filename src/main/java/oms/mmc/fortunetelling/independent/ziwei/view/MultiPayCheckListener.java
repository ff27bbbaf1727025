/*
 * Handles a row checkbox change with the same rules as MultiPayAdapter.onItemClick, using the
 * position and item captured when the row was bound.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.widget.CompoundButton;

/**
 * 多选付款勾选的监听
 */
final class MultiPayCheckListener implements CompoundButton.OnCheckedChangeListener {
    
    final MultiPayAdapter adapter;
    final int position;
    final PayItem item;
    
    MultiPayCheckListener(MultiPayAdapter adapter, int position, PayItem item) {
    	this.adapter = adapter;
		this.position = position;
		this.item = item;
	}

    /**
     * The isChecked argument is not read; the new state comes from toggling item.selected.
     */
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if(position==0){
			if (item.selected) {
				adapter.deselectItem(position);
			} else {
				adapter.selectItem(position);
			}
		}else{
			adapter.deselectItem(0);
			item.selected = !item.selected ? true : false;
			adapter.notifyDataSetChanged();
			adapter.owner.updateConfirmButton();
		}
    }
}
