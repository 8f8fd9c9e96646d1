/*
 * Lists the seven chords that belong to the key of a given chord. A static block turns the step
 * tables into cumulative semitone offsets and pairs each degree with a chord type. The constructor
 * then moves from the tonic by each offset to fill the chord list, and find and hasQuinta test
 * other chords against that list with compareTo.
 */
package com.zalterel.ckcmusic;

import java.util.ArrayList;
import java.util.List;

public class ScaleChord {

	private static final int SEMITONES_MAJOR[] = {2, 2, 1, 2, 2, 2};
	private static final int SEMITONES_MINOR[] = {2, 1, 2, 2, 1, 2};
	private static int JUMPTONES_MAJOR[] = null;
	private static int JUMPTONES_MINOR[] = null;
	
	private static TypeChord TYPES_MAJOR[] = null;
	private static TypeChord TYPES_MINOR[] = null;
	
	static {
		// Inicializamos la escala Mayor
		JUMPTONES_MAJOR = new int[SEMITONES_MAJOR.length + 1];
		JUMPTONES_MAJOR[0] = 0;
		int val = 0;
		for (int i = 0; i < SEMITONES_MAJOR.length; i++) {
			val += SEMITONES_MAJOR[i];
			JUMPTONES_MAJOR[i + 1] = val;
		}
		
		// Inicializamos la escala Menor
		JUMPTONES_MINOR = new int[SEMITONES_MINOR.length + 1];
		JUMPTONES_MINOR[0] = 0;
		val = 0;
		for (int i = 0; i < SEMITONES_MINOR.length; i++) {
			val += SEMITONES_MINOR[i];
			JUMPTONES_MINOR[i + 1] = val;
		}
		
		// Chord type for each degree, indexed like the offset tables, so both must keep seven
		// entries.
		TYPES_MAJOR = new TypeChord[7];
		TYPES_MAJOR[0] = TypeChord.MAJOR;
		TYPES_MAJOR[1] = TypeChord.MINOR;
		TYPES_MAJOR[2] = TypeChord.MINOR;
		TYPES_MAJOR[3] = TypeChord.MAJOR;
		TYPES_MAJOR[4] = TypeChord.MAJOR;
		TYPES_MAJOR[5] = TypeChord.MINOR;
		TYPES_MAJOR[6] = TypeChord.DIMIN;
		
		TYPES_MINOR = new TypeChord[7];
		TYPES_MINOR[0] = TypeChord.MINOR;
		TYPES_MINOR[1] = TypeChord.DIMIN;
		TYPES_MINOR[2] = TypeChord.MAJOR;
		TYPES_MINOR[3] = TypeChord.MINOR;
		TYPES_MINOR[4] = TypeChord.MINOR;
		TYPES_MINOR[5] = TypeChord.MAJOR;
		TYPES_MINOR[6] = TypeChord.MAJOR;
	}
	
	private List<ChordExt> chords = null;
	
	public ScaleChord(ChordExt tonic) {
		chords = new ArrayList<ChordExt>();
		// A major tonic takes the major tables and any other tonic takes the minor ones; either
		// way chords ends up with seven entries, tonic first.
		if (tonic.isMajor()) {
			// Obtenemos la escala Mayor
			SemitonesMajor sm = new SemitonesMajor(tonic);
			for (int i = 0; i < sm.size(); i++) {
				chords.add(sm.getTone(i));
			}
		} else {
			// Obtenemos la escala Menor
			SemitonesMinor sm = new SemitonesMinor(tonic);
			for (int i = 0; i < sm.size(); i++) {
				chords.add(sm.getTone(i));
			}
		}
	}
	
	public boolean find(ChordExt ext) {
		boolean result = false;
		
		for (ChordExt e : chords) {
			if (ext.compareTo(e) == 0) {
				result = true;
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * Scores 0 if list lacks the tonic chord, 1 if it has the tonic without the chord at index 4
	 * (offset 7), and 2 with both; if the tonic is repeated in list and the chord at index 4 is
	 * absent, each copy adds one.
	 */
	public int hasQuinta(List<ChordExt> list) {
		int valor = 0;
		
		for (ChordExt e : list) {
			if (e.compareTo(chords.get(0)) == 0) {
				valor++;
				for (ChordExt f : list) {
					if (f.compareTo(chords.get(4)) == 0) {
						valor++;
						return valor;
					}
				}
			}
		}
		
		return valor;
	}
	
	@Override
	public String toString() {
		String result = "";
		
		for (ChordExt ext : chords) {
			result += ext.toString() +"; ";
		}
		
		return result;
	}
	
	private static class SemitonesMajor {
		private Chord chord = null;
		
		protected SemitonesMajor(ChordExt cord) {
			chord = cord.getTonic();
		}
		
		protected ChordExt getTone(int pos) {
			return new ChordExt(chord.getNext(JUMPTONES_MAJOR[pos]), TYPES_MAJOR[pos]);
		}
		
		protected int size() {
			return JUMPTONES_MAJOR.length;
		}
		
	}
	
	private class SemitonesMinor {
		private Chord chord = null;
		
		protected SemitonesMinor(ChordExt cord) {
			chord = cord.getTonic();
		}
		
		protected ChordExt getTone(int pos) {
			return new ChordExt(chord.getNext(JUMPTONES_MINOR[pos]), TYPES_MINOR[pos]);
		}
		
		protected int size() {
			return JUMPTONES_MINOR.length;
		}
		
	}
	
	
	public static void main(String args[]) {
		Chord chords[] = Chord.values();

		for (Chord chord : chords) {
			ScaleChord sc = new ScaleChord(new ChordExt(chord));
			System.out.println(sc.toString());
		}
	}
	
}
