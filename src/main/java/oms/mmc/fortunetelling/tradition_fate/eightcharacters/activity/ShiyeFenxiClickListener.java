package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.AnalyticsEventKeys;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.ChartBuilder;
import oms.mmc.lingji.plug.R;

final class ShiyeFenxiClickListener implements View.OnClickListener {

  final ShiyeFenxiActivity activity;

  ShiyeFenxiClickListener(ShiyeFenxiActivity shiyeFenxiActivity) {
    this.activity = shiyeFenxiActivity;
  }

  @Override
  public final void onClick(View v) {
    int id = v.getId();
    if (id == R.id.fufei_lock_btn || id == R.id.fufei_wenan) {
      MobclickAgent.onEvent(activity, AnalyticsEventKeys.shiyeFenxiEvent,
          AnalyticsEventKeys.unlockClickLabel);
      activity.baziInfo = ChartBuilder.buildPurchase(activity.person);
      activity.fenxiHelper.showItemDialog(activity, activity.baziInfo, 0);
    }
  }

}
