/*
 * Dismiss listener for an IntroductionDialog. If the dialog's goClicked flag is set, it hands the
 * child at index 8 of topLayout to topLayout's own click handler, as if that child were tapped.
 * Otherwise dismissing does nothing.
 */
package oms.mmc.fortune;

import android.content.DialogInterface;

import intro.IntroductionDialog;

final class HomeDismissListener implements DialogInterface.OnDismissListener {
	final HomeActivity homeActivity;
	final IntroductionDialog dialog;
	
	HomeDismissListener(HomeActivity homeActivity, IntroductionDialog dialog) {
		this.homeActivity = homeActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		if(this.dialog.goClicked) {
			this.homeActivity.topLayout.onClick(this.homeActivity.topLayout.getChildAt(8));
		}
	}
}
