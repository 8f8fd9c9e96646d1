package com.zalterel.ckcmusic;

public enum Note {
	
	C("C" ,false,false,523.25f),
	Csharp("C#",true,false,554.37f),
	D("D" ,false,false,587.33f),
	Ebemol("Eb",false,true,622.25f),
	E("E" ,false,false,659.25f),
	F("F" ,false,false,698.46f),
	Fsharp("F#",true,false,739.99f),
	G("G" ,false,false,783.99f),
	Gsharp("G#",true,false,830.61f),
	A("A" ,false,false,880.f),
	Bbemol("Bb",false,true,932.33f),
	B("B" ,false,false,987.77f),
	C2("C" ,false,false,1046.5f);
	
	/**
	 * Thirteen entries including C2, the octave: getNext reaches C2 at twelve steps above C and
	 * wraps over SIZE past it, and getPrev wraps over SIZE. For example, B.getNext(1) is C2 and
	 * C2.getNext(1) is C#.
	 */
	private static final Note NOTES[]={C,Csharp,D,Ebemol,E,F,Fsharp,G,Gsharp,A,Bbemol,B,C2};
	
	public static final String SHARP="#";
	public static final String BEMOL="b";
	protected static final String SEVEN="7";
	protected static final String NOVEN="9";
	protected static final String SUSPEN="s";
	protected static final String DISMIN="dim";
	protected static final String AUMIN="a";
	protected static final String MINOR="m";
	protected static final String COMPNOTES="/";
	// Número de notas que contiene la escala.
	protected static final int SIZE=12;
	// Nota código de la nota.
	public final String code;
	// Nota de sostenido.
	public final boolean sharp;
	// Nota de bemol.
	public final boolean bemol;
	// Frecuencia en Hz.
	public final double freq;
	
	/*
	 * Constructor.
	 */
	
	private Note(String code,boolean sharp,boolean bemol,double freq) {
		this.code=code;
		// Si da toda prioridad a los sostenidos.
		this.sharp=sharp&&!bemol;
		// Si da todas las prioridad a los bemoles.
		this.bemol=bemol&&!sharp;
		
		this.freq=freq;
	}
	
	/**
	 * @return La posición de la nota en la lista NOTES.
	 */
	public int getIndexNote(){
		
		for(int index=0;index<Note.NOTES.length;index++)
			if(this.equals(Note.NOTES[index]))
				return index;
		
		return 0;
	}
	
	/**
	 * @param increment Número de desplazamientos hacia adelante en la lista.
	 * @return La siguiente nota.
	 */
	public Note getNext(int increment) {

		int index=this.getIndexNote()+increment;
		return Note.NOTES[index<Note.NOTES.length?index:index%Note.SIZE];
	}
	
	/**
	 * @param increment Número de desplazamientos hacia atrás en la lista.
	 * @return La nota anterior.
	 */
	public Note getPrev(int increment) {
		
		Note note=C;
		int index=0;
		
		index=this.getIndexNote();
		if(index<increment%Note.SIZE)
			index=Note.SIZE-(increment%Note.SIZE-index);
		else
			index=index-increment%Note.SIZE;
		note=Note.NOTES[index];
		
		return note;
	}
	
	/**
	 * True for offsets 0, 2, 4, 5, 7, 9 and 11 from this note; from C these are C, D, E, F, G, A
	 * and B.
	 */
	public boolean isScale(Note note){
		
		if(this.code.equals(note.code)) return true;
		
		if(this.getNext(2).code.equals(note.code)) return true;
		
		if(this.getNext(4).code.equals(note.code)) return true;
		
		if(this.getNext(5).code.equals(note.code)) return true;
		
		if(this.getNext(7).code.equals(note.code)) return true;
		
		if(this.getNext(9).code.equals(note.code)) return true;
		
		if(this.getNext(11).code.equals(note.code)) return true;
		
		return false;
	}
	
	/**
	 * @param note Nota a comparar
	 * @return Cierto si la nota que se pasa como primer parámetro y la actual pertenecen a la misma escala.
	 */
	public boolean isScaleMinor(Note note){
		
		if(this.getNext(2).code.equals(note.code)) return true;
		
		if(this.getNext(4).code.equals(note.code)) return true;
		
		if(this.getNext(9).code.equals(note.code)) return true;
		
		return false;
	}
	
