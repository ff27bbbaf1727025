/*
 * Lazily builds and caches one fragment per tab position: positions 0, 1 and 2 each map to a fixed
 * fragment class. Later calls for the same position return the cached instance until clearCache
 * drops the whole cache.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.util.SparseArray;

public final class FragmentFactory {

    private static SparseArray<BaseFragment> fragmentCache = null;

    public static BaseFragment getFragment(int position) {
        if (fragmentCache == null) {
            fragmentCache = new SparseArray<>();
        }
        BaseFragment fragment = fragmentCache.get(position);

        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new BaZiMingYunShishenJieshuo();
                    break;
                case 1:
                    fragment = new BaZiMingYunDishiMimiFragment();
                    break;
                case 2:
                    fragment = new BaZiMingYunMinggongXiangjieFragment();
                    break;
                default:
                    break;
            }
            fragmentCache.put(position, fragment);
        }

        return fragment;
    }

    public static void clearCache() {
        if (fragmentCache != null && fragmentCache.size() >= 0) {
            fragmentCache.clear();
            // Nulling the field makes the next getFragment call start a fresh cache and build new
            // fragment instances.
            fragmentCache = null;
        }
    }
}
