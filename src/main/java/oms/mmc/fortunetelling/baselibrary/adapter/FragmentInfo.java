package oms.mmc.fortunetelling.baselibrary.adapter;

import android.os.Bundle;

/**
 * Holds what is needed to build one tab page. The tag is stored but never read here.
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
