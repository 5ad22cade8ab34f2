/*
 * Geometry helpers for the game. rotatePoint and computeVelocity return nothing: their results
 * land in the static resultX and resultY, which callers must read at once, before the next call
 * overwrites them.
 */
package com.garsalin.geometry;

public final class Geometry
{
	public static float resultX = 0.0F;
	public static float resultY = 0.0F;

	public static double computeAngle(double x1, double y1, double x2, double y2)
	{
		// angle of the line between the two points, in degrees

		double angleDeg = 0.0D;
		double opposite = y1 * -1.0D + y2;
		// The shared scale factor cancels, so the result is atan(dy / |dx|) in degrees, from -90
		// to 90; (0,0) to (1,1) gives 45.
		double adjacent = (x1 * -1.0D + x2) * 0.017453292519943295D;

		try
		{
			angleDeg = Math.toDegrees(Math.atan(opposite * 0.017453292519943295D / Math.abs(adjacent)));
		}
		catch (Exception e) {

		}

		return angleDeg;
	}

	public static void rotatePoint(double centerX, double centerY, double pointX, double pointY, double angleDeg)
	{
		double angle = Math.toRadians(angleDeg);

		float x3 = (float) (Math.cos(angle) * (pointX - centerX) - Math.sin(angle) * (pointY - centerY) + centerX);
		float y3 = (float) (Math.cos(angle) * (pointY - centerY) + Math.sin(angle) * (pointX - centerX) + centerY);

		resultX = x3;
		resultY = y3;

		if (resultY > -100.0F)
		{
			resultY = ((float) (pointY - 50.0D));
		}
	}

	public static void computeVelocity(float destX, float destY, float newSpeed)
	{
		if (destX == 0.0F)
		{
			// straight up or down, where the slope below has no value
			resultX = 0.0F;
			resultY = Math.signum(destY) * newSpeed;
			return;
		}

		float slope = destY / destX;
		// The expression reduces to |slope|. destX 3, destY 4 and speed 10 give resultX 6 and
		// resultY 8; destX -3 gives -6 and 8.
		double angle = Math.atan(Math.abs((slope - 0.0F) / (1.0F + slope * 0.0F)));

		resultX = (float) Math.cos((float) angle) * newSpeed;
		if (destX < 0.0F)
		{
			resultX = (-resultX);
		}

		resultY = (slope * resultX);
	}
}
