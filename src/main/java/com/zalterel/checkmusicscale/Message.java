/*
 * Builds and shows alert dialogs titled with the app name and carrying the launcher icon. The
 * static showAlert variants give a single accept button, which either does nothing beyond closing
 * the dialog or runs a listener the caller passes in. The instance showQuestion variants add a
 * second, cancel button and route the two buttons to acceptQuestion and cancelQuestion, which a
 * subclass supplies.
 */
package com.zalterel.checkmusicscale;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public abstract class Message {
	
	/**
	 * The accept listener has an empty body, so pressing it only closes the dialog.
	 */
	public static void showAlert(Context context,CharSequence mensaje) {

		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		
		builder.setTitle(context.getResources().getText(R.string.app_name));
		builder.setMessage(mensaje);
		builder.setIcon(R.drawable.ic_launcher);
		
		builder.setPositiveButton(context.getResources().getText(R.string.accept),new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		
		builder.show();
	}
	
	public static void showAlert(Context context,CharSequence mensaje, DialogInterface.OnClickListener onClickListener) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		
		builder.setTitle(context.getResources().getText(R.string.app_name));
		builder.setMessage(mensaje);
		builder.setIcon(R.drawable.ic_launcher);
		
		builder.setPositiveButton(context.getResources().getText(R.string.accept),onClickListener);
		
		builder.show();
	}
	
	/**
	 * These hooks hold no state here; each subclass decides what an accept or a cancel answer
	 * does.
	 */
	public abstract void acceptQuestion();
	public abstract void cancelQuestion();
	
	/**
	 * Accept calls acceptQuestion and cancel calls cancelQuestion. The button labels come from the
	 * string resources.
	 */
	public void showQuestion(Context context,CharSequence msn){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		
		builder.setTitle(context.getResources().getText(R.string.app_name));
		builder.setMessage(msn);
		builder.setIcon(R.drawable.ic_launcher);
		
		builder.setPositiveButton(context.getResources().getText(R.string.accept),new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Message.this.acceptQuestion();
			}
		});
		
		builder.setNegativeButton(context.getResources().getText(R.string.cancel),new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Message.this.cancelQuestion();
			}
		});
		
		// Unlike showAlert, the dialog is created first, and the icon is set again on the
		// AlertDialog itself before it is shown.
		AlertDialog dialogo=builder.create();
		dialogo.setIcon(R.drawable.ic_launcher);
		dialogo.show();
	}
	
	/**
	 * Works like the other showQuestion, but the caller gives both button labels instead of the
	 * accept and cancel string resources.
	 */
	public void showQuestion(Context context,CharSequence msn, CharSequence btnPos, CharSequence btnNeg){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		
		builder.setTitle(context.getResources().getText(R.string.app_name));
		builder.setMessage(msn);
		builder.setIcon(R.drawable.ic_launcher);
		
		builder.setPositiveButton(btnPos,new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Message.this.acceptQuestion();
			}
		});
		
		builder.setNegativeButton(btnNeg,new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Message.this.cancelQuestion();
			}
		});
		
		AlertDialog dialogo=builder.create();
		dialogo.setIcon(R.drawable.ic_launcher);
		dialogo.show();
	}
}
