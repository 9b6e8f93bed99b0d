/*
 * Plays single levels, steering with the arrow buttons and placing sprites directly to force
 * events. It checks scoring, tail growth, special item effects, edge wrapping, self collision,
 * level hazards and ice. Fields are read or set by reflection through GameTestCase.
 */
package com.evrara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class PlayTest extends GameTestCase {

	@Test
	public void levelButtonOpensThatLevelWithItsSceneryLogic() throws Exception {
		startLevel(5);
		assertEquals(2, scene());
		assertEquals(5, app.levels.getCurrentLevelID());
		// Level 5 runs a level object carrying thunderPoint_1.
		assertNotNull(get(app.levels.getCurrentLevel(), "thunderPoint_1"));
	}

	@Test
	public void arrowsTurnTheSnakeAndAReversalIsIgnored() throws Exception {
		startLevel(1);
		float x = head().getX(), y = head().getY();
		tap(get(screen(), "buttonLeft"));
		// The snake starts heading RIGHT. LEFT would reverse it, so it is ignored.
		assertEquals("RIGHT", snake().getMDirectionString());
		assertEquals(x, head().getX(), 0f);

		tap(get(screen(), "buttonUp"));
		assertEquals("UP", snake().getMDirectionString());
		// Going UP lowers y in these camera coordinates.
		assertTrue(head().getY() < y);
		tap(get(screen(), "buttonRight"));
		assertEquals("RIGHT", snake().getMDirectionString());
	}

	@Test
	public void eatingTheNormalItemScoresFiveAndGrowsTheTail() throws Exception {
		startLevel(1);
		eatNormalItem();
		assertEquals(5, snake().getPontos());
		assertEquals(1, (int) get(snake(), "tamanhoCalda"));
		assertEquals(5, (int) get(screen(), "points"));
	}

	/**
	 * Picks the special item by id through the private field, then places it under the head and
	 * flags the collision, as eatNormalItem does for the normal item.
	 */
	private void eatSpecial(int id) throws Exception {
		set(snake(), "currentItemsSID", id);
		Sprite item = get(snake(), "itemsS");
		item.setPosition(head().getX(), head().getY());
		snake().setItemsSCol();
		step(0.01f);
	}

	@Test
	public void specialItemsApplyTheirEffects() throws Exception {
		startLevel(1);
		eatSpecial(0);
		// From 0 points, item 0 gives 15 points and three tail segments.
		assertEquals(15, snake().getPontos());
		assertEquals(3, (int) get(snake(), "tamanhoCalda"));
		eatSpecial(3);
		// Item 3 cuts the tail to nothing.
		assertEquals(0, (int) get(snake(), "tamanhoCalda"));
		eatSpecial(5);
		assertEquals(0.2f, snake().getSpeed(), 1e-6f);
		eatSpecial(8);
		// Item 8 adds 15 more points, 15 → 30, without ending the game.
		assertEquals(30, snake().getPontos());
		assertFalse(get(screen(), "gameOver"));
		eatSpecial(9);
		// Item 9 ends the game, which the screen reflects after one more step.
		step(0.01f);
		assertTrue(get(screen(), "gameOver"));
	}

	@Test
	public void snakeComesBackAtTheOppositeEdge() throws Exception {
		startLevel(1);
		head().setPosition(SnakeWorldFreeApplication.CAMERA_WIDTH - 1f, head().getY());
		// 0.3 s is the snake's default speed value, as RulesTest shows. After this step, a head
		// placed 1 unit before the right edge has come out past the left edge.
		step(0.3f);
		assertTrue(head().getX() < 0);
		tap(get(screen(), "buttonUp"));
		head().setPosition(head().getX(), SnakeWorldFreeApplication.MINY - 1f);
		step(0.3f);
		// Moving up past MINY brings the head back in the lower half.
		assertTrue(head().getY() > SnakeWorldFreeApplication.MAXY / 2);
	}

	@Test
	public void runningIntoTheTailEndsTheGame() throws Exception {
		startLevel(1);
		snake().incrementaSnake(12);
		step(0.3f);
		// With 12 segments, turning down and then left curls the head into the tail. Only the
		// second turn ends the game.
		tap(get(screen(), "buttonDown"));
		assertFalse(get(screen(), "gameOver"));
		tap(get(screen(), "buttonLeft"));
		assertTrue(get(screen(), "gameOver"));
	}

	@Test
	public void levelHazardEndsTheGame() throws Exception {
		startLevel(3);
		Object fire = app.levels.getCurrentLevel();
		// Level 3's fire is lit after 3 s.
		step(3f);
		assertTrue(get(fire, "fireOn"));
		Sprite col = get(fire, "collisionFogo");
		col.setPosition(head().getX(), head().getY());
		step(0.01f);
		assertTrue(get(screen(), "gameOver"));
	}

	@Test
	public void iceLocksTheArrowsAndSlowsTheSnakeUntilItLeaves() throws Exception {
		startLevel(2);
		Sprite[] slides = get(app.levels.getCurrentLevel(), "slidesCol");
		float x = head().getX(), y = head().getY();
		head().setPosition(slides[0].getX(), slides[0].getY());
		snake().setSnakeCol();
		step(0.01f);
		assertTrue(snake().isEffect_ice_land());
		// Ice divides the default 0.3 by 5, giving 0.06.
		assertEquals(0.3f / 5, snake().getSpeed(), 1e-6f);
		assertFalse(get(screen(), "gameOver"));
		tap(get(screen(), "buttonUp"));
		// Arrows are ignored while on ice, so the heading stays RIGHT.
		assertEquals("RIGHT", snake().getMDirectionString());

		head().setPosition(x, y);
		snake().setSnakeCol();
		step(0.01f);
		assertFalse(snake().isEffect_ice_land());
		// Leaving the ice restores the 0.3 speed.
		assertEquals(0.3f, snake().getSpeed(), 1e-6f);
	}
}
