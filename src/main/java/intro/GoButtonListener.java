/*
 * Handles the last page's go button. It sets the dialog's public `goClicked` flag before
 * dismissing, so the flag is already true during dismissal.
 */
package intro;

import android.view.View;

final class GoButtonListener implements View.OnClickListener {
	GoButtonListener(IntroductionDialog paramIntroductionDialog) {
		this.dialog = paramIntroductionDialog;
	}

	final IntroductionDialog dialog;

	@Override
	public final void onClick(View paramView) {
		this.dialog.goClicked = true;
		this.dialog.dismiss();
	}
}
