/*
 * Chord qualities; ScaleChord assigns MAJOR, MINOR and DIMIN to scale degrees.
 */
package com.zalterel.ckcmusic;

public enum TypeChord {
	MAJOR, 
	MINOR, 
	DIMIN, 
	SEVEN, 
	NOVEN
}
