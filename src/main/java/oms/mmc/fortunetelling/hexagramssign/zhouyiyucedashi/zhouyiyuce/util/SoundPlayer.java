/*
 * Wraps a SoundPool of at most two music-stream voices and keeps one map per loaded sound holding
 * its soundId plus loop and playing entries, both starting at 0.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;

public final class SoundPlayer
{
	public Context context;
	public SoundPool soundPool;
	public ArrayList<HashMap<String, Integer>> sounds;

	@SuppressWarnings("deprecation")
	public SoundPlayer(Context context, int[] resIds)
	{
		this.context = context;
		this.soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 100);
		this.sounds = new ArrayList<>();
		// The loop runs once, so only resIds[0] is loaded and resIds needs at least one element.
		for (int i = 0; i < 1; i++) {
			int resId = resIds[i];
			HashMap<String, Integer> sound = new HashMap<>();
			sound.put("loop", 0);
			sound.put("playing", 0);
			this.sounds.add(sound);
			sound.put("soundId", this.soundPool.load(this.context, resId, 1));
		}
	}
}
