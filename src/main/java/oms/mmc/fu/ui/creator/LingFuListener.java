/*
 * Callbacks through which the item creator reports box and qing clicks and requests a tip anchored
 * to a view.
 */
package oms.mmc.fu.ui.creator;

import android.view.View;

import oms.mmc.fu.module.bean.LingFu;

public abstract interface LingFuListener {
    public abstract void onQingClick(LingFu paramLingFu);

    public abstract void onBoxClick(LingFu paramLingFu);

    public abstract void showTip(View paramView);
}
