/*
 * Background thread that builds the gong position list, posts it to the fragment's handler as
 * message 9, then calls buildResult.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import java.util.List;

final class LoadAnalysisThread extends Thread
{
  final MingPanAnalysisFragment fragment;

  LoadAnalysisThread(MingPanAnalysisFragment paramMingPanAnalysisFragment)
  {
    this.fragment = paramMingPanAnalysisFragment;
  }

  @Override
  public final void run()
  {
    List localList = this.fragment.buildGongPositions();
    // The list is sent before buildResult starts, so the handler can use the positions while the
    // result is still being built.
    this.fragment.handler.obtainMessage(9, localList).sendToTarget();
    this.fragment.buildResult();
  }
}
