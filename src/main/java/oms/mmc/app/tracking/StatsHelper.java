package oms.mmc.app.tracking;

import android.app.Activity;
import android.app.Application;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.app.MMCApplication;

public final class StatsHelper
{
  public Activity activity;

  public final MMCApplication getMMCApplication()
  {
    Application localApplication = this.activity.getApplication();
    return (localApplication instanceof MMCApplication) ? (MMCApplication)localApplication : null;
  }

  public final void beginPage(String paramString)
  {
    MobclickAgent.onPageStart(paramString);
    MobclickAgent.onEventBegin(this.activity, paramString);
  }

  public final void endPage(String paramString)
  {
    MobclickAgent.onPageEnd(paramString);
    MobclickAgent.onEventEnd(this.activity, paramString);
  }

  public static String toLabel(Object paramObject)
  {
    String str = String.valueOf(paramObject);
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
    MobclickAgent.onEventBegin(this.activity, str);
  }

  public final void onEventEnd(Object paramObject)
  {
	String str = toLabel(paramObject);
    MobclickAgent.onEventEnd(this.activity, str);
  }
}
