package oms.mmc.fortunetelling.corelibrary.fragment.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Only marks the list as needing a rebuild. The rebuild happens in the fragment's onResume.
 */
public class YunchengFragment$BroadQifuChange extends BroadcastReceiver {
	final YunchengFragment fragment;

	public YunchengFragment$BroadQifuChange(YunchengFragment fragment) {
		this.fragment = fragment;
	}

	public void onReceive(Context context, Intent intent) {
		if (this.fragment.isAdded()) {
			this.fragment.needsReload = true;
		}

	}
}