	/**
	 * @param note Nota a comparar
	 * @return Cierto si la nota que se pasa como primer parámetro y la actual pertenecen a la misma escala.
	 */
	public boolean isScaleMayor(Note note){
		
		if(this.code.equals(note.code)) return true;
		
		if(this.getNext(5).code.equals(note.code)) return true;
		
		if(this.getNext(7).code.equals(note.code)) return true;
		
		return false;
	}
	
	/**
	 * @param note Nota a comparar
	 * @return Cierto si la nota que se pasa como primer parámetro y la actual pertenecen a la misma escala.
	 */
	public boolean isScaleDismin(Note note){
		
		if(this.getNext(11).code.equals(note.code)) return true;
		
		return false;
	}
	
	private static boolean isNumberNote(char letra) {
		
		boolean flag=false;
		char[] numeros={'0','1','2','3','4','5','6','7','8','9'};
		
		for(int index=0;index<numeros.length;index++)
			if(letra==numeros[index]) {
				flag=true;
				break;
			}
		
		return flag;
	}
	
	/**
	 * True when the first occurrence has a digit on both sides, so that symbol is not read as an
	 * accidental. At position 1 or at the end it never counts.
	 */
	private static boolean betweenNumbersNotes(String string,String note){
		
		int index=string.indexOf(note);
		
		if(index==-1) return false;
		
		if(index==1||index==string.length()-1) return false;
		
		if(isNumberNote(string.charAt(index-1))&&isNumberNote(string.charAt(index+1))) return true;
		
		return false;
	}
	
	/**
	 * @param string Cadena que contiene una o dos notas.
	 * @return La primera nota.
	 */
	private static String getFirstNote(String string){
		
		return string.substring(0,string.indexOf(COMPNOTES));
	}
	
	/**
	 * @param string Cadena que puede contener el símbolo de sostenido.
	 * @return Cierto si la cadena contiene el símbolo de sostenido.
	 */
	private boolean hasSharp(String string) {
		
		if(string.contains(COMPNOTES))
			string=getFirstNote(string);
		
		return string.contains(Note.SHARP)&&!betweenNumbersNotes(string,Note.SHARP);
	}
	
	/**
	 * @param string Cadena que puede contener el símbolo de bemol.
	 * @return Cierto si la cadena contiene el símbolo de bemol.
	 */
	private boolean hasBemol(String string) {
		
		if(string.contains(COMPNOTES))
			string=getFirstNote(string);
		
		return string.contains(Note.BEMOL)&&!betweenNumbersNotes(string,Note.BEMOL);
	}
	
	/**
	 * @param charSequence Nota codificada en forma de cadena de carácteres.
	 * @return La nota correspondiente a la nota codificada.
	 */
	public static Note parse(String charSequence){
		
		Note nt=Note.A;
		
		switch (charSequence.charAt(0)) {
			
			case 'C':{
				nt=C;
				
				if(nt.hasBemol(charSequence))
					nt=B;
				else
					if(nt.hasSharp(charSequence))
						nt=Csharp;
			}
			break;
			case 'D':{
				nt=D;
				
				if(nt.hasBemol(charSequence))
					nt=Csharp;
				else
					if(nt.hasSharp(charSequence))
						nt=Ebemol;
			}
			break;
			case 'E':{
				nt=E;
				
				if(nt.hasBemol(charSequence))
					nt=Ebemol;
				else
					if(nt.hasSharp(charSequence))
						nt=F;
			}
			break;
			case 'F':{
				nt=F;
				
				if(nt.hasBemol(charSequence))
					nt=E;
				else
					if(nt.hasSharp(charSequence))
						nt=Fsharp;
			}
			break;
			case 'G':{
				nt=G;
				
				if(nt.hasBemol(charSequence))
					nt=Fsharp;
				else
					if(nt.hasSharp(charSequence))
						nt=Gsharp;
			}
			break;
			case 'A':{
				nt=A;
				
				if(nt.hasBemol(charSequence))
					nt=Gsharp;
				else
					if(nt.hasSharp(charSequence))
						nt=Bbemol;
			}
			break;
			case 'B':{
				nt=B;
				
				if(nt.hasBemol(charSequence))
					nt=Bbemol;
				else
					if(nt.hasSharp(charSequence))
						nt=C;
			}
			break;
		}
		
		return nt;
	}
	
