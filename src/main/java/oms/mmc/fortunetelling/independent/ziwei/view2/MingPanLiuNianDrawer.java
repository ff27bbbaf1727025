/*
 * Renders a destiny-chart panel that lays a ten-year layer and a one-year layer over each palace,
 * and fills the centre with birth details, two four-pillar tables, a relation-name row and a
 * legend. setComponent must receive a MingPanLiuNianComponent before any drawing. It fills
 * liuNianPan, the luck data and the two pillar-name arrays, and the drawing hooks read all of
 * these without null checks. The three layers share one colour scheme: the base layer uses
 * colorLabel (copied into colorNote and colorSecondary), the ten-year layer colorAccent and the
 * one-year layer colorBlue. The legend in the centre uses the same three colours.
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
import oms.mmc.fortunetelling.independent.ziwei.data.Star;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.lingji.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.ShiShenTable;
import oms.mmc.numerology.StartLuckInfo;

public final class MingPanLiuNianDrawer extends MingPanCellView {
    /**
     * Gap in pixels between a legend swatch and its text in drawLabel, and the inset from the
     * right edge for the legend column.
     */
    private static final int LABEL_PADDING = 5;

    /**
     * Set only by setComponent when it gets a year component. The per-palace hooks read it for the
     * ten-year and one-year palaces, stars and year values.
     */
    private MingPanLiuNianComponent liuNianPan;
    /**
     * Built from the component's lunar date and gender. drawGongDetails reads its luckAges for the
     * bottom row of start ages.
     */
    private StartLuckInfo numerology;
    /**
     * One relation name per year pillar, computed in setComponent against the day stem. It has the
     * same length as yearBranchNames.
     */
    private String[] yearStemNames;
    /**
     * Full cyclical name of each year pillar, drawn vertically under the matching entry of
     * yearStemNames.
     */
    private String[] yearBranchNames;

    public MingPanLiuNianDrawer(Context context, View view,
            MingPan pan, PersonInfo info) {
        super(context, view, pan, info);
        // Re-applies the inherited label colour through the override below, so colorNote and
        // colorSecondary start equal to colorLabel.
        setColorLabel(colorLabel);
    }

    /**
     * Draws one legend entry: a filled square in labelColor whose side equals the text size, then
     * the label text to its right. The padding argument serves as the square's x coordinate.
     */
    private static void drawLabel(Canvas canvas, String label, int padding,
            int originY, Paint paint, int labelColor) {
        // The text size sets the square's side. For example, size 30 at padding 100 gives a square
        // spanning x 100–130, and the text starts at 135 because of LABEL_PADDING.
        int textHeight = (int) paint.getTextSize();
        Rect rect = new Rect(padding, originY, padding + textHeight,
                originY + textHeight);
        Paint labelPaint = new Paint();
        labelPaint.setColor(labelColor);
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Style.FILL);
        canvas.drawRect(rect, labelPaint);
        drawTextBaseline(canvas, paint, padding + textHeight + LABEL_PADDING,
                originY, label);
    }

    /**
     * Paints the centre area. The left column holds an optional header and the chart-type line. A
     * second column starting from the same top holds five tag/value rows. Below these come the two
     * pillar tables, the relation row, the luck ages and the legend. nextPageY is the running
     * baseline and moves down by fontSize + textPadding per row.
     */
    @Override
    protected final void drawGongDetails(Canvas canvas, int originX, int originY,
            int horizontalPadding, int verticalPadding) {
        Resources res = context.getResources();
        final int textColor = colorStarText;
        final int highlightTextColor = colorBright;
        final int lightTextColor = colorMinor;
        final int contentColor = colorHighlightBlue;
        final int contentColor1 = colorGray;
        final int contentColor2 = colorPaleBlue;
        final int textColor3 = colorBlack;

        // 左列到右侧右列
        final Point lastPosition = getGridPosition(-1);
        // The area starts at the cell returned for index -1 and spans two cells wide, minus the
        // horizontal padding.
        final int left = lastPosition.x * cellWidth + originX;
        final int top = lastPosition.y * cellHeight + originY;
        final int right = lastPosition.x * cellWidth + cellWidth
                * 2 - horizontalPadding;
        final int bottom = lastPosition.y;

        final int textPadding = (int) resources
                .getDimension(R.dimen.ziwei_plug_mingpan_center_detail_font_margin);
        final int fontSize = (int) res
                .getDimension(R.dimen.ziwei_plug_mingpan_detail_fontsize);
        final int smallFontSize = (int) res
                .getDimension(R.dimen.ziwei_plug_mingpan_shishen_fontsize);

        Paint paint = new Paint();
        paint.setStyle(Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setTextSize(fontSize);

        // Year, month and day come from the stored Gregorian calendar. MONTH is zero-based, hence
        // the +1.
        Calendar birthdayC = birthInfo.calendar;
        Lunar lunar = birthInfo.lunarDate;
        final int year = birthdayC.get(Calendar.YEAR);
        final int month = birthdayC.get(Calendar.MONTH) + 1;
        final int day = birthdayC.get(Calendar.DAY_OF_MONTH);
        final String timeLabel = TimeLabelHelper.getTimeLabel(context,
                birthInfo.lunarTime, birthInfo.unknownTime);

        final String nayinName = Lunar.getNaYingWuXing(context,
                lunar.getNaYinWuXing());

        // The first four-pillar set comes from the precomputed baZi cycles. The second set is read
        // straight from the lunar date. Both share the same hour pillar source.
        final String yearString = Lunar.getCyclicalString(context, baZi.yearCycle);
        final String monthString = Lunar.getCyclicalString(context, baZi.elementNumber);
        final String dayString = Lunar.getCyclicalString(context, baZi.dayCycle);
        final String timeString = Lunar.getCyclicalString(context,
                Lunar.getCyclicalTime(lunar, birthInfo.lunarTime));

        final String yearString2 = Lunar.getCyclicalString(context,
                lunar.getCyclicalYear());
        final String monthString2 = Lunar.getCyclicalString(context,
                lunar.getCyclicalMonth());
        final String dayString2 = Lunar.getCyclicalString(context,
                lunar.getCyclicalDay());
        final String timeString2 = Lunar.getCyclicalString(context,
                Lunar.getCyclicalTime(lunar, birthInfo.lunarTime));

        // 以下获得各个显示项的文本
        String gender = res
                .getString(birthInfo.gender == 1 ? R.string.ziwei_plug_gender_male
                        : R.string.ziwei_plug_gender_female);

        // The year stem-branch of the component, followed by the localised gender word, is drawn
        // after the age on the header's second row.
        final String yearGZGenderString = component.getYearGanZhi() + gender;

        final String nameTag = res
                .getString(R.string.ziwei_plug_mingpan_detail_name);
        final String nameContent = birthInfo.name;
        final String ageTag = res
                .getString(R.string.ziwei_plug_mingpan_detail_age);

        final String zodiacContent = res.getString(
                R.string.ziwei_plug_mingpan_detail_animal,
                Lunar.getAnimal(context, lunar.getAnimal()));
        final String calendarContent = res.getString(
                R.string.ziwei_plug_mingpan_detail_calendar, year, month, day,
                timeLabel);
        final String lunarContent = res
                .getString(R.string.ziwei_plug_mingpan_detail_lunar,
                        Lunar.getLunarDateString(context, birthInfo.lunarDate),
                        timeLabel);
        /******************* 文本分隔线 **********************/
        final String bulunjieqi = res
                .getString(R.string.ziwei_plug_mingpan_detail_bulunjieqi);
        final String jieqisizhu = res
                .getString(R.string.ziwei_plug_mingpan_detail_jieqisizhu);
        final String bazi1 = res
                .getString(R.string.ziwei_plug_mingpan_detail_bazi0);

        // Each formatted row takes one character from each of the four pillar strings. Index 0
        // gives the stem row and index 1 the branch row, so every cyclical string must have at
        // least two characters.
        final String bazi2 = res.getString(R.string.ziwei_plug_mingpan_detail_bazi1, String.valueOf(yearString
                .charAt(0)), String.valueOf(monthString.charAt(0)), String.valueOf(dayString.charAt(0)),
                String.valueOf(timeString.charAt(0)));
        final String bazi3 = res.getString(R.string.ziwei_plug_mingpan_detail_bazi1, String.valueOf(yearString
                .charAt(1)), String.valueOf(monthString.charAt(1)), String.valueOf(dayString.charAt(1)),
                String.valueOf(timeString.charAt(1)));

        // The same two rows are built for the lunar-based pillars, which fill the right-hand
        // table.
        final String bazi4 = res.getString(
                R.string.ziwei_plug_mingpan_detail_bazi1, String.valueOf(yearString2
                        .charAt(0)), String.valueOf(monthString2.charAt(0)), String.valueOf(dayString2
                        .charAt(0)), String.valueOf(timeString2.charAt(0)));
        final String bazi5 = res.getString(
                R.string.ziwei_plug_mingpan_detail_bazi1, String.valueOf(yearString2
                        .charAt(1)), String.valueOf(monthString2.charAt(1)), String.valueOf(dayString2
                        .charAt(1)), String.valueOf(timeString2.charAt(1)));

        final String huaJiTag = res
                .getString(R.string.ziwei_plug_mingpan_detail_panlei_tag);
        final String huaJiContent = res
                .getString(R.string.ziwei_plug_mingpan_detail_panlei_liunian);

        final String mingjuImage = res
                .getString(R.string.ziwei_plug_mingpan_detail_mingju_tag);
        final String mingjuContent = component.getMonthGanZhi();

        final String mingzhuTag = res
                .getString(R.string.ziwei_plug_mingpan_detail_mingzhu_tag);
        final String mingzhuContent = component.getDayGanZhi();

        final String shenzhuTag = res
                .getString(R.string.ziwei_plug_mingpan_detail_shengzhu_tag);
        final String shenzhuContent = component.getHourGanZhi();

        String[] diZhiTexts = res
                .getStringArray(R.array.oms_mmc_di_zhi);
        // Palace indices from the component select entries of the earthly-branch array, so they
        // must lie within that array's range.
        final String mingGongStarString = res
                .getString(R.string.ziwei_plug_mingpan_detail_minggong_in, diZhiTexts[component
                        .getLifeGong()]);
        final String shenGongStarString = res
                .getString(R.string.ziwei_plug_mingpan_detail_shenggong_in, diZhiTexts[component
                        .getBodyGong()]);

        final String ziniandoujun = res
                .getString(R.string.ziwei_plug_mingpan_detail_ziniandoujun);
        final String ziniandoujunContent = diZhiTexts[component
                .getElementBureau()];
        final String liuniandoujun = res
                .getString(R.string.ziwei_plug_mingpan_detail_liuniandoujun);
        // This row is the only one in the panel that reads the one-year component rather than the
        // base component.
        final String liuniandoujunContent = diZhiTexts[liuNianPan
                .getLiuNianEndGong()];

        // Needs numerology, which is set only after a year component has been assigned.
        int[] fortuneAgeStarts = numerology.luckAges;

        final String fortuneAgeStringForSelf = resources
                .getString(R.string.ziwei_plug_mingpan_detail_xiantian);
        final String fortuneAgeStringFor10Year = resources
                .getString(R.string.ziwei_plug_mingpan_detail_daxian);
        final String fortuneAgeStringForYear = resources
                .getString(R.string.ziwei_plug_mingpan_detail_liunian);

        // The second column starts one cell plus three small-font widths to the right of the left
        // edge.
        int nextPageX = left + cellWidth + xingdiFontSize * 3;
        int nextPageY = top;

        // With the header visible, name, age, calendar date and lunar date take four rows. The
        // first such pass records where the header ends.
        if (!hideHeader) {
            drawTextWithColor(canvas, nameTag, Color.WHITE, paint, left,
                    nextPageY);
            drawTextWithColor(canvas, nameContent, lightTextColor, paint,
                    (int) (left + paint.measureText(nameTag)), nextPageY);
            nextPageY += fontSize + textPadding;
            drawTextWithColor(canvas, ageTag, Color.WHITE, paint, left,
                    nextPageY);
            int newLeft = (int) (left + paint.measureText(ageTag));
            drawTextWithColor(canvas, String.valueOf(startAge), Color.RED,
                    paint, newLeft, nextPageY);
            // The gender label follows the age number's width and the padding.
            newLeft += (int) paint.measureText(String.valueOf(startAge)) + textPadding;
            drawTextWithColor(canvas, yearGZGenderString, contentColor, paint,
                    newLeft, nextPageY);
            nextPageY += fontSize + textPadding;

            drawTextWithColor(canvas, calendarContent, Color.WHITE, paint,
                    left, nextPageY);
            nextPageY += fontSize + textPadding;
            drawTextWithColor(canvas, lunarContent, Color.WHITE, paint, left,
                    nextPageY);

            // headerBottom is only set while it is still -1. Later passes with the header hidden
            // resume from the same height, so the rows below do not shift.
            if (headerBottom == -1) {
                headerBottom = nextPageY;
            }
        } else {
            // With the header hidden, its rows are skipped and the optional bottom image is drawn
            // 20 px below the top instead.
            nextPageY = headerBottom;
            if (bottomImage != null) {
                Drawable drawable = bottomImage;
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();

                int top2 = top + 20;
                drawable.setBounds(left, top2, left + width, top2 + height);
                drawable.draw(canvas);
            }
        }
//==========================================================================
        nextPageY += fontSize + textPadding;
        drawTextWithColor(canvas, huaJiTag, Color.WHITE, paint, left,
                nextPageY);
        drawTextWithColor(canvas, huaJiContent, textColor, paint,
                (int) (left + paint.measureText(huaJiTag)), nextPageY);


        // The second column starts again at the top, beside the header rather than below it.
        nextPageY = top;
//==========================================================================
        drawTextWithColor(canvas, mingjuImage, Color.WHITE, paint, nextPageX,
            nextPageY);
        drawTextWithColor(canvas, mingjuContent, highlightTextColor, paint,
                (int) (nextPageX + paint.measureText(mingjuImage)),
                nextPageY);
        nextPageY += fontSize + textPadding;
        drawTextWithColor(canvas, mingzhuTag, Color.WHITE, paint, nextPageX,
                nextPageY);
        drawTextWithColor(canvas, mingzhuContent, lightTextColor, paint,
                (int) (nextPageX + paint.measureText(mingzhuTag)), nextPageY);
        nextPageY += fontSize + textPadding;
        drawTextWithColor(canvas, shenzhuTag, Color.WHITE, paint, nextPageX,
                nextPageY);
        drawTextWithColor(canvas, shenzhuContent, lightTextColor, paint,
                (int) (nextPageX + paint.measureText(shenzhuTag)), nextPageY);
        nextPageY += fontSize + textPadding;
        drawTextWithColor(canvas, ziniandoujun, Color.WHITE, paint, nextPageX,
                nextPageY);
        drawTextWithColor(canvas, ziniandoujunContent, lightTextColor, paint,
                (int) (nextPageX + paint.measureText(ziniandoujun)), nextPageY);
        nextPageY += fontSize + textPadding;
        drawTextWithColor(canvas, liuniandoujun, Color.WHITE, paint, nextPageX,
                nextPageY);
        drawTextWithColor(canvas, liuniandoujunContent, lightTextColor, paint,
                (int) (nextPageX + paint.measureText(liuniandoujun)),
                nextPageY);

        // The extra 10 px separates the tag rows from the pillar tables.
        nextPageY += fontSize + textPadding + 10;
        /************************************************************/
        Paint littlePaint = new Paint(paint);
        littlePaint.setTextSize(xingdiFontSize);
        // The area is split into two halves. The left half shows the first pillar set and the
        // right half the lunar one, each with the same centring.
        int halfPage = (right - left) / 2;
        int I = (int) littlePaint.measureText(bazi1);
        // The box height is derived from the measured width of the table heading plus 9 px, not
        // from the text size.
        int II = (int) littlePaint.measureText(bulunjieqi) + 9;
        Paint fillPaint = new Paint(littlePaint);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Style.FILL);

        Paint lineRect = new Paint(littlePaint);
        lineRect.setColor(contentColor1);
        lineRect.setStyle(Style.STROKE);

        // The white box with a grey outline is centred in the left half, 5 px wider than the
        // column-header text on each side.
        Rect rect1 = new Rect((halfPage - I) / 2 + left - 5, nextPageY
                - 5, (halfPage - I) / 2 + left + I + 5, nextPageY + II
                + 5);
        canvas.drawRect(rect1, fillPaint);
        canvas.drawRect(rect1, lineRect);
        // The same box is shifted by half the width for the right-hand table. Its right edge is
        // recomputed from the moved left edge, which keeps the width at I + 10.
        rect1.left = rect1.left + halfPage;
        rect1.right = rect1.left + I + 10;
        canvas.drawRect(rect1, fillPaint);
        canvas.drawRect(rect1, lineRect);

        // Each table heading is centred in its half. Both headings share tempX, offset by
        // halfPage.
        int tempX = (halfPage - (int) littlePaint.measureText(bulunjieqi)) / 2
                + left;
        drawTextWithColor(canvas, bulunjieqi, highlightTextColor, littlePaint,
                tempX, nextPageY);
        drawTextWithColor(canvas, jieqisizhu, lightTextColor, littlePaint, tempX
                + halfPage, nextPageY);
        nextPageY += littlePaint.getTextSize() + 3;
        tempX = (halfPage - (int) littlePaint.measureText(bazi1)) / 2 + left;
        drawTextWithColor(canvas, bazi1, Color.WHITE, littlePaint, tempX,
                nextPageY);
        drawTextWithColor(canvas, bazi1, Color.WHITE, littlePaint, tempX
                + halfPage, nextPageY);
        nextPageY += littlePaint.getTextSize() + 3;
        tempX = (halfPage - (int) littlePaint.measureText(bazi1)) / 2 + left;
        drawTextWithColor(canvas, bazi2, contentColor2, littlePaint, tempX,
                nextPageY);
        drawTextWithColor(canvas, bazi4, contentColor2, littlePaint, tempX
                + halfPage, nextPageY);
        nextPageY += littlePaint.getTextSize() + 3;
        tempX = (halfPage - (int) littlePaint.measureText(bazi1)) / 2 + left;
        drawTextWithColor(canvas, bazi3, contentColor2, littlePaint, tempX,
                nextPageY);
        drawTextWithColor(canvas, bazi5, contentColor2, littlePaint, tempX
                + halfPage, nextPageY);
        /************************************************************/
        Paint spPaint = new Paint(paint);
        spPaint.setTextSize(smallFontSize);
        // Every step along the relation and age rows uses the width of the first relation name
        // plus half the small font. This assumes all names and ages have roughly equal widths.
        float ganWith = spPaint.measureText(yearStemNames[0]);
        float ganWith2 = spPaint.measureText(String.valueOf(fortuneAgeStarts[0]));
        float zhiWith = spPaint.measureText(yearBranchNames[0]);
        // Centres the first relation name over the first luck-age number. For example, with an age
        // width of 24 and a name width of 16, the start is left + 4.
        nextPageX = (int) (ganWith2 / 2 - ganWith / 2) + left;
        nextPageY += fontSize * 2;
        for (int i = 0; i < yearStemNames.length; i++) {
            drawTextBaseline(canvas, spPaint, nextPageX, nextPageY,
                    yearStemNames[i]);
            nextPageX += ganWith + smallFontSize / 2;
        }
        // Branch names are drawn vertically, one character per line. They are centred using half
        // the font size as the width of one character.
        nextPageX = (int) (ganWith2 / 2 - smallFontSize / 2) + left;
        nextPageY += smallFontSize / 2 + smallFontSize;
        spPaint.setColor(highlightTextColor);

        for (int i = 0; i < yearBranchNames.length; i++) {
            drawVerticalText(canvas, yearBranchNames[i], nextPageX, nextPageY,
                    spPaint);
            nextPageX += ganWith + smallFontSize / 2;
        }

        // Skips two and a half small-font lines, room for the vertical two-character branch names
        // above.
        nextPageY += smallFontSize * 2 + smallFontSize / 2;
        nextPageX = left;
        spPaint.setColor(textColor3);
        for (int i = 0; i < fortuneAgeStarts.length; i++) { // 大运
            drawTextBaseline(canvas, spPaint, nextPageX, nextPageY, String
                    .valueOf(fortuneAgeStarts[i]));
            nextPageX += ganWith + smallFontSize / 2;
        }

        // The legend column sits three font widths plus the label gap in from the right edge. It
        // is stacked upward from the luck-age row.
        nextPageX = right - fontSize * 3 - LABEL_PADDING;
        Paint labelPaint = createPaint(fontSize, contentColor1);

        // The legend colours match the layers in drawGongContent and drawStar: colorLabel for the
        // base layer, colorAccent for ten-year and colorBlue for one-year.
        drawLabel(canvas, fortuneAgeStringForSelf, nextPageX, nextPageY, labelPaint, colorLabel);
        nextPageY = nextPageY - fontSize - fontSize/2;
        drawLabel(canvas, fortuneAgeStringFor10Year, nextPageX, nextPageY, labelPaint, colorAccent);
        nextPageY = nextPageY - fontSize - fontSize/2;
        drawLabel(canvas, fortuneAgeStringForYear, nextPageX, nextPageY, labelPaint, colorBlue);

        // draw bottom image
        if (bottomImage != null) {
            // Moves below the relation rows by three and a half small-font lines before placing
            // the image.
            nextPageY += smallFontSize * 3 + smallFontSize / 2 * 3;
            int width = getViewWidth();
            // The height is chosen so that the centring below puts the image top at nextPageY. For
            // example, with nextPageY 800 and image height 100, the height is 1700 and t = (1700 -
            // 100) / 2 = 800. The image is also centred across the view width.
            int height = nextPageY * 2 + bottomImage.getIntrinsicHeight();

            if (bottomImage != null) {
                int intrinsicWidth = bottomImage.getIntrinsicWidth();
                int intrinsicHeight = bottomImage.getIntrinsicHeight();
                int l = (width - intrinsicWidth) / 2;
                int t = (height - intrinsicHeight) / 2;
                bottomImage.setBounds(l, t, l + intrinsicWidth,
                        t + intrinsicHeight);
                bottomImage.draw(canvas);
            }
        }
    }

    /**
     * Paints one palace cell. The transform stars stack up the left side from the bottom, followed
     * by the ten-year and one-year stars. Three labelled boxes (base, ten-year, one-year) sit near
     * the centre with year, month and score values beside them. The stem-branch runs down the
     * right edge.
     */
    @Override
    protected final void drawGongContent(Canvas canvas, int originX, int originY,
            int padding, int xMargin, int yMargin, int x, int y, int subIndex, GongData gong) {
        // bottom is the cell's lower content edge, and every stack in the cell is measured upward
        // from it.
        final int right = originX + x - xMargin;
        final int bottom = originY + y - yMargin;

        final int left = originX + padding;
        Paint starPaint = createPaint(xingdiFontSize, colorStarText);

        // Ji, Ke and Quan take the bottom three rows on the left. Lu is drawn separately near the
        // right-edge stem-branch.
        drawShortText(canvas, starPaint, left, bottom - xingdiFontSize,
                gong.huaJi.name);
        drawShortText(canvas, starPaint, left, bottom - 2 * xingdiFontSize,
                gong.huaKe.name);
        drawShortText(canvas, starPaint, left, bottom - 3 * xingdiFontSize,
                gong.huaQuan.name);

        // A 10 px gap separates the transform rows from the layer stars.
        int nextY = bottom - 3 * xingdiFontSize - 10 ;
        final GongData daxianGong = liuNianPan.getDaXianGong(subIndex);

        List<Star> daxianStarList = daxianGong.stars;
        if (!daxianStarList.isEmpty()) {
            for (int i = 0; i < daxianStarList.size(); i++) {
                Star ss = daxianStarList.get(i);
                nextY -= xingdiFontSize;
                starPaint.setColor(colorAccent);
                drawShortText(canvas, starPaint, left, nextY, ss.name);
            }
        }
        
        // One-year stars continue upward from where the ten-year stars stopped, so the two lists
        // never overlap.
        final GongData liuNianGong = liuNianPan.getLiuNianGong(subIndex);
        List<Star> liunianStarList = liuNianGong.stars;
        if (!liunianStarList.isEmpty()) {
            for (int i = 0; i < liunianStarList.size(); i++) {
                Star ss = liunianStarList.get(i);
                nextY -= xingdiFontSize;
                starPaint.setColor(colorBlue);
                drawShortText(canvas, starPaint, left, nextY, ss.name);
            }
        }


        Paint labelPaint = createPaint(gongFontSize, colorBaseText);
        labelPaint.setStyle(Style.FILL);

        String label;
        // The body palace is labelled with the first character of the body-palace word plus the
        // first character of the palace's own label.
        if (component.getBodyGong() == subIndex) { // 身宫
            String t1 = context.getString(R.string.ziwei_plug_sheng_gong)
                    .charAt(0)
                    + "";
            String t2 = gong.label.charAt(0) + "";
            label = t1 + t2;
        } else {
            label = gong.label;
            // Other labels are cut to two characters to fit the box.
            if(label.length() > 2) {
                label = label.substring(0, 2);
            }
         }

        // The box group spans three palace-font widths plus three star-font widths. It is centred
        // within half the cell width from the left inset.
        int needWidth = gongFontSize * 3 + xingdiFontSize * 3;
        int offsetX = left + (x / 2 - needWidth/2);
        int offsetY = bottom - gongFontSize;
//==========================================================================
        drawLabelBox(canvas, labelPaint, colorSecondary, label, offsetX, offsetY, 3);
        
        // Each higher box sits one palace-font line plus 10 px above the previous one: ten-year,
        // then one-year.
        offsetY = offsetY - gongFontSize - 10;
        String daxianLabelString = daxianGong.label;
        drawLabelBox(canvas, labelPaint, colorAccent, daxianLabelString, offsetX, offsetY, 3);
        
        offsetY = offsetY - gongFontSize - 10;
        String liuNianLabelStr = liuNianGong.label;
        drawLabelBox(canvas, labelPaint, colorBlue, liuNianLabelStr, offsetX, offsetY, 3);
        
        starPaint.setColor(colorBlue);
        // The value column starts right of the boxes, three palace-font widths plus 10 px further
        // on.
        offsetX = offsetX + gongFontSize * 3 + 10;
        int gongIndex = liuNianGong.gongIndex;
        int lunaryear = liuNianPan.getLiuNianYear();
        // The year shown beside the one-year box is mod12(palace index - one-year value) added to
        // the one-year start value. For example, palace 7, one-year value 2 and start 2020 give
        // 2025.
        String yearStr = String.valueOf(MingGongFactory.mod12(gongIndex - lunaryear) + liuNianPan.getLiuNianStartGong());
        drawTextBaseline(canvas, starPaint, offsetX, offsetY,  yearStr);
        starPaint.setColor(colorAccent);
        offsetY = offsetY + gongFontSize + 10;
        
        lunaryear = liuNianPan.getLiuNianEndGong();
        // The month name comes from mod12(palace index - end palace), so the lunar month array
        // must cover every value mod12 returns. It is drawn one row lower, beside the ten-year
        // box.
        int yueN = MingGongFactory.mod12(gongIndex - lunaryear);
        String[] m = resources.getStringArray(R.array.oms_mmc_lunar_month);
        yearStr = m[yueN];
        drawTextBaseline(canvas, starPaint, offsetX, offsetY,  yearStr);
        
        Paint wm = createPaint(daxianFontSize, colorDark);
        // The first two transform scores are joined by a dash and drawn one more row down, beside
        // the base box.
        String scoreText = gong.sihuaScores[0] + "-" + gong.sihuaScores[1];
        drawTextBaseline(canvas, wm, offsetX, offsetY + gongFontSize+10, scoreText);

        
        offsetX = right - xingdiFontSize;
        offsetY = bottom - xingdiFontSize * 2;

        Paint wmPaint = createPaint(xingdiFontSize, colorPaleBlue);
        // gong.score indexes the heavenly-stem array and gongIndex the earthly-branch array. The
        // two characters are drawn vertically against the right edge.
        String display = resources.getStringArray(R.array.oms_mmc_tian_gan)[gong.score] + resources.getStringArray(R.array.oms_mmc_di_zhi)[gong.gongIndex];

        drawVerticalText(canvas, display, offsetX, offsetY, wmPaint);
//==========================================================================
        offsetX = offsetX - xingdiFontSize;
        offsetY = offsetY - xingdiFontSize;

        // The Lu transform name is placed one star-font step left of and above the stem-branch
        // column.
        String ww = gong.huaLu.name;
        starPaint.setColor(colorHighlightBlue);
        drawTextBaseline(canvas, starPaint, offsetX, offsetY, ww);

    }

    /**
     * Draws one star as a vertical column: the name (at most two characters), an optional
     * alternate name, then three fixed rows for the base, ten-year and one-year link marks.
     */
    @Override
    protected final void drawStar(Canvas canvas, Star s, int x, int y, Paint p) {
        String name = s.name;
        // Names longer than two characters are cut to two. The y advance depends on the length
        // after cutting.
        name = name.substring(0, name.length() > 2 ? 2 : name.length()); // cut
        drawVerticalText(canvas, name, x, y, p);
        y += (name.length()) * xingdiFontSize;

        // A weight of -1 suppresses the alternate name even when one exists.
        String altName = s.weight != -1 ? s.altName : null;
        if (!StringUtils.isEmpty(altName)) {
            Paint dp = createPaint(xingdiFontSize, colorBlack);
            drawTextBaseline(canvas, dp, x, y, altName);
            y += xingdiFontSize;
        }

        String shenmingGong = null;
        // The base link mark is the last character of linkedStar, drawn on a backing in colorNote,
        // which follows the label colour.
        shenmingGong = getLastChar(s.linkedStar);
        if (!StringUtils.isEmpty(shenmingGong)) {
            drawBackedText(canvas, shenmingGong, colorNote, x, y);
        }
//==========================================================================
        y += xingdiFontSize;
        
        // The same star ID, prefixed with sihua, looks up this star's transform in the ten-year
        // and one-year layers.
        String key = "sihua" + s.starId;
        Star s21 = liuNianPan.findDaXianStar(key);
        if(s21 != null) {
            shenmingGong = null;
            shenmingGong = getLastChar(s21.linkedStar);
            if (!StringUtils.isEmpty(shenmingGong)) {
                drawBackedText(canvas, shenmingGong, colorAccent, x, y);
            }
        }
        // The row is advanced even when nothing was found, so the one-year mark always stays on
        // its own row.
        y += xingdiFontSize;
        
        Star s22 = liuNianPan.findLiuNianStar(key);
        if(s22 != null) {
            shenmingGong = null;
            shenmingGong = getLastChar(s22.linkedStar);
            if (!StringUtils.isEmpty(shenmingGong)) {
                drawBackedText(canvas, shenmingGong, colorBlue, x, y);
            }
        }
    }

    /**
     * A null component only triggers a redraw, and fields from an earlier year component stay in
     * place. A component of any other type passes to the base class without refreshing here.
     */
    @Override
    public final void setComponent(MingPanComponent component) {
        super.setComponent(component);

        if (component == null) {
            refresh();
        } else if (component instanceof MingPanLiuNianComponent) {
            this.liuNianPan = (MingPanLiuNianComponent) component;
            numerology = new StartLuckInfo(component.getLunar(), component
                    .getGender());

            // Age counted with the birth year as 1. For example, a one-year start of 2024 and a
            // solar birth year of 2000 give 25.
            startAge = liuNianPan.getLiuNianStartGong()
                    - component.getLunar().getSolarYear() + 1;
            // The day's cyclical index mod 10 gives the day stem index, which each pillar's stem
            // (pillar % 10) is compared against.
            int firstDayIndex = component.getLunar().getCyclicalDay() % 10;

            int[] shenyue = numerology.yearPillars;
            yearStemNames = new String[shenyue.length];
            yearBranchNames = new String[shenyue.length];

            // Both name arrays are filled by index from the same pillar list, so they always stay
            // the same length.
            for (int i = 0; i < yearStemNames.length; i++) {
                yearStemNames[i] = ShiShenTable.getShiShen(resources, firstDayIndex,
                        shenyue[i] % 10);
                yearBranchNames[i] = Lunar.getCyclicalString(context, shenyue[i]);
            }
            refresh();
        }
    }

    @Override
    public final int getCellWidth() {
        // The width is at least 42 star-font sizes (for example 840 px at size 20), or
        // screenHeight when that is larger.
        int w = xingdiFontSize * 10 * 4 + xingdiFontSize * 2;
        return screenHeight > w ? screenHeight : w;
    }

    @Override
    public final int getCellHeight() {
        // The height is at least 44 star-font sizes (for example 880 px at size 20), or
        // screenWidth when that is larger.
        int w = xingdiFontSize * 11 * 4;
        return screenWidth > w ? screenWidth : w;
    }
    
    @Override
    public final void setColorLabel(int colorLabel) {
        super.setColorLabel(colorLabel);
        // Link marks in drawStar and the base box in drawGongContent follow the label colour, so
        // they match the first legend swatch.
        this.colorNote = colorLabel;
        this.colorSecondary = colorLabel;
    }
}
