/*
 * Backs a list view with HighscoreItem entries, inflating highscoreplayforscorerow when no
 * recycled row is given. It fills the date, player name and score columns in a font loaded from
 * assets, and each position doubles as the item id.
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
import com.garsalin.highscore.HighscoreItem;

import java.util.List;

/**
 * Adapter class to show highscore on a row (listview)
 *
 */
final class PlayScoreAdapter extends BaseAdapter {
	
	final Highscore highscore;
	public PlayScoreAdapter(Highscore highscore, Context context, List list) {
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

	public final View getView(int position, View convertView, ViewGroup parent){ 
		// All three columns are rewritten on every call, so a recycled row keeps nothing of its
		// previous item. A list element that is not a HighscoreItem throws ClassCastException
		// here.
		final HighscoreItem item = (HighscoreItem)items.get(position);
		if (convertView == null) { 
			LayoutInflater vi =
	           (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		           convertView = vi.inflate(R.layout.highscoreplayforscorerow, null); 
		}
		
		Typeface t = Typeface.createFromAsset(highscore.getAssets(), "font/yataghan.ttf");
	
		TextView tv = (TextView) convertView.findViewById(R.id.tvScoreDateTime);
        tv.setText(item.getDate());
        tv.setTypeface(t);
        
        tv = (TextView) convertView.findViewById(R.id.tvScorePlayerName);
        tv.setText(item.getPlayerName());
        tv.setTypeface(t);
   
        tv = (TextView) convertView.findViewById(R.id.tvScorePlayerScore);
        // The int score becomes a String first because TextView.setText(int) would take it as a
        // string resource id, failing or showing unrelated text.
        tv.setText(String.valueOf(item.getScore()));
        tv.setTypeface(t);
		
		return convertView;
	}
	
	
	private Context 		context;
	private List 			items; 

}
