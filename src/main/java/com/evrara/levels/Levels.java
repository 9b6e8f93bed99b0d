/*
 * Holds the nine game stages and routes per-frame work to whichever one is selected. Levels builds
 * every stage object up front and keeps the selected one in currentLevel. It forwards create,
 * update, two render passes, collision and dispose calls to that stage, so a caller must pick a
 * stage with setCurrentLevel or setChallengeLevelAndPontosMaximos before any forwarding call,
 * since each one dereferences currentLevel. Scores and the challenge stage counter are read and
 * written through SnakeWorldFreeApplication.getData and setData, keyed by level ID or by
 * Constants.CHALLENGE_LEVEL. Stages with scenery build sprites in createSceneryLogic, move them in
 * updateLogic, draw them in one or both render passes and test the head box against their hazards
 * with the shared colisao helper.
 */
package com.evrara.levels;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evrara.SnakeWorldFreeApplication;
import com.evrara.constants.Constants;
import com.evrara.scenes.GameScene;
import com.evrara.utils.AnimatedSprite;
import com.evrara.utils.AssetsFactory;
import com.evrara.utils.Drawable;

public class Levels implements Drawable{
	
	/**
	 * Every stage is built once, when Levels is constructed. Field initializers run before the
	 * constructor body, so each Level constructor has already loaded its stored score before
	 * BD_challenge_fase is read. Selecting a stage reuses these objects, so their sprite state
	 * carries over between selections until createSceneryLogic rebuilds it.
	 */
	private final Level level_1_classic = new Level_1_Classic();
	private final Level level_2_ice_land = new Level_2_Ice_Land();
	private final Level level_3_fire_temple = new Level_3_Fire_Temple();
	private final Level level_4_city = new Level_4_City();
	private final Level level_5_thunder_strike = new Level_5_Thunder_Strike();
	private final Level level_6_jungle = new Level_6_Jungle();
	private final Level level_7_cemetery = new Level_7_Cemetery();
	private final Level level_8_wall_of_death = new Level_8_Wall_of_Death();
	private final Level level_9_meteor_shower = new Level_9_Meteor_Shower();
	/**
	 * Null until setCurrentLevel matches an ID; every forwarding method below dereferences it.
	 */
	private Level currentLevel;
	//ID indica o Level especificamente
	private int currentLevelID;
	//Mapa BD --> chave: levelID, valor: pontos questão challenge
	private int BD_challenge_fase = 1;
	/**
	 * Returned by getChallengeFINAL; no method here changes it.
	 */
	private int challenge_FINAL = 441;
	
	/**
	 * Points target computed by setChallengeLevelAndPontosMaximos; it stays 0 until that method
	 * runs.
	 */
	private int pontos_maximos;
	
	/**
	 * Stores the score on the current Level object and also persists it under the current level
	 * ID, which is the key a Level constructor reads with getData(levelID). Call it only after a
	 * level has been selected.
	 */
	public void setBD_score(int score) {
		currentLevel.BD_score = score;
		SnakeWorldFreeApplication.setData(getCurrentLevelID(), currentLevel.BD_score);
	}
	
	/**
	 * Maps a level ID constant to its prebuilt object. An ID that matches no case still updates
	 * currentLevelID but leaves currentLevel unchanged, or null if nothing was selected yet, so
	 * getCurrentLevelID and getCurrentLevel can then disagree.
	 */
	public void setCurrentLevel(int levelID) {
		currentLevelID = levelID;
		switch (currentLevelID) {
			case Constants.LEVEL_1_CLASSIC:
				currentLevel = level_1_classic;
				break;
			case Constants.LEVEL_2_ICE_LAND:
				currentLevel = level_2_ice_land;
				break;
			case Constants.LEVEL_3_FIRE_TEMPLE:
				currentLevel = level_3_fire_temple;
				break;
			case Constants.LEVEL_4_CITY:
				currentLevel = level_4_city;
				break;
			case Constants.LEVEL_5_THUNDER_STRIKE:
				currentLevel = level_5_thunder_strike;
				break;
			case Constants.LEVEL_6_JUNGLE:
				currentLevel = level_6_jungle;
				break;
			case Constants.LEVEL_7_CEMETERY:
				currentLevel = level_7_cemetery;
				break;
			case Constants.LEVEL_8_WALL_OF_DEATH:
				currentLevel = level_8_wall_of_death;
				break;
			case Constants.LEVEL_9_METEOR_SHOWER:
				currentLevel = level_9_meteor_shower;
				break;
			default:
				break;
		}
	}
	
	/**
	 * Uses the same mapping as setCurrentLevel without changing the selection; it returns null for
	 * an ID that matches no case.
	 */
	public Level getLevel(int level) {
		Level lv = null;
		
		switch (level) {
		case Constants.LEVEL_1_CLASSIC:
			lv = level_1_classic;
			break;
		case Constants.LEVEL_2_ICE_LAND:
			lv = level_2_ice_land;
			break;
		case Constants.LEVEL_3_FIRE_TEMPLE:
			lv = level_3_fire_temple;
			break;
		case Constants.LEVEL_4_CITY:
			lv = level_4_city;
			break;
		case Constants.LEVEL_5_THUNDER_STRIKE:
			lv = level_5_thunder_strike;
			break;
		case Constants.LEVEL_6_JUNGLE:
			lv = level_6_jungle;
			break;
		case Constants.LEVEL_7_CEMETERY:
			lv = level_7_cemetery;
			break;
		case Constants.LEVEL_8_WALL_OF_DEATH:
			lv = level_8_wall_of_death;
			break;
		case Constants.LEVEL_9_METEOR_SHOWER:
			lv = level_9_meteor_shower;
			break;
		default:
			break;
		}
		
		return lv;
	}
	
	/**
	 * Turns the challenge counter into a level and a points target. The remainder by LEVEL_MAX
	 * picks the level, and each full round of LEVEL_MAX stages adds 20 points. A remainder of 0
	 * means the last level of a round, so the quotient is used without the extra round. With a
	 * LEVEL_MAX of 9, counter 1 gives level 1 and 20 points, and counter 10 gives level 1 and (1 +
	 * 1) * 20 = 40. Counter 18 gives 18 % 9 = 0, so level 9 and (18 / 9) * 20 = 40.
	 */
	public void setChallengeLevelAndPontosMaximos() {
		int level_selected = BD_challenge_fase % Constants.LEVEL_MAX;
		
		if (level_selected == 0) {
			pontos_maximos = (BD_challenge_fase/Constants.LEVEL_MAX) * 20;
			level_selected = Constants.LEVEL_MAX;
		}
		else
			pontos_maximos = (BD_challenge_fase/Constants.LEVEL_MAX + 1) * 20;
		
		// The result goes through setCurrentLevel as a level ID, so it selects a stage only when
		// it equals one of the LEVEL_ constants.
		setCurrentLevel(level_selected);
	}
	
	public int getPontosMaximos() {
		return pontos_maximos;
	}
	
	/**
	 * Loads the saved challenge counter; a stored 0 is replaced by 1.
	 */
	public Levels() {
		//inicializa variável BD_challenge_fase
		BD_challenge_fase = SnakeWorldFreeApplication.getData(Constants.CHALLENGE_LEVEL);
		if (BD_challenge_fase == 0)
			BD_challenge_fase = 1;
	}
	
	/**
	 * Stages that create sprites read them in update, render and collision, so this must run after
	 * each selection and before those calls.
	 */
	public void createLevelLogic() {
		currentLevel.createSceneryLogic();
	}
	
	/**
	 * setCurrentLevel does not dispose the stage it replaces, so this has to be called while the
	 * old stage is still selected.
	 */
	public void disposeLevelLogic() {
		currentLevel.disposeSceneryLogic();
	}
	
	public Level getCurrentLevel() {
		return currentLevel;
	}
	
	public int getCurrentLevelID() {
		return currentLevelID;
	}
	
	/**
	 * Persists the counter under Constants.CHALLENGE_LEVEL but does not recompute level or points;
	 * setChallengeLevelAndPontosMaximos has to run afterwards to act on the new value.
	 */
	public void setBD_challenge_fase(int fase) {
		BD_challenge_fase = fase;
		SnakeWorldFreeApplication.setData(Constants.CHALLENGE_LEVEL, BD_challenge_fase);
	}
	
	public int getBD_challenge_fase() {
		return BD_challenge_fase;
	}
	
	/**
	 * Does nothing; drawing goes through renderBaixo and renderCima instead.
	 */
	@Override
	public void render(SpriteBatch spriteBatch, float updateTime) {}
	
	/**
	 * Together with renderBaixo, this splits a stage's drawing into two passes, and the caller
	 * decides when each pass runs. For example, Ice Land draws its obstacles in renderBaixo and
	 * its flakes here.
	 */
	public void renderCima(SpriteBatch spriteBatch, float updateTime) {
		currentLevel.renderLogicCima(spriteBatch, updateTime);
	}
	
	public void renderBaixo(SpriteBatch spriteBatch, float updateTime) {
		currentLevel.renderLogicBaixo(spriteBatch, updateTime);
	}
	
	/**
	 * Advances the selected stage by one step. Fire Temple, City, Thunder Strike and Wall of Death
	 * add updateTime to timers. Ice Land, Cemetery and Meteor Shower move objects by a fixed
	 * amount per call, so their speed depends on how often this is called.
	 */
	@Override
	public void update(float updateTime) {
		currentLevel.updateLogic(updateTime);
	}
	
	/**
	 * Takes the head box as an x range and a y range. Stages that do not override the check,
	 * Classic and Jungle, keep the base answer false.
	 */
	public boolean collidesWithLogic(float x_init, float x_final, float y_init, float y_final) {
		return currentLevel.collidesWithSceneryLogic(x_init, x_final, y_init, y_final);
	}
	
	public int getChallengeFINAL() {
		return challenge_FINAL;
	}
	
	/**
	 * Base for each stage: every hook is a no-op and collision is false, so a subclass overrides
	 * only the phases it needs. As a non-static inner class, each instance needs an enclosing
	 * Levels object, which the field initializers above supply.
	 */
	public abstract class Level {
		
		protected int sceneryType;
		/**
		 * Score do Level
		 */
		protected int BD_score;
		/**
		 * Identificador do level
		 */
		protected int levelID;
		
		/**
		 * Copied once when the Level is built; all layout below uses these values, with minY and
		 * maxY bounding the play area vertically.
		 */
		final float cameraHeight = SnakeWorldFreeApplication.CAMERA_HEIGHT;
		final float cameraWidth = SnakeWorldFreeApplication.CAMERA_WIDTH;
		final float minY = SnakeWorldFreeApplication.MINY;		//posição vertical do 'floor'
		final float maxY = SnakeWorldFreeApplication.MAXY;		//posição maxima vertical --> ceil
		
		/**
		 * Loads this level's saved score using its ID as the store key, the same key setBD_score
		 * writes.
		 */
		public Level(int levelID) {
			this.levelID = levelID;
			this.BD_score = SnakeWorldFreeApplication.getData(this.levelID);
		}
		
		public int getSceneryType() {
			return sceneryType;
		}
		
