/*
 * ProgressBar that draws the current value as percentage text centred over the bar.
 */
package oms.mmc.fortunetelling.independent.ziwei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class DailyProgressBar extends ProgressBar {
    private String text;
    private Paint paint;

    public DailyProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public DailyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public DailyProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(20f);
    }

    private void setText(int text) {
        // Progress 45 becomes the text 45%.
        this.text = String.valueOf(text) + "%";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Rect bounds = new Rect();
        // Bounds are relative to the baseline, so centring subtracts their centre: width 200 and a
        // text centre of 20 give x 80; height 40 with top -14 and bottom 0 give y 27.
        paint.getTextBounds(text, 0, text.length(), bounds);

        int x = (getWidth() / 2) - bounds.centerX();
        int y = (getHeight() / 2) - bounds.centerY();
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void setProgress(int progress) {
        // The text is set before the base call, so any redraw that the call triggers shows the new
        // value.
        setText(progress);
        super.setProgress(progress);
    }
}
