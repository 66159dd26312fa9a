/*
 * Drives xspeechrecognizer through Robolectric's shadow recognizer, with the nested parent class
 * receiving its events under the prefix "sr". Setup registers a recognition service so recognition
 * is reported available, sets the music volume to 5, then initializes, starts and begins
 * listening. Each test then triggers recognizer callbacks and idles the main looper so the queued
 * events reach parent.heard.
 */
package ot.imprimirtagspreciosv20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import anywheresoftware.b4a.objects.collections.List;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

@RunWith(RobolectricTestRunner.class)
public class XSpeechRecognizerTest {
	/** The parent module, with the subs for event name "sr". */
	public static class parent {
		/**
		 * Static to match the static subs, and cleared in setup because the list outlives each
		 * test.
		 */
		static java.util.List<Object> heard = new ArrayList<Object>();

		public static void _sr_onresults(List results) {
			heard.add(results.getObject());
		}

		public static void _sr_onerror(int code, String message) {
			heard.add(code + " " + message);
		}
	}

	private xspeechrecognizer sr;
	private AudioManager audio;

	@Before
	public void startListening() throws Exception {
		Robolectric.buildActivity(main.class).setup();
		ComponentName service = new ComponentName("com.example.voice", "com.example.voice.Recognizer");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(service);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForService(service,
				new IntentFilter(RecognitionService.SERVICE_INTERFACE));
		audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		parent.heard.clear();
		sr = new xspeechrecognizer();
		sr._initialize(main.processBA, parent.class, "sr", 1000, 3000);
		assertTrue(sr._isrecognitionavailable());
		sr._start();
		sr._startlistening();
	}

	private void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void resultReachesTheParent() {
		SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
		// Listening uses the hands-free voice search action.
		assertEquals(RecognizerIntent.ACTION_VOICE_SEARCH_HANDS_FREE, shadowOf(recognizer).getLastRecognizerIntent().getAction());
		Bundle results = new Bundle();
		results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<String>(Arrays.asList("arroz")));
		shadowOf(recognizer).triggerOnResults(results);
		// The results only reach the parent once the main looper is idled.
		idle(3000);
		assertEquals(Arrays.asList(Arrays.asList("arroz")), parent.heard);
	}

	@Test
	public void errorsAndTimeoutReachTheParent() throws Exception {
		shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnEndOfSpeech();
		// End of speech followed by ERROR_NO_MATCH gives the parent one "7 No match"; a code with
		// no known text, such as 42, gives "Unknown error (code 42)".
		shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
		idle(0);
		shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(42);
		idle(0);
		sr._startlistening();
		// After listening restarts, 6000 ms with no result gives a speech timeout, reported with
		// code 6.
		idle(6000);
		assertEquals(Arrays.asList("7 No match", "42 Unknown error (code 42)", "6 Speech timeout"), parent.heard);
	}

	@Test
	public void musicMutedWhileListening() throws Exception {
		// Music is muted as listening starts, comes back to 5 after 1000 ms of idling, is muted
		// again by _stoplistening and is restored by _flush.
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		idle(1000);
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		sr._stoplistening();
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		sr._flush();
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
