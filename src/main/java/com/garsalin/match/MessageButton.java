package com.garsalin.match;

import android.os.Handler;
import android.view.MotionEvent;

import org.anddev.andengine.d.e.d;

public final class MessageButton extends d
{
  
  public MessageButton(int x, int y, org.anddev.andengine.opengl.c.b.b TextureRegion, Handler handler, int message)
  {
    super(x, y, TextureRegion);
    mHandler = handler;
    mMessage = message;
  }
  
  @Override
  public final boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent) 
  { 
	// Only ACTION_UP events post, and only while the button is shown; both message args are
	// -1, so receivers tell buttons apart by the code alone.
	if (a_() && pSceneTouchEvent.e() == MotionEvent.ACTION_UP) {
	mHandler.obtainMessage(mMessage, -1, -1).sendToTarget();
	}
	return true; 
  }
  
  private final Handler mHandler;
  
  private int mMessage;
}
