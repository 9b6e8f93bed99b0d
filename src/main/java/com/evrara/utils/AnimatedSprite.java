package com.evrara.utils;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/***
 * Sprite animado. Facilidades e funções para mostrar sprites animados na tela
 * 
 * AnimatedSprite ANIM = (AnimatedSprite) f.getAnimation(ID);
 * 
 * @param frameDuration
 *            - duração de cada frame. Ex: 0.07F
 * @param TextureRegion
 *            - tudo de uma vez:
 *            TextureRegion.split(texturePack.findRegion("menu"+i), width,
 *            height)
 * 
 * @param TextureRegion
 *            - ou frame a frame: TextureRegion texture ...
 * 
 **/

public class AnimatedSprite extends Sprite {
	/**
	 * Scratch fields for the overlap tests. atras is the sprite starting further left (or lower),
	 * frente the other; both are overwritten on every check.
	 */
	private Sprite atras;
	private Sprite frente;

	protected float deltaTime;
	protected float frameDuration;
	protected TextureRegion[] textures;
	/**
	 * When non-null, maps each animation step to a texture index; when null, the textures play in
	 * array order.
	 */
	protected int[] framesToRender;

	private boolean changedPosition;
	/**
	 * Texture index drawn last. Non-looping playback never drops below it.
	 */
	private int lastFrame;
	private boolean flippedHorizontal;
	private boolean flippedVertical;

	private boolean looping;
	private boolean visible;

	/**
	 * Copy constructor. The textures and framesToRender arrays are shared with the source, not
	 * duplicated. Flip flags, deltaTime and lastFrame start at defaults, and visible and looping
	 * are reset to true.
	 */
	public AnimatedSprite(AnimatedSprite aniSprite) {
		super(aniSprite);
		this.textures = aniSprite.textures;
		this.framesToRender = aniSprite.framesToRender;
		this.frameDuration = aniSprite.frameDuration;
		this.changedPosition = aniSprite.changedPosition;
		this.visible = true;
		this.looping = true;
	}

	public AnimatedSprite(float frameDuration, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.textures = keyFrames;
		this.visible = true;
		this.looping = true;

		setColor(1, 1, 1, 1);

		// keyFrames must hold at least one region, or textures[0] throws. Size comes from the
		// first frame, with abs because a flipped region can report a negative width or height.
		setTexture(textures[0].getTexture());

		setSize(Math.abs(textures[0].getRegionWidth()),
				Math.abs(textures[0].getRegionHeight()));
		setOrigin(textures[0].getRegionWidth() / 2,
				textures[0].getRegionHeight() / 2);
	}

	/***
	 * Mostra a animação em loop infinito. Sempre use dentro do render.
	 * 
	 * @param spriteBatch
	 *            recebido pelo método do renderer
	 * @param updateTime
	 *            - recebido pelo método do render(Float updateTime)
	 ***/
	public void animate(SpriteBatch spriteBatch, float updateTime) {
		// Time keeps accumulating while invisible, so a shown sprite resumes at the frame for
		// total elapsed time. With frameDuration 0.07 and deltaTime 0.3 the step is 4, which
		// becomes 1 with 3 textures.
		deltaTime += updateTime;
		if (visible) {
			int frameNumber = (int) (deltaTime / frameDuration);

			if (framesToRender == null) {
				frameNumber %= textures.length;
				// Without looping, a wrap back to a lower index is held at lastFrame, so playback
				// rests on the highest frame reached.
				if (!looping) {
					if (frameNumber < lastFrame) {
						frameNumber = lastFrame;
					}
				}
			} else {
				frameNumber = framesToRender[frameNumber
						% framesToRender.length];
				if (!looping) {
					if (frameNumber < lastFrame) {
						frameNumber = lastFrame;
					}
				}
			}

			setRegion(textures[frameNumber]);
			// setRegion replaces the texture coordinates and flip toggles them, so flip must
			// follow a fresh setRegion on every draw.
			flip(flippedHorizontal, flippedVertical);
			draw(spriteBatch);

			lastFrame = frameNumber;
		}
	}

	/***
	 * Mostra a animação uma vez e deixa o sprite invisivel.
	 * 
	 * @param spriteBatch
	 *            - recebido pelo método do renderer
	 * @param updateTime
	 *            - recebido pelo método do render(Float updateTime)
	 ***/
	public void animateOneCicleVisibleFalse(SpriteBatch spriteBatch,
			float updateTime) {
		deltaTime += updateTime;
		if (visible) {
			int frameNumber = (int) (deltaTime / frameDuration);

			if (framesToRender == null) {
				frameNumber %= textures.length;
				if (!looping) {
					if (frameNumber < lastFrame) {
						frameNumber = lastFrame;
					}
				}
			} else {
				frameNumber = framesToRender[frameNumber
						% framesToRender.length];
				if (!looping) {
					if (frameNumber < lastFrame) {
						frameNumber = lastFrame;
					}
				}
			}

			setRegion(textures[frameNumber]);
			flip(flippedHorizontal, flippedVertical);
			draw(spriteBatch);

			lastFrame = frameNumber;

			// The sprite hides only when the drawn index reaches the last texture. A
			// framesToRender list lacking that index keeps it visible.
			if (lastFrame >= textures.length - 1) {
				visible = false;
			}
		}
	}

