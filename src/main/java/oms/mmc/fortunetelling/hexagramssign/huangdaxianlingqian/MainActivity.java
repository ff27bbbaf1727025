/*
 * Entry activity whose createFragment returns a new EntryFragment from the hdxlq fragment package,
 * handed to the FragmentDisplayActivity base as its page.
 */
package oms.mmc.fortunetelling.hexagramssign.huangdaxianlingqian;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.hexagramssign.huangdaxianlingqian.hdxlq.fragment.EntryFragment;

public class MainActivity extends FragmentDisplayActivity {

    @Override
    public final BaseFragment createFragment() {
        return new EntryFragment();
    }

}
