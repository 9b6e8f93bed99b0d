/*
 * Extends the library sprite with a visibility flag that suppresses drawing. It also adds
 * axis-by-axis overlap tests against a coordinate range or another sprite.
 */
package com.evrara.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Sprite2 extends Sprite {
    private boolean visible;

    public Sprite2(Texture texture) {
        super(texture);
        // New sprites start visible, so draw works without extra setup.
        this.setVisible(true);
    }

    @Override
    public void draw(SpriteBatch spriteBatch) {
        // Hidden sprites skip drawing but keep their position and still take part in collision
        // checks.
        if (this.visible)
            super.draw(spriteBatch);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Each axis passes if the given span crosses this sprite's low edge or starts inside its
     * extent, and both axes must pass. Example: with this at x 10 and width 5, the span 12..20
     * passes because 12 lies inside 10..15.
     */
    public boolean collidesWith(float x_init, float x_final, float y_init, float y_final) {
        return ((y_final >= this.getY() && y_init <= this.getY()) ||
                (y_init >= this.getY() && y_init <= this.getY() + this.getHeight()) ||
                (y_init <= this.getY() && y_final >= this.getY())) &&
                ((x_final >= this.getX() && x_init <= this.getX()) ||
                   (x_init >= this.getX() && x_init <= this.getX() + this.getWidth()) ||
                   (x_init <= this.getX() && this.getX() <= x_final));
    }

    /**
     * Uses the same test with the other sprite's bounds as the span. Edges that only touch count
     * as a collision, for example s ending at x 10 when this starts at 10.
     */
    public boolean collidesWith(Sprite s) {
        return ((s.getY() + s.getHeight() >= this.getY() && s.getY() <= this.getY()) ||
               (s.getY() >= this.getY() && s.getY() <= this.getY() + this.getHeight()) ||
               (s.getY() <= this.getY() && s.getY() + s.getHeight() >= this.getY())) &&
               ((s.getX() + s.getWidth() >= this.getX() && s.getX() <= this.getX()) ||
               (s.getX() >= this.getX() && s.getX() <= this.getX() + this.getWidth()) ||
               (s.getX() <= this.getX() && this.getX() <= s.getX() + s.getWidth()));
    }
}
