/*
 * Lazily creates and caches the chart fragments by position in a static SparseArray. Calling
 * clear() discards the map, so the next lookup builds new instances.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.util.SparseArray;

public final class MingPanFragmentCache {

    private static SparseArray<BaseFragment> fragments;

    public static BaseFragment getFragment(int position) {
        if (null == fragments) {
            fragments = new SparseArray<BaseFragment>();
        }
        BaseFragment fragment = fragments.get(position);
        if (null == fragment) {
            // Only positions 0 and 1 build a fragment; any other position stores null and returns
            // null.
            switch (position) {
                case 0:
                    fragment = new MingPanXiantianMingpanTuWenFragment();
                    break;
                case 1:
                    fragment = new MingPanXiantianMingpanZhuanyeFragment();
                    break;

                default:
                    break;
            }
            fragments.put(position, fragment);
        }

        return fragment;
    }

    /**
     * Nulling the map after clearing it means the next getFragment call allocates a new
     * SparseArray.
     */
    public static void clear() {
        if (null != fragments) {
            if (fragments.size() >= 0) {
                fragments.clear();
                fragments = null;
            }
        }
    }

}
