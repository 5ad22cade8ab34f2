// Stand-in for the obfuscated game engine's camera (drawing nothing): the scene is always 640x960.
package org.anddev.andengine.c.a;

public class a_2 {
}
