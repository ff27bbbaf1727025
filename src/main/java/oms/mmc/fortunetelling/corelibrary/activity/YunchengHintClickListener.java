package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;

final class YunchengHintClickListener implements View.OnClickListener {
  YunchengHintClickListener(MainPagerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v) {
    // Clears the flag so this guide is not shown again, then hides it.
    GenericPrefs.putPreference(this.adapter.context, "lingji_yuncheng_yindao", false);
    this.adapter.mainActivity.showYunchengGuide = false;
    this.adapter.mainActivity.yunchengGuideLayout.setVisibility(View.GONE);
  }

  final MainPagerAdapter adapter;
}
