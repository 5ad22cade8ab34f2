// Stand-in for the obfuscated game engine's tiled texture region (drawing nothing): the size of one tile and the current tile.
package org.anddev.andengine.opengl.c.b;

public class d extends b {
	private final int tileCount;
	private int currentTile;

	public d(int imageWidth, int imageHeight, int columns, int rows) {
		super(imageWidth / columns, imageHeight / rows);
		this.tileCount = columns * rows;
	}

	public final int getTileCount() { return tileCount; }
	/** current tile */
	public final int l() { return currentTile; }
	/** set current tile */
	public final void a(int tile) { currentTile = tile; }
}
