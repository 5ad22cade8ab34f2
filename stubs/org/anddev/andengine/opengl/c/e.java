// Stand-in for the obfuscated game engine's texture options (drawing nothing).
package org.anddev.andengine.opengl.c;

public class e {
	public static final e f = new e();
	public static final e i = new e();

	private e() { }
}
