/*
 * Contract for objects drawn with a SpriteBatch each frame and advanced by elapsed time.
 */
package com.evrara.utils;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface Drawable {

	public void render(SpriteBatch spriteBatch, float updateTime);
	public void update(float updateTime);
	
}
