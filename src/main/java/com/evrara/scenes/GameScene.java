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

/**
 * Game screen for one level. Update runs in three states: playing, paused (everything frozen), and
 * game over (record check, tab slide, countdown back to scene 1).
 */
public class GameScene extends Screen {
	/**
	 * CONSTANTS
	 * multiplicativa: fator multiplicador, ex: altura de um item sendo 1/10 da altura da tela ou proporcional a largura nessa altura
	 * relativa: multiplicar altura de um item relativo a outro
	 * mantendo proporcoes das imagens: descobrir altura usando largura, medindo a imagem de teste: altura/largura
	 * inteira é o total do tamanho da altura (ou largura)
	 */

	//sizes of camera
	final float cameraHeight = SnakeWorldFreeApplication.CAMERA_HEIGHT;
	final float cameraWidth = SnakeWorldFreeApplication.CAMERA_WIDTH;
	Vector3 touchPoint = new Vector3();

	//limites verticais da area de jogo
	private float minY = SnakeWorldFreeApplication.MINY; 
	private float maxY = SnakeWorldFreeApplication.MAXY;

	//UTILS VARS
	private boolean pause = false; 
	private boolean gameOver = false;
	/**
	 * TIMER_OVER is the wait before the slide phase ends. Once the new-record tab has finished
	 * sliding, the wait becomes TIMER_R, and restart sets it back.
	 */
	private float gameOverCounter = 0, TIMER_OVER = 3, TIMER_R = 5, game_over_duration = TIMER_OVER; //in seconds;
	private boolean novoRecord = false;

	private final OrthographicCamera camera;
	public Levels levels;
	
	//tabs background sceneries
	private Sprite backgroundDirectionalButtons, gameSceneTile, cenario, gameOverBack, gameOverTile, pauseBackground, tabNewRecord;

	//game logic
	private Snake snake; //logica do snake
	
	//Buttons
	private Button buttonPause, buttonUp, buttonDown, buttonLeft, buttonRight, buttonBack, buttonPlay;

	//utils
	private Numbers score;
	/**
	 * rnv and desceRecord order the game-over phases: check the record once, slide the tab, then
	 * count down.
	 */
	private boolean rnv, desceRecord;//flag, rnv = run new verification
	private int points; // pontuacao escrita na tela, vinda da snake

