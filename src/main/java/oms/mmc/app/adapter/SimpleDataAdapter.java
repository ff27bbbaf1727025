/*
 * Final subclass of ViewFactoryAdapter that adds no behaviour and only forwards the inflater and
 * factory.
 */
package oms.mmc.app.adapter;

import android.view.LayoutInflater;

public final class SimpleDataAdapter<T> extends ViewFactoryAdapter<T>
{
    public SimpleDataAdapter(LayoutInflater inflater, ViewFactory<T> factory)
    {
        super(inflater, factory);
    }
}
