/*
 * Page-selector button whose frames are locked (0), pressed (1) and selected (2). currentPage
 * remembers whether this page is selected. When the finger leaves or lifts, the button goes back
 * to the selected or locked frame rather than an up frame. Unlike Button, a press starts whether
 * or not the button is visible; visibility is checked only on release.
 */
package com.evrara.utils;

/**
 * Botao para as Páginas
 * 
 * Animacao: 1: Locked 2: Pressionado 3:
 * Selecionado
 * 
 **/

public class ButtonPage extends Button {
	/**
	 * Set only by setSelected; it chooses which frame to show when not pressed.
	 */
	private boolean currentPage = false;
	public static final byte BUTTON_STATE_LOCKED = 0;
	public static final byte BUTTON_STATE_PRESSED = 1;
	public static final byte BUTTON_STATE_SELECTED = 2;

	public ButtonPage(AnimatedSprite ais) {
		super(ais);
	}

	public void setSelected(boolean aPress) {
		if (aPress) {
			this.currentState = BUTTON_STATE_SELECTED;
			currentPage = true;
		} else {
			this.currentState = BUTTON_STATE_LOCKED;
			currentPage = false;
		}
	}

	@Override
	public boolean onActionDown(float x, float y) {
		pressed = false;
		if (collides(x, y)) {
			currentState = BUTTON_STATE_PRESSED;
			pressed = true;
			return true;
		}
		return false;
	}

	@Override
	public void onActionMove(float x, float y) {
		if (collides(x, y) && pressed) {
			currentState = BUTTON_STATE_PRESSED;
		} else {
			if (currentPage) {
				currentState = BUTTON_STATE_SELECTED;
			} else {
				currentState = BUTTON_STATE_LOCKED;
			}
		}
	}

	@Override
	public boolean onActionUp(float x, float y) {
		boolean wasPressed = pressed;
		pressed = false;
		// A release on a hidden button returns false, even if the press started while it was
		// visible.
		if (wasPressed && collides(x, y) && this.isVisible()) {

			if (listener != null) {
				if (currentPage) {
					currentState = BUTTON_STATE_SELECTED;
				} else {
					currentState = BUTTON_STATE_LOCKED;
				}
				listener.onClick(this);
			}
			return true;
		}
		return false;
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	public interface ButtonListener {
		public void onClick(ButtonPage pButtonPage);
	}
}
