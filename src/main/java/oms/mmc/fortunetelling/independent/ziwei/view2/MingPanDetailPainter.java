/*
 * Draws a ziwei chart whose centre panel holds a birth summary and whose palace cells show liu ri,
 * liu nian and liu yue overlays on top of the inherited cell layout. setComponent must first
 * receive a MingPanLiuRiComponent: it stores that component, builds a StartLuckInfo, derives
 * startAge and the per-pillar shi shen and ganzhi labels, then calls refresh. drawGongDetails,
 * drawGongContent and drawStar read those fields without null checks, so they depend on that call
 * having happened. Colours are shared fields: setColorLabel keeps colorNote and colorSecondary
 * equal to the label colour, tying the self-hua backing, the palace label box and the xiantian
 * legend marker together.
 */
package oms.mmc.fortunetelling.independent.ziwei.view2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Calendar;
import java.util.List;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.independent.ziwei.chart.TimeLabelHelper;
import oms.mmc.fortunetelling.independent.ziwei.data.GongData;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPan;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanComponent;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuRiComponent;
import oms.mmc.fortunetelling.independent.ziwei.data.Star;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.ShiShenTable;
import oms.mmc.numerology.StartLuckInfo;

/**
 * 带有摘要的排盘控件/View
 */
public final class MingPanDetailPainter
        extends MingPanCellView {

    /**
     * Assigned only when setComponent receives a MingPanLiuRiComponent; every draw override
     * dereferences it directly.
     */
    private MingPanLiuRiComponent liuRiComponent;
    /**
     * Built from the component's lunar date and gender; its luckAges fill the bottom age row and
     * its yearPillars size the two label arrays.
     */
    private StartLuckInfo numerologyHelper;
    /**
     * 每一柱对应的十神名称
     */
    private String[] tianGanLabels;
    /**
     * 每一柱对应的干支名称
     */
    private String[] diZhiLabels;

    /**
     * 摘要盘的构造方法
     */
    public MingPanDetailPainter(Context context, View arrowImage, MingPan data, PersonInfo lunar) {
        super(context, arrowImage, data, lunar);
        // Re-applies the inherited label colour through this class's override so that colorNote
        // and colorSecondary start out equal to it.
        setColorLabel(super.colorLabel);
    }

    /**
     * Fills a square whose side equals the text paint's size at (startX, startY), then writes the
     * label 5 px to its right; with text size 30 at x 100 the square spans 100..130 and the text
     * starts at 135. Used for the four legend rows.
     */
    private static void drawColoredMarker(	Canvas canvas, String label, int startX, int startY,
            Paint paint, int color) {
        int size = (int) paint.getTextSize();
        Rect r = new Rect(startX, startY, startX + size, startY + size);
        Paint p = new Paint();
        p.setColor(color);
        p.setAntiAlias(true);
        p.setStyle(Style.FILL);
        canvas.drawRect(r, p);
        drawTextBaseline(canvas, paint, startX + size + 5, startY, label);
    }

    @Override
    protected final void drawGongDetails(	Canvas canvas, int paddingLeft, int paddingTop,
            int paddingRight, int paddingBottom) {
        Resources res = context.getResources();

        //UI的颜色属性
        int colorStarText = this.colorStarText;
        int colorBright = this.colorBright;
        int colorMinor = this.colorMinor;
        int colorHighlightBlue = this.colorHighlightBlue;
        int colorGray = this.colorGray;
        int colorPaleBlue = this.colorPaleBlue;
        int colorBlack = this.colorBlack;

        // The summary uses grid position -1 and is two cells wide; with pos.x 1, cellWidth 200 and
        // both paddings 10, pleft is 210 and pright is 200 + 400 - 10 = 590.
        Point pos = getGridPosition(-1);
        int pleft = pos.x * cellWidth + paddingLeft;
        int ptop = pos.y * cellHeight + paddingTop;
        int pright = pos.x * cellWidth + cellWidth * 2 - paddingRight;

        Paint paint = new Paint();
        paint.setStyle(Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);

        // Each text row moves textY down by tfontSize + tfontMargin.
        int tfontMargin = (int) resources
                .getDimension(	oms.mmc.lingji.plug.R.dimen.ziwei_plug_liuri_center_detail_font_margin);
        int tfontSize = (int) res
                .getDimension(	oms.mmc.lingji.plug.R.dimen.ziwei_plug_liuri_detail_fontsize);
        int tGzFontSize = (int) res
                .getDimension(	oms.mmc.lingji.plug.R.dimen.ziwei_plug_mingpan_shishen_fontsize);
        paint.setTextSize(tfontSize);
        Calendar calendar = birthInfo.calendar;
        Lunar lunarDate = birthInfo.lunarDate;
        int cyear = calendar.get(Calendar.YEAR);
        int cmonth = calendar.get(Calendar.MONTH) + 1;
        int cday = calendar.get(Calendar.DAY_OF_MONTH);
        String ctime = TimeLabelHelper.getTimeLabel(context, birthInfo.lunarTime,
                birthInfo.unknownTime);
        int nayin = lunarDate.getNaYinWuXing();
        Lunar.getNaYingWuXing(context, nayin);
        // This set of four pillars comes from the baZi cycles, while the second set below comes
        // from the lunar date's own cyclical values. The two sets fill the left and right tables.
        // In every string, char 0 is used as the stem row and char 1 as the branch row, so each
        // must have at least two characters.
        String yearGanZhi = oms.mmc.numerology.Lunar.getCyclicalString(	context,
                baZi.yearCycle);
        String monthGanZhi = oms.mmc.numerology.Lunar.getCyclicalString(	context,
                baZi.elementNumber);
        String dayGanZhi = oms.mmc.numerology.Lunar.getCyclicalString(context, baZi.dayCycle);
        String hourGanZhi = oms.mmc.numerology.Lunar
                .getCyclicalString(	context, oms.mmc.numerology.Lunar
                        .getCyclicalTime(lunarDate, birthInfo.lunarTime));
        //八字
        int ly = lunarDate.getCyclicalYear();
        int lm = lunarDate.getCyclicalMonth();
        int ld = lunarDate.getCyclicalDay();
        int ltday = oms.mmc.numerology.Lunar.getCyclicalTime(	lunarDate,
                birthInfo.lunarTime);
        String yearGanZhiA = oms.mmc.numerology.Lunar.getCyclicalString(	context, ly);
        String monthGanZhiA = oms.mmc.numerology.Lunar.getCyclicalString(	context, lm);
        String dayGanZhiA = oms.mmc.numerology.Lunar.getCyclicalString(context, ld);
        String hourGanZhiA = oms.mmc.numerology.Lunar.getCyclicalString(context, ltday);
        // A gender of 1 selects the male string; any other value selects the female one.
        String sex = (birthInfo.gender == 1)
                ? res.getString(oms.mmc.lingji.plug.R.string.ziwei_plug_gender_male)
                : res.getString(oms.mmc.lingji.plug.R.string.ziwei_plug_gender_female);
        // Drawn in the highlight blue directly after the red age on the second header row.
        String nyearGanZhi = component.getYearGanZhi() + sex;
        String nameTag = res.getString(oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_name);
        String name = birthInfo.name;
        String ageTag = res.getString(oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_age);
        String animal = res.getString(oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_animal,
                Lunar.getAnimal(context, lunarDate.getAnimal()));
        String gongli = res.getString(	oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_calendar, cyear,
                cmonth, cday, ctime);
        String nongli = res.getString(	oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_lunar,
                Lunar.getLunarDateString(context, birthInfo.lunarDate), ctime);
        String jieqitiao = res.getString(oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_bulunjieqi);
        String jieqizhu = res.getString(oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_jieqisizhu);
        final String baZiHeader = res.getString(oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_bazi0);
        String buLunGan = res.getString(	oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_bazi1,
                String.valueOf(yearGanZhi.charAt(0)), String.valueOf(monthGanZhi.charAt(0)),
                String.valueOf(dayGanZhi.charAt(0)), String.valueOf(hourGanZhi.charAt(0)));
        String buLunZhi = res.getString(	oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_bazi1,
                String.valueOf(yearGanZhi.charAt(1)), String.valueOf(monthGanZhi.charAt(1)),
                String.valueOf(dayGanZhi.charAt(1)), String.valueOf(hourGanZhi.charAt(1)));
        String jieQiGan = res.getString(	oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_bazi1,
                String.valueOf(yearGanZhiA.charAt(0)), String.valueOf(monthGanZhiA.charAt(0)),
                String.valueOf(dayGanZhiA.charAt(0)), String.valueOf(hourGanZhiA.charAt(0)));
        String jieQiZhi = res.getString(	oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_bazi1,
                String.valueOf(yearGanZhiA.charAt(1)), String.valueOf(monthGanZhiA.charAt(1)),
                String.valueOf(dayGanZhiA.charAt(1)), String.valueOf(hourGanZhiA.charAt(1)));

        String panLeiTag = res.getString(oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_panlei_tag);
        String panLeiLiuyue = res
                .getString(oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_panlei_liuyue);
        String mingJuTag = res.getString(oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_mingju_tag);
        String mingju = component.getMonthGanZhi();
        // The component's palace indices are used directly as positions in this branch-name array,
        // so they must lie within its length.
        String[] diZhiNames = res.getStringArray(oms.mmc.lingji.plug.R.array.oms_mmc_di_zhi);
        String gongSheng = res.getString(oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_minggong_in,
                diZhiNames[component.getLifeGong()]);
        String shenSheng = res.getString(oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_shenggong_in,
                diZhiNames[component.getBodyGong()]);
        //命主身主
        String mingzhuTag = res.getString(oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_mingzhu_tag);
        String mingzhu = component.getDayGanZhi();
        String shenzhuTag = res.getString(oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_shengzhu_tag);
        String shenzhu = component.getHourGanZhi();
        //子年斗君和流年斗君
        String ziniandoujunTag = res.getString(oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_ziniandoujun);
        String ziniandoujun = diZhiNames[component.getElementBureau()];
        String liuniandoujunTag = res
                .getString(oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_liuniandoujun);
        // liuRiComponent is set only in setComponent, so this needs a liu ri component to have
        // been set first.
        String liuniandoujun = diZhiNames[liuRiComponent.getLiuNianEndGong()];
        //当前年龄的段位信息
        int[] ages = numerologyHelper.luckAges;

        // These legend labels are drawn from top to bottom as liu yue, liu nian, da xian and xian
        // tian. Their colours match the overlays that drawGongContent and drawStar draw for each
        // cell.
        String xiantian = resources.getString(oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_xiantian);
        String dxian = resources.getString(oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_daxian);
        String liunian = resources.getString(oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_liunian);
        String liuyue = resources.getString(oms.mmc.lingji.plug.R.string.ziwei_plug_mingpan_detail_liuyue);

        // The right column begins one cell width past pleft plus three star-font widths; with
        // cellWidth 200, pleft 210 and xingdiFontSize 20 it starts at 470.
        int nGongleft = cellWidth + pleft + this.xingdiFontSize * 3;
        int textY = ptop;
        // The header holds four rows: name, age with year ganzhi, solar date and lunar date.
        // headerBottom keeps the y of the last row from the first drawing only, so later redraws
        // with the header hidden continue at the same height. In that case the bottom image is
        // drawn at its intrinsic size 20 px below ptop.
        if (hideHeader == false) {
            drawTextWithColor(canvas, nameTag, -1, paint, pleft, textY);
            drawTextWithColor(	canvas, name, colorMinor, paint,
                    pleft + (int) paint.measureText(nameTag), textY);
            textY += tfontSize + tfontMargin;

            drawTextWithColor(canvas, ageTag, -1, paint, pleft, textY);
            int anilength = (int) paint.measureText(ageTag);
            int left = pleft + anilength;
            // The age is drawn in opaque red, placed immediately after the measured width of the
            // tag.
            drawTextWithColor(canvas, String.valueOf(startAge), 0xffff0000, paint, left, textY);

            drawTextWithColor(	canvas, nyearGanZhi, colorHighlightBlue, paint, left
                    + (int) paint.measureText(String.valueOf(startAge)) + tfontMargin, textY);
            textY += tfontSize + tfontMargin;

            drawTextWithColor(canvas, gongli, -1, paint, pleft, textY);
            textY += tfontSize + tfontMargin;
            drawTextWithColor(canvas, nongli, -1, paint, pleft, textY);
            if (this.headerBottom == -1) {
                this.headerBottom = textY;
            }
        } else {
            textY = this.headerBottom;
            if (this.bottomImage != null) {
                //背景图片
                Drawable topimg = this.bottomImage;
                int width = topimg.getIntrinsicWidth();
                int height = topimg.getIntrinsicHeight();
                topimg.setBounds(pleft, ptop + 20, pleft + width, ptop + height + 20);
                topimg.draw(canvas);
            }
        }

        // Whichever branch ran, the pan lei row sits one row below the last header row.
        textY += tfontSize + tfontMargin;
        drawTextWithColor(canvas, panLeiTag, -1, paint, pleft, textY);
        drawTextWithColor(canvas, panLeiLiuyue, colorStarText, paint, pleft
                + (int) paint.measureText(panLeiTag), textY);

        //右侧一列从顶部开始
        textY = ptop;
        // The right column lists the component's month, day and hour ganzhi values and the two dou
        // jun branches, each value placed after the measured width of its tag.
        drawTextWithColor(canvas, mingJuTag, -1, paint, nGongleft, textY);
        drawTextWithColor(	canvas, mingju, colorBright, paint, nGongleft
                + (int) paint.measureText(mingJuTag), textY);

        textY += tfontSize + tfontMargin;

        drawTextWithColor(canvas, mingzhuTag, -1, paint, nGongleft, textY);
        drawTextWithColor(	canvas, mingzhu, colorMinor, paint, nGongleft
                + (int) paint.measureText(mingzhuTag), textY);
        textY += tfontSize + tfontMargin;

        drawTextWithColor(canvas, shenzhuTag, -1, paint, nGongleft, textY);
        drawTextWithColor(	canvas, shenzhu, colorMinor, paint, nGongleft
                + (int) paint.measureText(shenzhuTag), textY);
        textY += tfontSize + tfontMargin;

        drawTextWithColor(canvas, ziniandoujunTag, -1, paint, nGongleft, textY);
        drawTextWithColor(	canvas, ziniandoujun, colorMinor, paint, nGongleft
                + (int) paint.measureText(ziniandoujunTag), textY);
        textY += tfontSize + tfontMargin;

        drawTextWithColor(canvas, liuniandoujunTag, -1, paint, nGongleft, textY);
        drawTextWithColor(	canvas, liuniandoujun, colorMinor, paint, nGongleft
                + (int) paint.measureText(liuniandoujunTag), textY);
        // The extra 10 px separates the right column from the pillar tables drawn below.
        textY += tfontSize + tfontMargin + 10;

        //画当前的四柱信息
        Paint tmpPaint = new Paint(paint);
        tmpPaint.setTextSize(this.xingdiFontSize);

        // wi is half the panel width and each table is centred in its own half. With pleft 210,
        // pright 590 and a header 120 px wide, wi is 190, rbx is 245 and the box spans 240..370.
        // The right box starts wi further right and is the same 130 px wide. The box height is the
        // measured width of jieqitiao plus 9.
        int wi = (pright - pleft) / 2;
        int rwidth = (int) tmpPaint.measureText(baZiHeader);
        int rHeight = (int) tmpPaint.measureText(jieqitiao) + 9;
        Paint p = new Paint(tmpPaint);
        p.setColor(Color.WHITE);
        p.setStyle(Style.FILL);
        Paint p1 = new Paint(tmpPaint);
        p1.setColor(colorGray);
        p1.setStyle(Style.STROKE);
        int rbx = (wi - rwidth) / 2 + pleft;
        // Each box is painted twice, first as a white fill and then as a gray stroked outline over
        // it.
        Rect r = new Rect(rbx - 5, textY - 5, rbx + rwidth + 5, rHeight + textY + 5);
        canvas.drawRect(r, p);
        canvas.drawRect(r, p1);
        r.left = r.left + wi;
        r.right = rwidth + r.left + 10;
        canvas.drawRect(r, p);
        canvas.drawRect(r, p1);

        // The left title is centred in its half; the right title reuses the same offset shifted by
        // wi.
        rbx = (wi - (int) tmpPaint.measureText(jieqitiao)) / 2 + pleft;
        drawTextWithColor(canvas, jieqitiao, colorBright, tmpPaint, rbx, textY);
        drawTextWithColor(	canvas, jieqizhu, colorMinor, tmpPaint,
                rbx + wi, textY);

        // Three rows follow the title, each one text size plus 3 px lower: the header, then the
        // stems, then the branches for both tables.
        int kh = (int) (textY + (tmpPaint.getTextSize() + 3));
        rbx = (wi - (int) tmpPaint.measureText(baZiHeader)) / 2 + pleft;
        drawTextWithColor(canvas, baZiHeader, -1, tmpPaint, rbx, kh);
        drawTextWithColor(canvas, baZiHeader, -1, tmpPaint, rbx + wi, kh);

        kh = (int) (kh + (tmpPaint.getTextSize() + 3));
        rbx = (wi - (int) tmpPaint.measureText(baZiHeader)) / 2 + pleft;
        drawTextWithColor(canvas, buLunGan, colorPaleBlue, tmpPaint, rbx, kh);
        drawTextWithColor(canvas, jieQiGan, colorPaleBlue, tmpPaint, rbx + wi, kh);

        kh = (int) (kh + (tmpPaint.getTextSize() + 3));
        rbx = (wi - (int) tmpPaint.measureText(baZiHeader)) / 2 + pleft;
        drawTextWithColor(canvas, buLunZhi, colorPaleBlue, tmpPaint, rbx, kh);
        drawTextWithColor(canvas, jieQiZhi, colorPaleBlue, tmpPaint, rbx + wi, kh);

        // The legend column sits three text sizes plus 5 px left of pright and starts two text
        // sizes below the last table row. Each marker is 1.5 text sizes below the previous one, so
        // with tfontSize 20 the x is pright - 65 and the rows are 30 px apart.
        int final_draw_x = pright - tfontSize * 3 - 5;
        int baseY = kh + tfontSize * 2;
        Paint txtPaint = createPaint(tfontSize, colorGray);
        drawColoredMarker(canvas, liuyue, final_draw_x, baseY, txtPaint, colorDarkBlue);
        baseY += tfontSize + tfontSize / 2;
        drawColoredMarker(canvas, liunian, final_draw_x, baseY, txtPaint, colorBlue);
        baseY += tfontSize + tfontSize / 2;
        drawColoredMarker(canvas, dxian, final_draw_x, baseY, txtPaint, colorAccent);
        baseY += tfontSize + tfontSize / 2;
        drawColoredMarker(canvas, xiantian, final_draw_x, baseY, txtPaint, colorLabel);

        // The luck block of shi shen, ganzhi and ages is vertically centred against the legend's
        // span. With both font sizes 20, blockHeight is 90 and the block needs 110, so top is -10
        // and textY = baseY - 45 + 10.
        int blockHeight = baseY - (kh + tfontSize * 2);
        int top = (blockHeight - (tGzFontSize + tGzFontSize / 2 + tGzFontSize + tGzFontSize / 2
                + tGzFontSize * 2 + tGzFontSize / 2)) / 2;
        textY = baseY - blockHeight / 2 - top;

        tmpPaint = new Paint(paint);
        tmpPaint.setTextSize(tGzFontSize);
        // The first entry's widths set the column step for every row, so all three rows line up;
        // the arrays must each have at least one entry. leftX centres the first shi shen over the
        // first age.
        float tianganWidth = tmpPaint.measureText(tianGanLabels[0]); //十神的宽度
        float kuanwidth = tmpPaint.measureText(String.valueOf(ages[0])); //当前年龄的宽度
        float shishenWidth = tmpPaint.measureText(diZhiLabels[0]); //干支的宽度
        int leftX = (int) (kuanwidth / 2 - tianganWidth / 2) + pleft;

        //画十神
        for (int i = 0; i < tianGanLabels.length; i++) {
            drawTextBaseline(canvas, tmpPaint, leftX, textY, tianGanLabels[i]);
            leftX += tianganWidth + tGzFontSize / 2;
        }

        leftX = (int) (kuanwidth / 2 - tGzFontSize / 2) + pleft;
        // After the half-size gap, the ganzhi row takes two font sizes plus a half before the age
        // row.
        textY += tGzFontSize / 2 + tGzFontSize;

        //画干支
        tmpPaint.setColor(colorBright);
        for (int i = 0; i < diZhiLabels.length; i++) {
            drawVerticalText(canvas, diZhiLabels[i], leftX, textY, tmpPaint);
            leftX += tianganWidth + tGzFontSize / 2;
        }
        textY += tGzFontSize * 2 + tGzFontSize / 2;

        tmpPaint.setColor(colorBlack);
        leftX = pleft;
        // Ages start at pleft and use the same step as the label rows above, so each age sits
        // under its pillar.
        for (int i = 0; i < ages.length; i++) {
            drawTextBaseline(canvas, tmpPaint, leftX, textY, String.valueOf(ages[i]));
            leftX += tianganWidth + tGzFontSize / 2;
        }
        if (this.bottomImage != null) {
            // The height passed is twice the bottom of the age row plus the image's intrinsic
            // height.
            drawCenterImage(	canvas, getViewWidth(),
                    (textY + tGzFontSize) * 2 + this.bottomImage.getIntrinsicHeight());
        }
    }

    @Override
    protected final void drawGongContent(	Canvas canvas, int leftStart, int topStart,
            int textLeft, int rightStart, int bottomStart, int width, int height,
            int index, GongData data) {

        // The content area is the cell minus its right and bottom insets, with text starting
        // textLeft in from the left. Rows are stacked upward from gongContentBottom.
        int gongContentRight = leftStart + width - rightStart;
        int gongContentBottom = topStart + height - bottomStart;
        int gongContentLeft = leftStart + textLeft;

        Paint textPaint = createPaint(this.xingdiFontSize, colorStarText);
        // Stacking from the bottom up: the hua ji, hua ke and hua quan names, a 10 px gap, then
        // each liu ri star and each liu nian star, every entry one star-font size higher than the
        // last.
        int startStar = gongContentBottom;
        //画小星盘的四化信息
        startStar -= this.xingdiFontSize;
        drawShortText(canvas, textPaint, gongContentLeft, startStar, data.huaJi.name); //小天干四化
        startStar -= this.xingdiFontSize;
        drawShortText(canvas, textPaint, gongContentLeft, startStar, data.huaKe.name); //小天干四化
        startStar -= this.xingdiFontSize;
        drawShortText(canvas, textPaint, gongContentLeft, startStar, data.huaQuan.name);//小天干四化

        startStar -= 10;

        //画流日
        GongData lrData = liuRiComponent.getLiuRiGong(index);
        List<Star> lrStars = lrData.stars;
        if (!lrStars.isEmpty()) {
            for (int j = 0; j < lrStars.size(); j++) {
                Star st = lrStars.get(j);
                // textPaint is shared by every section of this method, so each section sets its
                // own colour before drawing.
                startStar -= this.xingdiFontSize;
                textPaint.setColor(this.colorAccent);
                drawShortText(	canvas, textPaint, gongContentLeft, startStar,
                        st.name);
            }
        }

        //画流年
        GongData lnData = liuRiComponent.getLiuNianGong(index);
        List<Star> lnStars = lnData.stars;
        if (!lnStars.isEmpty()) {
            for (int j = 0; j < lnStars.size(); j++) {
                Star st = lnStars.get(j);
                startStar -= this.xingdiFontSize;
                textPaint.setColor(colorBlue);
                drawShortText(	canvas, textPaint, gongContentLeft, startStar,
                        st.name);
            }
        }

        //画流月
        GongData lyData = liuRiComponent.getLiuYueGong(index);
        // These liu yue stars are drawn later in the info column beside the label boxes, not in
        // the left stack.
        List<Star> lyStars = lyData.stars;

        Paint gongPaint = createPaint(gongFontSize, colorBaseText);
        gongPaint.setStyle(Style.FILL);

        //画小宫位
        String label;
        // The body palace shows the first character of the sheng gong string joined to the first
        // character of its own label. Any other label longer than two characters is cut to its
        // first two.
        if (component.getBodyGong() == index) {
            String sheng = context.getString(oms.mmc.lingji.plug.R.string.ziwei_plug_sheng_gong);
            label = String.valueOf(sheng.charAt(0)) + String.valueOf(data.label.charAt(0));
        } else {
            label = data.label;
            if (label.length() > 2) {
                label = data.label.substring(0, 2);
            }
        }
        // The label box block is centred in the cell; with width 200, gongFontSize 20 and
        // xingdiFontSize 16, lableWidth is 108 and the box starts 46 px right of gongContentLeft.
        int lableWidth = gongFontSize * 3 + 3 * xingdiFontSize;
        int marginLeft = (width / 2) - (lableWidth / 2);
        int ty = gongContentBottom - gongFontSize;
        marginLeft += gongContentLeft;

        // The four boxes stack upward, each gongFontSize + 10 above the previous: the cell's own
        // label in colorSecondary, then liu ri, liu nian and liu yue. liuNianTop keeps the liu
        // nian box's y to anchor the info column.
        drawLabelBox(canvas, gongPaint, colorSecondary, label, marginLeft, ty, 3);

        //画流日的宫名
        String labelR = lrData.label;
        ty = ty - gongFontSize - 10;
        drawLabelBox(canvas, gongPaint, this.colorAccent, labelR, marginLeft, ty, 3);

        //画流年的宫名
        String labelN = lnData.label;
        ty = ty - gongFontSize - 10;
        drawLabelBox(canvas, gongPaint, colorBlue, labelN, marginLeft, ty, 3);
        int liuNianTop = ty;

        //画流月的宫名
        String labelY = lyData.label;
        ty = ty - gongFontSize - 10;
        drawLabelBox(canvas, gongPaint, colorDarkBlue, labelY, marginLeft, ty, 3);

        //画流年的年份、流月的月份和分数
        textPaint.setColor(colorBlue);
        // The info column sits 10 px right of a three-character label width. The value written is
        // the mod12 of the palace offset from getLiuNianYear, added to getLiuNianStartGong; an
        // offset of 5 with a start value of 30 prints 35.
        int infoLeft = gongFontSize * 3 + marginLeft + 10;
        int lnGongIndex = lnData.gongIndex;
        drawTextBaseline(canvas, textPaint, infoLeft, liuNianTop,
                String.valueOf(MingGongFactory.mod12(lnGongIndex - liuRiComponent.getLiuNianYear())
                        + liuRiComponent.getLiuNianStartGong()));
        textPaint.setColor(this.colorAccent);
        int monthY = gongFontSize + liuNianTop + 10;
        // The mod12 result is used as a direct index into the lunar month name array, one row
        // below the liu nian value.
        int monthIndex = MingGongFactory.mod12(lnGongIndex - liuRiComponent.getLiuNianEndGong());
        drawTextBaseline(canvas, textPaint, infoLeft, monthY,
                resources.getStringArray(oms.mmc.lingji.plug.R.array.oms_mmc_lunar_month)[monthIndex]);

        Paint scorePaint = createPaint(daxianFontSize, colorDark);
        // Prints the first two sihua scores as "a-b" one row below the month, so sihuaScores must
        // have at least two entries.
        int[] timeInfo = data.sihuaScores;
        String ts = String.valueOf(timeInfo[0]) + "-" + String.valueOf(timeInfo[1]);
        drawTextBaseline(canvas, scorePaint, infoLeft, monthY + gongFontSize + 10, ts);

        //画流月的星曜
        ty = liuNianTop - gongFontSize - 10;
        if (!lyStars.isEmpty()) {
            for (int j = 0; j < lyStars.size(); j++) {
                Star st = lyStars.get(j);
                textPaint.setColor(colorDarkBlue);
                drawShortText(canvas, textPaint, infoLeft, ty, st.name);
                ty = ty - gongFontSize - 10;
            }
        }

        //画宫干支
        int fx = gongContentRight - xingdiFontSize;
        int fy = gongContentBottom - xingdiFontSize - xingdiFontSize;
        Paint right = createPaint(xingdiFontSize, colorPaleBlue);
        String labelText = resources.getStringArray(oms.mmc.lingji.plug.R.array.oms_mmc_tian_gan)[data.score]
                + resources.getStringArray(oms.mmc.lingji.plug.R.array.oms_mmc_di_zhi)[data.gongIndex];
        drawVerticalText(canvas, labelText, fx, fy, right);

        // The hua lu name goes one star-font size left of and above the ganzhi start.
        fx -= xingdiFontSize;
        fy -= xingdiFontSize;

        labelText = data.huaLu.name;
        textPaint.setColor(colorHighlightBlue);
        drawTextBaseline(canvas, textPaint, fx, fy, labelText);
    }

    @Override
    protected final void drawStar(Canvas canvas, Star star, int x, int y, Paint paint) {
        //绘制星的名称
        String labelXin = star.name;
        // Only the first two characters of the name are drawn. f2 then tracks the next free row
        // under them; with two characters, y 100 and xingdiFontSize 16, it starts at 132.
        String labelx = labelXin.substring(0, labelXin.length() <= 2 ? labelXin.length() : 2);
        drawVerticalText(canvas, labelx, x, y, paint);

        int f2 = y + xingdiFontSize * labelx.length();

        //绘制标记
        String bsymbol = star.weight != -1 ? star.altName : null;
        if (!StringUtils.isEmpty((CharSequence) bsymbol)) {
            Paint symbolPaint = createPaint(xingdiFontSize, colorBlack);
            drawTextBaseline(canvas, symbolPaint, x, f2, bsymbol);
            f2 += xingdiFontSize;
        }

        //绘制自化信息
        String selfHua = getLastChar(star.linkedStar);
        if (!StringUtils.isEmpty((CharSequence) selfHua)) {
            drawBackedText(canvas, selfHua, colorNote, x, f2);
        }
        // The self-hua row is reserved even when empty, so the three following hua rows stay at
        // the same height in every star column. Continuing the example, self hua is at 148, liu ri
        // at 164, liu nian at 180 and liu yue at 196.
        f2 += xingdiFontSize;

        //绘制四化
        String siHuaKey = "sihua" + star.starId;
        Star liuRiBirthHua = liuRiComponent.findLiuRiStar(siHuaKey);
        if (liuRiBirthHua != null) {
            selfHua = getLastChar(liuRiBirthHua.linkedStar);
            if (!StringUtils.isEmpty((CharSequence) selfHua)) {
                drawBackedText(canvas, selfHua, colorAccent, x, f2);
            }
        }
        f2 += xingdiFontSize;

        Star liuNianBirthHua = liuRiComponent.findLiuNianStar(siHuaKey);
        if (liuNianBirthHua != null) {
            selfHua = getLastChar(liuNianBirthHua.linkedStar);
            if (!StringUtils.isEmpty((CharSequence) selfHua)) {
                drawBackedText(canvas, selfHua, colorBlue, x, f2);
            }
        }
        f2 += xingdiFontSize;

        Star liuYueBirthHua = liuRiComponent.findLiuYueStar(siHuaKey);
        if (liuYueBirthHua != null) {
            selfHua = getLastChar(liuYueBirthHua.linkedStar);
            if (!StringUtils.isEmpty((CharSequence) selfHua)) {
                drawBackedText(canvas, selfHua, colorDarkBlue, x, f2);
            }
        }
    }

    @Override
    public final void setComponent(MingPanComponent component) {
        super.setComponent(component);
        if (component == null) {
            refresh();
        } else if (component instanceof MingPanLiuRiComponent) {
            // Only a MingPanLiuRiComponent fills the liu ri component, the luck info and the
            // pillar labels. A non-null component of any other type keeps the earlier values and
            // does not call refresh here.
            this.liuRiComponent = (MingPanLiuRiComponent) component;
            this.numerologyHelper = new StartLuckInfo(component.getLunar(),
                    component.getGender());
            // Counts the birth year as age 1: a start value 29 above the birth solar year gives
            // age 30.
            startAge = this.liuRiComponent.getLiuNianStartGong()
                    - component.getLunar().getSolarYear() + 1;

            Lunar lunar = component.getLunar();
            // The day's cyclical index mod 10 gives its stem. Each year pillar's stem is compared
            // with it to choose a shi shen name, and the pillar's full index gives its ganzhi
            // string, so both arrays share the pillar count.
            int dayGan = lunar.getCyclicalDay() % 10;
            tianGanLabels = new String[numerologyHelper.yearPillars.length];
            diZhiLabels = new String[numerologyHelper.yearPillars.length];

            for (int i = 0; i < tianGanLabels.length; i++) {
                tianGanLabels[i] = ShiShenTable.getShiShen(	resources, dayGan, numerologyHelper.yearPillars[i]
                        % 10);

                diZhiLabels[i] = Lunar.getCyclicalString(	context,
                        numerologyHelper.yearPillars[i]);
            }
            refresh();
        }
    }

    @Override
    public final int getCellWidth() {
        // The width is screenHeight unless that is below 50 star-font sizes; with xingdiFontSize
        // 16 the floor is 800, so a screenHeight of 720 yields 800.
        int min = xingdiFontSize * 4 * 12 + xingdiFontSize * 2;
        return screenHeight > min ? screenHeight : min;
    }

    @Override
    public final int getCellHeight() {
        // The height is screenWidth unless that is below 44 star-font sizes; with xingdiFontSize
        // 16 the floor is 704.
        int min = xingdiFontSize * 11 * 4;
        return screenWidth > min ? screenWidth : min;
    }

    @Override
    public final void setColorLabel(int color) {
        // The same colour also becomes colorNote, the self-hua backing in drawStar, and
        // colorSecondary, each cell's own label box.
        super.setColorLabel(color);
        this.colorNote = color;
        this.colorSecondary = color;
    }
}
