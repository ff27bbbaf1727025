/*
 * Lazily builds the two 2015 YunCheng fragments and keeps them in a static SparseArray keyed by
 * index. Later lookups return the cached instance until clearCache drops the array.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.util.SparseArray;

public final class YunChengYuncheng2015FragmentFactory {
    private static SparseArray<BaseFragment> fragments;

    public static BaseFragment getFragment(int i) {
        if (fragments == null) {
            fragments = new SparseArray<>();
        }

        BaseFragment baseFragment = fragments.get(i);
        if (baseFragment == null) {
            // Index 0 gives the Liunian fragment and 1 the Liuyue fragment; getFragment(2), for
            // example, matches no case and caches and returns null.
            switch (i) {
                case 0:
                    baseFragment = new YunChengYuncheng2015LiunianFragment();
                    break;
                case 1:
                    baseFragment = new YunChengYuncheng2015LiuyueFragment();
                    break;
            }
            fragments.put(i, baseFragment);
        }
        return baseFragment;
    }

    public static void clearCache() {
        // Runs whenever the array exists; the null assignment makes the next getFragment start
        // again from an empty cache.
        if (fragments != null && fragments.size() >= 0) {
            fragments.clear();
            fragments = null;
        }
    }
}
