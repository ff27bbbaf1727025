package oms.mmc.widget;

import android.view.View;

/**
 * Callback for a single view click, with the clicked view.
 */
public abstract interface ViewClickCallback
{
    public abstract void onViewClicked(View view);
}
