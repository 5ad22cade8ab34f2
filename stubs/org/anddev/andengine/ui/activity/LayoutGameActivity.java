// Stand-in for the obfuscated game engine's layout game activity (drawing nothing): loads engine, resources and scene once resumed, runs the frames while resumed, passes render-view touches to the scene.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public abstract class LayoutGameActivity extends Activity {
	/** the engine that a() made */
	protected org.anddev.andengine.c.a_2 a;
	private boolean loaded;

	/** make the engine */
	public abstract org.anddev.andengine.c.a_2 a();
	/** load resources */
	public abstract void b();
	/** make the scene */
	public abstract org.anddev.andengine.d.c.b c();
	/** loading done */
	public abstract void d();

	protected abstract int layoutId();
	protected abstract int renderViewId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId());
		findViewById(renderViewId()).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// view pixels to the 640x960 scene; an unmeasured view passes its coordinates as they are
				float x = view.getWidth() > 0 ? event.getX() * 640 / view.getWidth() : event.getX();
				float y = view.getHeight() > 0 ? event.getY() * 960 / view.getHeight() : event.getY();
				if (a != null) {
					a.touch(event.getActionMasked(), x, y);
				}
				return true;
			}
		});
	}

	/** after onResume: the first time loads engine, resources and scene, then runs the frames */
	@Override
	protected void onPostResume() {
		super.onPostResume();
		if (!loaded) {
			loaded = true;
			a = a();
			b();
			a.setScene(c());
			d();
		}
		a.start();
	}

	@Override
	protected void onPause() {
		if (a != null) {
			a.stop();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (a != null) {
			a.stop();
		}
		super.onDestroy();
	}
}
