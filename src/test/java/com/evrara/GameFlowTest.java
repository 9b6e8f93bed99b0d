/*
 * Plays whole game flows through the GameTestCase helpers: starting a level from the menu,
 * pausing, game over, challenge mode, the back key, music and the activity lifecycle. Checks are
 * made on scene ids, on fields of the current screen read by reflection, and on values read from
 * the game database by key. In these tests, scene 1 holds the level buttons, 2 is a level being
 * played, and 3 leads to 4 in challenge mode. Key n holds level n's best score and key 999 holds
 * the challenge phase.
 */
package com.evrara;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.database.sqlite.SQLiteDatabase;

import com.evrara.utils.Numbers;
import com.galvatro.host.RenderThread;

public class GameFlowTest extends GameTestCase {

	@Test
	public void pauseFreezesPlayResumesAndBackKeepsTheBetterScore() throws Exception {
		startLevel(1);
		// Gives 5 points, as PlayTest asserts.
		eatNormalItem();
		tap(get(screen(), "buttonPause"));
		float x = head().getX();
		step(1f);
		// A zero tolerance shows that no movement happened during a full second of paused time.
		assertEquals(x, head().getX(), 0f);
		tap(get(screen(), "buttonPlay"));
		step(0.3f);
		assertTrue(head().getX() > x);

		tap(get(screen(), "buttonPause"));
		// Backing out of a paused game keeps the better score, 5 over the missing key's 0, and the
		// menu shows it as the single digit 5.
		tap(get(screen(), "buttonBack"));
		assertEquals(1, scene());
		assertEquals(5, stored(1));
		assertArrayEquals(new int[] { 5 }, ((Numbers) get(screen(), "score1")).getAlgs());
	}

	@Test
	public void gameOverStoresABetterScoreAsNewRecordAndPlayRestarts() throws Exception {
		startLevel(3);
		eatNormalItem();
		snake().setGameOver(true);
		// setGameOver only marks the snake. The screen's own reaction, which sets novoRecord and
		// stores the score under key 3, follows in these steps.
		step(0.01f);
		step(0.01f);
		assertTrue(get(screen(), "novoRecord"));
		assertEquals(5, stored(3));

		tap(get(screen(), "buttonPlay"));
		assertFalse(get(screen(), "gameOver"));
		assertEquals(0, (int) get(screen(), "points"));
		assertEquals(0, snake().getPontos());
	}

	@Test
	public void gameOverWithoutARecordReturnsToTheMenuByItself() throws Exception {
		// Seeds key 1 with 50, so the 5 scored here is not a record.
		startLevel(1, 1, 50);
		eatNormalItem();
		snake().setGameOver(true);
		// Stops once the scene leaves 2, with a cap of 200 × 0.1 = 20 s of game time. If the scene
		// never changes, the assert below fails instead of the loop running on.
		for (int i = 0; i < 200 && scene() == 2; i++) {
			step(0.1f);
		}
		assertEquals(1, scene());
		// A lower score leaves the stored 50 untouched.
		assertEquals(50, stored(1));
	}

	/** Finishes the activity as the system does, with the render thread running. */
	private void destroy() throws Exception {
		// The libGDX Android backend's pause waits for the GL thread to draw a frame. Without this
		// running loop, the lifecycle calls below would block.
		render.start();
		activity.finish();
		controller.pause().stop().destroy();
		render.finish();
	}

	@Test
	public void storedScoresSurviveTheActivityBeingDestroyed() throws Exception {
		startLevel(1);
		eatNormalItem();
		tap(get(screen(), "buttonPause"));
		tap(get(screen(), "buttonBack"));
		destroy();

		// A fresh activity reads the score back from the database, showing it outlived the
		// destroyed one.
		startInMenu();
		assertArrayEquals(new int[] { 5 }, ((Numbers) get(screen(), "score1")).getAlgs());
	}

	@Test
	public void challengeRunsThroughTheLevelsPhaseByPhase() throws Exception {
		// Phase 10 under key 999; challengeNumber shows it as the digits 1, 0.
		startInMenu(999, 10);
		tap(get(screen(), "buttonChallenge"));
		assertEquals(3, scene());
		render.frame();
		assertArrayEquals(new int[] { 1, 0 }, ((Numbers) get(screen(), "challengeNumber")).getAlgs());
		step(1f);
		assertEquals(4, scene());
		assertEquals(1, app.levels.getCurrentLevelID());
		// Phase 10 gives level 1 with a target of 40 points, matching RulesTest's table.
		assertEquals(40, app.levels.getPontosMaximos());

		snake().incrementaPontos(40);
		step(0.01f);
		// Reaching the target stores the next phase, 11.
		assertEquals(11, stored(999));
		step(0.01f);
		assertEquals(3, scene());
		render.frame();
		assertArrayEquals(new int[] { 1, 1 }, ((Numbers) get(screen(), "challengeNumber")).getAlgs());
		step(1f);
		// Phase 11 moves on to level 2.
		assertEquals(2, app.levels.getCurrentLevelID());

		snake().setGameOver(true);
		step(0.01f);
		step(3f);
		assertEquals(1, scene());
	}

	@Test
	public void exitButtonFinishesTheActivity() throws Exception {
		startInMenu();
		tap(get(screen(), "buttonExit"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backKeyLeavesChallengesPausesGamesAndFinishesInTheMenu() throws Exception {
		startInMenu();
		tap(get(screen(), "buttonChallenge"));
		back();
		assertEquals(1, scene());
		assertFalse(activity.isFinishing());

		tap(((Object[]) get(screen(), "buttonPlayLevels"))[0]);
		back();
		// In a level, back pauses the game rather than leaving it, and a second back keeps it
		// paused.
		assertEquals(2, scene());
		assertTrue(get(screen(), "pause"));
		back();
		assertTrue(get(screen(), "pause"));
		tap(get(screen(), "buttonBack"));

		back();
		// Back on the menu is what finishes the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuAndGameMusicPlayWhereTheyBelong() throws Exception {
		startInMenu();
		assertTrue(SnakeWorldFreeApplication.menuMusic.isPlaying());
		tap(((Object[]) get(screen(), "buttonPlayLevels"))[0]);
		assertTrue(SnakeWorldFreeApplication.gameMusic.isPlaying());
		assertFalse(SnakeWorldFreeApplication.menuMusic.isPlaying());

		tap(get(screen(), "buttonPause"));
		tap(get(screen(), "buttonBack"));
		tap(get(screen(), "buttonChallenge"));
		// While the challenge intro shows, neither track plays. Game music starts after the step
		// to scene 4.
		assertFalse(SnakeWorldFreeApplication.menuMusic.isPlaying());
		assertFalse(SnakeWorldFreeApplication.gameMusic.isPlaying());
		step(1f);
		assertTrue(SnakeWorldFreeApplication.gameMusic.isPlaying());
	}

	@Test
	public void pausingTheActivityPausesTheGameAndDestroyClosesTheDatabase() throws Exception {
		startLevel(1);
		render.start();
		controller.pause();
		render.finish();
		assertTrue(get(screen(), "pause"));
		controller.resume();
		// A Java Thread cannot be started twice, so a new one is made for the second pause.
		render = new RenderThread(activity);
		render.start();
		controller.pause();
		render.finish();
		assertTrue(get(screen(), "pause"));
		controller.stop().destroy();
		// The activity's db field holds a GameDataBase, whose own db field is the SQLiteDatabase
		// checked here.
		SQLiteDatabase db = get(get(activity, "db"), "db");
		assertFalse(db.isOpen());
	}
}
