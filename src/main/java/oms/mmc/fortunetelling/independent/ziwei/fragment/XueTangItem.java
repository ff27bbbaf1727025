/*
 * One child entry: its title plus an expanded flag, false at first, that decides whether the
 * adapter shows its analysis.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

final class XueTangItem {
    boolean expanded;
    final XueTangFragment fragment;
    String title;

    public XueTangItem(XueTangFragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
        this.expanded = false;
    }
}