	public void dispose() {
		// Sprites made with the copy constructor draw from the same Texture, so this disposes it
		// for all of them.
		getTexture().dispose();
	}

	/***
	 * Use seu próprio controle de Frames. Qualquer frame pode ser chamado .
	 * 
	 * @param ID
	 *            - índice do frame a desenhar
	 * @param spriteBatch
	 *            - recebido pelo método do renderer
	 * 
	 * ***/
	public void drawFrame(int ID, SpriteBatch spriteBatch) {
		if (visible) {
			// ID must be a valid index into textures; there is no range check.
			setRegion(textures[ID]);
			flip(flippedHorizontal, flippedVertical);
			draw(spriteBatch);
		}
	}

	/*** Retorna um frame do array atribuido no setAnimationFrames ****/

	public int getAnimationFrame(int frame) {
		// Throws if setAnimationFrames has not supplied an array.
		return framesToRender[frame];
	}

	public final boolean isFlippedHorizontal() {
		return flippedHorizontal;
	}

	public final boolean isFlippedVertical() {
		return flippedVertical;
	}

	public boolean isLooping() {
		return looping;
	}

	public boolean isVisible() {
		return visible;
	}

	public void resetAnimation() {
		lastFrame = 0;
		deltaTime = 0;
		visible = true;
	}

	/*** Seta o array com os frames do sprite **/

	public void setAnimationFrames(int[] aFrames) {
		this.framesToRender = aFrames;
	}

	/***
	 * Vira o sprite na horizontal e/ou vertical Ex: setFlipped(true, false)
	 * vira a imagem do animated sprite horizontalmente 1: Horizontal 2: Vertical
	 * 
	 **/
	public void setFlipped(boolean aHorizontalFlip, boolean aVerticalFlip) {
		flippedHorizontal = aHorizontalFlip;
		flippedVertical = aVerticalFlip;
	}

	/**
	 * Seta a duração do Frame
	 * **/

	public void setFrameDuration(float duration) {
		this.frameDuration = duration;

	}

	/**
	 * Any call restarts the animation from frame 0, even when the flag is unchanged.
	 */
	public void setLooping(boolean aLooping) {
		if (aLooping != this.looping) {
			this.looping = aLooping;
		}

		lastFrame = 0;
		deltaTime = 0;
	}

	/**
	 * Seta a visibilidade do Sprite na tela
	 * **/
	public void setVisible(boolean aVisible) {
		this.visible = aVisible;

	}

	/***
	 * Verifica se o sprite colidiu com outro sprite.
	 * 
	 * @param otherSprite
	 *            - sprite para verificar a colisão
	 * 
	 * @return true if collise
	 **/

	public boolean collidesWith(Sprite otherSprite) {
		// Touching edges count as a collision, because both axis tests use >=.
		if (this.hasCommonPointX(otherSprite) && this.hasCommonPointY(otherSprite))
			
			return true;
		
		return false;

	}

	/***
	 * Verifica se o sprite colidiu horizontalmente com outro sprite.
	 * 
	 * @param otherSprite
	 *            - sprite para verificar a colisão
	 * 
	 * @return true if collise
	 **/

	public boolean hasCommonPointX(Sprite otherSprite) {
		// On equal x, this sprite is treated as the left one.
		if (this.getX() <= otherSprite.getX()) {
			atras = this;
			frente = otherSprite;
		} else {
			atras = otherSprite;
			frente = this;
		}

		// Example: one sprite at x 0 with width 10 and another at x 10 share a point, so this
		// returns true.
		return (atras.getX() + atras.getWidth() >= frente.getX());
	}

	/***
	 * Verifica se o sprite colidiu na vertical com outro sprite.
	 * 
	 * @param otherSprite
	 *            - sprite para verificar a colisão
	 * 
	 * @return true if collise
	 **/

	public boolean hasCommonPointY(Sprite otherSprite) {
		if (this.getY() <= otherSprite.getY()) {
			atras = this;
			frente = otherSprite;
		} else {
			atras = otherSprite;
			frente = this;
		}

		return (atras.getY() + atras.getHeight() >= frente.getY());

	}

	/***
	 * Verifica se o sprite colidiu com o Sprite2.
	 * 
	 * @param sprite2d
	 *            - sprite para verificar a colisão
	 **/

	public boolean collidesWith(Sprite2 sprite2d) {
		// An invisible Sprite2 never collides.
		if (sprite2d.isVisible() && this.hasCommonPointX(sprite2d) && this.hasCommonPointY(sprite2d))
				return true;
		return false;
	}
}
