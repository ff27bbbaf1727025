/*
 * ProgressBar variant that prepares a Paint in each constructor, coloured from the
 * ziwei_global_color_black resource with a text size of 30 pixels, and passes setProgress straight
 * through to the base class.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import oms.mmc.lingji.plug.R;

public class DailyProgressBar2 extends ProgressBar {
    private Paint paint;

    public DailyProgressBar2(Context context) {
        super(context);
        initPaint();
    }

    public DailyProgressBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public DailyProgressBar2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.ziwei_global_color_black));
        paint.setTextSize(30f);
    }

    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);
    }

}
