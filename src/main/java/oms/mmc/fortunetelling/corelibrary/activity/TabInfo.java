/*
 * Holds one pager tab for MainPagerAdapter: the tag used to look up its fragment and the fragment
 * class to instantiate; args is always null.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;

final class TabInfo {

    TabInfo(MainPagerAdapter adapter, String string, Class<?> class1) {
        this.adapter = adapter;
        tag = string;
        clazz = class1;
        args = null;
    }

    final MainPagerAdapter adapter;
    final String tag;
    final Class<?> clazz;
    final Bundle args;
}
