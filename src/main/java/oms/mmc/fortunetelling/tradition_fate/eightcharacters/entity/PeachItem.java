package oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity;

/**
 * One peach-blossom kind found in the chart: its name, what kind it is and its picture.
 */
public class PeachItem {
    public String name;
    public String type;
    public int icon;
}
