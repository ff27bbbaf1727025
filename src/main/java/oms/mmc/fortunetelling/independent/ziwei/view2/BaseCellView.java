/*
 * Base class for chart cell painters: it holds the host View, its resources, screen size and font
 * sizes read from dimension resources, plus a set of colors that callers may override through
 * setters. Subclasses supply the cell size and override onDraw and onTouchEvent, and a
 * MingPanComponent is assigned through setComponent before drawing. The static helpers share one
 * rule: the y they take is the top of the text, and drawTextBaseline turns it into a baseline, so
 * labels, boxes and vertical columns all line up from their top edges.
 */
package oms.mmc.fortunetelling.independent.ziwei.view2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanComponent;
import oms.mmc.fortunetelling.independent.ziwei.data.Star;
import oms.mmc.lingji.plug.R;

public abstract class BaseCellView {
    protected Context context;
    protected View view;
    protected Resources resources;
    protected MingPanComponent component;

    protected int screenWidth;
    protected int screenHeight;

    protected int colorLabel = 0xFF7100D0;
    protected int colorAccent = 0xFFF48400;
    protected int colorBlue = 0xFF00A2FF;
    protected int colorDarkBlue = 0xFF005BD6;
    protected int colorGreen = 0xFF00AEB0;
    protected int colorHighlight = 0xFF7F00BF;
    protected int colorShadow = 0x907100D0;
    protected int colorTranslucent = 0x809C8CD1;
    protected int colorBright = 0xFFF30000;
    protected int colorMinor = 0xFF7100D0;
    protected int colorGray = 0xFF666666;
    protected int colorBlack = 0xFF000000;
    protected int colorWhite = 0xFFFFFFFF;
    protected int colorNote = 0xFF7100D0;
    protected int colorBaseText = 0xFFFFFFFF;
    protected int colorSecondary = 0xFF7100D0;
    protected int colorStarText = 0xFF008000;
    protected int colorAuxBlue = 0xFF008000;
    protected int colorAuxGreen = 0xFF008000;
    protected int colorHighlightBlue = 0xFF0080FF;
    protected int colorPaleBlue = 0xFF2100CB;
    protected int colorMuted = 0xFF2100CB;
    protected int colorDark = 0xFF000000;

    protected int gongFontSize;
    protected int xingdiFontSize;
    protected int daxianFontSize;
    protected int gap;

    public final void setColorNote(int colorNote) {
        this.colorNote = colorNote;
    }

    public BaseCellView(Context context, View view) {
        this.context = context;
        this.view = view;
        resources = context.getResources();
        // Screen size comes from the resource display metrics, not from the View, so it is known
        // before layout.
        DisplayMetrics dm = resources.getDisplayMetrics();
        this.screenWidth = dm.widthPixels;
        this.screenHeight = dm.heightPixels;
        // getDimension already returns pixels, and the cast drops the fraction, so a dimension of
        // 13.7px becomes a 13 pixel font.
        gongFontSize = (int) resources.getDimension(R.dimen.ziwei_plug_gong_fontsize);
        xingdiFontSize = (int) resources.getDimension(R.dimen.ziwei_plug_xingdi_fontsize);
        daxianFontSize = (int) resources.getDimension(R.dimen.ziwei_plug_daxian_fontsize);
    }

    /**
     * FILL_AND_STROKE draws text slightly heavier than FILL would, and subclasses switch to FILL
     * where they want thinner text.
     */
    protected static Paint createPaint(int textSize, int color) {
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setTextSize((float) textSize);
        p.setColor(color);
        p.setStyle(Paint.Style.FILL_AND_STROKE);
        return p;
    }

    /**
     * Returns null when the star is null or its name is empty, so callers must test the result
     * before drawing it.
     */
    protected static String getLastChar(Star star) {
        String lastChar = null;
        if (star != null) {
            String name = star.name;
            if (!StringUtils.isEmpty(name)) {
                lastChar = String.valueOf(name.charAt(name.length() - 1));
            }
        }
        return lastChar;
    }

    // y is the top of the text; the baseline is derived from the font ascent
    static void drawTextBaseline(Canvas canvas, Paint paint, int x, int y, String text) {
        // Ascent is negative, so subtracting it moves the baseline below y; with y = 10 and ascent
        // = -12 the text is drawn at baseline 22.
        canvas.drawText(text, (float) x, (float) ((int) (((float) y) - paint.getFontMetrics().ascent)), paint);
    }

