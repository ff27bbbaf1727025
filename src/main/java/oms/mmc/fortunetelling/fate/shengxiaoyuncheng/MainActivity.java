/*
 * Hosts the zodiac fortune entry screen; its only job is to hand FragmentDisplayActivity a new
 * EntryFragment2017 to display.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.fragment.EntryFragment2017;

//生肖运程入口Activity，显示EntryFragment2017
public class MainActivity extends FragmentDisplayActivity {
    @Override
    public final BaseFragment createFragment() {
        return new EntryFragment2017();
    }
}