		// Load --> Carrega partes "extras" do cenário (que não são padrão)
		public void load(GameScene gameScene) {}
		/**
		 * Método inicializador da lógica dos cenários // OnIniciar
		 */
		public void createSceneryLogic() {}
		/**
		 * Método reinício nova partida // OnRestart
		 */
		public void restartSceneryLogic() {}
		/**
		 * Renderiza a parte lógica do cenário de cima // OnRender
		 * @param spriteBatch
		 * @param deltaTime
		 */
		public void renderLogicCima(SpriteBatch spriteBatch, float deltaTime) {}
		/**
		 * Renderiza a parte lógica do cenário de baixo // OnRender
		 * @param spriteBatch
		 * @param deltaTime
		 */
		public void renderLogicBaixo(SpriteBatch spriteBatch, float deltaTime) {}
		/**
		 * Dispose da lógica do cenário // OnDispose
		 */
		public void disposeSceneryLogic() {}
		/**
		 * Calcula se houve colisão do cenário com a cabeça da Snake // OnUpdate
		 * @param x_init
		 * @param x_final
		 * @param y_init
		 * @param y_final
		 */
		public boolean collidesWithSceneryLogic(float x_init, float x_final, float y_init, float y_final) {
			return false;
		}
		/**
		 * Trata as possíveis ações dentro da lógica do cenário/level. // OnUpdate
		 * @param deltaTime
		 */
		public void updateLogic(float deltaTime) {}
		
		public int getBD_score() {
			return BD_score;
		}
		
		/**
		 * Inclusive overlap test between the sprite's box and the ranges x_init..x_final and
		 * y_init..y_final, assuming each init is not greater than its final. On each axis it
		 * passes when the sprite spans the range start or the sprite's start lies inside the
		 * range. Touching edges count: a sprite at y 10 with height 5 against the range 15..20
		 * passes, because 10 + 5 >= 15 and 10 <= 15.
		 */
		public boolean colisao(Sprite col, float x_init, float x_final, float y_init, float y_final) {
			boolean b = false;
			
			if((col.getY()+col.getHeight() >= y_init && col.getY() <= y_init) || (col.getY() >= y_init && col.getY() <= y_final) || (col.getY() <= y_init && col.getY()+col.getHeight() >= y_init)) {
				if((col.getX()+col.getWidth() >= x_init && col.getX() <= x_init) || (col.getX() >= x_init && col.getX() <= x_final) || (col.getX() <= x_init && x_init <= col.getX()+col.getWidth())) {
					b = true;
				}
			}
			
			return b;
		}
	}
	
	/**
	 * Plain stage that only sets its scenery type, so every hook stays the base no-op and it never
	 * reports a collision.
	 */
	class Level_1_Classic extends Level {

		public Level_1_Classic() {
			super(Constants.LEVEL_1_CLASSIC);
			this.sceneryType = Constants.ASSET_SCENERY_LEVEL_1_CLASSIC;
		}
	}
	
	/**
	 * Three fixed obstacles with smaller hit boxes, plus thirty flakes that drift across the field
	 * and respawn off to the left once their Y passes maxY.
	 */
	class Level_2_Ice_Land extends Level {
		
		private Sprite[] flakes;
		/**
		 * slides[i] and slidesCol[i] pair by index: each hit box is centered on the obstacle with
		 * the same index.
		 */
		private Sprite[] slides;
		private Sprite[] slidesCol;
		
		/**
		 * Per-update flake step that ignores deltaTime. Each call moves a flake cameraWidth/600
		 * along X and cameraHeight/1800 along Y, so the fraction of the width covered on X is
		 * three times the fraction of the height covered on Y.
		 */
		private float fdx = cameraWidth / 600;
		private float fdy = cameraHeight / 1800;
		
		public Level_2_Ice_Land() {
			super(Constants.LEVEL_2_ICE_LAND);
			this.sceneryType = Constants.ASSET_SCENERY_LEVEL_2_ICE_LAND;
		}
		
		/**
		 * Re-rolls the size and start position of every flake. It reads the flakes array, so it
		 * works only after createSceneryLogic has filled it; createSceneryLogic calls it as its
		 * last step.
		 */
		@Override
		public void restartSceneryLogic() {
			
			for (int i = 0; i < flakes.length; i++) {
				setFlakeRandomSizeInit(flakes[i]);
				setFlakeRandomPosInit(flakes[i]);
			}
		}
		
		@Override
		public void createSceneryLogic() {
			// Obstacle sizes and offsets are fractions of a quarter of the camera width, so the
			// layout scales with the camera width.
			float scaleX = cameraWidth / 4;
			
			//inicializa variáveis ====================================
			slides = new Sprite[3];
			// The assets are loaded in the order 2, 3, 1; the setBounds calls and hit boxes below
			// follow the array index, not the asset suffix.
			slides[0] = AssetsFactory.getSprite(Constants.ASSET_LOGIC_LEVEL_2_ICE_LAND_2);
			slides[1] = AssetsFactory.getSprite(Constants.ASSET_LOGIC_LEVEL_2_ICE_LAND_3);
			slides[2] = AssetsFactory.getSprite(Constants.ASSET_LOGIC_LEVEL_2_ICE_LAND_1);
			
			// Index 0 sits at the left edge, starting a sixteenth of scaleX past it, just above
			// minY. Index 1 sits near the right side above minY at 0.8 size. Index 2 sits near the
			// right side just under maxY.
			slides[0].setBounds(0 - scaleX/16, minY + scaleX/8, scaleX, scaleX * 1.5f);
			slides[1].setBounds(cameraWidth - scaleX - scaleX/8, minY + scaleX/2, scaleX * 0.8f, scaleX * 0.8f);
			slides[2].setBounds(cameraWidth - scaleX - scaleX/3, maxY - scaleX - scaleX/4, scaleX, scaleX);
			
			//obstáculos ==============================================
			slidesCol = new Sprite[3];
			
			// Each hit box is 80% of its obstacle's size, and the next loop centers it, leaving a
			// 10% margin on every side. Sizing has to come first because the centering reads the
			// box's own width and height.
			for (int i = 0; i < slidesCol.length; i++) {
				slidesCol[i] = AssetsFactory.getSprite(Constants.ASSET_COLLISION_AREA);
				slidesCol[i].setSize(slides[i].getWidth()*0.8f, slides[i].getHeight()*0.8f);
			}
			
			for (int i = 0; i < slides.length; i++) {
				slidesCol[i].setPosition(slides[i].getX() + slides[i].getWidth()/2 - slidesCol[i].getWidth()/2, slides[i].getY() + slides[i].getHeight()/2 - slidesCol[i].getHeight()/2);
			}
			
			//flakes ==================================================
			flakes = new Sprite[30];
			
			// Each of the 30 flakes gets its own sprite from the factory; restartSceneryLogic then
			// gives them random sizes and positions.
			for (int i = 0; i < flakes.length; i++) {
				flakes[i] = AssetsFactory.getSprite(Constants.ASSET_FLAKE);
			}
			
			restartSceneryLogic();
		}
		
		/**
		 * Square side, uniform in [cameraHeight/50, cameraHeight/50 + cameraHeight/15).
		 */
		public void setFlakeRandomSizeInit(Sprite f) {
			float scale = (float)((cameraHeight/50) + Math.random() * (cameraHeight/15));
			
			f.setSize(scale, scale);
		}
		
		/**
		 * Starts the flake left of the screen. X lies between -(width + 1.5 * cameraWidth) and
		 * -width, so its right edge is at or left of 0, and Y lies between -cameraHeight/3 and
		 * cameraHeight/3. Spreading X over one and a half widths makes flakes enter at different
		 * times.
		 */
		public void setFlakeRandomPosInit(Sprite f) {
			float posX = (float)(0 - f.getWidth() - Math.random() * (cameraWidth * 1.5f));
			float posY = (float)(0 - cameraHeight/3 + Math.random() * (cameraHeight/1.5f));
			
			f.setPosition(posX, posY);
		}
		
		/**
		 * Obstacles go in the lower pass and flakes in the upper pass; the hit boxes are never
		 * drawn.
		 */
		@Override
		public void renderLogicBaixo(SpriteBatch spriteBatch, float deltaTime) {
			for (int i = 0; i < slides.length; i++) {
				slides[i].draw(spriteBatch);
			}
		}
		@Override
		public void renderLogicCima(SpriteBatch spriteBatch, float deltaTime) {
			for (int i = 0; i < flakes.length; i++) {
				flakes[i].draw(spriteBatch);
			}
		}
		/**
		 * The null checks skip entries that were never created, but each loop reads the array's
		 * length, so the arrays themselves must exist.
		 */
		@Override
		public void disposeSceneryLogic() {
			for (int i = 0; i < slidesCol.length; i++) {
				if (slidesCol[i] != null) {
					slidesCol[i].getTexture().dispose();
				}
			}
			for (int i = 0; i < slides.length; i++) {
				if (slides[i] != null) {
					slides[i].getTexture().dispose();
				}
			}
			for (int i = 0; i < flakes.length; i++) {
				if (flakes[i] != null) {
					flakes[i].getTexture().dispose();
				}
			}
		}
		
		/**
		 * Only the three hit boxes count; flakes never collide.
		 */
		@Override
		public boolean collidesWithSceneryLogic(float x_init, float x_final, float y_init, float y_final) {
			return colisao(slidesCol[0], x_init, x_final, y_init, y_final) || colisao(slidesCol[1], x_init, x_final, y_init, y_final)
					|| colisao(slidesCol[2], x_init, x_final, y_init, y_final);
		}
		
		/**
		 * Respawn is triggered only by Y passing maxY, so a flake that leaves through the right
		 * edge keeps moving until its Y does. At cameraHeight/1800 per call, rising from
		 * -cameraHeight/3 to 0 takes 600 calls.
		 */
		@Override
		public void updateLogic(float deltaTime) {
			for (int i = 0; i < flakes.length; i++) {
				//se tiver saido da tela, sorteia novamente
				if (flakes[i].getY() > maxY) {
					setFlakeRandomSizeInit(flakes[i]);
					setFlakeRandomPosInit(flakes[i]);
				}
				//se tiver dentro da tela, continua descendo
				else {
					flakes[i].setPosition(flakes[i].getX() + fdx, flakes[i].getY() + fdy);
				}
			}
		}
	}
	
	/**
	 * One fire hazard that alternates between TIME_ON seconds hidden and TIME_ON seconds shown,
	 * jumping to one of five spots each time it turns on. It collides only while shown.
	 */
	class Level_3_Fire_Temple extends Level {
		private AnimatedSprite fogo;
		private Sprite collisionFogo;
		
		//variável sorteadora de posição
		private int sorteado;
		
		//tempo do fogo ligado ou desligado, em segundos
		private float TIME_ON = 3.0f;
		//booleana de gerenciamento do fogo (ligado/desligado)
		private boolean fireOn = false;
		//variável de contagem --> desliga/liga
		private float counter = 0.0f;
		
		public Level_3_Fire_Temple() {
			super(Constants.LEVEL_3_FIRE_TEMPLE);
			this.sceneryType = Constants.ASSET_SCENERY_LEVEL_3_FIRE_TEMPLE;
		}
		
		@Override
		public void restartSceneryLogic() {
			fireOn = false;
			counter = 0.0f;
		}
		
		@Override
		public void createSceneryLogic() {
			// Starts with the fire off and the counter at zero, so the first fire appears TIME_ON
			// seconds after the stage starts.
			fireOn = false;
			counter = 0.0f;
			
			// The fire is scale wide and 1.3 * scale tall. The hit box is 0.7 * scale by 0.9 *
			// scale, and reposition shifts it in by a sixth of each fire dimension, so on X it
			// covers about 0.17 to 0.87 of the fire's width.
			float scale = cameraWidth / 6;
			
			fogo = AssetsFactory.getAnimation(Constants.ASSET_LOGIC_LEVEL_3_FIRE_TEMPLE);
			fogo.setSize(scale, 1.3f * scale);
			
			collisionFogo = AssetsFactory.getSprite(Constants.ASSET_COLLISION_AREA);	//colisão
			collisionFogo.setSize(0.7f*scale, 0.9f*scale);
			collisionFogo.setColor(1, 1, 1, 0.5f);
		}
		
