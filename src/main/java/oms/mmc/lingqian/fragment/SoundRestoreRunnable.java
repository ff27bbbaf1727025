/*
 * Sets the play page's sound switch to the saved sound_switch preference, or to false when nothing
 * was saved; PlayFragment posts it to the UI thread.
 */
package oms.mmc.lingqian.fragment;

final class SoundRestoreRunnable implements Runnable {
   final PlayFragment fragment;

   SoundRestoreRunnable(PlayFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      this.fragment.soundSwitch.setChecked(this.fragment.preferences.getBoolean("sound_switch", false));
   }
}
