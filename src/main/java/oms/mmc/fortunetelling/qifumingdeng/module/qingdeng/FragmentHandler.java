/*
 * Receives message 0, which LampLoadTask sends once the lamp list is stored, then builds the view
 * pager before refreshing the lamp view.
 */
package oms.mmc.fortunetelling.qifumingdeng.module.qingdeng;

import android.os.Handler;
import android.os.Message;

final class FragmentHandler extends Handler
{
  final QingDengFragment fragment;

  FragmentHandler(QingDengFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void handleMessage(Message message)
  {
    if (message.what == 0)
    {
      this.fragment.initViewPager();
      this.fragment.refreshLampView();
    }
  }
}