	public GameScene(OrthographicCamera camera, ISceneManager sceneManager, Levels levels) {
		super(sceneManager, Constants.SCENE_GAME);

		this.camera = camera;
		this.levels = levels;

		//UTILS VARS RESTART
		gameOver = false; 
		pause = false; 
		novoRecord = false; 
		rnv = true;
		desceRecord = false;
		points = 0;
		gameOverCounter = 0;

		//create game scene elements
		//order is very important!
		createBackground();
		// Order matters. Scenery and the new-record tab read minY and maxY as they are now, and
		// the listeners and the score.show call below need every button and the score already
		// built.
		createSceneryTiles();
		createButtonPause();
		createDirectionalButtons();
		createSnake();
		createGameOverAndNewRecord();
		createPauseBackground();
		createButtonExitBackPlay();
		createScore();

		//LOGICA
		this.levels.createLevelLogic();

		//RESTART SCORE
		score.show(points);

		//Criar listeners dos buttons
		buttonPause.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				if(!pause){
					pause = true;
					SnakeWorldFreeApplication.soundPause();
				}
			}
		});

		//Criar listeners dos buttons
		buttonPlay.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				// Pause is checked first, so play while paused only resumes and never restarts.
				if(pause)
					pause = false;
				else if(gameOver)
					restart();
			}
		});

		//Criar listeners dos buttons
		buttonBack.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				if(pause)
					pause = false;

				// Leaving mid-game from pause still keeps a better score.
				gravaScoreNoBanco();

				changeScene(Constants.SCENE_BEGIN);
			}
		});

		buttonUp.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				// A press is ignored while the ice-land effect is on, or when it would reverse the
				// snake straight into its opposite direction. Otherwise the snake turns and moves
				// one step right away instead of waiting for the next update.
				if(!snake.isEffect_ice_land() && snake.getMDirectionString() != "DOWN"){
					snake.mudaDirecao("UP");
					snake.movimentaSnake();

					//audio do move
					SnakeWorldFreeApplication.soundMove();
				}
			}
		});

		buttonDown.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				if(!snake.isEffect_ice_land() && snake.getMDirectionString() != "UP"){
					snake.mudaDirecao("DOWN");
					snake.movimentaSnake();

					//audio do move
					SnakeWorldFreeApplication.soundMove();
				}
			}
		});

		buttonLeft.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				if(!snake.isEffect_ice_land() && snake.getMDirectionString() != "RIGHT"){
					snake.mudaDirecao("LEFT");
					snake.movimentaSnake();

					//audio do move
					SnakeWorldFreeApplication.soundMove();
				}
			}
		});

		buttonRight.setListener(new Button.ButtonListener() {
			@Override
			public void onClick(Button button) {
				if(!snake.isEffect_ice_land() && snake.getMDirectionString() != "LEFT"){
					snake.mudaDirecao("RIGHT");
					snake.movimentaSnake();

					//audio do move
					SnakeWorldFreeApplication.soundMove();
				}
			}
		});

	}
	
	/* 
	 * 
	 * 
	 * Reinicia a partida
	 */
	public void restart (){
		//UTILS VARS
		gameOver = false; 
		pause = false; 
		novoRecord = false; 
		rnv = true;
		desceRecord = false;
		
		levels.getCurrentLevel().restartSceneryLogic();
		snake.restartSnake();
		
		points = 0;
		gameOverCounter = 0;
		// gameOverEffect may have raised the duration to TIMER_R.
		game_over_duration = TIMER_OVER;
		
		score.show(points);
		// Undoes the new-record tint from verificaRecord.
		score.setColor(1, 1, 1, 1); //reset score color
		
		//TabNewRecord restart - pos
		restartTabNewRecord();
	}
	
	/* 
	 * 
	 * 
	 * Criar snake
	 */
	public void createSnake(){
		snake = new Snake(levels.getCurrentLevelID()); //logica do snake
	}

	/* 
	 * 
	 * 
	 * Criar botoes direcionais
	 */
	public void createDirectionalButtons(){
		buttonUp = new Button(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_UP));
		buttonDown = new Button(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_DOWN));
		buttonLeft = new Button(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_LEFT));
		buttonRight = new Button(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_RIGHT));

		float buttonSize = cameraWidth * 0.15f;

		buttonUp.setSize(buttonSize, buttonSize);
		buttonDown.setSize(buttonSize, buttonSize);
		buttonLeft.setSize(buttonSize, buttonSize);
		buttonRight.setSize(buttonSize, buttonSize);

		// Cross layout with y growing downward. Right is the anchor, up and down share the middle
		// column one size to its left, and left is two sizes left. For a width of 480: size 72,
		// right x about 274.3, middle x about 202.3, left x about 130.3.
		buttonRight.setPosition(cameraWidth/1.75f, cameraHeight - (buttonSize*2));
		buttonUp.setPosition(buttonRight.getX() - buttonSize, cameraHeight - (buttonSize*2) - buttonSize);
		buttonLeft.setPosition(buttonRight.getX()-buttonSize*2, cameraHeight - (buttonSize*2));
		buttonDown.setPosition(buttonRight.getX() - buttonSize, cameraHeight - (buttonSize*2) + buttonSize);

		// Touch areas are larger than the drawn buttons. Right reaches one width further right,
		// left reaches two thirds of a width further left, and up reaches one height further up.
		// Down keeps its default area.
		buttonRight.setCollisionArea(buttonRight.getX(), buttonRight.getY(), buttonRight.getWidth() * 2, buttonRight.getHeight());
		buttonLeft.setCollisionArea(buttonLeft.getX() - buttonLeft.getWidth()/1.5f, buttonLeft.getY(), buttonLeft.getWidth() * 1.6f, buttonLeft.getHeight());
		buttonUp.setCollisionArea(buttonUp.getX(), buttonUp.getY() - buttonUp.getHeight(), buttonUp.getWidth(), buttonUp.getHeight() * 2);
	}

	/* 
	 * 
	 * 
	 * Criar backgrounds, mesma posicao y do botoes direcionais
	 */
	public void createBackground(){
		// Top bar is 1/10.5 of the height and the bottom control panel is 1/3. For a height of 800
		// that is about 76.2 and 266.7.
		final float scaleY1 = cameraHeight/10.5f;
		final float scaleY2 = cameraHeight/3.0f;
		
		// Only IDs 1 to 9 assign these sprites. Any other ID leaves them null, and the setBounds
		// calls below throw.
		if(levels.getCurrentLevelID() == Constants.LEVEL_1_CLASSIC){
			gameSceneTile = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_TILE);
			backgroundDirectionalButtons = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_BOTTON);
		}
		else if(levels.getCurrentLevelID() == Constants.LEVEL_2_ICE_LAND){
			gameSceneTile = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_TILE_WHITE);
			backgroundDirectionalButtons = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_BOTTON_WHITE);
		}
		else if(levels.getCurrentLevelID() == Constants.LEVEL_3_FIRE_TEMPLE){
			gameSceneTile = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_TILE_FIRE);
			backgroundDirectionalButtons = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_BOTTON_FIRE);
		}
		else if(levels.getCurrentLevelID() == Constants.LEVEL_4_CITY){
			gameSceneTile = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_TILE_WHITE);
			backgroundDirectionalButtons = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_BOTTON_WHITE);
		}
		else if(levels.getCurrentLevelID() == Constants.LEVEL_5_THUNDER_STRIKE){
			gameSceneTile = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_TILE_WHITE);
			backgroundDirectionalButtons = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_BOTTON_WHITE);
		}
		else if(levels.getCurrentLevelID() == Constants.LEVEL_6_JUNGLE){
			gameSceneTile = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_TILE);
			backgroundDirectionalButtons = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_BOTTON);
		}
		else if(levels.getCurrentLevelID() == Constants.LEVEL_7_CEMETERY){
			gameSceneTile = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_TILE_WHITE);
			backgroundDirectionalButtons = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_BOTTON_WHITE);
		}
		else if(levels.getCurrentLevelID() == Constants.LEVEL_8_WALL_OF_DEATH){
			gameSceneTile = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_TILE_WHITE);
			backgroundDirectionalButtons = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_BOTTON_WHITE);
		}
		else if(levels.getCurrentLevelID() == Constants.LEVEL_9_METEOR_SHOWER){
			gameSceneTile = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_TILE_FIRE);
			backgroundDirectionalButtons = AssetsFactory.getSprite(Constants.ASSET_GAME_SCENE_BOTTON_FIRE);
		}


		//x,y,w,h
		gameSceneTile.setBounds(0, 0, cameraWidth, scaleY1);
		backgroundDirectionalButtons.setBounds(0, cameraHeight - scaleY2, cameraWidth, scaleY2); 
		
		//switch tab sceneries color
		switch (levels.getCurrentLevelID()){
		case Constants.LEVEL_2_ICE_LAND:
			gameSceneTile.setColor(0.9f, 0.9f, 1, 1);
			backgroundDirectionalButtons.setColor(0.9f, 0.9f, 1, 1);
			break;
		case Constants.LEVEL_5_THUNDER_STRIKE:
			gameSceneTile.setColor(1, 1, 0.8f, 1);
			backgroundDirectionalButtons.setColor(1, 1, 0.8f, 1);
			break;
		case Constants.LEVEL_6_JUNGLE:
			gameSceneTile.setColor(0.9f, 1, 0.7f, 1);
			backgroundDirectionalButtons.setColor(0.9f, 1, 0.7f, 1);
			break;
		case Constants.LEVEL_7_CEMETERY:
			gameSceneTile.setColor(0.7f, 1, 0.8f, 1);
			backgroundDirectionalButtons.setColor(0.7f, 1, 0.8f, 1);
			break;
		case Constants.LEVEL_8_WALL_OF_DEATH:
			gameSceneTile.setColor(1, 0.9f, 0.6f, 1);
			backgroundDirectionalButtons.setColor(1, 0.9f, 0.6f, 1);
			break;
		}
	}
	
	/*
	 * 
	 * 
	 * Calcula minY e maxY
	 */
	public void calculateMinYAndMaxY(){
		minY = cameraHeight/16.0f;
		// For a height of 800 this gives 50 and about 603.4.
		maxY = cameraHeight/1.3259f;
	}
	
	/*
	 * 
	 * 
	 * Retorna minY
	 */
	public float getMinY(){
		return minY;
	}
	
	/*
	 * 
	 * 
	 * Retorna maxY
	 */
	public float getMaxY(){
		return maxY;
	}

	/*
	 * 
	 * 
	 * Criar cenario do mapa principal
	 */
	public void createSceneryTiles(){
		cenario = AssetsFactory.getSprite(levels.getCurrentLevel().getSceneryType());

		float scaleX1 = cameraWidth;
		float scaleY1 = maxY - minY;
		cenario.setBounds(0, minY, scaleX1, scaleY1);
	}

	/* 
	 * 
	 * 
	 * Criar botao voltar
	 */
	public void createButtonBack(){
		buttonBack = new Button(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_BACK));

		float buttonSize = cameraWidth * 0.09f;

		buttonBack.setSize(buttonSize, buttonSize);
		buttonBack.setPosition(buttonSize/5.0f, cameraHeight - buttonSize - buttonSize/5.0f);

		// The touch area starts at x 0 and reaches 1.5 heights above the button, 2.5 heights tall
		// in total.
		buttonBack.setCollisionArea(0, buttonBack.getY()-buttonBack.getHeight()*1.5f, buttonBack.getWidth()*1.5f, buttonBack.getHeight()*2.5f);
	}
	
	/* 
	 * 
	 * 
	 * Cria botao back e botao play
	 */
	public void createButtonExitBackPlay(){
		//criar o botao back
		createButtonBack();
		
		//criar botao play
		float buttonSize = cameraWidth * 0.14f;

		buttonPlay = new Button(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_PLAY));

		buttonPlay.setSize(buttonSize*1.5f, buttonSize*1.5f);
		// x is the centre minus a third of the button width. For a width of 480 the button is
		// about 100.8 wide and x is about 206.4.
		float x = (cameraWidth/2.0f) - buttonPlay.getWidth()/3.0f;
		buttonPlay.setPosition(x, cameraHeight/1.9f);
	}

	/* 
	 * 
	 * 
	 * Criar botao pause
	 */
	public void createButtonPause(){
		buttonPause = new Button(AssetsFactory.getAnimation(Constants.ASSET_BUTTON_PAUSE));

		float buttonSize = cameraWidth * 0.11f;

		buttonPause.setSize(buttonSize*1.2f, buttonSize*0.9f);
		buttonPause.setPosition(buttonSize/5.0f, buttonSize/5.0f);

		// The touch area spans three times the button size from the screen corner.
		buttonPause.setCollisionArea(0, 0, buttonPause.getWidth()*3, buttonPause.getHeight()*3);
	}

	/*
	 * 
	 * 
	 * Cria background do pause
	 */
	public void createPauseBackground(){
		pauseBackground = AssetsFactory.getSprite(Constants.ASSET_BACKGROUND_PAUSE);
		pauseBackground.setBounds(0, 0, cameraWidth, cameraHeight);
	}
	
	/*
	 * 
	 * 
	 * Cria fundo de Game Over e menu NewRecord
	 */
	public void createGameOverAndNewRecord(){
		//gameOverTiles
		float scaleX = cameraWidth, scaleY = cameraHeight-minY;
		// Height follows width to keep the image's proportion, and the tile is centred on the
		// screen.
		float scaleTilesX = cameraWidth*0.9f, scaleTilesY = scaleTilesX*1.1519f;
		gameOverBack = AssetsFactory.getSprite(Constants.ASSET_COLLISION_AREA);
		gameOverBack.setBounds(0, minY, scaleX, scaleY);
		gameOverBack.setColor(1, 0, 0, 0.8f);

		//tabs background sceneries
		//x,y,w,h
		gameOverTile = AssetsFactory.getSprite(Constants.ASSET_GAME_OVER_BACK);
		gameOverTile.setBounds(cameraWidth/2 - scaleTilesX/2, cameraHeight/2 - scaleTilesY/2, scaleTilesX, scaleTilesY);

		//tabs background sceneries
		tabNewRecord = AssetsFactory.getSprite(Constants.ASSET_TAB_NEW_RECORD);
		
		//TabNewRecord restart - pos
		restartTabNewRecord();
	}
	
	/*
	 * 
	 * 
	 * Restart tabNewRecord
	 */
	public void restartTabNewRecord(){
		// Height keeps the image's proportion (width 480 gives about 421). The tab starts a full
		// height above minY so it can slide down into place.
		float nScaleX = cameraWidth, nScaleY = nScaleX/1.1401f, nX = 0, nY = minY - nScaleY;
		tabNewRecord.setBounds(nX, nY, nScaleX, nScaleY);
	}
	
	/*
	 * 
	 * 
	 * Faz o display do score
	 */
	public void createScore(){
		score = new Numbers(7);

		float scale = cameraWidth/14.0f;
		score.setSize(scale, scale);

		// For a width of 480 and height of 800, x is about 309.7 and y is about 6.7.
		float x = cameraWidth/1.55f, y = cameraHeight/120.0f;
		score.setPosition(x, y);
	}

	@Override
	public void beforeSetScene(int currentScreen){

	}

	@Override
	public void dispose() {
		if(gameSceneTile != null) gameSceneTile.getTexture().dispose();
		if(backgroundDirectionalButtons != null) backgroundDirectionalButtons.getTexture().dispose();
		if(cenario != null) cenario.getTexture().dispose();
		if(buttonPause != null) buttonPause.dispose();
		if(buttonUp != null) buttonUp.dispose();
		if(buttonDown != null) buttonDown.dispose();
		if(buttonLeft != null) buttonLeft.dispose();
		if(buttonRight != null) buttonRight.dispose();

		if (levels != null) levels.disposeLevelLogic();
		if (snake != null) snake.dispose(); //DISPOSE THE SNAKE
		
		if(gameOverBack != null) gameOverBack.getTexture().dispose();
		if(gameOverTile != null) gameOverTile.getTexture().dispose();
		if(pauseBackground != null) pauseBackground.getTexture().dispose();
		if(score != null) score.dispose();
		if(tabNewRecord != null) tabNewRecord.getTexture().dispose();
		if(buttonBack != null) buttonBack.dispose();
		if(buttonPlay != null) buttonPlay.dispose();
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
		pause = true;
	}

	@Override
	public void present(SpriteBatch batch, float deltaTime) {
		clearScreen(0.0f, 0.0f, 0.0f, 0.0f);
		batch.begin();

		cenario.draw(batch);

		/** ----escreve cada nivel---- **/
		levels.renderBaixo(batch, deltaTime);

		// LOGICA DOIS - SNAKE
		//logica do snake
		snake.render(batch, deltaTime);

		//proximas logicas
		levels.renderCima(batch, deltaTime);
		/** ------------------------ **/

		if(!gameOver){
			gameSceneTile.draw(batch);
			score.render(batch, deltaTime);
		}

		backgroundDirectionalButtons.draw(batch);
		buttonPause.render(batch, deltaTime);
		buttonUp.render(batch, deltaTime);
		buttonDown.render(batch, deltaTime);
		buttonLeft.render(batch, deltaTime);
		buttonRight.render(batch, deltaTime);

		if(gameOver){
			gameOverBack.draw(batch);
			if(novoRecord)
				tabNewRecord.draw(batch);
			gameOverTile.draw(batch);
			buttonBack.render(batch, deltaTime);
			buttonPlay.render(batch, deltaTime);

			// Drawn again last so the top bar and score stay visible over the game-over overlay.
			gameSceneTile.draw(batch);
			score.render(batch, deltaTime);
		}else if(pause){
			pauseBackground.draw(batch);
			buttonBack.render(batch, deltaTime);
			buttonPlay.render(batch, deltaTime);
		}

		batch.end();
	}

	/* 
	 * 
	 * 
	 * Verifica se os pontos atual é maior do que do banco, se for atualiza o banco
	 */
	public void verificaRecord(){
		// Strictly greater, so tying the stored score is not a new record. gravaScoreNoBanco
		// repeats the same check before storing.
		if(levels.getCurrentLevel().getBD_score() < points){
			novoRecord = true;
			gravaScoreNoBanco();
			// This tint is cleared in restart.
			score.setColor(1, 1, 0.3f, 1); //set novo record color score
		}
	}

	/* 
	 * 
	 * 
	 * Efeitos de game over: verifica record, desce a tab de novo record e volta ao menu apos o tempo
	 */
	public void gameOverEffect(float deltaTime){
		//verifica novo record e atualiza banco
		if(rnv){	//rnv == run new verification
			//atualiza record
			verificaRecord();
			// Setting desceRecord here means the slide phase runs on every game over. The tab is
			// drawn only when novoRecord is set.
			rnv = false;
			desceRecord = true;
		}else if(desceRecord){//desce tab de new record
			// Moves by a fixed cameraHeight/100 per update, not scaled by deltaTime, so the slide
			// length depends on frame count. With a height of 800 and a tab height of about 421,
			// that is about 53 updates.
			if(tabNewRecord.getY() < minY)
				tabNewRecord.setPosition(tabNewRecord.getX(), tabNewRecord.getY()+cameraHeight/100);
			else{
				//atualiza o posicao tabNewRecord e permite voltar ao menu
				tabNewRecord.setPosition(tabNewRecord.getX(), minY);
				// Snapping to minY covers an overshoot from the last fixed step.
				game_over_duration = TIMER_R; //muda a duracao do game_over para quando aparece o novo record
				desceRecord = false;
			}
		}else{
			// Counts real seconds, and only after the slide phase has finished.
			gameOverCounter += deltaTime;

			if(gameOverCounter >= game_over_duration){
				gameOverCounter = 0;

				changeScene(Constants.SCENE_BEGIN);
			}
		}
	}

	/* 
	 * 
	 * 
	 * Retorn os pontos atuais recebido vindo da Snake
	 */
	public int getPoints(){
		return points;
	}

	/* 
	 * 
	 * 
	 * Verifica se os pontos atual é maior do que do banco, se for atualiza o banco
	 */
	public void gravaScoreNoBanco(){
		// Only a higher score is stored, so calling this from both the back button and game over
		// never lowers the stored value.
		if(levels.getCurrentLevel().getBD_score() < points){
			levels.setBD_score(points);
		}
	}

	@Override
	public void update(float deltaTime, Camera camera) {
		// Nothing advances while paused, including the game-over countdown.
		if(!pause){
			if(!gameOver){
				snake.update(deltaTime);

				// LOGICA 1 - SNAKE
				// recebe os pontos para inscrever no banco
				if(snake.getPontos() > points){
					points = snake.getPontos();
					score.show(points);
				}

				//o level nao e atualizado na primeira e sexta fase
				if(levels.getCurrentLevelID() != Constants.LEVEL_1_CLASSIC && levels.getCurrentLevelID() != Constants.LEVEL_6_JUNGLE){
					levels.update(deltaTime);
				}
				
				if(levels.collidesWithLogic(snake.getX_init(), snake.getX_final(), snake.getY_init(), snake.getY_final())){
					//quando a Snake passar em cima de algum item do level
					//porem a logica IceLand eh exeçao e nao ocasiona gameOver, ou seja, se mudar ele volta a ter gameOver

					if(levels.getCurrentLevelID() != Constants.LEVEL_2_ICE_LAND){
						SnakeWorldFreeApplication.soundGameOver();
						gameOver = true;
					}else if(levels.getCurrentLevelID() == Constants.LEVEL_2_ICE_LAND && !snake.isEffect_ice_land()){
						snake.enableEffect(levels.getCurrentLevelID());
					}


				}else if(levels.getCurrentLevelID() == Constants.LEVEL_2_ICE_LAND && snake.isEffect_ice_land()){
					snake.disableEffect(levels.getCurrentLevelID());
				}

				//gameOver da snake
				if (snake.isGameOver()){	
					SnakeWorldFreeApplication.soundGameOver();
					gameOver = true;
				}
			}else if(gameOver){//aqui rodara todos os efeitos de gameOver - FAZ PARTE DA ARVORE DO UPDATE
				gameOverEffect(deltaTime);
			}
		}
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
		// Converts screen pixels to camera coordinates. The same vector is reused for every touch
		// event.
		camera.unproject(touchPoint.set(x,y,0));

		// Only the controls visible in the current state receive input.
		if(!pause && !gameOver){//se estiver em pause nao apresenta os botoes
			buttonPause.onActionDown(touchPoint.x, touchPoint.y);
			buttonUp.onActionDown(touchPoint.x, touchPoint.y);
			buttonDown.onActionDown(touchPoint.x, touchPoint.y);
			buttonLeft.onActionDown(touchPoint.x, touchPoint.y);
			buttonRight.onActionDown(touchPoint.x, touchPoint.y);
		}else if(pause || gameOver){
			buttonBack.onActionDown(touchPoint.x, touchPoint.y);
			buttonPlay.onActionDown(touchPoint.x, touchPoint.y);
		}

		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		camera.unproject(touchPoint.set(x,y,0));

		if(!pause && !gameOver){//se estiver em pause nao apresenta os botoes
			buttonPause.onActionMove(touchPoint.x, touchPoint.y);
			buttonUp.onActionMove(touchPoint.x, touchPoint.y);
			buttonDown.onActionMove(touchPoint.x, touchPoint.y);
			buttonLeft.onActionMove(touchPoint.x, touchPoint.y);
			buttonRight.onActionMove(touchPoint.x, touchPoint.y);
		}else if(pause || gameOver){
			buttonBack.onActionMove(touchPoint.x, touchPoint.y);
			buttonPlay.onActionMove(touchPoint.x, touchPoint.y);
		}

		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		camera.unproject(touchPoint.set(x,y,0));

		//if responsavel por nao chamar a funcao onClick caso esteja em pause
		if(!pause && !gameOver){
			// The || chain stops at the first button that returns true, so later buttons are not
			// called for this release.
			if(buttonPause.onActionUp(touchPoint.x, touchPoint.y) ||
					buttonUp.onActionUp(touchPoint.x, touchPoint.y) || 
					buttonDown.onActionUp(touchPoint.x, touchPoint.y) || 
					buttonLeft.onActionUp(touchPoint.x, touchPoint.y) ||
					buttonRight.onActionUp(touchPoint.x, touchPoint.y))
				return true;
			else
				return false;
		}else if(pause || gameOver){
			if(gameOver){
				if(buttonBack.onActionUp(touchPoint.x, touchPoint.y) || 
						buttonPlay.onActionUp(touchPoint.x, touchPoint.y))
					return true;
				else
					return false;
			}else{
				if(buttonBack.onActionUp(touchPoint.x, touchPoint.y) || 
						buttonPlay.onActionUp(touchPoint.x, touchPoint.y))
					return true;
				else
					return false;
			}
		}else
			return false;
	}
}
