package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Rebuilds the cards at once if the fragment is resumed. Otherwise it defers the rebuild to
 * onResume through needsReload.
 */
public class YunchengFragment$UserinfoChaneBroadcast extends BroadcastReceiver {
	final YunchengFragment fragment;

	public YunchengFragment$UserinfoChaneBroadcast(YunchengFragment fragment) {
		this.fragment = fragment;
	}

	public void onReceive(Context context, Intent intent) {
		if (fragment.isAdded()) {
			if (fragment.isResumed()) {
				this.fragment.adapter.setData(this.fragment.buildCardList());
			} else {
				this.fragment.needsReload = true;
			}
		}
	}
}
