package oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity;

/**
 * One reading row: a title and its text.
 */
public class InfoItem {
    public String title;
    public String content;

    public InfoItem() {
    }

    public InfoItem(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
