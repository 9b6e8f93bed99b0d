/*
 * Touch button built on AnimatedSprite, where each animation frame is a visual state. render draws
 * the frame whose index equals currentState (0 up, 1 down). Touch events run down, then move, then
 * up. Down starts a press only inside the collision rectangle of a visible button. Move switches
 * between the down and up frames as the finger leaves or returns. Up fires the listener only if
 * the press began here and ends inside. An optional pulse effect grows and shrinks the sprite
 * around its centre.
 */
package com.evrara.utils;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

public class Button extends AnimatedSprite implements Drawable {

	/**
	 * Botao Padrao
	 * 
	 * Animacao: 1: Normal 2: Pressionado 3: Desativado
	 **/

	public static final byte BUTTON_STATE_UP = 0;
	public static final byte BUTTON_STATE_DOWN = 1;
	/**
	 * Per-call size step of the pulse, set by setElementosPulsa to 0.2% of the width or height.
	 */
	private float rangeP_SX;
	private float rangeP_SY;
	private float init_x;
	private float init_y;
	private float init_sx;
	private float init_sy;
	private boolean p_cresce;
	/**
	 * How far the width may grow above, or shrink below, its starting width: 5% of it.
	 */
	private float p_limiteSX;

	protected Rectangle spriteRectangle;
	protected byte currentState;
	protected ButtonListener listener;
	protected boolean pressed;

	public Button(AnimatedSprite ais) {
		super(ais);
		this.currentState = BUTTON_STATE_UP;
	}

	/****
	 * 
	 * * ANIMACAO DE PULSANDO * ***
	 */

	public void setElementosPulsa() {
		// Variável de range de aumento e diminuição do tamanho
		rangeP_SX = getWidth() * .002F;
		rangeP_SY = getHeight() * .002F;
		// Variável de limite de aumento e diminuição do tamanho
		p_limiteSX = getWidth() * .05F;// 5E-2F

		// Variáveis de posição e tamanho iniciais do sprite
		init_x = getX();
		init_y = getY();
		init_sx = getWidth();
		init_sy = getHeight();
		// Variável boleana que diz se o tamanho tá na hora de cresce ou
		// diminuir. true = hora de crescer.
		p_cresce = true;
	}

	/**
	 * Grows by one step each call and moves back half a step so the centre stays put. When width
	 * reaches start + limit it snaps back to the saved bounds. With width 100, the step is 0.2 and
	 * the limit 5, so 25 calls reach 105 and the next call resets. setElementosPulsa must run
	 * first, or the step is 0 and nothing changes.
	 */
	public void pulsaPul() {
		setSize(getWidth() + rangeP_SX, getHeight() + rangeP_SY);
		setPosition(getX() - rangeP_SX / 2F, getY() - rangeP_SY / 2F);
		if (getWidth() >= init_sx + p_limiteSX) {
			// Posições são iguais, pois o sprite volta para o local inicial.
			setBounds(init_x, init_y, init_sx, init_sy);
		}
	}

	/**
	 * Back-and-forth pulse. It grows to start + limit, snaps to the saved bounds and flips
	 * p_cresce. Then it shrinks to start - limit and snaps back again, so each turn passes through
	 * the starting bounds.
	 */
	public void pulsaResp() {
		if (p_cresce) {
			setSize(getWidth() + rangeP_SX, getHeight() + rangeP_SY);
			setPosition(getX() - rangeP_SX / 2F, getY() - rangeP_SY / 2F);
			if (getWidth() >= init_sx + p_limiteSX) {
				setBounds(init_x, init_y, init_sx, init_sy);
				p_cresce = false;
			}
		} else {
			setSize(getWidth() - rangeP_SX, getHeight() - rangeP_SY);
			setPosition(getX() + rangeP_SX / 2F, getY() + rangeP_SY / 2F);
			if (getWidth() <= init_sx - p_limiteSX) {
				setBounds(init_x, init_y, init_sx, init_sy);
				p_cresce = true;
			}
		}
	}

	/**
	 * The rectangle is built lazily from the current bounds. setPosition moves it, but only
	 * setCollisionArea changes its size. Edges count as inside.
	 */
	protected final boolean collides(float x, float y) {
		if (this.spriteRectangle == null) {
			this.spriteRectangle = new Rectangle(this.getX(), this.getY(),
					this.getWidth(), this.getHeight());
		}

		final float minX = this.spriteRectangle.x;
		final float maxX = this.spriteRectangle.x
				+ this.spriteRectangle.width;
		final float minY = this.spriteRectangle.y;
		final float maxY = this.spriteRectangle.y
				+ this.spriteRectangle.height;
		if (x <= maxX && x >= minX && y <= maxY && y >= minY) {
			return true;
		}
		return false;
	}

	public int getState() {
		return currentState;
	}

	public boolean onActionDown(float x, float y) {
		// Cleared first so a touch that misses cancels any earlier press.
		pressed = false;
		if (collides(x, y) && this.isVisible()) {
			currentState = BUTTON_STATE_DOWN;
			pressed = true;
			return true;
		}
		return false;
	}

	public void onActionMove(float x, float y) {
		currentState = collides(x, y) && pressed ? BUTTON_STATE_DOWN
				: BUTTON_STATE_UP;
	}

	public boolean onActionUp(float x, float y) {
		boolean wasPressed = pressed;
		pressed = false;
		// Returns true even with no listener, but then currentState is left unchanged.
		if (wasPressed && collides(x, y)) {
			if (listener != null) {

				currentState = BUTTON_STATE_UP;
				listener.onClick(this);
			}
			return true;
		}
		return false;
	}

	public void render(SpriteBatch spriteBatch, float updateTime) {
		this.drawFrame(currentState, spriteBatch);
	};

	@Override
	public void update(float updateTime) {
	}

	public void dispose() {
		getTexture().dispose();
	}

	/**
	 * Reseta a Animacao.
	 */
	public void reset() {
		setVisible(true);
		currentState = BUTTON_STATE_UP;

	}

	public void setListener(ButtonListener listener) {
		this.listener = listener;
	}

	public final void setCollisionArea(float x, float y, float width,
			float height) {
		if (this.spriteRectangle == null) {
			this.spriteRectangle = new Rectangle(x, y, width, height);
		} else {
			this.spriteRectangle.set(x, y, width, height);
		}
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		// Keeps the collision rectangle's corner on the sprite. Pulse moves shift it too, while
		// its width and height stay the same.
		if (spriteRectangle == null) {
			this.spriteRectangle = new Rectangle(x, y, this.getWidth(),
					this.getHeight());
		} else {
			this.spriteRectangle.setX(x);
			this.spriteRectangle.setY(y);
		}
	}

	/**
	 * Reads the drawn state, not the pressed flag.
	 */
	public boolean isPressed() {
		return currentState == BUTTON_STATE_DOWN;
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	public interface ButtonListener {
		public void onClick(Button pButton);
	}

	public void setRangeP_SX(float p_rangeP_SX) {
		this.rangeP_SX = p_rangeP_SX;
	}

	public void setRangeP_SY(float p_rangeP_SY) {
		this.rangeP_SY = p_rangeP_SY;
	}

	public void setP_cresce(boolean p_cresce) {
		this.p_cresce = p_cresce;
	}

	public void setP_limite(float p_limite) {
		this.p_limiteSX = p_limite;
	}

}
