/*
 * Builds a scale from the tonic C by drawing one random step for each slot of tones, then derives
 * its notes by stepping from each note to the next; isValid checks that the steps add up to
 * Note.SIZE.
 */
package com.zalterel.ckcmusic;

public class Scale {
	protected static final int DEFAULT_MIN_SIZE = 3;
	
	private Note tonic = null;
	private Tone tones[] = null;
	private int size = 0;
	private Note[] notes = null;
	
	public Scale() {
		tonic = Note.C;
		tones = new Tone[Note.SIZE];
		size = 1;
	}
	
	public void random() {
		size = 1;
		for (int i = 0; i < tones.length; i++) {
			tones[i] = new Tone();
			tones[i].random();
			if (!tones[i].isEmpty()) {
				size++;
			}
		}
		// size counts the tonic (set to 1 above) and gains one per non-empty tone, so notes holds
		// the tonic first.
		notes = new Note[size];
		notes[0] = tonic;
		int pos = 1;
		for (int i = 0; i < tones.length; i++) {
			if (!tones[i].isEmpty()) {
				notes[pos] = notes[pos - 1].getNext(tones[i].get());
				pos++;
			}
		}
	}
	
	/**
	 * Requires random() to run first, since the constructor leaves every tones slot null.
	 */
	public boolean isValid() {
		int total = 0;
		for (int i = 0; i < tones.length; i++) {
			total += tones[i].get();
		}
		return total == Note.SIZE;
	}
	
	public int size() {
		return size;
	}
	
	/**
	 * Index 0 is the tonic, and valid indexes run below size().
	 */
	public Note getNote(int pos) {
		return notes[pos];
	}
	
	@Override
	public String toString() {
		String result = tones[0].toString();
		for (int i = 1; i < tones.length; i++) {
			result += "-" + tones[i].toString();
		}
		return result;
	}
	
}
