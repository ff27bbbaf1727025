package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.TitledFragmentPagerAdapter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.YunChengLiunianFragmentFactory;

final class YunchengLiuNianAdapter extends TitledFragmentPagerAdapter {

  final YunchengLiuNianActivity activity;

  YunchengLiuNianAdapter(YunchengLiuNianActivity liunianActivity, FragmentManager fm, String[] titles) {
    super(fm, titles);
    this.activity = liunianActivity;
  }

  @Override
  public final Fragment getItem(int position) {
    return YunChengLiunianFragmentFactory.getFragment(position);
  }

}
