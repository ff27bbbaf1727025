/*
 * Reacts to the startGetData broadcast by requesting the lamp list and the current user's lamp
 * list, then starting the expiry polling. Any other action does nothing.
 */
package oms.mmc.fortunetelling.qifumingdeng.provide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velviria.base.http.HttpRequestClient;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.pay.UserSession;
import oms.mmc.fortunetelling.qifumingdeng.QiFuMainActivity;
import oms.mmc.fortunetelling.qifumingdeng.lamp.LampListRequest;
import oms.mmc.fortunetelling.qifumingdeng.lamp.PollingAlarm;

public class MyBroadcastReceiver extends BroadcastReceiver
{
  private UserSession userService;
  private long userId;

  @Override
  public void onReceive(Context context, Intent intent)
  {
    this.userService = BaseLingJiApplication.getApp().getUserService();
    // With no user info, userId keeps whatever value this instance already holds, which is 0 if it
    // was never set, and that value is sent with the user lamp request.
    if (this.userService.getUserInfo() != null)
      this.userId = this.userService.getUserInfo().getId();
    if (intent.getAction().equals("oms.mmc.fortunetelling.startGetData"))
    {
      HttpRequestClient httpClient = HttpRequestClient.getInstance(context);
      LampListRequest.requestLampList(context, httpClient, QiFuMainActivity.lampCallback);
      LampListRequest.requestUserLampList(context, httpClient, QiFuMainActivity.payCallback, String.valueOf(this.userId));
      // 灯快到期的提醒随之开始轮询
      PollingAlarm.startPolling(context);
    }
  }
}
