/*
 * Abstract base for a scene that also receives input events. Subclasses supply the lifecycle,
 * update and draw hooks. Scene switches go through the scene manager passed in at construction,
 * which all of the screen's own methods share.
 */
package com.evrara.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class Screen implements InputProcessor {

    private final ISceneManager s_m;	// scene manager;
    public final int sceneID;

    protected Screen(ISceneManager sceneManager, int sceneID) {

        // save link to screen manager;
        this.s_m = sceneManager;
        this.sceneID = sceneID;
    }

    // asks the scene manager to switch to another scene
    public final void changeScene(int to_set) {
        // Only delegates to the manager, so what happens to this screen afterwards is up to the
        // manager's setScene.
        this.s_m.setScene(to_set);
    }

    public abstract void pause();

    public abstract void dispose();

    public abstract void resume();

    public abstract void beforeSetScene(int previous);

    protected final void clearScreen(float r, float g, float b, float a) {
        // Clears only the color buffer, so depth and stencil contents are left as they were.
        GLCommon gl = Gdx.app.getGraphics().getGLCommon();

        gl.glClearColor(r, g, b, a);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    public abstract void update(float deltaTime, Camera camera);

    public abstract void present(SpriteBatch batch, float deltaTime);

    public final ISceneManager getSceneManager() {
        return this.s_m;
    }

}
