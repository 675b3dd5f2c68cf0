package com.dorderel.memory.matchup;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Short sound effects over one SoundPool. Callers play a sound by the index it was added under,
 * not by its raw resource id.
 */
public class SoundManager {

	SoundPool soundPool;
	private HashMap<Integer, Integer> soundPoolMap;
	private Context context;

	/**
	 * Must run before addSound or playSound, which use the pool and map made here.
	 */
	public void initSounds(Context context) {
		this.context = context;
		// Up to 4 sounds can play at once.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		soundPoolMap = new HashMap<Integer, Integer>();
	}

	public void addSound(int index, int soundId) {
		soundPoolMap.put(index, soundPool.load(context, soundId, 1));
	}

	public void playSound(int index) {
		// Only indexes passed to addSound can play; any other index gives null, which throws when
		// unboxed.
		soundPool.play(soundPoolMap.get(index), 1f, 1f, 1, 0, 1f);
	}
}