		/**
		 * Math.random() is below 1, so the cast yields 0 to 4, one value per reposition case.
		 */
		public void sorteia() {
			sorteado = (int) (Math.random()*5);
		}
		
		/**
		 * Must run after sorteia. The hit box is placed from the fire's new corner, so it has to
		 * follow the switch. Cases 0 and 2 share an X, as do 1 and 3; 0 and 1 share a Y just above
		 * minY, and 2 and 3 share one below maxY.
		 */
		public void reposition() {
			//0 a 3 --> cantos da tela, 4 --> meio
			switch (sorteado) {
				case 0:
					fogo.setPosition(cameraWidth/10 + 0, minY + cameraHeight/80);
					break;
				case 1:
					fogo.setPosition(cameraWidth - cameraWidth/3.8f, minY + cameraHeight/80);
					break;
				case 2:
					fogo.setPosition(cameraWidth/10 + 0, maxY - cameraHeight/5.5f);
					break;
				case 3:
					fogo.setPosition(cameraWidth - cameraWidth/3.8f, maxY - cameraHeight/5.5f);
					break;
				case 4:
					fogo.setPosition(cameraWidth/2 - fogo.getWidth()/2, cameraHeight/3.2f); //centro da tela ==== 4
					break;
			}
			
			//setando a colisão para fogo
			collisionFogo.setPosition(fogo.getX() + fogo.getWidth()/6, fogo.getY() + fogo.getHeight()/6);
		}
		
		/**
		 * The fire is drawn only while on; the hit box is never drawn.
		 */
		@Override
		public void renderLogicCima(SpriteBatch spriteBatch, float deltaTime) {
			if (fireOn) {
				fogo.animate(spriteBatch, deltaTime);
			}
		}
		
		@Override
		public void disposeSceneryLogic() {
			if (fogo != null)
				fogo.dispose();
			if (collisionFogo != null)
				collisionFogo.getTexture().dispose();
		}
		
		/**
		 * Both the overlap and fireOn must hold, so the hit box left at the last spot has no
		 * effect while the fire is off.
		 */
		@Override
		public boolean collidesWithSceneryLogic(float x_init, float x_final, float y_init, float y_final) {
			return colisao(collisionFogo, x_init, x_final, y_init, y_final) && (fireOn);
		}
		
		/**
		 * Each time the counter reaches TIME_ON, it restarts from zero and the state flips, and
		 * any overshoot is dropped. With 0.4 s frames the switch happens at 3.2 s, and the next
		 * interval counts again from zero.
		 */
		@Override
		public void updateLogic(float deltaTime) {
			//controla a booleana de ligar/desligar o fogo
			counter += deltaTime;
			
			if (counter >= TIME_ON) {
				counter = 0.0f;
				
				// A new spot is drawn only when the fire turns on, so it stays in place for its
				// whole shown period.
				if (!fireOn) {
					fireOn = true;
					
					sorteia();
					reposition();
				}
				else {
					fireOn = false;
				}
			}
		}
	}
	
	/**
	 * A car crosses the field along one of four routes, one step every CAR_SPEED seconds; when it
	 * leaves, a new route, start and tint are drawn. One sprite serves the vertical routes and one
	 * the horizontal, and a single hit box follows whichever is active.
	 */
	class Level_4_City extends Level {
		
		private AnimatedSprite car_h;
		private AnimatedSprite car_v;
		
		private Sprite col;
		
		private int sentido_current;
		
		/**
		 * Seconds between steps, not a distance: at most one DISPLACEMENT step per 0.1 s.
		 */
		private final float CAR_SPEED = 0.1f;
		/**
		 * A left-to-right crossing starts at X = -cameraWidth/5 and ends once X >= cameraWidth.
		 * That is 1.2 camera widths at cameraWidth/30 per step, so about 36 steps, or 3.6 s.
		 */
		private final float DISPLACEMENT = cameraWidth / 30;
		//sentido_UP --> vertical partindo de baixo, sentido_DOWN --> vertical partindo de cima, sentido_LEFT --> horizontal partindo da esquerda, sentido_RIGHT --> horizontal partindo da direita
		private final int sentido_UP = 0, sentido_DOWN = 1, sentido_LEFT = 2, sentido_RIGHT = 3;
		
		private float counter = 0;
		
		public Level_4_City() {
			super(Constants.LEVEL_4_CITY);
			this.sceneryType = Constants.ASSET_SCENERY_LEVEL_4_CITY;
		}
		
		@Override
		public void createSceneryLogic() {
			counter = 0;
			
			// The horizontal car is a square with side cameraWidth/5. The vertical car is 1.2 *
			// cameraWidth/7 wide and 1.2 * 1.5 * cameraWidth/7 tall.
			float h_scale = cameraWidth / 5;
			float v_scaleX = cameraWidth / 7;
			float v_scaleY = 1.5f * v_scaleX;
			
			car_h = AssetsFactory.getAnimation(Constants.ASSET_LOGIC_LEVEL_4_CITY_HORIZONTAL);
			car_v = AssetsFactory.getAnimation(Constants.ASSET_LOGIC_LEVEL_4_CITY_VERTICAL);
			
			// The route is drawn before sizing, but initialPosition below reads both car sizes and
			// the hit box, so it must stay after setSize and the col assignment.
			sorteia_sentido();
			
			car_h.setSize(h_scale, h_scale);
			car_v.setSize(v_scaleX * 1.2f, 1.2f * v_scaleY);
			
			col = AssetsFactory.getSprite(Constants.ASSET_COLLISION_AREA);
			
			//inicia uma nova posição, de acordo com o sentido sorteado
			initialPosition();
			//adiciona uma cor aleatória ao veículo
			changeColor();
		}
		
		/**
		 * Picks 0 to 3 uniformly and shows only the sprite that route uses.
		 */
		public void sorteia_sentido() {
			//sorteio de acordo com as possibilidades de sentido
			sentido_current = (int) (Math.random() * 4);
			//se tiver no sentido de deslocamento horizontal, mostra somente o carro horizontal
			if (sentido_current == sentido_LEFT || sentido_current == sentido_RIGHT) {
				car_v.setVisible(false);
				car_h.setVisible(true);
			}
			//senão o vertical
			else {
				car_v.setVisible(true);
				car_h.setVisible(false);
			}
		}
		
		/**
		 * Places the active car just outside the field on its entry side and parks the other car
		 * at twice the camera size, then sizes and centers the hit box on the active car. The
		 * vertical box is 60% by 70% of the car; the horizontal box is a square of 60% of the
		 * car's width.
		 */
		public void initialPosition() {
			switch (sentido_current) {
			case sentido_UP:
				car_v.setPosition((cameraWidth/2 - car_v.getWidth()/2), minY - car_v.getHeight());
				car_v.setFlipped(false, false);
				//funciona para "countornar problemas de colisão"
				car_h.setPosition(cameraWidth * 2, cameraHeight * 2);
				
				//colisão vertical
				col.setSize(car_v.getWidth() * 0.6f, car_v.getHeight() * 0.7f);
				col.setPosition(car_v.getX() + car_v.getWidth()/2 - col.getWidth()/2, car_v.getY() + car_v.getHeight()/2 - col.getHeight()/2);
				
				break;
				
			case sentido_DOWN:
				car_v.setPosition((cameraWidth/2 - car_v.getWidth()/2), maxY + car_v.getHeight());
				car_v.setFlipped(false, true);
				//funciona para "countornar problemas de colisão"
				car_h.setPosition(cameraWidth * 2, cameraHeight * 2);
				
				//colisão vertical
				col.setSize(car_v.getWidth() * 0.6f, car_v.getHeight() * 0.7f);
				col.setPosition(car_v.getX() + car_v.getWidth()/2 - col.getWidth()/2, car_v.getY() + car_v.getHeight()/2 - col.getHeight()/2);
				
				break;
				
			case sentido_LEFT:
				car_h.setPosition(0 - car_h.getWidth(), minY + (maxY - minY) / 2 - car_h.getHeight()/1.5f);
				car_h.setFlipped(false, false);
				//funciona para "countornar problemas de colisão"
				car_v.setPosition(cameraWidth * 2, cameraHeight * 2);
				
				//colisão horizontal
				col.setSize(car_h.getWidth() * 0.6f, car_h.getWidth() * 0.6f);
				col.setPosition(car_h.getX() + car_h.getWidth()/2 - col.getWidth()/2, car_h.getY() + car_h.getHeight()/2 - col.getHeight()/2);
				
				break;
				
			case sentido_RIGHT:
				car_h.setPosition(cameraWidth + car_h.getWidth(), minY + (maxY - minY) / 2 - car_h.getHeight()/1.5f);
				car_h.setFlipped(true, false);
				//funciona para "countornar problemas de colisão"
				car_v.setPosition(cameraWidth * 2, cameraHeight * 2);
				
				//colisão horizontal
				col.setSize(car_h.getWidth() * 0.6f, car_h.getWidth() * 0.6f);
				col.setPosition(car_h.getX() + car_h.getWidth()/2 - col.getWidth()/2, car_h.getY() + car_h.getHeight()/2 - col.getHeight()/2);
				
				break;
			}
		}
		
		/**
		 * Each route ends on the side opposite its entry. UP ends once Y reaches maxY, DOWN once
		 * the car's top is below minY, LEFT once X reaches cameraWidth, and RIGHT once the car's
		 * right edge is left of 0.
		 */
		public boolean outOfScreen() {
			boolean b = false;
			
			switch (sentido_current) {
			case sentido_UP:
				if (car_v.getY() >= maxY) {
					b = true;
				}
				break;
				
			case sentido_DOWN:
				if (car_v.getY() < minY - car_v.getHeight()) {
					b = true;
				}
				break;
				
			case sentido_LEFT:
				if (car_h.getX() >= cameraWidth) {
					b = true;
				}
				break;
				
			case sentido_RIGHT:
				if (car_h.getX() < 0 - car_h.getWidth()) {
					b = true;
				}
				break;
			}
			
			return b;
		}
		
		/**
		 * Each channel is 0.7 plus a tenth of a value in [0, 3), so tints lie in [0.7, 1.0). Only
		 * the car for the current route is tinted.
		 */
		public void changeColor() {
			float R = (float) (Math.random() * 3);
			float G = (float) (Math.random() * 3);
			float B = (float) (Math.random() * 3);
			
			switch (sentido_current) {
			case sentido_UP:
			case sentido_DOWN:
				car_v.setColor(R/10 + 0.7f, G/10 + 0.7f, B/10 + 0.7f, 1f);
				break;
			case sentido_LEFT:
			case sentido_RIGHT:
				car_h.setColor(R/10 + 0.7f, G/10 + 0.7f, B/10 + 0.7f, 1f);
				break;
			}
		}
		
