/*
 * Click handler that cancels the activity's dialog, which it reads at click time. Calling cancel
 * rather than dismiss also fires any cancel listener set on that dialog.
 */
package oms.mmc.fortunetelling.pray.qifutai;

import android.view.View;

/**
 * 隐藏监听
 *
 */
public final class CancelClickListener implements View.OnClickListener {

	final MainActivity activity;

	public CancelClickListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.dialog.cancel();
	}
}
