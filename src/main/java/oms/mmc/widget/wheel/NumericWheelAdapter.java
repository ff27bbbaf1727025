package oms.mmc.widget.wheel;

import android.content.Context;

/**
 * minValue 到 maxValue 的整数。
 */
public class NumericWheelAdapter extends WheelAdapter {

	protected final int minValue;
	protected final int maxValue;

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		super(context);
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	@Override
	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	@Override
	public CharSequence getItemText(int index) {
		if (index >= 0 && index < getItemsCount()) {
			return String.valueOf(minValue + index);
		}
		return null;
	}
}
