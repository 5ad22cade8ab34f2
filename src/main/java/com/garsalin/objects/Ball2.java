/*
 * A ball whose motion is driven by velocityX, velocityY and speed. While busy is false, each b()
 * call checks the side walls, the top exit and the bottom. Each event sets busy and starts a short
 * scale sequence; that sequence's callback object posts a handler message (10007 left, 10008
 * right, 10001 top exit with a spawn text, 10002 bottom) and clears busy. launch() brings a ball
 * in from a text, and StopCallback ends its entry sequence, so busy blocks repeat events for as
 * long as any sequence runs.
 */
package com.garsalin.objects;

import android.content.Context;
import android.os.Handler;

import com.garsalin.e.EdgeEffects;
import com.garsalin.game.GameMode;
import com.garsalin.sound.SoundManager;

public final class Ball2 extends org.anddev.andengine.d.e.a_2
{
	private final String tag = "MovingBall";
	private final boolean enabled = false;
	public String label = "";
	private final float maxSpeed = 200.0F;
	float velocityX = 0.0F;
	float velocityY = 0.0F;
	private float speed = 200.0F;
	/**
	 * Set when an event or launch starts a sequence and cleared by that sequence's callback; while
	 * it is true, b() skips all bound checks.
	 */
	Boolean busy = false;
	private int startX;
	private int startY;
	final Handler handler;
	private SoundManager soundManager;
	GameMode gameMode;
	private EdgeEffects edgeEffects = null;

	public Ball2(org.anddev.andengine.opengl.c.b.d textureRegion, Handler handler, Context context, GameMode gameMode, org.anddev.andengine.c.a_2 engine, org.anddev.andengine.d.c.b scene)
	{
		// startX is (640 - b()) / 2 and startY is two thirds of (960 - c()), truncated; b() 64 and
		// c() 60 give 288 and 599.
		super((640 - textureRegion.b()) / 2, (int) ((960 - textureRegion.c()) * 0.66666D), textureRegion);

		this.startX = ((640 - textureRegion.b()) / 2);
		this.startY = (int) ((960 - textureRegion.c()) * 0.66666D);

		this.handler = handler;

		e(0.0F, 0.0F);

		this.gameMode = gameMode;

		this.soundManager = new SoundManager(context);
		this.edgeEffects = new EdgeEffects(engine, context, scene);
	}

	// how long a wall hit squashes the ball, chosen by the current speed
	private float getHitDuration()
	{
		// The bands are: below 400, 400 to 699, 700 to 999, 1000 to 1299, and 1300 and up. All
		// three hit methods use the same bounds and must be changed together.
		if (this.speed < 400.0F)
		{
			return 0.015F;
		}
		else if (this.speed >= 400.0F && this.speed < 700.0F)
		{
			return 0.03F;
		}
		else if (this.speed >= 700.0F && this.speed < 1000.0F)
		{
			// Speed 850 falls in the third band: 0.05 here, 0.75 from getHitScaleX and 1.8 from
			// getHitScaleY.
			return 0.05F;
		}
		else if (this.speed >= 1000.0F && this.speed < 1300.0F)
		{
			return 0.075F;
		}

		return 0.1F;
	}

	// the width a wall hit squashes the ball to, chosen by the current speed
	private float getHitScaleX()
	{
		if (this.speed < 400.0F)
		{
			return 0.95F;
		}
		else if (this.speed >= 400.0F && this.speed < 700.0F)
		{
			return 0.85F;
		}
		else if (this.speed >= 700.0F && this.speed < 1000.0F)
		{
			return 0.75F;
		}
		else if (this.speed >= 1000.0F && this.speed < 1300.0F)
		{
			return 0.65F;
		}

		return 0.55F;
	}

	// the height a wall hit stretches the ball to, chosen by the current speed
	private float getHitScaleY()
	{
		if (this.speed < 400.0F)
		{
			return 1.2F;
		}
		else if (this.speed >= 400.0F && this.speed < 700.0F)
		{
			return 1.5F;
		}
		else if (this.speed >= 700.0F && this.speed < 1000.0F)
		{
			return 1.8F;
		}
		else if (this.speed >= 1000.0F && this.speed < 1300.0F)
		{
			return 2.1F;
		}

		return 2.4F;
	}

