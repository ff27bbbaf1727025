package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.ae;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.TitledFragmentPagerAdapter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.YunChengLiunianFragmentFactory;

final class YunchengLiuNianAdapter extends TitledFragmentPagerAdapter {

  final YunchengLiuNianActivity activity;

  YunchengLiuNianAdapter(YunchengLiuNianActivity liunianActivity, ae fm, String[] titles) {
    super(fm, titles);
    this.activity = liunianActivity;
  }

  @Override
  public final Fragment c(int position) {
    return YunChengLiunianFragmentFactory.getFragment(position);
  }

}
