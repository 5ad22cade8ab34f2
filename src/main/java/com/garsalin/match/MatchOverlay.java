/*
 * Builds a message dialog inside a match scene: a board background, three text lines and two image
 * buttons, each passed to mScene.a().a(...) and then run through hideDialog. The constructor then
 * picks an opening state from the GameMode. Join modes get the waiting texts, and the Wi-Fi join
 * also prints the device's IPv4 address. Create modes get the connecting texts, and any other mode
 * keeps the hideDialog state. The show methods and hideDialog later act on these same six elements
 * in place, and button presses reach the caller only as handler messages.
 */
package com.garsalin.match;

import android.content.Context;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.garsalin.R;
import com.garsalin.game.GameMode;

import org.anddev.andengine.d.e.d;
import org.anddev.andengine.opengl.c.b.c;
import org.anddev.andengine.opengl.c.e;

public final class MatchOverlay{

	public MatchOverlay(org.anddev.andengine.c.a_2 				engine,
						Context 	base, 
						org.anddev.andengine.d.c.b				scene, 
						GameMode							mode, 
						Handler								handler)
	{
		
		// mScene is stored before anything else because every element below is registered through
		// it, and showQuitDialog uses it again after construction.
		mScene = scene;
		   
		c.a("pic/");
	    org.anddev.andengine.opengl.b.b.a("font/");
	    this.mBackgroundBTexture = new org.anddev.andengine.opengl.c.a_2(1024, 1024, e.i);
		this.mBackgroundBTextureRegion = c.a(this.mBackgroundBTexture, base, "bg_board.jpg");
		 engine.f().a(this.mBackgroundBTexture);
		 
		this.mYesBTexture = new org.anddev.andengine.opengl.c.a_2(256, 128, e.i);
		this.mYesBTextureRegion = c.a(this.mYesBTexture, base, "btn_dlg_yes.png");
		 engine.f().a(this.mYesBTexture);
		
		this.mNoBTexture = new org.anddev.andengine.opengl.c.a_2(256, 128, e.i);
		this.mNoBTextureRegion = c.a(this.mNoBTexture, base, "btn_dlg_no.png");
		engine.f().a(this.mNoBTexture);
		 
		this.mFontTexture = new org.anddev.andengine.opengl.c.a_2(512, 512, e.f);
		this.mFont = org.anddev.andengine.opengl.b.b.a(this.mFontTexture, base, "yataghan.ttf", 50.0F, Color.WHITE);
	    engine.f().a(this.mFontTexture);
	    engine.g().a(this.mFont);
	   

		this.mDialogBackground = new d(0, 0, this.mBackgroundBTextureRegion);
	    this.mDialogBackground.a(770);	
	    this.mDialogBackground.g(0.95f);
	    this.mScene.a().a(this.mDialogBackground);
	    
	    int DLG_MSG_Y = 480;
	    int DLG_MSG_SIZE = 30;
	    // All three lines start at (320, 480) with a string of spaces as text. Each show step sets
	    // their real text and then moves them.
	    this.mMessageDialogTitle = new org.anddev.andengine.d.f.a_2(320, DLG_MSG_Y,  
	    		mFont, "                              ", DLG_MSG_SIZE);
	    this.mScene.a().a(this.mMessageDialogTitle);
	    this.mMessageDialog = new org.anddev.andengine.d.f.a_2(320, DLG_MSG_Y,  
	    		mFont, "                              ", DLG_MSG_SIZE);
	    this.mScene.a().a(this.mMessageDialog);
	    this.mMessageDialogDetail = new org.anddev.andengine.d.f.a_2(320, DLG_MSG_Y,  
	    		mFont, "                              ", DLG_MSG_SIZE);
	    this.mScene.a().a(this.mMessageDialogDetail);
	    
	    // MessageButton sends -1 for both message arguments, so receivers tell the buttons apart
	    // only by these codes: 10022 for the first button, 10018 for the second.
	    this.mMessageButtonOne = new MessageButton(20, 940 - mYesBTextureRegion.c(), this.mYesBTextureRegion, handler, 10022);
	    this.mScene.a().a(this.mMessageButtonOne);
	    this.mScene.a((org.anddev.andengine.d.c.e) this.mMessageButtonOne);
	    this.mMessageButtonTwo = new MessageButton(620 - mYesBTextureRegion.b(), 940 - mNoBTextureRegion.c(), this.mNoBTextureRegion, handler, 10018);
	    this.mScene.a().a(this.mMessageButtonTwo);
	    this.mScene.a((org.anddev.andengine.d.c.e) this.mMessageButtonTwo);

	    
	    // This runs before the mode check so that a mode matched by none of the branches below,
	    // such as TRAINING, keeps its result: false passed to a(...) on all six elements.
	    this.hideDialog();
	    
	   // Bluetooth and internet joins go through showWaiting. The Wi-Fi join repeats the same
	   // texts inline and then fills the detail line with the address.
	   if(mode == GameMode.MULTIPLAYER_BT_JOIN || mode == GameMode.MULTIPLAYER_INTERNET_JOIN)
	    {
		    this.showWaiting(base);
	    }
	  else if(mode == GameMode.MULTIPLAYER_WIRELESS_JOIN)
	    {

		    this.mDialogBackground.a(true);
		    this.mMessageDialogTitle.a(true);
		    this.mMessageDialog.a(true);
		    this.mMessageDialogDetail.a(true);			
		    this.mMessageButtonOne.a(false);
			this.mMessageButtonTwo.a(false);
			this.mMessageDialogTitle.a(base.getString(R.string.msg_wait) + " " + base.getString(R.string.msg_for));
			this.mMessageDialog.a(base.getString(R.string.msg_opponent));
			this.mMessageDialogDetail.a("");
			
			if(mode == GameMode.MULTIPLAYER_WIRELESS_JOIN)
			{
				WifiManager wm = (WifiManager) base.getSystemService(Context.WIFI_SERVICE);
			    // WifiManager returns the IPv4 address as an int with the first octet in the
			    // lowest byte, so the bytes are printed from low to high; 0x04030201 formats as
			    // 1.2.3.4. The & 0xff after each shift keeps every part in 0..255, even when >>
			    // copies a set sign bit down.
			    int ip =  wm.getConnectionInfo().getIpAddress();

			    StringBuilder sb = new StringBuilder(base.getString(R.string.ip_address)).append(" ");
			    sb.append(String.format("%d.%d.%d.%d", (ip & 0xff) , (ip >> 8 & 0xff) ,
                        (ip >> 16 & 0xff) ,  (ip >> 24 & 0xff)));
			    this.mMessageDialogDetail.a(sb.toString());

			}

			// Each line uses its own p() and q(): x is 320 minus half of p(), and the y values
			// step from 480 - q()/2 by q() + 10. With p() 200 and q() 40, the title, middle and
			// detail land at (220, 410), (220, 460) and (220, 510).
			this.mMessageDialogTitle.d(320 - this.mMessageDialogTitle.p()/2, 480 - this.mMessageDialogTitle.q()/2 - this.mMessageDialogTitle.q() - 10);
			this.mMessageDialog.d(320 - this.mMessageDialog.p()/2, 480 - this.mMessageDialog.q()/2);
			this.mMessageDialogDetail.d(320 - this.mMessageDialogDetail.p()/2, 480 - this.mMessageDialogDetail.q()/2 + this.mMessageDialogDetail.q() + 10);
	    } else if(mode == GameMode.MULTIPLAYER_BT_CREATE || mode == GameMode.MULTIPLAYER_WIRELESS_CREATE || mode == GameMode.MULTIPLAYER_INTERNET_CREATE)
	    {
	    	 // Create modes for all three transports share one text pair and an empty detail line.
	    	 // Like the join branches, they pass false to a(...) on both buttons.
	    	 this.mDialogBackground.a(true);
		    this.mMessageDialogTitle.a(true);
		    this.mMessageDialog.a(true);
		    this.mMessageDialogDetail.a(true);			
		    this.mMessageButtonOne.a(false);
			this.mMessageButtonTwo.a(false);
			this.mMessageDialogTitle.a(base.getString(R.string.msg_connecting));
			this.mMessageDialog.a(base.getString(R.string.msg_connecting_to_opponent_device));
			this.mMessageDialogDetail.a("");
		
			this.mMessageDialogTitle.d(320 - this.mMessageDialogTitle.p()/2, 480 - this.mMessageDialogTitle.q()/2 - this.mMessageDialogTitle.q() - 10);
			this.mMessageDialog.d(320 - this.mMessageDialog.p()/2, 480 - this.mMessageDialog.q()/2);
			this.mMessageDialogDetail.d(320 - this.mMessageDialogDetail.p()/2, 480 - this.mMessageDialogDetail.q()/2 + this.mMessageDialogDetail.q() + 10);

			
			
	    }
	    
	
	}
	
