package oms.mmc.widget;

/**
 * Called when a wheel scroll starts.
 */
public interface WheelScrollStartListener {
    public abstract void onStart();
}