	/**
	 * An "m" followed by 'a', or preceded by 'd' or 'i', is not a minor mark, so "Cmaj7" and
	 * "Cdim" are not minor. Strings under three characters skip the check, so "Cm" is minor. Only
	 * the first "m" is examined.
	 */
	private static boolean betweenLettersM(String string){
		
		char letrasMayor[]={'a'};
		char letrasMenor[]={'d','i'};
		
		int index=string.indexOf(Note.MINOR);
		
		if(index==-1||string.length()<3) return false;
		
		if(index<string.length()-1)
			for(int aux1=0;aux1<letrasMayor.length;aux1++)
				if(string.charAt(index+1)==letrasMayor[aux1])
					return true;

		if(index>0)
			for(int aux1=0;aux1<letrasMenor.length;aux1++)
				if(string.charAt(index-1)==letrasMenor[aux1])
					return true;
		
		return false;
	}
	
	/**
	 * A "dim" preceded by 'a' or followed by 'd' is not counted. Only the first occurrence is
	 * examined.
	 */
	private static boolean betweenLettersD(String string){
		
		char letrasNormal[]={'d'};
		char letrasMayor[]={'a'};
		
		int index=string.indexOf(Note.DISMIN);
		
		if(index==-1||string.length()<DISMIN.length()) return false;
		
		if(index>0)
			for(int aux1=0;aux1<letrasMayor.length;aux1++)
				if(string.charAt(index-1)==letrasMayor[aux1])
					return true;
		
		if(index+DISMIN.length()<string.length())
			for(int aux1=0;aux1<letrasNormal.length;aux1++)
				if(string.charAt(index+DISMIN.length())==letrasNormal[aux1])
					return true;

		return false;
	}
	
	/**
	 * @param string Cadena que contiene la especificación de un tipo de acorde, y posiblemente el símbolo de menor.
	 * @return Cierto si la cadena contiene el símbolo de menor.
	 */
	
	public static boolean isMinor(String string) {
		return string.contains(Note.MINOR)&&!betweenLettersM(string);
	}
	
	/**
	 * @param string Cadena que contiene la especificación de un tipo de acorde, y posiblemente el símbolo de dismimuido.
	 * @return Cierto si la cadena contiene el símbolo de disminuido.
	 */
	
	public static boolean isDismin(String string) {
		return string.contains(Note.DISMIN)&&!betweenLettersD(string);
	}
	
	public static int getNumNotes(){
		return NOTES.length;
	}
	
	/**
	 * Counts forward steps until a note with nt's code and always ends, because every note is
	 * reached. C to E is 4 and E to C is 8, where C2 is reached.
	 */
	public int getDiffNotes(Note nt){
		
		int index=0;
		
		while(!this.getNext(index).code.equals(nt.code))
			index++;
		
		return index;
	}
	
	/**
	 * n wraps by 13, so getNote(13) is C.
	 */
	public static Note getNote(int n){
		return Note.NOTES[n%Note.NOTES.length];
	}
	
	public static Note getNote(Note notes[],int n){
		return notes[n%notes.length];
	}
	
	/**
	 * C2 prints "C", the same as C.
	 */
	@Override
	public String toString() {

		String string="";
		
		switch (this) {
			case C: string=C.code; break;
			case Csharp: string=Csharp.code; break;
			case D: string=D.code; break;
			case Ebemol: string=Ebemol.code; break;
			case E: string=E.code; break;
			case F: string=F.code; break;
			case Fsharp:string=Fsharp.code; break;
			case G: string=G.code; break;
			case Gsharp: string=Gsharp.code; break;
			case A: string=A.code; break;
			case Bbemol: string=Bbemol.code; break;
			case B: string=B.code; break;
			case C2: string=C2.code; break;
		}
		
		// Devolvemos el dato.
		return string;
	}
}
