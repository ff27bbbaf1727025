package oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity;

/**
 * Posted when the share menu is tapped; pageType is the pager page being shown.
 */
public class ShareEvent {
    public int pageType;

    public ShareEvent(int pageType) {
        this.pageType = pageType;
    }
}