	private static float parseFloatOrDefault(String value, float fallback)
	{
		try
		{
			// Float.valueOf throws for null or non-numeric text, and both cases return fallback
			// instead.
			return Float.valueOf(value);
		}
		catch (Exception e)
		{
		}
		return fallback;
	}

	public final String toSpawnMessage(Float position)
	{
		// Same layout as EmulatedDevice.randomShotMessage and read back by launch(): fields 1 to 4
		// are position, velocityX, velocityY and speed, each rounded.
		return "A " + String.valueOf(Math.round(position)) + " " + String.valueOf(Math.round(this.velocityX)) + " " + String.valueOf(Math.round(this.velocityY)) + " " + String.valueOf(Math.round(this.speed));
	}

	public final void stopHaptics()
	{
		this.soundManager.stop();
	}

	public final void reset(Boolean visible)
	{
		this.speed = 200.0F;
		this.velocityX = 0.0F;
		this.velocityY = 0.0F;

		e(0.0F, 0.0F);
		d(this.startX, this.startY);
		i(1.0F);
		a(visible);

		this.nearGoal = false;
	}

	public final void launch(String[] params)
	{
		try
		{
			a(true);

			// params[0] is the message tag and is not read. A short array throws inside the try:
			// with three entries, position and velocityX are set, while velocityY and speed keep
			// their old values.
			float newX = parseFloatOrDefault(params[1], 320.0F);
			// 85 lies just above the 80 used by the top-exit test in b().
			float newY = 85.0F;
			d(newX, newY);

			this.velocityX = parseFloatOrDefault(params[2], 100.0F);
			this.velocityY = parseFloatOrDefault(params[3], 100.0F);
			if (this.velocityY <= 0.0F)
			{
				// velocityY is kept positive: zero or negative values from the text become 1.
				this.velocityY = 1.0F;
			}

			this.speed = parseFloatOrDefault(params[4], 200.0F);
		}
		catch (Exception e)
		{
		}

		// Set even when parsing failed, so b() stays idle until StopCallback runs at the end of
		// the 0.1 sequence.
		this.busy = true;

		this.soundManager.playLaunch();
		this.edgeEffects.showTopEdge();

		org.anddev.andengine.d.d.a.f move = new org.anddev.andengine.d.d.a.f(new StopCallback(this), new org.anddev.andengine.d.d.a.e(0.1F, 0.0F, 1.0F, 0.0F, 1.0F));
		f(p() / 2.0F, q() / 2.0F);
		a(move);
	}

	public final float getSpeed()
	{
		return this.speed;
	}

