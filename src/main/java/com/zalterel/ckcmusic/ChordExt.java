/*
 * Wraps a Chord with diminished, seventh and ninth flags, which toString appends after the chord
 * name, each preceded by a space. The two-argument constructor and change(TypeChord) set the flags
 * from a TypeChord. change() flips the chord between its major and minor form and keeps the flags.
 */
package com.zalterel.ckcmusic;

public class ChordExt implements Comparable<ChordExt> {
	
	private Chord chord=null;
	private boolean seven=false;
	private boolean dim=false;
	private boolean noven=false;
	
	/*
	 * Constructores.
	 */
	
	public ChordExt(Chord chord){
		super();
		
		this.chord=chord;
		this.seven=false;
		this.dim=false;
		this.noven=false;
	}
	
	public ChordExt(Chord chord,TypeChord type) {
		super();
		
		// A DIMIN type stores the major chord of the root and sets dim, so Am with DIMIN prints as
		// "A dim".
		this.chord=Chord.get(chord,type);
		
		switch (type){
			case DIMIN:
				this.dim=true;
			break;
			
			default:
			break;
		}
	}
	

	/*
	 * Operaciones.
	 */
	
	public boolean isMinor(){
		return this.chord.isMinor();
	}
	
	public boolean isMajor(){
		return this.chord.isMajor();
	}
	
	public Chord getTonic(){
		return this.chord;
	}
	
	public void change(){
		
		if(this.chord.isMinor())
			this.chord=Chord.getMajor(this.chord);
		else
			this.chord=Chord.getMinor(this.chord);
	}
	
	public void change(TypeChord type) {
		
		// All three flags are cleared first, so only the new type's flag stays set, and MAJOR or
		// MINOR leave none set.
		this.seven=false;
		this.dim=false;
		this.noven=false;
		
		switch (type) {
			case DIMIN:
				this.dim=true;
			break;
			
			case SEVEN:
				this.seven=true;
			break;
			
			case NOVEN:
				this.noven=true;
			break;
			
			default:
			break;
		}
	}
	
	/**
	 * Returns 0 only when both the dim flags and the chords match, else orders by dim first and then
	 * by chord. The seven and noven flags are ignored.
	 */
	@Override
	public int compareTo(ChordExt ch) {
		
		int num;
		
		if(this.dim==ch.dim)
			num=this.chord.compareTo(ch.chord);
		else
			num=this.dim?1:-1;
		
		return num;
	}
	
	public String toString(){
		
		String string=this.chord.toString();
		
		if(this.dim)
			string=string+" "+Note.DISMIN;
		
		if(this.seven)
			string=string+" "+Note.SEVEN;
		
		if(this.noven)
			string=string+" "+Note.NOVEN;
		
		return string;
	}
}
