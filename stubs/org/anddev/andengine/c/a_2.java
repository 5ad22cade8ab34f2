// Stand-in for the obfuscated game engine (drawing nothing): runs its update handlers and the scene each frame on the main looper.
package org.anddev.andengine.c;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
	/** one frame every 16 ms, about 60 a second */
	public static final long FRAME_MILLIS = 16;

	private final org.anddev.andengine.opengl.c.c textureManager = new org.anddev.andengine.opengl.c.c();
	private final org.anddev.andengine.opengl.b.c fontManager = new org.anddev.andengine.opengl.b.c();
	private final List<org.anddev.andengine.c.b.a_2> handlers = new ArrayList<org.anddev.andengine.c.b.a_2>();
	private final Handler looper = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float seconds = (now - lastMillis) / 1000f;
			lastMillis = now;
			for (org.anddev.andengine.c.b.a_2 handler : new ArrayList<org.anddev.andengine.c.b.a_2>(handlers)) {
				handler.a(seconds);
			}
			scene.tick(seconds);
			looper.postDelayed(this, FRAME_MILLIS);
		}
	};
	private org.anddev.andengine.d.c.b scene;
	private long lastMillis;

	public a_2(org.anddev.andengine.c.c.a_2 options) { }

	/** texture manager */
	public final org.anddev.andengine.opengl.c.c f() { return textureManager; }
	/** font manager */
	public final org.anddev.andengine.opengl.b.c g() { return fontManager; }
	/** register an update handler */
	public final void a(org.anddev.andengine.c.b.a_2 handler) { handlers.add(handler); }

	public final void setScene(org.anddev.andengine.d.c.b scene) { this.scene = scene; }

	/** starts the frames; the first runs FRAME_MILLIS later */
	public final void start() {
		stop();
		lastMillis = SystemClock.uptimeMillis();
		looper.postDelayed(frame, FRAME_MILLIS);
	}

	public final void stop() { looper.removeCallbacks(frame); }

	/** a touch in scene coordinates */
	public final void touch(int action, float x, float y) {
		if (scene != null) {
			scene.touch(action, x, y);
		}
	}
}
