/*
 * Clickable text span that draws as blue underlined text. When tapped, it opens LiuNianFragment
 * through FragmentLauncher for the fragment's provider id.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.FragmentLauncher;

final class LiuNianSpan extends ClickableSpan
{
  final MingPanAnalysisFragment fragment;

  private LiuNianSpan(MingPanAnalysisFragment paramMingPanAnalysisFragment)
  {
    this.fragment = paramMingPanAnalysisFragment;
  }

  /**
   * The byte parameter is ignored; it only gives package code a non-private way to reach the
   * private constructor.
   */
  LiuNianSpan(MingPanAnalysisFragment paramMingPanAnalysisFragment, byte paramByte)
  {
    this(paramMingPanAnalysisFragment);
  }

  @Override
  public final void onClick(View paramView)
  {
    // provider.id is read at tap time, so the id used is whatever the fragment holds then, not
    // when the span was built.
    Bundle localBundle = LiuNianFragment.newArguments(this.fragment.provider.id);
    FragmentLauncher.startDisplayFragment(this.fragment.getActivity(), LiuNianFragment.class, localBundle);
  }

  @Override
  public final void updateDrawState(TextPaint paramTextPaint)
  {
    // Opaque blue, drawn underlined like a link.
    paramTextPaint.setColor(Color.BLUE);
    paramTextPaint.setUnderlineText(true);
  }
}
