/*
 * Lazily creates and caches the yearly YunCheng fragments by index in a static SparseArray,
 * returning the same instance for an index until clearCache throws the whole cache away.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.util.SparseArray;

public final class YunChengLiunianFragmentFactory {
    private static SparseArray<BaseFragment> fragments;

    public static BaseFragment getFragment(int i) {
        if (fragments == null) {
            fragments = new SparseArray<>();
        }

        BaseFragment baseFragment = fragments.get(i);
        if (baseFragment == null) {
            // Index 0 gives the 2017 fragment and 1 the 2016 one; any other index matches no case
            // and null is stored and returned.
            switch (i) {
                case 0:
                    baseFragment = new YunChengYuncheng2017LiunianFragment();
                    break;
                case 1:
                    baseFragment = new YunChengYuncheng2016LiunianFragment();
                    break;
            }
            fragments.put(i, baseFragment);
        }
        return baseFragment;
    }

    public static void clearCache() {
        // Runs whenever the array exists; setting it to null makes the next getFragment build a
        // new array and new fragments.
        if (fragments != null && fragments.size() >= 0) {
            fragments.clear();
            fragments = null;
        }
    }
}
