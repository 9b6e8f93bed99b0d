/*
 * Loads the game's textures, animations, sprites, sounds and music on demand from fixed internal
 * asset paths, keyed by integer ids from Constants, and throws a RuntimeException for any id a
 * method does not list. resolveTexture is the hub: resolveAnimation and resolveSprite both get
 * their texture through it, so any id they accept must also appear in its switch. Textures are
 * shared by reference counting: each resolveTexture call takes one reference through
 * TextureReference.fetch, and each dispose call on the returned ManagedTextureDecorator gives one
 * back, freeing the GPU texture when the count reaches zero. Sounds are loaded once per id and
 * kept in a pool, music is created fresh on every call, and innerDispose frees every pooled
 * texture and sound.
 */
package com.evrara.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.evrara.constants.Constants;
import com.evrara.utils.AnimatedSprite;
import com.evrara.utils.AssetsFactory;
import com.evrara.utils.RegionSplitter;

import java.util.HashMap;
import java.util.Map;

public class GameAssetFactory extends AssetsFactory {
	
	/**
	 * One TextureReference per texture id, holding the loaded texture and its live reference
	 * count; an entry is replaced only when resolveTexture finds its count at zero or below.
	 */
	private final HashMap<Integer, TextureReference> texturePool = new HashMap<Integer, TextureReference>();
	/**
	 * One Sound per id, filled lazily by findSoundInPool and kept for the factory's lifetime;
	 * entries are never removed, only disposed in innerDispose.
	 */
	private final HashMap<Integer, Sound> soundPool = new HashMap<Integer, Sound>();
	
	/**
	 * Frees every pooled texture through TextureReference.dispose, which ignores the reference
	 * count, so textures still held by sprites or animations are released too; nothing obtained
	 * from this factory should be drawn or played afterward. Music from resolveMusic is not
	 * pooled, so it is not touched here.
	 */
	@Override
	protected void innerDispose() {
		for (Map.Entry<Integer, TextureReference> item : this.texturePool.entrySet()) {
			item.getValue().dispose();
		}
		
		for (Map.Entry<Integer, Sound> item : soundPool.entrySet()) {
			item.getValue().dispose();
		}
	}
	
