package oms.mmc.fortunetelling.baselibrary.delegate;

public abstract class BaseItemAdapter<T> implements ItemDelegate<T> {

    protected int viewType;

    /**
     * The view type is fixed at construction; getItemViewType returns it.
     */
    public BaseItemAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getItemViewType() {
        return viewType;
    }
}
