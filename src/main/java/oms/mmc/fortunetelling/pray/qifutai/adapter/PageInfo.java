/*
 * Holds one tab entry for FragmentTabAdapter: the tag that onPageSelected searches for, the
 * fragment class that getItem instantiates, and arguments that the constructor always sets to
 * null.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.os.Bundle;

@SuppressWarnings("ALL")
final class PageInfo {
    final FragmentTabAdapter parent;
    final String tag;
    final Class<?> fragmentClass;
    final Bundle arguments;

    PageInfo(FragmentTabAdapter activity, String _tag, Class<?> _class) {
        parent = activity;
        tag = _tag;
        fragmentClass = _class;
        arguments = null;
    }
}
