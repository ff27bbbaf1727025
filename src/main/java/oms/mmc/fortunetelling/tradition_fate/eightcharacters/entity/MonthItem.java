package oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity;

/**
 * One month in the month picker: lunar month name, its solar date range and background.
 */
public class MonthItem {
    public String monthName;
    public String dateRange;
    public int background;

    public MonthItem(String monthName, String dateRange, int background) {
        this.monthName = monthName;
        this.dateRange = dateRange;
        this.background = background;
    }
}
