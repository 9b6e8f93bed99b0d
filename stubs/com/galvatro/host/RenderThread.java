// Stand-in for the device's GL thread and renderer, for running the activity under Robolectric,
// where EGL is native and the GL surface never comes. It hands AndroidGraphics a GL10 that draws
// nothing (every call answers 0, false or null), creates the surface, which runs the game's
// create(), and then keeps calling onDrawFrame as the GL thread does, until it is stopped.
package com.galvatro.host;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

public class RenderThread extends Thread {

	private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> {
				Class<?> type = method.getReturnType();
				if (type == boolean.class) return false;
				if (type == float.class) return 0f;
				if (type == long.class) return 0L;
				if (type == int.class) return 0;
				return null;
			});

	private final AndroidGraphics graphics;
	private volatile boolean stopped;

	public RenderThread(AndroidApplication app) {
		this.graphics = (AndroidGraphics) app.getGraphics();
	}

	/** Creates the surface with the given size in pixels, as the GL thread does once it has one. */
	public void surface(int width, int height) throws Exception {
		Method setupGL = AndroidGraphics.class.getDeclaredMethod("setupGL", GL10.class);
		setupGL.setAccessible(true);
		setupGL.invoke(graphics, GL);
		graphics.onSurfaceChanged(GL, width, height);
	}

	/** Draws one frame. */
	public void frame() {
		graphics.onDrawFrame(GL);
	}

	@Override
	public void run() {
		while (!stopped) {
			frame();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** Stops the frame loop and waits for it to end. */
	public void finish() throws InterruptedException {
		stopped = true;
		join();
	}
}
