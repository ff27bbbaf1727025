/*
 * Reacts to page selection in GuideDialog. It switches the done button between two labels and
 * clickable states, and gives the selected indicator image one drawable and every other indicator
 * a second one. It reads doneButton, titleIds and indicatorLayout from the dialog.
 */
package oms.mmc.fortunetelling.qifumingdeng.widget;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import oms.mmc.lingji.plug.R;

final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final GuideDialog dialog;

	GuidePageChangeListener(GuideDialog guidedialog) {
		dialog = guidedialog;
	}

	public final void onPageScrollStateChanged(int i) {}

	public final void onPageScrolled(int i, float f, int j) {
	}

	public final void onPageSelected(int i) {
		// Index 3 is the last of the four guide pages; adding or removing pages means changing
		// this number as well.
		if (i == 3) {
			dialog.doneButton.setClickable(true);
			dialog.doneButton.setText(R.string.done2);
		} else {
			dialog.doneButton.setClickable(false);
			dialog.doneButton.setText(R.string.done1);
		}
		// Expects indicatorLayout to hold at least titleIds.length children, each an ImageView, or
		// the lookup or the cast fails. Selecting page 1, for example, marks child 1 and resets
		// children 0, 2 and 3.
		for (int j = 0; j < dialog.titleIds.length; j++) {
			if (j == i) {
				((ImageView) dialog.indicatorLayout.getChildAt(j)).setImageResource(R.drawable.fy_introductions_putong);
			} else {
				((ImageView) dialog.indicatorLayout.getChildAt(j)).setImageResource(R.drawable.fy_introductions_mei);
			}
		}
	}
}
