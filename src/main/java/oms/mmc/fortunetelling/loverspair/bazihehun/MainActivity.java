/*
 * Hosts the match entry screen. createFragment returns a new BazihehunStartFragment on every call.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;

public class MainActivity extends FragmentDisplayActivity {
    @Override
    public final BaseFragment createFragment() {
        return BazihehunStartFragment.newInstance();
    }
}
