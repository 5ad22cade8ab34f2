package com.garsalin.objects;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

/**
 * Paddle kept within the upper 640 by 480 area. An ACTION_UP event hides it and posts 10004.
 */
public final class Paddle extends org.anddev.andengine.d.e.a_2
{
	private final Handler handler;

	private int startX;
	private int startY;

	public final void recenter()
	{
		d(startX, startY);
		a(true);
	}

	public Paddle(org.anddev.andengine.opengl.c.b.d textureRegion, Handler handler)
	{
		super((640 - textureRegion.b()) / 2, 240.0F, textureRegion);
		startX = ((640 - textureRegion.b()) / 2);
		startY = 240;
		this.handler = handler;
	}

	@Override
	public final boolean a(org.anddev.andengine.e.a.a_2 touchEvent)
	{
		if (a_())
		{
			if ((k > 0.0F) || (k + p() < 640.0F)
					|| (l > 0.0F) || (l + q() < 480.0F))
			{
				float newX = touchEvent.b() - p() / 2.0F;
				float newY = touchEvent.c() - q() / 2.0F;

				// The new position is held to 0 to 640 - p() across and 0 to 480 - q() down.
				if (newX < 0.0F)
				{
					newX = 0.0F;
				}

				if (newX + p() > 640.0F)
				{
					newX = 640.0F - p();
				}

				if (newY < 0.0F)
				{
					newY = 0.0F;
				}

				if (newY + q() > 480.0F)
				{
					newY = 480.0F - q();
				}

				d(newX, newY);
			}

			if (touchEvent.e() == MotionEvent.ACTION_UP)
			{
				a(false);

				Message msg = handler.obtainMessage(10004, -1, -1);
				msg.sendToTarget();
			}

			// Touches are always reported as handled, whether or not a_() is true.
			return true;
		}

		return true;
	}
}
