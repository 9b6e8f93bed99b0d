package com.evrara.utils;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.evrara.constants.Constants;

/**
 * Gera os números para Mostrar o Score Total e/ou Pontos.
 * 
 **/
public class Numbers implements Drawable{

	private float x;
	private float y;
	private float height;
	private float width;
	private int[] algs;
	private int number;
	private boolean hight;
	private boolean isHiWhite;
	private AnimatedSprite[] animatedSpriteAlgs;
	/**
	 * The number of digit sprites. A number with more digits than this makes calculateAlgs index
	 * past the array.
	 */
	private int LENGHT_MAX;

	/**
	 * Construtor
	 * 
	 * @param hight
	 *            Alta resolução ou não.
	 * @param length
	 *            Qtd. de números.
	 */

	public Numbers(boolean hight, boolean isWhite, int length) {
		this.LENGHT_MAX = length;
		this.hight = hight;
		this.isHiWhite = isWhite;
		createAnimatedSpriteAlgs();
	}
	
	/**
	 * isHiWhite keeps its default of false here, and the non-high branch is used.
	 */
	public Numbers(int length) {
		this.LENGHT_MAX = length;
		this.hight = false;
		createAnimatedSpriteAlgs();
	}
	
	public void createAnimatedSpriteAlgs(){
		this.animatedSpriteAlgs = new AnimatedSprite[LENGHT_MAX];
		for (int i = 0; i < LENGHT_MAX; i++) {
			if (!hight)
				this.animatedSpriteAlgs[i] = AssetsFactory.getAnimation(Constants.ASSET_NUMBERS);
			else {
				
				if (isHiWhite) 
					this.animatedSpriteAlgs[i] = AssetsFactory.getAnimation(Constants.ASSET_NUMBERS_HIGHT);
				else 
					this.animatedSpriteAlgs[i] = AssetsFactory.getAnimation(Constants.ASSET_NUMBERS_HIGHT);
				
			}
			// Digits start hidden; calculateAlgs shows only as many as the number has.
			this.animatedSpriteAlgs[i].setVisible(false);
		}
	}

	/**
	 * Atribui a altura e largura dos números
	 * 
	 */
	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
		for (int i = 0; i < LENGHT_MAX; i++) {
			this.animatedSpriteAlgs[i].setSize(width, height);
		}
	}

	/**
	 * Retorna a largura do número
	 * 
	 */
	public float getWidth() {
		return width;
	}

	/**
	 * Retorna a altura do número
	 * 
	 */
	public float getHeight() {
		return height;
	}

	/**
	 * Retorna o x
	 * 
	 */
	public float getX() {
		return x;
	}
	

	/**
	 * Retorna o x esquerdo do número
	 * 
	 */
	public float getX_esquerdo() {
		// The leftmost digit uses the highest index. show must have been called, or algs is null.
		return this.animatedSpriteAlgs[algs.length-1].getX();
	}
	
	/**
	 * Retorna o x final do número.
	 */
	public float getX_final() {
		return this.animatedSpriteAlgs[0].getX()+this.animatedSpriteAlgs[0].getWidth();
	}


	/**
	 * Retorna o y
	 * 
	 */
	public float getY() {
		return y;
	}

	/**
	 * Cria uma posicao para o numero.
	 * 
	 */
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
		for (int i = 0; i < LENGHT_MAX; i++) {
			// Digit 0 (units) sits at x, and each higher digit moves left by width/1.2, so
			// neighbours overlap. With width 60, digit 1 is at x-50 and digit 2 at x-100. Sprite
			// 0's width is used, so call setSize first.
			this.animatedSpriteAlgs[i].setPosition(x - ((i * this.animatedSpriteAlgs[0].getWidth()) / 1.2F), y);
		}
	}
	
	/**
	 * Cria uma posicao e um tamanho para o numero.
	 * 
	 */
	public void setBounds(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		for (int i = 0; i < LENGHT_MAX; i++) {
			this.animatedSpriteAlgs[i].setBounds(x - ((i * width) / 1.2F), y, width, height);
		}
	}

	public void moveToUp() {

	}

	/**
	 * Separa as casas do numero.
	 * 
	 */
	public void calculateAlgs() {
		// The sign is dropped: -12 shows as 12. 305 becomes algs {3, 0, 5}, most significant
		// first.
		int numero = Math.abs(number);
		String aux = Integer.toString(numero);
		algs = new int[aux.length()];
		int i;
		for (i = 0; i < aux.length(); i++) {
			algs[i] = aux.charAt(i) - '0';
		}

		for (i = 0; i < algs.length; i++) {
			this.animatedSpriteAlgs[i].setVisible(true);
		}
	}

	/**
	 * Pega todas as casas
	 * 
	 */
	public int[] getAlgs() {
		return algs;
	}

	/**
	 * Mostra o(s) numero(s) na tela.
	 * 
	 * @param number
	 *            Número o qual será dividido e mostrado.
	 */
	public void show(int number) {
		this.number = number;
		calculateAlgs();
	}

	@Override
	public void render(SpriteBatch spriteBatch, float updateTime) {

		// show must have been called first, since algs is null until then.
		for (int i = 0; i < this.algs.length; i++) {

			// Reverses algs so sprite 0, the rightmost, gets the units digit.
			this.animatedSpriteAlgs[i].drawFrame(this.algs[this.algs.length
					- i - 1], spriteBatch);
		}
	}

	@Override
	public void update(float updateTime) {
	}
	
	public void dispose(){
		
		for (int i = 0; i < LENGHT_MAX; i++) {
			
			// Slots are nulled, so any later setSize, setPosition or setColor call throws.
			this.animatedSpriteAlgs[i].dispose();
			this.animatedSpriteAlgs[i] = null;
		}
	}

	public void setColor(float r, float g, float b, float a){
		
		for (int i = 0; i < animatedSpriteAlgs.length; i++) {
			
			animatedSpriteAlgs[i].setColor(r, g, b, a);
		}
	}
}
