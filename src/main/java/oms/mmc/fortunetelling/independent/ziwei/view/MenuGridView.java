package oms.mmc.fortunetelling.independent.ziwei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import oms.mmc.lingji.plug.R;

/**
 * A two-column menu grid that stretches its rows to fill its height once, then draws a centre
 * divider and one line per row.
 */
public class MenuGridView extends GridView {

    boolean laidOut = false;

    private Drawable verticalLine;
    private Drawable horizontalLine;

    public MenuGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        verticalLine = context.getResources().getDrawable(R.drawable.ziwei_plug_vertical_line);
        horizontalLine = context.getResources().getDrawable(R.drawable.ziwei_plug_horizontal_line);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // There are two items per row. An odd last item makes a row of its own, and with no
        // children this is zero, which the division below needs to avoid.
        int lineNum = (getChildCount() + 1) / 2;

        int vTop = 5;
        int vBottom = getHeight() + 5;

        // on the first draw, size each item so the rows fill the grid height
        if (!laidOut && lineNum > 0) {
            // The flag is set first, so the heights are worked out only once even though
            // setLayoutParams asks for a new layout. For example, a height of 400 with no padding
            // and 4 rows gives 95 px per item.
            laidOut = true;

            final int height = getHeight();
            int itemHeight = (height - getPaddingBottom() - getPaddingTop()) / lineNum - 5;

            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);
                ViewGroup.LayoutParams lp = v.getLayoutParams();
                lp.height = itemHeight;
                v.setLayoutParams(lp);
            }
        }

        final int width = getWidth();
        int localVertical = verticalLine.getIntrinsicWidth();
        int left = width / 2 - localVertical / 2;
        int top = vTop;
        int right = left + localVertical;
        int bottom = vBottom;

        verticalLine.setBounds(left, top, right, bottom);
        verticalLine.draw(canvas);

        int localHorizontalHeight = horizontalLine.getIntrinsicHeight();

        for (int i = 0; i < lineNum; i++) {
            // Every even child starts a row, so its top is where that row's line goes.
            int y = getChildAt(i * 2).getTop();

            int rtop = y;
            int rbottom = rtop + localHorizontalHeight;
            horizontalLine.setBounds(0, rtop, width, rbottom);
            horizontalLine.draw(canvas);
        }
    }
}
