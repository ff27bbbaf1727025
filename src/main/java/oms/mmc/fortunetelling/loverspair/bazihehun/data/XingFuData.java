/*
 * Holds one XingFu entry, whose fields XingFuReader sets directly within the package; toString
 * prints all five fields.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun.data;

/**
 * 读取出来的星福数据
 * */
public final class XingFuData {
    @Override
    public String toString() {
        return "XingFuData [id=" + id + ", title=" + title + ", zhiShu="
                + zhiShu + ", contentNan=" + contentNan + ", contentNu="
                + contentNu + "]";
    }

    String id;
    String title;
    String zhiShu;
    public String contentNan;
    String contentNu;
}
