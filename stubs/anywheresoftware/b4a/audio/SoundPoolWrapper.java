/*
 * Stand-in for SoundPoolWrapper of B4A's Audio library (outside code that no registry serves),
 * written for this project from its callers: a wrapper of android.media.SoundPool.
 */
package anywheresoftware.b4a.audio;

import android.media.SoundPool;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

public class SoundPoolWrapper extends AbsObjectWrapper<SoundPool> {
	public void Initialize(int maxStreams) {
		setObject(new SoundPool.Builder().setMaxStreams(maxStreams).build());
	}

	/** Loads a sound from a folder or from the app's assets; gives its id. */
	public int Load(String dir, String name) throws IOException {
		if (dir.equals(File.ASSETS))
			return getObject().load(BA.applicationContext.getAssets().openFd(name), 1);
		return getObject().load(new java.io.File(dir, name).toString(), 1);
	}

	public int Play(int soundId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
		return getObject().play(soundId, leftVolume, rightVolume, priority, loop, rate);
	}
}
