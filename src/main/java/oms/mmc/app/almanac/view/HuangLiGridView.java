/*
 * A GridView that, after drawing its children, paints a frame drawable around the child at the
 * selected index; -1 means no frame.
 */
package oms.mmc.app.almanac.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import oms.mmc.util.ChannelUtils;
import oms.mmc.util.StringUtils;

public class HuangLiGridView extends GridView {
	int selectedIndex = -1;
	Drawable iconDrawable;

	public HuangLiGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HuangLiGridView(Context context) {
		super(context);
	}

	public final void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;

		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// The index is passed to getChildAt, so it counts attached children. iconDrawable must be
		// set before selecting, since it is used without a null check.
		if (selectedIndex != -1) {
			View child = getChildAt(selectedIndex);
			int top = 0;
			int left = 0;
			// getVerticalSpacing/getHorizontalSpacing are only available on newer systems
			if (StringUtils.hasJellyBean()) {
				top = getVerticalSpacing();
				left = getHorizontalSpacing();
			} else {
				top = ChannelUtils.dipToPx(getContext(), 2.0F);
				left = top;
			}

			int strokeWidth = ChannelUtils.dipToPx(getContext(), 1.0F);

			// The frame extends past the child by the spacing plus 1 dp on each side: 4 px of
			// spacing and a 2 px stroke give 6 px.
			top += strokeWidth;
			left += strokeWidth;

			iconDrawable.setBounds(child.getLeft() - left, child.getTop() - top, child.getRight() + left, child.getBottom() + top);
			iconDrawable.draw(canvas);
		}
	}

	public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

	public void setIconResource(int resId) {
	    iconDrawable = getResources().getDrawable(resId);
	}
}
