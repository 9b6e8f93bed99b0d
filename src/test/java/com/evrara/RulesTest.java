/*
 * Exercises game rules on single objects inside a started app: challenge phase mapping, the
 * database key store, snake size and speed, collision edges, digit splitting, button states and
 * pooled textures. The app is started first because these objects load their assets through it.
 */
package com.evrara;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.junit.Test;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.evrara.db.FakeDataBase;
import com.evrara.levels.Levels;
import com.evrara.snake.Snake;
import com.evrara.utils.AnimatedSprite;
import com.evrara.utils.AssetsFactory;
import com.evrara.utils.Button;
import com.evrara.utils.ButtonPage;
import com.evrara.utils.Numbers;
import com.evrara.utils.Sprite2;
import com.galvatro.GameDataBase;

public class RulesTest extends GameTestCase {

	@Test
	public void challengePhaseGivesLevelAndTargetAndIsReadBackAtStart() throws Exception {
		start(999, 7);
		// The phase seeded under key 999 is read when the game starts.
		assertEquals(7, app.levels.getBD_challenge_fase());
		SnakeWorldFreeApplication.setData(999, 0);
		Levels levels = new Levels();
		// A stored 0 is read back as phase 1.
		assertEquals(1, levels.getBD_challenge_fase());

		// Rows are phase, level, target. They fit level = (phase − 1) % 9 + 1 and target = 20 ×
		// ((phase − 1) / 9 + 1). Phase 19 gives 18 % 9 + 1 = 1 and 20 × 3 = 60.
		int[][] phaseLevelTarget = { { 1, 1, 20 }, { 9, 9, 20 }, { 10, 1, 40 }, { 18, 9, 40 }, { 19, 1, 60 } };
		for (int[] row : phaseLevelTarget) {
			levels.setBD_challenge_fase(row[0]);
			levels.setChallengeLevelAndPontosMaximos();
			assertEquals("level of phase " + row[0], row[1], levels.getCurrentLevelID());
			assertEquals("target of phase " + row[0], row[2], levels.getPontosMaximos());
		}
	}

	@Test
	public void storesKeepOneValueAKeyAndReadAMissingKeyAsZero() throws Exception {
		start();
		GameDataBase db = new GameDataBase(activity);
		db.setValue(3, 10);
		// A second write replaces the first, and a missing key reads as 0.
		db.setValue(3, 20);
		assertEquals(20, db.getValue(3));
		assertEquals(0, db.getValue(42));
		SQLiteDatabase sql = get(db, "db");
		// The key is the table's ROWID, and only one row exists for it.
		Cursor rows = sql.rawQuery("select count(*) from TABLE_DB where ROWID = ?", new String[] { "3" });
		rows.moveToFirst();
		assertEquals(1, rows.getInt(0));
		rows.close();
		db.dispose();

		FakeDataBase fake = new FakeDataBase();
		fake.setParameter(3, 10);
		// FakeDataBase keeps the same rules in memory.
		fake.setParameter(3, 20);
		assertEquals(20, fake.getParameter(3));
		assertEquals(0, fake.getParameter(42));
	}

	@Test
	public void snakeShrinksToZeroAtMostAndScalesSpeedStepsUnderIce() throws Exception {
		start();
		Snake snake = new Snake(1);
		snake.incrementaSnake(2);
		// Shrinking by 12 from 2 stops at 0 rather than going negative.
		snake.diminuiSnake(12);
		assertEquals(0, (int) get(snake, "tamanhoCalda"));

		snake.enableEffect(2);
		// Effect 2, ice, divides the speed by 5: 0.3 / 5 = 0.06.
		assertEquals(0.06f, snake.getSpeed(), 1e-6f);
		snake.aumentaVelocidade();
		// A speed change under ice is scaled too, 0.2 / 5 = 0.04. Disabling ice restores the
		// unscaled 0.2, and diminuiVelocidade raises it by 0.1 to 0.3.
		assertEquals(0.04f, snake.getSpeed(), 1e-6f);
		snake.disableEffect(2);
		assertEquals(0.2f, snake.getSpeed(), 1e-6f);
		snake.diminuiVelocidade();
		assertEquals(0.3f, snake.getSpeed(), 1e-6f);
	}

	@Test
	public void selfCollisionSkipsTheFirstFourSegments() throws Exception {
		start();
		Snake snake = new Snake(1);
		snake.incrementaSnake(4);
		// Four segments cannot hit the head, but six can.
		assertFalse(snake.colisaoSnakeCalda());
		snake.incrementaSnake(2);
		assertTrue(snake.colisaoSnakeCalda());
	}

