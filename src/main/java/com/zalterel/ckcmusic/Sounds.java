/*
 * Turns notes into one-second sine tones and plays them in sequence. The constructors render each
 * note to 16-bit mono PCM and load it into its own AudioTrack; run, on this thread, posts each
 * track's play() to the Handler one second apart. The Handler is created in the constructor, so
 * play() runs on the looper of the thread that built the object. stopAudio, interrupt and destroy
 * clear running and stop tracks that are still playing.
 */
package com.zalterel.ckcmusic;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;

public class Sounds extends Thread {

	private double sample[] = null;
	
	protected byte[][] generatedSnd = null;
	protected Handler handler = null;
	protected AudioTrack[] audioTrack = null;
	
	private static final int duration = 1; // segundos
	private static final int sampleRate = 10000;
	private static final int MILISECONS = 1000;
	/**
	 * 10000 samples per note at two bytes each, so each note's buffer is 20000 bytes.
	 */
	protected static final int numSamples = duration * sampleRate;
	
	public static final long getDelayTime() {
		return MILISECONS * duration;
	}
	
	private volatile boolean running = true;
	
	public Sounds() {
		running = true;
	}

	public Sounds(Note note) {
		this(new Note[]{note});
	}
	
	/**
	 * Plays the scale up and back down: a scale of size 3 with notes a, b, c gives the sequence a,
	 * b, c, c, b, a.
	 */
	public Sounds(Scale scale) throws IllegalStateException {
		this();
		Note[] notes = new Note[2 * scale.size()];
		for (int i = 0; i < scale.size(); i++) {
			notes[i] = scale.getNote(i);
		}
		for (int i = 0; i < scale.size(); i++) {
			notes[i + scale.size()] = notes[scale.size() - 1 - i];
		}
		
		generatedSnd = new byte[notes.length][];
		for (int i = 0; i < notes.length; i++) {
			generatedSnd[i] = new byte[2 * numSamples];
		}
		handler = new Handler();
		
		genTone(notes);
		
		audioTrack = new AudioTrack[notes.length];
		for (int i = 0; i < notes.length; i++) {
			audioTrack[i] = playSound(generatedSnd[i]);
		}
	}

	public Sounds(Note[] notes) throws IllegalStateException {
		this();
		generatedSnd = new byte[notes.length][];
		for (int i = 0; i < notes.length; i++) {
			generatedSnd[i] = new byte[2 * numSamples];
		}
		handler = new Handler();
		
		genTone(notes);
		
		audioTrack = new AudioTrack[notes.length];
		for (int i = 0; i < notes.length; i++) {
			audioTrack[i] = playSound(generatedSnd[i]);
		}
	}
	
	public void setRunning(boolean run) {
		running = run;
	}
	
	protected void genTone(Note[] notes) {
		for (int i = 0; i < notes.length; i++) {
			// fill out the array
			sample = new double[numSamples];  
		    for (int p = 0; p < numSamples; ++p) {  
		        // Each cycle spans sampleRate / freq samples; a 500 Hz note gives 20 samples per
		        // cycle, so the sine repeats every 20 entries.
		        sample[p] = Math.sin(2 * Math.PI * p / (sampleRate / notes[i].freq));  
		    }  
		    // convert to 16 bit pcm sound array  
		    // assumes the sample buffer is normalised.  
		    int idx = 0; 
		    
		    for (final double dVal : sample) {  
		        // scale to maximum amplitude  
		        final short val = (short) (dVal * Short.MAX_VALUE);  
		        // in 16 bit wav PCM, first byte is the low order byte  
		        generatedSnd[i][idx++] = (byte) (val & 0x00ff);  
		        generatedSnd[i][idx++] = (byte) ((val & 0xff00) >>> 8);  
		    }
		}
	}
	
	/**
	 * The buffer is sized to the whole sound, so the single write loads all of it before the track
	 * is started later in run.
	 */
	protected static AudioTrack playSound(byte[] soundBytes) throws IllegalStateException {
		// set the buffer size  
		AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,  
		        sampleRate, AudioFormat.CHANNEL_CONFIGURATION_MONO,  
		        AudioFormat.ENCODING_PCM_16BIT, soundBytes.length,  
		        AudioTrack.MODE_STREAM); 
		if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
	        throw new IllegalStateException();
	    }
		audioTrack.write(soundBytes, 0, soundBytes.length);  
        
		return audioTrack;
	}  
	
	@Override
    public void run() throws IllegalStateException {
		for (int i = 0; i < generatedSnd.length; i++) {
			// running is checked before each note, so after stopAudio no further note is posted.
			if (!running) {
				return;
			}
			final AudioTrack track = audioTrack[i];
			handler.post(new Runnable() {
				public void run() throws IllegalStateException {
					setPriority(Thread.MAX_PRIORITY);
					track.play();
				}
				protected void finalize() throws java.lang.Throwable {
					track.stop();
					track.release();
					super.finalize();
				}
			});
			try {
				// Waits one note's length before posting the next; an interrupt only cuts this
				// wait short, and the loop then checks running.
				sleep(getDelayTime());
			} catch (InterruptedException e) {
			}
		}
	}
	
	public void stopAudio(){
		running = false;
		for (int i = 0; i < audioTrack.length; i++) {
			synchronized (audioTrack[i]) {
				if (audioTrack[i] != null) {
					// Only tracks in the playing state are stopped and released.
					if (audioTrack[i].getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
						audioTrack[i].stop();
						audioTrack[i].release();
					} 
				}
			}
		}
	}
	
	/**
	 * True only after the no-argument constructor, which builds no tracks.
	 */
	public boolean isEmpty() {
		return audioTrack == null;
	}
	
	@Override
	public void destroy() {
		stopAudio();
		super.destroy();
	}
	
	@Override
	public void interrupt() {
		stopAudio();
		super.interrupt();
	}
	
}
