/*
 * Serializable bean for one gong's result text: gongWei, a rating text, and jiXing, xiongXing and
 * zhuXing strings, plus a styled body and a yinDaoYu span. Its accessors only read or assign.
 */
package oms.mmc.fortunetelling.independent.ziwei.model;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import java.io.Serializable;

public class ResultInfo
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  private String gongWei;
  private String gongWeiJiXing;
  private String jiXing;
  /**
   * transient, so this builder is not serialized and reads back as null after deserialization;
   * callers must rebuild it.
   */
  private transient SpannableStringBuilder spannableBuilder;
  private String xiongXing;
  /**
   * Also transient, so it is null after deserialization, just like the builder.
   */
  private transient SpannableString yinDaoYu;
  private String zhuXing;

  public String getGongWei()
  {
    return this.gongWei;
  }

  /**
   * The accessors are named getGongweiJixong and setGongweiJixong while the field is
   * gongWeiJiXing; all three refer to the same value.
   */
  public String getGongweiJixong()
  {
    return this.gongWeiJiXing;
  }

  public String getJiXing()
  {
    return this.jiXing;
  }

  public SpannableStringBuilder getSpannableBuilder()
  {
    return this.spannableBuilder;
  }

  public String getXiongXing()
  {
    return this.xiongXing;
  }

  public SpannableString getYinDaoYu()
  {
    return this.yinDaoYu;
  }

  public String getZhuXing()
  {
    return this.zhuXing;
  }

  public void setGongWei(String paramString)
  {
    this.gongWei = paramString;
  }

  public void setGongweiJixong(String paramString)
  {
    this.gongWeiJiXing = paramString;
  }

  public void setJiXing(String paramString)
  {
    this.jiXing = paramString;
  }

  public void setSpannableBuilder(SpannableStringBuilder paramSpannableStringBuilder)
  {
    this.spannableBuilder = paramSpannableStringBuilder;
  }

  public void setXiongXing(String paramString)
  {
    this.xiongXing = paramString;
  }

  public void setYinDaoYu(SpannableString paramSpannableString)
  {
    this.yinDaoYu = paramSpannableString;
  }

  public void setZhuXing(String paramString)
  {
    this.zhuXing = paramString;
  }
}
