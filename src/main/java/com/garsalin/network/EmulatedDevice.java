/*
 * Simulates the other player's side. The constructor sizes rollRange from the difficulty setting
 * (7, 12, 18 or 25, else 12) and draws targetRoll below it. randomShotMessage builds a shot text
 * in the same "A x vx vy speed" form that Ball2 produces and parses.
 */
package com.garsalin.network;

import android.content.Context;
import android.os.Handler;

import com.garsalin.config.GameConfig;
import com.garsalin.geometry.Geometry;

import java.util.Random;

/* Stands in for a remote device: produces opponent messages
 * for the local handler
 */

public final class EmulatedDevice
{
	private final String name = "EmulateNetworkDevice";
	private final boolean debug = false;
	Random random;
	final Handler handler;
	int targetRoll = 7;
	int rollRange = 12;

	boolean playForScore = false;

	public EmulatedDevice(Handler handler, Context context, boolean playForScore)
	{
		this.handler = handler;
		this.playForScore = playForScore;

		random = new Random();

		switch (new GameConfig(context).getDifficulty())
		{
			case 0:
				this.rollRange = 7;
				break;

			case 1:
				this.rollRange = 12;
				break;

			case 2:
				this.rollRange = 18;
				break;

			case 3:
				this.rollRange = 25;
				break;

			default:
				this.rollRange = 12;
				break;
		}

		this.targetRoll = this.random.nextInt(this.rollRange);
	}

	static String randomShotMessage(float speed)
	{
		String message;

		try
		{
			Random random = new Random();

			int startX;
			int destX;
			int destY;
			float speedX;
			float speedY;

			startX = random.nextInt(640);
			// startX ends between 6 and 634: values up to 5 become 10, and values from 635 up
			// become 630.
			if (startX <= 5) startX = 10;
			if (startX >= 635) startX = 630;

			destX = random.nextInt(640);
			// destY is 120 to 599 and always positive, so the shot's y speed is positive. destX
			// 300, destY 400 and speed 200 give vx 120 and vy 160.
			destY = random.nextInt(480) + 120;

			Geometry.computeVelocity(destX, destY, speed);

			speedX = Geometry.resultX;
			speedY = Geometry.resultY;

			message = "A " + String.valueOf(startX) + " " +
					String.valueOf(Math.round(speedX)) + " " +
					String.valueOf(Math.round(speedY)) + " " +
					String.valueOf(Math.round(speed));
		}
		catch (Exception e)
		{
			message = "A 300 300 300 " + String.valueOf(Math.round(speed));
		}

		return message;
	}
}
