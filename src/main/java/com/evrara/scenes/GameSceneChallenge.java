/*
 * Runs one challenge-mode snake level: the constructor sizes sprites, buttons, the snake and two
 * digit displays from the camera size, then wires button listeners that steer the snake, pause,
 * restart or leave. Each update advances the snake and level logic unless paused, ends the run
 * when the snake reports game over or hits level logic (on the ice level such a hit instead
 * switches the snake's ice effect), and moves to the inter-challenge scene once points reach the
 * level maximum. present draws the scenery, the level layers around the snake, the controls, then
 * a game-over or pause overlay. Touch handlers unproject into world space and send input to the
 * button set that the shared flags pause and gameOver expose.
 */
package com.evrara.scenes;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.evrara.SnakeWorldFreeApplication;
import com.evrara.constants.Constants;
import com.evrara.levels.Levels;
import com.evrara.snake.Snake;
import com.evrara.utils.AssetsFactory;
import com.evrara.utils.Button;
import com.evrara.utils.ISceneManager;
import com.evrara.utils.Numbers;
import com.evrara.utils.Screen;

public class GameSceneChallenge extends Screen {

	/**
	 * Camera dimensions in world units; every size and position below is a fraction of these two
	 * values.
	 */
	final float cameraHeight = SnakeWorldFreeApplication.CAMERA_HEIGHT;
	final float cameraWidth = SnakeWorldFreeApplication.CAMERA_WIDTH;
	/**
	 * Reused by all three touch handlers; each event overwrites it before any button reads it.
	 */
	Vector3 touchPoint = new Vector3();
	private Button buttonUp, buttonDown, buttonLeft, buttonRight, buttonPause, buttonBack, buttonPlay;
	private Sprite backgroundDirectionalButtons, gameSceneTile, gameOverTile, gameOverBack;
	private Sprite cenario, pauseBackground;

	private Snake snake;
	private Numbers challengePontos;

	/**
	 * Vertical band of the playfield: the scenery sprite spans it, and the game-over overlay
	 * starts at minY.
	 */
	private float minY = SnakeWorldFreeApplication.MINY, maxY = SnakeWorldFreeApplication.MAXY;

	/**
	 * Highest snake score seen in this run; it only rises until restart resets it to zero.
	 */
	private int points;
	private Numbers score;
	private boolean pause = false;
	private boolean gameOver = false;
	/**
	 * Seconds accumulated since game over; gameOverEffect compares it with game_over_duration (3
	 * seconds).
	 */
	private float gameOverCounter = 0;
	private float TIMER_OVER = 3f;
	private float game_over_duration = TIMER_OVER;
	/**
	 * Set once points reach the level maximum; it stops gameplay updates so that the next update
	 * changes scene.
	 */
	private boolean passei_fase = false;
	private final OrthographicCamera camera;

	public Levels levels;

