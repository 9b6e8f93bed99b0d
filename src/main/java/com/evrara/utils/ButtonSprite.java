/*
 * Button drawn from one frame, always frame 0. It shows the pressed state by dropping alpha to 0.5
 * rather than switching frames. Moving off the button or releasing on it with a listener set
 * brings back full opacity.
 */
package com.evrara.utils;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ButtonSprite extends Button {

	/**
	 * Botao Padrao mas nao animado, um sprite inicial.
	 * 
	 * **/

	public ButtonSprite(AnimatedSprite ais) {
		super(ais);

		// Starts fully opaque, so the half-alpha pressed look always stands out against it.
		setColor(1, 1, 1, 1);
	}

	@Override
	public boolean onActionDown(float x, float y) {
		pressed = false;
		if (collides(x, y) && this.isVisible()) {
			currentState = BUTTON_STATE_DOWN;
			pressed = true;
			setColor(1, 1, 1, 0.5F);
			return true;
		}
		return false;
	}

	@Override
	public void onActionMove(float x, float y) {
		if (pressed && collides(x, y)) {
			currentState = BUTTON_STATE_DOWN;
			setColor(1, 1, 1, 0.5F);
		} else {
			currentState = BUTTON_STATE_UP;
			setColor(1, 1, 1, 1);
		}
	}

	@Override
	public boolean onActionUp(float x, float y) {
		boolean wasPressed = pressed;
		pressed = false;
		if (wasPressed && collides(x, y)) {
			if (listener != null) {
				currentState = BUTTON_STATE_UP;
				setColor(1, 1, 1, 1);
				listener.onClick(this);
			}
			return true;
		}
		return false;
	}

	@Override
	public void render(SpriteBatch spriteBatch, float updateTime) {
		// Only frame 0 is drawn, so the state index never picks the image.
		this.drawFrame(0, spriteBatch);
	};

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	public interface ButtonListener {
		public void onClick(ButtonSprite pButton);
	}

}
