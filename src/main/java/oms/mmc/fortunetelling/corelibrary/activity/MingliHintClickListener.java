package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

import oms.mmc.fortunetelling.baselibrary.util.GenericPrefs;

final class MingliHintClickListener implements View.OnClickListener {
  MingliHintClickListener(MainPagerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v) {
    // Clears the flag so this guide is not shown again, then hides it.
    GenericPrefs.putPreference(this.adapter.context, "lingji_mingli_yindao", false);
    this.adapter.mainActivity.showMingliGuide = false;
    this.adapter.mainActivity.mingliGuideLayout.setVisibility(View.GONE);
  }

  final MainPagerAdapter adapter;
}
