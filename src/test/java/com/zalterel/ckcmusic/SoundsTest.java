/*
 * Exercises Sounds, a Thread holding one AudioTrack and one generated buffer per note. After
 * start, the notes play in order about a second apart; stopAudio, interrupt, or setRunning(false)
 * before start end playback. The tests read audioTrack and generatedSnd directly. idleFor sleeps,
 * then idles the main looper so queued work has run before a state is read.
 */
package com.zalterel.ckcmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioTrack;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundsTest {

	private static int state(Sounds sounds, int track) {
		return sounds.audioTrack[track].getPlayState();
	}

	private static void idleFor(long millis) throws InterruptedException {
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void notesPlayInOrderOneASecond() throws InterruptedException {
		Sounds sounds = new Sounds(new Note[]{Note.A, Note.C2});
		assertEquals(2, sounds.audioTrack.length);
		// Sample 1 of A (880 Hz at 10000 Hz): sin(2 pi 0.088) * 32767 = 17208, low byte first.
		assertEquals(20000, sounds.generatedSnd[0].length);
		// The high byte keeps its sign and the low byte is masked.
		assertEquals(17208, (sounds.generatedSnd[0][2] & 0xff) | (sounds.generatedSnd[0][3] << 8));

		sounds.start();
		idleFor(200);
		// 200 ms in, the first track plays while the second waits its turn.
		assertEquals(AudioTrack.PLAYSTATE_PLAYING, state(sounds, 0));
		assertEquals(AudioTrack.PLAYSTATE_STOPPED, state(sounds, 1));
		// Waiting up to 3 s lets the thread reach the second note and end.
		sounds.join(3000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(AudioTrack.PLAYSTATE_PLAYING, state(sounds, 1));
		assertFalse(sounds.isAlive());
	}

	@Test
	public void stopInterruptAndSetRunningEndThePlayback() throws InterruptedException {
		Sounds stopped = new Sounds(Note.E);
		stopped.start();
		idleFor(200);
		stopped.stopAudio();
		// stopAudio stops the playing track at once.
		assertEquals(AudioTrack.PLAYSTATE_STOPPED, state(stopped, 0));

		Sounds interrupted = new Sounds(new Note[]{Note.C, Note.D});
		interrupted.start();
		idleFor(200);
		// The thread ends within 500 ms of the interrupt, and the second track never starts, even
		// after idling.
		interrupted.interrupt();
		interrupted.join(500);
		assertFalse(interrupted.isAlive());
		assertEquals(AudioTrack.PLAYSTATE_STOPPED, state(interrupted, 0));
		idleFor(0);
		assertEquals(AudioTrack.PLAYSTATE_STOPPED, state(interrupted, 1));

		Sounds silent = new Sounds(Note.G);
		// Clearing running before start keeps every track stopped.
		silent.setRunning(false);
		silent.start();
		silent.join(500);
		idleFor(0);
		assertEquals(AudioTrack.PLAYSTATE_STOPPED, state(silent, 0));

		// A Sounds built with no notes reports itself empty.
		assertTrue(new Sounds().isEmpty());
		assertFalse(silent.isEmpty());
	}
}
