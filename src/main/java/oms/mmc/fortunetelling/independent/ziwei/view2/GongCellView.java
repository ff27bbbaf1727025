/*
 * Paints one palace cell of the chart from the GongData that the component returns for gongIndex.
 * onDraw lays down a white rounded base, an optional Drawable background and an optional centered
 * bitmap, then calls drawGong. drawGong puts the star columns along the top from right to left,
 * drawGongContent fills the bottom with a centered label box and a range line between side
 * columns, and an optional row of numbers goes at the very bottom. Nothing is drawn until a
 * component is set, and setGongIndex redraws the cell for another palace.
 */
package oms.mmc.fortunetelling.independent.ziwei.view2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.independent.ziwei.data.GongData;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanComponent;
import oms.mmc.fortunetelling.independent.ziwei.data.Star;
import oms.mmc.lingji.plug.R;

public class GongCellView extends BaseCellView {
    protected int imageResId = -1;
    protected int gongIndex;
    protected Drawable background;

    public GongCellView(Context context, View view) {
        super(context, view);
    }

    public GongCellView(Context context, MingPanComponent component, View view, int gongIndex, int imageResId) {
        super(context, view);
        setComponent(component);
        this.gongIndex = gongIndex;
        this.imageResId = imageResId;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The component supplies all palace data, so drawing is skipped until setComponent has
        // been called.
        if (component == null) {
            return;
        }
        int width = getViewWidth();
        int height = getViewHeight();
        Rect rect = new Rect(0, 0, width, height);

        Paint p = new Paint();
        p.setAntiAlias(true);
        // Opaque white, painted as a rounded base before the optional drawable.
        p.setColor(Color.WHITE);
        RectF rectf = new RectF(0f, 0f, width, height);
        canvas.drawRoundRect(rectf, 5, 5, p);

        drawBackground(canvas, rect);

        if (imageResId != -1) {
            Paint bp = new Paint();
            bp.setAntiAlias(true);
            // The bitmap is decoded again on every draw.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imageResId);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // A bitmap as large as the view is squeezed to 50 pixels less than it in that
            // direction and stretched to fit, so its aspect ratio can change; with a 200 wide view
            // and a 300 wide bitmap, it is drawn 150 wide starting at x = 25.
            if (w >= width) {
                w = width - 50;
            }
            if (h >= height) {
                h = height - 50;
            }
            int x = width / 2 - w / 2;
            int y = height / 2 - h / 2;
            canvas.drawBitmap(bitmap, null, new Rect(x, y, x + w, y + h), bp);
        }

        int padTop = (int) resources.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_padding_top);
        int padRight = (int) resources.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_padding_right);
        int padBottom = (int) resources.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_padding_bottom);
        int padLeft = 2;
        drawGong(canvas, 0, 0, width, height, padLeft, padTop, padRight, padBottom, gongIndex, true);
    }

    protected final void drawGong(Canvas canvas, int x, int y, int width, int height, int padLeft, int padTop, int padRight, int padBottom, int gongIndex, boolean showDa) {
        // When showDa is set, one gong font height is kept free at the bottom for the number row,
        // and the content above is pushed up by passing it as extra bottom padding.
        int daHeight = showDa ? gongFontSize : 0;
        GongData d = component.getGong(gongIndex);

        drawStars(canvas, x, y, width, padLeft, padTop, padRight, d.stars);
        drawGongContent(canvas, x, y, padLeft, padRight, padBottom + daHeight, width, height, gongIndex, d);

        if (showDa) {
            // values of 100 or more are skipped
            StringBuilder sb = new StringBuilder();
            int[] ages = d.starIndexes;
            for (int i = 0; i < ages.length; i++) {
                // For example, values [5, 15, 25] give "5 15 25".
                if (ages[i] < 100) {
                    sb.append(ages[i]);
                    if (i < ages.length - 1) {
                        sb.append(" ");
                    }
                }
            }
            String starAges = sb.toString();
            Paint p = createPaint(daxianFontSize, colorDark);
            float tw = p.measureText(starAges);
            // The row is centered horizontally and its top sits in the middle of the reserved
            // band; with height 200, padBottom 10, gongFontSize 24 and daxianFontSize 16, the top
            // is at 200 - 10 - 16 - 4 = 170.
            drawTextBaseline(canvas, p, (int)((x + width / 2) - (tw / 2f))
                    , y + height - padBottom - daxianFontSize - (daHeight - daxianFontSize) / 2
                    , starAges);
        }
    }

    protected void drawGongContent(Canvas canvas, int x, int y, int padLeft, int padRight, int padBottom, int width, int height, int gongIndex, GongData d) {
        int xright = (x + width) - padRight;
        int xbottom = (y + height) - padBottom;
        int xleft = x + padLeft;
        String gs;
        int dx;

        Paint tp = createPaint(gongFontSize, colorBaseText);
        tp.setStyle(Paint.Style.FILL);
        FontMetrics fm = tp.getFontMetrics();
        // The body palace shows the first character of the string resource followed by the first
        // character of its own label, while other palaces show their label cut to two characters.
        if (component.getBodyGong() == gongIndex) {
            gs = String.valueOf(context.getString(R.string.ziwei_plug_sheng_gong).charAt(0))
                    + String.valueOf(d.label.charAt(0));
        } else {
            gs = d.label;
            int len = gs.length();
            if (len > 2) {
                gs = gs.substring(0, 2);
            }
        }

        // The label box is two gong characters wide and centered, and baseY puts its top one text
        // height above xbottom, so the box sits on the bottom edge.
        int w = gongFontSize * 2;

        int baseY = (int) (xbottom - (-fm.ascent + fm.descent));
        drawLabelBox(canvas, tp, colorSecondary, gs
                , x + width / 2 - (w / 2)
                , baseY
                , 2);

        int xgleft = x + width / 2 - w / 2;
        int xgright = x + width / 2 + w / 2;

        Paint dxp = createPaint(daxianFontSize, colorDark);
        fm = dxp.getFontMetrics();
        int[] daxianAges = d.sihuaScores;
        // Needs at least two entries in sihuaScores; the text is centered and placed one line
        // above the label box.
        gs = daxianAges[0] + "-" + daxianAges[1];
        w = (int) dxp.measureText(gs);
        dx = x + width / 2 - (w / 2);
        int dy = (int) (baseY - (-fm.ascent + fm.descent) - 0f);

        drawTextBaseline(canvas, dxp, dx, dy, gs);

        // A majorIndex of -1 means no badge, and otherwise the number is drawn in a small box that
        // overlaps the top of the range line.
        if (d.majorIndex != -1) {
            drawLabelBox(canvas, createPaint(daxianFontSize, 0xFFFFFFFF)
                    , 0xFFE0AB45, String.valueOf(d.majorIndex)
                    , x + width / 2 - daxianFontSize
                    , dy - (daxianFontSize - 5)
                    , 2);
        }
        dx = x + width / 2 - w / 2;
        int dxright = x + width / 2 + w / 2;
        int dxleft = dx;
        // xgleft and xgright become the outer edges of both the label box and the range line,
        // which the side columns below must not cross.
        xgleft = Math.min(xgleft, dxleft);
        xgright = Math.max(xgright, dxright);

        // up to three stars on the left, each only if it fits before the centre labels
        Paint xxp = createPaint(xingdiFontSize, colorStarText);
        fm = xxp.getFontMetrics();
        // The side columns start two star-font lines above the bottom edge.
        int xxy = (int) (xbottom - (-fm.ascent + fm.descent) * 2);
        gs = d.huaJi.name;
        int len = gs.length();
        gs = gs.substring(0, len > 2 ? 2 : len);
        drawVerticalText(canvas, gs, xleft, xxy, xxp);

        int xxleft = xleft + xingdiFontSize + gap;
        // A second column is drawn only if a whole column plus a gap fits left of the centre
        // block; if not, xxleft goes back to xleft, so the third check repeats the failed test and
        // the third star is skipped too.
        if (xxleft + gap + xingdiFontSize < xgleft) {
            gs = d.huaKe.name;
            len = gs.length();
            gs = gs.substring(0, len > 2 ? 2 : len);
            drawVerticalText(canvas, gs, xxleft, xxy, xxp);
        } else {
            xxleft = xleft;
        }

        xxleft += xingdiFontSize + gap;
        if (xxleft + gap + xingdiFontSize < xgleft) {
            gs = d.huaQuan.name;
            len = gs.length();
            gs = gs.substring(0, len > 2 ? 2 : len);
            drawVerticalText(canvas, gs, xxleft, xxy, xxp);
        }

        Paint gzp = createPaint(xingdiFontSize, colorPaleBlue);
        xxleft = xright - xingdiFontSize;
        // The text joins a tian_gan entry chosen by d.score and a di_zhi entry chosen by
        // d.gongIndex, so both must be valid indexes into those arrays.
        gs = resources.getStringArray(R.array.oms_mmc_tian_gan)[d.score]
                + resources.getStringArray(R.array.oms_mmc_di_zhi)[d.gongIndex];
        drawVerticalText(canvas, gs, xxleft, xxy, gzp);

        // The huaLu name is set horizontally, ending one gap left of the right column, and is
        // drawn only when its start clears the centre block.
        xxleft -= d.huaLu.name.length() * xingdiFontSize;
        xxleft -= gap;

        Star hl = d.huaLu;
        if (xxleft > xgright) {
            gs = hl.name;
            xxp.setColor(colorHighlightBlue);
            drawTextBaseline(canvas, xxp, xxleft, xxy, gs);
        }
    }

    protected final void drawStars(Canvas canvas, int x, int y, int width, int padLeft, int padTop, int padRight, List<Star> stars) {
        int dx;
        Paint p;
        Star f;
        // The stars are sorted in a copy, so the list held by GongData keeps its order.
        List<Star> ss = new ArrayList<Star>();
        ss.addAll(stars);
        Collections.sort(ss);
        p = new Paint();
        p.setAntiAlias(true);
        p.setTextSize((float) xingdiFontSize);
        p.setStyle(Paint.Style.FILL_AND_STROKE);
        // Columns are laid out from the right edge leftwards, one font width apart; with x = 0,
        // width 200, font 20 and padRight 5, they start at 175, 155, 135 and so on.
        dx = ((x + width) - xingdiFontSize) - padRight;
        int dy = y + padTop;
        for (int i = 0; i < ss.size(); i++) {
            // Drawing stops at the first column that would start at or before the left padding, so
            // stars that do not fit are dropped.
            if (dx > x + padLeft) {
                f = ss.get(i);
                // other levels keep the color of the previous star
                switch (f.level) {
                    case 0:
                    case 1:
                        p.setColor(colorBright);
                        break;
                    case 3:
                        p.setColor(colorMinor);
                        break;
                    case 5:
                        p.setColor(colorGray);
                        break;
                }
                drawStar(canvas, f, dx, dy, p);
                dx -= xingdiFontSize;
            } else {
                return;
            }
        }
    }

    protected final void drawBackground(Canvas canvas, Rect xrect) {
        if (background != null) {
            background.setBounds(xrect);
            background.draw(canvas);
        }
    }

    protected void drawStar(Canvas canvas, Star f, int dx, int dy, Paint p) {
        String gs;
        gs = f.name;
        int len = gs.length();
        // The name is cut to two characters and set vertically, and dy moves below it for the
        // extra marks.
        gs = gs.substring(0, len > 2 ? 2 : len);
        drawVerticalText(canvas, gs, dx, dy, p);
        dy += xingdiFontSize * gs.length();

        String dn = null;
        // The alternate name is shown only when weight is not -1 and the name is not empty.
        if (f.weight != -1) {
            dn = f.altName;
        }

        if (!StringUtils.isEmpty(dn)) {
            Paint np = createPaint(xingdiFontSize, colorBlack);
            drawTextBaseline(canvas, np, dx, dy, dn);
            dy += xingdiFontSize;
        }

        Star hl = f.linkedStar;
        // The last character of the linked star goes on a colorNote square, and nothing is drawn
        // when there is no linked star or its name is empty.
        String h = getLastChar(hl);
        if (!StringUtils.isEmpty(h)) {
            drawBackedText(canvas, h, colorNote, dx, dy);
        }
    }

    public final void setBackground(Drawable d) {
        background = d;
    }

    @Override
    public int getCellWidth() {
        // The preferred cell size is given in star-font units, 12 wide by 10 high.
        return xingdiFontSize * 12;
    }

    @Override
    public int getCellHeight() {
        return xingdiFontSize * 10;
    }

    /**
     * Switches the cell to another palace of the same component and asks the view to redraw.
     */
    public final void setGongIndex(int gongIndex) {
        this.gongIndex = gongIndex;
        refresh();
    }
}
