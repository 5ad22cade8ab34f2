// Stand-in for the obfuscated game engine's font factory (drawing nothing): loads the typeface from the assets.
package org.anddev.andengine.opengl.b;

import android.content.Context;
import android.graphics.Typeface;

public class b {
	private static String assetPath = "";

	/** folder the font names are under, e.g. "font/" */
	public static void a(String path) {
		assetPath = path;
	}

	public static a_2 a(org.anddev.andengine.opengl.c.a_2 texture, Context context, String file, float size, int color) {
		return new a_2(Typeface.createFromAsset(context.getAssets(), assetPath + file), size);
	}
}
