package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.TitledFragmentPagerAdapter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.YunChengYuncheng2015FragmentFactory;

final class Yuncheng2015Adapter extends TitledFragmentPagerAdapter {

  final Yuncheng2015Activity activity;

  Yuncheng2015Adapter(Yuncheng2015Activity activity, FragmentManager fm, String[] titles) {
    super(fm, titles);
    this.activity = activity;
  }

  @Override
  public final Fragment getItem(int position) {
    return YunChengYuncheng2015FragmentFactory.getFragment(position);
  }

}
