// Stand-in for the obfuscated game engine's font manager (drawing nothing): loading a font does nothing.
package org.anddev.andengine.opengl.b;

public class c {
	/** load a font */
	public final void a(a_2 font) { }
}