		/**
		 * Moves one DISPLACEMENT step along the route and re-centers the hit box on the moved car;
		 * the box keeps the size set in initialPosition.
		 */
		public void moveCar() {
			switch(sentido_current) {
			case sentido_UP:
				car_v.setPosition(car_v.getX(), car_v.getY() + DISPLACEMENT);
				
				//colisão vertical
				col.setPosition(car_v.getX() + car_v.getWidth()/2 - col.getWidth()/2, car_v.getY() + car_v.getHeight()/2 - col.getHeight()/2);
				
				break;
				
			case sentido_DOWN:
				car_v.setPosition(car_v.getX(), car_v.getY() - DISPLACEMENT);
				
				//colisão vertical
				col.setPosition(car_v.getX() + car_v.getWidth()/2 - col.getWidth()/2, car_v.getY() + car_v.getHeight()/2 - col.getHeight()/2);
				
				break;
				
			case sentido_LEFT:
				car_h.setPosition(car_h.getX() + DISPLACEMENT, car_h.getY());
				
				//colisão horizontal
				col.setPosition(car_h.getX() + car_h.getWidth()/2 - col.getWidth()/2, car_h.getY() + car_h.getHeight()/2 - col.getHeight()/2);
				break;
				
			case sentido_RIGHT:
				car_h.setPosition(car_h.getX() - DISPLACEMENT, car_h.getY());
				
				//colisão horizontal
				col.setPosition(car_h.getX() + car_h.getWidth()/2 - col.getWidth()/2, car_h.getY() + car_h.getHeight()/2 - col.getHeight()/2);
				break;
			}
		}

		/**
		 * Draws a new route and start position but keeps the previous tint, because changeColor is
		 * not called.
		 */
		@Override
		public void restartSceneryLogic() {
			counter = 0;
			
			sorteia_sentido();
			
			initialPosition();
		}
		
		/**
		 * Chooses the sprite by route, not by the visibility flags set in sorteia_sentido.
		 */
		@Override
		public void renderLogicCima(SpriteBatch spriteBatch, float deltaTime) {
			if (sentido_current == sentido_LEFT || sentido_current == sentido_RIGHT) {
				car_h.animate(spriteBatch, deltaTime);
			}
			else {
				car_v.animate(spriteBatch, deltaTime);
			}
		}
		
		@Override
		public void disposeSceneryLogic() {
			if (car_h != null)
				car_h.dispose();
			if (car_v != null)
				car_v.dispose();
			if (col != null)
				col.getTexture().dispose();
		}
		
		/**
		 * The counter restarts at zero after each step, so at most one step happens per call even
		 * when deltaTime spans several intervals. On the call where the car is out, it is not
		 * moved; the new route is set up instead.
		 */
		@Override
		public void updateLogic(float deltaTime) {
			counter += deltaTime;
			
			if (counter >= CAR_SPEED) {
				counter = 0;
				
				if (!outOfScreen()) {
					moveCar();
				}
				else {
					sorteia_sentido();
					initialPosition();
					changeColor();
				}
			}
		}
		
		@Override
		public boolean collidesWithSceneryLogic(float x_init, float x_final, float y_init, float y_final) {
			return colisao(col, x_init, x_final, y_init, y_final);
		}
	}
	
	/**
	 * Three independent strikes, each cycling between a wait of POINT_TIME and a strike of
	 * THUNDER_TIME, after which its marker moves to a new random spot. The pairs give cycles of
	 * roughly 3 + 2 = 5 s, 5 + 1 = 6 s and 12 + 5 = 17 s. A strike hurts only where its marker is,
	 * and only during the strike phase.
	 */
	class Level_5_Thunder_Strike extends Level {
		
		private AnimatedSprite thunderPoint_1;
		private AnimatedSprite thunderPoint_2;
		private AnimatedSprite thunderPoint_3;
		private AnimatedSprite thunderStrike_1;
		private AnimatedSprite thunderStrike_2;
		private AnimatedSprite thunderStrike_3;
		
		//Somente auxiliaridade
		final int THUNDER_1 = 1;
		final int THUNDER_2 = 2;
		final int THUNDER_3 = 3;
		
		//Thunder 1
		//Tempo entre sorteio do ponto (em segundos)
		final float POINT_TIME_1 = 3.0f;
		private float counter_point_1 = 0.0f;
		//Tempo do relâmpago (aparecendo no ponto sorteado e a cobertura de colisão)
		final float THUNDER_TIME_1 = 2.0f;
		private float counter_thunder_1 = 0.0f;
		private boolean isThunder_1 = false;
		
		//Thunder 2
		//Tempo entre sorteio do ponto (em segundos)
		final float POINT_TIME_2 = 5.0f;
		private float counter_point_2 = 0.0f;
		//Tempo do relâmpago (aparecendo no ponto sorteado e a cobertura de colisão)
		final float THUNDER_TIME_2 = 1.0f;
		private float counter_thunder_2 = 0.0f;
		private boolean isThunder_2 = false;
				
		//Thunder 3
		//Tempo entre sorteio do ponto (em segundos)
		final float POINT_TIME_3 = 12.0f;
		private float counter_point_3 = 0.0f;
		//Tempo do relâmpago (aparecendo no ponto sorteado e a cobertura de colisão)
		final float THUNDER_TIME_3 = 5.0f;
		private float counter_thunder_3 = 0.0f;
		private boolean isThunder_3 = false;
		
		public Level_5_Thunder_Strike() {
			super(Constants.LEVEL_5_THUNDER_STRIKE);
			this.sceneryType = Constants.ASSET_SCENERY_LEVEL_5_THUNDER_STRIKE;
		}
		
		/**
		 * Picks a spot where the marker fits inside the field: X in [0, cameraWidth - marker
		 * width) and Y in [minY, maxY - marker height), both truncated to int. The first marker's
		 * size serves all three, which matches because createSceneryLogic gives every marker the
		 * same size. The strike is aligned to the marker's left edge, with its bottom at the
		 * marker's vertical middle.
		 */
		public void choosePointPosition(int thunder) {
			int randomX = (int)(Math.random() * (cameraWidth - thunderPoint_1.getWidth()));
			int randomY = (int)minY + (int)(Math.random() * (maxY - minY - thunderPoint_1.getHeight()));
			
			switch(thunder) {
			case THUNDER_1:
				thunderPoint_1.setPosition(randomX, randomY);
				thunderStrike_1.setPosition(thunderPoint_1.getX(), thunderPoint_1.getY() + thunderPoint_1.getHeight()/2 - thunderStrike_1.getHeight());
				break;
			case THUNDER_2:
				thunderPoint_2.setPosition(randomX, randomY);
				thunderStrike_2.setPosition(thunderPoint_2.getX(), thunderPoint_2.getY() + thunderPoint_2.getHeight()/2 - thunderStrike_2.getHeight());
				break;
			case THUNDER_3:
				thunderPoint_3.setPosition(randomX, randomY);
				thunderStrike_3.setPosition(thunderPoint_3.getX(), thunderPoint_3.getY() + thunderPoint_3.getHeight()/2 - thunderStrike_3.getHeight());
				break;
			}
		}
		
		/**
		 * Every setSize below precedes the first choosePointPosition calls, which read both the
		 * marker and the strike sizes.
		 */
		@Override
		public void createSceneryLogic() {
			//Thunder 1
			counter_point_1 = 0.0f;
			counter_thunder_1 = 0.0f;
			isThunder_1 = false;
			
			//Thunder 2
			counter_point_2 = 0.0f;
			counter_thunder_2 = 0.0f;
			isThunder_2 = false;
						
			//Thunder 3
			counter_point_3 = 0.0f;
			counter_thunder_3 = 0.0f;
			isThunder_3 = false;
			
			//SCALEs
			float p_scaleX = cameraWidth/7;
			float p_scaleY = p_scaleX / 2;
			
			float t_scaleY = cameraHeight/3;
			float t_scaleX = t_scaleY / 4;
			
			//POINT
			thunderPoint_1 = AssetsFactory.getAnimation(Constants.ASSET_LOGIC_LEVEL_5_THUNDER_POINT);
			thunderPoint_1.setSize(p_scaleX, p_scaleY);
			
			thunderPoint_2 = AssetsFactory.getAnimation(Constants.ASSET_LOGIC_LEVEL_5_THUNDER_POINT);
			thunderPoint_2.setSize(p_scaleX, p_scaleY);
			
			thunderPoint_3 = AssetsFactory.getAnimation(Constants.ASSET_LOGIC_LEVEL_5_THUNDER_POINT);
			thunderPoint_3.setSize(p_scaleX, p_scaleY);
			
			//THUNDER
			thunderStrike_1 = AssetsFactory.getAnimation(Constants.ASSET_LOGIC_LEVEL_5_THUNDER_STRIKE);
			thunderStrike_1.setSize(t_scaleX, t_scaleY);
			thunderStrike_1.setVisible(false);
			
			thunderStrike_2 = AssetsFactory.getAnimation(Constants.ASSET_LOGIC_LEVEL_5_THUNDER_STRIKE);
			thunderStrike_2.setSize(t_scaleX, t_scaleY);
			thunderStrike_2.setVisible(false);
			thunderStrike_2.setColor(1, 0.9f, 1, 1);
			
			thunderStrike_3 = AssetsFactory.getAnimation(Constants.ASSET_LOGIC_LEVEL_5_THUNDER_STRIKE);
			thunderStrike_3.setSize(t_scaleX, t_scaleY);
			thunderStrike_3.setVisible(false);
			thunderStrike_3.setColor(1, 1, 0.7f, 1);
			
			//initial random positioning for point
			choosePointPosition(THUNDER_1);
			choosePointPosition(THUNDER_2);
			choosePointPosition(THUNDER_3);
		}

		/**
		 * Repeats the timer resets of createSceneryLogic, hides the strikes and re-rolls the
		 * spots, reusing the existing sprites.
		 */
		@Override
		public void restartSceneryLogic() {
			//Thunder 1
			counter_point_1 = 0.0f;
			counter_thunder_1 = 0.0f;
			isThunder_1 = false;
			
			//Thunder 2
			counter_point_2 = 0.0f;
			counter_thunder_2 = 0.0f;
			isThunder_2 = false;
						
			//Thunder 3
			counter_point_3 = 0.0f;
			counter_thunder_3 = 0.0f;
			isThunder_3 = false;
			
			//THUNDERS FALSE
			thunderStrike_1.setVisible(false);
			thunderStrike_2.setVisible(false);
			thunderStrike_3.setVisible(false);
			
			//initial random positioning for point
			choosePointPosition(THUNDER_1);
			choosePointPosition(THUNDER_2);
			choosePointPosition(THUNDER_3);
		}
		
		/**
		 * All three markers are drawn in the lower pass on every call, and all three strikes in
		 * the upper pass.
		 */
		@Override
		public void renderLogicBaixo(SpriteBatch spriteBatch, float deltaTime) {
			thunderPoint_1.animate(spriteBatch, deltaTime);
			thunderPoint_2.animate(spriteBatch, deltaTime);
			thunderPoint_3.animate(spriteBatch, deltaTime);
		}
		
		@Override
		public void renderLogicCima(SpriteBatch spriteBatch, float deltaTime) {
			thunderStrike_1.animate(spriteBatch, deltaTime);
			thunderStrike_2.animate(spriteBatch, deltaTime);
			thunderStrike_3.animate(spriteBatch, deltaTime);
		}
		
		@Override
		public void disposeSceneryLogic() {
			if (thunderPoint_1 != null)
				thunderPoint_1.dispose();
			if (thunderStrike_1 != null)
				thunderStrike_1.dispose();
			if (thunderPoint_2 != null)
				thunderPoint_2.dispose();
			if (thunderStrike_2 != null)
				thunderStrike_2.dispose();
			if (thunderPoint_3 != null)
				thunderPoint_3.dispose();
			if (thunderStrike_3 != null)
				thunderStrike_3.dispose();
		}
		
