/*
 * When run, resets the fragment's pager helper through QingDengFragment.resetHelper, so code can
 * post the reset as a Runnable.
 */
package oms.mmc.fortunetelling.qifumingdeng.module.qingdeng;

final class ResetRunnable
  implements Runnable
{
  final QingDengFragment fragment;

  ResetRunnable(QingDengFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void run()
  {
    QingDengFragment.resetHelper(this.fragment.pagerHelper);
  }
}
