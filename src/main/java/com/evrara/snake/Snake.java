/*
 * Keeps the whole state of one snake round: the head and its tail segments, the regular food item,
 * the timed special item, and a halo played where an item is picked up. Each update call first
 * tests the head against the regular item and, only if that misses, against the special item. It
 * then advances three timers, replacing the regular item after TIMER_N seconds, rerolling the
 * special item after TIMER_S seconds, and moving the snake once counterMove reaches speed. A move
 * shifts the tail, steps the head with wraparound, rebuilds both head boxes, tests self-collision
 * and records the quadrant used for later spawns. Collision tests read only the cached box fields,
 * so every position change must be followed by the matching set...Col call.
 */
package com.evrara.snake;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evrara.SnakeWorldFreeApplication;
import com.evrara.constants.Constants;
import com.evrara.utils.AnimatedSprite;
import com.evrara.utils.AssetsFactory;
import com.evrara.utils.Drawable;
import com.evrara.utils.Screen;

import java.util.ArrayList;

/**
 * Implements Drawable through render and update(float); the update(float, Screen) overload does
 * nothing.
 */
public class Snake implements Drawable {
	
	/**
	 * Tail segments, with index 0 nearest the head. tamanhoCalda tracks the list size, because
	 * segments are only appended by criaCalda and only removed from the end by diminuiSnake.
	 */
	private ArrayList<Sprite> mSnakeTrail = new ArrayList<Sprite>();
	private AnimatedSprite head, halo, itemsS;
	private Sprite headCol, itemN;
	/**
	 * Cached boxes stored as (init, final) pairs per axis: the full head box here, then the small
	 * centred head box, the regular item and the special item. The collision tests read only these
	 * fields, never the sprites.
	 */
	private float x_init, x_final, y_init, y_final;
	private float xc_init, xc_final, yc_init, yc_final;
	private float xn_init, xn_final, yn_init, yn_final;
	private float xs_init, xs_final, ys_init, ys_final;
	/**
	 * Frame of the special-item animation to draw and the effect applied on pickup. It is 0 until
	 * the first reroll.
	 */
	private int currentItemsSID;
	/**
	 * Seconds since the regular item was last placed; sorteiaPosItemN resets it.
	 */
	private float counterN;
	/**
	 * Seconds since the special item was last placed or hidden; reset by sorteiaPosItemsS,
	 * someNasCoxasitemsS and restartSnake.
	 */
	private float counterS;
	
	private float minY = SnakeWorldFreeApplication.MINY;
	private float maxY = SnakeWorldFreeApplication.MAXY;
	/**
	 * Vertical midpoint of the play band between MINY and MAXY. It splits the field into the two
	 * vertical halves used for quadrants.
	 */
	private float minYmaxY_half = minY + (maxY - minY)/2.0f;
	
	public final int PAUSE = 0;
	public final int PRONTO = 1;
	public final int RODANDO = 2;
	public final int PERDEU = 3;
	
	/**
	 * Index into the eight head frames below; changeFrameHead alternates between the open and
	 * closed frame of the current direction.
	 */
	private int headFrame;
	private int UP = 1;
	private int DOWN = 2;
	private int RIGHT = 3;
	private int LEFT = 4;
	private int mDirection = RIGHT;
	private int score = 0;
	private int padraoPontos = 5;
	private float TIMER_N = 15.0f; // quantidade de segundos para permanecer o item_N na tela
	private float TIMER_S = 8.0f; // quantidade de segundos para permanecer o item na tela
	private int tamanhoCalda = 0;
	final float cameraHeight = SnakeWorldFreeApplication.CAMERA_HEIGHT;
	final float cameraWidth = SnakeWorldFreeApplication.CAMERA_WIDTH;
	
	final float ITEM_SCALE = cameraWidth/10f; // tamanho dos itens especiais
	/**
	 * Starting value of speed: 0.3 seconds between moves.
	 */
	private float SPEED_1 = 0.3f;
	private float CONSTANTE_DO_GELO = 5.0f; // fator aplicado a velocidade no efeito de gelo
	
	/**
	 * Head side is an eighth of camera width, and the collision box is a sixth of that, centred in
	 * the head. For example, with a width of 480 the head is 60 and the box is 10.
	 */
	private float HSIZE = cameraWidth/8.0f;
	private float HSIZEHALF = HSIZE/2.0f;
	private float HCOLSIZE = HSIZE/6.0f;
	private float HCOLSHALF = HCOLSIZE/2.0f;
	
	/**
	 * Distance the head moves per step, half a head; with a width of 480 that is 30.
	 */
	private float DESLOCAMENTO = HSIZE/2.0f;

	
	// calda
	private float GOMO_SCALE_X = cameraWidth/11.0f;
	/**
	 * Segment height keeps the same 1.4062 ratio that createItemN uses for the regular item.
	 */
	private float GOMO_SCALE_Y = GOMO_SCALE_X*1.4062f;

