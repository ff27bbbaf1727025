/*
 * Click handler for DayTimeView's confirm button; it reads the current hour and minute wheel
 * indices.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget;

import android.view.View;

final class DayTimeClickListener implements View.OnClickListener {
	final DayTimeView view;
	
	DayTimeClickListener(DayTimeView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		view.getHours();
		view.getMinutes();
	}
}
