/*
 * Draws one palace cell of the monthly-flow chart, layering the natal palace with its decade (大限),
 * yearly (流年) and monthly (流月) counterparts, each layer in its own colour. onDraw paints a rounded
 * frame and background and then hands off to the inherited drawGong, whose hooks drawGongContent
 * and drawStar are overridden here. Both hooks read the per-layer palaces and stars from
 * liuYueComponent, which setComponent fills in. The base component and this narrowed reference
 * must both be set before a draw, or onDraw draws nothing.
 */
package oms.mmc.fortunetelling.independent.ziwei.view2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import java.util.List;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.independent.ziwei.data.GongData;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanComponent;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuYueComponent;
import oms.mmc.fortunetelling.independent.ziwei.data.Star;
import oms.mmc.lingji.plug.R;

/**
 * 流月面板
 */
public final class MingPanLiuYueView
        extends GongCellView
{
    /**
     * The same object as the inherited component, cast to the monthly type; it is assigned only
     * when setComponent receives a MingPanLiuYueComponent.
     */
    private MingPanLiuYueComponent liuYueComponent;
    
    public MingPanLiuYueView(Context context, View parent, int gongIndex)
    {
        super(context, null, parent, gongIndex, -1);
        // Passes the inherited colorLabel back through the override, so colorNote and
        // colorSecondary start out equal to it.
        this.setColorLabel(colorLabel);
    }
    
    @Override
    public final void onDraw(Canvas canvas)
    {
        // With no component set, the cell stays blank rather than drawing partial content.
        if (component != null) {
            int my_width = getViewWidth();
            int my_height = getViewHeight();
            
            final Rect bounds = new Rect(0, 0, my_width, my_height);
            
            final Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(0xffe6e6e6);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(10);
            
            // The 10px stroke straddles the view edge, so about 5px shows inside; the fill below
            // is inset by those 5px to meet the stroke.
            canvas.drawRoundRect(new RectF(0, 0, my_width, my_height), 5, 5, paint);// 画圆角矩形边框
            
            final Paint paint1 = new Paint();
            paint1.setAntiAlias(true);
            paint1.setColor(0xfff5f5f5);
            canvas.drawRoundRect(new RectF(5, 5, my_width - 5, my_height - 5), 5, 5, paint1);// 画圆角矩形底色
            
            
            drawBackground(canvas, bounds);// 画背景
            
            int padTop = (int) resources.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_padding_top);
            int padRight = (int) resources.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_padding_right);
            int padBottom = (int) resources.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_padding_bottom);
            drawGong(canvas, 0, 0, my_width, my_height, 2, padTop, padRight, padBottom, gongIndex, false);
        }
    }
    
    @Override
    protected final void drawGongContent(Canvas canvas, int padLeft, int padTop, int gongWidth, int padRight, int padBottom, int width, int height, int gongIndex, GongData gong)
    {
        int right = padLeft + width - padRight;
        int bottom = padTop + height - padBottom;
        
        int tempTop, tempLeft;
        Paint paint = createPaint(xingdiFontSize, colorStarText);
        
        // 本宫四化星名，自下而上
        tempLeft = padLeft + gongWidth;
        tempTop = bottom - xingdiFontSize;
        drawShortText(canvas, paint, tempLeft, tempTop, gong.huaQuan.name);
        tempTop = tempTop - xingdiFontSize;
        drawShortText(canvas, paint, tempLeft, tempTop, gong.huaKe.name);
        
        
        tempTop = tempTop - xingdiFontSize;
        drawShortText(canvas, paint, tempLeft, tempTop, gong.huaJi.name);
        
        // 画大限星曜----begin
        tempTop -= 10;
        GongData daxianGong = liuYueComponent.getDaXianGong(gongIndex);
        List<Star> stars = daxianGong.stars;
        if (!stars.isEmpty()) {
            for (int i = 0; i < stars.size(); i++) {
                Star star = stars.get(i);
                tempTop = tempTop - xingdiFontSize;
                
                paint.setColor(colorAccent);
                drawShortText(canvas, paint, tempLeft, tempTop, star.name);
            }
        }
        
        // 画大限星曜----end
        
        // 画流年星曜----begin
        GongData liunianGong = liuYueComponent.getLiuNianGong(gongIndex);
        // Yearly stars continue upward from where the decade stars stopped, so a long decade list
        // pushes them higher.
        stars = liunianGong.stars;
        if (!stars.isEmpty()) {
            for (int i = 0; i < stars.size(); i++) {
                Star star = stars.get(i);
                tempTop = tempTop - xingdiFontSize;
                
                paint.setColor(colorBlue);
                drawShortText(canvas, paint, tempLeft, tempTop, star.name);
            }
        }
        // 画流年星曜----end
        
        GongData liuyueGong = liuYueComponent.getLiuYueGong(gongIndex);
        
        Paint labelPaint = createPaint(gongFontSize, colorBaseText);
        labelPaint.setStyle(Paint.Style.FILL);
        String label;
        // On the body palace the label becomes two characters: the first character of the 身宫
        // string plus the first character of the palace label. Other labels are cut to two
        // characters.
        if (component.getBodyGong() == gongIndex) {
            label = String.valueOf(context.getString(R.string.ziwei_plug_sheng_gong).charAt(0)) + String.valueOf(gong.label.charAt(0));
        } else {
            String tempLabel = gong.label;
            if (tempLabel.length() > 2) tempLabel = tempLabel.substring(0, 2);
            label = tempLabel;
        }
        
        // With gongFontSize 20 and xingdiFontSize 14, labelX is 60 + 42 = 102. For width 300,
        // centerX = tempLeft + 150 − 51 = tempLeft + 99.
        int labelX = gongFontSize * 3 + xingdiFontSize * 3;
        int centerX = tempLeft + (width / 2 - labelX / 2);
        int labelCenterY = bottom - gongFontSize;
        
        drawLabelBox(canvas, labelPaint, colorSecondary, label, centerX, labelCenterY, 3);
        
        labelCenterY = labelCenterY - gongFontSize - 10;
        label = daxianGong.label;
        drawLabelBox(canvas, labelPaint, colorAccent, label, centerX, labelCenterY, 3);
        
        labelCenterY = labelCenterY - gongFontSize - 10;
        label  = liunianGong.label;
        drawLabelBox(canvas, labelPaint, colorBlue, label, centerX, labelCenterY, 3);
        int liunianCenterY = labelCenterY;// 流年标签中心y
        
        labelCenterY = labelCenterY - gongFontSize - 10;
        label = liuyueGong.label;
        drawLabelBox(canvas, labelPaint, colorDarkBlue, label, centerX, labelCenterY, 3);
        
        // The label box is treated as three gongFontSize characters wide, so this column starts
        // 10px past it.
        int centerX2 = centerX + gongFontSize * 3 + 10;// 紧跟在标签右侧

        // 流年数值
        paint.setColor(colorBlue);
        int liuNian = liunianGong.gongIndex;
        // The gong index difference passes through mod12, and then the start gong is added as a
        // plain integer. The drawn text is therefore a number such as "9", not a stem-branch name.
        int yearGank = MingGongFactory.mod12(liuNian - liuYueComponent.getLiuNianYear());
        String yearGanz = String.valueOf(yearGank + liuYueComponent.getLiuNianStartGong());
        drawTextBaseline(canvas, paint, centerX2, liunianCenterY, yearGanz);

        // 农历月份
        paint.setColor(colorAccent);
        int monthCenterY = liunianCenterY + gongFontSize + 10;
        // The result indexes oms_mmc_lunar_month directly, so it must fall within that array's
        // length.
        int month = MingGongFactory.mod12(liuNian - liuYueComponent.getLiuNianEndGong());
        String[] ziweiLunarMonthText = resources.getStringArray(R.array.oms_mmc_lunar_month);
        String yueGanz = ziweiLunarMonthText[month];
        drawTextBaseline(canvas, paint, centerX2, monthCenterY, yueGanz);

        // 四化分数
        Paint fontPaint = createPaint(daxianFontSize, colorPaleBlue);
        int[] sihuaScores = gong.sihuaScores;
        // Requires sihuaScores to hold at least two entries; for scores 3 and 1 the text is "3-1".
        String label2 = sihuaScores[0] + "-" + sihuaScores[1];
        drawTextBaseline(canvas, fontPaint, centerX2, monthCenterY + gongFontSize + 10, label2);

        // 画流月星曜----begin
        tempTop = liunianCenterY - gongFontSize - 10;
        stars = liuyueGong.stars;
        if (!stars.isEmpty()) {
            for (int i = 0; i < stars.size(); i++) {
                Star star = stars.get(i);
                paint.setColor(colorDarkBlue);
                drawShortText(canvas, paint, centerX2, tempTop, star.name);

                tempTop = tempTop - gongFontSize - 10;
            }
        }
        // 画流月星曜----end
        
        // 画本宫天干地支----start
        int rightLeft2 = right - xingdiFontSize;
        int rightTop2 = bottom - xingdiFontSize * 2;
        Paint ganZhiPaint = createPaint(xingdiFontSize, colorPaleBlue);
        // The heavenly stem is indexed by gong.score and the earthly branch by gong.gongIndex, so
        // both must be valid indices into their arrays.
        drawVerticalText(canvas, resources.getStringArray(R.array.oms_mmc_tian_gan)[gong.score] + resources.getStringArray(R.array.oms_mmc_di_zhi)[gong.gongIndex], rightLeft2, rightTop2, ganZhiPaint);
        // 画本宫天干地支----end
        
        // 画化禄星名
        int cenX_hua = right - xingdiFontSize * 2, cenY_hua = rightTop2-xingdiFontSize;
        paint.setColor(colorHighlightBlue);
        drawTextBaseline(canvas, paint, cenX_hua, cenY_hua, gong.huaLu.name);
    }
    
    @Override
    protected final void drawStar(Canvas canvas, Star star, int left, int top, Paint paint)// 画宫格里的星
    {
        String label = star.name;
        int size = label.length();
        // A one-character name stays whole; a name of three or more characters keeps its first
        // two.
        label = label.substring(0, size > 2 ? 2 : size);// 星曜名字最多两个字
        
        int offTop = 5;
        drawVerticalText(canvas, label, left, offTop, paint);
        
        // Each vertical character takes one xingdiFontSize, so the rows below start just under the
        // name.
        offTop += label.length() * xingdiFontSize;
        
		// A weight of -1 suppresses the alternate name even when altName is present.
		label = (star.weight == -1 ? null : star.altName );
        if (!StringUtils.isEmpty(label)) {
            drawTextBaseline(canvas, createPaint(xingdiFontSize, colorBlack), left, offTop, label);
            offTop += xingdiFontSize;
        }
        
        label = getLastChar(star.linkedStar);
        if (!StringUtils.isEmpty(label)) {
            drawBackedText(canvas, label, colorNote, left, offTop);
        }
        
        // The offset advances even when no natal link was drawn. This keeps the decade, yearly and
        // monthly markers in fixed rows under every star, so the markers of neighbouring stars
        // line up.
        offTop += xingdiFontSize;
        
        // Each flow layer stores its transformations under "sihua" plus the star id, so one key
        // finds the matching entry in all three layers.
        String sihuaStarId = "sihua" + star.starId;
        
        // 画大限
        Star daxianStar = liuYueComponent.findDaXianStar(sihuaStarId);
        if (daxianStar != null) {
            label = getLastChar(daxianStar.linkedStar);
            if (!StringUtils.isEmpty(label)) {
                drawBackedText(canvas, label, colorAccent, left, offTop);
            }
        }
        
        offTop += xingdiFontSize;
        
        // 画流年
        Star liunianStar = liuYueComponent.findLiuNianStar(sihuaStarId);
        if (liunianStar != null) {
            label = getLastChar(liunianStar.linkedStar);
            if (!StringUtils.isEmpty(label)) {
                drawBackedText(canvas, label, colorBlue, left, offTop);
            }
        }
        
        offTop += xingdiFontSize;
        
        // 画流月
        Star liuyueStar = liuYueComponent.findLiuYueStar(sihuaStarId);
        if (liuyueStar != null) {
            label = getLastChar(liuyueStar.linkedStar);
            if (!StringUtils.isEmpty(label)) {
                drawBackedText(canvas, label, colorDarkBlue, left, offTop);
            }
        }
    }
    
    @Override
    public final void setComponent(MingPanComponent component)
    {
        super.setComponent(component);
        // On null, liuYueComponent keeps its previous value; the refresh lets onDraw's null check
        // blank the cell.
        if (component == null)// 如果参数为空，则刷新view
        {
            refresh();
            return;
        }// 判断参数为流月面板数据
        else if (component instanceof MingPanLiuYueComponent) {
            // A component of any other type leaves liuYueComponent unchanged.
            liuYueComponent = ((MingPanLiuYueComponent) component);
        }
        
    }
    
    /**
     * 获取View的宽度。
     */
    @Override
    public final int getCellWidth() {
        // The cell is square, eleven star-font units on a side; with xingdiFontSize 14 that is 154
        // pixels.
        return xingdiFontSize * 11;
    }
    
    /**
     * 获取View的高度。
     */
    @Override
    public final int getCellHeight() {
        return xingdiFontSize * 11;
    }
    
    @Override
    public final void setColorLabel(int colorLabel) {
        super.setColorLabel(colorLabel);
        // Ties the natal link markers in drawStar and the base palace label box to the label
        // colour.
        colorNote = colorLabel;
        colorSecondary = colorLabel;
    }
}