	/**
	 * Passes false to a(...) on all six elements and changes no text, so the last message stays
	 * set until the next show call overwrites it.
	 */
	public final void hideDialog()
	{

	    this.mDialogBackground.a(false);
	    this.mMessageDialogTitle.a(false);
	    this.mMessageDialog.a(false);
	    this.mMessageDialogDetail.a(false);
	    this.mMessageButtonOne.a(false);
	    this.mMessageButtonTwo.a(false);

	}

	/**
	 * The title joins msg_wait and msg_for with a space, the middle line is msg_opponent, and the
	 * detail line is emptied, which also clears an address line left by the constructor. The
	 * Context is used only to read string resources.
	 */
	public final void showWaiting(Context base)
	{
		this.mDialogBackground.a(true);
	    this.mMessageDialogTitle.a(true);
	    this.mMessageDialog.a(true);
	    this.mMessageDialogDetail.a(true);			
	    this.mMessageButtonOne.a(false);
		this.mMessageButtonTwo.a(false);
		this.mMessageDialogTitle.a(base.getString(R.string.msg_wait) + " " + base.getString(R.string.msg_for));
		this.mMessageDialog.a(base.getString(R.string.msg_opponent));
		this.mMessageDialogDetail.a("");
	
		this.mMessageDialogTitle.d(320 - this.mMessageDialogTitle.p()/2, 480 - this.mMessageDialogTitle.q()/2 - this.mMessageDialogTitle.q() - 10);
		this.mMessageDialog.d(320 - this.mMessageDialog.p()/2, 480 - this.mMessageDialog.q()/2);
		this.mMessageDialogDetail.d(320 - this.mMessageDialogDetail.p()/2, 480 - this.mMessageDialogDetail.q()/2 + this.mMessageDialogDetail.q() + 10);

	}
	
