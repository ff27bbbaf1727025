// Stand-in for flyco TabLayout's CustomTabEntity (not served by any registry): title and icons of
// one tab of a CommonTabLayout.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
