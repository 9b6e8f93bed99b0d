/*
 * Runs the game as the libGDX application listener and scene manager. create builds the shared
 * camera, sprite batch and level data, then enters the logo scene; that scene's branch of setScene
 * also loads all music and sound assets. Each frame, render has the current scene update against
 * the camera and then draw through the batch. Audio sits in static fields so any scene can call
 * the static play helpers without holding this object. A launcher must call setGameDatabase, plus
 * setLink and setFinishHandler where they are needed, before the framework calls create.
 */
package com.evrara;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.evrara.assets.GameAssetFactory;
import com.evrara.constants.Constants;
import com.evrara.levels.Levels;
import com.evrara.scenes.BeginScene;
import com.evrara.scenes.GameScene;
import com.evrara.scenes.GameSceneChallenge;
import com.evrara.scenes.InterChallengeScene;
import com.evrara.scenes.LogoScene;
import com.evrara.utils.ApplicationFinishHandler;
import com.evrara.utils.ApplicationNormalHandler;
import com.evrara.utils.AssetsFactory;
import com.evrara.utils.IGameDataBase;
import com.evrara.utils.ISceneManager;
import com.evrara.utils.LinkInterface;
import com.evrara.utils.Screen;

public class SnakeWorldFreeApplication implements ApplicationListener,
		ISceneManager {

	private Screen currentScreen;

	/**
	 * World-unit size of the visible area, set in the constructor. The height follows from the
	 * width so the view keeps a fixed aspect ratio.
	 */
	public static float CAMERA_WIDTH;
	public static float CAMERA_HEIGHT;
	public static float SCREEN_WIDTH;
	public static float SCREEN_HEIGHT;
	/**
	 * Vertical bounds derived from CAMERA_HEIGHT in the constructor: MINY is one sixteenth of the
	 * height and MAXY is the height divided by 1.3259.
	 */
	public static float MAXY;
	public static float MINY;
	public static float GAME_CAMERA_BOTTOM;
	public static float GAME_CAMERA_TOP;

	/**
	 * Master audio switch: every play helper and both music starters do nothing while it is false.
	 * initBD_audio sets it to true during create.
	 */
	static boolean BD_audio;

	public OrthographicCamera camera;
	public SpriteCache spriteCache;
	public SpriteBatch spriteBatch;

	public Levels levels;

	/**
	 * Static so scenes and static code can reach them without a reference to this object; the
	 * setters below write them.
	 */
	public static ApplicationFinishHandler finishHandler;
	public static ApplicationNormalHandler normalHandler;

	/**
	 * Null until createSounds runs in the logo branch of setScene, which is why every helper
	 * checks for null before use.
	 */
	static Music menuMusic;
	static Music gameMusic;

	static Sound sound_col;
	static Sound sound_move;

	static Sound sound_item_aumenta_3;
	static Sound sound_item_aumenta_5;
	static Sound sound_item_aumenta_velocidade;
	static Sound sound_item_diminui_velocidade;
	static Sound sound_item_diminui_3;
	static Sound sound_item_diminui_6;
	static Sound sound_item_diminui_12;
	static Sound sound_item_pontos_2x;
	static Sound sound_item_pontos_3x;

	static Sound sound_game_over;
	static Sound sound_passei_fase;
	static Sound sound_pause;

	/**
	 * Set at the start of dispose so that render stops touching the scene and batch while they are
	 * being freed.
	 */
	private boolean disposing;

	/**
	 * Like the other sound helpers below, this plays only once createSounds has loaded the asset
	 * and only while BD_audio is set. Pause, level and game-over cues pass volume 1, item and
	 * collision cues pass 2, and the move cue passes 0.5.
	 */
	public static void soundPause() {

		if (sound_pause != null) {
			if (BD_audio) {
				sound_pause.play(1);
			}
		}
	}

	public static void soundPasseiFase() {

		if (sound_passei_fase != null) {
			if (BD_audio) {
				sound_passei_fase.play(1);
			}
		}
	}

	public static void soundGameOver() {

		if (sound_game_over != null) {
			if (BD_audio) {
				sound_game_over.play(1);
			}
		}
	}

	public static void soundItemPontos3x() {

		if (sound_item_pontos_3x != null) {
			if (BD_audio) {
				sound_item_pontos_3x.play(2);
			}
		}
	}

	public static void soundItemPontos2x() {

		if (sound_item_pontos_2x != null) {
			if (BD_audio) {
				sound_item_pontos_2x.play(2);
			}
		}
	}

	public static void soundItemDiminui12() {

		if (sound_item_diminui_12 != null) {
			if (BD_audio) {
				sound_item_diminui_12.play(2);
			}
		}
	}

	public static void soundItemDiminui6() {

		if (sound_item_diminui_6 != null) {
			if (BD_audio) {
				sound_item_diminui_6.play(2);
			}
		}
	}

	public static void soundItemDiminui3() {

		if (sound_item_diminui_3 != null) {
			if (BD_audio) {
				sound_item_diminui_3.play(2);
			}
		}
	}

	public static void soundItemDiminuiVelocidade() {

		if (sound_item_diminui_velocidade != null) {
			if (BD_audio) {
				sound_item_diminui_velocidade.play(2);
			}
		}
	}

	public static void soundItemAumentaVelocidade() {

		if (sound_item_aumenta_velocidade != null) {
			if (BD_audio) {
				sound_item_aumenta_velocidade.play(2);
			}
		}
	}

	public static void soundItemAumenta5() {

		if (sound_item_aumenta_5 != null) {
			if (BD_audio) {
				sound_item_aumenta_5.play(2);
			}
		}
	}

	public static void soundItemAumenta3() {

		if (sound_item_aumenta_3 != null) {
			if (BD_audio) {
				sound_item_aumenta_3.play(2);
			}
		}
	}

	public static void soundMove() {

		if (sound_move != null) {
			if (BD_audio) {
				sound_move.play(0.5f);
			}
		}
	}

	public static void soundCol() {

		if (sound_col != null) {
			if (BD_audio) {
				sound_col.play(2);
			}
		}
	}

	/**
	 * Menu music is stopped even when audio is off, so entering a game scene always silences the
	 * menu. Stopping the game track before play makes it start from the beginning rather than
	 * resume.
	 */
	public static void playGameMusic() {

		if (menuMusic != null) {
			menuMusic.stop();
		}

		if (gameMusic != null) {
			if (BD_audio) {
				gameMusic.stop();
				gameMusic.setVolume(1);
				gameMusic.play();
			}
		}

	}

	/**
	 * Mirror of playGameMusic: it stops the game track unconditionally and restarts the menu track
	 * from its beginning only when audio is on.
	 */
	public static void playMenuMusic() {

		if (gameMusic != null) {
			gameMusic.stop();
		}

		if (menuMusic != null) {
			if (BD_audio) {
				menuMusic.stop();
				menuMusic.setVolume(1);
				menuMusic.play();
			}
		}
	}

	/**
	 * Not gated by BD_audio, so it silences both tracks whatever the setting.
	 */
	public static void stopMusic() {
		if (menuMusic != null) {
			menuMusic.stop();
		}

		if (gameMusic != null) {
			gameMusic.stop();
		}
	}

	private BeginScene beginScene;
	private GameScene gameScene;
	private LogoScene logoScene;
	private InterChallengeScene interChallengeScene;
	private GameSceneChallenge gameSceneChallenge;

	/**
	 * Shared by the static getData and setData helpers; it stays null until setGameDatabase is
	 * called.
	 */
	private static IGameDataBase gameDataBase;

	private LinkInterface link;

	/**
	 * Requires setGameDatabase to have run first, because the call goes straight to the stored
	 * database.
	 */
	public static int getData(int rowID) {
		return gameDataBase.getParameter(rowID);
	}

	public static IGameDataBase getGameDatabase() {
		return gameDataBase;
	}

	public static void setData(int rowID, int data) {
		gameDataBase.setParameter(rowID, data);
	}

	/**
	 * Fixes the world size before create runs: a width of 32 gives a height of 1.77916 × 32 ≈
	 * 56.93, MINY ≈ 3.56 and MAXY ≈ 56.93 / 1.3259 ≈ 42.94.
	 */
	public SnakeWorldFreeApplication() {

		CAMERA_WIDTH = 32.0f;
		CAMERA_HEIGHT = 1.77916f * CAMERA_WIDTH;

		MINY = CAMERA_HEIGHT / 16;
		MAXY = CAMERA_HEIGHT / 1.3259f;
	}

	@Override
	public void create() {

		AssetsFactory.create(new GameAssetFactory());

		this.spriteCache = new SpriteCache();
		this.spriteBatch = new SpriteBatch();
		// The negative viewport height flips the y axis, so y grows downward from the top of the
		// screen.
		this.camera = new OrthographicCamera(CAMERA_WIDTH, -CAMERA_HEIGHT);

		// Centring the camera on half the width and height makes the view span 0..32 across and
		// 0..56.93 down. update must follow so that combined reflects the new position.
		this.camera.position.set(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2, 0f);
		this.camera.update();

		this.levels = new Levels();

		this.initBD_audio();

		// cena do logo
		setScene(Constants.SCENE_LOGO);
	}

	/**
	 * Turns audio on; create calls it before the first scene is set, so the logo scene starts with
	 * sound enabled.
	 */
	public void initBD_audio() {
		BD_audio = true;
	}

	/**
	 * Called only from the logo branch of setScene, before any other scene exists, so the play
	 * helpers find their assets loaded. Both music tracks loop.
	 */
	public void createSounds() {
		menuMusic = AssetsFactory
				.getMusic(Constants.ASSET_MUSIC_MENU);

		menuMusic.setLooping(true);

		gameMusic = AssetsFactory.getMusic(Constants.ASSET_MUSIC_GAME);
		gameMusic.setLooping(true);

		sound_col = AssetsFactory.getSound(Constants.ASSET_SOUND_COL);
		sound_move = AssetsFactory.getSound(Constants.ASSET_SOUND_MOVE);
		sound_item_aumenta_3 = AssetsFactory.getSound(Constants.ASSET_SOUND_ITEM_AUMENTA_3);
		sound_item_aumenta_5 = AssetsFactory.getSound(Constants.ASSET_SOUND_ITEM_AUMENTA_5);
		sound_item_aumenta_velocidade = AssetsFactory
				.getSound(Constants.ASSET_SOUND_ITEM_AUMENTA_VELOCIDADE);
		sound_item_diminui_velocidade = AssetsFactory
				.getSound(Constants.ASSET_SOUND_ITEM_DIMINUI_VELOCIDADE);
		sound_item_diminui_3 = AssetsFactory.getSound(Constants.ASSET_SOUND_ITEM_DIMINUI_3);
		sound_item_diminui_6 = AssetsFactory.getSound(Constants.ASSET_SOUND_ITEM_DIMINUI_6);
		sound_item_diminui_12 = AssetsFactory.getSound(Constants.ASSET_SOUND_ITEM_DIMINUI_12);
		sound_item_pontos_2x = AssetsFactory
				.getSound(Constants.ASSET_SOUND_ITEM_PONTOS_2X);
		sound_item_pontos_3x = AssetsFactory
				.getSound(Constants.ASSET_SOUND_ITEM_PONTOS_3X);
		sound_game_over = AssetsFactory.getSound(Constants.ASSET_SOUND_GAME_OVER);
		sound_passei_fase = AssetsFactory
				.getSound(Constants.ASSET_SOUND_PASSEI_FASE);
		sound_pause = AssetsFactory.getSound(Constants.ASSET_SOUND_PAUSE);
	}

	@Override
	public void dispose() {
		// The flag is raised first so that a render call arriving during teardown skips the scene
		// that is about to be freed.
		this.disposing = true;

		if (menuMusic != null) {
			menuMusic.stop();
			menuMusic.dispose();
		}

		if (gameMusic != null) {
			gameMusic.stop();
			gameMusic.dispose();
		}

		if (sound_col != null) {
			sound_col.dispose();
		}
		if (sound_move != null) {
			sound_move.dispose();
		}

		if (sound_item_aumenta_3 != null) {
			sound_item_aumenta_3.dispose();
		}
		if (sound_item_aumenta_5 != null) {
			sound_item_aumenta_5.dispose();
		}

		if (sound_item_aumenta_velocidade != null) {
			sound_item_aumenta_velocidade.dispose();
		}
		if (sound_item_diminui_velocidade != null) {
			sound_item_diminui_velocidade.dispose();
		}

		if (sound_item_diminui_3 != null) {
			sound_item_diminui_3.dispose();
		}

		if (sound_item_diminui_6 != null) {
			sound_item_diminui_6.dispose();
		}

		if (sound_item_diminui_12 != null) {
			sound_item_diminui_12.dispose();
		}

		if (sound_item_pontos_2x != null) {
			sound_item_pontos_2x.dispose();
		}

		if (sound_item_pontos_3x != null) {
			sound_item_pontos_3x.dispose();
		}

		if (sound_game_over != null) {
			sound_game_over.dispose();
		}

		if (sound_passei_fase != null) {
			sound_passei_fase.dispose();
		}

		if (sound_pause != null) {
			sound_pause.dispose();
		}

		// Scene and drawing objects are freed after the audio, and before the asset factory that
		// supplied them.
		currentScreen.dispose();
		spriteBatch.dispose();
		spriteCache.dispose();

		// The factory is freed last, after every sound, music and scene that came from it.
		AssetsFactory.dispose();
	}

	/**
	 * Used by the Android back-key handler to decide whether to quit, return to the menu or pause.
	 */
	public int getCurrentSceneId() {
		return currentScreen.sceneID;
	}

	@Override
	public void pause() {
		currentScreen.pause();
	}

	@Override
	public void render() {

		// After dispose, frames are skipped entirely rather than drawn with freed resources.
		if (!this.disposing) {

			// The update comes first so that any camera movement it makes is in combined before
			// the projection is copied into the batch.
			currentScreen.update(Gdx.graphics.getDeltaTime(), this.camera);

			this.spriteBatch.setProjectionMatrix(this.camera.combined);

			currentScreen.present(this.spriteBatch, Gdx.graphics.getDeltaTime());
		}
	}

	/**
	 * Forwards the request to the platform link set through setLink.
	 */
	public void openLink(String link) {
		this.link.openLink(link);
	}

	public void setLink(LinkInterface link) {
		this.link = link;
	}

	@Override
	public void resize(int width, int height) {
		// Resets the batch projection to window pixel coordinates; render replaces it with the
		// camera matrix on the next frame.
		this.spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0,
				Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	@Override
	public void resume() {

		currentScreen.resume();
	}

	/**
	 * Writes the static field, so the last handler set is the one seen by every caller.
	 */
	public final void setFinishHandler(
			ApplicationFinishHandler finishHandlerApp) {
		finishHandler = finishHandlerApp;
	}

	public final void setNormalHandler(
			ApplicationNormalHandler normalHandlerApp) {
		normalHandler = normalHandlerApp;
	}

	/**
	 * Stores the database for the static helpers and calls initialize on it right away. It must
	 * therefore be given a database object that is ready to use.
	 */
	public void setGameDatabase(IGameDataBase db) {
		gameDataBase = db;
		gameDataBase.initialize();
	}

	/**
	 * Builds the new scene, passes it the ID of the scene it replaces, switches music, frees the
	 * old scene and then routes input to the new one. The old scene is freed only after its ID has
	 * been read and the new scene has been installed.
	 */
	@Override
	public void setScene(int scene_ID) {

		Screen lastScene = null;

		if (currentScreen != null) {
			lastScene = currentScreen;
		}

		switch (scene_ID) {
		case Constants.SCENE_BEGIN: // menu inicial
			beginScene = new BeginScene(this, this.camera, this, this.levels);
			// currentScreen still holds the previous scene here, so beforeSetScene learns where
			// the player came from, for example the game or the inter-challenge scene.
			beginScene.beforeSetScene(currentScreen.sceneID);
			currentScreen = beginScene;

			playMenuMusic();
			break;
		case Constants.SCENE_GAME: // jogo
			this.gameScene = new GameScene(this.camera, this, this.levels);
			this.gameScene.beforeSetScene(currentScreen.sceneID);
			currentScreen = this.gameScene;

			playGameMusic();
			break;

		case Constants.SCENE_LOGO: // logo
			logoScene = new LogoScene(this.camera, this);
			// Sounds are loaded here because the logo scene is the first one create enters.
			createSounds();
			// Passes 0 because no earlier scene exists at startup.
			logoScene.beforeSetScene(0);
			currentScreen = logoScene;
			break;

		case Constants.SCENE_INTER_CHALLENGE: // entre desafios
			interChallengeScene = new InterChallengeScene(this.camera, this,
					this.levels);
			interChallengeScene.beforeSetScene(currentScreen.sceneID);
			currentScreen = interChallengeScene;

			// The inter-challenge scene plays no music, so both tracks stop.
			stopMusic();

			break;

		case Constants.SCENE_GAME_CHALLENGE: // desafio
			gameSceneChallenge = new GameSceneChallenge(this.camera, this,
					this.levels);
			gameSceneChallenge.beforeSetScene(currentScreen.sceneID);
			currentScreen = gameSceneChallenge;
			playGameMusic();
			break;

		default:
			break;
		}

		// The previous scene is freed only after its replacement is fully set up, so nothing
		// renders with a freed scene.
		if (lastScene != null) {
			lastScene.dispose();
		}

		// Input goes to the new scene after the switch, so touches no longer reach the scene that
		// was just freed.
		Gdx.input.setInputProcessor(currentScreen);

	}
}
