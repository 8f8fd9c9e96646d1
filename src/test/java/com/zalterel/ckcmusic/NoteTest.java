/*
 * Checks Note: parsing chord symbols, the minor and diminished marks, semitone stepping with the
 * extra octave note C2, and which notes belong to a tonic's major, minor and diminished scales.
 */
package com.zalterel.ckcmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NoteTest {

	@Test
	public void parseReadsRootAndAccidentalOnly() {
		// Only the root and accidental are read. Flats map to the sharp-named note one below; Cb
		// becomes B and B# becomes C.
		assertEquals(Note.Csharp, Note.parse("C#m7"));
		assertEquals(Note.Bbemol, Note.parse("Bb"));
		assertEquals(Note.Csharp, Note.parse("Db/F"));
		assertEquals(Note.B, Note.parse("Cb"));
		assertEquals(Note.C, Note.parse("B#"));
		assertEquals(Note.E, Note.parse("E7b9"));
		assertEquals(Note.Gsharp, Note.parse("Ab"));
	}

	@Test
	public void minorAndDiminishedMarks() {
		assertTrue(Note.isMinor("Cm"));
		assertTrue(Note.isMinor("Cm7"));
		// An m counts as minor except when it begins maj; dim is not minor but is reported by
		// isDismin.
		assertFalse(Note.isMinor("Cmaj7"));
		assertFalse(Note.isMinor("Cdim"));
		assertFalse(Note.isMinor("C7"));
		assertTrue(Note.isDismin("Cdim"));
		assertFalse(Note.isDismin("Cm"));
	}

	@Test
	public void stepsReachC2AtTheOctaveAndWrapOverTwelvePastIt() {
		// Exactly reaching 12 gives C2, but going past wraps. C plus 12 is C2, while D plus 11
		// (13) is C#, and getNote(13) is C.
		assertEquals(Note.C2, Note.B.getNext(1));
		assertEquals(Note.C2, Note.C.getNext(12));
		assertEquals(Note.Csharp, Note.C2.getNext(1));
		assertEquals(Note.Csharp, Note.D.getNext(11));
		assertEquals(Note.B, Note.C.getPrev(1));
		assertEquals(Note.A, Note.D.getPrev(5));
		assertEquals(Note.Csharp, Note.D.getPrev(13));
		// getDiffNotes counts semitones upward and wraps around, so E to C is 8.
		assertEquals(4, Note.C.getDiffNotes(Note.E));
		assertEquals(8, Note.E.getDiffNotes(Note.C));
		assertEquals(Note.C, Note.getNote(13));
		assertEquals(13, Note.getNumNotes());
		// C2 prints the same as C.
		assertEquals("C", Note.C2.toString());
		assertEquals("F#", Note.Fsharp.toString());
	}

	@Test
	public void scaleDegreesFromAnyTonic() {
		String inC = "";
		String inD = "";
		String inF = "";
		for (int i = 0; i < 12; i++) {
			Note note = Note.getNote(i);
			// Notes outside the scale print as a dot, so D major shows C# and F#, and F major
			// shows Bb.
			inC += Note.C.isScale(note) ? note.toString() : ".";
			inD += Note.D.isScale(note) ? note.toString() : ".";
			inF += Note.F.isScale(note) ? note.toString() : ".";
		}
		assertEquals("C.D.EF.G.A.B", inC);
		assertEquals(".C#D.E.F#G.A.B", inD);
		assertEquals("C.D.EF.G.ABb.", inF);

		// Spot checks on each helper called on the tonic: A.isScaleMinor accepts B, C# and F# but
		// not A itself.
		assertTrue(Note.A.isScaleMinor(Note.B) && Note.A.isScaleMinor(Note.Csharp) && Note.A.isScaleMinor(Note.Fsharp));
		assertFalse(Note.A.isScaleMinor(Note.A));
		assertTrue(Note.G.isScaleMayor(Note.G) && Note.G.isScaleMayor(Note.C) && Note.G.isScaleMayor(Note.D));
		assertFalse(Note.G.isScaleMayor(Note.A));
		assertTrue(Note.Csharp.isScaleDismin(Note.C));
		assertFalse(Note.C.isScaleDismin(Note.Bbemol));
	}
}
