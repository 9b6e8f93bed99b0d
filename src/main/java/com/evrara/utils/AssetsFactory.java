package com.evrara.utils;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Static facade over one registered instance. create must run before any get* call, since every
 * lookup goes through factory.
 */
public abstract class AssetsFactory {

	/**
	 * Unico AssetsFactory. Singleton
	 * 
	 */
	private static AssetsFactory factory;

	/**
	 * Setta o Unico AssetsFactory desta maquina
	 * 
	 * @param f
	 *            A fabrica desta maquina
	 * 
	 **/
	public static void create(AssetsFactory f) {
		// A later call replaces the previous factory without disposing it.
		factory = f;
	}

	/**
	 * Retorna um AnimatedSprite
	 * 
	 * @param id
	 *            - recebido pelo metodo da classe Assets
	 * @return AnimatedSprite (AnimatedSprite)f.getAnimation(ID)
	 **/
	public static AnimatedSprite getAnimation(int id) {
		return factory.resolveAnimation(id);
	}

	/**
	 * Retorna um novo Music
	 * 
	 * @param id
	 * 
	 * @return new Music(Music)f.getMusic(ID)
	 * **/
	public static Music getMusic(int id) {
		return factory.resolveMusic(id);
	}

	/**
	 * Retorna um novo sound
	 * 
	 * @param id -
	 *            id do Som
	 * @return sound (Sound)f.getSound(ID)
	 * **/
	public static Sound getSound(int id) {
		return factory.resolveSound(id);
	}

	/**
	 * Retorna um novo sprite
	 * 
	 * @param id -
	 *            recebido pelo metodo da classe Assets
	 * @return Sprite (Sprite)f.getSprite(ID)
	 * **/
	public static Sprite getSprite(int id) {
		return factory.resolveSprite(id);
	}

	/**
	 * Retorna uma nova textura
	 * 
	 * @param id
	 *            -id da textura
	 * @return (Texture)f.getTexture(id)
	 **/
	public static Texture getTexture(int id) {
		return factory.resolveTexture(id);
	}

	/**
	 * Retorna uma regiao de textura
	 * 
	 * @param id -
	 *            id do sprite
	 * @return sprite
	 * **/
	public static TextureRegion getTextureRegion(int id) {
		return factory.resolveTextureRegion(id);
	}

	/**
	 * Tira a instancia
	 * 
	 **/
	public static void dispose() {
		// factory is null afterwards, so get* and a second dispose throw until create is called
		// again.
		factory.innerDispose();
		factory = null;
	}

	/**
	 * Runs once per dispose(), before the static reference is cleared.
	 */
	protected abstract void innerDispose();

	/**
	 * Volta uma nova animacao
	 * 
	 * 
	 * @return AnimatedSprite (AnimatedSprite)f.getAnimation(ID)
	 **/
	protected abstract AnimatedSprite resolveAnimation(int id);

	/**
	 * 
	 * @param id -
	 *            id da musica
	 * @return Music (Music)f.getMusic(ID)
	 * **/
	protected abstract Music resolveMusic(int id);

	/**
	 * 
	 * 
	 * @param id -
	 *            id do Som
	 * @return sound (Sound)f.getSound(ID)
	 * **/
	protected abstract Sound resolveSound(int id);

	/**
	 * Volta um novo Sprite
	 * 
	 * 
	 * @return Sprite (Sprite)f.getSprite(ID)
	 * **/
	protected abstract Sprite resolveSprite(int id);

	/**
	 * volta uma nova textura
	 * 
	 * 
	 * @return (Texture) f.getTexture(id)
	 **/
	protected abstract Texture resolveTexture(int id);

	/**
	 * 
	 * @param id -
	 *            id do sprite
	 * @return sprite
	 * **/
	protected abstract TextureRegion resolveTextureRegion(int id);

}
