/*
 * Background task that fills the fragment's lamp list and then signals the fragment through its
 * handler.
 */
package oms.mmc.fortunetelling.qifumingdeng.module.qingdeng;

import java.util.List;

import oms.mmc.fortunetelling.qifumingdeng.base.Lamp;
import oms.mmc.fortunetelling.qifumingdeng.database.LampRepository;

final class LampLoadTask
  implements Runnable
{
  final QingDengFragment fragment;

  LampLoadTask(QingDengFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void run()
  {
    // Polls once a second until the lamp list is available.
    while (true)
    {
      List<Lamp> lamps = LampRepository.getAllLamps();
      if (lamps != null)
      {
        // The list is stored before the message is sent, so initViewPager in the handler already
        // sees it.
        this.fragment.lamps = lamps;
        this.fragment.handler.sendEmptyMessage(0);
        return;
      }
      try
      {
        Thread.sleep(1000L);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
    }
  }
}
