// Stand-in for the obfuscated game engine's texture manager (drawing nothing): loading a texture does nothing.
package org.anddev.andengine.opengl.c;

public class c {
	/** load a texture */
	public final void a(a_2 texture) { }
}
