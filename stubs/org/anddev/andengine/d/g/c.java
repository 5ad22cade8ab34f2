// Stand-in for the obfuscated game engine's frame logger (drawing nothing): an update handler that does nothing.
package org.anddev.andengine.d.g;

public class c implements org.anddev.andengine.c.b.a_2 {
	@Override
	public final void a(float seconds) { }
}
