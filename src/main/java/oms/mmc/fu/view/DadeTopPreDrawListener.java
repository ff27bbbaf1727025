package oms.mmc.fu.view;

import android.view.ViewTreeObserver;

/**
 * 第一次量出条目尺寸后按参考坐标摆放条目和圆点（居中要用到条目自身的宽度），摆好后不再监听。
 */
final class DadeTopPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final DadeTopLayout layout;

	DadeTopPreDrawListener(DadeTopLayout layout) {
		this.layout = layout;
	}

	@Override
	public boolean onPreDraw() {
		if (layout.getWidth() > 0 && layout.getChildCount() > 0 && layout.getChildAt(0).getWidth() > 0) {
			layout.getViewTreeObserver().removeOnPreDrawListener(this);
			DadeTopLayout.layoutItems(layout);
		}
		return true;
	}
}
