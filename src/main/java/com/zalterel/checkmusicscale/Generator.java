/*
 * Supplies random integers from one lazily created shared Random, seeded with the system clock in
 * milliseconds when getInstance first builds the single instance.
 */
package com.zalterel.checkmusicscale;

import java.util.Calendar;
import java.util.Random;

public class Generator {
	
	private static Generator instance=null;
	private Random aRandom=null;

	private Generator(){
		super();
		
		this.aRandom=new Random(getSemilla());
	}
	
	public static synchronized Generator getInstance(){
		
		if(instance==null)
			instance=new Generator();
		
		return instance;
	}
	
	private long getSemilla(){
		
		Calendar calendar=null;
		long semilla;
		
		// Obtenemos la hora actual del sistema.
		calendar=Calendar.getInstance();
		semilla=calendar.getTimeInMillis();
		
		return semilla;
	}
	
	public int nextInt(int topeSuperior) {
		return this.aRandom.nextInt(topeSuperior);
	}
	
	/**
	 * The result lies in [topeInferior, topeSuperior): for example 3 and 7 give
	 * aRandom.nextInt(4)+3, so 3 to 6.
	 */
	public int nextInt(int topeInferior,int topeSuperior) {
		return this.aRandom.nextInt(topeSuperior-topeInferior)+topeInferior;
	}
}
