package oms.mmc.fortunetelling.independent.ziwei.data2;

/**
 * One yearly transformation text (entries 13/14): name (the title), a summary line, the
 * explanation, the male/female readings and a note.
 */
public final class HuajieItem {
    public String id;
    public String name;
    public int index;
    public String title1;
    public String title2;
    public String content;
    public String huajienan;
    public String huajienu;
    public String huajiefu;
}
