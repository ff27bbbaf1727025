/*
 * Opens the birthday picker on the person screen. It first hides the soft keyboard through the
 * birthday view's window token, so the keyboard does not cover the picker, and then shows
 * birthdayDialog.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardClickListener implements View.OnClickListener {
	final PersonManagerActivity activity;

	HideKeyboardClickListener(PersonManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(activity.birthdayView.getWindowToken(), 0);
		// The picker is shown at the bottom of the window.
		activity.birthdayDialog.showAt(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0);
	}
}
