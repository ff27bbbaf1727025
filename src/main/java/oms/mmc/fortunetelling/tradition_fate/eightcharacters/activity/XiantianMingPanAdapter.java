package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.ae;
import android.support.v4.app.at;
import android.support.v4.view.dh;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.MingPanFragmentCache;

public final class XiantianMingPanAdapter extends at implements dh {

  public XiantianMingPanAdapter(ae fm) {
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
  public final Fragment c(int position) {
    return MingPanFragmentCache.getFragment(position);
  }

  @Override
  public final int c() {
    return 2;
  }
}
