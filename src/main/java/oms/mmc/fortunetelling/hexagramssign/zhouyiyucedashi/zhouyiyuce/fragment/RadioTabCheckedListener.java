/*
 * Moves FlipGestureListener's flipper to the page of the checked radio button, choosing the slide
 * direction from the page currently shown.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class RadioTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final FlipGestureListener owner;

    RadioTabCheckedListener(FlipGestureListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the first two children are examined, so pages beyond index 1 cannot be reached from
        // the tabs. Example: on page 1, checking button 0 slides in from the left, and on page 0,
        // checking button 1 slides in from the right. When the two are equal, the last animations
        // are kept.
        for (int i = 0; i < 2; i++) {
            if (((RadioButton) group.getChildAt(i)).isChecked()) {
                if (this.owner.flipper.getDisplayedChild() > i) {
                    this.owner.flipper.setInAnimation(FlipGestureListener.slideInFromLeft());
                    this.owner.flipper.setOutAnimation(FlipGestureListener.slideOutToRight());
                } else if (this.owner.flipper.getDisplayedChild() < i) {
                    this.owner.flipper.setInAnimation(FlipGestureListener.slideInFromRight());
                    this.owner.flipper.setOutAnimation(FlipGestureListener.slideOutToLeft());
                }
                this.owner.flipper.setDisplayedChild(i);
            }
        }
    }
}
