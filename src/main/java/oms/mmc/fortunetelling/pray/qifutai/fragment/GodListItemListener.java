/*
 * Bridges the god dialog's add callback to the fragment: the chosen item id and the fragment's
 * current godType are passed to godHelper.addGod.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import oms.mmc.fortunetelling.pray.qifutai.dialog.GodAddListener;

/**
 * 点击事件.
 */
final class GodListItemListener implements GodAddListener {
    final GodListFragmet fragment;

    GodListItemListener(GodListFragmet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGodAdd(int itemId) {
        fragment.godHelper.addGod(itemId, fragment.godType);
    }

}
