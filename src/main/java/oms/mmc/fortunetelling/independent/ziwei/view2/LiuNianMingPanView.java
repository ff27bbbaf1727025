/*
 * Draws one cell of a chart as a standalone view: a white rounded card, a background, then the
 * inherited drawGong, which calls back into drawGongContent and drawStar here. Content stacks
 * upward from the cell's bottom edge: three transformation names, two coloured star lists, three
 * label boxes with a number, a month name and a score pair beside them, and a vertical two-part
 * string on the right. Both drawing overrides read liuNianComponent without a null check, so
 * setComponent must first receive a MingPanLiuNianComponent.
 */
package oms.mmc.fortunetelling.independent.ziwei.view2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import java.util.List;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.independent.ziwei.data.GongData;
import oms.mmc.fortunetelling.independent.ziwei.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanComponent;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.ziwei.data.Star;
import oms.mmc.lingji.plug.R;

public final class LiuNianMingPanView
  extends GongCellView
{
  /**
   * Set only by setComponent when given a MingPanLiuNianComponent; any other component leaves the
   * previous value in place.
   */
  private MingPanLiuNianComponent liuNianComponent;
  
  public LiuNianMingPanView(Context paramContext, View paramView, int paramInt)
  {
    super(paramContext, null, paramView, paramInt, -1);
    // Goes through the override below, so colorNote and colorSecondary start equal to the
    // inherited colorLabel.
    setColorLabel(colorLabel);
  }
  
  @Override
  protected final void drawGongContent(Canvas paramCanvas, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, GongData paramGongData)
  {
    // j is the bottom baseline that every stack climbs from; i is the right-hand x used for the
    // vertical text near the end.
    int i = paramInt1 + paramInt6 - paramInt4;
    int j = paramInt2 + paramInt7 - paramInt5;
    int k = paramInt1 + paramInt3;
    Paint korecpaint = createPaint(xingdiFontSize, colorStarText);
    // starY only moves upward. With xingdiFontSize 20 and j 300, huaJi sits at 280, huaKe at 260,
    // huaQuan at 240, a 10px gap gives 230, and the first listed star lands at 210.
    int starY = j - xingdiFontSize;
    
    drawShortText(paramCanvas, korecpaint, k, starY, paramGongData.huaJi.name);
    starY -= xingdiFontSize;
    drawShortText(paramCanvas, korecpaint, k, starY, paramGongData.huaKe.name);
    starY -= xingdiFontSize;
    drawShortText(paramCanvas, korecpaint, k, starY, paramGongData.huaQuan.name);
    starY -= 10;
    
    // paramInt8 is the cell index; the same index is also passed to getLiuNianGong and compared
    // with getBodyGong.
    GongData daXianGong = liuNianComponent.getDaXianGong(paramInt8);
    List<Star> localList = daXianGong.stars;
    if (!localList.isEmpty())
    {
      for (int m = 0; m < localList.size(); m++)
      {
        Star star = localList.get(m);
        starY -= xingdiFontSize;
        // The paint is shared, so whatever colour is set last stays in effect until it is set
        // again before the number text.
        korecpaint.setColor(colorAccent);
        drawShortText(paramCanvas, korecpaint, k, starY, star.name);
      }
    }
    GongData liuNianGong = liuNianComponent.getLiuNianGong(paramInt8);
    localList = liuNianGong.stars;
    if (!localList.isEmpty())
    {
      for (int m = 0; m < localList.size(); m++)
      {
        Star star = localList.get(m);
        starY -= xingdiFontSize;
        korecpaint.setColor(colorBlue);
        drawShortText(paramCanvas, korecpaint, k, starY, star.name);
      }
    }
    Paint labelPaint = createPaint(gongFontSize, colorBaseText);
    labelPaint.setStyle(Paint.Style.FILL);
    String label;
    // In the body cell the label is built from two first characters, so both strings must be
    // non-empty. In other cells the label is cut to two characters.
    if (component.getBodyGong() == paramInt8)
    {
      label = String.valueOf(context.getString(R.string.ziwei_plug_sheng_gong).charAt(0)) + String.valueOf(paramGongData.label.charAt(0));
    }
    else
    {
      label = paramGongData.label;
      if (label.length() > 2) {
        label = label.substring(0, 2);
      }
    }
    // the three label boxes are centred horizontally within the cell
    int boxWidth = gongFontSize * 3 + xingdiFontSize * 3;
    // For example, gongFontSize 24 and xingdiFontSize 20 give boxWidth 132. With paramInt6 300,
    // boxX is k + 150 - 66 = k + 84.
    int boxX = k + (paramInt6 / 2 - boxWidth / 2);
    int boxY = j - gongFontSize;
    
    drawLabelBox(paramCanvas, labelPaint, colorSecondary, label, boxX, boxY, 3);
    
    // Each further box sits gongFontSize + 10 higher, so the third box is the topmost.
    boxY = boxY - gongFontSize - 10;
    drawLabelBox(paramCanvas, labelPaint, colorAccent, daXianGong.label, boxX, boxY, 3);
    
    boxY = boxY - gongFontSize - 10;
    drawLabelBox(paramCanvas, labelPaint, colorBlue, liuNianGong.label, boxX, boxY, 3);
    
    korecpaint.setColor(colorBlue);
    int textX = gongFontSize * 3 + boxX + 10;
    int liuNianIndex = liuNianGong.gongIndex;
    // The number is mod12 of the cell's index minus the year, plus the start cell. It is drawn
    // level with the topmost box.
    drawTextBaseline(paramCanvas, korecpaint, textX, boxY, String.valueOf(MingGongFactory.mod12(liuNianIndex - liuNianComponent.getLiuNianYear()) + liuNianComponent.getLiuNianStartGong()));
    
    korecpaint.setColor(colorAccent);
    // Moving back down one box step puts the month beside the middle box. The score pair, one more
    // step down, sits beside the lowest box.
    int textY = gongFontSize + boxY + 10;
    int month = MingGongFactory.mod12(liuNianIndex - liuNianComponent.getLiuNianEndGong());
    // month must be a valid index into the lunar month array.
    drawTextBaseline(paramCanvas, korecpaint, textX, textY, resources.getStringArray(R.array.oms_mmc_lunar_month)[month]);
    
    Paint scorePaint = createPaint(daxianFontSize, colorDark);
    int[] scores = paramGongData.sihuaScores;
    // sihuaScores needs at least two entries.
    drawTextBaseline(paramCanvas, scorePaint, textX, textY + gongFontSize + 10, scores[0] + "-" + scores[1]);
    
    int ganZhiY = j - xingdiFontSize * 2;
    Paint ganZhiPaint = createPaint(xingdiFontSize, colorPaleBlue);
    // score indexes the stem array and gongIndex indexes the branch array. The combined string is
    // drawn vertically, starting two font heights above j.
    drawVerticalText(paramCanvas, resources.getStringArray(R.array.oms_mmc_tian_gan)[paramGongData.score] + resources.getStringArray(R.array.oms_mmc_di_zhi)[paramGongData.gongIndex], i - xingdiFontSize, ganZhiY, ganZhiPaint);
    
    String huaLuName = paramGongData.huaLu.name;
    korecpaint.setColor(colorHighlightBlue);
    // huaLu goes one column left of the vertical string and one line above its start.
    drawTextBaseline(paramCanvas, korecpaint, i - xingdiFontSize * 2, ganZhiY - xingdiFontSize, huaLuName);
  }
  
  @Override
  protected final void drawStar(Canvas paramCanvas, Star paramStar, int paramInt1, int paramInt2, Paint paramPaint)
  {
    int n = 2;
    String localObject1 = paramStar.name;
    // Names are cut to at most two characters, so "ABC" becomes "AB". y then moves down one font
    // height per character drawn.
    if (localObject1.length() <= 2) {
      n = localObject1.length();
    }
    localObject1 = localObject1.substring(0, n);
    
    drawVerticalText(paramCanvas, localObject1, paramInt1, paramInt2, paramPaint);
    paramInt2 += localObject1.length() * xingdiFontSize;
    String localObject2 = null;
    // altName is drawn only when level is not -1 and the text is non-empty.
    if (paramStar.level != -1) {
      localObject2 = paramStar.altName;
    }
    if (!StringUtils.isEmpty((CharSequence)localObject2))
    {
      drawTextBaseline(paramCanvas, createPaint(xingdiFontSize, colorBlack), paramInt1, paramInt2, localObject2);
      
      paramInt2 += xingdiFontSize;
    }
    String noteText = getLastChar(paramStar.linkedStar);
    if (!StringUtils.isEmpty((CharSequence)noteText)) {
      drawBackedText(paramCanvas, noteText, colorNote, paramInt1, paramInt2);
    }
    // y advances even when no note is drawn, so the three note rows keep fixed positions.
    paramInt2 += xingdiFontSize;
    // The same "sihua"+starId key is looked up in both the first and second star sets.
    String localObject3 = "sihua" + paramStar.starId;
    Star daXianStar = liuNianComponent.findDaXianStar(localObject3);
    if (daXianStar != null)
    {
      String daXianText = getLastChar(daXianStar.linkedStar);
      if (!StringUtils.isEmpty((CharSequence)daXianText)) {
        drawBackedText(paramCanvas, daXianText, colorAccent, paramInt1, paramInt2);
      }
    }
    paramInt2 += xingdiFontSize;
    Star liuNianStar = liuNianComponent.findLiuNianStar(localObject3);
    if (liuNianStar != null)
    {
      String liuNianText = getLastChar(liuNianStar.linkedStar);
      if (!StringUtils.isEmpty((CharSequence)liuNianText)) {
        drawBackedText(paramCanvas, liuNianText, colorBlue, paramInt1, paramInt2);
      }
    }
  }
  
  @Override
  public final int getCellHeight()
  {
    // The cell is square at eleven font heights, so xingdiFontSize 20 gives 220 by 220.
    return xingdiFontSize * 11;
  }
  
  @Override
  public final int getCellWidth()
  {
    return xingdiFontSize * 11;
  }
  
  @Override
  public final void onDraw(Canvas paramCanvas)
  {
    if (component != null)
    {
      int i = getViewWidth();
      int j = getViewHeight();
      Rect rect = new Rect(0, 0, i, j);
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setColor(Color.WHITE);
      // The white card with 5px corners is painted before drawBackground, which draws on top of
      // it.
      paramCanvas.drawRoundRect(new RectF(0.0F, 0.0F, i, j), 5.0F, 5.0F, paint);
      drawBackground(paramCanvas, rect);
      drawGong(paramCanvas, 0, 0, i, j, 2, (int)resources.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_padding_top), (int)resources.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_padding_right), (int)resources.getDimension(R.dimen.ziwei_plug_mingpan_center_detail_padding_bottom), gongIndex, false);
    }
  }
  
  @Override
  public final void setColorLabel(int paramInt)
  {
    super.setColorLabel(paramInt);
    // colorNote and colorSecondary always follow the label colour set here.
    colorNote = paramInt;
    colorSecondary = paramInt;
  }
  
  @Override
  public final void setComponent(MingPanComponent paramMingPanComponent)
  {
    super.setComponent(paramMingPanComponent);
    if ((paramMingPanComponent != null) && ((paramMingPanComponent instanceof MingPanLiuNianComponent))) {
      liuNianComponent = ((MingPanLiuNianComponent)paramMingPanComponent);
    }
  }
}
