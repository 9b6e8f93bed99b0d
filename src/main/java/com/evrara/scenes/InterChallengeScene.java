/*
 * Shows a short screen between challenge stages: a full-screen background with the current
 * challenge stage number drawn over it, and a stage-passed sound played once when the scene is
 * built. update adds up frame time. After one second it asks levels to set up the challenge level
 * and its maximum points, then switches to the challenge game scene. The digits are worked out on
 * the first present call, where the stage is read from levels.
 */
package com.evrara.scenes;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.evrara.SnakeWorldFreeApplication;
import com.evrara.constants.Constants;
import com.evrara.levels.Levels;
import com.evrara.utils.AssetsFactory;
import com.evrara.utils.ISceneManager;
import com.evrara.utils.Numbers;
import com.evrara.utils.Screen;

public class InterChallengeScene extends Screen {

	/**
	 * Camera size sets the background's bounds and the digits' size and position.
	 */
	final float cameraHeight = SnakeWorldFreeApplication.CAMERA_HEIGHT;
	final float cameraWidth = SnakeWorldFreeApplication.CAMERA_WIDTH;
	private final OrthographicCamera camera;



	private Sprite challengeBackground;
	private Numbers challengeNumber;
	private Sound sound_passei_fase;		// som de quando passa de fase

	Vector3 touchPoint = new Vector3();
	/**
	 * Seconds added up by update since the scene was built, compared with challenge_duration.
	 */
	private float challengeCounter = 0;
	private float challenge_duration = 1F;

	public Levels levels;

	public InterChallengeScene(OrthographicCamera camera, ISceneManager sceneManager, Levels levels) {
		super(sceneManager, Constants.SCENE_INTER_CHALLENGE);
		this.camera = camera;
		this.levels = levels;

		createChallengeBackground();
		createChallengeNumber();
		createSounds();

		challengeCounter = 0;

		// The sound plays once, at construction, not each time the scene is drawn.
		soundPasseiFasePlay(1);

	}
	
	public void createChallengeBackground(){
		
		challengeBackground = AssetsFactory.getSprite(Constants.ASSET_CHALLENGE_BACK);
		challengeBackground.setBounds(0, 0, cameraWidth, cameraHeight);
		
	}
	
	public void createChallengeNumber(){
		
		// High-resolution digits with three digit sprites. Numbers.calculateAlgs indexes one
		// sprite per digit, so a stage above 999 would index past the array.
		challengeNumber = new Numbers(true, false, 3);
		// Each digit is a square one sixth of the camera width.
		challengeNumber.setSize(cameraWidth/6, cameraWidth/6);
		// Numbers.setPosition puts digit sprite 0, the rightmost digit, at x, and steps each
		// further sprite left by width/1.2. This starting x is replaced by
		// centralizaChallengeLevels.
		challengeNumber.setPosition(cameraWidth/(1.8F),cameraHeight/(1.8F));
		challengeNumber.setColor(0.6F, 1F, 0.5F, 1F);
	
	}
	
	public void createSounds(){
		
		sound_passei_fase = AssetsFactory.getSound(Constants.ASSET_SOUND_PASSEI_FASE);
		
	}
	
	/**
	 * Moves the rightmost digit so the number sits near the centre, by digit count. With camera
	 * width 600 and digit width 100, one digit gets x = 300 - 50 = 250 and spans 250 to 350. Two
	 * digits start at 300. Three digits start at 350.
	 */
	public void centralizaChallengeLevels(){
		
		if (levels.getBD_challenge_fase() <= 9) {
			challengeNumber.setPosition(cameraWidth/2-challengeNumber.getWidth()/2, challengeNumber.getY());
		} else if(levels.getBD_challenge_fase() > 9 && levels.getBD_challenge_fase() <= 99){
			challengeNumber.setPosition(cameraWidth/2, challengeNumber.getY());
		} else {
			challengeNumber.setPosition(cameraWidth/2+challengeNumber.getWidth()/2, challengeNumber.getY());
		}		

	}

	@Override
	public void beforeSetScene(int currentScreenID) {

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

	@Override
	public void pause() {

	}

	@Override
	public void present(SpriteBatch spriteBatch, float updateTime) {
		spriteBatch.begin();
		
		challengeBackground.draw(spriteBatch);
		
		// algs stays null until show runs, so only the first present fills in the digits and
		// positions them. Later frames reuse them even if the stage changes.
		if(challengeNumber.getAlgs()==null){
			challengeNumber.show(levels.getBD_challenge_fase());
			centralizaChallengeLevels();
		}		
		challengeNumber.render(spriteBatch, updateTime);
		
		spriteBatch.end();

	}
	
	public void soundPasseiFasePlay(float volume) {
		if(sound_passei_fase != null) sound_passei_fase.play();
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
		
		// updateTime is added each frame. Once it reaches challenge_duration (1 s), the level is
		// prepared and the scene changes.
		challengeCounter += updateTime;
    	if(challengeCounter >= challenge_duration){
    		
    		// The level is set before the scene change so the challenge game scene starts with the
    		// new level and its maximum points.
    		levels.setChallengeLevelAndPontosMaximos();
    		
    		changeScene(Constants.SCENE_GAME_CHALLENGE);
    	}
		
	}

	@Override
	public void dispose() {
		
		// Releases the background's texture and, through Numbers.dispose, every digit sprite's
		// texture.
		if(challengeBackground != null) challengeBackground.getTexture().dispose();
		if(challengeNumber != null) challengeNumber.dispose();
		sound_passei_fase.stop();

	}
}
