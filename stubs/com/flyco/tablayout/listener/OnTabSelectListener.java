// Stand-in for flyco TabLayout's OnTabSelectListener (not served by any registry): told when a tab
// is tapped, and when the tapped tab was already the current one.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
