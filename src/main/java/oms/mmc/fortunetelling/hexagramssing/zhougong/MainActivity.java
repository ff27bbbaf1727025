/*
 * Activity whose only own code returns a new IndexFragment from the overridden createFragment of
 * FragmentDisplayActivity, one fresh instance per call.
 */
package oms.mmc.fortunetelling.hexagramssing.zhougong;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.hexagramssing.zhougong.dream.fragment.IndexFragment;

public class MainActivity extends FragmentDisplayActivity {

    @Override
    public final BaseFragment createFragment() {
        return new IndexFragment();
    }
}
