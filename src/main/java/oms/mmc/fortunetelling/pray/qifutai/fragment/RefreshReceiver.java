/*
 * Broadcast receiver that, on any received intent, calls startDelayedEffect on its fragment. It
 * ignores the intent's contents.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RefreshReceiver extends BroadcastReceiver {
	final MainQifuFragment fragment;
	private RefreshReceiver(MainQifuFragment M){
		fragment = M;
	}
	RefreshReceiver(MainQifuFragment M, byte b){
		this(M);
	}
	@Override
	public final void onReceive(Context context, Intent intent) {
		fragment.startDelayedEffect();
	}
}
