package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.MingPanFragmentCache;

public final class XiantianMingPanAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

  public XiantianMingPanAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public final void onPageSelected(int position) {
    MingPanFragmentCache.getFragment(position).refresh();
  }

  @Override
  public final void onPageScrollStateChanged(int state) {}

  @Override
  public final Fragment getItem(int position) {
    return MingPanFragmentCache.getFragment(position);
  }

  @Override
  public final int getCount() {
    return 2;
  }
}
