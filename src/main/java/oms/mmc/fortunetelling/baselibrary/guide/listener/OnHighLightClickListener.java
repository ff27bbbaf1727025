package oms.mmc.fortunetelling.baselibrary.guide.listener;

import oms.mmc.lib_highlight.HighLightView;

/**
 * 引导高亮层被点击时的回调（由显示它的界面实现）。
 */
public interface OnHighLightClickListener {

    void onHighLightClick(HighLightView view);
}