		/**
		 * Tests the marker, not the strike sprite, and only while that strike is on. The flag is
		 * checked first, so an idle marker is not tested.
		 */
		@Override
		public boolean collidesWithSceneryLogic(float x_init, float x_final, float y_init, float y_final) {
			return ((isThunder_1 && colisao(thunderPoint_1, x_init, x_final, y_init, y_final)) || (isThunder_2 && colisao(thunderPoint_2, x_init, x_final, y_init, y_final))
					|| (isThunder_3 && colisao(thunderPoint_3, x_init, x_final, y_init, y_final)));
		}
		
		@Override
		public void updateLogic(float deltaTime) {
			updateLogicThunder1(deltaTime);
			updateLogicThunder2(deltaTime);
			updateLogicThunder3(deltaTime);
		}
		
		/**
		 * Once counter_point_1 reaches POINT_TIME_1, the strike turns on, and that same call
		 * already adds deltaTime to the strike timer. With 0.5 s frames it turns on at 3.0 s and
		 * turns off at 4.5 s, when the strike timer reaches 2.0. counter_point_1 keeps growing
		 * during the strike without effect until the end resets it.
		 */
		public void updateLogicThunder1(float deltaTime) {
			counter_point_1 += deltaTime;
			
			if (counter_point_1 >= POINT_TIME_1) {
				if (!isThunder_1) {
					isThunder_1 = true;
					thunderStrike_1.setVisible(true);
				}
			}
			
			if (isThunder_1) {
				counter_thunder_1 += deltaTime;
				
				if (counter_thunder_1 >= THUNDER_TIME_1) {
					isThunder_1 = false;
					thunderStrike_1.setVisible(false);
					counter_point_1 = 0.0f;
					counter_thunder_1 = 0.0f;
					choosePointPosition(THUNDER_1);
				}
			}
		}
		
		/**
		 * Same cycle as updateLogicThunder1, with the second strike's times.
		 */
		public void updateLogicThunder2(float deltaTime) {
			counter_point_2 += deltaTime;
			
			if (counter_point_2 >= POINT_TIME_2) {
				if (!isThunder_2) {
					isThunder_2 = true;
					thunderStrike_2.setVisible(true);
				}
			}
			
			if (isThunder_2) {
				counter_thunder_2 += deltaTime;
				
				if (counter_thunder_2 >= THUNDER_TIME_2) {
					isThunder_2 = false;
					thunderStrike_2.setVisible(false);
					counter_point_2 = 0.0f;
					counter_thunder_2 = 0.0f;
					choosePointPosition(THUNDER_2);
				}
			}
		}
		
		/**
		 * Same cycle as updateLogicThunder1, with the third strike's times.
		 */
		public void updateLogicThunder3(float deltaTime) {
			counter_point_3 += deltaTime;
			
			if (counter_point_3 >= POINT_TIME_3) {
				if (!isThunder_3) {
					isThunder_3 = true;
					thunderStrike_3.setVisible(true);
				}
			}
			
			if (isThunder_3) {
				counter_thunder_3 += deltaTime;
				
				if (counter_thunder_3 >= THUNDER_TIME_3) {
					isThunder_3 = false;
					thunderStrike_3.setVisible(false);
					counter_point_3 = 0.0f;
					counter_thunder_3 = 0.0f;
					choosePointPosition(THUNDER_3);
				}
			}
		}
	}
		
	/**
	 * A single overlay spanning the full width between minY and maxY, drawn in the upper pass,
	 * with no collision.
	 */
	class Level_6_Jungle extends Level {
		
		private Sprite trees;
		
		public Level_6_Jungle() {
			super(Constants.LEVEL_6_JUNGLE);
			this.sceneryType = Constants.ASSET_SCENERY_LEVEL_6_JUNGLE;
		}
		
		@Override
		public void createSceneryLogic() {
			trees = AssetsFactory.getSprite(Constants.ASSET_LOGIC_LEVEL_6_JUNGLE);
			
			trees.setBounds(0, minY, cameraWidth, maxY - minY);
		}
		
		@Override
		public void renderLogicCima(SpriteBatch spriteBatch, float deltaTime) {
			trees.draw(spriteBatch);
		}
		
		@Override
		public void disposeSceneryLogic() {
			if (trees != null)
				trees.getTexture().dispose();
		}
	}
	
	/**
	 * Two ghosts wander in fixed steps per update. Each changes direction after MESMO_SENTIDO_MAX
	 * calls in one direction or on reaching a field edge, and hurts through a small centered hit
	 * box. Two gate sprites at the top corners are drawn but do not collide.
	 */
	class Level_7_Cemetery extends Level {
		
		//Eixo x (0 --> left) (maxWidth --> rigth) //Eixo y (0 --> baixo) (maxHeigth --> cima) 
		private Sprite col_g1;
		private Sprite col_g2;
		private AnimatedSprite ghost_1;
		private AnimatedSprite ghost_2;
		
		private Sprite p1;
		private Sprite p2;
		
		private int sentido_1;
		private int sentido_2;
		
		/**
		 * In move_1 and move_2, UP lowers Y and DOWN raises it, and the edge checks follow that.
		 */
		final int UP = 0, DOWN = 1, LEFT = 2, RIGHT = 3;
		
		/**
		 * cameraWidth/600 per update, so a run of at most 139 moves covers about 0.23 camera
		 * widths.
		 */
		final float DISPLACEMENT_RATE = cameraWidth / 600f;
		//Controlador de 'muita pausa'
		private int counterMesmoSentido_1 = 0;
		private int counterMesmoSentido_2 = 0;
		/**
		 * Counted in update calls, not seconds.
		 */
		final int MESMO_SENTIDO_MAX = 140;
		
		/**
		 * True only during the sorteiaSentido call made from the edge branch of the update
		 * methods, which makes that call pick a direction other than the current one.
		 */
		private boolean saiuDaTela_1 = false;
		private boolean saiuDaTela_2 = false;
		
		public Level_7_Cemetery() {
			super(Constants.LEVEL_7_CEMETERY);
			this.sceneryType = Constants.ASSET_SCENERY_LEVEL_7_CEMETERY;
		}
				
		/**
		 * Without the flag, any of the four directions can come back, including the current one.
		 * With the flag, the current direction is excluded. From UP the roll is 1 to 3. From DOWN
		 * or LEFT, a roll equal to the current code is swapped for RIGHT. From RIGHT the roll is 0
		 * to 2. Each remaining direction keeps a one-in-three chance; from LEFT, rolls 0, 1 and 2
		 * give UP, DOWN and RIGHT.
		 */
		public void sorteiaSentido_1() {
			
			if (!saiuDaTela_1) {
				sentido_1 = (int) (Math.random()*4);
			}
			else {
				
				switch (sentido_1) {
				case UP:
					sentido_1 = 1 + (int)(Math.random() * 3);
					break;
				case DOWN:
					sentido_1 = 0 + (int)(Math.random() * 3);
					if (sentido_1 == DOWN)
						sentido_1 = RIGHT;
					break;
				case LEFT:
					sentido_1 = 0 + (int)(Math.random() * 3);
					if (sentido_1 == LEFT)
						sentido_1 = RIGHT;
					break;
				case RIGHT:
					sentido_1 = 0 + (int)(Math.random() * 3);
					break;
				}
			}
		}
		
		/**
		 * Same rules as sorteiaSentido_1, for the second ghost.
		 */
		public void sorteiaSentido_2() {
			
			if (!saiuDaTela_2)
				sentido_2 = (int) (Math.random()*4);
			else {
				switch (sentido_2) {
				case UP:
					sentido_2 = 1 + (int)(Math.random() * 3);
					break;
				case DOWN:
					sentido_2 = 0 + (int)(Math.random() * 3);
					if (sentido_2 == DOWN)
						sentido_2 = RIGHT;
					break;
				case LEFT:
					sentido_2 = 0 + (int)(Math.random() * 3);
					if (sentido_2 == LEFT)
						sentido_2 = RIGHT;
					break;
				case RIGHT:
					sentido_2 = 0 + (int)(Math.random() * 3);
					break;
				}
			}
		}
		
		/**
		 * Ghost 1 starts heading LEFT and ghost 2 UP from the same point, so they split apart from
		 * the first update.
		 */
		@Override
		public void createSceneryLogic() {
			sentido_1 = LEFT;
			sentido_2 = UP;
			counterMesmoSentido_1 = 0;
			counterMesmoSentido_2 = 0;
			saiuDaTela_1 = false;
			saiuDaTela_2 = false;
			
			float g1Scale = cameraWidth / 7;
			float g2Scale = cameraWidth / 8;
			
			ghost_1 = AssetsFactory.getAnimation(Constants.ASSET_LOGIC_LEVEL_7_CEMETERY);
			ghost_1.setBounds(cameraWidth/2, cameraHeight/3, g1Scale, g1Scale);
			ghost_1.setColor(1, 1, 1, 0.8f);
			
			ghost_2 = AssetsFactory.getAnimation(Constants.ASSET_LOGIC_LEVEL_7_CEMETERY);
			ghost_2.setBounds(cameraWidth/2, cameraHeight/3, g2Scale, g2Scale);
			ghost_2.setColor(1, 1, 1, 0.8f);
			
			col_g1 = AssetsFactory.getSprite(Constants.ASSET_COLLISION_AREA);
			// Hit boxes are 40% of each ghost's side. setPosColG1 and setPosColG2 center them,
			// which needs the ghost bounds set first.
			col_g1.setSize(g1Scale * 0.4f, g1Scale * 0.4f);
			col_g2 = AssetsFactory.getSprite(Constants.ASSET_COLLISION_AREA);
			col_g2.setSize(g2Scale * 0.4f, g2Scale * 0.4f);
			
			//pilars
			float pScaleY = cameraWidth/2.8f;
			// Gate width is 1.3207 times its height. p1 is flush with the right edge and p2 with
			// the left, both with their tops at maxY, and p2 is mirrored horizontally.
			float pScaleX = pScaleY * 1.3207f;
			p1 = AssetsFactory.getSprite(Constants.ASSET_PORTAO);
			p1.setBounds(cameraWidth - pScaleX, maxY - pScaleY, pScaleX, pScaleY);
			p2 = AssetsFactory.getSprite(Constants.ASSET_PORTAO);
			p2.setBounds(0, maxY - pScaleY, pScaleX, pScaleY);
			p2.flip(true , false);
			
			setPosColG1();
			setPosColG2();
		}
		
		/**
		 * Centers the hit box on ghost 1; it is called after every move, so collision tracks the
		 * drawn ghost.
		 */
		public void setPosColG1() {
			col_g1.setPosition(ghost_1.getX() + ghost_1.getWidth()/2 - col_g1.getWidth()/2, ghost_1.getY() + ghost_1.getHeight()/2 - col_g1.getHeight()/2);
		}
		
		public void setPosColG2() {
			col_g2.setPosition(ghost_2.getX() + ghost_2.getWidth()/2 - col_g2.getWidth()/2, ghost_2.getY() + ghost_2.getHeight()/2 - col_g2.getHeight()/2);
		}
		
		/**
		 * Applies the same state resets as createSceneryLogic to the existing sprites and returns
		 * both ghosts to the shared start point.
		 */
		@Override
		public void restartSceneryLogic() {
			sentido_1 = LEFT;
			sentido_2 = UP;
			counterMesmoSentido_1 = 0;
			counterMesmoSentido_2 = 0;
			saiuDaTela_1 = false;
			saiuDaTela_2 = false;
			
			ghost_1.setPosition(cameraWidth/2, cameraHeight/3);
			ghost_2.setPosition(cameraWidth/2, cameraHeight/3);
			
			setPosColG1();
			setPosColG2();
		}
		
