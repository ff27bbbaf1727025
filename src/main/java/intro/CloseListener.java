/*
 * Dismisses the given introduction dialog when the close view is clicked.
 */
package intro;

import android.view.View;

final class CloseListener implements View.OnClickListener {
	CloseListener(IntroductionDialog paramIntroductionDialog) {
		this.dialog = paramIntroductionDialog;
	}

	final IntroductionDialog dialog;

	@Override
	public final void onClick(View paramView) {
		this.dialog.dismiss();
	}
}
