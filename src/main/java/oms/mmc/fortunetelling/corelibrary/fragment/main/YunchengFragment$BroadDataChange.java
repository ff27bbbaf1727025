package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes the adapter in place, and only while the fragment is attached.
 */
public class YunchengFragment$BroadDataChange extends BroadcastReceiver {
	final YunchengFragment fragment;

	public YunchengFragment$BroadDataChange(YunchengFragment fragment) {
		this.fragment = fragment;
	}

	public void onReceive(Context context, Intent intent) {
		if (fragment.isAdded()) {
			this.fragment.adapter.notifyDataSetChanged();
		}
	}
}
