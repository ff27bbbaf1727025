/*
 * Serializable record of one gong's entry, filled by DaShiZhenYan. It holds a title, zhonghefen
 * rating text, jianyi, styled content and the GongWeiInfo the entry was scored from. Every
 * accessor only reads or assigns its field.
 */
package oms.mmc.fortunetelling.independent.ziwei.model;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

public class DaShiGongInfo
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  private SpannableStringBuilder content;
  private GongWeiInfo gongWei;
  private String jianyi;
  /**
   * The field and its accessors are spelled titile, so callers must use getTitile and setTitile.
   */
  private String titile;
  private String zhonghefen;

  public SpannableStringBuilder getContent()
  {
    return this.content;
  }

  public GongWeiInfo getGongWei()
  {
    return this.gongWei;
  }

  public String getJianyi()
  {
    return this.jianyi;
  }

  public String getTitile()
  {
    return this.titile;
  }

  public String getZhonghefen()
  {
    return this.zhonghefen;
  }

  public void setContent(SpannableStringBuilder paramSpannableStringBuilder)
  {
    this.content = paramSpannableStringBuilder;
  }

  public void setGongWei(GongWeiInfo paramGongWeiInfo)
  {
    this.gongWei = paramGongWeiInfo;
  }

  public void setJianyi(String paramString)
  {
    this.jianyi = paramString;
  }

  public void setTitile(String paramString)
  {
    this.titile = paramString;
  }

  public void setZhonghefen(String paramString)
  {
    this.zhonghefen = paramString;
  }
}
