/*
 * RadioGroup that also manages RadioButtons nested one level inside child layouts. Each such
 * button gets a RadioTouchListener when its parent is added. That listener does the checking and
 * calls the listener kept by setOnCheckedChangeListener. getCheckId finds the checked button by
 * the same two-level walk.
 */
package oms.mmc.pay.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class MutiRadioGroup extends RadioGroup {

	RadioGroup.OnCheckedChangeListener checkedListener;
	
	public MutiRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// 我们只看两层的RadioButton
		if (child instanceof ViewGroup) {
			int count = ((ViewGroup) child).getChildCount();
			for (int i = 0; i < count; i++) {
				View v = ((ViewGroup) child).getChildAt(i);
				if (v instanceof RadioButton) {
					RadioButton button = (RadioButton) v;
					button.setOnTouchListener(new RadioTouchListener(this, button));
				}
			}
		}

		super.addView(child, index, params);
	}
	
	@Override
	public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
		// The listener is stored here instead of being passed to super, so the platform group
		// never fires it; only RadioTouchListener calls it.
		this.checkedListener = listener;
	}
	
	/**
	 * Returns the id of the first checked button found, walking children in order and one level
	 * into containers, or 0 when none is checked.
	 */
	public int getCheckId() {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View v = getChildAt(i);
			if (v instanceof RadioButton) {
				RadioButton button = (RadioButton) v;
				if (button.isChecked()) {
					return button.getId();
				}
			} else if (v instanceof ViewGroup) {
				int count1 = ((ViewGroup) v).getChildCount();
				for (int j = 0; j < count1; j++) {
					View v1 = ((ViewGroup) v).getChildAt(j);
					if (v1 instanceof RadioButton) {
						RadioButton button = (RadioButton) v1;
						if (button.isChecked()) {
							return button.getId();
						}
					}
				}
			}
		}
		
		return 0;
	}


}
