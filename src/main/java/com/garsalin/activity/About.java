/*
 * Shows an about screen in full-screen portrait, with its text and OK button drawn in a font
 * loaded from assets. It closes with RESULT_CANCELED whether the user taps OK or presses Back or
 * Menu.
 */
package com.garsalin.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.garsalin.R;

public class About extends Activity
{

	/**
	 * Always reports cancel with an empty Intent, so the caller learns nothing from how the screen
	 * was closed.
	 */
	public void btnAbotOkClickHandler(View view) {
		this.setResult(RESULT_CANCELED, new Intent());
		this.finish();
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);                
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        Typeface myfont = Typeface.createFromAsset(getAssets(),  "font/yataghan.ttf");
        Button btnOK = (Button)findViewById(R.id.btnAbotOk);
        btnOK.setTypeface(myfont);
        TextView tvAbout = (TextView)findViewById(R.id.tvAbout);
        tvAbout.setTypeface(myfont);
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if((keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN)
			|| (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN))
		{
			this.setResult(RESULT_CANCELED, new Intent());
			this.finish();
		}
		
		// Returning true consumes every key, including keys that do not close the screen.
		return true;
	}	
}
