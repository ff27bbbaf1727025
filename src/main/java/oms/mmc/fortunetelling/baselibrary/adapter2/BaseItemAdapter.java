/*
 * Item delegate base that fixes its view type at construction; subclasses supply item matching,
 * holder creation and binding.
 */
package oms.mmc.fortunetelling.baselibrary.adapter2;

public abstract class BaseItemAdapter<T> implements ItemDelegate<T> {

    protected int viewType;

    public BaseItemAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getViewType() {
        return viewType;
    }
}
