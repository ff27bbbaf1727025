package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import oms.mmc.fortunetelling.baselibrary.R;

/**
 * Round progress bar: an unreached ring, the reached arc from the top clockwise, and the progress
 * number in the middle.
 */
public class RoundProgressBarWidthNumber extends HorizontalProgressBarWithNumber {

    private int radius = dpToPx(30);
    private final int maxStroke;

    public RoundProgressBarWidthNumber(Context context) {
        this(context, null);
    }

    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The reached arc is drawn 2.5 times as thick as the unreached ring.
        reachedBarHeight = (int) (unreachedBarHeight * 2.5f);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBarWidthNumber);
        radius = (int) attributes.getDimension(R.styleable.RoundProgressBarWidthNumber_radius, radius);
        attributes.recycle();
        maxStroke = Math.max(reachedBarHeight, unreachedBarHeight);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expect = radius * 2 + maxStroke + getPaddingLeft() + getPaddingRight();
        int width = resolveSize(expect, widthMeasureSpec);
        int height = resolveSize(expect, heightMeasureSpec);
        int side = Math.min(width, height);
        radius = (side - getPaddingLeft() - getPaddingRight() - maxStroke) / 2;
        setMeasuredDimension(side, side);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        String text = getProgress() + "";
        float textWidth = paint.measureText(text);
        float textHeight = (paint.descent() + paint.ascent()) / 2;
        canvas.save();
        canvas.translate(getPaddingLeft() + maxStroke / 2f, getPaddingTop() + maxStroke / 2f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(unreachedColor);
        paint.setStrokeWidth(unreachedBarHeight);
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setColor(reachedColor);
        paint.setStrokeWidth(reachedBarHeight);
        float sweep = getMax() == 0 ? 0 : getProgress() * 1.0f / getMax() * 360;
        canvas.drawArc(new RectF(0, 0, radius * 2, radius * 2), -90, sweep, false, paint);
        if (textVisible) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            canvas.drawText(text, radius - textWidth / 2, radius - textHeight, paint);
        }
        canvas.restore();
    }
}
