package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.dh;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.MingPanFragmentCache;

public final class XiantianMingPanAdapter extends FragmentStatePagerAdapter implements dh {

  public XiantianMingPanAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public final void a(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public final void b(int position) {
    MingPanFragmentCache.getFragment(position).refresh();
  }

  @Override
  public final void a(int state) {}

  @Override
  public final Fragment getItem(int position) {
    return MingPanFragmentCache.getFragment(position);
  }

  @Override
  public final int getCount() {
    return 2;
  }
}
