// Stand-in for the obfuscated game engine's engine options (drawing nothing).
package org.anddev.andengine.c.c;

public class a_2 {
	public a_2(b orientation, org.anddev.andengine.c.c.a.c resolutionPolicy, org.anddev.andengine.c.a.a_2 camera) { }
}