	@Override
	protected final void b(float elapsed)
	{
		if (!this.busy)
		{
			// inside the vertical bounds: check the side walls

			if (l >= 80.0F && l + q() <= 955.0F)
			{
				// hit left wall

				if (k < 5.0F && t() < 0.0F)
				{
					this.busy = true;
					this.edgeEffects.showLeftEdge();

					// abs rather than negation, so velocityX points away from this wall even if it
					// was already positive; the callback later calls e() with it, after the e(0,
					// 0) here.
					this.velocityX = Math.abs(this.velocityX);
					e(0.0F, 0.0F);
					this.soundManager.playHit();

					// Hit values are read once, at the speed of the hit. Faster balls squash longer,
					// narrower and taller.
					float hitDuration = getHitDuration();
					float hitScaleX = getHitScaleX();
					float hitScaleY = getHitScaleY();

					org.anddev.andengine.d.d.a.f move = new org.anddev.andengine.d.d.a.f(
							new LeftGoalCallback(this),
							new org.anddev.andengine.d.d.a.e(hitDuration, 1.0F, hitScaleX, 1.0F, hitScaleY),
							new org.anddev.andengine.d.d.a.e(hitDuration, hitScaleX, 1.0F, hitScaleY, 1.0F));
					f(0.0F, this.q() / 2.0F);
					a(move);
				}
				// hit right wall
				else if (this.k + this.p() > 635.0F && t() > 0.0F)
				{
					this.busy = true;
					this.edgeEffects.showRightEdge();

					this.velocityX = (-Math.abs(this.velocityX));

					e(0.0F, 0.0F);
					this.soundManager.playHit();

					float hitDuration = getHitDuration();
					float hitScaleX = getHitScaleX();
					float hitScaleY = getHitScaleY();

					org.anddev.andengine.d.d.a.f move = new org.anddev.andengine.d.d.a.f(new RightGoalCallback(this), new org.anddev.andengine.d.d.a.e(hitDuration, 1.0F, hitScaleX, 1.0F, hitScaleY), new org.anddev.andengine.d.d.a.e(hitDuration, hitScaleX, 1.0F, hitScaleY, 1.0F));
					f(this.p(), q() / 2.0F);
					a(move);
				}
			}

			// left the field through the top

			if (this.l <= 80.0F && u() < 0.0F)
			{
				this.busy = true;

				G();
				this.soundManager.playLaunch();
				this.edgeEffects.showTopEdge();

				// Taken before the sequence runs; SpawnCallback puts it in the outgoing spawn
				// text.
				Float exitX = this.k;

				// Stored as positive, so the spawn text carries a positive velocityY, which
				// launch() also requires.
				this.velocityY = Math.abs(this.velocityY);
				e(0.0F, 0.0F);

				org.anddev.andengine.d.d.a.f move = new org.anddev.andengine.d.d.a.f(new SpawnCallback(this, exitX), new org.anddev.andengine.d.d.a.e(0.1F, 1.0F, 0.1F, 1.0F, 0.1F));
				f(p() / 2.0F, q() / 2.0F);
				a(move);
			}
			// reached the bottom

			else if (this.l + q() > 955.0F)
			{
				this.busy = true;

				G();
				v();
				this.edgeEffects.showBottomEdge();

				org.anddev.andengine.d.d.a.f move = new org.anddev.andengine.d.d.a.f(new GameOverCallback(this), new org.anddev.andengine.d.d.a.e(0.1F, 1.0F, 3.0F, 1.0F, 0.1F));
				f(p() / 2.0F, q());
				a(move);
			}
			// close to the bottom

			else if (l + q() > 886.0F)
			{
				// Only l + q() above 886 and up to 955 sets nearGoal; reset, StopCallback and
				// SpawnCallback clear it.
				nearGoal = true;
			}
		}

		super.b(elapsed);
	}

	public final int getStartX()
	{
		return this.startX;
	}

	public final void accelerate(float amount)
	{
		this.speed += amount;
	}

	public final int getStartY()
	{
		return this.startY;
	}

	public final void setVelocityX(float value)
	{
		this.velocityX = value;

		if (velocityX == 0)
		{
			G();
		}
		else
		{
			a(new long[] { 100, 100, 100, 100 }, 0, 3, true);
		}
	}

	public final float getVelocityX()
	{
		return this.velocityX;
	}

	public final void setVelocityY(float value)
	{
		this.velocityY = value;
	}

	public final float getVelocityY()
	{
		return this.velocityY;
	}

	public final void resetToStart()
	{
		e(0.0F, 0.0F);
		d(this.startX, this.startY);
		a(false);
	}

	public final String toStateMessage()
	{
		// Rounded k, l, velocityX and velocityY after a "G" tag, with a trailing space.
		return "G " + String.valueOf(Math.round(this.k)) + " " + String.valueOf(Math.round(this.l)) + " " + String.valueOf(Math.round(velocityX)) + " " + String.valueOf(Math.round(velocityY)) + " ";
	}

	public final Boolean isBusy()
	{
		return this.busy;
	}

	public final void buzz()
	{
		soundManager.playHit();
	}

	Boolean nearGoal = false;

	public final boolean isNearGoal()
	{
		return this.nearGoal;
	}
}
