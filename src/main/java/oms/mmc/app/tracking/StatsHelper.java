/*
 * Wraps MobclickAgent for one activity: plain events, page start and end, and timed events whose
 * duration is measured here and sent as an event value. activity must be set before any event
 * call, since every report uses it.
 */
package oms.mmc.app.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.app.MMCApplication;

public final class StatsHelper
{
  public Activity activity;

  /** Start times of the running duration events, sent as event values when they end. */
  private final Map<String, Long> eventStarts = new HashMap<String, Long>();

  private void beginEvent(String label)
  {
    eventStarts.put(label, SystemClock.elapsedRealtime());
  }

  private void endEvent(String label)
  {
    // Removing the start makes each end count once; an end without a begin sends nothing, and a
    // second begin replaces the start. Example: begin at 10000 ms, end at 12500 ms sends 2500.
    Long start = eventStarts.remove(label);
    if (start != null)
      MobclickAgent.onEventValue(this.activity, label, new HashMap<String, String>(), (int) (SystemClock.elapsedRealtime() - start));
  }

  public final MMCApplication getMMCApplication()
  {
    Application localApplication = this.activity.getApplication();
    return (localApplication instanceof MMCApplication) ? (MMCApplication)localApplication : null;
  }

  public final void beginPage(String paramString)
  {
    MobclickAgent.onPageStart(paramString);
    beginEvent(paramString);
  }

  public final void endPage(String paramString)
  {
    MobclickAgent.onPageEnd(paramString);
    endEvent(paramString);
  }

  public static String toLabel(Object paramObject)
  {
    String str = String.valueOf(paramObject);
    // A Class gives its simple name, anything else String.valueOf, so null becomes the label
    // "null".
    if ((paramObject instanceof Class))
      str = ((Class<?>)paramObject).getSimpleName();
    return str;
  }

  public final void onEvent(Object paramObject)
  {
    String str = toLabel(paramObject);
    MobclickAgent.onEvent(this.activity, str);
  }

  public final void onEventBegin(Object paramObject)
  {
	  String str = toLabel(paramObject);
    beginEvent(str);
  }

  public final void onEventEnd(Object paramObject)
  {
	String str = toLabel(paramObject);
    endEvent(str);
  }
}
