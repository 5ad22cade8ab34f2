// Stand-in for the obfuscated game engine's texture region (drawing nothing): the size of its image.
package org.anddev.andengine.opengl.c.b;

public class b {
	private final int width;
	private final int height;

	public b(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** width */
	public final int b() { return width; }
	/** height */
	public final int c() { return height; }
}