	/**
	 * Builds a new AnimatedSprite on every call, but the texture underneath is the pooled one from
	 * resolveTexture, so two animations for the same id share one GPU texture and each holds its
	 * own reference on it.
	 */
	@Override
	protected AnimatedSprite resolveAnimation(int id) {
		
		// Declared without a value so that Java's definite-assignment check forces every case to
		// set sprite before its break; the return below would not compile if a new case forgot to.
		AnimatedSprite sprite;
		Texture spriteTexture;
		
		// Every id here is passed on to resolveTexture, so it must also be a case there, and each
		// built animation takes one reference on its texture. Worked numbers: 0.083333333f is 1/12
		// and 0.05f is 1/20, against 0.2f (1/5) for most entries. The last split number equals the
		// product of the two before it (2 × 4 = 8), except ASSET_NUMBERS and ASSET_NUMBERS_HIGHT
		// (4 × 4 = 16, 12 given) and ASSET_ITENS_ESPECIAIS (4 × 4 = 16, 10 given).
		switch (id) {
		// The split (1, 2, 2) at 0.2f is shared by PAUSE, BACK, EXIT, PLAY, the four directional
		// buttons and CHALLENGE_BUTTON; each case differs only in the texture its id selects.
		case Constants.ASSET_BUTTON_PAUSE: {

            spriteTexture = this.resolveTexture(id);
            sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 2, 2));

            break;

        }
		case Constants.ASSET_BUTTON_BACK: {
		    	
		    	spriteTexture = this.resolveTexture(id);
		    	sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 2, 2));
		    	
		    	break;
		    	
		    }
		case Constants.ASSET_BUTTON_EXIT: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 2, 2));
				
				break;
				
		    }
		case Constants.ASSET_BUTTON_PLAY: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 2, 2));
				
				break;
				
		    }
		// All nine level buttons use the same split (1, 1, 1) at 0.2f; only the texture file
		// chosen in resolveTexture tells them apart.
		case Constants.ASSET_BUTTON_PLAY_LEVEL_1_CLASSIC: {

            spriteTexture = this.resolveTexture(id);
            sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 1, 1));

            break;

        }
		case Constants.ASSET_BUTTON_PLAY_LEVEL_2_ICE_LAND: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 1, 1));
				
				break;
				
		    }
		case Constants.ASSET_BUTTON_PLAY_LEVEL_3_FIRE_TEMPLE: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 1, 1));
				
				break;
				
		    }
		case Constants.ASSET_BUTTON_PLAY_LEVEL_4_CITY: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 1, 1));
				
				break;
				
		    }
		case Constants.ASSET_BUTTON_PLAY_LEVEL_5_THUNDER_STRIKE: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 1, 1));
				
				break;
				
		    }
		case Constants.ASSET_BUTTON_PLAY_LEVEL_6_JUNGLE: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 1, 1));
				
				break;
				
		    }
		case Constants.ASSET_BUTTON_PLAY_LEVEL_7_CEMETERY: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 1, 1));
				
				break;
				
		    }
		case Constants.ASSET_BUTTON_PLAY_LEVEL_8_WALL_OF_DEATH: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 1, 1));
				
				break;
				
		    }
		case Constants.ASSET_BUTTON_PLAY_LEVEL_9_METEOR_SHOWER: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 1, 1));
				
				break;
				
		    }
		case Constants.ASSET_BUTTON_DOWN: {
		    	
		    	spriteTexture = this.resolveTexture(id);
		    	sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 2, 2));
		    	
		    	break;
		    	
		    }
		case Constants.ASSET_BUTTON_UP: {
		    	
		    	spriteTexture = this.resolveTexture(id);
		    	sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 2, 2));
		    	
		    	break;
		    	
		    	
		    }
		case Constants.ASSET_BUTTON_LEFT: {
		    	
		    	spriteTexture = this.resolveTexture(id);
		    	sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 2, 2));
		    	
		    	break;
		    	
		    }
		case Constants.ASSET_BUTTON_RIGHT: {
		    	
		    	spriteTexture = this.resolveTexture(id);
		    	sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 2, 2));
		    	
		    	break;
		    	
		    }
		// The three page buttons share the split (1, 3, 3) at 0.2f.
		case Constants.ASSET_BUTTON_GO_PAGE_1: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 3, 3));
				
				break;
				
			}
		case Constants.ASSET_BUTTON_GO_PAGE_2: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 3, 3));
				
				break;
				
			}
		case Constants.ASSET_BUTTON_GO_PAGE_3: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 3, 3));
				
				break;
				
			}
		case Constants.ASSET_CHALLENGE_BUTTON: {
		    	
		    	spriteTexture = this.resolveTexture(id);
		    	sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 2, 2));
		    	
		    	break;
		    	
		    }
		// Same split (2, 4, 8) as THUNDER_POINT and the snake heads, but at 0.083333333f rather
		// than 0.2f.
		case Constants.ASSET_LOGIC_LEVEL_3_FIRE_TEMPLE: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.083333333f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 2, 4, 8));
			
			break;
			
		}
		// The horizontal and vertical city entries share both the split (1, 2, 2) and the 1/12
		// value; they differ only in their texture file.
		case Constants.ASSET_LOGIC_LEVEL_4_CITY_HORIZONTAL: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.083333333f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 2, 2));
			
			break;
			
		}
		case Constants.ASSET_LOGIC_LEVEL_4_CITY_VERTICAL: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.083333333f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 2, 2));
			
			break;
			
		}
		// The only case splitting (1, 8, 8); the first and last numbers keep the product rule, 1 ×
		// 8 = 8.
		case Constants.ASSET_LOGIC_LEVEL_5_THUNDER_STRIKE: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.083333333f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 8, 8));
			
			break;
			
		}
		case Constants.ASSET_LOGIC_LEVEL_5_THUNDER_POINT: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.083333333f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 2, 4, 8));
			
			break;
			
		}
		case Constants.ASSET_LOGIC_LEVEL_7_CEMETERY: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.083333333f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 4, 4));
			
			break;
			
		}
		// Its split (2, 1, 2) swaps the first two numbers of the vertical case's (1, 2, 2); both
		// use 0.2f, unlike the other logic entries above, which use 1/12.
		case Constants.ASSET_LOGIC_LEVEL_9_METEOR_SHOWER_HORIZONTAL: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 2, 1, 2));
			
			break;
			
		}
		case Constants.ASSET_LOGIC_LEVEL_9_METEOR_SHOWER_VERTICAL: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 2, 2));
			
			break;
			
		}
		// ASSET_NUMBERS and ASSET_NUMBERS_HIGHT share the split (4, 4, 12) and 0.2f but load
		// different files, numbers.png and numbers_hi.png.
		case Constants.ASSET_NUMBERS: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 4, 4, 12));
				
				break;
				
		}
		case Constants.ASSET_NUMBERS_HIGHT: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 4, 4, 12));
			
			break;
			
	}
		// All six snake heads (green, pink, white, yellow, blue, skull) share the split (2, 4, 8)
		// at 0.2f; each loads its own file under data/blocks.
		case Constants.ASSET_HEAD_SNAKE_GREEN: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 2, 4, 8));
			
			break;
			
	}
		case Constants.ASSET_HEAD_SNAKE_PINK: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 2, 4, 8));
				
				break;
				
		}
		case Constants.ASSET_HEAD_SNAKE_WHITE: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 2, 4, 8));
				
				break;
				
		}
		case Constants.ASSET_HEAD_SNAKE_YELLOW: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 2, 4, 8));
				
				break;
				
		}
		case Constants.ASSET_HEAD_SNAKE_BLUE: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 2, 4, 8));
			
			break;
			
		    }
		case Constants.ASSET_HEAD_SNAKE_SKULL: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 2, 4, 8));
			
			break;
			
		    }
		// Same split as the snake heads, but 0.05f, a quarter of their 0.2f.
		case Constants.ASSET_HALO: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.05f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 2, 4, 8));
			
			break;
			
	    }
		// The first argument here is 1f, five times the usual 0.2f. This texture id is absent from
		// resolveSprite, so it can only be obtained as an animation or a raw texture.
		case Constants.ASSET_ITENS_ESPECIAIS: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(1f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 4, 4, 10));
			
			break;
			
		}
	
		// An id that reaches a case above but is absent from resolveTexture does not end here: it
		// throws "Missing Texture" from resolveTexture instead.
		default:
			throw new RuntimeException("GAME ASSET FACTORY: AnimatedSprite id nao listado => " + id);
		}
		
		return sprite;
		
	}
	
	/**
	 * Maps the two music ids to their ogg files. Each call opens a new Music through
	 * Gdx.audio.newMusic, with no pooling, so two calls for the same id give two independent
	 * instances.
	 */
	@Override
	protected Music resolveMusic(int id) {
		
		// Unassigned on purpose, as in resolveAnimation: every case must set it before the return
		// will compile.
		Music music;
		
		switch (id) {
		
		case Constants.ASSET_MUSIC_MENU:
			music = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/menu_music.ogg"));
			break;
			
		case Constants.ASSET_MUSIC_GAME:
			music = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/game_music.ogg"));
			break;

		// Any other id throws, so callers must pass only ASSET_MUSIC_MENU or ASSET_MUSIC_GAME.
		default:
			throw new RuntimeException("GAME ASSET FACTORY: Music id nao listado => " + id);
		}
		
		return music;
		
	}
	
	/**
	 * Returns the pooled Sound for id, loading it from resource only on the first request. The
	 * pool is keyed by id alone, so resource is read just once; a later call with the same id and
	 * a different path still gets the first sound.
	 */
	private Sound findSoundInPool(int id, String resource) {
		
		Sound snd;
		
		// containsKey then get costs two lookups but keeps a pooled null apart from a missing key,
		// since get alone returns null for both.
		if (this.soundPool.containsKey(id)) {
			
			snd = this.soundPool.get(id);
			
		} else {
			
			// Gdx.audio.newSound decodes the whole file into memory; storing it straight away
			// means later calls reuse it and innerDispose can free it.
			snd = Gdx.audio.newSound(Gdx.files.internal(resource));
			this.soundPool.put(id, snd);
		
		}
		
		return snd;
		
	}
	
	/**
	 * Every id maps to one fixed mp3 under data/sounds; all go through findSoundInPool, so
	 * repeated requests return the same Sound instance.
	 */
	@Override
	protected Sound resolveSound(int id) {
		
		// Each case returns directly, so no break statements or local result variable are needed
		// here.
		switch (id) {
		case Constants.ASSET_SOUND_COL:
			return this.findSoundInPool(id, "data/sounds/colide_normal.mp3");	
		case Constants.ASSET_SOUND_MOVE:
			return this.findSoundInPool(id, "data/sounds/move_up.mp3");	
		case Constants.ASSET_SOUND_ITEM_AUMENTA_3:
			return this.findSoundInPool(id, "data/sounds/aumenta_3.mp3");
		case Constants.ASSET_SOUND_ITEM_AUMENTA_5:
			return this.findSoundInPool(id, "data/sounds/aumenta_5.mp3");
		case Constants.ASSET_SOUND_ITEM_AUMENTA_VELOCIDADE:
			return this.findSoundInPool(id, "data/sounds/aumenta_velocidade.mp3");
		case Constants.ASSET_SOUND_ITEM_DIMINUI_VELOCIDADE:
			return this.findSoundInPool(id, "data/sounds/diminui_velocidade.mp3");
		case Constants.ASSET_SOUND_ITEM_DIMINUI_3:
			return this.findSoundInPool(id, "data/sounds/diminui_3.mp3");
		case Constants.ASSET_SOUND_ITEM_DIMINUI_6:
			return this.findSoundInPool(id, "data/sounds/diminui_6.mp3");
		case Constants.ASSET_SOUND_ITEM_DIMINUI_12:
			return this.findSoundInPool(id, "data/sounds/diminui_12.mp3");
		case Constants.ASSET_SOUND_ITEM_PONTOS_2X:
			return this.findSoundInPool(id, "data/sounds/pontos_2x.mp3");
		case Constants.ASSET_SOUND_ITEM_PONTOS_3X:
			return this.findSoundInPool(id, "data/sounds/pontos_3x.mp3");
		case Constants.ASSET_SOUND_GAME_OVER:
			return this.findSoundInPool(id, "data/sounds/game_over.mp3");
		case Constants.ASSET_SOUND_PASSEI_FASE:
			return this.findSoundInPool(id, "data/sounds/passei_fase.mp3");
		case Constants.ASSET_SOUND_PAUSE:
			return this.findSoundInPool(id, "data/sounds/button_pause_sound.mp3");	

		// Unknown ids throw before any file is opened, leaving soundPool unchanged.
		default:
			throw new RuntimeException("Missing Sound for id: " + id);
		}
	}
	
	/**
	 * Every listed id falls through to one shared body; the list must stay a subset of
	 * resolveTexture's cases, or a listed id throws "Missing Texture" from there instead of
	 * "Missing Sprite".
	 */
	@Override
	protected Sprite resolveSprite(int id) {
		
		switch (id) {
		case Constants.ASSET_BEGIN_SCENE_TILE:
		case Constants.ASSET_GAME_SCENE_BOTTON:
		case Constants.ASSET_GAME_SCENE_BOTTON_WHITE:
		case Constants.ASSET_GAME_SCENE_BOTTON_FIRE:
		case Constants.ASSET_GAME_SCENE_TILE:
		case Constants.ASSET_GAME_SCENE_TILE_WHITE:
		case Constants.ASSET_GAME_SCENE_TILE_FIRE:
		case Constants.ASSET_SCENERY_LEVEL_1_CLASSIC:
		case Constants.ASSET_SCENERY_LEVEL_2_ICE_LAND:
		case Constants.ASSET_SCENERY_LEVEL_3_FIRE_TEMPLE:
		case Constants.ASSET_SCENERY_LEVEL_4_CITY:
		case Constants.ASSET_SCENERY_LEVEL_5_THUNDER_STRIKE:
		case Constants.ASSET_SCENERY_LEVEL_6_JUNGLE:
		case Constants.ASSET_SCENERY_LEVEL_7_CEMETERY:
		case Constants.ASSET_SCENERY_LEVEL_8_WALL_OF_DEATH:
		case Constants.ASSET_SCENERY_LEVEL_9_METEOR_SHOWER:
		case Constants.ASSET_COLLISION_AREA:
		case Constants.ASSET_LOGIC_LEVEL_6_JUNGLE:
		case Constants.ASSET_LOGIC_LEVEL_8_WALL_OF_DEATH_VERTICAL:
		case Constants.ASSET_LOGIC_LEVEL_8_WALL_OF_DEATH_HORIZONTAL:
		case Constants.ASSET_SNAKE_MEIO_A:
		case Constants.ASSET_SNAKE_MEIO_B:
		case Constants.ASSET_SNAKE_MEIO_C:
		case Constants.ASSET_SNAKE_MEIO_D:
		case Constants.ASSET_GAME_OVER_BACK:
		case Constants.ASSET_GAME_OVER_TILE:
		case Constants.ASSET_TAB_NEW_RECORD:
		case Constants.ASSET_PAUSE_TILE:
		case Constants.ASSET_BACKGROUND_BEGIN_SCENE:
		case Constants.ASSET_PORTAO:
		case Constants.ASSET_METEORO:
		case Constants.ASSET_CHALLENGE_BACK:
		case Constants.ASSET_BACKGROUND_PAUSE:
		case Constants.ASSET_FLAKE:
		case Constants.ASSET_LOGIC_LEVEL_2_ICE_LAND_1:
		case Constants.ASSET_LOGIC_LEVEL_2_ICE_LAND_2:
		case Constants.ASSET_LOGIC_LEVEL_2_ICE_LAND_3:
		case Constants.ASSET_BACKGROUND_LOGO_SCENE:	
				// Each call creates a new Sprite over the pooled texture and takes one reference
				// on it; Sprite(Texture) covers the whole texture at its full pixel size.
				Sprite sprite = new Sprite(this.resolveTexture(id));
				// textures are drawn with a y-down camera
				sprite.flip(false, true);
				return sprite;	
		
		default:
			throw new RuntimeException("Missing Sprite for id: " + id);
		}	
	}
	
	/**
	 * Returns the shared texture for id, loading it only when the pool has no entry or the entry's
	 * count has fallen to zero or below. Worked example: the first call loads the file and fetch
	 * sets the count to 1; a second call finds 1 > 0 and fetches, giving 2; two dispose calls on
	 * the texture bring it to 0 and free it; the next call sees 0 and loads the file again.
	 */
	@Override
	protected Texture resolveTexture(int id) {
		
		Texture texture;
		
		// reuse the pooled texture only while it is still referenced
		if (this.texturePool.containsKey(id) && this.texturePool.get(id).getReferenceCount() > 0) {
			
			// fetch both increments the count and returns the same Texture instance that earlier
			// callers hold.
			texture = this.texturePool.get(id).fetch();
		
		} else {
			
			// Built as the decorator rather than a plain Texture so that dispose on the returned
			// object only drops a reference.
			ManagedTextureDecorator manager;
			
			// Each case only picks a file under data or data/blocks; filtering, binding and
			// pooling are done once after the switch for every id.
			switch (id) {
			case Constants.ASSET_BEGIN_SCENE_TILE:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/begin_scene_tile_mult2.jpg"));
				break;
			case Constants.ASSET_GAME_SCENE_BOTTON:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/game_scene_botton_mult2.png"));
				break;
			case Constants.ASSET_GAME_SCENE_BOTTON_WHITE:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/game_scene_botton_white_mult2.png"));
				break;				
			case Constants.ASSET_GAME_SCENE_BOTTON_FIRE:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/game_scene_botton_fire_mult2.png"));
				break;
			case Constants.ASSET_GAME_SCENE_TILE:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/game_scene_tile_mult2.png"));
				break;
			case Constants.ASSET_GAME_SCENE_TILE_WHITE:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/game_scene_tile_white_mult2.png"));
				break;
			case Constants.ASSET_GAME_SCENE_TILE_FIRE:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/game_scene_tile_fire_mult2.png"));
				break;
			case Constants.ASSET_SCENERY_LEVEL_1_CLASSIC:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/tile_level_1_classic_mult2.jpg"));
				break;
			case Constants.ASSET_SCENERY_LEVEL_2_ICE_LAND:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/tile_level_2_ice_land_mult2.jpg"));
				break;
			case Constants.ASSET_SCENERY_LEVEL_3_FIRE_TEMPLE:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/tile_level_3_fire_temple_mult2.jpg"));
				break;
			case Constants.ASSET_SCENERY_LEVEL_4_CITY:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/tile_level_4_city_mult2.jpg"));
				break;
			case Constants.ASSET_SCENERY_LEVEL_5_THUNDER_STRIKE:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/tile_level_5_thunder_strike_mult2.jpg"));
				break;
			case Constants.ASSET_SCENERY_LEVEL_6_JUNGLE:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/tile_level_6_jungle_mult2.jpg"));
				break;
			case Constants.ASSET_SCENERY_LEVEL_7_CEMETERY:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/tile_level_7_cemetery_mult2.jpg"));
				break;
			case Constants.ASSET_SCENERY_LEVEL_8_WALL_OF_DEATH:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/tile_level_8_wall_of_death_mult2.jpg"));
				break;
			case Constants.ASSET_SCENERY_LEVEL_9_METEOR_SHOWER:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/tile_level_9_meteor_shower_mult2.jpg"));
				break;
			case Constants.ASSET_COLLISION_AREA:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/collision_area.jpg"));
				break;
			case Constants.ASSET_LOGIC_LEVEL_6_JUNGLE:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_6_jungle.png"));
				break;
			case Constants.ASSET_LOGIC_LEVEL_8_WALL_OF_DEATH_HORIZONTAL:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_8_wall_of_death_horizontal.png"));
				break;
			case Constants.ASSET_LOGIC_LEVEL_8_WALL_OF_DEATH_VERTICAL:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_8_wall_of_death_vertical.png"));
				break;
			case Constants.ASSET_ITENS_ESPECIAIS:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/blocks/itens_especiais.png"));
				break;	
			case Constants.ASSET_GAME_OVER_TILE:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/game_over_tile.png"));
				break;
			case Constants.ASSET_TAB_NEW_RECORD:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/new_record_tab_mult2.png"));
				break;
			case Constants.ASSET_PAUSE_TILE:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/pause_tile_mult2.png"));
				break;
			case Constants.ASSET_BUTTON_PAUSE:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_pause_mult2.png"));
				break;
			case Constants.ASSET_BUTTON_PLAY:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_play_mult2.png"));
				break;
			case Constants.ASSET_BUTTON_EXIT:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_exit_mult2.png"));
				break;				
			case Constants.ASSET_BUTTON_BACK:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_back_mult2.png"));
				break;			
			case Constants.ASSET_BUTTON_DOWN:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_directional_down_mult2.png"));
				break;					
			case Constants.ASSET_BUTTON_UP:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_directional_up_mult2.png"));
				break;					
			case Constants.ASSET_BUTTON_LEFT:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_directional_left_mult2.png"));
				break;					
			case Constants.ASSET_BUTTON_RIGHT:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_directional_right_mult2.png"));
				break;
			case Constants.ASSET_BUTTON_PLAY_LEVEL_1_CLASSIC:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_level_1_classic_mult2.png"));
				break;					
			case Constants.ASSET_BUTTON_PLAY_LEVEL_2_ICE_LAND:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_level_2_ice_land_mult2.png"));
				break;					
			case Constants.ASSET_BUTTON_PLAY_LEVEL_3_FIRE_TEMPLE:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_level_3_fire_temple_mult2.png"));
				break;
			case Constants.ASSET_BUTTON_PLAY_LEVEL_4_CITY:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_level_4_city_mult2.png"));
				break;
			case Constants.ASSET_BUTTON_PLAY_LEVEL_5_THUNDER_STRIKE:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_level_5_thunder_strike_mult2.png"));
				break;
			case Constants.ASSET_BUTTON_PLAY_LEVEL_6_JUNGLE:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_level_6_jungle_mult2.png"));
				break;
			case Constants.ASSET_BUTTON_PLAY_LEVEL_7_CEMETERY:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_level_7_cemetery_mult2.png"));
				break;
			case Constants.ASSET_BUTTON_PLAY_LEVEL_8_WALL_OF_DEATH:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_level_8_wall_of_death_mult2.png"));
				break;
			case Constants.ASSET_BUTTON_PLAY_LEVEL_9_METEOR_SHOWER:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_level_9_meteor_shower_mult2.png"));
				break;
			case Constants.ASSET_LOGIC_LEVEL_3_FIRE_TEMPLE:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_3_fire_temple.png"));
				break;
			case Constants.ASSET_LOGIC_LEVEL_4_CITY_HORIZONTAL:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_4_city_carro_horizontal.png"));
				break;				
			case Constants.ASSET_LOGIC_LEVEL_4_CITY_VERTICAL:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_4_city_carro_vertical.png"));
				break;					
			case Constants.ASSET_LOGIC_LEVEL_5_THUNDER_POINT:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_5_thunder_point.png"));
				break;
			case Constants.ASSET_LOGIC_LEVEL_5_THUNDER_STRIKE:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_5_thunder_strike.png"));
				break;				
			case Constants.ASSET_LOGIC_LEVEL_7_CEMETERY:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_7_cemetery.png"));
				break;					
			case Constants.ASSET_LOGIC_LEVEL_9_METEOR_SHOWER_HORIZONTAL:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_9_meteor_shower_horizontal.png"));
				break;
			case Constants.ASSET_LOGIC_LEVEL_9_METEOR_SHOWER_VERTICAL:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_9_meteor_shower_vertical.png"));
				break;				
			case Constants.ASSET_BUTTON_GO_PAGE_1:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_page_1_mult2.png"));
				break;					
			case Constants.ASSET_BUTTON_GO_PAGE_2:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_page_2_mult2.png"));
				break;					
			case Constants.ASSET_BUTTON_GO_PAGE_3:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_page_3_mult2.png"));
				break;
			case Constants.ASSET_NUMBERS:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/numbers.png"));
				break;
			case Constants.ASSET_NUMBERS_HIGHT:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/numbers_hi.png"));
				break;
			case Constants.ASSET_HEAD_SNAKE_GREEN:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/blocks/head_green.png"));
				break;
			case Constants.ASSET_HEAD_SNAKE_PINK:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/blocks/head_pink.png"));
				break;
			case Constants.ASSET_HEAD_SNAKE_BLUE:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/blocks/head_blue.png"));
				break;
			case Constants.ASSET_HEAD_SNAKE_WHITE:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/blocks/head_white.png"));
				break;
			case Constants.ASSET_HEAD_SNAKE_YELLOW:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/blocks/head_yellow.png"));
				break;
			case Constants.ASSET_HEAD_SNAKE_SKULL:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/blocks/head_skull.png"));
				break;
			case Constants.ASSET_HALO:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/blocks/halo.png"));
				break;
			case Constants.ASSET_SNAKE_MEIO_A:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/blocks/meio_a_mult2.png"));
				break;
			case Constants.ASSET_SNAKE_MEIO_B:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/blocks/meio_b_mult2.png"));
				break;	
			case Constants.ASSET_SNAKE_MEIO_C:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/blocks/meio_c_mult2.png"));
				break;
			case Constants.ASSET_SNAKE_MEIO_D:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/blocks/meio_d_mult2.png"));
				break;	
			case Constants.ASSET_CHALLENGE_BUTTON:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/challenge_button_mult2.png"));
				break;
			case Constants.ASSET_GAME_OVER_BACK:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/game_over_back_mult2.png"));
				break;
			case Constants.ASSET_CHALLENGE_BACK:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/back_challenge_mult2.jpg"));
				break;
			case Constants.ASSET_BACKGROUND_BEGIN_SCENE:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/back_begin_mult2.jpg"));
				break;	
			case Constants.ASSET_BACKGROUND_PAUSE:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/back_pause_mult2.jpg"));
				break;	
			case Constants.ASSET_PORTAO:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/portao_mult2.png"));
				break;
			case Constants.ASSET_METEORO:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/meteoro.png"));
				break;
			case Constants.ASSET_LOGIC_LEVEL_2_ICE_LAND_1:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_2_ice_land_1.png"));
				break;	
			case Constants.ASSET_LOGIC_LEVEL_2_ICE_LAND_2:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_2_ice_land_2.png"));
				break;
			case Constants.ASSET_LOGIC_LEVEL_2_ICE_LAND_3:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_2_ice_land_3.png"));
				break;
			case Constants.ASSET_FLAKE:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/flake.png"));
				break;
			case Constants.ASSET_BACKGROUND_LOGO_SCENE:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/back_logo.jpg"));
				break;
			// Throws before anything is put into texturePool, so an unknown id leaves the pool
			// unchanged; resolveAnimation and resolveSprite pass this exception on for ids missing
			// here.
			default:
				throw new RuntimeException("Missing Texture for id: " + id);
			}
			
			// Linear filtering for both minification and magnification, applied to every texture
			// this method loads.
			manager.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);	
			// Binds the new texture to the active texture unit right after loading, before it is
			// pooled.
			manager.bind();
			
			// Overwrites any existing entry for this id; an entry only gets here with a count at
			// zero or below, which means its last release has already freed its texture.
			this.texturePool.put(id, manager.getReference());
			// The first fetch raises the count from 0 to 1, and that single reference belongs to
			// this caller.
			texture = manager.getReference().fetch();
		
		}
		
		return texture;
		
	}
	
	/**
	 * No id yields a TextureRegion from this factory; every call throws.
	 */
	@Override
	protected TextureRegion resolveTextureRegion(int id) {
		throw new RuntimeException("Missing TextureRegion for id: " + id);
	}
	
	/**
	 * A Texture whose dispose gives back one reference instead of freeing the GPU texture; code
	 * that treats it as a plain Texture and disposes it therefore takes part in the counting
	 * without knowing it.
	 */
	protected static class ManagedTextureDecorator extends Texture {

		/**
		 * Java runs this initializer after super(file) returns, so the reference is built once the
		 * file has been loaded; texture and reference then point at each other for the decorator's
		 * whole life.
		 */
		private final TextureReference manager = new TextureReference(this);

		/**
		 * Loads the image from file through Texture's FileHandle constructor; a missing or
		 * unreadable file makes the constructor throw, so no decorator or pool entry is created.
		 */
		public ManagedTextureDecorator(FileHandle file) {
			super(file);
		}

		/**
		 * Each holder calls dispose once on the shared instance; only the call that brings the
		 * count to zero or below actually frees the texture, through free.
		 */
		@Override
		public void dispose() {
			this.manager.release();
		}

		/**
		 * The only way to reach Texture.dispose, since dispose is overridden; TextureReference
		 * calls it when the count runs out or when the factory is disposed.
		 */
		public void free() {
			super.dispose();
		}

		/**
		 * Gives resolveTexture access to the counter it stores in texturePool and calls fetch on.
		 */
		public TextureReference getReference() {
			return this.manager;
		}

	}

	/**
	 * Counts how many holders currently use one texture: fetch adds a holder, release removes one
	 * and frees the texture when none remain, and dispose frees it regardless of the count.
	 */
	protected static class TextureReference {

		private final Texture texture;
		/**
		 * Starts at zero; resolveTexture treats zero or below as "not loaded" and reloads the file
		 * on the next request.
		 */
		private short referenceCount;

		TextureReference(Texture texture) {
			this.texture = texture;
			this.referenceCount = 0;
		}

		/**
		 * Frees the texture without looking at or changing the count; innerDispose relies on this
		 * to release everything when the factory shuts down.
		 */
		public void dispose() {
			// A decorator's own dispose would only decrement the count again, so free is called
			// directly to reach the real Texture.dispose; a plain Texture is disposed normally.
			if (this.texture instanceof ManagedTextureDecorator) {
				((ManagedTextureDecorator) texture).free();
			} else {
				this.texture.dispose();
			}
		}

		/**
		 * Every caller of resolveTexture gets its texture through here, so each hand-out is
		 * matched by exactly one increment.
		 */
		public Texture fetch() {
			this.referenceCount++;
			return this.texture;
		}

		/**
		 * Read by resolveTexture to decide whether the pooled texture is still alive; the short
		 * count is widened to int.
		 */
		public int getReferenceCount() {
			return this.referenceCount;
		}

		/**
		 * Called from the decorator's dispose; it uses the same instanceof split as dispose, for
		 * the same reason, once the count runs out.
		 */
		public void release() {
			// Decrements first, then tests: with 2 holders the count goes to 1 and the texture
			// stays; with 1 holder it goes to 0 and the texture is freed.
			if (--this.referenceCount <= 0) {
				if (this.texture instanceof ManagedTextureDecorator) {
					ManagedTextureDecorator managed = (ManagedTextureDecorator) this.texture;
					managed.free();
				} else {
					this.texture.dispose();
				}
			}
		}

	}
		
}
