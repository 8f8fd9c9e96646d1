package com.zalterel.checkmusicscale;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalterel.ckcmusic.Note;
import com.zalterel.ckcmusic.Scale;
import com.zalterel.ckcmusic.Sounds;

public class MainActivity extends Activity implements View.OnClickListener {

	/**
	 * Keys in chromatic order from C (index 0) to B (index 11); getKeyID depends on this order.
	 */
	private static final int[] ids={R.id.pkey1,R.id.pkey2,R.id.pkey3,R.id.pkey4,R.id.pkey5,R.id.pkey6,
									R.id.pkey7,R.id.pkey8,R.id.pkey9,R.id.pkey10,R.id.pkey11,R.id.pkey12};
	
	private Button buttonGen=null;
	private Button buttonPly=null;
	private EditText scaleText=null;
	private Scale scale=null;
	private Sounds sounds=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Full Screen
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		// Must run before setContentView, because Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Establecemos nuestro layout principal.
		setContentView(R.layout.activity_main);
		
		buttonGen=findViewById(R.id.gen);
		buttonGen.setOnClickListener(this);
		
		buttonPly=findViewById(R.id.play);
		buttonPly.setOnClickListener(this);
		
		scaleText=findViewById(R.id.plain_text);
		
		scale=null;
		// Starts with an empty text panel and every key hidden.
		this.cleanScale();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public void onClick(View view) {
		
		if(view==buttonGen) {
			
			// Limpiamos la lista.
			this.cleanScale();
			
			// Lanzamos el algoritmo de búsqueda y generación de escala.
			new ScaleAsyncTask().execute();
		}
		else if(view==buttonPly) {
			if(this.scale!=null) {
				try{
					// A new Sounds is started on every press, after the earlier one is stopped, and
					// an IllegalStateException closes the activity.
					if(this.sounds!=null)
						this.sounds.stopAudio();
					this.sounds=new Sounds(this.scale);
					this.sounds.start();
				}
				catch (IllegalStateException e) {
					this.finish();
				}
			}
			else {
				// Mostramos el mensaje.
				Message msg=new Message() {
					@Override
					public void acceptQuestion() {
						// Cerramos la aplicación.
						MainActivity.this.finish();
					}
					
					@Override
					public void cancelQuestion() {}
				};
				
				msg.showQuestion(this,getResources().getText(R.string.mnsScale));
			}
		}
	}
	
	@Override
	public void onDestroy() {
		
		// Only audio that is still running is stopped. Locking on the Sounds object keeps the
		// check and the stop together.
		if(this.sounds!=null){
			synchronized (this.sounds) {
				if(this.sounds.isAlive())
					this.sounds.stopAudio();
			}
		}
		
		super.onDestroy();
	}
	
	/**
	 * Si la aplicación pasa a segundo plano y estamos reproduciendo música, ésta debe pararse.
	 */
	@Override
	protected void onStop() {
		
		if(this.sounds!=null) {
			synchronized (this.sounds) {
				if(this.sounds.isAlive())
					this.sounds.stopAudio();
			}
		}
		
		super.onStop();
	}
	
	private int getKeyID(Note note){
		
		int id=ids[0];
		
		// Any note not listed, such as C2, keeps the key of C.
		switch (note){
			case A: id=ids[9]; break;
			case Bbemol: id=ids[10]; break;
			case B: id=ids[11]; break;
			case C: id=ids[0]; break;
			case Csharp: id=ids[1]; break;
			case D: id=ids[2]; break;
			case Ebemol: id=ids[3]; break;
			case E:
				id=ids[4];
				break;
			case F:
				id=ids[5];
				break;
			case Fsharp:
				id=ids[6];
				break;
			case G:
				id=ids[7];
				break;
			case Gsharp:
				id=ids[8];
				break;
		}
		
		return id;
	}
	
	protected void cleanScale() {
		
		ImageView imgView;
		
		// Limpiamos el panel de texto.
		this.scaleText.setText("");
		
		// Ocultamos todas las teclas.
		
		for(int id:MainActivity.ids){
			imgView=findViewById(id);
			imgView.setVisibility(View.INVISIBLE);
		}
	}
	
	protected void refreshScale(String signature) {
		
		// Escribimos la escala en el panel de texto.
		this.scaleText.setText(signature);
		
		// Iluminamos las teclas.
		int index;
		ImageView imgView;
		
		index=0;
		// Stops one short of size(), so the last note of the scale is not lit.
		while(index<this.scale.size()-1) {
			imgView=findViewById(this.getKeyID(this.scale.getNote(index)));
			imgView.setVisibility(View.VISIBLE);
			index++;
		}
	}
	
	@SuppressWarnings("unused")
	class ScaleAsyncTask extends AsyncTask<String,Void,Boolean> {

		private ProgressDialog dialog;
		private String text=null;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			this.dialog=new ProgressDialog(MainActivity.this);
			this.dialog.setMessage("Loading, please wait");
			this.dialog.setTitle("Checking scales...");
			this.dialog.show();
			// The user cannot dismiss the dialog; only onPostExecute closes it.
			this.dialog.setCancelable(false);
		}

		@Override
		protected Boolean doInBackground(String... parametros) {
			
			// Draws random scales until one is valid; the loop has no other exit.
			do{
				scale=new Scale();
				scale.random();
			}
			while(!scale.isValid());
			
			this.text=scale.toString();
			
			return null;
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			
			// Eliminamos el dialog.
			this.dialog.cancel();
			
			// Mostramos la escala.
			refreshScale(this.text);
			 
		}
	}
}
