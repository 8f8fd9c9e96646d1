/*
 * Checks ScaleChord, the seven chords of a key. It covers their order from the tonic, their
 * agreement with the relative key, find's match on chord and type, and hasQuinta's score.
 */
package com.zalterel.ckcmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class ScaleChordTest {

	/**
	 * A single C major key shared by the tests, which only read it.
	 */
	private static final ScaleChord C = new ScaleChord(new ChordExt(Chord.C));

	@Test
	public void majorAndNaturalMinorChords() {
		// toString puts "; " after every chord, the last included, so splitting on it gives
		// exactly seven entries.
		assertEquals("C; Dm; Em; F; G; Am; B dim; ", C.toString());
		assertEquals("Am; B dim; C; Dm; Em; F; G; ", new ScaleChord(new ChordExt(Chord.Am)).toString());
	}

	@Test
	public void everyKeyStartsOnItsTonicAndMatchesItsRelativeKey() {
		for (Chord chord : Chord.values()) {
			String[] own = new ScaleChord(new ChordExt(chord)).toString().split("; ");
			assertEquals(7, own.length);
			assertEquals(chord.toString(), own[0]);
			// The relative key is a minor third down from a major tonic, up from a minor one.
			Chord relative = chord.isMajor() ? Chord.getMinor(chord.getPrev(3)) : Chord.getMajor(chord.getNext(3));
			String[] other = new ScaleChord(new ChordExt(relative)).toString().split("; ");
			// Both keys hold the same chords listed from different tonics, so sorting makes the
			// lists comparable.
			Arrays.sort(own);
			Arrays.sort(other);
			assertEquals(Arrays.asList(own), Arrays.asList(other));
		}
	}

	@Test
	public void findMatchesChordAndDimAndHasQuintaScoresTonicAndFifth() {
		// B is in C major only as diminished, so find matches on the type as well as the chord.
		assertTrue(C.find(new ChordExt(Chord.B, TypeChord.DIMIN)));
		assertFalse(C.find(new ChordExt(Chord.Bm)));
		assertFalse(C.find(new ChordExt(Chord.B)));

		// G alone scores 0, C with F scores 1, C with G scores 2, and C twice also scores 2.
		assertEquals(0, C.hasQuinta(Arrays.asList(new ChordExt(Chord.G))));
		assertEquals(1, C.hasQuinta(Arrays.asList(new ChordExt(Chord.C), new ChordExt(Chord.F))));
		assertEquals(2, C.hasQuinta(Arrays.asList(new ChordExt(Chord.G), new ChordExt(Chord.C))));
		assertEquals(2, C.hasQuinta(Arrays.asList(new ChordExt(Chord.C), new ChordExt(Chord.C))));
	}
}
