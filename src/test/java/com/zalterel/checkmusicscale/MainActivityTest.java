/*
 * Drives MainActivity on the Robolectric main looper. generate() presses gen and checks that a
 * progress dialog opens and cannot be cancelled. It waits until the text field holds twelve
 * dash-separated step sizes, then turns them into semitone offsets from C. Later tests check those
 * offsets against the lit keys and against the audio that play writes, which a ShadowAudioTrack
 * listener records track by track. The scale appears asynchronously, so waitFor polls with sleeps
 * and looper idles. @After removes the listener and tears the activity down unless the test
 * already did.
 */
package com.zalterel.checkmusicscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.media.AudioTrack;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;

import com.zalterel.ckcmusic.Note;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Index i is the key i semitones above C; assertLit and the offset sets rely on this order.
	 */
	private static final int[] KEYS = {R.id.pkey1, R.id.pkey2, R.id.pkey3, R.id.pkey4, R.id.pkey5,
			R.id.pkey6, R.id.pkey7, R.id.pkey8, R.id.pkey9, R.id.pkey10, R.id.pkey11, R.id.pkey12};

	/**
	 * JUnit makes a new instance per test, so each test gets a freshly created, started and
	 * resumed activity.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	private final MainActivity activity = controller.get();
	private final List<AudioTrack> tracks = new ArrayList<>();
	private final List<byte[]> written = new ArrayList<>();
	/**
	 * Registered only after generate(), so the lists hold just what play writes, in write order.
	 */
	private final ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> {
		tracks.add(track);
		written.add(data);
	};

	@After
	public void stopAudio() {
		ShadowAudioTrack.removeAudioDataListener(listener);
		// Avoids tearing down twice when a test, such as leavingStopsTheTracksThatPlay, has
		// already destroyed the activity.
		if (!activity.isDestroyed()) {
			controller.pause().stop().destroy();
		}
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 400 rounds of 50 ms, about 20 seconds; each round idles the main looper so posted
		// UI updates run. The final assert fails the test if the condition never held.
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	private String text() {
		return ((EditText) activity.findViewById(R.id.plain_text)).getText().toString();
	}

	/** Presses gen, waits for the scale and returns the semitone offsets of its notes from C. */
	private List<Integer> generate() throws InterruptedException {
		activity.findViewById(R.id.gen).performClick();
		// Just after the click the text is empty and no key is lit, so the old scale is cleared
		// before the new one arrives.
		assertEquals("", text());
		assertLit(new HashSet<>());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Checking scales...", shadowOf(dialog).getTitle().toString());
		assertFalse(shadowOf(dialog).isCancelable());

		waitFor(() -> !text().isEmpty());
		// The progress dialog closes once the text is filled.
		assertFalse(dialog.isShowing());
		// A zero step adds no note, so offsets get 0 for the tonic plus one entry per nonzero
		// step. For example, 2-2-1-2-2-2-1-0-0-0-0-0 gives 0, 2, 4, 5, 7, 9, 11, 12.
		String[] steps = text().split("-");
		assertEquals(12, steps.length);
		List<Integer> offsets = new ArrayList<>();
		offsets.add(0);
		int sum = 0;
		for (String step : steps) {
			int size = Integer.parseInt(step);
			sum += size;
			if (size > 0) {
				offsets.add(sum);
			}
		}
		// The steps must span exactly one octave, so the last offset is always 12.
		assertEquals(12, sum);
		return offsets;
	}

	private void assertLit(Set<Integer> lit) {
		for (int i = 0; i < KEYS.length; i++) {
			// The message names the failing key index.
			assertEquals("key " + i, lit.contains(i) ? View.VISIBLE : View.INVISIBLE,
					activity.findViewById(KEYS[i]).getVisibility());
		}
	}

	@Test
	public void generateShowsTheStepsAndLightsEveryNoteButTheOctave() throws InterruptedException {
		// The second press clears the first scale's keys before it draws a new one.
		for (int press = 0; press < 2; press++) {
			List<Integer> offsets = generate();
			// The last offset, 12, is the octave C, which falls past the twelve key indexes, so it
			// is dropped before comparing.
			assertLit(new HashSet<>(offsets.subList(0, offsets.size() - 1)));
		}
	}

	@Test
	public void playWritesTheScaleUpAndDownAndPlaysOneNoteASecond() throws InterruptedException {
		List<Integer> offsets = generate();
		ShadowAudioTrack.addAudioDataListener(listener);
		activity.findViewById(R.id.play).performClick();

		// Play writes each note going up, then the same notes in reverse going down, giving 2n
		// buffers.
		int n = offsets.size();
		assertEquals(2 * n, written.size());
		for (int i = 0; i < 2 * n; i++) {
			// For i >= n the index 2n-1-i mirrors back; with n = 8, i = 8 maps to offset 7 and i =
			// 15 to offset 0.
			double freq = Note.getNote(offsets.get(i < n ? i : 2 * n - 1 - i)).freq;
			byte[] data = written.get(i);
			// 20000 bytes are 10000 16-bit samples, one second at the 10000 Hz rate the expected
			// sine assumes.
			assertEquals(20000, data.length);
			// Sample 1 of a sine at freq, 16-bit little-endian.
			short expected = (short) (Math.sin(2 * Math.PI / (10000 / freq)) * 32767);
			// Bytes 2 and 3 hold sample 1. The low byte is masked so its sign is not extended, and
			// the high byte keeps the sign.
			assertEquals(expected, (short) ((data[2] & 0xff) | (data[3] << 8)));
		}

		// The first track plays while the second is still stopped; the second starts only later.
		waitFor(() -> tracks.get(0).getPlayState() == AudioTrack.PLAYSTATE_PLAYING);
		assertEquals(AudioTrack.PLAYSTATE_STOPPED, tracks.get(1).getPlayState());
		waitFor(() -> tracks.get(1).getPlayState() == AudioTrack.PLAYSTATE_PLAYING);
	}

	@Test
	public void leavingStopsTheTracksThatPlay() throws InterruptedException {
		generate();
		ShadowAudioTrack.addAudioDataListener(listener);
		activity.findViewById(R.id.play).performClick();
		waitFor(() -> tracks.get(0).getPlayState() == AudioTrack.PLAYSTATE_PLAYING);

		// The 1.5 s sleep passes the point where the next note would start, so a track still
		// playing would mean teardown did not stop playback.
		controller.pause().stop().destroy();
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		for (AudioTrack track : tracks) {
			assertFalse(track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING);
		}
	}

	/**
	 * A track built under this shadow gets -1 from native_setup, which leaves it unable to start.
	 */
	@Implements(AudioTrack.class)
	public static class UninitializedAudioTrack extends ShadowAudioTrack {
		@Implementation
		@Override
		protected int native_setup(Object thiz, Object attributes, int[] sampleRate, int channelMask,
				int channelIndexMask, int audioFormat, int buffSizeInBytes, int mode, int[] sessionId,
				android.os.Parcel attributionSource, long nativeAudioTrack, boolean offload,
				int encapsulationMode, Object tunerConfiguration, String opPackageName) {
			return -1;
		}
	}

	@Test
	@Config(shadows = UninitializedAudioTrack.class)
	public void playClosesTheActivityWhenATrackCannotStart() throws InterruptedException {
		generate();
		activity.findViewById(R.id.play).performClick();
		// When a track cannot start, play finishes the activity instead of playing.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void playWithoutAScaleAsksWhetherToClose() {
		// Pressing play before any scale exists opens a question built from the app name and the
		// mnsScale string.
		activity.findViewById(R.id.play).performClick();
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.app_name), shadowOf(question).getTitle().toString());
		assertEquals(activity.getString(R.string.mnsScale), shadowOf(question).getMessage().toString());

		question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The negative answer leaves the activity running.
		assertFalse(activity.isFinishing());

		activity.findViewById(R.id.play).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The positive answer finishes it.
		assertTrue(activity.isFinishing());
	}
}
