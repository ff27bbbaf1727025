/*
 * Highlight callback that, once the highlight is shown, calls LingFuPrefs.markNotFirstUse under a
 * fixed key for the home activity.
 */
package oms.mmc.fortune;

import oms.mmc.fu.launch.LingFuPrefs;
import oms.mmc.lib_highlight.OnHighLightListener;

final class HomeDialogCallback implements OnHighLightListener {
	final HomeActivity homeActivity;
	
	HomeDialogCallback(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public final void onHighLight() {
		LingFuPrefs.markNotFirstUse(this.homeActivity, "2017");
	}
}
