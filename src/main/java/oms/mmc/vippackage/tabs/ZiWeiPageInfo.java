/*
 * Holds one pager tab: the fragment's lookup tag, its fragment class, and arguments, which are
 * always null from the only constructor.
 */
package oms.mmc.vippackage.tabs;

import android.os.Bundle;

final class ZiWeiPageInfo {
    final String name;
    final Class<?> clazz;
    final Bundle args;

    ZiWeiPageInfo(String name, Class<?> clazz) {
        this.name = name;
        this.clazz = clazz;
        this.args = null;
    }
}
