package oms.mmc.fortunetelling.baselibrary.widget;

/**
 * Told when a SlideDetailsLayout has slid its details page in (OPEN) or out again (CLOSE).
 */
public interface SlideDetailsListener {

    void onSlideStatusChanged(SlideDetailsLayout.Status status);
}
