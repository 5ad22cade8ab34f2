/*
 * Feeds a list of PairScoreEntry items to a list view, one highscorerow per entry, showing the
 * entry's date and label in a font loaded from the app's assets. The list is held by reference, so
 * the count and the rows follow whatever it holds when the view asks.
 */
package com.garsalin.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garsalin.R;
import com.garsalin.highscore.PairScoreEntry;

import java.util.List;

final class MultiplayerScoreAdapter extends BaseAdapter {
	
	final Highscore highscore;
	
	public MultiplayerScoreAdapter(Highscore highscore, Context context, List list) {
		this.highscore = highscore;
		this.context = context;
		this.items = list;
	}
	
	public final int getCount(){ 
		return items.size(); 
	}
	
	public final Object getItem(int position){ 
		return items.get(position); 
	}
	
	public final long getItemId(int position){ 
		return position; 
	}

	/**
	 * A recycled convertView keeps its layout, and both text views are rewritten, so no text from
	 * an earlier row survives. An item of another type fails the cast with ClassCastException. The
	 * font is read from assets again on every call.
	 */
	public final View getView(int position, View convertView, ViewGroup parent){ 
		final PairScoreEntry item = (PairScoreEntry)items.get(position);
		if (convertView == null) { 
			LayoutInflater vi =
	           (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	           convertView = vi.inflate(R.layout.highscorerow, null); 
		}
		
		Typeface t = Typeface.createFromAsset(highscore.getAssets(), "font/yataghan.ttf");
	
		TextView tv = (TextView) convertView.findViewById(R.id.tvMultiplayerScoreDateTime);
        tv.setText(item.getDate());
        tv.setTypeface(t);
       
        tv = (TextView) convertView.findViewById(R.id.tvMultiplayerScore);
        tv.setText(item.getLabel());
        tv.setTypeface(t);
		
		return convertView;
	}
	
	
	private Context 		context;
	private List 			items; 

}
