package oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity;

/**
 * Asks the natal chart screen to switch to tab position (0 graphic, 1 professional).
 */
public class MingPanTabEvent {
    public int position;

    public MingPanTabEvent(int position) {
        this.position = position;
    }
}
