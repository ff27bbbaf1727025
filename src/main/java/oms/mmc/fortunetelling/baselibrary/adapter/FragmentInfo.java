package oms.mmc.fortunetelling.baselibrary.adapter;

import android.os.Bundle;

/**
 * Holds what is needed to build one tab page; the tag ends in the page's item id (see TabPagerAdapter.getItemId).
 */
final class FragmentInfo {
    final String tag;
    final Class<?> clazz;
    final Bundle args;

    FragmentInfo(String tag, Class<?> clss, Bundle args) {
        this.tag = tag;
        this.clazz = clss;
        this.args = args;
    }
}
