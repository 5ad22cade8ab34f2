// Stand-in for the obfuscated game engine's tiled sprite (drawing nothing): current tile and tile animation.
package org.anddev.andengine.d.e;

public class a_2 extends d {
	private final org.anddev.andengine.opengl.c.b.d region;
	private long[] frameMillis;
	private int firstTile;
	private int lastTile;
	private int frame;
	private boolean loop;
	private boolean animating;
	private float frameSeconds;

	public a_2(float x, float y, org.anddev.andengine.opengl.c.b.d region) {
		super(x, y, region);
		this.region = region;
	}

	/** the tiled region */
	public final org.anddev.andengine.opengl.c.b.d J() { return region; }
	/** current tile */
	public final int K() { return region.l(); }
	/** set current tile */
	public final void b(int tile) { region.a(tile); }
	/** animation running */
	public final boolean F() { return animating; }
	/** stop animation */
	public final void G() { animating = false; }

	/** run through every tile once, 100 ms each */
	public final void H() {
		long[] millis = new long[region.getTileCount()];
		java.util.Arrays.fill(millis, 100);
		a(millis, 0, millis.length - 1, false);
	}

	/** animate tiles first..last, frameMillis[i] ms each */
	public final void a(long[] frameMillis, int firstTile, int lastTile, boolean loop) {
		this.frameMillis = frameMillis;
		this.firstTile = firstTile;
		this.lastTile = lastTile;
		this.loop = loop;
		this.frame = 0;
		this.frameSeconds = 0;
		this.animating = true;
		b(firstTile);
	}

	@Override
	protected void b(float seconds) {
		if (animating) {
			frameSeconds += seconds;
			while (animating && frameSeconds * 1000 >= frameMillis[frame]) {
				frameSeconds -= frameMillis[frame] / 1000f;
				if (firstTile + frame < lastTile) {
					frame++;
				} else if (loop) {
					frame = 0;
				} else {
					animating = false;
				}
				b(firstTile + frame);
			}
		}
		super.b(seconds);
	}
}
