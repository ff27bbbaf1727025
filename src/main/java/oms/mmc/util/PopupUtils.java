package oms.mmc.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 底部弹出窗口的位置
 */
public final class PopupUtils {

	/**
	 * 窗口底部被系统栏(导航栏)遮住的高度, 从底部弹出时向上让出这段距离
	 */
	public static int getOffset(Activity activity) {
		View decor = activity.getWindow().getDecorView();
		Rect visible = new Rect();
		decor.getWindowVisibleDisplayFrame(visible);
		int offset = decor.getHeight() - visible.bottom;
		return offset > 0 ? offset : 0;
	}
}
