/*
 * Wraps a SoundPool of at most two streams on the music stream type. Each sound gets a map holding
 * its loop count, its playing flag, its pool sound ID and, once played, its stream ID.
 * QianStickScene reads and writes these keys directly.
 */
package oms.mmc.lingqian.sticks;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;

public final class SoundPlayer {
	SoundPool pool;
	Context context;
	ArrayList<HashMap<String, Integer>> streams;

	public SoundPlayer(Context context, int[] varArgs) {
		this.context = context;
		pool = new SoundPool(2, AudioManager.STREAM_MUSIC, 100);
		streams = new ArrayList();
		// Only the first sound resource is loaded.
		for (int i = 0; i <= 0; i++) {
			int resId = varArgs[0];
			HashMap m = new HashMap();
			m.put("loop", Integer.valueOf(0));
			m.put("playing", Integer.valueOf(0));
			streams.add(m);
			m.put("soundId", Integer.valueOf(pool.load(this.context, resId, 1)));
		}
	}
}
