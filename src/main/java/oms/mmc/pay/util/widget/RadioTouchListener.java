/*
 * Touch handler that makes its button the only checked one among a MutiRadioGroup's direct and
 * one-level-nested RadioButtons. It then reports the button's id to the group's stored listener.
 */
package oms.mmc.pay.util.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

final class RadioTouchListener implements View.OnTouchListener {
	private final MutiRadioGroup group;
	private final RadioButton button;

	RadioTouchListener(MutiRadioGroup muitilRadioGroup, RadioButton button) {
		group = muitilRadioGroup;
		this.button = button;
	}

	@Override
	public final boolean onTouch(View arg0, MotionEvent arg1) {
		// This runs on every touch event, not just a finished tap, so down, move and up each check
		// the button and call the listener.
		button.setChecked(true);

		MutiRadioGroup muitilRadioGroup = this.group;
		RadioButton button = this.button;

		// 我们只看两层的RadioButton
		int count = muitilRadioGroup.getChildCount();
		for (int i = 0; i < count; i++) {
			View v = muitilRadioGroup.getChildAt(i);
			if (v instanceof RadioButton) {
				RadioButton b1 = (RadioButton) v;
				// Buttons are compared with the touched one by identity. For example, touching B
				// with rows [A, B] and [C] leaves only B checked.
				if (v == button) {
					b1.setChecked(true);
				} else {
					b1.setChecked(false);
				}
			} else if (v instanceof ViewGroup) {
				int count1 = ((ViewGroup) v).getChildCount();
				for (int j = 0; j < count1; j++) {
					View v1 = ((ViewGroup) v).getChildAt(j);
					if (v1 instanceof RadioButton) {
						RadioButton b1 = (RadioButton) v1;
						if (v1 == button) {
							b1.setChecked(true);
						} else {
							b1.setChecked(false);
						}
					}
				}
			}
		}

		if (this.group.checkedListener != null)
			this.group.checkedListener.onCheckedChanged(this.group, this.button.getId());

		// Returning true consumes the event, so the button's own touch and click handling never
		// runs.
		return true;
	}
}
