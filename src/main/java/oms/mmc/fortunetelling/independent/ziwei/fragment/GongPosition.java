/*
 * Mutable holder that pairs a gong index with an offset and keeps the MingPanAnalysisFragment it
 * was given.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

final class GongPosition
{
  final MingPanAnalysisFragment fragment;
  int gongIndex;
  int offset;

  public GongPosition(MingPanAnalysisFragment paramMingPanAnalysisFragment, int paramInt1, int paramInt2)
  {
    this.fragment = paramMingPanAnalysisFragment;
    this.gongIndex = paramInt1;
    this.offset = paramInt2;
  }
}
