package oms.mmc.widget;

/**
 * Called when a wheel scroll ends.
 */
public interface WheelScrollEndListener {
    public abstract void onEnd();
}
