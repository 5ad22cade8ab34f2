// Stand-in for the obfuscated game engine's update handler (drawing nothing): called each frame.
package org.anddev.andengine.c.b;

public interface a_2 {
	void a(float seconds);
}
