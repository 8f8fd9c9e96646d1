/*
 * Picks the most likely keys for a set of chords: calc removes repeats, lets Scales find the keys
 * whose scales hold the most of them, adds the hasQuinta bonus to each, and stores the keys with
 * the best total in chords.
 */
package com.zalterel.ckcmusic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScalesCalc {

	private List<Chord> chords = null;
	
	public ScalesCalc() {
		chords = new ArrayList<Chord>();
	}
	
	private boolean hasChord(List<ChordExt> chords, ChordExt chord) {
		boolean result = false;
		for (ChordExt c : chords)  {
			if (chord.compareTo(c) == 0) {
				result = true;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Keeps the first chord of each group that compareTo ranks equal, in input order, so hasQuinta
	 * never counts a repeated tonic twice.
	 */
	private List<ChordExt> getChords(List<ChordExt> chords) {
		List<ChordExt> list = new ArrayList<>();
		
		for (ChordExt chord : chords) {
			if (!hasChord(list, chord)) {
				list.add(chord);
			}
		}
		
		return list;
	}
	
	public void calc(List<ChordExt> src) {
		List<ChordExt> tmp = getChords(src);
		Scales scales = new Scales();

		scales.calc(tmp.toArray(new ChordExt[tmp.size()]));
		List<Chord> tonics = scales.getTonic();
		List<ScaleChord> schords = scales.getScales();
		int calc[] = new int[tonics.size()]; 

		// Puntuamos
		for (int i = 0; i < tonics.size(); i++) {
			calc[i] = scales.getMaxValue();
		}
		// tonics and schords come from the same filter over the same counts, so index i names the
		// same key in both.
		for (int i = 0; i < schords.size(); i++) {
			calc[i] += schords.get(i).hasQuinta(tmp);
		}
		
		// Obtenemos la mejor puntuación
		int max = 0;
		for (int i = 0; i < tonics.size(); i++) {
			if (calc[i] > max) {
				max = calc[i];
			}
		}
		
		// Guardamos las tonicas correcta
		for (int i = 0; i < tonics.size(); i++) {
			if (calc[i] == max) {
				chords.add(tonics.get(i));
			}
		}
	}

	public List<Chord> getChords() {
		return chords;
	}

	@Override
	public String toString() {
		String chs = "";
		
		for (Chord chord : chords) {
			chs += chord.toString() + "\n";
		}
		
		return chs;
	}
	
	public static void main(String args[]) {
		System.out.println(new ScaleChord(new ChordExt(Chord.G)).toString());
		System.out.println(new ScaleChord(new ChordExt(Chord.Em)).toString());

		ScalesCalc calc = new ScalesCalc();
		
		calc.calc(Arrays.asList(new ChordExt(Chord.G), new ChordExt(Chord.D), new ChordExt(Chord.C)));
		
		System.out.println(calc.toString());
	}
	
}
