/*
 * Starts the game on the desktop. It builds the shared application, gives it a FakeDataBase and a
 * FakeLink, and sets a finish handler that disposes the application before exiting the process. It
 * then opens a 384 by 683 window.
 */
package com.evrara;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.evrara.db.FakeDataBase;
import com.evrara.link.FakeLink;
import com.evrara.utils.ApplicationFinishHandler;

public class SnakeWorldFreeDesktop {
	private static FakeDataBase db;
	private static FakeLink link;
    public static void main (String[] argv) {
        final SnakeWorldFreeApplication application = new SnakeWorldFreeApplication();
        db = new FakeDataBase();
        application.setGameDatabase(db);
        link = new FakeLink();
        application.setLink(link);
        application.setFinishHandler(new ApplicationFinishHandler() {
			
			@Override
			public void finish() {
				application.dispose();
				System.exit(0);
			}
		});
        new LwjglApplication(application, "Snake World", 384, 683, false);
    }
}
