package com.evrara.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.evrara.utils.AnimatedSprite;
import com.evrara.utils.AssetsFactory;
import com.evrara.utils.RegionSplitter;

import java.util.HashMap;
import java.util.Map;

public class GameAssetFactory extends AssetsFactory {
	
	/**
	 * Keyed by texture id. An entry may still hold an already freed texture whose count is zero
	 * until resolveTexture loads a replacement for that id.
	 */
	private final HashMap<Integer, TextureReference> texturePool = new HashMap<Integer, TextureReference>();
	/**
	 * Sounds live for the lifetime of the factory and are freed only in innerDispose, never per
	 * caller.
	 */
	private final HashMap<Integer, Sound> soundPool = new HashMap<Integer, Sound>();
	
	@Override
	protected void innerDispose() {
		// Frees every pooled texture whatever its reference count, so textures handed out earlier
		// become unusable even if their holders never released them.
		for (Map.Entry<Integer, TextureReference> item : this.texturePool.entrySet()) {
			item.getValue().dispose();
		}
		
		for (Map.Entry<Integer, Sound> item : soundPool.entrySet()) {
			item.getValue().dispose();
		}
	}
	
	@Override
	protected AnimatedSprite resolveAnimation(int id) {
		
		AnimatedSprite sprite;
		Texture spriteTexture;
		
		// Every id here is passed on to resolveTexture, so it must also be a case there, and each
		// built animation takes one reference on its texture. Worked numbers: 0.083333333f is 1/12
		// and 0.05f is 1/20, against 0.2f (1/5) for most entries. The last split number equals the
		// product of the two before it (2 × 4 = 8), except ids 43 and 726 (4 × 4 = 16, 12 given)
		// and 15 (4 × 4 = 16, 10 given).
		switch (id) {
		case 17: {

            spriteTexture = this.resolveTexture(id);
            sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 2, 2));

            break;

        }
		case 47: {
		    	
		    	spriteTexture = this.resolveTexture(id);
		    	sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 2, 2));
		    	
		    	break;
		    	
		    }
		case 18: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 2, 2));
				
				break;
				
		    }
		case 48: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 2, 2));
				
				break;
				
		    }
		case 23: {

            spriteTexture = this.resolveTexture(id);
            sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 1, 1));

            break;

        }
		case 24: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 1, 1));
				
				break;
				
		    }
		case 25: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 1, 1));
				
				break;
				
		    }
		case 26: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 1, 1));
				
				break;
				
		    }
		case 27: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 1, 1));
				
				break;
				
		    }
		case 28: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 1, 1));
				
				break;
				
		    }
		case 29: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 1, 1));
				
				break;
				
		    }
		case 30: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 1, 1));
				
				break;
				
		    }
		case 31: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 1, 1));
				
				break;
				
		    }
		case 20: {
		    	
		    	spriteTexture = this.resolveTexture(id);
		    	sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 2, 2));
		    	
		    	break;
		    	
		    }
		case 19: {
		    	
		    	spriteTexture = this.resolveTexture(id);
		    	sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 2, 2));
		    	
		    	break;
		    	
		    	
		    }
		case 21: {
		    	
		    	spriteTexture = this.resolveTexture(id);
		    	sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 2, 2));
		    	
		    	break;
		    	
		    }
		case 22: {
		    	
		    	spriteTexture = this.resolveTexture(id);
		    	sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 2, 2));
		    	
		    	break;
		    	
		    }
		case 32: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 3, 3));
				
				break;
				
			}
		case 33: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 3, 3));
				
				break;
				
			}
		case 34: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 3, 3));
				
				break;
				
			}
		case 724: {
		    	
		    	spriteTexture = this.resolveTexture(id);
		    	sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 2, 2));
		    	
		    	break;
		    	
		    }
		case 35: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.083333333f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 2, 4, 8));
			
			break;
			
		}
		case 36: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.083333333f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 2, 2));
			
			break;
			
		}
		case 37: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.083333333f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 2, 2));
			
			break;
			
		}
		case 39: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.083333333f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 8, 8));
			
			break;
			
		}
		case 38: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.083333333f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 2, 4, 8));
			
			break;
			
		}
		case 40: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.083333333f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 4, 4));
			
			break;
			
		}
		case 41: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 2, 1, 2));
			
			break;
			
		}
		case 42: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 1, 2, 2));
			
			break;
			
		}
		case 43: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 4, 4, 12));
				
				break;
				
		}
		case 726: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 4, 4, 12));
			
			break;
			
	}
		case 50: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 2, 4, 8));
			
			break;
			
	}
		case 714: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 2, 4, 8));
				
				break;
				
		}
		case 719: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 2, 4, 8));
				
				break;
				
		}
		case 717: {
				
				spriteTexture = this.resolveTexture(id);
				sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 2, 4, 8));
				
				break;
				
		}
		case 715: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 2, 4, 8));
			
			break;
			
		    }
		case 721: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.2f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 2, 4, 8));
			
			break;
			
		    }
		case 716: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(0.05f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 2, 4, 8));
			
			break;
			
	    }
		case 15: {
			
			spriteTexture = this.resolveTexture(id);
			sprite = new AnimatedSprite(1f, RegionSplitter.extractRegionsFromTexture(spriteTexture, 4, 4, 10));
			
			break;
			
		}
	
		default:
			// Unlisted ids throw here rather than return null, so a typo in an id fails at the
			// first request.
			throw new RuntimeException("GAME ASSET FACTORY: AnimatedSprite id nao listado => " + id);
		}
		
		return sprite;
		
	}
	
	@Override
	protected Music resolveMusic(int id) {
		
		// Music is not pooled: each call creates a new Music object, and innerDispose never
		// disposes it, so the caller owns what is returned.
		Music music;
		
		switch (id) {
		
		case 201:
			music = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/menu_music.ogg"));
			break;
			
		case 202:
			music = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/game_music.ogg"));
			break;

		default:
			throw new RuntimeException("GAME ASSET FACTORY: Music id nao listado => " + id);
		}
		
		return music;
		
	}
	
	/**
	 * Loads a sound on first use and keeps it under its id until innerDispose. Later calls return
	 * the same instance, and once the id is cached the resource argument is ignored.
	 */
	private Sound findSoundInPool(int id, String resource) {
		
		Sound snd;
		
		if (this.soundPool.containsKey(id)) {
			
			snd = this.soundPool.get(id);
			
		} else {
			
			snd = Gdx.audio.newSound(Gdx.files.internal(resource));
			this.soundPool.put(id, snd);
		
		}
		
		return snd;
		
	}
	
	@Override
	protected Sound resolveSound(int id) {
		
		// Sound ids form their own range apart from music ids: 201 is the collision sound here and
		// also the menu music in resolveMusic.
		switch (id) {
		case 201:
			return this.findSoundInPool(id, "data/sounds/colide_normal.mp3");	
		case 210:
			return this.findSoundInPool(id, "data/sounds/move_up.mp3");	
		case 213:
			return this.findSoundInPool(id, "data/sounds/aumenta_3.mp3");
		case 214:
			return this.findSoundInPool(id, "data/sounds/aumenta_5.mp3");
		case 215:
			return this.findSoundInPool(id, "data/sounds/aumenta_velocidade.mp3");
		case 216:
			return this.findSoundInPool(id, "data/sounds/diminui_velocidade.mp3");
		case 217:
			return this.findSoundInPool(id, "data/sounds/diminui_3.mp3");
		case 218:
			return this.findSoundInPool(id, "data/sounds/diminui_6.mp3");
		case 219:
			return this.findSoundInPool(id, "data/sounds/diminui_12.mp3");
		case 220:
			return this.findSoundInPool(id, "data/sounds/pontos_2x.mp3");
		case 221:
			return this.findSoundInPool(id, "data/sounds/pontos_3x.mp3");
		case 222:
			return this.findSoundInPool(id, "data/sounds/game_over.mp3");
		case 223:
			return this.findSoundInPool(id, "data/sounds/passei_fase.mp3");
		case 224:
			return this.findSoundInPool(id, "data/sounds/button_pause_sound.mp3");	

		default:
			throw new RuntimeException("Missing Sound for id: " + id);
		}
	}
	
	@Override
	protected Sprite resolveSprite(int id) {
		
		// Each of these ids must also be a case in resolveTexture, which loads the image; every
		// Sprite built here takes one reference on its texture.
		switch (id) {
		case 0:
		case 1:
		case 704:
		case 710:
		case 44:
		case 703:
		case 709:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 14:
		case 13:
		case 712:
		case 713:
		case 718:
		case 720:
		case 711:
		case 16:
		case 45:
		case 46:
		case 701:
		case 722:
		case 723:
		case 725:
		case 702:
		case 705:
		case 706:
		case 707:
		case 708:
		case 727:	
				Sprite sprite = new Sprite(this.resolveTexture(id));
				// textures are drawn with a y-down camera
				sprite.flip(false, true);
				return sprite;	
		
		default:
			throw new RuntimeException("Missing Sprite for id: " + id);
		}	
	}
	
	@Override
	protected Texture resolveTexture(int id) {
		
		Texture texture;
		
		// reuse the pooled texture only while it is still referenced
		if (this.texturePool.containsKey(id) && this.texturePool.get(id).getReferenceCount() > 0) {
			
			texture = this.texturePool.get(id).fetch();
		
		} else {
			
			ManagedTextureDecorator manager;
			
			switch (id) {
			case 0:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/begin_scene_tile_mult2.jpg"));
				break;
			case 1:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/game_scene_botton_mult2.png"));
				break;
			case 704:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/game_scene_botton_white_mult2.png"));
				break;				
			case 710:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/game_scene_botton_fire_mult2.png"));
				break;
			case 44:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/game_scene_tile_mult2.png"));
				break;
			case 703:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/game_scene_tile_white_mult2.png"));
				break;
			case 709:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/game_scene_tile_fire_mult2.png"));
				break;
			case 2:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/tile_level_1_classic_mult2.jpg"));
				break;
			case 3:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/tile_level_2_ice_land_mult2.jpg"));
				break;
			case 4:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/tile_level_3_fire_temple_mult2.jpg"));
				break;
			case 5:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/tile_level_4_city_mult2.jpg"));
				break;
			case 6:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/tile_level_5_thunder_strike_mult2.jpg"));
				break;
			case 7:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/tile_level_6_jungle_mult2.jpg"));
				break;
			case 8:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/tile_level_7_cemetery_mult2.jpg"));
				break;
			case 9:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/tile_level_8_wall_of_death_mult2.jpg"));
				break;
			case 10:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/tile_level_9_meteor_shower_mult2.jpg"));
				break;
			case 11:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/collision_area.jpg"));
				break;
			case 12:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_6_jungle.png"));
				break;
			case 13:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_8_wall_of_death_horizontal.png"));
				break;
			case 14:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_8_wall_of_death_vertical.png"));
				break;
			case 15:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/blocks/itens_especiais.png"));
				break;	
			case 16:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/game_over_tile.png"));
				break;
			case 45:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/new_record_tab_mult2.png"));
				break;
			case 46:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/pause_tile_mult2.png"));
				break;
			case 17:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_pause_mult2.png"));
				break;
			case 48:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_play_mult2.png"));
				break;
			case 18:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_exit_mult2.png"));
				break;				
			case 47:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_back_mult2.png"));
				break;			
			case 20:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_directional_down_mult2.png"));
				break;					
			case 19:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_directional_up_mult2.png"));
				break;					
			case 21:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_directional_left_mult2.png"));
				break;					
			case 22:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_directional_right_mult2.png"));
				break;
			case 23:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_level_1_classic_mult2.png"));
				break;					
			case 24:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_level_2_ice_land_mult2.png"));
				break;					
			case 25:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_level_3_fire_temple_mult2.png"));
				break;
			case 26:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_level_4_city_mult2.png"));
				break;
			case 27:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_level_5_thunder_strike_mult2.png"));
				break;
			case 28:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_level_6_jungle_mult2.png"));
				break;
			case 29:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_level_7_cemetery_mult2.png"));
				break;
			case 30:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_level_8_wall_of_death_mult2.png"));
				break;
			case 31:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_level_9_meteor_shower_mult2.png"));
				break;
			case 35:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_3_fire_temple.png"));
				break;
			case 36:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_4_city_carro_horizontal.png"));
				break;				
			case 37:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_4_city_carro_vertical.png"));
				break;					
			case 38:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_5_thunder_point.png"));
				break;
			case 39:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_5_thunder_strike.png"));
				break;				
			case 40:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_7_cemetery.png"));
				break;					
			case 41:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_9_meteor_shower_horizontal.png"));
				break;
			case 42:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_9_meteor_shower_vertical.png"));
				break;				
			case 32:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_page_1_mult2.png"));
				break;					
			case 33:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_page_2_mult2.png"));
				break;					
			case 34:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/button_page_3_mult2.png"));
				break;
			case 43:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/numbers.png"));
				break;
			case 726:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/numbers_hi.png"));
				break;
			case 50:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/blocks/head_green.png"));
				break;
			case 714:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/blocks/head_pink.png"));
				break;
			case 715:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/blocks/head_blue.png"));
				break;
			case 719:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/blocks/head_white.png"));
				break;
			case 717:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/blocks/head_yellow.png"));
				break;
			case 721:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/blocks/head_skull.png"));
				break;
			case 716:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/blocks/halo.png"));
				break;
			case 712:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/blocks/meio_a_mult2.png"));
				break;
			case 713:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/blocks/meio_b_mult2.png"));
				break;	
			case 718:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/blocks/meio_c_mult2.png"));
				break;
			case 720:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/blocks/meio_d_mult2.png"));
				break;	
			case 724:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/challenge_button_mult2.png"));
				break;
			case 711:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/game_over_back_mult2.png"));
				break;
			case 725:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/back_challenge_mult2.jpg"));
				break;
			case 701:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/back_begin_mult2.jpg"));
				break;	
			case 702:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/back_pause_mult2.jpg"));
				break;	
			case 722:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/portao_mult2.png"));
				break;
			case 723:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/meteoro.png"));
				break;
			case 706:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_2_ice_land_1.png"));
				break;	
			case 707:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_2_ice_land_2.png"));
				break;
			case 708:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/logic_level_2_ice_land_3.png"));
				break;
			case 705:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/flake.png"));
				break;
			case 727:
				manager = new ManagedTextureDecorator(Gdx.files.internal("data/back_logo.jpg"));
				break;
			default:
				throw new RuntimeException("Missing Texture for id: " + id);
			}
			
			// Linear filtering for both minification and magnification is set once at load, so a
			// pooled texture handed out again keeps it.
			manager.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);	
			manager.bind();
			
			// Overwrites any stale entry left at zero references. A new reference starts at 0, so
			// the fetch below makes this caller its first holder.
			this.texturePool.put(id, manager.getReference());
			texture = manager.getReference().fetch();
		
		}
		
		return texture;
		
	}
	
	@Override
	protected TextureRegion resolveTextureRegion(int id) {
		// No texture regions are registered, so every id fails here; animations cut their regions
		// from whole textures through RegionSplitter.
		throw new RuntimeException("Missing TextureRegion for id: " + id);
	}
	
	/**
	 * dispose() here only drops one reference, so each holder can dispose its copy without freeing
	 * a texture that other holders still draw. free() is the only path to the real
	 * Texture.dispose().
	 */
	protected static class ManagedTextureDecorator extends Texture {

		private final TextureReference manager = new TextureReference(this);

		public ManagedTextureDecorator(FileHandle file) {
			super(file);
		}

		/**
		 * Each call drops exactly one reference, so a holder must call it once per texture it
		 * received; extra calls release references held by others.
		 */
		@Override
		public void dispose() {
			this.manager.release();
		}

		public void free() {
			super.dispose();
		}

		public TextureReference getReference() {
			return this.manager;
		}

	}

	/**
	 * Counts the callers that currently hold the wrapped texture. fetch() adds one and release()
	 * takes one away, freeing the texture at zero or below. dispose() frees it at once, whatever
	 * the count.
	 */
	protected static class TextureReference {

		private final Texture texture;
		/**
		 * A short, so more than 32767 outstanding fetches wrap it negative, and resolveTexture
		 * then treats the entry as unused and loads a second copy.
		 */
		private short referenceCount;

		TextureReference(Texture texture) {
			this.texture = texture;
			this.referenceCount = 0;
		}

		/**
		 * Frees the texture regardless of outstanding references; only innerDispose calls this.
		 */
		public void dispose() {
			if (this.texture instanceof ManagedTextureDecorator) {
				((ManagedTextureDecorator) texture).free();
			} else {
				this.texture.dispose();
			}
		}

		public Texture fetch() {
			this.referenceCount++;
			return this.texture;
		}

		public int getReferenceCount() {
			return this.referenceCount;
		}

		public void release() {
			// Reaching zero frees the texture but leaves this object in texturePool, which is why
			// resolveTexture checks the count before handing the pooled texture out again.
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