		/**
		 * The gates are drawn after the ghosts, and SpriteBatch draws in call order, so a gate
		 * covers a ghost passing beneath it.
		 */
		@Override
		public void renderLogicCima(SpriteBatch spriteBatch, float deltaTime) {
			ghost_1.drawFrame(sentido_1, spriteBatch);
			ghost_2.drawFrame(sentido_2, spriteBatch);
			
			p1.draw(spriteBatch);
			p2.draw(spriteBatch);
		}
		
		@Override
		public void disposeSceneryLogic() {
			if (ghost_1 != null)
				ghost_1.dispose();
			if (ghost_2 != null)
				ghost_2.dispose();
			if (col_g1 != null)
				col_g1.getTexture().dispose();
			if (col_g2 != null)
				col_g2.getTexture().dispose();
			if (p1 != null)
				p1.getTexture().dispose();
			if (p2 != null)
				p2.getTexture().dispose();
		}
		
		/**
		 * Checks only the edge in the direction of travel. UP ends when Y drops below minY, DOWN
		 * when the top passes maxY, LEFT when X is below 0, and RIGHT when the right edge passes
		 * cameraWidth.
		 */
		public boolean verifySaiuDaTela_1() {
			boolean ans = false;
			
			switch (sentido_1) {
			case UP:
				if (ghost_1.getY() < minY)
					ans = true;
				break;
			case DOWN:
				if (ghost_1.getY() + ghost_1.getHeight() > maxY)
					ans = true;
				break;
			case LEFT:
				if (ghost_1.getX() < 0)
					ans = true;
				break;
			case RIGHT:
				if (ghost_1.getX() + ghost_1.getWidth() > cameraWidth)
					ans = true;
				break;
			}
			
			return ans;
		}
		
		public boolean verifySaiuDaTela_2() {
			boolean ans = false;
			
			switch (sentido_2) {
			case UP:
				if (ghost_2.getY() < minY)
					ans = true;
				break;
			case DOWN:
				if (ghost_2.getY() + ghost_2.getHeight() > maxY)
					ans = true;
				break;
			case LEFT:
				if (ghost_2.getX() < 0)
					ans = true;
				break;
			case RIGHT:
				if (ghost_2.getX() + ghost_2.getWidth() > cameraWidth)
					ans = true;
				break;
			}
			
			return ans;
		}
		
		/**
		 * Takes one step in the current direction, then re-centers the hit box.
		 */
		public void move_1() {
			switch (sentido_1) {
			case UP:
				ghost_1.setPosition(ghost_1.getX(), ghost_1.getY() - DISPLACEMENT_RATE);
				break;
			case DOWN:
				ghost_1.setPosition(ghost_1.getX(), ghost_1.getY() + DISPLACEMENT_RATE);
				break;
			case LEFT:
				ghost_1.setPosition(ghost_1.getX() - DISPLACEMENT_RATE, ghost_1.getY());
				break;
			case RIGHT:
				ghost_1.setPosition(ghost_1.getX() + DISPLACEMENT_RATE, ghost_1.getY());
				break;
			}
			
			setPosColG1();
		}
		
		public void move_2() {
			switch (sentido_2) {
			case UP:
				ghost_2.setPosition(ghost_2.getX(), ghost_2.getY() - DISPLACEMENT_RATE);
				break;
			case DOWN:
				ghost_2.setPosition(ghost_2.getX(), ghost_2.getY() + DISPLACEMENT_RATE);
				break;
			case LEFT:
				ghost_2.setPosition(ghost_2.getX() - DISPLACEMENT_RATE, ghost_2.getY());
				break;
			case RIGHT:
				ghost_2.setPosition(ghost_2.getX() + DISPLACEMENT_RATE, ghost_2.getY());
				break;
			}
			
			setPosColG2();
		}
		
		@Override
		public void updateLogic(float deltaTime) {
			updateLogicGhost1(deltaTime);
			updateLogicGhost2(deltaTime);
		}
		
		/**
		 * Each call does one of three things: move, pick a new direction on the 140th call in a
		 * row without moving, or pick a different direction at an edge. The ghost is not pushed
		 * back from the edge. A ghost whose X went below 0 while heading LEFT gets UP, DOWN or
		 * RIGHT, and only RIGHT brings X back up. deltaTime is not used.
		 */
		public void updateLogicGhost1(float deltaTime) {
			//0 --> cima, 1 --> baixo, 2 --> esquerda, 3 --> direita
			//verifica se está no limite da tela
			if (!verifySaiuDaTela_1()) {
				counterMesmoSentido_1 ++;
				
				//verifica se está na mesma direção por muito tempo
				if (counterMesmoSentido_1 >= MESMO_SENTIDO_MAX) {
					//se sim, troca a direção
					counterMesmoSentido_1 = 0;
					sorteiaSentido_1();
				}
				//se não, movimenta
				else {
					move_1();
				}
			}
			else {
				saiuDaTela_1 = true;
				
				//reseta a quantidade de vezes que esteve em um certo sentido
				counterMesmoSentido_1 = 0;
				
				//sorteia novo sentido, pois o atual leva para fora da tela
				sorteiaSentido_1();
				
				saiuDaTela_1 = false;
			}
		}
		
		/**
		 * Same steps as updateLogicGhost1, for the second ghost.
		 */
		public void updateLogicGhost2(float deltaTime) {
			//0 --> cima, 1 --> baixo, 2 --> esquerda, 3 --> direita
			//verifica se está no limite da tela
			if (!verifySaiuDaTela_2()) {
				counterMesmoSentido_2 ++;
				
				//verifica se está na mesma direção por muito tempo
				if (counterMesmoSentido_2 >= MESMO_SENTIDO_MAX) {
					//se sim, troca a direção
					counterMesmoSentido_2 = 0;
					sorteiaSentido_2();
				}
				else {
					move_2();
				}
			}
			else {
				saiuDaTela_2 = true;
				
				//reseta a quantidade de vezes que esteve em um certo sentido
				counterMesmoSentido_2 = 0;
				
				//sorteia novo sentido, pois o atual leva para fora da tela
				sorteiaSentido_2();
				
				saiuDaTela_2 = false;
			}
		}
		
		/**
		 * Collides with either ghost's hit box; the gates never collide.
		 */
		@Override
		public boolean collidesWithSceneryLogic(float x_init, float x_final, float y_init, float y_final) {
			return colisao(col_g1, x_init, x_final, y_init, y_final) || colisao(col_g2, x_init, x_final, y_init, y_final);
		}
	}
	
	/**
	 * A spike wall visits eight spots in turn, the two halves of each field edge. At each spot it
	 * slides in from outside, holds, slides back out, then moves on to the next spot. esp_v serves
	 * spots 0, 1, 4 and 5 on the side edges, and esp_h serves 2, 3, 6 and 7 on the bottom and top
	 * edges, each with its own hit box.
	 */
	class Level_8_Wall_of_Death extends Level {
		private Sprite col_h;
		private Sprite col_v;
		//fixo
		private Sprite esp_h;
		private Sprite esp_v;
		
		//tempo de parada
		private final float STOP_TIME = 2.0f;
		private float counter_stop_time = 0.0f;
		/**
		 * True while entering or holding, false while retreating.
		 */
		private boolean indo = true;
		
		//desloc
		private final float DISPLACEMENT_RATE = cameraWidth / 240f;
		
		//coordena a posição do espinho e do respectivo 'col' de acordo com o counter
		private int counter_position = 0;
		
		public Level_8_Wall_of_Death() {
			super(Constants.LEVEL_8_WALL_OF_DEATH);
			this.sceneryType = Constants.ASSET_SCENERY_LEVEL_8_WALL_OF_DEATH;
		}
		
		@Override
		public void createSceneryLogic() {
			counter_position = 0;
			counter_stop_time = 0.0f;
			indo = true;
			
			// The bottom and top wall is half the camera width long and an eighth of it thick. The
			// side wall is half the field height long and an eighth of that height thick. Hit
			// boxes keep 80% of the length and 40% of the thickness. Both walls step
			// cameraWidth/240 per update.
			float scaleHorizontalX = cameraWidth / 2;
			float scaleHorizontalY = scaleHorizontalX / 4;
			float scaleVerticalY = (maxY - minY) / 2;
			float scaleVerticalX = scaleVerticalY / 4;
			
			esp_h = AssetsFactory.getSprite(Constants.ASSET_LOGIC_LEVEL_8_WALL_OF_DEATH_HORIZONTAL);
			esp_v = AssetsFactory.getSprite(Constants.ASSET_LOGIC_LEVEL_8_WALL_OF_DEATH_VERTICAL);
			esp_h.setSize(scaleHorizontalX, scaleHorizontalY);
			esp_v.setSize(scaleVerticalX, scaleVerticalY);
			
			col_h = AssetsFactory.getSprite(Constants.ASSET_COLLISION_AREA);
			col_v = AssetsFactory.getSprite(Constants.ASSET_COLLISION_AREA);
			col_h.setSize(scaleHorizontalX * 0.8f, scaleHorizontalY * 0.4f);
			col_v.setSize(scaleVerticalX * 0.4f, scaleVerticalY * 0.8f);
			col_v.setColor(1, 1, 0.4f, 1);
			
			initialPosition();
		}
		
		/**
		 * Frees the current textures and loads fresh sprites instead of moving the old ones. Fresh
		 * sprites start unflipped and the spot is reset to 0, so the flip toggles in
		 * initialPosition start from the same state as after createSceneryLogic.
		 */
		@Override
		public void restartSceneryLogic() {
			counter_position = 0;
			counter_stop_time = 0.0f;
			indo = true;
			
			disposeSceneryLogic();
			
			float scaleHorizontalX = cameraWidth / 2;
			float scaleHorizontalY = scaleHorizontalX / 4;
			float scaleVerticalY = (maxY - minY) / 2;
			float scaleVerticalX = scaleVerticalY / 4;
			
			esp_h = AssetsFactory.getSprite(Constants.ASSET_LOGIC_LEVEL_8_WALL_OF_DEATH_HORIZONTAL);
			esp_v = AssetsFactory.getSprite(Constants.ASSET_LOGIC_LEVEL_8_WALL_OF_DEATH_VERTICAL);
			esp_h.setSize(scaleHorizontalX, scaleHorizontalY);
			esp_v.setSize(scaleVerticalX, scaleVerticalY);
			
			col_h = AssetsFactory.getSprite(Constants.ASSET_COLLISION_AREA);
			col_v = AssetsFactory.getSprite(Constants.ASSET_COLLISION_AREA);
			col_h.setSize(scaleHorizontalX * 0.8f, scaleHorizontalY * 0.4f);
			col_v.setSize(scaleVerticalX * 0.4f, scaleVerticalY * 0.8f);
			col_v.setColor(1, 1, 0.4f, 1);
			
			initialPosition();
		}
		
		@Override
		public void renderLogicCima(SpriteBatch spriteBatch, float deltaTime) {
			esp_h.draw(spriteBatch);
			esp_v.draw(spriteBatch);
		}
		
		@Override
		public void disposeSceneryLogic() {
			if (esp_h != null)
				esp_h.getTexture().dispose();
			if (esp_v != null)
				esp_v.getTexture().dispose();
			if (col_v != null)
				col_v.getTexture().dispose();
			if (col_h != null)
				col_h.getTexture().dispose();
		}
		
