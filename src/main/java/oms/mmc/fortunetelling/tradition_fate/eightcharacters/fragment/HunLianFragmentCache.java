/*
 * Keeps one lazily created fragment per pager position in a static SparseArray. Repeated lookups
 * return the same instance until clear() drops the whole map.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.util.SparseArray;

public final class HunLianFragmentCache {

    /**
     * Static, so cached instances are shared by all callers and outlive any single host until
     * clear() runs.
     */
    private static SparseArray<BaseFragment> fragments;

    public static BaseFragment getFragment(int position) {
        if (null == fragments) {
            fragments = new SparseArray<>();
        }

        BaseFragment fragment = fragments.get(position);
        if (null == fragment) {
            // Positions 0 to 3 map to the four fragments. Any other position leaves fragment null,
            // stores that null and returns null.
            switch (position) {
                case 0:
                    fragment = new HunLianHunLianJianYiFragment();
                    break;
                case 1:
                    fragment = new HunLianGanQingHunYinFragment();
                    break;
                case 2:
                    fragment = new HunLianLianaiShijiFragment();
                    break;
                case 3:
                    fragment = new HunLianJiehunShijiFragment();
                    break;
                default:
                    break;
            }
            fragments.put(position, fragment);
        }
        return fragment;
    }


    /**
     * The map is set to null after it is emptied, so the next getFragment call starts a fresh map
     * and builds new fragments.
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
