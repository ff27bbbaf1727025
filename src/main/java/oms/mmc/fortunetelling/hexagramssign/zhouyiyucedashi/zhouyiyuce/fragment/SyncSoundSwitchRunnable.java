/*
 * Sets PlayFragment's sound switch from the stored "sound_switch" preference, and leaves it
 * unchecked when none has been saved.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

final class SyncSoundSwitchRunnable implements Runnable {
    final PlayFragment fragment;

    SyncSoundSwitchRunnable(PlayFragment fragment) {
        this.fragment = fragment;
    }

	@Override
    public final void run() {
		this.fragment.soundSwitch.setChecked(this.fragment.prefs.getBoolean("sound_switch", false));
	}
}
