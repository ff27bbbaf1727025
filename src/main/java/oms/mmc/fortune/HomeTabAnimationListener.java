/*
 * Runs when the tab-switch animation ends. It loads that tab's list from lingFuLists into the
 * adapter and scrolls to the top if asked. When no lists are loaded, or the slot is empty, it asks
 * lingFuManager to fetch them instead. In every case it then starts the list's in-animation.
 */
package oms.mmc.fortune;

import android.view.animation.Animation;

import java.util.List;

import oms.mmc.fu.view.anim.SimpleAnimationListener;

final class HomeTabAnimationListener extends SimpleAnimationListener {
	final HomeActivity homeActivity;
	final int tabIndex;
	final boolean scrollToTop;
	
	HomeTabAnimationListener(HomeActivity homeActivity, int tabIndex, boolean scrollToTop) {
		this.homeActivity = homeActivity;
		this.tabIndex = tabIndex;
		this.scrollToTop = scrollToTop;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		super.onAnimationEnd(animation);
		if(this.homeActivity.lingFuLists != null) {
			// Tabs 4 and 6 swap their list slots
			int mTabIndex = this.tabIndex != 4 ? this.tabIndex == 6 ? 4 : this.tabIndex : 6;
			List list = (List) this.homeActivity.lingFuLists.get(mTabIndex);
			if(list != null) {
				this.homeActivity.lingFuAdapter.setItems(list);
				this.homeActivity.lingFuAdapter.notifyDataSetChanged();
				if(this.scrollToTop) {
					this.homeActivity.listView.setSelection(0);
				}
			} else {
				this.homeActivity.lingFuManager.requestLingFu();
			}
		} else {
			this.homeActivity.lingFuManager.requestLingFu();
		}

		this.homeActivity.listView.startAnimation(this.homeActivity.inAnimation);
	}
}
