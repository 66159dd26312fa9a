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
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class SoundPoolWrapper extends AbsObjectWrapper<SoundPool> {
	public void Initialize(int maxStreams) {
		setObject(new SoundPool.Builder().setMaxStreams(maxStreams).build());
	}

	/** Loads a sound from a folder, or from the app's assets through a copy in its cache; gives its id. */
	public int Load(String dir, String name) throws IOException {
		java.io.File file = new java.io.File(dir, name);
		if (dir.equals(File.ASSETS)) {
			file = new java.io.File(BA.applicationContext.getCacheDir(), name);
			try (InputStream in = BA.applicationContext.getAssets().open(name)) {
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		return getObject().load(file.toString(), 1);
	}

	public int Play(int soundId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
		return getObject().play(soundId, leftVolume, rightVolume, priority, loop, rate);
	}
}
