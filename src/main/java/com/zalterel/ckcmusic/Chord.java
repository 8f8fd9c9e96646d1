/*
 * Models the twenty-four major and minor triads, each holding three Note values with the root
 * first. Two private tables list the majors and the minors in chromatic order from C. getNext and
 * getPrev move around inside the table of the chord's own quality, so stepping never changes major
 * to minor. getMajor, getMinor and get switch the quality while keeping the root.
 */
package com.zalterel.ckcmusic;

public enum Chord {
	
	C(Note.C,Note.E,Note.G),
	Cm(Note.C,Note.Ebemol,Note.G),
	
	Csharp(Note.Csharp,Note.F,Note.Gsharp),
	Csharpm(Note.Csharp,Note.E,Note.Gsharp),
	
	D(Note.D,Note.Fsharp,Note.A),
	Dm(Note.D,Note.F,Note.A),
	
	Ebemol(Note.Ebemol,Note.G,Note.Bbemol),
	Ebemolm(Note.Ebemol,Note.Fsharp,Note.Bbemol),
	
	E(Note.E,Note.Gsharp,Note.B),
	Em(Note.E,Note.G,Note.B),
	
	F(Note.F,Note.A,Note.C),
	Fm(Note.F,Note.Gsharp,Note.C),
	
	Fsharp(Note.Fsharp,Note.Bbemol,Note.Csharp),
	Fsharpm(Note.Fsharp,Note.A,Note.Csharp),
	
	G(Note.G,Note.B,Note.D),
	Gm(Note.G,Note.Bbemol,Note.D),
	
	Gsharp(Note.Gsharp,Note.C,Note.Ebemol),
	Gsharpm(Note.Gsharp,Note.B,Note.Ebemol),
	
	A(Note.A,Note.Csharp,Note.E),
	Am(Note.A,Note.C,Note.E),
	
	Bbemol(Note.Bbemol,Note.D,Note.F),
	Bbemolm(Note.Bbemol,Note.Csharp,Note.F),
	
	B(Note.B,Note.Ebemol,Note.Fsharp),
	Bm(Note.B,Note.D,Note.Fsharp);
	
	private static final Chord[] CHORDS_MAJOR={C,Csharp,D,Ebemol,E,F,Fsharp,G,Gsharp,A,Bbemol,B};
	private static final Chord[] CHORDS_MINOR={Cm,Csharpm,Dm,Ebemolm,Em,Fm,Fsharpm,Gm,Gsharpm,Am,Bbemolm,Bm};
	
	private Note note1=null;
	private Note note2=null;
	private Note note3=null;
	
	/*
	 * Constructor.
	 */
	
	Chord(Note note1,Note note2,Note note3){
		this.note1=note1;
		this.note2=note2;
		this.note3=note3;
	}
	
	/**
	 * Returns note n for n from 0 to 2; any other n falls back to the first note instead of
	 * failing.
	 */
	public Note get(int n){
		
		Note nt=note1;
		
		switch(n) {
			case 0: nt=note1; break;
			case 1: nt=note2; break;
			case 2: nt=note3; break;
		}
		
		return nt;
	}
	
	/**
	 * Indexes the table modulo its length, so 13 on a 12-entry table gives entry 1. A negative n
	 * gives a negative index and throws.
	 */
	public static Chord getChord(Chord chords[],int n){
		return chords[n%chords.length];
	}
	
	/**
	 * Comprobamos que el tipo de acorde sea menor.
	 * @return Cierto si el acorde es menor.
	 */
	public boolean isMinor(){
		
		// Only the twelve constants that also fill CHORDS_MINOR count as minor; every other
		// constant is major.
		boolean min=false;
		
		switch (this) {
			case Cm:
			case Csharpm:
			case Dm:
			case Ebemolm:
			case Em:
			case Fm:
			case Fsharpm:
			case Gm:
			case Gsharpm:
			case Am:
			case Bbemolm:
			case Bm:
				min=true;
			break;
			default:
				min=false;
		}
		
		return min;
	}
	
	/**
	 * Comprobamos que el tipo de acorde sea mayor.
	 * @return Cierto si el acorde es mayor.
	 */
	public boolean isMajor(){
		return !this.isMinor();
	}
	
	/**
	 * Linear search; it returns 0, the position of C, when this chord is not in the table. getNext
	 * and getPrev only call it for chords of the matching quality.
	 */
	private int getIndexMajor(){
		
		for(int index=0;index<Chord.CHORDS_MAJOR.length;index++)
			if(this.equals(Chord.CHORDS_MAJOR[index]))
				return index;
		
		return 0;
	}
	
	private int getIndexMinor(){
		
		for(int index=0;index<Chord.CHORDS_MINOR.length;index++)
			if(this.equals(Chord.CHORDS_MINOR[index]))
				return index;
		
		return 0;
	}
	
	/**
	 * @param increment Número de desplazamientos hacia adelante en la lista.
	 * @return El siguiente acorde del actual.
	 */
	public Chord getNext(int increment) {
		
		Chord chord=C;
		
		// Example: A is at index 9, so an increment of 5 gives (9+5)%12 = 2, which is D.
		if (this.isMinor())
			chord=Chord.CHORDS_MINOR[(this.getIndexMinor()+increment)%CHORDS_MINOR.length];
		else
			chord=Chord.CHORDS_MAJOR[(this.getIndexMajor()+increment)%CHORDS_MAJOR.length];
		
		return chord;
	}
	
