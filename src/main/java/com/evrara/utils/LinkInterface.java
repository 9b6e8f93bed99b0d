package com.evrara.utils;

/***
 * Inteface para abrir os links dentro do projeto
 */
public interface LinkInterface {
	/**
	 * Opens the given URL; the implementation decides how.
	 */
	public void openLink(String url);
}
