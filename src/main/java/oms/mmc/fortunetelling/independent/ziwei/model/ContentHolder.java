/*
 * Mutable container for one analysis section: styled content plus title, jianyi and zhonghefen
 * strings. The fields are public and can be set directly or through the setters, which only
 * assign.
 */
package oms.mmc.fortunetelling.independent.ziwei.model;

import android.text.SpannableStringBuilder;

public final class ContentHolder
{
  public SpannableStringBuilder content;
  public String jianyi;
  public String title;
  public String zhonghefen;

  public final void setContent(SpannableStringBuilder paramSpannableStringBuilder)
  {
    this.content = paramSpannableStringBuilder;
  }

  public final void setJianyi(String paramString)
  {
    this.jianyi = paramString;
  }

  public final void setTitle(String paramString)
  {
    this.title = paramString;
  }

  public final void setZhonghefen(String paramString)
  {
    this.zhonghefen = paramString;
  }
}
