package com.zalterel.ckcmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NoteTest {

	@Test
	public void parseReadsRootAndAccidentalOnly() {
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
		assertFalse(Note.isMinor("Cmaj7"));
		assertFalse(Note.isMinor("Cdim"));
		assertFalse(Note.isMinor("C7"));
		assertTrue(Note.isDismin("Cdim"));
		assertFalse(Note.isDismin("Cm"));
	}

	@Test
	public void stepsRunOverThirteenNotesWithC2() {
		assertEquals(Note.C2, Note.B.getNext(1));
		assertEquals(Note.C, Note.C2.getNext(1));
		assertEquals(Note.C2, Note.C.getPrev(1));
		assertEquals(Note.Bbemol, Note.D.getPrev(5));
		assertEquals(Note.D, Note.D.getPrev(13));
		assertEquals(4, Note.C.getDiffNotes(Note.E));
		assertEquals(9, Note.E.getDiffNotes(Note.C));
		assertEquals(Note.C, Note.getNote(13));
		assertEquals(13, Note.getNumNotes());
		assertEquals("C", Note.C2.toString());
		assertEquals("F#", Note.Fsharp.toString());
	}

	@Test
	public void scaleDegreesCountOnTheThirteenNoteCycle() {
		String inC = "";
		for (int i = 0; i < 12; i++) {
			Note note = Note.getNote(i);
			inC += Note.C.isScale(note) ? note.toString() : ".";
		}
		assertEquals("C.D.EF.G.A.B", inC);
		assertTrue(Note.G.isScale(Note.F));
		assertFalse(Note.G.isScale(Note.Fsharp));

		assertTrue(Note.C.isScaleMinor(Note.D) && Note.C.isScaleMinor(Note.E) && Note.C.isScaleMinor(Note.A));
		assertFalse(Note.C.isScaleMinor(Note.C));
		assertTrue(Note.C.isScaleMayor(Note.C) && Note.C.isScaleMayor(Note.F) && Note.C.isScaleMayor(Note.G));
		assertFalse(Note.C.isScaleMayor(Note.D));
		assertTrue(Note.C.isScaleDismin(Note.B));
		assertFalse(Note.C.isScaleDismin(Note.Bbemol));
	}
}
