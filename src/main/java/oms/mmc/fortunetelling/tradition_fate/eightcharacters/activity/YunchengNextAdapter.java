package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.TitledFragmentPagerAdapter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.YunChengNextYearFragmentFactory;

final class YunchengNextAdapter extends TitledFragmentPagerAdapter {

  final YunchengNextActivity activity;

  YunchengNextAdapter(YunchengNextActivity nextYunActivity, FragmentManager fm, String[] titles) {
    super(fm, titles);
    this.activity = nextYunActivity;
  }

  @Override
  public final Fragment getItem(int position) {
    return YunChengNextYearFragmentFactory.getFragment(position);
  }

}
