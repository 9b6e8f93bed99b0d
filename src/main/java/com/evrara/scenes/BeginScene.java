/*
 * Main menu screen with nine level-start buttons shown three at a time, three page tabs, a
 * challenge button, an exit button and three best-score readouts. The constructor builds every
 * widget and wires the click listeners. Each tab runs the same three steps: mark the tab selected,
 * show that page's three level buttons, load their scores. Touch handlers unproject screen
 * coordinates through the camera once into the shared touchPoint and pass them to every button.
 * Each update call also steps a counter that pulses the challenge button's tint.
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
import com.evrara.utils.AssetsFactory;
import com.evrara.utils.Button;
import com.evrara.utils.ButtonPage;
import com.evrara.utils.ButtonSprite;
import com.evrara.utils.ISceneManager;
import com.evrara.utils.Numbers;
import com.evrara.utils.Screen;

public class BeginScene extends Screen {
	private final OrthographicCamera camera;
	private Sprite background;
	final float cameraHeight = SnakeWorldFreeApplication.CAMERA_HEIGHT;
	final float cameraWidth = SnakeWorldFreeApplication.CAMERA_WIDTH;
	/**
	 * Three vertical slots are shared across pages: levels 1, 4 and 7 sit in the bottom slot, 2, 5
	 * and 8 in the middle and 3, 6 and 9 on top, so only the page shown decides which one is on
	 * screen.
	 */
	private ButtonSprite buttonPlayLevel1Classic, buttonPlayLevel2IceLand,
			buttonPlayLevel3FireTemple, buttonPlayLevel4City,
			buttonPlayLevel5ThunderStrike, buttonPlayLevel6Jungle,
			buttonPlayLevel7Cemetery, buttonPlayLevel8WallOfDeath,
			buttonPlayLevel9MeteorShower;

	/**
	 * Holds the nine level buttons in level order at indexes 0 to 8; present, touchDown,
	 * touchDragged and changeVisibleButtons call through every entry with no null check, so every
	 * slot must hold a button.
	 */
	private Button buttonPlayLevels[];
	private ButtonPage buttonGoPage1, buttonGoPage2, buttonGoPage3;
	/**
	 * Scratch vector reused by every touch handler; unproject overwrites it in place on each
	 * event.
	 */
	Vector3 touchPoint = new Vector3();
	private Numbers score1, score2, score3;
	private Button buttonChallenge, buttonExit;
	/**
	 * Frame counter for the challenge button's tint cycle; challengeColor wraps it back to -1 once
	 * it reaches 39.
	 */
	private int counter_color = 0;
	/**
	 * The current level ID picks the page shown at start, and each level's stored best score feeds
	 * the readouts.
	 */
	public Levels levels;

	public BeginScene(SnakeWorldFreeApplication game,
			final OrthographicCamera camera, ISceneManager sceneManager,
			Levels levels) {
		super(sceneManager, Constants.SCENE_BEGIN);
		this.camera = camera;
		this.levels = levels;
		// Creation must come before displayPages, which dereferences the tabs, level buttons and
		// score readouts.
		createBackground();
		createButtonPlayLevels();
		createButtonChallenge();
		createButtonGoPages();
		createButtonExit();
		createScores();
		counter_color = 0;
		displayPages();

		// listener
		buttonPlayLevel1Classic.setListener(new Button.ButtonListener() {

			@Override
			public void onClick(Button entity) {
				// The level is recorded before the scene switch, so it is already set when
				// changeScene runs.
				BeginScene.this.levels.setCurrentLevel(Constants.LEVEL_1_CLASSIC);
				BeginScene.this.changeScene(Constants.SCENE_GAME);

			}
		});
		buttonPlayLevel2IceLand.setListener(new Button.ButtonListener() {

			@Override
			public void onClick(Button entity) {
				BeginScene.this.levels.setCurrentLevel(Constants.LEVEL_2_ICE_LAND);
				BeginScene.this.changeScene(Constants.SCENE_GAME);
			}
		});
		buttonPlayLevel3FireTemple.setListener(new Button.ButtonListener() {

			@Override
			public void onClick(Button entity) {
				BeginScene.this.levels.setCurrentLevel(Constants.LEVEL_3_FIRE_TEMPLE);
				BeginScene.this.changeScene(Constants.SCENE_GAME);
			}
		});
		buttonPlayLevel4City.setListener(new Button.ButtonListener() {

			@Override
			public void onClick(Button entity) {
				BeginScene.this.levels.setCurrentLevel(Constants.LEVEL_4_CITY);
				BeginScene.this.changeScene(Constants.SCENE_GAME);
			}
		});

		buttonPlayLevel5ThunderStrike.setListener(new Button.ButtonListener() {

			@Override
			public void onClick(Button entity) {
				BeginScene.this.levels.setCurrentLevel(Constants.LEVEL_5_THUNDER_STRIKE);
				BeginScene.this.changeScene(Constants.SCENE_GAME);

			}
		});
		buttonPlayLevel6Jungle.setListener(new Button.ButtonListener() {

			@Override
			public void onClick(Button entity) {
				BeginScene.this.levels.setCurrentLevel(Constants.LEVEL_6_JUNGLE);
				BeginScene.this.changeScene(Constants.SCENE_GAME);
			}
		});
		buttonPlayLevel7Cemetery.setListener(new Button.ButtonListener() {

			@Override
			public void onClick(Button entity) {
				BeginScene.this.levels.setCurrentLevel(Constants.LEVEL_7_CEMETERY);
				BeginScene.this.changeScene(Constants.SCENE_GAME);
			}
		});
		buttonPlayLevel8WallOfDeath.setListener(new Button.ButtonListener() {

			@Override
			public void onClick(Button entity) {
				BeginScene.this.levels.setCurrentLevel(Constants.LEVEL_8_WALL_OF_DEATH);
				BeginScene.this.changeScene(Constants.SCENE_GAME);

			}
		});
		buttonPlayLevel9MeteorShower.setListener(new Button.ButtonListener() {

			@Override
			public void onClick(Button entity) {
				BeginScene.this.levels.setCurrentLevel(Constants.LEVEL_9_METEOR_SHOWER);
				BeginScene.this.changeScene(Constants.SCENE_GAME);
			}
		});
		// Each tab repeats the steps displayPages takes for its page, so tab clicks and the
		// initial layout stay in step.
		buttonGoPage1.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button entity) {
				selectedPage(Constants.PAGE_1);
				changeVisibleButtons(Constants.PAGE_1);
				displayScores(Constants.PAGE_1);
			}
		});
		buttonGoPage2.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button entity) {
				selectedPage(Constants.PAGE_2);
				changeVisibleButtons(Constants.PAGE_2);
				displayScores(Constants.PAGE_2);
			}
		});
		buttonGoPage3.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button entity) {
				selectedPage(Constants.PAGE_3);
				changeVisibleButtons(Constants.PAGE_3);
				displayScores(Constants.PAGE_3);
			}
		});
		buttonExit.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button entity) {
				// With no finish handler registered the exit click does nothing.
				if (SnakeWorldFreeApplication.finishHandler != null)
					SnakeWorldFreeApplication.finishHandler.finish();
			}
		});
		buttonChallenge.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button entity) {
				// Opens the challenge scene without touching the current level.
				BeginScene.this.changeScene(Constants.SCENE_INTER_CHALLENGE);
			}
		});
	}

	/**
	 * Maps the current level to the page that holds it: levels 1 to 3 give page 1, 4 to 6 page 2,
	 * 7 to 9 page 3, and any other ID falls back to page 1. For example, LEVEL_5_THUNDER_STRIKE
	 * selects tab 2, keeps buttons 4 to 6 and shows the scores of levels 4, 5 and 6.
	 */
	public void displayPages() {
		int lv = levels.getCurrentLevelID();
		switch (lv) {
		case Constants.LEVEL_1_CLASSIC:
		case Constants.LEVEL_2_ICE_LAND:
		case Constants.LEVEL_3_FIRE_TEMPLE:
			selectedPage(Constants.PAGE_1);
			changeVisibleButtons(Constants.PAGE_1);
			displayScores(Constants.PAGE_1);
			break;
		case Constants.LEVEL_4_CITY:
		case Constants.LEVEL_5_THUNDER_STRIKE:
		case Constants.LEVEL_6_JUNGLE:
			selectedPage(Constants.PAGE_2);
			changeVisibleButtons(Constants.PAGE_2);
			displayScores(Constants.PAGE_2);
			break;
		case Constants.LEVEL_7_CEMETERY:
		case Constants.LEVEL_8_WALL_OF_DEATH:
		case Constants.LEVEL_9_METEOR_SHOWER:
			selectedPage(Constants.PAGE_3);
			changeVisibleButtons(Constants.PAGE_3);
			displayScores(Constants.PAGE_3);
			break;
		default:
			selectedPage(Constants.PAGE_1);
			changeVisibleButtons(Constants.PAGE_1);
			displayScores(Constants.PAGE_1);
			break;
		}
	}

	public void createScores() {
		score1 = new Numbers(7);
		score2 = new Numbers(7);
		score3 = new Numbers(7);
		// Each digit is a square one fifteenth of the camera width.
		float numberDimension = cameraWidth / 15;
		score1.setSize(numberDimension, numberDimension);
		score2.setSize(numberDimension, numberDimension);
		score3.setSize(numberDimension, numberDimension);

		// All three readouts share x = width / 1.55, about 0.645 of the width, and sit inside the
		// level-button slots. Taking height as 1, the bottom slot spans about 0.135 to 0.370 and
		// score1 is at 0.3125; the middle slot spans about 0.382 to 0.617 and score2 is at 0.559;
		// the top slot spans about 0.630 to 0.864 and score3 is at 0.806.
		final float pos1X = cameraWidth / 1.55f;
		final float pos1Y = cameraHeight / 3.2f;
		score1.setPosition(pos1X, pos1Y);
		final float pos2X = cameraWidth / 1.55f;
		final float pos2Y = cameraHeight / 1.79f;
		score2.setPosition(pos2X, pos2Y);
		final float pos3X = cameraWidth / 1.55f;
		final float pos3Y = cameraHeight / 1.24f;
		score3.setPosition(pos3X, pos3Y);
		score1.setColor(1f, 1f, .3f, 1f);
		score2.setColor(1f, 1f, .3f, 1f);
		score3.setColor(1f, 1f, .3f, 1f);
	}

	/**
	 * score1 always reads the bottom-slot level of the page, score2 the middle and score3 the top.
	 * A page value outside the three cases leaves all three readouts showing whatever they held
	 * before.
	 */
	public void displayScores(int page) {
		switch (page) {
		case Constants.PAGE_1:
			score1.show(levels.getLevel(Constants.LEVEL_1_CLASSIC).getBD_score());
			score2.show(levels.getLevel(Constants.LEVEL_2_ICE_LAND).getBD_score());
			score3.show(levels.getLevel(Constants.LEVEL_3_FIRE_TEMPLE).getBD_score());
			break;
		case Constants.PAGE_2:
			score1.show(levels.getLevel(Constants.LEVEL_4_CITY).getBD_score());
			score2.show(levels.getLevel(Constants.LEVEL_5_THUNDER_STRIKE).getBD_score());
			score3.show(levels.getLevel(Constants.LEVEL_6_JUNGLE).getBD_score());
			break;
		case Constants.PAGE_3:
			score1.show(levels.getLevel(Constants.LEVEL_7_CEMETERY).getBD_score());
			score2.show(levels.getLevel(Constants.LEVEL_8_WALL_OF_DEATH).getBD_score());
			score3.show(levels.getLevel(Constants.LEVEL_9_METEOR_SHOWER).getBD_score());
			break;
		}

	}

	public void createButtonExit() {
		buttonExit = new Button(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_EXIT));
		// Square side is 9% of the camera width, with an inset of one fifth of that from the left
		// and top edges.
		float dimension = cameraWidth * .09f;
		buttonExit.setSize(dimension, dimension);
		final float posX = dimension / 5;
		final float posY = cameraHeight - dimension - dimension / 5;
		buttonExit.setPosition(posX, posY);
		// The touch area is larger than the button. Its top edge matches the button's top, and it
		// reaches 1.5 heights below the button and 1.5 widths from the screen's left edge. With a
		// width of 800 the side is 72, the button spans y from posY to posY + 72, and the area
		// runs from posY - 108 up to posY + 72 and is 108 wide.
		final float areaX = 0;
		final float areaY = buttonExit.getY() - buttonExit.getHeight() * 1.5f;
		final float areaWidth = buttonExit.getWidth() * 1.5f;
		final float areaheight = buttonExit.getHeight() * 2.5f;
		buttonExit.setCollisionArea(areaX, areaY, areaWidth, areaheight);
	}

	/**
	 * Hides every level button, then resets only the three that belong to the page; the other six
	 * stay hidden. An unknown page leaves all nine hidden.
	 */
	public void changeVisibleButtons(int page) {
		for (int i = 0; i < buttonPlayLevels.length; i++) {
			buttonPlayLevels[i].setVisible(false);
		}
		switch (page) {
		case Constants.PAGE_1:
			buttonPlayLevel1Classic.reset();
			buttonPlayLevel2IceLand.reset();
			buttonPlayLevel3FireTemple.reset();
			break;
		case Constants.PAGE_2:
			buttonPlayLevel4City.reset();
			buttonPlayLevel5ThunderStrike.reset();
			buttonPlayLevel6Jungle.reset();
			break;
		case Constants.PAGE_3:
			buttonPlayLevel7Cemetery.reset();
			buttonPlayLevel8WallOfDeath.reset();
			buttonPlayLevel9MeteorShower.reset();
			break;
		}
	}

	public void createButtonPlayLevels() {
		buttonPlayLevel1Classic = new ButtonSprite(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_PLAY_LEVEL_1_CLASSIC));
		buttonPlayLevel2IceLand = new ButtonSprite(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_PLAY_LEVEL_2_ICE_LAND));
		buttonPlayLevel3FireTemple = new ButtonSprite(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_PLAY_LEVEL_3_FIRE_TEMPLE));
		buttonPlayLevel4City = new ButtonSprite(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_PLAY_LEVEL_4_CITY));
		buttonPlayLevel5ThunderStrike = new ButtonSprite(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_PLAY_LEVEL_5_THUNDER_STRIKE));
		buttonPlayLevel6Jungle = new ButtonSprite(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_PLAY_LEVEL_6_JUNGLE));
		buttonPlayLevel7Cemetery = new ButtonSprite(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_PLAY_LEVEL_7_CEMETERY));
		buttonPlayLevel8WallOfDeath = new ButtonSprite(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_PLAY_LEVEL_8_WALL_OF_DEATH));
		buttonPlayLevel9MeteorShower = new ButtonSprite(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_PLAY_LEVEL_9_METEOR_SHOWER));
		
		buttonPlayLevels = new Button[Constants.LEVEL_MAX];
		buttonPlayLevels[0] = buttonPlayLevel1Classic;
		buttonPlayLevels[1] = buttonPlayLevel2IceLand;
		buttonPlayLevels[2] = buttonPlayLevel3FireTemple;
		buttonPlayLevels[3] = buttonPlayLevel4City;
		buttonPlayLevels[4] = buttonPlayLevel5ThunderStrike;
		buttonPlayLevels[5] = buttonPlayLevel6Jungle;
		buttonPlayLevels[6] = buttonPlayLevel7Cemetery;
		buttonPlayLevels[7] = buttonPlayLevel8WallOfDeath;
		buttonPlayLevels[8] = buttonPlayLevel9MeteorShower;

		// Buttons are twice as wide as tall, with a height of camera height / 4.266, and are
		// centred horizontally. With a height of 480 each button is about 112.5 high and 225 wide.
		float buttonScaleY = cameraHeight / 4.266f;
		float buttonScaleX = buttonScaleY * 2;
		for (int i = 0; i < buttonPlayLevels.length; i++) {
			buttonPlayLevels[i].setSize(buttonScaleX, buttonScaleY);
		}

		float buttonPosX = (cameraWidth / 2) - (buttonScaleX / 2);
		float buttonPos1Y = cameraHeight / 7.4f;
		buttonPlayLevel1Classic.setPosition(buttonPosX, buttonPos1Y);
		buttonPlayLevel4City.setPosition(buttonPosX, buttonPos1Y);
		buttonPlayLevel7Cemetery.setPosition(buttonPosX, buttonPos1Y);

		// Each slot sits one button height plus a gap of one eighteenth of a height above the one
		// below. With a height of 480 that puts the slots at about 64.9, 183.6 and 302.4, and the
		// top button ends near 414.9.
		float buttonPos2Y = buttonPlayLevel1Classic.getY() + buttonScaleY
				+ buttonScaleY / 18;
		buttonPlayLevel2IceLand.setPosition(buttonPosX, buttonPos2Y);
		buttonPlayLevel5ThunderStrike.setPosition(buttonPosX, buttonPos2Y);
		buttonPlayLevel8WallOfDeath.setPosition(buttonPosX, buttonPos2Y);

		float buttonPos3Y = buttonPlayLevel2IceLand.getY() + buttonScaleY
				+ buttonScaleY / 18;
		buttonPlayLevel3FireTemple.setPosition(buttonPosX, buttonPos3Y);
		buttonPlayLevel6Jungle.setPosition(buttonPosX, buttonPos3Y);
		buttonPlayLevel9MeteorShower.setPosition(buttonPosX, buttonPos3Y);

	}

	public void createButtonChallenge() {
		// Base width is one seventh of the camera width with an aspect factor of 1.488, and both
		// are then scaled by 1.4. posY subtracts that same scaled height, so the top edge touches
		// the top of the camera and the right edge touches its right side.
		float buttoScaleX = cameraWidth / 7f;
		float buttonScaleY = buttoScaleX * 1.4880f;
		float buttonPosY = cameraHeight - (buttonScaleY * 1.4f);
		buttonChallenge = new Button(
				AssetsFactory.getAnimation(Constants.ASSET_CHALLENGE_BUTTON));
		buttonChallenge.setSize(buttoScaleX * 1.4f, buttonScaleY * 1.4f);
		buttonChallenge.setPosition(cameraWidth - buttonChallenge.getWidth(),
				buttonPosY);
	}

	public void createButtonGoPages() {
		buttonGoPage1 = new ButtonPage(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_GO_PAGE_1));
		buttonGoPage2 = new ButtonPage(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_GO_PAGE_2));
		buttonGoPage3 = new ButtonPage(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_GO_PAGE_3));
		// Tabs are one seventh of the camera width wide and 1.7311 times that tall. posY leaves
		// the top edge 0.05 of a tab height below the top of the view.
		float buttoScaleX = cameraWidth / 7f;
		float buttonScaleY = buttoScaleX * 1.7311f;
		buttonGoPage1.setSize(buttoScaleX, buttonScaleY);
		buttonGoPage2.setSize(buttoScaleX, buttonScaleY);
		buttonGoPage3.setSize(buttoScaleX, buttonScaleY);
		float buttonPosY = cameraHeight - buttonScaleY * 1.05f;
		// The first tab starts 1.65 tab widths from the left, and each next one is 4/3 of a width
		// further on. With a width of 800 a tab is about 114.3 wide, they start at about 188.6,
		// 341.0 and 493.3, and the last ends near 607.6, short of the challenge button at 640.
		float buttonPos1X = 0f + buttoScaleX * 1.65f;
		buttonGoPage1.setPosition(buttonPos1X, buttonPosY);
		float buttonPos2X = buttonGoPage1.getX() + buttoScaleX + buttoScaleX
				/ 3;
		buttonGoPage2.setPosition(buttonPos2X, buttonPosY);
		float buttonPos3X = buttonGoPage2.getX() + buttoScaleX + buttoScaleX
				/ 3;
		buttonGoPage3.setPosition(buttonPos3X, buttonPosY);
	}

	@Override
	public void beforeSetScene(int currentScreenID) {

	}

	/**
	 * Clears all three tabs first so at most one stays selected; an unknown page leaves none
	 * selected.
	 */
	public void selectedPage(int page) {
		buttonGoPage1.setSelected(false);
		buttonGoPage2.setSelected(false);
		buttonGoPage3.setSelected(false);
		switch (page) {
		case Constants.PAGE_1:
			buttonGoPage1.setSelected(true);
			break;
		case Constants.PAGE_2:
			buttonGoPage2.setSelected(true);
			break;
		case Constants.PAGE_3:
			buttonGoPage3.setSelected(true);
			break;
		}
	}

	public void createBackground() {
		background = AssetsFactory.getSprite(Constants.ASSET_BACKGROUND_BEGIN_SCENE);
		// Stretches the background over the whole camera view.
		background.setBounds(0, 0, cameraWidth, cameraHeight);
	}

	@Override
	public void dispose() {
		// Disposes the background's texture directly; the null checks skip any widget that was
		// never created.
		if (background != null) {
			background.getTexture().dispose();
		}
		for (int i = 0; i < buttonPlayLevels.length; i++) {
			if (buttonPlayLevels[i] != null) {
				buttonPlayLevels[i].dispose();
			}
		}
		if (buttonGoPage1 != null) {
			buttonGoPage1.dispose();
		}
		if (buttonGoPage2 != null) {
			buttonGoPage2.dispose();
		}
		if (buttonGoPage3 != null) {
			buttonGoPage3.dispose();
		}
		if (score1 != null) {
			score1.dispose();
		}
		if (score2 != null) {
			score2.dispose();
		}
		if (score3 != null) {
			score3.dispose();
		}
		if (buttonChallenge != null) {
			buttonChallenge.dispose();
		}
		if (buttonExit != null) {
			buttonExit.dispose();
		}
	}

	/**
	 * Key events are not handled; returning false lets another input processor take them.
	 */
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

	@Override
	public void pause() {

	}

	/**
	 * Draw order sets layering: background first, then the level buttons, tabs and exit button,
	 * then the score digits over the level buttons, and the challenge button last.
	 */
	@Override
	public void present(SpriteBatch spriteBatch, float deltaTime) {
		spriteBatch.begin();
		background.draw(spriteBatch);
		for (int i = 0; i < buttonPlayLevels.length; i++) {
			buttonPlayLevels[i].render(spriteBatch, deltaTime);
		}
		buttonGoPage1.render(spriteBatch, deltaTime);
		buttonGoPage2.render(spriteBatch, deltaTime);
		buttonGoPage3.render(spriteBatch, deltaTime);
		buttonExit.render(spriteBatch, deltaTime);
		score1.render(spriteBatch, deltaTime);
		score2.render(spriteBatch, deltaTime);
		score3.render(spriteBatch, deltaTime);
		buttonChallenge.render(spriteBatch, deltaTime);
		spriteBatch.end();
	}

	@Override
	public void resume() {

	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// unproject converts the window coordinates in place into the camera's world coordinates,
		// the space the button positions use.
		camera.unproject(touchPoint.set(x, y, 0));
		for (int i = 0; i < buttonPlayLevels.length; i++) {
			buttonPlayLevels[i].onActionDown(touchPoint.x, touchPoint.y);
		}
		buttonGoPage1.onActionDown(touchPoint.x, touchPoint.y);
		buttonGoPage2.onActionDown(touchPoint.x, touchPoint.y);
		buttonGoPage3.onActionDown(touchPoint.x, touchPoint.y);
		buttonExit.onActionDown(touchPoint.x, touchPoint.y);
		buttonChallenge.onActionDown(touchPoint.x, touchPoint.y);
		// Every button sees the press, and false is returned so it is not reported as handled.
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		// Drag positions go through the same conversion and reach every button just as presses do.
		camera.unproject(touchPoint.set(x, y, 0));
		for (int i = 0; i < buttonPlayLevels.length; i++) {
			buttonPlayLevels[i].onActionMove(touchPoint.x, touchPoint.y);
		}
		buttonGoPage1.onActionMove(touchPoint.x, touchPoint.y);
		buttonGoPage2.onActionMove(touchPoint.x, touchPoint.y);
		buttonGoPage3.onActionMove(touchPoint.x, touchPoint.y);
		buttonExit.onActionMove(touchPoint.x, touchPoint.y);
		buttonChallenge.onActionMove(touchPoint.x, touchPoint.y);
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		camera.unproject(touchPoint.set(x, y, 0));
		// The || chain stops at the first button whose onActionUp returns true, so buttons later
		// in the chain never see that release. The order of the chain therefore sets priority, and
		// the result tells the caller whether any button took the event.
		return buttonPlayLevel1Classic.onActionUp(touchPoint.x, touchPoint.y)
				|| buttonPlayLevel2IceLand.onActionUp(touchPoint.x,
						touchPoint.y)
				|| buttonPlayLevel3FireTemple.onActionUp(touchPoint.x,
						touchPoint.y)
				|| buttonPlayLevel4City.onActionUp(touchPoint.x, touchPoint.y)
				|| buttonPlayLevel5ThunderStrike.onActionUp(touchPoint.x,
						touchPoint.y)
				|| buttonPlayLevel6Jungle.onActionUp(touchPoint.x, touchPoint.y)
				|| buttonPlayLevel7Cemetery.onActionUp(touchPoint.x,
						touchPoint.y)
				|| buttonPlayLevel8WallOfDeath.onActionUp(touchPoint.x,
						touchPoint.y)
				|| buttonPlayLevel9MeteorShower.onActionUp(touchPoint.x,
						touchPoint.y)
				|| buttonGoPage1.onActionUp(touchPoint.x, touchPoint.y)
				|| buttonGoPage2.onActionUp(touchPoint.x, touchPoint.y)
				|| buttonGoPage3.onActionUp(touchPoint.x, touchPoint.y)
				|| buttonExit.onActionUp(touchPoint.x, touchPoint.y)
				|| buttonChallenge.onActionUp(touchPoint.x, touchPoint.y);
	}

	/**
	 * Because the counter is reset at 39, the remainder is the counter itself. Starting from 0, it
	 * is white while the counter runs 0 to 29, then tinted reddish at 90% opacity from 30 to 39.
	 * At 39 it goes to -1, so the next update's increment lands on 0 and restores white, giving a
	 * 40-update cycle. The first pass starts at 1, so white is first set only after the first
	 * wrap.
	 */
	public void challengeColor() {
		int resto = counter_color % 40;
		switch (resto) {
		case 0:
			buttonChallenge.setColor(1, 1, 1, 1f);
			break;
		case 30:
			buttonChallenge.setColor(1, .6f, .6f, .9f);
			break;
		case 39:
			counter_color = -1;
			break;
		}

	}

	/**
	 * deltaTime and the camera are not used, so the pulse advances once per update call and its
	 * speed follows the update rate.
	 */
	@Override
	public void update(float deltaTime, Camera camera) {
		counter_color++;
		challengeColor();
	}
}
