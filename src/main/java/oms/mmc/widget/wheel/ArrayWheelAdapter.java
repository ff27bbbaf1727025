package oms.mmc.widget.wheel;

import android.content.Context;

/**
 * 数组中的各项，显示其 toString。
 */
public class ArrayWheelAdapter<T> extends WheelAdapter {

	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		super(context);
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items == null ? 0 : items.length;
	}

	@Override
	public CharSequence getItemText(int index) {
		if (items != null && index >= 0 && index < items.length) {
			T item = items[index];
			return item == null ? null : item.toString();
		}
		return null;
	}
}
