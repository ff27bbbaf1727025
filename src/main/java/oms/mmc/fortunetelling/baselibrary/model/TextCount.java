/*
 * Pairs a piece of text with an integer count in two public fields.
 */
package oms.mmc.fortunetelling.baselibrary.model;

/**
 * 字统计
 */
public final class TextCount {
    public String text;
    public int count;
}
