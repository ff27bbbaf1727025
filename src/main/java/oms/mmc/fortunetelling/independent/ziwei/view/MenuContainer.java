/*
 * LinearLayout that draws separator drawables behind its children: one vertical line through the
 * horizontal centre and one horizontal line along the top edge of every child.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import oms.mmc.lingji.plug.R;

public class MenuContainer extends LinearLayout {
    private Drawable verticalLine;
    private Drawable horizontalLine;

    public MenuContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A ViewGroup skips onDraw by default when it has no background; without this call the
        // separators would never be drawn.
        setWillNotDraw(false);

        verticalLine = context.getResources().getDrawable(R.drawable.ziwei_plug_vertical_line);
        horizontalLine = context.getResources().getDrawable(R.drawable.ziwei_plug_horizontal_line);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int count = getChildCount();
        final int width = getWidth();

        int localVertical = verticalLine.getIntrinsicWidth();
        // The line is centred on its intrinsic width: a 300 px layout and a 2 px line give left
        // 149 and right 151, running from 5 px below the top to 5 px past the bottom.
        int left = width / 2 - localVertical / 2;
        int top = 5;
        int right = left + localVertical;
        int bottom = getHeight() + 5;

        verticalLine.setBounds(left, top, right, bottom);
        verticalLine.draw(canvas);

        int localHorizontalHeight = horizontalLine.getIntrinsicHeight();

        for (int i = 0; i < count; i++) {
            int y = getChildAt(i).getTop();

            int rtop = y;
            int rbottom = rtop + localHorizontalHeight;
            horizontalLine.setBounds(0, rtop, width, rbottom);
            horizontalLine.draw(canvas);
        }
    }
}
