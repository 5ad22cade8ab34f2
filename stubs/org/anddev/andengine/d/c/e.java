// Stand-in for the obfuscated game engine's touch area (drawing nothing).
package org.anddev.andengine.d.c;

public interface e {
	boolean contains(float x, float y);

	/** touched inside the area: true when handled */
	boolean a(org.anddev.andengine.e.a.a_2 touchEvent);
}