    /**
     * The box width is maxLength times the text size, which assumes square glyphs; with size 20,
     * maxLength 2 and text measuring 30, the box is 40 wide and the text starts at x + 5.
     */
    protected static void drawLabelBox(Canvas canvas, Paint textPaint, int color, String text, int x, int y, int maxLength) {
        float cellWidth = maxLength * textPaint.getTextSize();
        int textPositionX = (int)(x + (cellWidth - textPaint.measureText(text)) / 2);

        FontMetrics m = textPaint.getFontMetrics();
        // The box height is the full ascent-plus-descent span, so the rounded box covers the text
        // drawn from the same top y.
        float textHeight = -m.ascent + m.descent;

        Paint backPaint = new Paint();
        backPaint.setColor(color);
        backPaint.setAntiAlias(true);
        backPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(new RectF(x - 0f, y - 0f, x + cellWidth + 0f, y + textHeight + 0f), 5, 5, backPaint);

        drawTextBaseline(canvas, textPaint, textPositionX, y, text);
    }

    /**
     * Each character is drawn below the previous one, and y advances by that character's measured
     * width, which matches its height only for square glyphs.
     */
    protected static void drawVerticalText(Canvas canvas, String text, int x, int y, Paint paint) {
        int len = text.length();
        for (int i = 0; i < len; i++) {
            float tw = paint.measureText(text, i, i + 1);
            drawTextBaseline(canvas, paint, x, y, String.valueOf(text.charAt(i)));
            y = (int) (tw + y);
        }
    }

    // a color of -1 keeps the paint's own color
    protected static void drawTextWithColor(Canvas canvas, String text, int outlineColor, Paint textPaint, int x, int y) {
        // A copy is made before recoloring, so the caller's paint keeps its color for later draws.
        Paint borderPaint = textPaint;
        if (outlineColor != -1) {
            borderPaint = new Paint(textPaint);
            borderPaint.setColor(outlineColor);
        }
        drawTextBaseline(canvas, borderPaint, x, y, text);
    }

    static void drawShortText(Canvas canvas, Paint paint, int x, int y, String text) {
        int len = text.length();
        // Keeps at most the first two characters; shorter text, including empty text, is drawn
        // whole.
        int i = len <= 2 ? len : 2;
        drawTextBaseline(canvas, paint, x, y, text.substring(0, i));
    }

    /**
     * Only schedules a redraw of the host view, and does nothing when there is no view.
     */
    public final void refresh() {
        if (view != null) {
            view.invalidate();
        }
    }

    public void onDraw(Canvas canvas) {
    }

    protected final void drawBackedText(Canvas canvas, String txt, int backgroundColor, int x, int y) {
        Paint textPaint = createPaint(xingdiFontSize, colorWhite);

        Paint backPaint = new Paint();
        backPaint.setTextSize(xingdiFontSize);
        backPaint.setColor(backgroundColor);

        float w = backPaint.measureText(txt);
        // The background is a square whose side is the text width, which suits single-character
        // text such as the output of getLastChar.
        canvas.drawRect(x, y, x + w, y + w, backPaint);

        drawTextBaseline(canvas, textPaint, x, y, txt);
    }

    public void onTouchEvent(MotionEvent event) {

    }

    public void setComponent(MingPanComponent component) {
        this.component = component;
    }

    public final int getViewWidth() {
        // Returns 0 when no view is attached, so drawing before attachment works with an empty
        // area.
        return view != null ? view.getWidth() : 0;
    }

    public final int getViewHeight() {
        return view != null ? view.getHeight() : 0;
    }

    public abstract int getCellWidth();

    public abstract int getCellHeight();

    public void setColorLabel(int colorLabel) {
        this.colorLabel = colorLabel;
    }

    public final void setColorSecondary(int colorSecondary) {
        this.colorSecondary = colorSecondary;
    }

    public final void setColorHighlight(int colorHighlight) {
        this.colorHighlight = colorHighlight;
    }

    public final void setColorShadow(int colorShadow) {
        this.colorShadow = colorShadow;
    }

    public void setColorTranslucent(int colorTranslucent) {
        this.colorTranslucent = colorTranslucent;
    }
}
