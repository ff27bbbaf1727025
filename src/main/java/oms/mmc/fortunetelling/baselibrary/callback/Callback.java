package oms.mmc.fortunetelling.baselibrary.callback;

/**
 * 一件事做完时的回调
 */
public interface Callback {

    void onDone();
}
