/*
 * Keeps the dialog's done button and page indicators in step with the pager's selected page. Only
 * selection changes are handled.
 */
package intro;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import oms.mmc.lingji.plug.R;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
    PageChangeListener(IntroductionDialog paramIntroductionDialog) {
        this.dialog = paramIntroductionDialog;
    }

    final IntroductionDialog dialog;

    @Override
    public final void onPageScrollStateChanged(int paramInt) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int paramInt) {
        // the done button only works on the last page
        if (paramInt == 5) {
            // Index 5 is the last of the six pages, the same page that carries the go button.
            this.dialog.doneButton.setClickable(true);
            this.dialog.doneButton.setText(R.string.done2);
        } else {
            this.dialog.doneButton.setClickable(false);
            this.dialog.doneButton.setText(R.string.done1);
        }
        // `indicatorLayout` needs at least `pageTexts.length` `ImageView` children. The selected
        // index gets one drawable and every other index gets the other.
        for (int i = 0; i < this.dialog.pageTexts.length; i++) {
            if (i == paramInt) {
                ((ImageView) this.dialog.indicatorLayout.getChildAt(i)).setImageResource(R.drawable.fy_introductions_putong);
            } else {
                ((ImageView) this.dialog.indicatorLayout.getChildAt(i)).setImageResource(R.drawable.fy_introductions_mei);
            }
        }
    }
}
