package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.ae;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.TitledFragmentPagerAdapter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.XingGeFragmentFactory;

final class XingGeTeZhengAdapter extends TitledFragmentPagerAdapter {

  final XingGeTeZhengActivity activity;

  XingGeTeZhengAdapter(XingGeTeZhengActivity xingGeTeZhengActivity, ae fm, String[] titles) {
    super(fm, titles);
    this.activity = xingGeTeZhengActivity;
  }

  @Override
  public final Fragment c(int position) {
    return XingGeFragmentFactory.getFragment(position);
  }

}
