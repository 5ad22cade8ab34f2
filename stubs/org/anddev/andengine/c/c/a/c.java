// Stand-in for the obfuscated game engine's resolution policy (drawing nothing): touches are scaled to 640x960.
package org.anddev.andengine.c.c.a;

public class c {
}
