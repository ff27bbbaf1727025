/*
 * Swaps the loading view for the result view once the delay ends, first rechecking that the
 * fragment is still added. When StringUtils.hasHoneycomb() is true, the two views cross-fade over
 * 200 ms and HideLoadingListener hides the loading view at the end; otherwise visibility changes
 * at once.
 */
package oms.mmc.fortunetelling.divination.zhugecezi.fragment;

import android.view.View;

import oms.mmc.util.StringUtils;

final class ResultRevealRunnable implements Runnable {
	final ResultLoadTask task;

	ResultRevealRunnable(ResultLoadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		if (task.fragment.isAdded()) {
			if (StringUtils.hasHoneycomb()) {
				// Setting the result to alpha 0 before making it visible keeps it from flashing at
				// full opacity before the fade starts.
				task.fragment.resultLayout.setAlpha(0f);
				task.fragment.resultLayout.setVisibility(View.VISIBLE);
				task.fragment.resultLayout.animate().alpha(1f).setDuration(200L).start();
				task.fragment.loadingLayout.animate().alpha(0f).setDuration(200L).setListener(new HideLoadingListener(this)).start();
			} else {
				task.fragment.loadingLayout.setVisibility(View.INVISIBLE);
				task.fragment.resultLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
