/*
 * Fluent builder that collects a title, a message, button texts and listeners; build then inflates
 * the styled layout into a StyledDialog and applies them. Each setter returns the builder so calls
 * chain, and nothing appears on screen until the result of build is shown. Button clicks pass
 * through PositiveButtonListener and NegativeButtonListener, which read the listener fields when
 * the click happens, not when the dialog is built.
 */
package com.synotia.gpsbf.haoyou;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synotia.gpsbf.R;

public class DialogBuilder{

	private String title,
	               message,
	               positiveText,
	               negativeText;
	private View customView;
	private Context context;
	
	/**
	 * Package-private so the button wrapper classes can reach these listeners when a click
	 * arrives.
	 */
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;
	
	public DialogBuilder(Context context){
		this.context = context;
	}
	
	public StyledDialog build(){
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		StyledDialog styledDialog = new StyledDialog(context,R.style.DialogStyle1);
		// Inflated without a parent, so the layout parameters passed to addContentView decide the
		// view's size.
		View view = inflater.inflate(R.layout.layout_styled_dialog, null);
		styledDialog.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		// A null text hides the button completely; a text without a listener shows a button whose
		// clicks do nothing, not even dismiss the dialog.
		if(positiveText != null){
			((Button)view.findViewById(R.id.positiveButton)).setText(positiveText);
			if(positiveListener != null)
				((Button)view.findViewById(R.id.positiveButton)).setOnClickListener(new PositiveButtonListener(this,styledDialog));
		}else{
			view.findViewById(R.id.positiveButton).setVisibility(View.GONE);
		}
		
		if(negativeText != null){
			((Button)view.findViewById(R.id.negativeButton)).setText(negativeText);
			if(negativeListener != null)
			((Button)view.findViewById(R.id.negativeButton)).setOnClickListener(new NegativeButtonListener(this, styledDialog));
		}else{
			view.findViewById(R.id.negativeButton).setVisibility(View.GONE);
		}
		
		if(title != null){
			((TextView)view.findViewById(R.id.title)).setText(title);
		}
		
		// A message takes precedence; customView is placed only when message is null, and it
		// replaces every child of the content container, which is cast to LinearLayout for that
		// case.
		if(message != null){
			((TextView)view.findViewById(R.id.content)).setText(message);
		}else if(customView != null){
			((LinearLayout)view.findViewById(R.id.content)).removeAllViews();
			((LinearLayout)view.findViewById(R.id.content)).addView(customView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		
		styledDialog.setContentView(view);
		return styledDialog;
	}
	
	public DialogBuilder setMessage(String message){
		this.message = message;
		return this;
	}
	
	public DialogBuilder setTitle(String title){
		this.title = title;
		return this;
	}
	
	public DialogBuilder setPositiveButton(String text,DialogInterface.OnClickListener listener){
		this.positiveText = text;
		this.positiveListener = listener;
		return this;
	}
	
	public DialogBuilder setNegativeButton(String text,DialogInterface.OnClickListener listener){
		this.negativeText = text;
		this.negativeListener = listener;
		return this;
	}	
}
