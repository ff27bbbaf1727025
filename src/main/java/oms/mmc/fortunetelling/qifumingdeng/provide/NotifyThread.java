/*
 * Decides, off the main thread, whether to show the lamp-expiry reminder, and records when it
 * does. If a reminder is already marked shown, it only checks whether a day has passed since the
 * stored show time and clears the flag. Otherwise it scans paid lamps and notifies if today falls
 * exactly 15, 7 or 3 days before a lamp's end, or on the end date itself, comparing formatted date
 * strings. Each run takes only one of the two branches, so after the flag clears, a later start is
 * needed before another reminder can show.
 */
package oms.mmc.fortunetelling.qifumingdeng.provide;

import android.preference.PreferenceManager;

import java.util.Iterator;
import java.util.List;

import oms.mmc.fortunetelling.qifumingdeng.base.Lamp;
import oms.mmc.fortunetelling.qifumingdeng.database.LampRepository;
import oms.mmc.fortunetelling.qifumingdeng.lamp.DateHelper;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampPrefs;

final class NotifyThread extends Thread
{
  final GetLampTimeOutService service;

  NotifyThread(GetLampTimeOutService service)
  {
    this.service = service;
  }

  @Override
  public final void run()
  {
    if (this.service.notifyShown)
    {
      long savedTime = PreferenceManager.getDefaultSharedPreferences(this.service).getLong("show_notify_time", 0L);
      // A stored time of 0 means no show time was saved, so the flag stays set.
      if (savedTime != 0L)
      {
        new StringBuilder("储存的时间为：").append(DateHelper.formatDate(savedTime));
        // Allow a new notification one day after the last one.
        if (System.currentTimeMillis() >= DateHelper.addDays(Long.valueOf(1000L * (savedTime / 1000L)), 1).longValue())
        {
          LampPrefs.setNotifyEnabled(this.service, false);
          this.service.notifyShown = false;
        }
      }
    }
    else
    {
      List<Lamp> lamps = LampRepository.getPaidLamps();
      // Used as a flag: any matching lamp sets it to 1.
      int shouldNotify = 0;
      if (lamps.size() > 0)
      {
        Iterator<Lamp> iterator = lamps.iterator();
        while (iterator.hasNext())
        {
          long endTime = iterator.next().getEndLampTime();
          // Lamp ends within 15 days.
          if (System.currentTimeMillis() + 1296000000L >= endTime)
          {
            String fifteenDaysBefore = DateHelper.formatDate(DateHelper.addDays(Long.valueOf(endTime), -15).longValue());
            String today = DateHelper.formatDate(System.currentTimeMillis());
            // The 15-day mark lies outside the 7-day window below, so it is compared here.
            if (today.equals(fifteenDaysBefore))
              shouldNotify = 1;
            // Lamp ends within 7 days.
            if (System.currentTimeMillis() + 604800000L >= endTime)
            {
              String sevenDaysBefore = DateHelper.formatDate(DateHelper.addDays(Long.valueOf(endTime), -7).longValue());
              String threeDaysBefore = DateHelper.formatDate(DateHelper.addDays(Long.valueOf(endTime), -3).longValue());
              String endDate = DateHelper.formatDate(endTime);
              // Three days before the end and the end date both fall inside the 7-day window, so
              // one check covers three reminder days; a lamp ending three days from today matches
              // threeDaysBefore.
              if ((today.equals(threeDaysBefore)) || (today.equals(sevenDaysBefore)) || (today.equals(endDate)))
                shouldNotify = 1;
            }
          }
        }
      }
      if (shouldNotify != 0)
      {
        this.service.notificationManager.notify(this.service.notifyId, this.service.builder.build());
        this.service.notifyShown = true;
        GetLampTimeOutService currentService = this.service;
        long now = System.currentTimeMillis();
        // The saved show time lets the flagged branch measure one day from it on a later run.
        PreferenceManager.getDefaultSharedPreferences(currentService).edit().putLong("show_notify_time", now).apply();
        LampPrefs.setNotifyEnabled(this.service, true);
      }
    }
  }
}
