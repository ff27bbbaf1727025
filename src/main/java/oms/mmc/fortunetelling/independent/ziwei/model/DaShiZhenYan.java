/*
 * The constructor builds one DaShiGongInfo per menu gong position except the last two. Each gong
 * is scored from its main stars' brightness and its GongWeiInfo score, then given a title, a
 * rating text, content and jianyi. The first entry takes content and jianyi from DaShiReader's
 * star-id lists; the others use DaShiReader content keyed by gong, score band and position, with
 * jianyi from a resource array. The chart is then scanned for a kaiyun entry, and both results are
 * read through getAllDaShiInfo and getKaiYunFangFa().
 */
package oms.mmc.fortunetelling.independent.ziwei.model;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.independent.ziwei.data.MingPan;
import oms.mmc.fortunetelling.independent.ziwei.data.Star;
import oms.mmc.fortunetelling.independent.ziwei.data2.DaShiReader;
import oms.mmc.fortunetelling.independent.ziwei.data2.KaiYunReader;
import oms.mmc.fortunetelling.independent.ziwei.fragment.MingPanAnalysisFragment;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.lingji.plug.R;

public class DaShiZhenYan
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  private List<DaShiGongInfo> dashiInfo = new ArrayList<DaShiGongInfo>();
  private Context mContext;
  private KaiYunInfo mFangFa;
  private MingPan mingPan;

  public DaShiZhenYan(MingPan paramMingPan, Context paramContext, PersonInfo paramPersonInfo)
  {
    this.mContext = paramContext;
    this.mingPan = paramMingPan;
    Resources localResources = paramContext.getResources();
    String[] arrayOfString1 = localResources.getStringArray(R.array.ziwei_plug_xingxiang);
    int[] arrayOfInt1 = localResources.getIntArray(R.array.ziwei_plug_mingpan_menu_gong_position);
    String[] arrayOfString2 = localResources.getStringArray(R.array.ziwei_plug_mingpan_menu_analysis);
    String[] arrayOfString3 = localResources.getStringArray(R.array.ziwei_plug_dashi_jianyi);
    localResources.getIntArray(R.array.ziwei_plug_mingpan_pos);
    // The last two entries of the position array are skipped; e.g. a 12-entry array yields 10
    // entries.
    int count = arrayOfInt1.length - 2;
    for (int i = 0; i < count; ++i)
    {
      int j = arrayOfInt1[i];
      // The gong is counted back from the life gong and wrapped once into range; e.g. lifeGong 2
      // and position 5 give -3, then 9.
      int k = paramMingPan.lifeGong - j;
      if (k < 0)
        k += 12;
      DaShiGongInfo localDaShiGongInfo = new DaShiGongInfo();
      GongWeiInfo localGongWeiInfo = GongWeiInfo.getGongWeiInfo(paramMingPan, k, paramContext);
      List<Star> localList1 = localGongWeiInfo.getMainStarList();
      float f1 = 0.0F;
      for (Star localStar : localList1)
      {
        new StringBuilder("wandu:").append(localStar.altName).append(":").append(localStar.weight);
        // getWangDu turns each weight into 0 to 5 points; the sum is divided by 5 per star below.
        f1 += getWangDu(localStar.weight);
      }
      // Main-star score as a percent of 5 points per star; e.g. stars scoring 5 and 3 give
      // 100*(8/10) = 80. With no main stars this is 0/0 = NaN, which Math.round below turns into
      // 0.
      float f2 = 100.0F * (f1 / (5 * localList1.size()));
      float f3 = localGongWeiInfo.getJiSorce();
      // Averages the two scores and rounds to two decimals; e.g. 80 and 61.5 give round(7075)/100
      // = 70.75.
      float f4 = Math.round(100.0F * ((f2 + f3) / 2.0F)) / 100.0F;
      new StringBuilder().append("dashi:").append(localGongWeiInfo.getGongWei()).append("自身分数：").append(f4)
          .append(": 主星分数:").append(f2).append("   辅助分数:").append(f3);
      // rating level used to pick the xingxiang label
      int m;
      // Scores in [39, 40) or [59, 60), below 19 or above 100 get level 0; e.g. 70.75 gives level
      // 3.
      if ((f4 < 39.0F) && (f4 >= 19.0F))
        m = 1;
      else if ((f4 < 59.0F) && (f4 >= 40.0F))
        m = 2;
      else if ((f4 < 79.0F) && (f4 >= 60.0F))
        m = 3;
      else if ((f4 <= 100.0F) && (f4 >= 79.0F))
        m = 4;
      else
        m = 0;
      DaShiReader localDaShiReader = new DaShiReader(paramContext);
      SpannableStringBuilder localSpannableStringBuilder = new SpannableStringBuilder();
      // Only the first position uses the star-id based readers; its jianyi is element 1 of
      // getDaShiJianYi's result.
      if (i == 0)
      {
        List<String> localList2 = MingPanAnalysisFragment.toStarIds(localList1);
        List<String[]> localList = localDaShiReader.getDaShiYanList(localList2, k);
        String[] arrayOfString = localDaShiReader.getDaShiJianYi(localList2);
        for (String[] arrayOfString4 : localList)
        {
          // Element 1 of each row is the text appended, and null entries are skipped.
          if (arrayOfString4[1] != null)
            localSpannableStringBuilder.append(arrayOfString4[1]);
        }
        localDaShiGongInfo.setJianyi(arrayOfString[1]);
      }
      else
      {
        Integer[] arrayOfInteger = new Integer[localList1.size()];
        for (int i1 = 0; i1 < arrayOfInteger.length; ++i1)
          arrayOfInteger[i1] = Integer.valueOf(localList1.get(i1).starId);
        // Content variant 1 is used when the GongWeiInfo score is above 50, else 2; e.g. 61.5
        // picks 1 and exactly 50 picks 2.
        int n = f3 > 50.0F ? 1 : 2;
        for (String[] arrayOfString5 : localDaShiReader.getDaShiContents(localGongWeiInfo.getGongData().gongIndex, n, arrayOfInt1[i], arrayOfInteger))
        {
          String str1 = arrayOfString5[1];
          if ((str1 != null) && (str1 != ""))
            localSpannableStringBuilder.append(str1);
        }
        // Jianyi comes from the resource array at the same index, so that array needs an entry for
        // every position used.
        localDaShiGongInfo.setJianyi(arrayOfString3[i]);
      }
      // The title formats the person's name with the menu analysis label at the same index.
      String str4 = localResources.getString(R.string.ziwei_plug_dashi_zhenyan_title, new Object[] { paramPersonInfo.name, arrayOfString2[i] });
      // The rating text is the score with a percent sign plus the xingxiang label for the level;
      // e.g. "70.75%" with label 3.
      String str5 = localResources.getString(R.string.ziwei_plug_zhonghe_fen, new Object[] { f4 + "%", arrayOfString1[m] });
      localDaShiGongInfo.setTitile(str4);
      localDaShiGongInfo.setGongWei(localGongWeiInfo);
      localDaShiGongInfo.setZhonghefen(str5);
      localDaShiGongInfo.setContent(localSpannableStringBuilder);
      this.dashiInfo.add(localDaShiGongInfo);
    }
    // Runs after all entries are built; if no star qualifies, mFangFa stays null.
    getKaiYunFangFa(paramMingPan);
  }

  public List<DaShiGongInfo> getAllDaShiInfo()
  {
    return this.dashiInfo;
  }

  public KaiYunInfo getKaiYunFangFa()
  {
    return this.mFangFa;
  }

  /**
   * Scans all 12 gongs and loads kaiyun info for each star with id up to 13 whose linked star has
   * id 28. A later match overwrites an earlier one, so the last match wins.
   */
  public void getKaiYunFangFa(MingPan paramMingPan)
  {
    for (int i = 0; i < 12; ++i)
    {
      for (Star localStar2 : paramMingPan.getGong(i).stars)
      {
        if (localStar2.starId <= 13)
        {
          Star localStar1 = localStar2.linkedStar;
          if ((localStar1 != null) && (localStar1.starId == 28))
            this.mFangFa = new KaiYunReader(this.mContext).getKaiYunInfo(localStar2.starId);
        }
      }
    }
  }

  /**
   * Brightness points by weight: 0→5, 1→4, 8→3, 4→2, 2/3/6→1; 5, 7 and any other value give 0.
   */
  public int getWangDu(int paramInt)
  {
    switch (paramInt)
    {
    case 5:
    case 7:
    default:
      return 0;
    case 0:
      return 5;
    case 1:
      return 4;
    case 4:
      return 2;
    case 8:
      return 3;
    case 2:
    case 3:
    case 6:
    }
    return 1;
  }
}
