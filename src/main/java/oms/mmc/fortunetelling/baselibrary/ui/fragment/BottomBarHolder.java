package oms.mmc.fortunetelling.baselibrary.ui.fragment;

import oms.mmc.widget.MMCBottomBarView;

/**
 * What BaseLingJiMMCFragment keeps of its page's bottom bar: the bar once the page layout holds it, and
 * whether the share bar may be filled in at all.
 */
final class BottomBarHolder {

	boolean enabled;
	MMCBottomBarView bottomBarView;

	void init() {
		enabled = true;
		bottomBarView = null;
	}
}
