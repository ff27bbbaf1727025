package oms.mmc.fortunetelling.corelibrary.activity;

/**
 * Tab bar callback. Only onTabSelect acts; onTabReselect is a no-op.
 */
final class MainTabListener implements com.flyco.tablayout.listener.OnTabSelectListener {
  MainTabListener(MainActivity activity) {
    this.activity = activity;
  }

  // Switches the pager to the tapped tab
  @Override
  public final void onTabSelect(int position) {
    activity.viewPager.setCurrentItem(position);
    // The select colour is reapplied from the current tab theme on each tap.
    activity.tabLayout.setTextSelectColor(activity.tabProvider.getSelectedTextColor());
  }

  @Override
  public final void onTabReselect(int position) {

  }

  final MainActivity activity;
}