	private boolean gameOver;
	private final int CIMA_ABERTA = 0;
	private final int CIMA_FECHADA = 1;
	private final int BAIXO_ABERTA = 2;
	private final int BAIXO_FECHADA = 3;
	private final int DIR_ABERTA = 4;
	private final int DIR_FECHADA = 5;
	private final int ESQ_ABERTA = 6;
	private final int ESQ_FECHADA = 7;
	
	private final int QUAD_0 = 0;
	private final int QUAD_1 = 1;
	private final int QUAD_2 = 2;
	private final int QUAD_3 = 3;
	
	private int levelID;
	/**
	 * Quadrant code set from the head's position after each move; sorteiaPxPy reads it to place
	 * items.
	 */
	private int current_q;
	/**
	 * Seconds between moves, not a velocity: a smaller value moves the snake more often.
	 */
	private float speed;
	private boolean effect_ice_land;
	/**
	 * Seconds accumulated toward the next move.
	 */
	private float counterMove;
	

	/**
	 * current_q is set before createSnake because createItemN already places the regular item
	 * through sorteiaPxPy. QUAD_1 puts it in the left half, on the minY side of the band. The
	 * special item is not placed here, so its cached box keeps default zero values until the first
	 * reroll.
	 */
	public Snake(int lv) {
		levelID = lv;
		current_q = QUAD_1;
		createSnake();
		speed = SPEED_1;
		effect_ice_land = false;
		counterMove = 0;
		counterS = 0;
		setGameOver(false);
	}
	
	/**
	 * Precondition: levelID must match one of the nine level constants, otherwise head stays null
	 * and head.setSize throws. createItemN must run before any sorteiaPxPy call, because that
	 * method reads itemN's size even when placing the special item.
	 */
	public void createSnake(){
		switch(levelID){
			case Constants.LEVEL_1_CLASSIC: head = AssetsFactory.getAnimation(Constants.ASSET_HEAD_SNAKE_GREEN); break;
			case Constants.LEVEL_2_ICE_LAND: head = AssetsFactory.getAnimation(Constants.ASSET_HEAD_SNAKE_BLUE); break;
			case Constants.LEVEL_3_FIRE_TEMPLE: head = AssetsFactory.getAnimation(Constants.ASSET_HEAD_SNAKE_PINK); break;
			case Constants.LEVEL_4_CITY: head = AssetsFactory.getAnimation(Constants.ASSET_HEAD_SNAKE_YELLOW); break;
			case Constants.LEVEL_5_THUNDER_STRIKE: head = AssetsFactory.getAnimation(Constants.ASSET_HEAD_SNAKE_WHITE); break;
			case Constants.LEVEL_6_JUNGLE: head = AssetsFactory.getAnimation(Constants.ASSET_HEAD_SNAKE_BLUE); break;
			case Constants.LEVEL_7_CEMETERY: head = AssetsFactory.getAnimation(Constants.ASSET_HEAD_SNAKE_SKULL); break;
			case Constants.LEVEL_8_WALL_OF_DEATH: head = AssetsFactory.getAnimation(Constants.ASSET_HEAD_SNAKE_YELLOW); break;
			case Constants.LEVEL_9_METEOR_SHOWER: head = AssetsFactory.getAnimation(Constants.ASSET_HEAD_SNAKE_WHITE); break;
		}
		headCol = AssetsFactory.getSprite(Constants.ASSET_COLLISION_AREA);
		
		head.setSize(HSIZE, HSIZE);
		headCol.setSize(HCOLSIZE, HCOLSIZE);
		setHeadPosInit();
		setSnakeCol();
		headFrame = DIR_ABERTA; // inicio sempre para a direita
		createItemN();
		createItemsS();
		createHalo();
	}
	
	/**
	 * Centres the head on the camera, then refreshes the full box before the small box, since
	 * setPosHeadCol reads x_init and y_init.
	 */
	public void setHeadPosInit(){
		head.setPosition(cameraWidth/2 - HSIZEHALF, cameraHeight/2 - HSIZEHALF);
		setSnakeCol();
		
		setPosHeadCol();
	}
	
	/**
	 * Centres the small box inside the head box. For example, a head at (210, 210) with sizes 60
	 * and 10 gives a box from (235, 235) to (245, 245). Only self-collision uses this box; item
	 * tests use the full head box.
	 */
	public void setPosHeadCol(){
		headCol.setPosition(x_init + HSIZEHALF - HCOLSHALF, y_init + HSIZEHALF - HCOLSHALF);
		xc_init = headCol.getX();
		xc_final = headCol.getX() + HCOLSIZE;
		yc_init = headCol.getY();
		yc_final = headCol.getY() + HCOLSIZE;
	}
	
	public void setSnakeCol(){
		x_init = head.getX();
		x_final = head.getX() + HSIZE;
		y_init = head.getY();
		y_final = head.getY() + HSIZE;
	}
	
