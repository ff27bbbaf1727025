/*
 * Opens the big-gift offering dialog when its broadcast arrives, but only while the default shared
 * preferences hold false for show_biggift_success.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import oms.mmc.fortunetelling.pray.qifutai.resources.PreferenceHelper;

final class BiggiftReceiver extends BroadcastReceiver {
	final MainQifuFragment fragment;
	private BiggiftReceiver(MainQifuFragment M){fragment = M;}
	BiggiftReceiver(MainQifuFragment M, byte b){this(M);}
	@Override
	public final void onReceive(Context context, Intent intent) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		// A missing key reads as true, so nothing opens until that flag has been written as false.
		// Once the dialog opens, the flag is set back to true through PreferenceHelper.
		boolean isSuccessShow = sp.getBoolean("show_biggift_success", true);
		if (!isSuccessShow) {
			MainQifuFragment.openGongPingDialog(fragment, MainQifuFragment.getGongPingGrid(fragment, 1),1);
			PreferenceHelper.setBiggiftSuccess(context, true);
		}
	}
}
