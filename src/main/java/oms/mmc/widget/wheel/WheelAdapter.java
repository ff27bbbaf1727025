package oms.mmc.widget.wheel;

import android.content.Context;

/**
 * 滚轮的数据：条目数和每条显示的文字。
 */
public abstract class WheelAdapter {

	protected final Context context;

	/** 条目文字左右留白（像素） */
	protected int padding;

	protected WheelAdapter(Context context) {
		this.context = context;
	}

	public abstract int getItemsCount();

	public abstract CharSequence getItemText(int index);
}