	/**
	 * Must follow every repositioning of itemN, because cabecaCollidesWithItemN reads only these
	 * cached values.
	 */
	public void setItemNCol(){
		xn_init = itemN.getX();
		xn_final = itemN.getX() + itemN.getWidth();
		yn_init = itemN.getY();
		yn_final = itemN.getY() + itemN.getHeight();
	}
	
	public void setItemsSCol(){
		xs_init = itemsS.getX();
		xs_final = itemsS.getX() + itemsS.getWidth();
		ys_init = itemsS.getY();
		ys_final = itemsS.getY() + itemsS.getHeight();
	}
	
	public void createItemsS(){
		itemsS = AssetsFactory.getAnimation(Constants.ASSET_ITENS_ESPECIAIS);
		itemsS.setSize(ITEM_SCALE, ITEM_SCALE);
	}
	
	public void sorteiaCurrentItemsS(){
		/*
		 * ITEMS:
			0 - aumenta serpente 3;
			1 - aumenta serpente 5;
			2 - diminui serpente 3;
			3 - diminui serpente 6;
			4 - diminui serpente 12;
			5 - aumenta velocidade;
			6 - diminui velocidade;
			7 - pontos x2; 
			8 - pontos x3;
			9 - game over.
		 */
		// Yields 0..9 evenly, matching the item list above. The ID is also the frame drawn in
		// render, so frame order in ASSET_ITENS_ESPECIAIS must follow this list.
		currentItemsSID = (int) (Math.random() * 10);
		// Rerolling also moves the item and resets counterS. A fresh item therefore appears every
		// TIMER_S seconds, whether or not the old one was taken.
		sorteiaPosItemsS();
	}
	
	/**
	 * Picks a random top-left corner inside the quadrant named by current_q, leaving room for
	 * itemN's width and height. Compared with setCurrentQuad, each code places items in the
	 * diagonally opposite quadrant. For example, a head in the right half at or below the midpoint
	 * gives QUAD_0, which spawns in the left half at larger y. The special item is smaller than
	 * itemN on both axes, so it also fits inside these bounds.
	 */
	public float[] sorteiaPxPy(){
		float px, py;

		// retorna uma posicao aleatoria dentro do quadrante atual
		switch(current_q){
			// With a width of 480 and itemN 53.3 wide, px falls in [0, 186.7).
			case QUAD_0: 
				px = 0 + (float) (Math.random() * (cameraWidth/2.0f - itemN.getWidth()) );
				py = minYmaxY_half + (float) (Math.random() * (maxY - minYmaxY_half - itemN.getHeight()) );
			break;
			
			case QUAD_1: 
				px = 0 + (float) (Math.random() * (cameraWidth/2.0f - itemN.getWidth()) );
				py = minY + 0 + (float) (Math.random() * (minYmaxY_half - minY - itemN.getHeight()) );
			break;
			
			case QUAD_2: 
				px = cameraWidth/2.0f + (float) (Math.random() * (cameraWidth/2.0f - itemN.getWidth()) );
				py = minY + (float) (Math.random() * (minYmaxY_half - minY - itemN.getHeight()) );
			break;
			
			case QUAD_3: 
				px = cameraWidth/2.0f + (float) (Math.random() * (cameraWidth/2.0f - itemN.getWidth()) );
				py = minYmaxY_half + (float) (Math.random() * (maxY - minYmaxY_half - itemN.getHeight()) );
			break;
			
			// current_q is only ever assigned the four codes, so this fallback just repeats
			// QUAD_2.
			default: 
				px = cameraWidth/2.0f + (float) (Math.random() * (cameraWidth/2.0f - itemN.getWidth()) );
				py = minY + (float) (Math.random() * (minYmaxY_half - minY - itemN.getHeight()) );
			break;
		}
		
		return new float[] {px, py};
	}
	
	/**
	 * Uses the head's corner, not its centre. A corner exactly on the vertical split counts as the
	 * right half, and one exactly on the midpoint counts as the minY side.
	 */
	public void setCurrentQuad(){
		float px = head.getX(); // pega a captura da cabeca
		float py = head.getY(); // pega a captura da cabeca
		if(px >= cameraWidth/2.0f){
			if(py <= minYmaxY_half) current_q = QUAD_0;
			else current_q = QUAD_1;
		}else{
			if(py <= minYmaxY_half) current_q = QUAD_3;
			else current_q = QUAD_2;
		}
	}
	
	/**
	 * Also restarts the TIMER_N countdown, so an eaten item and an expired one are handled the
	 * same way.
	 */
	public void sorteiaPosItemN(){
		float[] pxpy = sorteiaPxPy();
		itemN.setPosition(pxpy[0], pxpy[1]);
		
		setItemNCol();
		counterN = 0f;
	}
	
	public void sorteiaPosItemsS(){
		float[] pxpy = sorteiaPxPy();
		itemsS.setPosition(pxpy[0], pxpy[1]);
		
		setItemsSCol();
		counterS = 0f;
	}
	
