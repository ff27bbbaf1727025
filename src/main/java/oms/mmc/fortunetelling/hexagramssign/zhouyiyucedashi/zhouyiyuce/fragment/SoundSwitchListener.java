/*
 * Persists the sound switch state under "sound_switch" and sends PlayFragment's drawHelper an
 * ACTION_SOUND_SWITCH action.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;

final class SoundSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final PlayFragment fragment;

	SoundSwitchListener(PlayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SharedPreferences.Editor editor = this.fragment.prefs.edit();
		editor.putBoolean("sound_switch", isChecked);
		editor.commit();
		Bundle bundle = new Bundle();
		// The bundle carries the inverse of the state, so checking the switch sends switch=false.
		bundle.putBoolean("switch", !isChecked);
		this.fragment.drawHelper.sendAction("ACTION_SOUND_SWITCH", bundle);
	}
}
