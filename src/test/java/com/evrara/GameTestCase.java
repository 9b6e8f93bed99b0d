package com.evrara;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.evrara.snake.Snake;
import com.evrara.utils.Screen;
import com.galvatro.GameDataBase;
import com.galvatro.SnakeWorldFree;
import com.galvatro.host.RenderThread;

/**
 * Starts SnakeWorldFree under Robolectric with the GL stand-in, and drives it as a user does:
 * touches on the game view and the back key. Game time is stepped through the current scene.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {

	protected ActivityController<SnakeWorldFree> controller;
	protected SnakeWorldFree activity;
	protected RenderThread render;
	protected SnakeWorldFreeApplication app;
	protected View view;

	@Before
	public void provideMediaInfo() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Starts the activity; keyValues are stored in its database before the game is created. */
	protected void start(int... keyValues) throws Exception {
		controller = Robolectric.buildActivity(SnakeWorldFree.class).setup();
		activity = controller.get();
		GameDataBase db = new GameDataBase(activity);
		for (int i = 0; i < keyValues.length; i += 2) {
			db.setValue(keyValues[i], keyValues[i + 1]);
		}
		db.dispose();
		render = new RenderThread(activity);
		view = ((AndroidGraphics) Gdx.graphics).getView();
		render.surface(view.getWidth(), view.getHeight());
		app = (SnakeWorldFreeApplication) Gdx.app.getApplicationListener();
	}

	/** Starts and waits out the logo. */
	protected void startInMenu(int... keyValues) throws Exception {
		start(keyValues);
		step(2f);
	}

	/** Starts a level from the menu by its button. */
	protected void startLevel(int level, int... keyValues) throws Exception {
		startInMenu(keyValues);
		tap(get(screen(), "buttonGoPage" + ((level + 2) / 3)));
		tap(((Object[]) get(screen(), "buttonPlayLevels"))[level - 1]);
	}

	protected Screen screen() {
		return (Screen) Gdx.input.getInputProcessor();
	}

	protected int scene() {
		return app.getCurrentSceneId();
	}

	/** Lets seconds of game time pass in the current scene. */
	protected void step(float seconds) {
		screen().update(seconds, app.camera);
	}

	/** A touch at camera coordinates, handled on the next frame. */
	protected void tap(float x, float y) {
		swipe(x, y, x, y);
	}

	/** A touch that goes down at one point, is dragged to another and comes up there. */
	protected void swipe(float x, float y, float toX, float toY) {
		long now = SystemClock.uptimeMillis();
		touch(now, MotionEvent.ACTION_DOWN, x, y);
		touch(now, MotionEvent.ACTION_MOVE, toX, toY);
		touch(now, MotionEvent.ACTION_UP, toX, toY);
		render.frame();
	}

	private void touch(long time, int action, float x, float y) {
		float px = x / SnakeWorldFreeApplication.CAMERA_WIDTH * view.getWidth();
		float py = y / SnakeWorldFreeApplication.CAMERA_HEIGHT * view.getHeight();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, px, py, 0));
	}

	/** A touch at the centre of a button. */
	protected void tap(Object button) {
		Sprite b = (Sprite) button;
		tap(b.getX() + b.getWidth() / 2, b.getY() + b.getHeight() / 2);
	}

	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		render.frame();
	}

	protected Snake snake() throws Exception {
		return get(screen(), "snake");
	}

	protected Sprite head() throws Exception {
		return get(snake(), "head");
	}

	/** Puts the normal item under the snake's head and lets it eat. */
	protected void eatNormalItem() throws Exception {
		Sprite item = get(snake(), "itemN");
		item.setPosition(head().getX(), head().getY());
		snake().setItemNCol();
		step(0.01f);
	}

	protected int stored(int key) {
		GameDataBase db = new GameDataBase(activity);
		int value = db.getValue(key);
		db.dispose();
		return value;
	}

	@SuppressWarnings("unchecked")
	protected static <T> T get(Object owner, String name) throws Exception {
		return (T) field(owner, name).get(owner);
	}

	protected static void set(Object owner, String name, Object value) throws Exception {
		field(owner, name).set(owner, value);
	}

	private static Field field(Object owner, String name) throws Exception {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}
}