	/**
	 * The halo starts hidden and does not loop; colisaoItemN and colisaoItemsS move it and call
	 * resetAnimation on a pickup.
	 */
	public void createHalo(){
		final float HALO_SCALE = cameraWidth/3.0f;
		halo = AssetsFactory.getAnimation(Constants.ASSET_HALO);
		halo.setSize(HALO_SCALE, HALO_SCALE);
		halo.setLooping(false);
		halo.setVisible(false);
	}
	
	/**
	 * Same level precondition as createSnake. Levels 1, 2 and 9 tint the sprite, while the others
	 * keep the asset's colour. The size is set before sorteiaPosItemN because placement reads it.
	 */
	public void createItemN(){
		final float ITEM_SCALE_X = cameraWidth/9.0f;
		final float ITEM_SCALE_Y = ITEM_SCALE_X * 1.4062f;
		switch(levelID){
			case Constants.LEVEL_1_CLASSIC: 
				itemN = AssetsFactory.getSprite(Constants.ASSET_SNAKE_MEIO_A);
				itemN.setColor(0.1f, 1f, 0.5f, 1f);
				break;
			case Constants.LEVEL_2_ICE_LAND:
				itemN = AssetsFactory.getSprite(Constants.ASSET_SNAKE_MEIO_A); 
				itemN.setColor(0.2f, 0.9f, 1f, 1f);
				break;
			case Constants.LEVEL_3_FIRE_TEMPLE: 
				itemN = AssetsFactory.getSprite(Constants.ASSET_SNAKE_MEIO_B); 
				break;
			case Constants.LEVEL_4_CITY: 
				itemN = AssetsFactory.getSprite(Constants.ASSET_SNAKE_MEIO_A); 
				break;
			case Constants.LEVEL_5_THUNDER_STRIKE: 
				itemN = AssetsFactory.getSprite(Constants.ASSET_SNAKE_MEIO_C); 
				break;
			case Constants.LEVEL_6_JUNGLE:
				itemN = AssetsFactory.getSprite(Constants.ASSET_SNAKE_MEIO_B); 
				break;
			case Constants.LEVEL_7_CEMETERY: 
				itemN = AssetsFactory.getSprite(Constants.ASSET_SNAKE_MEIO_D); 
				break;
			case Constants.LEVEL_8_WALL_OF_DEATH: 
				itemN = AssetsFactory.getSprite(Constants.ASSET_SNAKE_MEIO_B); 
				break;
			case Constants.LEVEL_9_METEOR_SHOWER: 
				itemN = AssetsFactory.getSprite(Constants.ASSET_SNAKE_MEIO_A);
				itemN.setColor(0.2f, 0.9f, 1f, 1f);
				break;
		}
		itemN.setSize(ITEM_SCALE_X, ITEM_SCALE_Y);
		sorteiaPosItemN();
	}
	
	/**
	 * Appends one segment at the list end. A new segment is stacked on the last one (or centred on
	 * the head if it is the first) and only separates as movimentaSnake shifts the tail. After
	 * incrementaSnake(3), the three new pieces spread out over the next three moves. If levelID
	 * matches no case, nothing is added and the get below throws.
	 */
	public void criaCalda(){
		switch(levelID){
		case Constants.LEVEL_1_CLASSIC: 
			mSnakeTrail.add(tamanhoCalda, AssetsFactory.getSprite(Constants.ASSET_SNAKE_MEIO_A));
			mSnakeTrail.get(tamanhoCalda).setColor(0.1f, 1f, 0.5f, 1f);
			break;
		case Constants.LEVEL_2_ICE_LAND:
			mSnakeTrail.add(tamanhoCalda, AssetsFactory.getSprite(Constants.ASSET_SNAKE_MEIO_A));
			mSnakeTrail.get(tamanhoCalda).setColor(0.2f, 0.9f, 1f, 1f);
			break;
		case Constants.LEVEL_3_FIRE_TEMPLE: 
			mSnakeTrail.add(tamanhoCalda, AssetsFactory.getSprite(Constants.ASSET_SNAKE_MEIO_B));
			break;
		case Constants.LEVEL_4_CITY: 
			mSnakeTrail.add(tamanhoCalda, AssetsFactory.getSprite(Constants.ASSET_SNAKE_MEIO_A));
			break;
		case Constants.LEVEL_5_THUNDER_STRIKE: 
			mSnakeTrail.add(tamanhoCalda, AssetsFactory.getSprite(Constants.ASSET_SNAKE_MEIO_C));
			break;
		case Constants.LEVEL_6_JUNGLE:
			mSnakeTrail.add(tamanhoCalda, AssetsFactory.getSprite(Constants.ASSET_SNAKE_MEIO_B));
			break;
		case Constants.LEVEL_7_CEMETERY: 
			mSnakeTrail.add(tamanhoCalda, AssetsFactory.getSprite(Constants.ASSET_SNAKE_MEIO_D));
			break;
		case Constants.LEVEL_8_WALL_OF_DEATH: 
			mSnakeTrail.add(tamanhoCalda, AssetsFactory.getSprite(Constants.ASSET_SNAKE_MEIO_B));
			break;
		case Constants.LEVEL_9_METEOR_SHOWER: 
			mSnakeTrail.add(tamanhoCalda, AssetsFactory.getSprite(Constants.ASSET_SNAKE_MEIO_A));
			mSnakeTrail.get(tamanhoCalda).setColor(0.2f, 0.9f, 1f, 1f);
			break;
		}
		mSnakeTrail.get(tamanhoCalda).setSize(GOMO_SCALE_X, GOMO_SCALE_Y);
		
		// o novo gomo nasce na posicao do gomo anterior ou centralizado na cabeca
		if( tamanhoCalda > 0 ) mSnakeTrail.get( tamanhoCalda ).setPosition( mSnakeTrail.get(tamanhoCalda-1).getX(), mSnakeTrail.get(tamanhoCalda-1).getY() );
		else mSnakeTrail.get( tamanhoCalda ).setPosition( head.getX() + HSIZEHALF - GOMO_SCALE_X/2.0f, head.getY() + HSIZEHALF - GOMO_SCALE_Y/2.0f );
		tamanhoCalda++;
	}
	
