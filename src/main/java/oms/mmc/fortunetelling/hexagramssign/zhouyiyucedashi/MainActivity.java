/*
 * Entry activity that shows the entry fragment and routes the volume keys to the media stream.
 * Other keys fall through to the base class.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi;

import android.media.AudioManager;
import android.view.KeyEvent;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment.EntryFragment;

public class MainActivity extends FragmentDisplayActivity {
    @Override
    public final BaseFragment createFragment() {
        // Called by the base display activity to get the fragment it shows; each call returns a
        // new instance.
        return new EntryFragment();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP: {
                AudioManager mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                // Raises the music stream specifically, so volume keys control media sound even
                // when nothing is playing, and shows the system volume bar with a sound.
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                // Returning true consumes the key, so the default handling does not also change
                // the volume.
                return true;
            }
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                AudioManager mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            }
        }
        // Every key other than the two volume keys keeps its default behaviour.
        return super.onKeyDown(keyCode, event);
    }
}
