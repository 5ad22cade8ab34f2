/*
 * Wraps an array in a spinner adapter whose closed view and drop-down rows both use the platform
 * simple_spinner_item TextView. Each is restyled with the shared Highscore.typeface at size 20,
 * and drop-down rows also get padding.
 */
package com.garsalin.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class FontSpinnerAdapter
    extends ArrayAdapter {
	
	
	
	public FontSpinnerAdapter(Context context, Object[] objects) {
		super(context, android.R.layout.simple_spinner_item, objects);
	}



	/**
	 * This calls super.getView, not super.getDropDownView, so drop-down rows reuse the closed
	 * view's layout and the cast to TextView holds; the padding is the only difference.
	 */
	public final View getDropDownView(int position, View convertView, ViewGroup parent) {
    	TextView tv = (TextView) super.getView(position, convertView, parent);
    	tv.setTypeface(Highscore.typeface);
        tv.setTextSize(20);
    	tv.setPadding(5, 5, 0, 5);
		return tv;
	}
	
	 public final View getView(int position, View convertView, ViewGroup parent) {
    	TextView tv = (TextView) super.getView(position, convertView, parent);
    	tv.setTypeface(Highscore.typeface);
        tv.setTextSize(20);
		return tv;
	}

}
