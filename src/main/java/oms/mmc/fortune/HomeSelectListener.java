package oms.mmc.fortune;

import oms.mmc.fu.view.OnPageChangeListener;

/**
 * Page-change callback that keeps the home screen's selection in step with the pager.
 */
final class HomeSelectListener implements OnPageChangeListener {
	final HomeActivity homeActivity;
	
	HomeSelectListener(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public final void onPageSelected(int selectedIndex) {
		// The index is stored before the dialog call, so showLingFuDialog sees the same value as
		// currentSelected.
		this.homeActivity.currentSelected = selectedIndex;
		this.homeActivity.updateLingFu(null);
	}
}