	@Test
	public void collisionTestsCountTouchingEdges() throws Exception {
		start();
		Texture texture = AssetsFactory.getTexture(11);
		AnimatedSprite animated = new AnimatedSprite(1f, new TextureRegion(texture));
		animated.setBounds(0, 0, 10, 10);
		Sprite other = new Sprite(texture);
		other.setBounds(10, 10, 5, 5);
		// Boxes 0..10 and 10..15 share the corner at (10, 10), and that contact counts.
		assertTrue(animated.collidesWith(other));
		other.setPosition(10.5f, 10);
		// A gap of 0.5 means no collision.
		assertFalse(animated.collidesWith(other));

		Sprite2 sprite2 = new Sprite2(texture);
		sprite2.setBounds(10, 0, 5, 5);
		assertTrue(animated.collidesWith(sprite2));
		sprite2.setVisible(false);
		// A hidden Sprite2 is never hit.
		assertFalse(animated.collidesWith(sprite2));
		sprite2.setBounds(0, 0, 10, 10);
		// A range ending exactly on the sprite's edge counts, one starting 0.5 past it does not.
		// Level.colisao gives the same answers.
		assertTrue(sprite2.collidesWith(10, 15, 10, 15));
		assertFalse(sprite2.collidesWith(10.5f, 15, 0, 5));

		Levels.Level level = app.levels.getLevel(1);
		assertTrue(level.colisao(sprite2, 10, 15, 10, 15));
		assertFalse(level.colisao(sprite2, 0, 5, 10.5f, 15));
	}

	@Test
	public void numbersSplitIntoDigitsWithoutTheSign() throws Exception {
		start();
		Numbers numbers = new Numbers(7);
		numbers.show(305);
		assertArrayEquals(new int[] { 3, 0, 5 }, numbers.getAlgs());
		numbers.show(-12);
		// The minus sign is dropped, and only the digits 1, 2 remain.
		assertArrayEquals(new int[] { 1, 2 }, numbers.getAlgs());
	}

	@Test
	public void buttonsClickOnlyWhenPressedAndReleasedOnThem() throws Exception {
		start();
		final int[] clicks = { 0 };
		Button button = new Button(AssetsFactory.getAnimation(17));
		button.setSize(4, 4);
		button.setPosition(0, 0);
		button.setListener(b -> clicks[0]++);
		assertTrue(button.onActionDown(2, 2));
		assertEquals(Button.BUTTON_STATE_DOWN, button.getState());
		// Dragging off returns the button to UP, so the release outside gives no click.
		button.onActionMove(10, 10);
		assertEquals(Button.BUTTON_STATE_UP, button.getState());
		assertFalse(button.onActionUp(10, 10));
		assertEquals(0, clicks[0]);
		button.onActionDown(2, 2);
		assertTrue(button.onActionUp(2, 2));
		assertEquals(1, clicks[0]);
		button.setVisible(false);
		// An invisible button refuses the press.
		assertFalse(button.onActionDown(2, 2));

		ButtonPage page = new ButtonPage(AssetsFactory.getAnimation(32));
		page.setSize(4, 4);
		page.setPosition(0, 0);
		page.setListener(b -> clicks[0]++);
		page.setSelected(true);
		page.onActionDown(2, 2);
		// A selected page shows PRESSED while held and goes back to SELECTED when dragged off.
		assertEquals(ButtonPage.BUTTON_STATE_PRESSED, page.getState());
		page.onActionMove(10, 10);
		assertEquals(ButtonPage.BUTTON_STATE_SELECTED, page.getState());
		page.setSelected(false);
		page.onActionDown(2, 2);
		page.onActionMove(10, 10);
		// A page that is not selected goes back to LOCKED.
		assertEquals(ButtonPage.BUTTON_STATE_LOCKED, page.getState());
		page.onActionDown(2, 2);
		assertTrue(page.onActionUp(2, 2));
		assertEquals(ButtonPage.BUTTON_STATE_LOCKED, page.getState());
		// The page's release on itself clicks while it stays LOCKED. That click and the earlier
		// button click make 2.
		assertEquals(2, clicks[0]);
	}

	@Test
	public void texturesAreFreedWhenTheLastHolderLetsGoAndLoadedAgain() throws Exception {
		startInMenu();
		Sprite first = AssetsFactory.getSprite(45);
		Sprite second = AssetsFactory.getSprite(45);
		// Two sprites with asset 45 share one texture.
		assertSame(first.getTexture(), second.getTexture());
		Field factory = AssetsFactory.class.getDeclaredField("factory");
		factory.setAccessible(true);
		// The static factory keeps texturePool, a map from asset id to a counted reference.
		Map<Integer, ?> pool = get(factory.get(null), "texturePool");
		Object reference = pool.get(45);
		Method count = reference.getClass().getMethod("getReferenceCount");
		count.setAccessible(true);
		// Each holder adds one to the count.
		assertEquals(2, count.invoke(reference));

		first.getTexture().dispose();
		Sprite third = AssetsFactory.getSprite(45);
		assertSame(second.getTexture(), third.getTexture());
		second.getTexture().dispose();
		third.getTexture().dispose();
		// Each dispose takes one holder off: 2 − 1 + 1 − 2 = 0.
		assertEquals(0, count.invoke(reference));
		// Once the count is 0, the next request loads a new texture.
		assertNotSame(third.getTexture(), AssetsFactory.getSprite(45).getTexture());
	}
}
