/*
 * Shows a tap-to-start splash screen where a touch opens MainMenu. When MainMenu returns with any
 * result, this screen finishes and its onDestroy ends the whole process.
 */
package com.garsalin.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.garsalin.R;

public class FirstScreen extends Activity
{
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Result and request code are ignored, so any return from MainMenu closes the app.
		this.finish();
	}

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
        
    	setContentView(R.layout.firstscreen);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);                
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        Typeface myfont = Typeface.createFromAsset(getAssets(), "font/yataghan.ttf");
        TextView tv = (TextView)findViewById(R.id.tvTapScreen);
        tv.setTypeface(myfont);
    }
	
    @Override
    protected void onDestroy() {
    	// Called when the activity is finishing        

    	super.onDestroy();
    	
    	System.runFinalizersOnExit(true);
    	// Ends the process, so nothing of the app keeps running after this screen is destroyed.
    	System.exit(0);
    } 	
	
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming every key means Back cannot leave this screen; only the MainMenu round trip
		// does.
		return true;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{			
			Intent intent = new Intent(this, MainMenu.class);
	        startActivityForResult(intent, 54321);
		}
		
		return super.onTouchEvent(event);
	}
}
