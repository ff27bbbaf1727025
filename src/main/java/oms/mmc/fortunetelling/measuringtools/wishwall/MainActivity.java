/*
 * Entry activity whose only role is to hand FragmentDisplayActivity a new WishWallFragment to
 * display.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;

public class MainActivity extends FragmentDisplayActivity {
    @Override
    public final BaseFragment createFragment() {
        return new WishWallFragment();
    }
}