	/**
	 * @param increment Número de desplazamientos hacia atrás en la lista.
	 * @return El acorde anterior al actual.
	 */
	public Chord getPrev(int increment) {
		
		Chord chord=C;
		int index=0;
		
		// The increment is first reduced modulo 12, and the index wraps from the end when that is
		// larger. Dm (index 2) back 5 gives 12-(5-2) = 9, Am; Am back 5 gives 9-5 = 4, Em.
		if (this.isMinor()){
			index=this.getIndexMinor();
			if(index<increment%Chord.CHORDS_MINOR.length)
				index=Chord.CHORDS_MINOR.length-(increment%Chord.CHORDS_MINOR.length-index);
			else
				index=index-increment%Chord.CHORDS_MINOR.length;
			chord=Chord.CHORDS_MINOR[index];
		}
		else{
			index=this.getIndexMajor();
			if(index<increment%Chord.CHORDS_MAJOR.length)
				index=Chord.CHORDS_MAJOR.length-(increment%Chord.CHORDS_MAJOR.length-index);
			else
				index=index-increment%Chord.CHORDS_MAJOR.length;
			chord=Chord.CHORDS_MAJOR[index];
		}
		
		return chord;
	}
	
	/**
	 * @param chord Acorde cromático.
	 * @return El acorde dado si es mayor (o disminuido) o el acorde mayor si es menor.
	 */
	public static Chord getMajor(Chord chord){
		
		Chord ch=null;
		
		// Maps both qualities of each root to the major chord, so Am and A both give A. All 24
		// constants are listed, so default is not reached.
		switch(chord) {
			case C:
			case Cm:
				ch=C;
				break;
			case Csharp:
			case Csharpm:
				ch=Csharp;
				break;
			case D:
			case Dm:	
				ch=D;
				break;
			case Ebemol:
			case Ebemolm:
				ch=Ebemol;
				break;
			case E:
			case Em:	
				ch=E;
				break;
			case F:
			case Fm:	
				ch=F;
				break;
			case Fsharp:
			case Fsharpm:	
				ch=Fsharp;
				break;
			case G:
			case Gm:	
				ch=G;
				break;
			case Gsharp:
			case Gsharpm:	
				ch=Gsharp;
				break;
			case A:
			case Am:	
				ch=A;
				break;
			case Bbemol:
			case Bbemolm:
				ch=Bbemol;
				break;
			case B:
			case Bm:
				ch=B;
				break;
			default:
				ch=chord;
		}
		
		return ch;	
	}
	
	/**
	 * @param chord Acorde cromático.
	 * @return El acorde dado si es menor (o disminuido) o el acorde menor si es mayor.
	 */
	public static Chord getMinor(Chord chord){
		
		Chord ch=null;
		
		// Mirror of getMajor: F and Fm both give Fm.
		switch(chord) {
			case C:
			case Cm:
				ch=Cm;
				break;
			case Csharp:
			case Csharpm:
				ch=Csharpm;
				break;
			case D:
			case Dm:	
				ch=Dm;
				break;
			case Ebemol:
			case Ebemolm:
				ch=Ebemolm;
				break;
			case E:
			case Em:	
				ch=Em;
				break;
			case F:
			case Fm:	
				ch=Fm;
				break;
			case Fsharp:
			case Fsharpm:	
				ch=Fsharpm;
				break;
			case G:
			case Gm:	
				ch=Gm;
				break;
			case Gsharp:
			case Gsharpm:	
				ch=Gsharpm;
				break;
			case A:
			case Am:	
				ch=Am;
				break;
			case Bbemol:
			case Bbemolm:
				ch=Bbemolm;
				break;
			case B:
			case Bm:
				ch=Bm;
				break;
			default:
				ch=chord;
		}
		
		return ch;	
	}
	
	/**
	 * MAJOR and DIMIN both give the major chord of the same root, and MINOR gives the minor one.
	 * Any other type, such as SEVEN, returns the chord unchanged.
	 */
	protected static Chord get(Chord chord,TypeChord type) {
		
		switch (type) {
			case MAJOR:
			case DIMIN:
				return Chord.getMajor(chord);
			case MINOR:
				return Chord.getMinor(chord);
			default:
				return chord;
		}
	}
	
	@Override
	public String toString() {
				
		// Uses the root note's code, so Csharpm prints as C#m and Bbemol prints as Bb.
		String string=note1.toString();
		
		switch(this){
			case Cm :
			case Csharpm :
			case Dm :
			case Ebemolm :
			case Em :
			case Fm :
			case Fsharpm :
			case Gm :
			case Gsharpm :
			case Am :
			case Bbemolm :
			case Bm : {
				string=string+Note.MINOR;
			}
			break;
		}
		
		// Devolvemos el dato.
		return string;
	}

	/**
	 * Always three, since every constant holds three notes, matching the indexes get accepts.
	 */
	public int size() {
		return 3;
	}
}
