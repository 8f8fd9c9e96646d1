/*
 * Checks Chord's cyclic stepping, its major and minor mapping, triad notes and names. Also checks
 * ChordExt's type changes, text and ordering.
 */
package com.zalterel.ckcmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChordTest {

	@Test
	public void nextAndPrevWrapWithinMajorsOrMinors() {
		// Steps wrap within the majors and, separately, within the minors. B plus 1 is C; Cm minus
		// 13 is Bm, one step past a full cycle; 12 steps return to the start.
		assertEquals(Chord.C, Chord.B.getNext(1));
		assertEquals(Chord.B, Chord.C.getPrev(1));
		assertEquals(Chord.Bm, Chord.Cm.getPrev(13));
		assertEquals(Chord.Cm, Chord.Am.getNext(3));
		assertEquals(Chord.Ebemolm, Chord.Ebemolm.getPrev(12));
		// getChord wraps an index that runs past the end of the array it is given.
		assertEquals(Chord.Csharp, Chord.getChord(Chord.values(), 26));
	}

	@Test
	public void majorMinorAndNotes() {
		assertEquals(Chord.A, Chord.getMajor(Chord.Am));
		assertEquals(Chord.A, Chord.getMajor(Chord.A));
		assertEquals(Chord.Bbemolm, Chord.getMinor(Chord.Bbemol));
		assertTrue(Chord.Fsharpm.isMinor());
		assertFalse(Chord.Fsharp.isMinor());
		assertTrue(Chord.Fsharp.isMajor());
		// F# major is F#, A# (named Bbemol) and C#: get(1) returns the third, get(2) the fifth and
		// get(3) the root.
		assertEquals(Note.Bbemol, Chord.Fsharp.get(1));
		assertEquals(Note.Csharp, Chord.Fsharp.get(2));
		assertEquals(Note.Fsharp, Chord.Fsharp.get(3));
		assertEquals("Ebm", Chord.Ebemolm.toString());
	}

	@Test
	public void chordExtChangesTypeAndComparesOnChordAndDim() {
		// A diminished ChordExt prints as root plus dim. change() toggles the minor mark of its
		// chord, and a second call undoes the first.
		ChordExt dim = new ChordExt(Chord.Fsharpm, TypeChord.DIMIN);
		assertEquals("F# dim", dim.toString());
		dim.change();
		assertEquals("F#m dim", dim.toString());
		dim.change();
		assertEquals("F# dim", dim.toString());

		ChordExt seven = new ChordExt(Chord.Fsharp);
		ChordExt g = new ChordExt(Chord.G);
		// Unequal pairs order the same way from either side.
		assertEquals(-Integer.signum(dim.compareTo(seven)), Integer.signum(seven.compareTo(dim)));
		assertEquals(-Integer.signum(g.compareTo(seven)), Integer.signum(seven.compareTo(g)));
		assertTrue(seven.compareTo(dim) != 0 && seven.compareTo(g) != 0);
		seven.change(TypeChord.DIMIN);
		// Once both are diminished on F# they compare equal.
		assertEquals(0, seven.compareTo(dim));
		seven.change(TypeChord.SEVEN);
		assertEquals("F# 7", seven.toString());
		// Changing to SEVEN keeps it equal to a plain F#, so the 7 type does not affect the
		// comparison.
		assertEquals(0, seven.compareTo(new ChordExt(Chord.Fsharp)));
		seven.change(TypeChord.NOVEN);
		assertEquals("F# 9", seven.toString());
		// The MINOR type turns the tonic C into Cm.
		assertEquals(Chord.Cm, new ChordExt(Chord.C, TypeChord.MINOR).getTonic());
	}
}
