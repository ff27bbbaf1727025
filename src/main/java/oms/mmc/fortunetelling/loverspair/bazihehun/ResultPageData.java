/*
 * Plain holder for one result page's title, texts, record id and lock.
 */
package oms.mmc.fortunetelling.loverspair.bazihehun;

public final class ResultPageData {
    String title;
    CharSequence topContent;
    CharSequence bottomContent;
    String recordId;
    boolean locked;
}