	/**
	 * Creation order matters: the sprite and button builders must all run before the listeners are
	 * attached, and createScore must run before score.show(points).
	 */
	public GameSceneChallenge(OrthographicCamera camera,
			ISceneManager sceneManager, Levels levels) {
		super(sceneManager, Constants.SCENE_GAME_CHALLENGE);
		this.camera = camera;
		this.levels = levels;
		gameOver = false;
		pause = false;
		passei_fase = false;
		points = 0;
		gameOverCounter = 0;
		createBackground();
		createSceneryTiles();
		createButtonPause();
		createDirectionalButtons();
		createSnake();
		createGameOverAndNewRecord();
		createPauseBackground();
		createButtonExitBackPlay();
		createScore();
		createChallengePontos();
		

		// Level logic is built before any update or render call reaches levels.update or
		// collidesWithLogic.
		this.levels.createLevelLogic();
		score.show(points);


		// Only sets pause; the play button clears it, and the touch handlers stop routing to this
		// button while paused.
		buttonPause.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				if (!pause) {
					pause = true;
					SnakeWorldFreeApplication.soundPause();
				}
			}
		});

		buttonPlay.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				// Unpausing wins over restarting. The pause button sets pause only while the game
				// is running, but the lifecycle pause can also set it after game over.
				if (pause) {
					pause = false;
				} else if (gameOver) {
					restart();
				}
			}
		});

		// Works from both overlays: it clears pause first, so returning to this scene later does
		// not start paused.
		buttonBack.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				if (pause) {
					pause = false;
				}
				changeScene(Constants.SCENE_BEGIN);
			}
		});

		// Each direction press changes direction, moves the snake one step at once and plays a
		// sound; presses are ignored while the ice effect is on, and the second guard compares
		// against the opposite direction.
		buttonUp.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				
				if (!snake.isEffect_ice_land()) {
					if (snake.getMDirectionString() != "DOWN") {
						snake.mudaDirecao("UP");
						snake.movimentaSnake();
						SnakeWorldFreeApplication.soundMove();
					}
				}
			}
		});

		buttonDown.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				
				if (!snake.isEffect_ice_land()) {
					if (snake.getMDirectionString() != "UP") {
						snake.mudaDirecao("DOWN");
						snake.movimentaSnake();
						SnakeWorldFreeApplication.soundMove();
					}
				}
			}
		});

		buttonLeft.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				if (!snake.isEffect_ice_land()) {
					if (snake.getMDirectionString() != "RIGHT") {
						snake.mudaDirecao("LEFT");
						snake.movimentaSnake();
						SnakeWorldFreeApplication.soundMove();
					}
				}
			}
		});

		buttonRight.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				if (!snake.isEffect_ice_land()) {
					if (snake.getMDirectionString() != "LEFT") {
						snake.mudaDirecao("RIGHT");
						snake.movimentaSnake();
						SnakeWorldFreeApplication.soundMove();
					}
				}
			}
		});

	}

	/**
	 * Puts the run back to its starting state without rebuilding sprites: flags, level scenery,
	 * snake and points are reset, and the score tint goes back to white.
	 */
	public void restart() {
		gameOver = false;
		pause = false;
		passei_fase = false;
		levels.getCurrentLevel().restartSceneryLogic();
		snake.restartSnake();
		points = 0;
		gameOverCounter = 0;
		score.show(points);
		score.setColor(1, 1, 1, 1);
	}

	public void createSnake() {
		snake = new Snake(levels.getCurrentLevelID());
	}

	/**
	 * Lays the four arrows out as a cross with a cell of 15% of camera width; with width 480 the
	 * cell is 72, right sits at x≈274.3, up and down at x≈202.3 one cell either side of right's
	 * row, and left at x≈130.3.
	 */
	public void createDirectionalButtons() {
		buttonUp = new Button(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_UP));
		buttonDown = new Button(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_DOWN));
		buttonLeft = new Button(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_LEFT));
		buttonRight = new Button(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_RIGHT));
		float scale = cameraWidth * 0.15f;
		buttonUp.setSize(scale, scale);
		buttonDown.setSize(scale, scale);
		buttonLeft.setSize(scale, scale);
		buttonRight.setSize(scale, scale);

		buttonRight.setPosition((cameraWidth / 1.75f),
				(cameraHeight - scale * 2));
		buttonUp.setPosition((buttonRight.getX() - scale), (cameraHeight
				- scale * 2 - scale));
		buttonLeft.setPosition((buttonRight.getX() - scale * 2),
				(cameraHeight - scale * 2));
		buttonDown.setPosition((buttonRight.getX() - scale), (cameraHeight
				- scale * 2 + scale));

		// Touch areas are enlarged beyond the sprites: right is twice as wide, left is shifted
		// left by width/1.5 and made 1.6 widths wide, up gains one extra height on one side; down
		// keeps its default area.
		buttonRight.setCollisionArea(buttonRight.getX(), buttonRight.getY(),
				buttonRight.getWidth() * 2, buttonRight.getHeight());
		buttonLeft.setCollisionArea(
				buttonLeft.getX() - (buttonLeft.getWidth() / (1.5f)),
				buttonLeft.getY(), buttonLeft.getWidth() * 1.6f,
				buttonLeft.getHeight());
		buttonUp.setCollisionArea(buttonUp.getX(),
				buttonUp.getY() - buttonUp.getHeight(), buttonUp.getWidth(),
				buttonUp.getHeight() * 2);
	}

	/**
	 * Chooses the top tile and control-panel sprites by level ID; the ID must be one of the nine
	 * listed, or both sprites are still null when setBounds runs.
	 */
	public void createBackground() {
		float tileScaleY = cameraHeight / (10.5f);
		float backDirectionalScaleY = cameraHeight / 3.0f;
		if ((levels.getCurrentLevelID() == Constants.LEVEL_1_CLASSIC)) {
			gameSceneTile = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_TILE);
			backgroundDirectionalButtons = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_BOTTON);
		} else if (levels.getCurrentLevelID() == Constants.LEVEL_2_ICE_LAND) {
			gameSceneTile = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_TILE_WHITE);
			backgroundDirectionalButtons = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_BOTTON_WHITE);
		} else if (levels.getCurrentLevelID() == Constants.LEVEL_3_FIRE_TEMPLE) {
			gameSceneTile = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_TILE_FIRE);
			backgroundDirectionalButtons = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_BOTTON_FIRE);
		} else if (levels.getCurrentLevelID() == Constants.LEVEL_4_CITY) {
			gameSceneTile = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_TILE_WHITE);
			backgroundDirectionalButtons = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_BOTTON_WHITE);
		} else if (levels.getCurrentLevelID() == Constants.LEVEL_5_THUNDER_STRIKE) {
			gameSceneTile = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_TILE_WHITE);
			backgroundDirectionalButtons = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_BOTTON_WHITE);
		} else if (levels.getCurrentLevelID() == Constants.LEVEL_6_JUNGLE) {
			gameSceneTile = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_TILE);
			backgroundDirectionalButtons = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_BOTTON);
		} else if (levels.getCurrentLevelID() == Constants.LEVEL_7_CEMETERY) {
			gameSceneTile = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_TILE_WHITE);
			backgroundDirectionalButtons = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_BOTTON_WHITE);
		} else if (levels.getCurrentLevelID() == Constants.LEVEL_8_WALL_OF_DEATH) {
			gameSceneTile = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_TILE_WHITE);
			backgroundDirectionalButtons = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_BOTTON_WHITE);
		} else if (levels.getCurrentLevelID() == Constants.LEVEL_9_METEOR_SHOWER) {
			gameSceneTile = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_TILE_FIRE);
			backgroundDirectionalButtons = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_BOTTON_FIRE);
		} 
			
		// The tile is H/10.5 high at the origin; the control panel is H/3 high, flush with the far
		// edge at cameraHeight.
		gameSceneTile.setBounds(0, 0, cameraWidth, tileScaleY);
		backgroundDirectionalButtons.setBounds(0, cameraHeight
				- backDirectionalScaleY, cameraWidth, backDirectionalScaleY);
		// Tints both sprites for five levels; the other four keep the asset's own colours.
		switch (levels.getCurrentLevelID()) {
		case Constants.LEVEL_2_ICE_LAND:
			gameSceneTile.setColor(0.9f, 0.9f, 1.0f, 1.0f);
			backgroundDirectionalButtons.setColor(0.9f, 0.9f, 1, 1);
			break;
			
		case Constants.LEVEL_5_THUNDER_STRIKE: 
			gameSceneTile.setColor(1.0f, 1.0f, 0.8f, 1.0f);
			backgroundDirectionalButtons.setColor(1.0f, 1.0f, 0.8f, 1.0f);
			break;
			
		case Constants.LEVEL_6_JUNGLE:
			gameSceneTile.setColor(0.9f, 1.0f, 0.7f, 1.0f);
			backgroundDirectionalButtons.setColor(0.9f, 1.0f, 0.7f, 1.0f);
			break;
			
		case Constants.LEVEL_7_CEMETERY:
			gameSceneTile.setColor(0.7f, 1.0f, 0.8f, 1.0f);
			backgroundDirectionalButtons.setColor(0.7f, 1.0f, 0.8f, 1.0f);
			break;

		case Constants.LEVEL_8_WALL_OF_DEATH:
			gameSceneTile.setColor(1.0f, 0.9f, 0.6f, 1.0f);
			backgroundDirectionalButtons.setColor(1.0f, 0.9f, 0.6f, 1.0f);
			break;
		}

	}

	public float getMinY() {
		return minY;
	}

	public float getMaxY() {
		return maxY;
	}

	/**
	 * The scenery asset comes from the current level's scenery type and is stretched over the full
	 * width between minY and maxY.
	 */
	public void createSceneryTiles() {
		cenario = AssetsFactory.getSprite(levels.getCurrentLevel()
				.getSceneryType());
		float scaleX = cameraWidth;
		float scaleY = maxY - minY;
		cenario.setBounds(0, minY, scaleX, scaleY);
	}

	/**
	 * Back button is 9% of camera width, inset by a fifth of its size; its touch area begins at x
	 * = 0, is 1.5 widths wide and extends 1.5 heights past the sprite.
	 */
	public void createButtonBack() {
		buttonBack = new Button(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_BACK));
		float scale = cameraWidth * 0.09f;
		buttonBack.setSize(scale, scale);
		buttonBack.setPosition(scale / 5, cameraHeight - scale - (scale / 5));
		buttonBack.setCollisionArea(0,
				buttonBack.getY() - buttonBack.getHeight() * 1.5f,
				buttonBack.getWidth() * 1.5f, buttonBack.getHeight() * 2.5f);
	}

	/**
	 * Builds the back button too, since both buttons appear only together on the pause and
	 * game-over overlays.
	 */
	public void createButtonExitBackPlay() {
		createButtonBack();
		float scale = cameraWidth * 0.14f;
		buttonPlay = new Button(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_PLAY));
		buttonPlay.setSize(scale * 1.5f, 1.5f * scale);
		// Play is 1.5 × 14% of width wide and starts at width/2 − its width/3, so it sits right of
		// the centre line.
		float playPosX = cameraWidth / 2 - buttonPlay.getWidth() / 3;
		buttonPlay.setPosition(playPosX, cameraHeight / 1.9f);
	}

	/**
	 * Pause touch area runs from the origin over three times the button size, far larger than the
	 * sprite.
	 */
	public void createButtonPause() {
		buttonPause = new Button(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_PAUSE));
		float scale = cameraWidth * 0.11f;
		buttonPause.setSize(scale * 1.2f, scale * 0.9f);
		buttonPause.setPosition((scale / 5), (scale / 5));
		buttonPause.setCollisionArea(0, 0, buttonPause.getWidth() * 3,
				buttonPause.getHeight() * 3);
	}

	public void createPauseBackground() {
		pauseBackground = AssetsFactory.getSprite(Constants.ASSET_BACKGROUND_PAUSE);
		pauseBackground.setBounds(0, 0, cameraWidth, cameraHeight);
	}

	/**
	 * The red overlay at 80% alpha covers from minY to the camera height; the panel is 90% of
	 * width with a 1.1519 height ratio, centred, so width 480 gives a 432 × ~497.6 panel.
	 */
	public void createGameOverAndNewRecord() {
		float backScaleX = cameraWidth;
		float backScaleY = cameraHeight - minY;
		float tileScaleX = cameraWidth * 0.9f;
		float tileScaleY = tileScaleX * 1.1519f;
		gameOverBack = AssetsFactory.getSprite(Constants.ASSET_COLLISION_AREA);
		gameOverBack.setBounds(0, minY, backScaleX, backScaleY);
		gameOverBack.setColor(1, 0, 0, 0.8f);

		gameOverTile = AssetsFactory.getSprite(Constants.ASSET_GAME_OVER_BACK);
		gameOverTile.setBounds(cameraWidth / 2 - tileScaleX / 2, cameraHeight
				/ 2 - tileScaleY / 2, tileScaleX, tileScaleY);
	}

	/**
	 * Shows the level's target points in a yellow tint; the value is only shown when the display
	 * has no digits yet.
	 */
	public void createChallengePontos() {
		challengePontos = new Numbers(true, false, 3);
		float scale = cameraWidth / 14;
		challengePontos.setSize(scale, scale);
		float posX = cameraWidth / 2.46f;
		float posY = cameraHeight / 120;
		challengePontos.setPosition(posX, posY);
		challengePontos.setColor(1, 1, 0.3f, 1);
		if (challengePontos.getAlgs() == null) {
			challengePontos.show(levels.getPontosMaximos());
		}
	}

	/**
	 * Seven-digit score display, drawn to the right of the target display at the same height and
	 * size.
	 */
	public void createScore() {
		score = new Numbers(7);
		float scale = cameraWidth / 14;
		score.setSize(scale, scale);
		float posX = cameraWidth / 1.55f;
		float posY = cameraHeight / 120;
		score.setPosition(posX, posY);
	}

	@Override
	public void beforeSetScene(int currentScreenID) {
	}

	/**
	 * Releases each sprite's texture and each component's resources; the null checks let this run
	 * on a partly built screen.
	 */
	@Override
	public void dispose() {
		if (gameSceneTile != null) {
			gameSceneTile.getTexture().dispose();
		}
		if (backgroundDirectionalButtons != null) {
			backgroundDirectionalButtons.getTexture().dispose();
		}
		if (cenario != null) {
			cenario.getTexture().dispose();
		}
		if (buttonPause != null) {
			buttonPause.dispose();
		}

		if (buttonUp != null) {
			buttonUp.dispose();
		}
		if (buttonDown != null) {
			buttonDown.dispose();
		}
		if (buttonLeft != null) {
			buttonLeft.dispose();
		}
		if (buttonRight != null) {
			buttonRight.dispose();
		}
		if (levels != null) {
			levels.disposeLevelLogic();
		}
		if (snake != null) {
			snake.dispose();
		}
		if (gameOverBack != null) {
			gameOverBack.getTexture().dispose();
		}
		if (gameOverTile != null) {
			gameOverTile.getTexture().dispose();
		}
		if (pauseBackground != null) {
			pauseBackground.getTexture().dispose();
		}
		if (score != null) {
			score.dispose();
		}
		if (buttonBack != null) {
			buttonBack.dispose();
		}
		if (buttonPlay != null) {
			buttonPlay.dispose();
		}
		if (challengePontos != null) {
			challengePontos.dispose();
		}
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	/**
	 * Lifecycle pause; after a resume the run stays paused until play is pressed.
	 */
	@Override
	public void pause() {
		pause = true;
	}

	/**
	 * Draw order sets layering: scenery, lower level layer, snake, upper level layer, then HUD and
	 * controls, then any overlay on top.
	 */
	@Override
	public void present(SpriteBatch spriteBatch, float etapsedTime) {
		clearScreen(0, 0, 0, 0);

		spriteBatch.begin();
		cenario.draw(spriteBatch);

		levels.renderBaixo(spriteBatch, etapsedTime);
		snake.render(spriteBatch, etapsedTime);
		levels.renderCima(spriteBatch, etapsedTime);

		if (!gameOver) {
			gameSceneTile.draw(spriteBatch);
			score.render(spriteBatch, etapsedTime);
			challengePontos.render(spriteBatch, etapsedTime);
		}
		backgroundDirectionalButtons.draw(spriteBatch);
		buttonPause.render(spriteBatch, etapsedTime);
		buttonUp.render(spriteBatch, etapsedTime);
		buttonDown.render(spriteBatch, etapsedTime);
		buttonLeft.render(spriteBatch, etapsedTime);
		buttonRight.render(spriteBatch, etapsedTime);

		// On game over the tile, score and target are drawn again after the red overlay so the
		// final score stays visible above it.
		if (gameOver) {
			gameOverBack.draw(spriteBatch);
			gameOverTile.draw(spriteBatch);
			buttonBack.render(spriteBatch, etapsedTime);
			buttonPlay.render(spriteBatch, etapsedTime);
			gameSceneTile.draw(spriteBatch);
			score.render(spriteBatch, etapsedTime);
			// Fills the target display if it still has no digits, as in createChallengePontos.
			if (challengePontos.getAlgs() == null) {
				challengePontos.show(levels.getPontosMaximos());
			}

			challengePontos.render(spriteBatch, etapsedTime);
		}

		else if (pause) {
			pauseBackground.draw(spriteBatch);
			buttonBack.render(spriteBatch, etapsedTime);
			buttonPlay.render(spriteBatch, etapsedTime);
		}
		spriteBatch.end();
	}

	@Override
	public void resume() {
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	/**
	 * While playing, only the pause and arrow buttons see presses; otherwise only back and play
	 * do, so hidden buttons cannot fire.
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {

		camera.unproject(touchPoint.set(x, y, 0));

		if (!pause && !gameOver) {
			buttonPause.onActionDown(touchPoint.x, touchPoint.y);
			buttonUp.onActionDown(touchPoint.x, touchPoint.y);
			buttonDown.onActionDown(touchPoint.x, touchPoint.y);
			buttonLeft.onActionDown(touchPoint.x, touchPoint.y);
			buttonRight.onActionDown(touchPoint.x, touchPoint.y);
		} else if (pause || gameOver) {
			buttonBack.onActionDown(touchPoint.x, touchPoint.y);
			buttonPlay.onActionDown(touchPoint.x, touchPoint.y);
		}
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {

		camera.unproject(touchPoint.set(x, y, 0));

		if (!pause && !gameOver) {
			buttonPause.onActionMove(touchPoint.x, touchPoint.y);
			buttonUp.onActionMove(touchPoint.x, touchPoint.y);
			buttonDown.onActionMove(touchPoint.x, touchPoint.y);
			buttonLeft.onActionMove(touchPoint.x, touchPoint.y);
			buttonRight.onActionMove(touchPoint.x, touchPoint.y);
		} else if (pause || gameOver) {
			buttonBack.onActionMove(touchPoint.x, touchPoint.y);
			buttonPlay.onActionMove(touchPoint.x, touchPoint.y);
		}
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	/**
	 * Returns true for the first button whose release handler reports true, so pause is checked
	 * before the arrows and back before play.
	 */
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {

		camera.unproject(touchPoint.set(x, y, 0));

		if (!pause && !gameOver) {
			if (buttonPause.onActionUp(touchPoint.x, touchPoint.y)) {
				return true;
			}
			if (buttonUp.onActionUp(touchPoint.x, touchPoint.y)) {

				return true;
			}
			if (buttonDown.onActionUp(touchPoint.x, touchPoint.y)) {
				return true;
			}
			if (buttonLeft.onActionUp(touchPoint.x, touchPoint.y)) {
				return true;
			}
			if (buttonRight.onActionUp(touchPoint.x, touchPoint.y)) {
				return true;
			}
		} else if (pause || gameOver) {
			if (gameOver) {
				if (buttonBack.onActionUp(touchPoint.x, touchPoint.y)) {
					return true;
				}

				if (buttonPlay.onActionUp(touchPoint.x, touchPoint.y)) {
					return true;
				}

			} else {

				if (buttonBack.onActionUp(touchPoint.x, touchPoint.y)) {
					return true;
				}

				if (buttonPlay.onActionUp(touchPoint.x, touchPoint.y)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Counts frame time after game over: at 60 fps, deltas of 1/60 pass 3 seconds after about 180
	 * frames, then the counter resets and the begin scene opens.
	 */
	public void gameOverEffect(float deltaTime) {
		gameOverCounter += deltaTime;
		if (gameOverCounter >= game_over_duration) {
			gameOverCounter = 0;
			changeScene(Constants.SCENE_BEGIN);
		}
	}

	public int getPoints() {
		return points;
	}

	/**
	 * Nothing advances while paused. During play, the snake's game-over state is read before
	 * snake.update, and the rest of the frame (scoring, level update, collision) still runs in the
	 * frame where gameOver becomes true.
	 */
	@Override
	public void update(float deltaTime, Camera camera) {
		if (!pause) {

			if (!gameOver && !passei_fase) {
				if (snake.isGameOver()) {
					SnakeWorldFreeApplication.soundGameOver();
					gameOver = true;
				}
				snake.update(deltaTime);

				// Points follow the snake's count only upward; with a maximum of 30, reaching 30
				// raises the stored challenge progress by one (only while it is below the final
				// value) and sets passei_fase.
				if (snake.getPontos() > points) {
					points = snake.getPontos();
					score.show(points);
					if (points >= levels.getPontosMaximos()) {
						// Desbloqueou ou não o modo challenge de determinada
						// fase?
						if (levels.getChallengeFINAL() > levels
								.getBD_challenge_fase()) {
							levels.setBD_challenge_fase(levels
									.getBD_challenge_fase() + 1);

						}
						passei_fase = true;
					}
				}
				// Level logic does not update on the classic and jungle levels.
				if (levels.getCurrentLevelID() != Constants.LEVEL_1_CLASSIC
						&& levels.getCurrentLevelID() != Constants.LEVEL_6_JUNGLE) {
					levels.update(deltaTime);
				}
				if (levels.collidesWithLogic(snake.getX_init(),
						snake.getX_final(), snake.getY_init(),
						snake.getY_final())) {

					// A hit with level logic ends the game on every level except ice land, where
					// it turns the ice effect on; leaving the hit area turns it off again.
					if (levels.getCurrentLevelID() != Constants.LEVEL_2_ICE_LAND) {
						SnakeWorldFreeApplication.soundGameOver();
						gameOver = true;

					} else {
						if (levels.getCurrentLevelID() == Constants.LEVEL_2_ICE_LAND
								&& !snake.isEffect_ice_land()) {
							snake.enableEffect(levels.getCurrentLevelID());
						}
					}
				} else {
					if (levels.getCurrentLevelID() == Constants.LEVEL_2_ICE_LAND
							&& snake.isEffect_ice_land()) {
						snake.disableEffect(levels.getCurrentLevelID());
					}

				}
			}
			// PASSEI DE FASE !
			else if (passei_fase) {
				// Reached on the update after passei_fase was set.
				changeScene(Constants.SCENE_INTER_CHALLENGE);
			} else if (gameOver) {
				gameOverEffect(deltaTime);
			}
		}
	}
}
