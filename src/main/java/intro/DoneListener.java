/*
 * Dismisses the introduction dialog. The page listener makes the done button clickable only on the
 * last page.
 */
package intro;

import android.view.View;

final class DoneListener implements View.OnClickListener {
    DoneListener(IntroductionDialog paramIntroductionDialog) {
        this.dialog = paramIntroductionDialog;
    }

    final IntroductionDialog dialog;

    @Override
    public final void onClick(View paramView) {
        this.dialog.dismiss();
    }
}
