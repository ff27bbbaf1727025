package oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity;

/**
 * Event between a reading page and its activity: "pay button tapped" or "payment done"; the tag
 * it is posted with says which.
 */
public class PayEvent {
}
