// Stand-in for the obfuscated game engine's font (drawing nothing): holds the typeface and size.
package org.anddev.andengine.opengl.b;

import android.graphics.Typeface;

public class a_2 {
	private final Typeface typeface;
	private final float size;

	public a_2(Typeface typeface, float size) {
		this.typeface = typeface;
		this.size = size;
	}

	public final float getSize() { return size; }
}
