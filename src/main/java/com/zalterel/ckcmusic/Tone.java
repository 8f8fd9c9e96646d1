/*
 * Holds one scale step size, where zero means empty; the random methods draw it from the shared
 * Generator, bounded by 8 or by Note.SIZE minus pos.
 */
package com.zalterel.ckcmusic;

import com.zalterel.checkmusicscale.Generator;

public class Tone {

	private int size = 0;
	
	public Tone() {
		size = 0;
	}
	
	public Tone(int size) {
		this.size = size;
	}
	
	public void random() {
		size = Generator.getInstance().nextInt(8);
	}
	
	public void random(int pos) {
		size = Generator.getInstance().nextInt(Note.SIZE - pos);
	}
	
	public int get() {
		return size;
	}
	
	public boolean isEmpty() {
		return size == 0;
	}
	
	@Override
	public String toString() {
		return String.valueOf(size);
	}
	
}
