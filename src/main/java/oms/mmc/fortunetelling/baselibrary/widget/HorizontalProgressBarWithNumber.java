/*
 * Draws a horizontal progress bar as a rounded filled strip covering the current fraction of the
 * width. The progress value and a percent sign are written just past the strip's end, and an
 * optional caption appears near the left. The constructor sets pixel defaults, lets styled
 * attributes override them, then loads the shared paint. onMeasure fixes the height from those
 * sizes, onSizeChanged stores the usable width, and onDraw reads both while recoloring the single
 * paint for each element.
 */
package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import oms.mmc.fortunetelling.baselibrary.R;

public class HorizontalProgressBarWithNumber extends ProgressBar {
   public Paint paint = new Paint();

    protected int textColor = 0xfffc00d1;
    public int textSize;

    protected int yunChengTextColor = 0xffffffff;
    protected int yunChengTextSize;

    protected String yunChengText = null;

    protected int drawWidth;

    protected int textOffset;
    public int reachedBarHeight;
    public int unreachedBarHeight;

    protected int reachedColor;
    protected int unreachedColor;
    protected boolean textVisible;

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Defaults are set first so each attribute lookup can fall back to them, and the paint is
     * configured last so it uses the overriding size and color.
     */
    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.textSize = spToPx(14);
        this.yunChengTextSize = spToPx(14);
        this.textOffset = dpToPx(10);
        this.reachedBarHeight = dpToPx(2);
        this.reachedColor = textColor;
        this.unreachedColor = 0x28d2a771;
        this.unreachedBarHeight = dpToPx(2);
        this.textVisible = true;

        setHorizontalScrollBarEnabled(true);

        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBarWithNumber);
        textColor = attributes.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_text_color, 0xfffc00d1);
        textSize = (int) attributes.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_text_size, textSize);
        reachedColor = attributes.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_reached_color, textColor);
        unreachedColor = attributes.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_unreached_color, 0x28d2a771);
        reachedBarHeight = (int) attributes.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_reached_bar_height, reachedBarHeight);
        unreachedBarHeight = (int) attributes.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_unreached_bar_height, unreachedBarHeight);
        textOffset = (int) attributes.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_text_offset, textOffset);
        // Any nonzero visibility value hides the percent label, and the default 0 keeps it shown.
        int textVisible = attributes.getInt(R.styleable.HorizontalProgressBarWithNumber_progress_text_visibility, 0);
        if (textVisible != 0) {
            this.textVisible = false;
        }
        attributes.recycle();

        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }


    @Override
    public synchronized void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getHeight() / 2);
        // Gives the pixel end of the filled part, truncated: progress 30 of max 100 over a
        // drawWidth of 300 gives 90. drawWidth stays 0 until the first size change.
        float progress = (int) (getProgress() * 1.0f / getMax() * drawWidth);
        String text = getProgress() + "%";
        float textWidth = paint.measureText(text);
        // Half of ascent plus descent is negative, so drawing at its negation centres the text
        // vertically on the line the canvas was moved to.
        float textHeight = (paint.descent() + paint.ascent()) / 2.0f;
        // Keeps the label inside the width: at 95 of 100 over 300 px with a 30 px label, 285 + 30
        // exceeds 300, so the label starts at 270.
        if (progress + textWidth > drawWidth) {
            progress = drawWidth - textWidth;
        }
        // Ends the strip half the offset before the label, using integer halving (an offset of 25
        // gives a gap of 12); a non-positive end skips the strip.
        float endx = progress - textOffset / 2;

        //draw reached bar
        if (endx > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(reachedColor);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(2.0f);
            // The top sits a third of the height above the centre and the strip is as tall as the
            // reached height.
            RectF rect = new RectF(0, -getHeight() / 3, endx, reachedBarHeight - getHeight() / 3);
            canvas.drawRoundRect(rect, 12, 12, paint);
        }


        if (textVisible) {

            paint.setColor(textColor);
            canvas.drawText(text, progress, -textHeight, paint);

        }
        if (yunChengText != null){
            paint.setColor(yunChengTextColor);
            canvas.drawText(yunChengText, 30, -textHeight, paint);
        }


        canvas.restore();
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // Unless the parent fixes the height, asks for exactly the padding plus the largest of
        // both bar heights and the magnitude of ascent plus descent: no padding, 6 px bars, ascent
        // -40 and descent 10 give 30.
        if (mode != MeasureSpec.EXACTLY) {
            float textHeight = (paint.descent() + paint.ascent());
            int desired = (int) (getPaddingTop() + getPaddingBottom() + Math.max(Math.max(reachedBarHeight, unreachedBarHeight), Math.abs(textHeight)));

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(desired, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        drawWidth = w - getPaddingRight() - getPaddingLeft();
    }

    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public final int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * Only stores the text, which shows at the next redraw.
     */
    public void setYunChengText(String value) {
        yunChengText = value;
    }
}
