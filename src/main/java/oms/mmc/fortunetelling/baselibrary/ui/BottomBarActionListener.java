/*
 * Callbacks that the bottom bar buttons invoke; share also receives the callback to hand on to the
 * share call.
 */
package oms.mmc.fortunetelling.baselibrary.ui;

import com.velviria.core.share.callback.ShareCallback;

public interface BottomBarActionListener {

	void onShareRequested(ShareCallback shareListener);

	void onZiweiClick();
	
	void onLuckyClick();
	
	void onMoreInfoClick();
}