	/**
	 * This is the only method here that passes true to a(...) on both buttons and hands them to
	 * mScene.a(...) again after construction. The title is fixed, and the two lower lines depend
	 * on the mode and flag.
	 */
	public final void showQuitDialog(GameMode gm, boolean pointForOpponent)
	{
		String message = "";
		String detail = "";
		
		// In TRAINING, or when pointForOpponent is false, both lower lines stay empty and only the title
		// carries text.
		if(gm != GameMode.TRAINING && pointForOpponent)
		{
			message = "Point for Opponent";
			detail = "You're canceld Match";	
		}

		this.mDialogBackground.a(true);
	    this.mMessageDialogTitle.a(true);
	    this.mMessageDialog.a(true);
	    this.mMessageDialogDetail.a(true);			
	    this.mMessageButtonOne.a(true);
		this.mMessageButtonTwo.a(true);
		this.mScene.a((org.anddev.andengine.d.c.e) mMessageButtonOne);
		this.mScene.a((org.anddev.andengine.d.c.e) mMessageButtonTwo);
		
		this.mMessageDialogTitle.a("Quit Match?");
		this.mMessageDialog.a(message);
		this.mMessageDialogDetail.a(detail);
		
		this.mMessageDialogTitle.d(320 - this.mMessageDialogTitle.p()/2, 480 - this.mMessageDialogTitle.q()/2 - this.mMessageDialogTitle.q() - 10);
		this.mMessageDialog.d(320 - this.mMessageDialog.p()/2, 480 - this.mMessageDialog.q()/2);
		this.mMessageDialogDetail.d(320 - this.mMessageDialogDetail.p()/2, 480 - this.mMessageDialogDetail.q()/2 + this.mMessageDialogDetail.q() + 10);

	}
	
	/**
	 * The title is the same whatever pointWon is. When pointWon is false the middle line is empty,
	 * the detail line is always emptied, and both buttons get false.
	 */
	public final void showPointResult(boolean pointWon)
	{
		String message = "";
		if(pointWon)message = "You're won the Point";

		this.mDialogBackground.a(true);
	    this.mMessageDialogTitle.a(true);
	    this.mMessageDialog.a(true);
	    this.mMessageDialogDetail.a(true);			
	    this.mMessageButtonOne.a(false);
		this.mMessageButtonTwo.a(false);
		this.mMessageDialogTitle.a("Opponent canceling Match");
		this.mMessageDialog.a(message);
		this.mMessageDialogDetail.a("");
		
		this.mMessageDialogTitle.d(320 - this.mMessageDialogTitle.p()/2, 480 - this.mMessageDialogTitle.q()/2 - this.mMessageDialogTitle.q() - 10);
		this.mMessageDialog.d(320 - this.mMessageDialog.p()/2, 480 - this.mMessageDialog.q()/2);
		this.mMessageDialogDetail.d(320 - this.mMessageDialogDetail.p()/2, 480 - this.mMessageDialogDetail.q()/2 + this.mMessageDialogDetail.q() + 10);
		
	}
	
	/**
	 * Each texture sits with the region cut from it; both are assigned only in the constructor and
	 * are not replaced later.
	 */
	private org.anddev.andengine.opengl.c.a_2 mBackgroundBTexture;
	private org.anddev.andengine.opengl.c.b.b mBackgroundBTextureRegion;

	private org.anddev.andengine.opengl.c.a_2 mYesBTexture;
	private org.anddev.andengine.opengl.c.b.b mYesBTextureRegion;
	private org.anddev.andengine.opengl.c.a_2 mNoBTexture;
	private org.anddev.andengine.opengl.c.b.b mNoBTextureRegion;
	
	/**
	 * The background, the three text lines and the two buttons are the six elements that
	 * hideDialog and every show method switch together.
	 */
	private d mDialogBackground;

	private org.anddev.andengine.opengl.c.a_2 mFontTexture;
	private org.anddev.andengine.opengl.b.a_2 mFont;

	private org.anddev.andengine.d.f.a_2 mMessageDialogTitle;
	private org.anddev.andengine.d.f.a_2 mMessageDialog;
	private org.anddev.andengine.d.f.a_2 mMessageDialogDetail;

	private MessageButton mMessageButtonOne;
	private MessageButton mMessageButtonTwo;

	  /**
	   * Kept after construction so showQuitDialog can pass both buttons to the scene again.
	   */
	  private org.anddev.andengine.d.c.b mScene;
}