	/**
	 * A count of 0 or less adds nothing.
	 */
	public void incrementaSnake(int gomosParaAumentar){
		for(int j = 0; j < gomosParaAumentar; j++){
			criaCalda();
		}
	}
	
	public int getPontos(){
		return score;
	}
	
	/**
	 * A flat addition; no multiplier state is kept, so the 2x and 3x items are one-off bonuses.
	 */
	public void incrementaPontos(int pontos){
		score+=pontos;
	}
	
	// diminui o intervalo entre movimentos (snake mais rapido)
	public void aumentaVelocidade(){
		// Under ice the step is 0.1 / CONSTANTE_DO_GELO = 0.02, matching the divided speed. For
		// example, 0.06 becomes 0.04, which disableEffect scales back to 0.2, the same result as a
		// 0.1 step outside ice. Once speed falls to or below a frame's deltaTime, the snake moves
		// on every update call.
		if(!isEffect_ice_land()){
			setSpeed((float) (getSpeed() - 0.1));
		}else{
			setSpeed((float) ( getSpeed() - (0.1/CONSTANTE_DO_GELO) ));
		}
	}
	
	// aumenta o intervalo entre movimentos (snake mais lento)
	public void diminuiVelocidade(){

		// Mirror of aumentaVelocidade: outside ice, 0.3 becomes 0.4; under ice the step is 0.02.
		if(!isEffect_ice_land()){
			setSpeed((float) (getSpeed() + 0.1));
		}else{
			setSpeed((float) ( getSpeed() + (0.1/CONSTANTE_DO_GELO) ));
		}
	}
	
	// aqui verifica apenas calda com cabeca
	public boolean cabecaCollidesWithCalda(Sprite s){
		// Tests closed-interval overlap on each axis between the segment's rectangle and the small
		// head box. The outer clauses cover a segment starting before the box and reaching it, and
		// the middle clause covers a segment starting inside it. Touching edges count as a hit.
		return (
				(((s.getY() + s.getHeight() >= yc_init && s.getY() <= yc_init) || (s.getY() >= yc_init && s.getY() <= yc_final) || (s.getY() <= yc_init && s.getY() + s.getHeight() >= yc_init))
				&&  
				((s.getX() + s.getWidth() >= xc_init && s.getX() <= xc_init) || (s.getX() >= xc_init && s.getX() <= xc_final) || (s.getX() <= xc_init && xc_init <= s.getX() + s.getWidth()))
				)) ? true : false;
	}
	
	// aqui verifica cabeca com item em
	public boolean cabecaCollidesWithItemN(){
		// Same overlap rule, between the cached regular-item box and the full head box; stale
		// caches give stale results.
		return (
				(((yn_final >= y_init && yn_init <= y_init) || (yn_init >= y_init && yn_init <= y_final) || (yn_init <= y_init && yn_final >= y_init))
				&&  
				((xn_final >= x_init && xn_init <= x_init) || (xn_init >= x_init && xn_init <= x_final) || (xn_init <= x_init && x_init <= xn_final))
				)) ? true : false;
	}
	
	// aqui verifica cabeca com items especiais
	public boolean cabecaCollidesWithItemsS(){
		return (
				(((ys_final >= y_init && ys_init <= y_init) || (ys_init >= y_init && ys_init <= y_final) || (ys_init <= y_init && ys_final >= y_init))
				&&  
				((xs_final >= x_init && xs_init <= x_init) || (xs_init >= x_init && xs_init <= x_final) || (xs_init <= x_init && x_init <= xs_final))
				)) ? true : false;
	}