		/**
		 * Places the wall for the current spot just outside the field and centers its hit box.
		 * Sprite.flip toggles the current state, so the mirror applied at spot 0 holds through
		 * spot 1 and is undone at spot 4, and likewise for the other wall at spots 2 and 6. The
		 * facing therefore depends on spots being visited in order from 0 to 7.
		 */
		public void initialPosition() {
			switch (counter_position) {
			case 0:
				esp_v.setPosition(0 - esp_v.getWidth(), maxY - esp_v.getHeight());
				esp_v.flip(true, false);
				col_v.setPosition(esp_v.getX() + esp_v.getWidth()/2 - col_v.getWidth()/2, esp_v.getY() + esp_v.getHeight()/2 - col_v.getHeight()/2);
				break;
			case 1:
				esp_v.setPosition(0 - esp_v.getWidth(), minY);
				col_v.setPosition(esp_v.getX() + esp_v.getWidth()/2 - col_v.getWidth()/2, esp_v.getY() + esp_v.getHeight()/2 - col_v.getHeight()/2);
				break;
			case 2:
				esp_h.setPosition(0, minY - esp_h.getHeight());
				esp_h.flip(false, true);
				col_h.setPosition(esp_h.getX() + esp_h.getWidth()/2 - col_h.getWidth()/2, esp_h.getY() + esp_h.getHeight()/2 - col_h.getHeight()/2);
				break;
			case 3:
				esp_h.setPosition(cameraWidth/2, minY - esp_h.getHeight());
				col_h.setPosition(esp_h.getX() + esp_h.getWidth()/2 - col_h.getWidth()/2, esp_h.getY() + esp_h.getHeight()/2 - col_h.getHeight()/2);
				break;
			case 4:
				esp_v.setPosition(cameraWidth, minY);
				esp_v.flip(true, false);
				col_v.setPosition(esp_v.getX() + esp_v.getWidth()/2 - col_v.getWidth()/2, esp_v.getY() + esp_v.getHeight()/2 - col_v.getHeight()/2);
				break;
			case 5:
				esp_v.setPosition(cameraWidth, minY + esp_v.getHeight());
				col_v.setPosition(esp_v.getX() + esp_v.getWidth()/2 - col_v.getWidth()/2, esp_v.getY() + esp_v.getHeight()/2 - col_v.getHeight()/2);
				break;
			case 6:
				esp_h.setPosition(cameraWidth - esp_h.getWidth(), maxY);
				esp_h.flip(false, true);
				col_h.setPosition(esp_h.getX() + esp_h.getWidth()/2 - col_h.getWidth()/2, esp_h.getY() + esp_h.getHeight()/2 - col_h.getHeight()/2);
				break;
			case 7:
				esp_h.setPosition(0, maxY);
				col_h.setPosition(esp_h.getX() + esp_h.getWidth()/2 - col_h.getWidth()/2, esp_h.getY() + esp_h.getHeight()/2 - col_h.getHeight()/2);
				break;
			}
		}
		
		/**
		 * Moves the active wall one step inward, keeping its hit box centered: X grows at spots 0
		 * and 1, Y grows at 2 and 3, X shrinks at 4 and 5, and Y shrinks at 6 and 7.
		 */
		public void deslocarIndo() {
			switch (counter_position) {
			case 0:
			case 1:
				esp_v.setPosition(esp_v.getX() + DISPLACEMENT_RATE, esp_v.getY());
				col_v.setPosition(esp_v.getX() + esp_v.getWidth()/2 - col_v.getWidth()/2, esp_v.getY() + esp_v.getHeight()/2 - col_v.getHeight()/2);
				break;
			case 2:
			case 3:
				esp_h.setPosition(esp_h.getX(), esp_h.getY() + DISPLACEMENT_RATE);
				col_h.setPosition(esp_h.getX() + esp_h.getWidth()/2 - col_h.getWidth()/2, esp_h.getY() + esp_h.getHeight()/2 - col_h.getHeight()/2);
				break;
			case 4:
			case 5:
				esp_v.setPosition(esp_v.getX() - DISPLACEMENT_RATE, esp_v.getY());
				col_v.setPosition(esp_v.getX() + esp_v.getWidth()/2 - col_v.getWidth()/2, esp_v.getY() + esp_v.getHeight()/2 - col_v.getHeight()/2);
				break;
			case 6:
			case 7:
				esp_h.setPosition(esp_h.getX(), esp_h.getY() - DISPLACEMENT_RATE);
				col_h.setPosition(esp_h.getX() + esp_h.getWidth()/2 - col_h.getWidth()/2, esp_h.getY() + esp_h.getHeight()/2 - col_h.getHeight()/2);
				break;
			}
		}
		
		/**
		 * Exact reverse of deslocarIndo: one step outward.
		 */
		public void deslocarVoltando() {
			switch (counter_position) {
			case 0:
			case 1:
				esp_v.setPosition(esp_v.getX() - DISPLACEMENT_RATE, esp_v.getY());
				col_v.setPosition(esp_v.getX() + esp_v.getWidth()/2 - col_v.getWidth()/2, esp_v.getY() + esp_v.getHeight()/2 - col_v.getHeight()/2);
				break;
			case 2:
			case 3:
				esp_h.setPosition(esp_h.getX(), esp_h.getY() - DISPLACEMENT_RATE);
				col_h.setPosition(esp_h.getX() + esp_h.getWidth()/2 - col_h.getWidth()/2, esp_h.getY() + esp_h.getHeight()/2 - col_h.getHeight()/2);
				break;
			case 4:
			case 5:
				esp_v.setPosition(esp_v.getX() + DISPLACEMENT_RATE, esp_v.getY());
				col_v.setPosition(esp_v.getX() + esp_v.getWidth()/2 - col_v.getWidth()/2, esp_v.getY() + esp_v.getHeight()/2 - col_v.getHeight()/2);
				break;
			case 6:
			case 7:
				esp_h.setPosition(esp_h.getX(), esp_h.getY() + DISPLACEMENT_RATE);
				col_h.setPosition(esp_h.getX() + esp_h.getWidth()/2 - col_h.getWidth()/2, esp_h.getY() + esp_h.getHeight()/2 - col_h.getHeight()/2);
				break;
			}
		}
		
		/**
		 * One timer, counted from its last reset, drives three phases. While indo, the wall steps
		 * in until fully inside, then holds. When counter_stop_time reaches STOP_TIME, indo turns
		 * false and the wall steps out each call until it is past its limit; that advances the
		 * spot, resets the timer and places the wall at the new spot. The timer also runs during
		 * the entrance, so the hold is STOP_TIME minus the entry time, and an entry longer than
		 * that turns into a retreat.
		 */
		@Override
		public void updateLogic(float deltaTime) {
			//verifica se ainda não tá na tela para desloc
			if (aparecer()) {
				if (indo) {
					deslocarIndo();
				}
			}
			
			//verifica se deve ficar esperando
			if (counter_stop_time >= STOP_TIME) {
				//se não
				indo = false;
				counter_stop_time = 0.0f;
			}
			else
				counter_stop_time += deltaTime;
			
			//verifica se está voltando e ainda visível
			if (desaparecer()) {
				if (!indo) {
					deslocarVoltando();
					
					//verifica se já voltou
					if (!desaparecer()) {
						indo = true;
						counter_position ++;
						if (counter_position > 7) {
							counter_position = 0;
						}
						counter_stop_time = 0.0f;
						initialPosition();
					}
				}
			}
		}
		//verifica se ainda não entrou totalmente na tela
		public boolean aparecer() {
			boolean ans = false;
			
			// True while part of the wall is still outside the field on its entry side.
			switch (counter_position) {
			case 0:
			case 1:
				if (esp_v.getX() < 0)
					ans = true;
				break;
			case 2:
			case 3:
				if (esp_h.getY() < minY)
					ans = true;
				break;
			case 4:
			case 5:
				if (esp_v.getX() > cameraWidth - esp_v.getWidth())
					ans = true;
				break;
			case 6:
			case 7:
				if (esp_h.getY() > maxY - esp_h.getHeight())
					ans = true;
				break;
			}
			
			return ans;
		}
		//verifica se ainda não saiu totalmente da tela
		public boolean desaparecer() {
			boolean ans = false;
			
			// True until the wall is past its exit limit. For spots 0 to 3 the limit equals the
			// start position, so the retreat ends one step past it. For spots 4 to 7 the limit is
			// one wall width or height beyond the start, so the wall retreats that much farther
			// before the next spot begins.
			switch (counter_position) {
			case 0:
			case 1:
				if (esp_v.getX() >= 0 - esp_v.getWidth())
					ans = true;
				break;
			case 2:
			case 3:
				if (esp_h.getY() >= minY - esp_h.getHeight())
					ans = true;
				break;
			case 4:
			case 5:
				if (esp_v.getX() <= cameraWidth + esp_v.getWidth())
					ans = true;
				break;
			case 6:
			case 7:
				if (esp_h.getY() <= maxY + esp_h.getHeight())
					ans = true;
				break;
			}
			
			return ans;
		}
		
		/**
		 * Tests only the active wall's hit box, chosen by spot; the other wall's box stays where
		 * it was last placed.
		 */
		@Override
		public boolean collidesWithSceneryLogic(float x_init, float x_final, float y_init, float y_final) {
			if (counter_position == 0 || counter_position == 1 || counter_position == 4 || counter_position == 5)
				return colisao(col_v, x_init, x_final, y_init, y_final);
			else
				return colisao(col_h, x_init, x_final, y_init, y_final);
		}
	}
	
	/**
	 * Two meteors of different sizes and speeds each fly straight across the field from a random
	 * side and respawn from a new random side once they leave, both flashing through a tint cycle.
	 * Each hurts through a small square hit box placed toward the side it moves to.
	 */
	class Level_9_Meteor_Shower extends Level {
		
		private Sprite m_m; //meteoro médio
		private Sprite m_g; //meteoro grande
		private Sprite col_m;
		private Sprite col_g;
		
		private int sentido_G;
		private int sentido_M;
		
		//Sentidos
		final int UP = 0, DOWN = 1, LEFT = 2, RIGHT = 3;
		
		//Deslocamento de cada meteoro
		final float DISPLACEMENT_M = cameraWidth/250f;
		/**
		 * Steps are per update, not per second. A medium meteor crossing right to left starts at X
		 * = cameraWidth + width and leaves below -width: 1.4 camera widths at cameraWidth/250
		 * takes 350 calls. The large one covers 5/3 camera widths at cameraWidth/600, which takes
		 * 1000 calls.
		 */
		final float DISPLACEMENT_G = cameraWidth/600f;

		/**
		 * Counts update calls for pisca and is reset to 0 whenever the medium meteor respawns.
		 */
		private int counter_color = 0;
		
		public Level_9_Meteor_Shower() {
			super(Constants.LEVEL_9_METEOR_SHOWER);
			this.sceneryType = Constants.ASSET_SCENERY_LEVEL_9_METEOR_SHOWER;
		}
		
		@Override
		public void createSceneryLogic() {
			counter_color = 0;
			//Img h
			float mScaleX_h = cameraWidth / 5;
			float mScaleY_h = mScaleX_h / 2;
			
			m_m = AssetsFactory.getSprite(Constants.ASSET_METEORO);
			m_m.setSize(mScaleX_h, mScaleY_h);
	
			col_m = AssetsFactory.getSprite(Constants.ASSET_COLLISION_AREA);
			col_m.setSize(mScaleX_h * 0.25f, mScaleX_h * 0.25f);
			
			// Makes the rotations set in sorteiaPosicao_M pivot on the sprite's center.
			m_m.setOrigin(m_m.getWidth()/2, m_m.getHeight()/2);
			
			sorteiaSentido_M();
			sorteiaPosicao_M();
			
			//Img h
			float gScaleX_h = cameraWidth / 3;
			float gScaleY_h = gScaleX_h / 2;
			
			m_g = AssetsFactory.getSprite(Constants.ASSET_METEORO);
			m_g.setSize(gScaleX_h, gScaleY_h);
	
			col_g = AssetsFactory.getSprite(Constants.ASSET_COLLISION_AREA);
			col_g.setSize(gScaleX_h * 0.25f, gScaleX_h * 0.25f);
			
			m_g.setOrigin(m_g.getWidth()/2, m_g.getHeight()/2);
			
			sorteiaSentido_G();
			sorteiaPosicao_G();
		}
		
