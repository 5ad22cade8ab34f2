/*
 * Shows a message dialog whose text and buttons come from the CustMsgText and CustMsgType extras
 * of the launching Intent, and reports the user's choice through the activity result. Type 1 or 2
 * shows one large button, and type 3 shows two small ones. The large and left buttons return
 * RESULT_OK, while the right button, Back and Menu return RESULT_CANCELED.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsalin.R;

public class CustomMsgDialog extends Activity
{

	/**
	 * Returns RESULT_OK even when the caption reads Cancel (type 2), so the caller cannot tell OK
	 * from Cancel by the result code alone.
	 */
	public void btnDlgBigClickHandler(View view)
	{
		this.setResult(RESULT_OK, new Intent());
		this.finish();
	}
	
	public void btnDlgSmallLeftClickHandler(View view)
	{
		this.setResult(RESULT_OK, new Intent());
		this.finish();
	}
	
	/**
	 * The right button is captioned No in type 3, so No maps to RESULT_CANCELED.
	 */
	public void btnDlgSmallRightClickHandler(View view)
	{
		this.setResult(RESULT_CANCELED, new Intent());
		this.finish();
	}


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.custommsgdialog);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);                
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        RelativeLayout rlTwoButtons = (RelativeLayout)this.findViewById(R.id.rlCustomMsgDlgTwoBtns);
        RelativeLayout rlOneButton = (RelativeLayout)this.findViewById(R.id.rlCustomMsgDlgOneBtn);
        
        TextView tv = (TextView)this.findViewById(R.id.tvCustDlgMsgText);
        // The launching Intent must carry extras, because a null from getExtras() would throw
        // here.
        tv.setText(this.getIntent().getExtras().getString("CustMsgText"));
        
        // 1 = OK, 2 = Cancel, 3 = Yes/No
        switch(this.getIntent().getExtras().getInt("CustMsgType"))
        {
        	case 1:
        	{
        		rlTwoButtons.setVisibility(View.INVISIBLE);
        		rlOneButton.setVisibility(View.VISIBLE);
        		Button btnBig = (Button)this.findViewById(R.id.btnDlgBig);
        		btnBig.setText(R.string.btn_caption_ok);
        		break;
        	}
        	case 2:
        	{
        		rlTwoButtons.setVisibility(View.INVISIBLE);
        		rlOneButton.setVisibility(View.VISIBLE);
        		Button btnBig = (Button)this.findViewById(R.id.btnDlgBig);
        		btnBig.setText(R.string.btn_caption_cancel);
        		break;
        	}
        	case 3:
        	{
        		rlTwoButtons.setVisibility(View.VISIBLE);
        		rlOneButton.setVisibility(View.INVISIBLE);
        		Button btnSmallLeft = (Button)this.findViewById(R.id.btnDlgSmallLeft);
        		Button btnSmallRight= (Button)this.findViewById(R.id.btnDlgSmallRight);
        		btnSmallLeft.setText(R.string.btn_caption_yes);
        		btnSmallRight.setText(R.string.btn_caption_no);
        		break;
        	}
        }
        
        // The font is applied to all three buttons, whether or not they are shown.
        Typeface myfont = Typeface.createFromAsset(getAssets(), "font/yataghan.ttf");
        ((Button)this.findViewById(R.id.btnDlgBig)).setTypeface(myfont);
        ((Button)this.findViewById(R.id.btnDlgSmallLeft)).setTypeface(myfont);
        ((Button)this.findViewById(R.id.btnDlgSmallRight)).setTypeface(myfont);
        ((TextView)this.findViewById(R.id.tvCustDlgMsgText)).setTypeface(myfont);
        
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if((keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
				|| (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN))
		{
			this.setResult(RESULT_CANCELED, new Intent());
			this.finish();
		}
		
		// Returning true consumes every key; only a Back or Menu key-down closes the dialog.
		return true;
	}
}
