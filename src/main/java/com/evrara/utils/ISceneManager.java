/*
 * Selects the active scene by integer id, such as the Constants scene ids.
 */
package com.evrara.utils;

public interface ISceneManager {
	
	public void setScene(int IDScene);
}
