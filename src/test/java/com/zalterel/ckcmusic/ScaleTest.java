/*
 * Draws random scales until one is valid, checking every draw's steps against its notes and its
 * validity.
 */
package com.zalterel.ckcmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ScaleTest {

	@Test
	public void validOnlyWhenTheStepsAddUpToTwelveAndNotesFollowTheSteps() {
		boolean valid = false;
		// One Scale drawn again and again, so each draw must start over from the tonic alone.
		Scale scale = new Scale();
		// Up to a million draws; the test fails if none is valid.
		for (int draw = 0; draw < 1000000 && !valid; draw++) {
			scale.random();
			String[] steps = scale.toString().split("-");
			assertEquals(12, steps.length);
			int sum = 0;
			int notes = 1;
			for (String step : steps) {
				int size = Integer.parseInt(step);
				// Each step is 0 to 7 semitones.
				assertTrue(size >= 0 && size < 8);
				if (size > 0) {
					// Notes past the octave are not compared but still count toward size().
					if (sum + size <= 12) {
						assertEquals(Note.getNote(sum + size), scale.getNote(notes));
					}
					notes++;
				}
				sum += size;
			}
			assertEquals(Note.C, scale.getNote(0));
			assertEquals(notes, scale.size());
			// A scale is valid exactly when its steps sum to 12.
			assertEquals(sum == 12, scale.isValid());
			valid = scale.isValid();
		}
		assertTrue(valid);
	}
}
