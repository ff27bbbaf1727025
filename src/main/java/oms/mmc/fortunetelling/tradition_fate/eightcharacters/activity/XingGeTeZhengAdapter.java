package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.TitledFragmentPagerAdapter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.XingGeFragmentFactory;

final class XingGeTeZhengAdapter extends TitledFragmentPagerAdapter {

  final XingGeTeZhengActivity activity;

  XingGeTeZhengAdapter(XingGeTeZhengActivity xingGeTeZhengActivity, FragmentManager fm, String[] titles) {
    super(fm, titles);
    this.activity = xingGeTeZhengActivity;
  }

  @Override
  public final Fragment getItem(int position) {
    return XingGeFragmentFactory.getFragment(position);
  }

}
