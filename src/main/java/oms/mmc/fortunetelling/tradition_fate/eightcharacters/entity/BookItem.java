package oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity;

/**
 * A school entry: a local book (name, index of its text file) or an online article (id, title,
 * url; type 1).
 */
public class BookItem {
    public String name;
    public int index;
    public int id;
    public String title;
    public String url;
    public int type;
}