		/**
		 * Resets the tint counter and redraws the side and start of both meteors on the existing
		 * sprites.
		 */
		@Override
		public void restartSceneryLogic() {
			counter_color = 0;
			sorteiaSentido_M();
			sorteiaPosicao_M();
			
			sorteiaSentido_G();
			sorteiaPosicao_G();
		}
		
		@Override
		public void renderLogicCima(SpriteBatch spriteBatch, float deltaTime) {
			m_m.draw(spriteBatch);
			m_g.draw(spriteBatch);
		}
		
		@Override
		public void disposeSceneryLogic() {
			if (m_m != null)
				m_m.getTexture().dispose();
			if (m_g != null)
				m_g.getTexture().dispose();
			if (col_m != null)
				col_m.getTexture().dispose();
			if (col_g != null)
				col_g.getTexture().dispose();
		}

		/**
		 * The tint advances before movement. The medium meteor's respawn resets the counter, which
		 * restarts the tint cycle for both meteors.
		 */
		@Override
		public void updateLogic(float deltaTime) {
			counter_color ++;
			pisca();
			
			updateLogicMeteor_M(deltaTime);
			updateLogicMeteor_G(deltaTime);
		}
	
		/**
		 * Each even count within a block of ten sets one tint for both meteors, in the order
		 * white, light yellow, yellow, light red, red. Odd counts keep the last tint, so each tint
		 * lasts two calls and a full cycle lasts ten.
		 */
		public void pisca() {
			int resto = counter_color % 10;
			
			switch (resto) {
			case 0:
				m_m.setColor(1, 1, 1, 1);
				m_g.setColor(1, 1, 1, 1);
				break;
			case 2:
				m_m.setColor(1, 1, 0.5f, 1);
				m_g.setColor(1, 1, 0.5f, 1);
				break;
			case 4:
				m_m.setColor(1, 1, 0, 1);
				m_g.setColor(1, 1, 0, 1);
				break;
			case 6:
				m_m.setColor(1, 0.5f, 0.5f, 1);
				m_g.setColor(1, 0.5f, 0.5f, 1);
				break;
			case 8:
				m_m.setColor(1, 0, 0, 1);
				m_g.setColor(1, 0, 0, 1);
				break;
			default:
				break;
			}
		}
		
		/**
		 * Takes one step, then places the hit box from the unrotated bounds: straddling the top
		 * edge for UP, straddling the bottom edge for DOWN, in the right half for LEFT and in the
		 * left half for RIGHT.
		 */
		public void move_M() {
			switch (sentido_M) {
			case UP:
				m_m.setPosition(m_m.getX(), m_m.getY() + DISPLACEMENT_M);
				col_m.setPosition(m_m.getX() + m_m.getWidth()/2 - col_m.getWidth()/2, m_m.getY() + m_m.getHeight() - m_m.getHeight()/2.5f);
				break;
			case DOWN:
				m_m.setPosition(m_m.getX(), m_m.getY() - DISPLACEMENT_M);
				col_m.setPosition(m_m.getX() + m_m.getWidth()/2 - col_m.getWidth()/2, m_m.getY() - m_m.getHeight()/6);
				break;
			case LEFT:
				m_m.setPosition(m_m.getX() + DISPLACEMENT_M, m_m.getY());
				col_m.setPosition(m_m.getX() + m_m.getWidth() - m_m.getWidth()/2.2f, m_m.getY() + m_m.getHeight()/2 - col_m.getHeight()/2);
				break;
			case RIGHT:
				m_m.setPosition(m_m.getX() - DISPLACEMENT_M, m_m.getY());
				col_m.setPosition(m_m.getX() + m_m.getWidth()/6, m_m.getY() + m_m.getHeight()/2 - col_m.getHeight()/2);
				break;
			}
		}
		
		/**
		 * Same placement as move_M, using the large meteor's step.
		 */
		public void move_G() {
			switch (sentido_G) {
			case UP:
				m_g.setPosition(m_g.getX(), m_g.getY() + DISPLACEMENT_G);
				col_g.setPosition(m_g.getX() + m_g.getWidth()/2 - col_g.getWidth()/2, m_g.getY() + m_g.getHeight() - m_g.getHeight()/2.5f);
				break;
			case DOWN:
				m_g.setPosition(m_g.getX(), m_g.getY() - DISPLACEMENT_G);
				col_g.setPosition(m_g.getX() + m_g.getWidth()/2 - col_g.getWidth()/2, m_g.getY() - m_g.getHeight()/6);
				break;
			case LEFT:
				m_g.setPosition(m_g.getX() + DISPLACEMENT_G, m_g.getY());
				col_g.setPosition(m_g.getX() + m_g.getWidth() - m_g.getWidth()/2.2f, m_g.getY() + m_g.getHeight()/2 - col_g.getHeight()/2);
				break;
			case RIGHT:
				m_g.setPosition(m_g.getX() - DISPLACEMENT_G, m_g.getY());
				col_g.setPosition(m_g.getX() + m_g.getWidth()/6, m_g.getY() + m_g.getHeight()/2 - col_g.getHeight()/2);
				break;
			}
		}
		
		//0 --> cima, 1 --> baixo, 2 --> esquerda, 3--> direita
		public void sorteiaSentido_M() {
			sentido_M = (int) (Math.random() * 4);
		}
		
		/**
		 * Uniform 0 to 3, matching the direction codes.
		 */
		public void sorteiaSentido_G() {
			sentido_G = (int) (Math.random() * 4);
		}
		
		/**
		 * Starts the meteor just outside the field on its entry side and sets its rotation for
		 * that side. For UP and DOWN, X is drawn from [0, cameraWidth - height). For LEFT and
		 * RIGHT, Y is drawn from [minY, maxY - width).
		 */
		public void sorteiaPosicao_M() {
			float posX, posY;
			
			switch (sentido_M) {
			case UP:
				posX = (float) (Math.random() * (cameraWidth - m_m.getHeight()));
				posY = minY - m_m.getHeight();
				
				m_m.setRotation(-90);
				m_m.setPosition(posX, posY);
				break;
			case DOWN:
				posX = (float) (Math.random() * (cameraWidth - m_m.getHeight()));
				posY = maxY + m_m.getHeight();
				
				m_m.setRotation(90);
				m_m.setPosition(posX, posY);
				break;
			case LEFT:
				posX = (float) 0 - m_m.getWidth();
				posY = minY + (float)(Math.random() * (maxY - minY - m_m.getWidth()));
				
				m_m.setRotation(180);
				m_m.setPosition(posX, posY);
				break;
			case RIGHT:
				posX = cameraWidth + m_m.getWidth();
				posY = minY + (float)(Math.random() * (maxY - minY - m_m.getWidth()));
				
				m_m.setRotation(0);
				m_m.setPosition(posX, posY);
				break;
			}
		}
		
		/**
		 * Same as sorteiaPosicao_M, for the large meteor.
		 */
		public void sorteiaPosicao_G() {
			float posX, posY;
			
			switch (sentido_G) {
			case UP:
				posX = (float) (Math.random() * (cameraWidth - m_g.getHeight()));
				posY = minY - m_g.getHeight();
				
				m_g.setRotation(-90);
				m_g.setPosition(posX, posY);
				break;
			case DOWN:
				posX = (float) (Math.random() * (cameraWidth - m_g.getHeight()));
				posY = maxY + m_g.getHeight();
				
				m_g.setRotation(90);
				m_g.setPosition(posX, posY);
				break;
			case LEFT:
				posX = (float) 0 - m_g.getWidth();
				posY = minY + (float)(Math.random() * (maxY - minY - m_g.getWidth()));
				
				m_g.setRotation(180);
				m_g.setPosition(posX, posY);
				break;
			case RIGHT:
				posX = cameraWidth + m_g.getWidth();
				posY = minY + (float)(Math.random() * (maxY - minY - m_g.getWidth()));
				
				m_g.setRotation(0);
				m_g.setPosition(posX, posY);
				break;
			}
		}
		
		/**
		 * On the call where the meteor is out, respawn replaces the step. Unlike the large
		 * meteor's branch, this one also resets counter_color.
		 */
		public void updateLogicMeteor_M(float deltaTime) {
			if (!verifySaiuDaTela_M()) {
				//se não
				//move
				move_M();
			}
			else {
				//se sim
				//reseta cor
				counter_color = 0;
				//sorteia sentido
				sorteiaSentido_M();
				//sorteia posição
				sorteiaPosicao_M();
			}
		}
		
		/**
		 * Same move-or-respawn choice as updateLogicMeteor_M, without touching the tint counter.
		 */
		public void updateLogicMeteor_G(float deltaTime) {
			//verifica se já saiu da tela
			if (!verifySaiuDaTela_G()) {
				//se não
				//move
				move_G();
			}
			else {
				//se sim
				//sorteia sentido
				sorteiaSentido_G();
				//sorteia posição
				sorteiaPosicao_G();
			}
		}
		
		/**
		 * Tests only the exit side. For UP the height cancels out, so the test is Y > maxY. DOWN
		 * ends below minY - width, LEFT when X > cameraWidth and RIGHT when X < -width.
		 */
		public boolean verifySaiuDaTela_M() {
			boolean ans = false;
			
			switch (sentido_M) {
			case UP:
				if (m_m.getY() + m_m.getHeight() > maxY + m_m.getHeight())
					ans = true;
				break;
			case DOWN:
				if (m_m.getY() < minY - m_m.getWidth())
					ans = true;
				break;
			case LEFT:
				if (m_m.getX() + m_m.getWidth() > cameraWidth + m_m.getWidth())
					ans = true;
				break;
			case RIGHT:
				if (m_m.getX() < 0 - m_m.getWidth())
					ans = true;
				break;
			}
			
			return ans;
		}
		
		/**
		 * Same exit tests as verifySaiuDaTela_M, for the large meteor.
		 */
		public boolean verifySaiuDaTela_G() {
			boolean ans = false;
			
			switch (sentido_G) {
			case UP:
				if (m_g.getY() + m_g.getHeight() > maxY + m_g.getHeight())
					ans = true;
				break;
			case DOWN:
				if (m_g.getY() < minY - m_g.getWidth())
					ans = true;
				break;
			case LEFT:
				if (m_g.getX() + m_g.getWidth() > cameraWidth + m_g.getWidth())
					ans = true;
				break;
			case RIGHT:
				if (m_g.getX() < 0 - m_g.getWidth())
					ans = true;
				break;
			}
			
			return ans;
		}
		
		@Override
		public boolean collidesWithSceneryLogic(float x_init, float x_final, float y_init, float y_final)
		{
			colisao(col_m, x_init, x_final, y_init, y_final);
			colisao(col_g, x_init, x_final, y_init, y_final);
			
			// True when the head box overlaps either meteor's hit box.
			return (colisao(col_m, x_init, x_final, y_init, y_final) || (colisao(col_g, x_init, x_final, y_init, y_final)));
		}
		
	}
	
}
