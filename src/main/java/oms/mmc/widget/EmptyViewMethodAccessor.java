package oms.mmc.widget;

import android.view.View;

/**
 * Lets the pull container set the empty view on its inner list directly.
 */
public abstract interface EmptyViewMethodAccessor
{
    public abstract void setEmptyViewInternal(View view);
}
