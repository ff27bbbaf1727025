/*
 * Draws progress as a filled pie, with labels 7天 to 77天 placed around it. Under the pie sit a
 * translucent disc and twelve white tick marks, and over them twelve 30-degree sectors, each in
 * its own color, fill clockwise from the top. Progress p maps to 4p degrees, capped to a full
 * circle from 84 on. Bar heights, paint and the unit helpers come from the inherited class. The
 * radius may come from the RoundProgressBarWidthNumber_radius attribute, and onMeasure sizes the
 * view to fit the disc.
 */
package oms.mmc.fortunetelling.pray.qifutai.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import oms.mmc.fortunetelling.baselibrary.widget.HorizontalProgressBarWithNumber;
import oms.mmc.lingji.plug.R;

/**
 * 带进度的香火
 */
public class QiFuRoundProgressBar extends HorizontalProgressBarWithNumber {
    /**
     * Default 60 dp, replaced in the constructor when the layout supplies the radius attribute.
     */
    private int radius = dpToPx(60);
    private String sevenDayLabel = "7" + "天";

    public QiFuRoundProgressBar(Context paramContext) {
        this(paramContext, null);
    }

    public QiFuRoundProgressBar(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        // The reached bar is made 2.5 times as thick as the unreached one; onMeasure adds the
        // larger of the two as extra room.
        this.reachedBarHeight = ((int) (this.unreachedBarHeight * 2.5F));
        TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, R.styleable.RoundProgressBarWidthNumber);
        this.radius = ((int) localTypedArray.getDimension(R.styleable.RoundProgressBarWidthNumber_radius, this.radius));
        localTypedArray.recycle();
        // Fixed at 14 sp, the same size onDraw sets on the paint for the labels.
        this.textSize = spToPx(14);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setStrokeCap(Paint.Cap.SQUARE);
    }

    @Override
    public synchronized void onDraw(Canvas paramCanvas) {
        // Drawing happens in padding-shifted coordinates, and the restore at the end undoes the
        // translate.
        paramCanvas.save();
        paramCanvas.translate(getPaddingLeft(), getPaddingTop());
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(-1429418804);
        // The disc is centered at radius + 28 sp across and radius + 24 sp down, the same box the
        // ticks and sectors use.
        paramCanvas.drawCircle(radius + spToPx(28), radius + spToPx(24), radius, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        int i;
        // Angle in degrees at 4 per progress point: 20 gives 80, and 84 or more gives 360 instead
        // of 336.
        if (getProgress() >= 84)
            i = 360;
        else {
            i = getProgress() * 4;
        }
        // white tick marks every 30 degrees
        for (int j = 0; j < 12; j++) {
            this.paint.setColor(Color.WHITE);
            // The ticks are drawn before the sectors, so sectors cover those inside the filled
            // part and only the rest stay visible.
            paramCanvas.drawArc(new RectF(spToPx(28), spToPx(24), 2 * this.radius + spToPx(28), 2 * this.radius + spToPx(24)), -90 + j * 30, 2.0F, true, this.paint);
        }
        // Sector j2 takes the j2-th color, and the last sector falls to the default color.
        for (int j2 = 0; j2 < 12; j2++) {
            switch (j2) {
                case 0:
                    this.paint.setColor(-14234955);
                    break;
                case 1:
                    this.paint.setColor(-12135531);
                    break;
                case 2:
                    this.paint.setColor(-12263041);
                    break;
                case 3:
                    this.paint.setColor(-7609273);
                    break;
                case 4:
                    this.paint.setColor(-5837263);
                    break;
                case 5:
                    this.paint.setColor(-2102723);
                    break;
                case 6:
                    this.paint.setColor(-799935);
                    break;
                case 7:
                    this.paint.setColor(-550105);
                    break;
                case 8:
                    this.paint.setColor(-819930);
                    break;
                case 9:
                    this.paint.setColor(-1419468);
                    break;
                case 10:
                    this.paint.setColor(-1491908);
                    break;
                default:
                    this.paint.setColor(-1552789);
                    break;
            }
            int k = -90 + j2 * 30;
            int sweep;
            if (i <= 30) {
                sweep = i;
            } else {
                // Each wedge runs from its own start to the end angle, and the next sector
                // overdraws the rest. For i = 80, color 0 spans 80°, color 1 spans 50° from 30°
                // and color 2 spans 20° from 60°, leaving visible bands of 30, 30 and 20 degrees.
                sweep = i - j2 * 30;
            }
            // The sector holding the end angle is the last one drawn. With i = 0, a zero sweep is
            // drawn and the loop ends at once.
            if (i <= (j2 + 1) * 30) {
                paramCanvas.drawArc(new RectF(spToPx(28), spToPx(24), 2 * this.radius + spToPx(28), 2 * this.radius + spToPx(24)), k, sweep, true, this.paint);
                break;
            }
            paramCanvas.drawArc(new RectF(spToPx(28), spToPx(24), 2 * this.radius + spToPx(28), 2 * this.radius + spToPx(24)), k, sweep, true, this.paint);
        }
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextSize(spToPx(14));
        this.paint.setColor(-14234955);
        // Each label reuses a sector color: 7天 sector 0, 21天 sector 1, 35天 sector 3, 49天 sector 7,
        // 63天 sector 9, 77天 sector 5. Positions are fixed offsets from the radius.
        paramCanvas.drawText("7" + "天", this.radius + spToPx(32), spToPx(18), this.paint);
        this.paint.setColor(-12135531);
        paramCanvas.drawText("21" + "天", this.radius * 2 + spToPx(28), this.radius + spToPx(8), this.paint);
        this.paint.setColor(-7609273);
        paramCanvas.drawText("35" + "天", this.radius * 2 + spToPx(12), this.radius * 2 + spToPx(16), this.paint);
        this.paint.setColor(-2102723);
        paramCanvas.drawText("77" + "天", spToPx(16), spToPx(38), this.paint);
        this.paint.setColor(-1419468);
        paramCanvas.drawText("63" + "天", 0.0F, this.radius + spToPx(44), this.paint);
        this.paint.setColor(-550105);
        paramCanvas.drawText("49" + "天", this.radius - spToPx(10), this.radius * 2 + spToPx(40), this.paint);
        paramCanvas.restore();
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int paramInt2) {
        int mode_height = MeasureSpec.getMode(paramInt2);
        int mode_width = MeasureSpec.getMode(widthMeasureSpec);
        // Example: radius 180 px, no padding and bar heights 4 and 10 px give 370 px in each
        // direction the parent did not fix.
        int paddingAll = Math.max(this.reachedBarHeight, this.unreachedBarHeight);
        if (mode_height != MeasureSpec.EXACTLY)
            paramInt2 = MeasureSpec.makeMeasureSpec(getPaddingTop() + getPaddingBottom() + 2 * this.radius + paddingAll, MeasureSpec.EXACTLY);
        if (mode_width != MeasureSpec.EXACTLY)
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(getPaddingLeft() + getPaddingRight() + 2 * this.radius + paddingAll, MeasureSpec.EXACTLY);
        // The width and height specs are passed on, each sized to the ring unless the parent set
        // it exactly.
        super.onMeasure(widthMeasureSpec, paramInt2);
    }
}
