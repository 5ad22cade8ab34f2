// Stand-in for the obfuscated game engine's timer callback (drawing nothing).
package org.anddev.andengine.c.b.b;

public interface a_2 {
	void a(b timerHandler);
}
