/*
 * The static getGongWeiInfo builds a text summary and a score for one gong of a chart. It looks at
 * the gong, its opposite gong (index +6) and the two gongs four steps to either side. It gathers
 * the main stars, borrowing the opposite gong's if the gong has none, and lists lucky and bad
 * stars with wording for where each sits. Counts of paired and unpaired stars become good and bad
 * totals for StarScoreUtils.computeStarScores. The results fill a plain Serializable bean read
 * through its getters; DaShiZhenYan uses its main star list, score and gong data.
 */
package oms.mmc.fortunetelling.independent.ziwei.model;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.chart.StarScoreUtils;
import oms.mmc.fortunetelling.independent.ziwei.data.GongData;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPan;
import oms.mmc.fortunetelling.independent.ziwei.data.Star;
import oms.mmc.fortunetelling.independent.ziwei.data2.DiZhiGongReader;
import oms.mmc.fortunetelling.independent.ziwei.data2.StarAnalysisResult;
import oms.mmc.fortunetelling.independent.ziwei.data2.StarAnalysisLoader;
import oms.mmc.fortunetelling.independent.ziwei.fragment.MingPanAnalysisFragment;
import oms.mmc.fortunetelling.independent.ziwei.view2.MingPanCellView;
import oms.mmc.lingji.plug.R;

