// Stand-in for the obfuscated game engine's texture atlas (drawing nothing).
package org.anddev.andengine.opengl.c;

public class a_2 {
	public a_2(int width, int height, e options) { }
}