	// aqui verifica para se o snake colidiu com ele mesmo
	public boolean colisaoSnakeCalda(){
		// Checks every second index, from tamanhoCalda-1 down to 4. With 9 segments it tests 8, 6
		// and 4; with 8, only 7 and 5; with 4, none, since the loop would start at 3.
		if(tamanhoCalda > 3){ // so verifica a partir de 4 gomos de calda
			for(int i = tamanhoCalda-1; i > 3; i-=2){
				if (cabecaCollidesWithCalda(mSnakeTrail.get(i))) return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns false on every path, so callers learn of a hit only through its effects. The halo is
	 * centred on the item's old position, which has to be read before someNasCoxasitemsS moves the
	 * item away.
	 */
	public boolean colisaoItemsS(){
		if (cabecaCollidesWithItemsS()){
			efeitoItemsS(); // dependendo do tipo, chama o efeito especifico
			halo.setPosition(itemsS.getX() + itemsS.getWidth()/2.0f - halo.getWidth()/2.0f, itemsS.getY() + itemsS.getHeight()/2.0f - halo.getHeight()/2.0f); // animacao halo
			halo.resetAnimation();
			someNasCoxasitemsS(); // depois de chocar com ele
		}
		return false;
	}
	
	/**
	 * Hides the item instead of rerolling it. Because counterS is reset, the next item appears
	 * TIMER_S seconds after the pickup.
	 */
	public void someNasCoxasitemsS(){
		itemsS.setPosition(cameraWidth*1.5f, cameraHeight*1.5f); // manda o item para fora da tela
		setItemsSCol(); // atualiza as coordenadas de colisao do item especial
		counterS = 0f;
	}
	
	/*
	 * ITEMS:
		0 - aumenta serpente 3;
		1 - aumenta serpente 5;
		2 - diminui serpente 3;
		3 - diminui serpente 6;
		4 - diminui serpente 12;
		5 - aumenta velocidade;
		6 - diminui velocidade;
		7 - pontos x2; 
		8 - pontos x3;
		9 - game over.
	 */
	public void efeitoItemsS(){
		switch(currentItemsSID){
			case Constants.ITEM_AUMENTA_3: SnakeWorldFreeApplication.soundItemAumenta3();
					incrementaPontos(padraoPontos*3);
					incrementaSnake(3);
					break;
			
			case Constants.ITEM_AUMENTA_5: SnakeWorldFreeApplication.soundItemAumenta5();
					incrementaPontos(padraoPontos*5);
					incrementaSnake(5);
					break; 
					
			case Constants.ITEM_DIMINUI_3: SnakeWorldFreeApplication.soundItemDiminui3();
					diminuiSnake(3);
					break;
			
			case Constants.ITEM_DIMINUI_6: SnakeWorldFreeApplication.soundItemDiminui6();
					diminuiSnake(6);
					break;
					
			case Constants.ITEM_DIMINUI_12: SnakeWorldFreeApplication.soundItemDiminui12();
					diminuiSnake(12);
					break;
			
			case Constants.ITEM_AUMENTA_VELOCIDADE: SnakeWorldFreeApplication.soundItemAumentaVelocidade();
					aumentaVelocidade(); 
					break;
				
			case Constants.ITEM_DIMINUI_VELOCIDADE: SnakeWorldFreeApplication.soundItemDiminuiVelocidade();
					diminuiVelocidade();
					break;
			
			case Constants.ITEM_PONTOS_2X: SnakeWorldFreeApplication.soundItemPontos2x();
					incrementaPontos(padraoPontos*2);
					break;
					
			case Constants.ITEM_PONTOS_3X: SnakeWorldFreeApplication.soundItemPontos3x();
					incrementaPontos(padraoPontos*3);
					break;
					
			case Constants.ITEM_MORTE: setGameOver(true);
					break;
		}
	}

	/**
	 * The item is moved before points and growth are applied, and its new spot uses current_q as
	 * of the last move. Returning true makes update skip the special-item test on this call.
	 */
	public boolean colisaoItemN(){
		if (cabecaCollidesWithItemN()){
			SnakeWorldFreeApplication.soundCol(); // toca o som
			halo.setPosition(itemN.getX() + itemN.getWidth()/2.0f - halo.getWidth()/2.0f, itemN.getY() + itemN.getHeight()/2.0f - halo.getHeight()/2.0f); // animacao halo
			halo.resetAnimation();
			sorteiaPosItemN();
			incrementaPontos(padraoPontos);
			incrementaSnake(1);
			return true;
		}
		return false;
	}

	/**
	 * Removes segments from the tail end and stops silently once the tail is empty; with 4
	 * segments, diminuiSnake(6) leaves 0. Each texture is disposed first, because the sprite is
	 * unreachable once removed.
	 */
	public void diminuiSnake(int gomos){
		for(int i = 0; i < gomos; i++){ // loop para diminuir a calda na quantidade desejada
			if( tamanhoCalda > 0 ){
				//tirando a textura do gomo removido para liberar memoria
				mSnakeTrail.get(tamanhoCalda-1).getTexture().dispose();
				
				mSnakeTrail.remove(tamanhoCalda-1);
				tamanhoCalda--;
			}
		}
	}

	
	/**
	 * Ignores unknown strings, a repeat of the current direction and a direct reversal, such as
	 * LEFT while moving RIGHT. A turn switches to the new direction's open frame at once, because
	 * changeFrameHead finds the old frame outside that direction's pair.
	 */
	public void mudaDirecao(String direction){
		if("UP".equals(direction)){
			if(mDirection != DOWN && mDirection != UP){
				mDirection = UP;
				changeFrameHead();
			}
		}else if("DOWN".equals(direction)){
			if(mDirection != UP  && mDirection != DOWN){
				mDirection = DOWN;
				changeFrameHead();
			}
		}else if("RIGHT".equals(direction)){
			if(mDirection != LEFT && mDirection != RIGHT){ 
				mDirection = RIGHT;
				changeFrameHead();
			}
		}else if("LEFT".equals(direction)){
			if(mDirection != RIGHT && mDirection != LEFT){
				mDirection = LEFT;
				changeFrameHead();
			}
		}
	}

	/**
	 * The tail shifts from the back forward, so each segment copies its predecessor's position
	 * before that one moves. Segment 0 takes the head's position from before the step, offset by
	 * HSIZE/8 in x.
	 */
	public void movimentaSnake(){
		//--------- movimentacao dos gomos ----------
		if(tamanhoCalda > 0){
			// do mais atras ate o mais a frente, cada gomo assume a posicao do anterior
			for(int i = tamanhoCalda - 1; i >= 1; i--){
				mSnakeTrail.get(i).setPosition(mSnakeTrail.get(i-1).getX(), mSnakeTrail.get(i-1).getY());
			}
			mSnakeTrail.get(0).setPosition(head.getX() + HSIZE/8.0f, head.getY());
		}

		//-------- movimentacao cabeca ----------
		// ao sair por uma borda, a cabeca reaparece na borda oposta
		if (mDirection == UP) {
			// UP lowers y. The head may go one step below minY before the next move jumps it to
			// maxY - DESLOCAMENTO.
			if(head.getY() < minY ) {
				head.setPosition(head.getX(), maxY - DESLOCAMENTO);
			}
			else{
				head.setPosition(head.getX(), head.getY() - DESLOCAMENTO);
			}
		} else if (mDirection == DOWN) {
			// DOWN wraps two steps before maxY and re-enters one step before minY.
			if(head.getY() >= maxY - DESLOCAMENTO*2) {
				head.setPosition(head.getX(), minY - DESLOCAMENTO);
				}
			else{
				head.setPosition(head.getX(), head.getY() + DESLOCAMENTO);
			}
		} else if (mDirection == RIGHT) {
			// Starting from the centre with a width of 480 (x 210, step 30), the head reaches 450,
			// which triggers the jump to -30; the following step brings it to 0.
			if(head.getX() >= cameraWidth - DESLOCAMENTO) {
				head.setPosition(0 - DESLOCAMENTO, head.getY());
			}
			else{
				head.setPosition(head.getX() + DESLOCAMENTO, head.getY());
			}
		} else if (mDirection == LEFT) {
			// LEFT allows a negative x for one step before jumping to cameraWidth - DESLOCAMENTO.
			if(head.getX() < 0) {
				head.setPosition(cameraWidth - DESLOCAMENTO, head.getY());
			}
			else{
				head.setPosition(head.getX() - DESLOCAMENTO, head.getY());
			}
		}
		// Toggles the mouth frame on every move. The full box is refreshed before the small box
		// derived from it, and both are refreshed before the self-collision test reads the small
		// box.
		changeFrameHead();
		setSnakeCol();
		setPosHeadCol();
		
		if (colisaoSnakeCalda()) setGameOver(true);
		
		// The quadrant is recorded after the move, so the next spawn uses the head's new position.
		setCurrentQuad();
		
	}
	
	/**
	 * Alternates the open and closed frames within the current direction's pair; a frame from any
	 * other pair resets to the open one.
	 */
	public void changeFrameHead(){
		if(mDirection == UP){
			if(headFrame == CIMA_ABERTA) headFrame = CIMA_FECHADA;
			else headFrame = CIMA_ABERTA;
		}else if(mDirection == DOWN){
			if(headFrame == BAIXO_ABERTA) headFrame = BAIXO_FECHADA;
			else headFrame = BAIXO_ABERTA;
		}else if(mDirection == RIGHT){
			if(headFrame == DIR_ABERTA) headFrame = DIR_FECHADA;
			else headFrame = DIR_ABERTA;
		}
		if(mDirection == LEFT){
			if(headFrame == ESQ_ABERTA) headFrame = ESQ_FECHADA;
			else headFrame = ESQ_ABERTA;
		}
	}
	
	@Override
	public void render(SpriteBatch spriteBatch, float updateTime){
		
		// Draw order sets the layering. The halo goes first, then the tail from its far end so
		// segment 0 overlaps the rest, then the head over the tail, and both items on top. The
		// special item is drawn even while hidden off-screen.
		halo.animateOneCicleVisibleFalse(spriteBatch, updateTime); // desenha o halo antes da calda e dos itens
		
		if(tamanhoCalda > 0){
			for(int i = tamanhoCalda-1; i >= 0; i--){
				mSnakeTrail.get(i).draw(spriteBatch);
			}
		}
		
		head.drawFrame(headFrame, spriteBatch);
		
		itemN.draw(spriteBatch);
		
		itemsS.drawFrame(currentItemsSID, spriteBatch);
	}
	
	@Override
	public void update(float deltaTime) {
		// Item hits are tested before the move, against boxes from the previous move.
		if( !colisaoItemN() ) colisaoItemsS();
		
		counterMove += deltaTime;
		counterN += deltaTime;
		counterS += deltaTime;
		
		if(counterN >= TIMER_N) sorteiaPosItemN();
		
		if(counterS >= TIMER_S) sorteiaCurrentItemsS();
		
		// counterMove is reset to 0 rather than reduced by speed, so any time beyond the interval
		// is dropped.
		if(counterMove >= speed){ // move-se apenas quando o intervalo definido por speed e atingido
			movimentaSnake();
			counterMove = 0; // zera o contador
		}
		
	}
	
	public void update(float updateTime, Screen currentScreen) {}

	/**
	 * Only the first tamanhoCalda segments are visited, which covers the whole list while that
	 * count matches its size.
	 */
	public void dispose(){
		if(head != null) head.dispose();
		if(headCol != null) headCol.getTexture().dispose();
		if(halo != null) halo.dispose();
		if(itemN != null) itemN.getTexture().dispose();
		if(itemsS != null) itemsS.dispose();
		for(int i = 0; i < tamanhoCalda; i++){
			if(mSnakeTrail.get(i) != null) mSnakeTrail.get(i).getTexture().dispose();
		}
	}

	/**
	 * Only LEVEL_2_ICE_LAND has an effect: speed is divided by CONSTANTE_DO_GELO, so 0.3 becomes
	 * 0.06 and moves happen five times as often. Calling it twice without disableEffect divides
	 * twice.
	 */
	public void enableEffect(int lv){
		switch(lv){
			case Constants.LEVEL_2_ICE_LAND: 
				setEffect_ice_land(true);
				setSpeed(speed/CONSTANTE_DO_GELO);
				break;
			default: break;
		}
	}
	
	public void disableEffect(int lv){
		switch(lv){
			case Constants.LEVEL_2_ICE_LAND: 
				setEffect_ice_land(false);
				setSpeed(speed*CONSTANTE_DO_GELO);
				break;
			default: break;
		}
	}
	
	/**
	 * Resets position, direction, tail, speed, ice flag, score and timers in place, reusing the
	 * sprites. The special item goes to (0, 0) with its box refreshed and stays there until
	 * counterS reaches TIMER_S. The regular item's new spot uses the quadrant from the previous
	 * round's last move.
	 */
	public void restartSnake(){
		setHeadPosInit();
		
		mDirection = RIGHT;
		
		// Empties the list and disposes each removed texture.
		diminuiSnake(tamanhoCalda);
		tamanhoCalda = 0;
		
		speed = SPEED_1;
		effect_ice_land = false;
		
		score = 0;
		headFrame = DIR_ABERTA;
		setGameOver(false);
		counterMove = 0;
		counterS = 0;
		itemsS.setPosition(0, 0);
		setItemsSCol();
		sorteiaPosItemN();
		
	}
	
	/**
	 * @param sts the effect_ice_land to set
	 */
	public void setEffect_ice_land(boolean sts) {
		this.effect_ice_land = sts;
	}

	/**
	 * @return the effect_ice_land
	 */
	public boolean isEffect_ice_land() {
		return effect_ice_land;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public float getSpeed() {
		return speed;
	}

	public String getMDirectionString(){
		// Any value other than RIGHT, LEFT or UP reports DOWN.
		return (mDirection == RIGHT) ? "RIGHT" : (mDirection == LEFT) ? "LEFT" : (mDirection == UP) ? "UP" : "DOWN";
	}

	/**
	 * @return the gameOver
	 */
	public boolean isGameOver() {
		return gameOver;
	}

	/**
	 * @param gameOver the gameOver to set
	 */
	public void setGameOver(boolean gameOver) {
		this.gameOver = gameOver;
	}

	/**
	 * @return the x_init
	 */
	public float getX_init() {
		// Left edge of the cached full head box. All four getters return values refreshed after
		// each move, not read from the sprite.
		return x_init;
	}

	/**
	 * @return the x_final
	 */
	public float getX_final() {
		return x_final;
	}

	/**
	 * @return the y_init
	 */
	public float getY_init() {
		return y_init;
	}

	/**
	 * @return the y_final
	 */
	public float getY_final() {
		return y_final;
	}

}
