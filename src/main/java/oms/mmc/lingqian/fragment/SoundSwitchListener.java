/*
 * Saves each change of the play page's sound switch to preferences and tells the scene through
 * ACTION_SOUND_SWITCH.
 */
package oms.mmc.lingqian.fragment;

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
      SharedPreferences.Editor editor = this.fragment.preferences.edit();
      editor.putBoolean("sound_switch", isChecked);
      // commit writes the value synchronously, so it is stored before the scene hears about the
      // change.
      editor.commit();
      Bundle bundle = new Bundle();
      // The bundle carries the inverse value: checked sends switch=false, unchecked sends
      // switch=true.
      bundle.putBoolean("switch", !isChecked);
      this.fragment.qianController.dispatch("ACTION_SOUND_SWITCH", bundle);
   }
}
