/*
 * Ranks every Chord as a possible key. calc counts how many of the given chords each key's scale
 * contains, using scales built once in the static block. getTonic and getScales return the keys
 * and scales that tie for the top count, both in Chord.values() order, so their indexes match.
 */
package com.zalterel.ckcmusic;

import java.util.ArrayList;
import java.util.List;

public class Scales {
	
	private static Chord chords[] = Chord.values();
	private static ScaleChord SCALES[] = new ScaleChord[chords.length];
	
	private int values[] = null;
	private int max = 0;
	
	static {
		int i = 0;
		for (Chord chord : chords) {
			SCALES[i] = new ScaleChord(new ChordExt(chord));
			i++;
		}
	}
	
	public Scales() {
		values = new int[chords.length];
		for (int i = 0; i < chords.length; i++) {
			values[i] = 0;
		}
		max = 0;
	}
	
	/**
	 * Counts add to values without a reset, so a second call on the same object sums with the
	 * first; with no chords, every count and max stay 0 and every key ties.
	 */
	public void calc(ChordExt... list) {
		// Contamos los acordes de cada escala
		int i = 0;
		for (ScaleChord scale : SCALES) {
			for (ChordExt chord : list) {
				if (scale.find(chord)) {
					values[i]++;
				}
			}
			i++;
		}
		
		// Calculamos el valor máximo
		max = 0;
		for (i = 0; i < values.length; i++) {
			if (values[i] > max) {
				max = values[i];
			}
		}
	}
	
	public List<Chord> getTonic() {
		List<Chord> list = new ArrayList<>();
		
		for (int i = 0; i < chords.length; i++) {
			if (values[i] == max) {
				list.add(chords[i]);
			}
		}
		
		return list;
	}
	
	public List<ScaleChord> getScales() {
		List<ScaleChord> list = new ArrayList<>();
		
		for (int i = 0; i < chords.length; i++) {
			if (values[i] == max) {
				list.add(SCALES[i]);
			}
		}
		
		return list;
	}
	
	protected int getMaxValue() {
		return max;
	}
	
	public static void main(String args[]) {
		Scales scales = new Scales();
		scales.calc(new ChordExt(Chord.Em), new ChordExt(Chord.D), new ChordExt(Chord.C));
		
		for (Chord chord : scales.getTonic()) {
			System.out.println(chord.toString());
		}
	}
	
}
