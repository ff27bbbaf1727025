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
		// The index is stored before the list update, which shows that tab; a null list makes
		// updateLingFu take the manager's loaded lists, or request them when none are loaded.
		this.homeActivity.currentSelected = selectedIndex;
		this.homeActivity.updateLingFu(null);
	}
}
