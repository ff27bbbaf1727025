/*
 * Entry activity that hosts whatever fragment createFragment returns, here a new EntryFragment on
 * each call.
 */
package oms.mmc.fortunetelling.tarot.triangle;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.tarot.triangle.fragment.EntryFragment;

public class MainActivity extends FragmentDisplayActivity {
    @Override
    public final BaseFragment createFragment() {
        return new EntryFragment();
    }
}
