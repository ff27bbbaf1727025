/*
 * Mutable pair of styled text builders in the public fields first and second; the constructor
 * stores both references as given.
 */
package oms.mmc.fortunetelling.independent.ziwei.model;

import android.text.SpannableStringBuilder;

public final class TextPair
{
  public SpannableStringBuilder first;
  public SpannableStringBuilder second;

  public TextPair(SpannableStringBuilder paramSpannableStringBuilder1, SpannableStringBuilder paramSpannableStringBuilder2)
  {
    this.first = paramSpannableStringBuilder1;
    this.second = paramSpannableStringBuilder2;
  }
}
