package oms.mmc.util;

import android.app.Activity;
import android.view.View;

/**
 * 按 ID 查找视图，可顺带设置点击监听。
 */
public final class ViewFinder {

	private ViewFinder() {
	}

	public static View findView(View parent, int id) {
		return parent.findViewById(id);
	}

	public static View findView(Activity activity, int id) {
		return activity.findViewById(id);
	}

	/** 找到视图并设置点击监听，找不到时返回 null */
	public static View findViewWithClick(View parent, int id, View.OnClickListener listener) {
		View view = parent.findViewById(id);
		if (view != null) {
			view.setOnClickListener(listener);
		}
		return view;
	}
}