public class GongWeiInfo
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  private GongData gongData;
  private String gongWei;
  private String gongWeiJiXiong;
  /**
   * Score from computeStarScores, rounded to two decimals.
   */
  private float jiSorce;
  private String jiStar;
  /**
   * Main star names joined by 、, wrapped in the kong_gong format when they were borrowed.
   */
  private String mainStar;
  /**
   * Main stars actually used, which are the opposite gong's when the own gong has none.
   */
  private List<Star> mainStarList;
  private String xiongStar;

  /**
   * paramInt is a gong index. This call overwrites the selected flag of the chart's Star objects,
   * so afterwards those flags hold this call's pairing results.
   */
  public static GongWeiInfo getGongWeiInfo(MingPan paramMingPan, int paramInt, Context paramContext)
  {
    GongWeiInfo localGongWeiInfo = new GongWeiInfo();
    Resources localResources = paramContext.getResources();
    SpannableStringBuilder localSpannableStringBuilder = new SpannableStringBuilder();
    int i3 = 0;
    GongData localGongData1 = paramMingPan.getGong(paramInt);
    localGongWeiInfo.setGongData(localGongData1);
    // The distance from the life gong picks the DiZhiGongReader entry below, and a distance of 0
    // runs the star-detail lookup.
    int i = MingPanAnalysisFragment.distance(paramMingPan.lifeGong, paramInt);
    // the gong itself, the opposite gong and the two trine gongs
    int j = MingPanCellView.wrapIndex12(paramInt);
    int k = MingPanCellView.wrapIndex12(paramInt + 6);
    int m = MingPanCellView.wrapIndex12(paramInt - 4);
    int n = MingPanCellView.wrapIndex12(paramInt + 4);
    int i1 = localResources.getColor(R.color.oms_mmc_red);
    GongData localGongData2 = paramMingPan.getGong(k);
    GongData localGongData3 = paramMingPan.getGong(m);
    GongData localGongData4 = paramMingPan.getGong(n);
    List<Star> localList1 = localGongData1.stars;
    List<Star> localList2 = localGongData2.stars;
    List<Star> localList3 = localGongData3.stars;
    List<Star> localList4 = localGongData4.stars;
    String str1 = localGongData1.label;
    List<Star> localList5 = MingPanAnalysisFragment.filterMainStars(localList1);
    StringBuffer localStringBuffer1 = new StringBuffer();
    if (localList5.isEmpty())
    {
      // empty gong: borrow the main stars of the opposite gong
      i3 = 1;
      GongData localGongData5 = paramMingPan.getGong(k);
      localList5 = MingPanAnalysisFragment.filterMainStars(localList2);
      String str7 = localResources.getString(R.string.ziwei_plug_analysis_info_tip, new Object[] { localGongData1.label, localGongData5.label });
      localSpannableStringBuilder.append(MingPanAnalysisFragment.createColorSpan(str7, i1));
      localSpannableStringBuilder.append("\n\n");
    }
    Integer[] arrayOfInteger = MingPanAnalysisFragment.toStarIdArray(localList5);
    if (i == 0)
    {
      StarAnalysisLoader localStarAnalysisLoader = new StarAnalysisLoader(paramContext);
      StarAnalysisResult localStarAnalysisResult = localStarAnalysisLoader.loadXingdiDetail(arrayOfInteger);
      String str6 = localResources.getString(R.string.ziwei_plug_analysis_info_data_minggong_title, new Object[] { localStarAnalysisResult.name });
      localSpannableStringBuilder.append(MingPanAnalysisFragment.createColorSpan(str6, i1)).append("\n");
      String str2 = localResources.getString(R.string.ziwei_plug_analysis_info_title_advantage);
      localSpannableStringBuilder.append(MingPanAnalysisFragment.createBoldSpan(str2));
      localSpannableStringBuilder.append(localStarAnalysisResult.strengths).append("\n");
      String str3 = localResources.getString(R.string.ziwei_plug_analysis_info_title_disadvantage);
      localSpannableStringBuilder.append(MingPanAnalysisFragment.createBoldSpan(str3));
      localSpannableStringBuilder.append(localStarAnalysisResult.weaknesses).append("\n\n");
    }
    String[] arrayOfString = localResources.getStringArray(R.array.oms_mmc_di_zhi);
    int i2 = localGongData1.gongIndex;
    // The description is looked up by the distance and the gong's own index, and that index also
    // picks the name from oms_mmc_di_zhi.
    String str4 = new DiZhiGongReader(paramContext).getGongItemByDiZhi(i, i2);
    String str5 = localResources.getString(R.string.ziwei_plug_analysis_info_title_gongwei, new Object[] { localGongData1.label, arrayOfString[i2] });
    localGongWeiInfo.setGongWei(str5 + str4);
    Iterator<Star> localIterator1 = localList5.iterator();
    List<Star> localArrayList = new ArrayList<Star>();
    // Lucky stars are collected in a fixed order: own gong, opposite, paramInt-4, then paramInt+4.
    // Both the joined text and the pairing passes follow this order.
    localArrayList.addAll(MingPanAnalysisFragment.filterLuckyStars(localList1));
    localArrayList.addAll(MingPanAnalysisFragment.filterLuckyStars(localList2));
    localArrayList.addAll(MingPanAnalysisFragment.filterLuckyStars(localList3));
    localArrayList.addAll(MingPanAnalysisFragment.filterLuckyStars(localList4));
    StringBuffer localStringBuffer2 = new StringBuffer();
    Iterator<Star> localIterator2 = localArrayList.iterator();
    while (localIterator2.hasNext())
    {
      Star localStar1 = localIterator2.next();
      int i4 = localStar1.sihuaType;
      String str2 = localStar1.name;
      Star localStar2 = localStar1.linkedStar;
      // A star linked to anything other than id 31 is shown by its sihuaName; unlinked stars and
      // those linked to 31 keep their plain name.
      if ((localStar2 != null) && (localStar2.starId != 31))
        str2 = localStar1.sihuaName;
      // sihuaType is compared with the own, opposite and side gong indices to pick the wording; a
      // value matching none leaves the name unchanged.
      if (i4 == paramInt)
        str2 = localResources.getString(R.string.ziwei_plug_analysis_info_title_in_minggong, new Object[] { str2, str1 });
      else if (i4 == k)
        str2 = localResources.getString(R.string.ziwei_plug_analysis_duizhao, new Object[] { str2 });
      else if ((i4 == m) || (i4 == n))
        str2 = localResources.getString(R.string.ziwei_plug_analysis_jiahui, new Object[] { str2 });
      localStringBuffer2.append(str2);
      // The 、 separator goes only between names, never after the last one.
      if (localIterator2.hasNext())
        localStringBuffer2.append("、");
    }
    // With no lucky stars at all, the text falls back to the wu_mainstar string.
    if (localStringBuffer2.length() == 0)
      localStringBuffer2.append(localResources.getString(R.string.ziwei_plug_analysis_wu_mainstar));
    localGongWeiInfo.setMainStarList(localList5);
    localGongWeiInfo.setJiStar(localStringBuffer2.toString());
    while (localIterator1.hasNext())
    {
      localStringBuffer1.append(localIterator1.next().name);
      if (localIterator1.hasNext())
        localStringBuffer1.append("、");
    }
    if (i3 != 0)
      localGongWeiInfo.setMainStar(paramContext.getString(R.string.ziwei_plug_kong_gong, new Object[] { localStringBuffer1.toString() }));
    else
      localGongWeiInfo.setMainStar(localStringBuffer1.toString());
    StringBuffer localStringBuffer3 = new StringBuffer();
    List<Star> localArrayList1 = new ArrayList<Star>();
    localArrayList1.addAll(MingPanAnalysisFragment.filterBadStars(localList1));
    localArrayList1.addAll(MingPanAnalysisFragment.filterBadStars(localList2));
    localArrayList1.addAll(MingPanAnalysisFragment.filterBadStars(localList3));
    localArrayList1.addAll(MingPanAnalysisFragment.filterBadStars(localList4));
    Iterator<Star> localIterator3 = localArrayList1.iterator();
    while (localIterator3.hasNext())
    {
      Star localStar3 = localIterator3.next();
      String str3 = localStar3.name;
      int i5 = localStar3.sihuaType;
      Star localStar4 = localStar3.linkedStar;
      // A bad star linked to id 31 is shown as its name followed by the linked star's name.
      if ((localStar4 != null) && (localStar4.starId == 31))
        str3 = localStar3.name + localStar4.name;
      if (i5 == paramInt)
        str3 = localResources.getString(R.string.ziwei_plug_analysis_info_title_in_minggong, new Object[] { str3, str1 });
      else if (i5 == k)
        str3 = localResources.getString(R.string.ziwei_plug_analysis_duizhao, new Object[] { str3 });
      else if ((i5 == m) || (i5 == n))
        str3 = localResources.getString(R.string.ziwei_plug_analysis_jiahui, new Object[] { str3 });
      localStringBuffer3.append(str3);
      if (localIterator3.hasNext())
        localStringBuffer3.append("、");
    }
    List<Star> localArrayList2 = new ArrayList<Star>();
    for (int i6 = 0; i6 < localArrayList1.size(); ++i6)
    {
      Star localStar5 = localArrayList1.get(i6);
      localStar5.selected = false;
      // Each bad star's flag is reset, then set when hasMatchingStar finds a match in the same
      // list; paired stars are left out of the single counts below.
      if (MingPanAnalysisFragment.hasMatchingStar(localStar5, localArrayList1))
      {
        localStar5.selected = true;
        localArrayList2.add(localStar5);
      }
    }
    // Each pair is worth 3, using integer division; e.g. 4 paired stars give 4/2*3 = 6 and 3 give
    // 1*3 = 3.
    int i7 = localArrayList2.size() / 2 * 3;
    int i8 = 0;
    int i9 = 0;
    for (int i10 = 0; i10 < localArrayList1.size(); ++i10)
    {
      Star localStar6 = localArrayList1.get(i10);
      if (!localStar6.selected)
      {
        // An unpaired bad star weighs 2 when its sihuaType equals the own gong index j, and 1
        // otherwise.
        if (localStar6.sihuaType == j)
          ++i8;
        else
          ++i9;
      }
    }
    // Bad total example: 2 paired stars, one unpaired in the own gong and one elsewhere give 3 +
    // 2*1 + 1 = 6. With no bad stars the total is 0.
    int i11 = i7 + (2 * i8 + i9);
    if (localStringBuffer3.length() == 0)
    {
      String str8 = localResources.getString(R.string.ziwei_plug_analysis_wu_shaxing);
      localStringBuffer3.append(str8);
    }
    localGongWeiInfo.setXiongStar(localStringBuffer3.toString());
    List<Star> localArrayList3 = new ArrayList<Star>();
    for (int i10 = 0; i10 < localArrayList.size(); ++i10)
    {
      Star localStar7 = localArrayList.get(i10);
      localStar7.selected = false;
      // Lucky stars go through the same reset-and-match pass, so for those Star objects selected
      // now reflects lucky pairing.
      if (MingPanAnalysisFragment.hasMatchingStar(localStar7, localArrayList))
      {
        localStar7.selected = true;
        localArrayList3.add(localStar7);
      }
    }
    int i12 = localArrayList3.size() / 2 * 3;
    List<Star> localList6 = MingPanAnalysisFragment.filterPartnered(localArrayList);
    int i13 = localList6.size();
    int i14;
    // The filterPartnered count maps to a bonus: 1 star gives 2 if it is in the own gong and 1
    // otherwise, 2 stars give 3, 3 give 6, and 0 or more than 3 give 0.
    if (i13 == 1)
      i14 = localList6.get(0).sihuaType == j ? 2 : 1;
    else if (i13 == 2)
      i14 = 3;
    else if (i13 == 3)
      i14 = 6;
    else
      i14 = 0;
    int i15 = 0;
    int i16 = 0;
    for (int i17 = 0; i17 < localArrayList.size(); ++i17)
    {
      Star localStar8 = localArrayList.get(i17);
      int i18 = localStar8.sihuaType;
      int i19 = localStar8.level;
      // An unpaired lucky star counts only if its level is neither 0 nor 1 and its id is not 15;
      // own-gong stars weigh 2, others 1.
      if ((i19 != 1) && (i19 != 0) && (localStar8.starId != 15) && (!localStar8.selected))
      {
        if (i18 == j)
          ++i15;
        else
          ++i16;
      }
    }
    String[] arrayOfString1 = localResources.getStringArray(R.array.ziwei_plug_xingxiang);
    // Good total = 2*own + bonus + others + pairs; e.g. 1 own, bonus 3, 2 others and 2 paired
    // stars give 2+3+2+3 = 10, scored against the bad total. Element 0 is the score; element 1,
    // cast to int, indexes ziwei_plug_xingxiang, so it must fall within that array.
    float[] arrayOfFloat = StarScoreUtils.computeStarScores(i15 * 2 + i14 + i16 + i12, i11);
    // Rounds to two decimals; e.g. 67.456 becomes round(6745.6) = 6746, then 67.46.
    float f = Math.round(arrayOfFloat[0] * 100.0F) / 100.0F;
    String str9 = localResources.getString(R.string.ziwei_plug_analysis_gongwei_jixong, new Object[] { f + "%", arrayOfString1[(int)arrayOfFloat[1]] });
    localGongWeiInfo.setGongWeiJiXiong(str9);
    // The same rounded value goes into the display text and jiSorce, which DaShiZhenYan averages
    // with its main-star score.
    localGongWeiInfo.setJiSorce(f);
    return localGongWeiInfo;
  }

  public GongData getGongData()
  {
    return this.gongData;
  }

  public String getGongWei()
  {
    return this.gongWei;
  }

  public String getGongWeiJiXiong()
  {
    return this.gongWeiJiXiong;
  }

  public float getJiSorce()
  {
    return this.jiSorce;
  }

  public String getJiStar()
  {
    return this.jiStar;
  }

  public String getMainStar()
  {
    return this.mainStar;
  }

  public List<Star> getMainStarList()
  {
    return this.mainStarList;
  }

  public String getXiongStar()
  {
    return this.xiongStar;
  }

  public void setGongData(GongData paramGongData)
  {
    this.gongData = paramGongData;
  }

  public void setGongWei(String paramString)
  {
    this.gongWei = paramString;
  }

  public void setGongWeiJiXiong(String paramString)
  {
    this.gongWeiJiXiong = paramString;
  }

  public void setJiSorce(float paramFloat)
  {
    this.jiSorce = paramFloat;
  }

  public void setJiStar(String paramString)
  {
    this.jiStar = paramString;
  }

  public void setMainStar(String paramString)
  {
    this.mainStar = paramString;
  }

  public void setMainStarList(List<Star> paramList)
  {
    this.mainStarList = paramList;
  }

  public void setXiongStar(String paramString)
  {
    this.xiongStar = paramString;
  }
}
