// Stand-in for the obfuscated game engine's scene (drawing nothing): a 640x960 root entity, update handlers, touch areas.
package org.anddev.andengine.d.c;

import java.util.ArrayList;
import java.util.List;

public class b {
	private final org.anddev.andengine.d.a root = new org.anddev.andengine.d.a(0, 0, 640, 960);
	private final List<org.anddev.andengine.c.b.a_2> handlers = new ArrayList<org.anddev.andengine.c.b.a_2>();
	private final List<e> touchAreas = new ArrayList<e>();

	/** the layer that entities are attached to */
	public final org.anddev.andengine.d.a a() { return root; }

	/** set background: nothing is drawn */
	public final void a(org.anddev.andengine.d.c.a.b background) { }

	/** register a touch area (once) */
	public final void a(e touchArea) {
		if (!touchAreas.contains(touchArea)) {
			touchAreas.add(touchArea);
		}
	}

	/** register an update handler */
	public final void a(org.anddev.andengine.c.b.a_2 handler) { handlers.add(handler); }

	/** one frame: the update handlers, then every attached entity */
	public final void tick(float seconds) {
		for (org.anddev.andengine.c.b.a_2 handler : new ArrayList<org.anddev.andengine.c.b.a_2>(handlers)) {
			handler.a(seconds);
		}
		root.tick(seconds);
	}

	/** a touch in scene coordinates, given to the last registered shown area that holds it and handles it */
	public final void touch(int action, float x, float y) {
		org.anddev.andengine.e.a.a_2 event = new org.anddev.andengine.e.a.a_2(action, x, y);
		List<e> areas = new ArrayList<e>(touchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			if (((org.anddev.andengine.d.a) areas.get(i)).a_() && areas.get(i).contains(x, y) && areas.get(i).a(event)) {
				return;
			}
		}
	}
}
