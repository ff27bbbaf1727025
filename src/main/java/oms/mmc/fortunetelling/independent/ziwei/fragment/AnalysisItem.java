/*
 * Holds one piece of analysis text with its start and end positions, and the
 * MingPanAnalysisFragment it belongs to.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

final class AnalysisItem {
    int end;// 止
    final MingPanAnalysisFragment owner;
    int start;// 开始
    String text;// 内容

    public AnalysisItem(MingPanAnalysisFragment fragment, String text, int start, int end) {
        this.owner = fragment;
        this.text = text;
        this.start = start;
        this.end = end;
    }
}
