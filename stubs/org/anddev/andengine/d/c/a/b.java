// Stand-in for the obfuscated game engine's scene background (drawing nothing).
package org.anddev.andengine.d.c.a;

public class b {
	public b(byte unused) { }
}
