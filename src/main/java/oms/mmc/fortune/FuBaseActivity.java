package oms.mmc.fortune;

import android.os.Bundle;

import java.util.Timer;

import oms.mmc.app.TopBarActivity;

/**
 * Base activity with the top bar and bottom bar hidden, plus a delayed-run helper.
 */
public abstract class FuBaseActivity extends TopBarActivity implements LingFuListener {
	private Timer delayTimer;

	/**
	 * Calls share one Timer thread, cancelled when the activity is destroyed. The task then runs
	 * on the UI thread, and is skipped if the activity is finishing.
	 */
	protected final void postDelayed(Runnable task, long delayMillis) {
		if (delayTimer == null) {
			delayTimer = new Timer();
		}
		delayTimer.schedule(new DelayedRunTask(this, task), delayMillis);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (delayTimer != null) {
			delayTimer.cancel();
			delayTimer = null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		topBarDelegate.setTopBarVisible(false);
		topBarDelegate.setBottomBarVisible(false);
	}
}
