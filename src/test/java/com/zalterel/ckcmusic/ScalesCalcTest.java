package com.zalterel.ckcmusic;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class ScalesCalcTest {

	private static ScalesCalc key(Chord... chords) {
		ScalesCalc calc = new ScalesCalc();
		ChordExt[] list = new ChordExt[chords.length];
		for (int i = 0; i < chords.length; i++) {
			list[i] = new ChordExt(chords[i]);
		}
		calc.calc(Arrays.asList(list));
		return calc;
	}

	@Test
	public void keyOfGDCIsGNotTheTiedEm() {
		ScalesCalc calc = key(Chord.G, Chord.D, Chord.C);
		assertEquals(Arrays.asList(Chord.G), calc.getChords());
		assertEquals("G\n", calc.toString());
	}

	@Test
	public void tiesBreakOnTonicThenFifthWithEachChordCountedOnce() {
		// C, G, Am and Em all hold Em and Am; Am has its tonic and fifth, Em only its tonic.
		assertEquals(Arrays.asList(Chord.Am), key(Chord.Em, Chord.Am).getChords());
		// A repeated Em counts once, so Em and G stay tied on the tonic alone.
		assertEquals(Arrays.asList(Chord.Em, Chord.G), key(Chord.Em, Chord.Em, Chord.G).getChords());
	}

	@Test
	public void scalesKeepEveryTonicTiedAtTheMaximum() {
		Scales scales = new Scales();
		scales.calc(new ChordExt(Chord.Em), new ChordExt(Chord.D), new ChordExt(Chord.C));
		assertEquals(Arrays.asList(Chord.Em, Chord.G), scales.getTonic());
		assertEquals(3, scales.getMaxValue());
		assertEquals("Em; F# dim; G; Am; Bm; C; D; ", scales.getScales().get(0).toString());
		assertEquals("G; Am; Bm; C; D; Em; F# dim; ", scales.getScales().get(1).toString());

		// Counts add up over calls, and with no match every chord is a tonic.
		scales.calc(new ChordExt(Chord.Em));
		assertEquals(4, scales.getMaxValue());
		Scales none = new Scales();
		none.calc();
		assertEquals(Arrays.asList(Chord.values()), none.getTonic());
		assertEquals(24, none.getScales().size());
	}
}
