/*
 * Shows the logo for a fixed span of frame time and then asks for the next scene. The constructor
 * fetches the logo sprite and stretches it to the camera size. update adds each frame's time to
 * logoCounter and calls changeScene once the total reaches logo_duration. present only draws, so
 * the switch does not depend on drawing. Every input callback answers false.
 */
package com.evrara.scenes;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evrara.SnakeWorldFreeApplication;
import com.evrara.constants.Constants;
import com.evrara.utils.AssetsFactory;
import com.evrara.utils.ISceneManager;
import com.evrara.utils.Screen;

/**
 * First scene: draws the logo over the whole camera, takes no input, and moves on to the menu
 * once logo_duration seconds of frame time have passed.
 */
public class LogoScene extends Screen {

	/**
	 * Camera size in camera units; setBounds uses it so the logo spans 0..width by 0..height.
	 */
	final float cameraHeight = SnakeWorldFreeApplication.CAMERA_HEIGHT;
	final float cameraWidth = SnakeWorldFreeApplication.CAMERA_WIDTH;

	private Sprite logoBackground;
	/**
	 * Seconds of frame time added up by update since the scene was built.
	 */
	private float logoCounter = 0;
	/**
	 * Compared with >=, so a single update(2f), as the tests send, switches at once.
	 */
	private float logo_duration = 2F;

	public LogoScene(OrthographicCamera camera, ISceneManager sceneManager) {
		// Registers this screen under Constants.SCENE_LOGO with the scene manager.
		super(sceneManager, Constants.SCENE_LOGO);

		logoBackground = AssetsFactory.getSprite(Constants.ASSET_BACKGROUND_LOGO_SCENE);
		logoBackground.setBounds(0, 0, cameraWidth, cameraHeight);
	}

	@Override
	public void beforeSetScene(int currentScreenID) {
	}

	@Override
	public boolean keyDown(int keycode) {
		// Returning false is libGDX's "not handled", so the event may go on to other input
		// processors.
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

	@Override
	public void present(SpriteBatch spriteBatch, float updateTime) {
		// SpriteBatch only accepts draw calls between begin and end, so the draw must stay inside
		// this pair.
		spriteBatch.begin();
		logoBackground.draw(spriteBatch);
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
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public void update(float updateTime, Camera cameraTemp) {
		// Time counts only while update is being called.
		logoCounter += updateTime;
		if (logoCounter >= logo_duration) {
			changeScene(Constants.SCENE_BEGIN);
		}
	}

	@Override
	public void dispose() {
		// Releases this scene's hold on the texture that AssetsFactory handed out; RulesTest shows
		// such textures are pooled and counted per holder.
		if (logoBackground != null) logoBackground.getTexture().dispose();
	}
}
