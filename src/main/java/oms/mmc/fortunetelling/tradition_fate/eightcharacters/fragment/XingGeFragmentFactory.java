/*
 * Keeps one lazily built fragment per index for the four XingGe pages in a static SparseArray
 * shared by every caller. Later calls return the cached instance until clearCache discards the
 * array.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.util.SparseArray;

public final class XingGeFragmentFactory {
    private static SparseArray<BaseFragment> fragments;

    public static BaseFragment getFragment(int i) {
        if (fragments == null) {
            fragments = new SparseArray<>();
        }

        BaseFragment baseFragment = fragments.get(i);
        if (baseFragment == null) {
            // Valid indices are 0 to 3; getFragment(4), for example, matches no case, so null is
            // cached and returned.
            switch (i) {
                case 0:
                    baseFragment = new XingGeXingGeFenXiFragment();
                    break;
                case 1:
                    baseFragment = new XingGeZhenShiDeNiuFragment();
                    break;
                case 2:
                    baseFragment = new XingGeBieRenYinXiangFragment();
                    break;
                case 3:
                    baseFragment = new XingGeWoDeYouShiFragment();
                    break;
            }
            fragments.put(i, baseFragment);
        }
        return baseFragment;
    }

    public static void clearCache() {
        // Runs whenever the array exists; nulling it means the next getFragment allocates a fresh
        // array and builds new fragment instances.
        if (fragments != null && fragments.size() >= 0) {
            fragments.clear();
            fragments = null;
        }
    }
}
