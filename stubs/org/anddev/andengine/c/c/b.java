// Stand-in for the obfuscated game engine's screen orientation (drawing nothing).
package org.anddev.andengine.c.c;

public enum b {
	PORTRAIT
}
