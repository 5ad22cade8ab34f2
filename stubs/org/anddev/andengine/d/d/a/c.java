// Stand-in for the obfuscated game engine's modifier listener (drawing nothing): told when a modifier ends.
package org.anddev.andengine.d.d.a;

public interface c {
	void a(Object modifier);
}
