/*
 * Integer ids shared across the program, in separate groups for scenes, menu pages, image and
 * sound assets, level numbers and item kinds. Values only need to be distinct within one group,
 * and some groups keep a fixed offset from the level numbers so an id can be computed from a
 * level.
 */
package com.evrara.constants;

public class Constants {

	/**
	 * Scene ids run from 0 to 4 with no gaps, each naming one screen.
	 */
	public static final int SCENE_LOGO = 0;
	public static final int SCENE_BEGIN = 1;
	public static final int SCENE_GAME = 2;
	public static final int SCENE_INTER_CHALLENGE = 3;
	public static final int SCENE_GAME_CHALLENGE = 4;

	/**
	 * Page numbers start at 1, matching the page suffix in each name.
	 */
	public static final int PAGE_1 = 1;
	public static final int PAGE_2 = 2;
	public static final int PAGE_3 = 3;

	/**
	 * Image asset ids from 0 to 48 follow one running sequence, with the logic assets placed
	 * between the button groups.
	 */
	public static final int ASSET_BEGIN_SCENE_TILE = 0;
	public static final int ASSET_GAME_SCENE_BOTTON = 1;
	/**
	 * Each scenery id is its level number plus one, so level 1 maps to 2 and level 9 maps to 10.
	 */
	public static final int ASSET_SCENERY_LEVEL_1_CLASSIC = 2;
	public static final int ASSET_SCENERY_LEVEL_2_ICE_LAND = 3;
	public static final int ASSET_SCENERY_LEVEL_3_FIRE_TEMPLE = 4;
	public static final int ASSET_SCENERY_LEVEL_4_CITY = 5;
	public static final int ASSET_SCENERY_LEVEL_5_THUNDER_STRIKE = 6;
	public static final int ASSET_SCENERY_LEVEL_6_JUNGLE = 7;
	public static final int ASSET_SCENERY_LEVEL_7_CEMETERY = 8;
	public static final int ASSET_SCENERY_LEVEL_8_WALL_OF_DEATH = 9;
	public static final int ASSET_SCENERY_LEVEL_9_METEOR_SHOWER = 10;
	public static final int ASSET_COLLISION_AREA = 11;

	/**
	 * Logic assets for a level are split into horizontal and vertical variants where the level has
	 * both.
	 */
	public static final int ASSET_LOGIC_LEVEL_6_JUNGLE = 12;
	public static final int ASSET_LOGIC_LEVEL_8_WALL_OF_DEATH_HORIZONTAL = 13;
	public static final int ASSET_LOGIC_LEVEL_8_WALL_OF_DEATH_VERTICAL = 14;
	public static final int ASSET_ITENS_ESPECIAIS = 15;
	public static final int ASSET_GAME_OVER_TILE = 16;

	public static final int ASSET_BUTTON_PAUSE = 17;
	public static final int ASSET_BUTTON_EXIT = 18;
	public static final int ASSET_BUTTON_UP = 19;
	public static final int ASSET_BUTTON_DOWN = 20;
	public static final int ASSET_BUTTON_LEFT = 21;
	public static final int ASSET_BUTTON_RIGHT = 22;

	/**
	 * Each play button id is its level number plus 22, so level 1 maps to 23 and level 9 maps to
	 * 31.
	 */
	public static final int ASSET_BUTTON_PLAY_LEVEL_1_CLASSIC = 23;
	public static final int ASSET_BUTTON_PLAY_LEVEL_2_ICE_LAND = 24;
	public static final int ASSET_BUTTON_PLAY_LEVEL_3_FIRE_TEMPLE = 25;
	public static final int ASSET_BUTTON_PLAY_LEVEL_4_CITY = 26;
	public static final int ASSET_BUTTON_PLAY_LEVEL_5_THUNDER_STRIKE = 27;
	public static final int ASSET_BUTTON_PLAY_LEVEL_6_JUNGLE = 28;
	public static final int ASSET_BUTTON_PLAY_LEVEL_7_CEMETERY = 29;
	public static final int ASSET_BUTTON_PLAY_LEVEL_8_WALL_OF_DEATH = 30;
	public static final int ASSET_BUTTON_PLAY_LEVEL_9_METEOR_SHOWER = 31;

	/**
	 * Each page button id is its page number plus 31, so PAGE_1 maps to 32 and PAGE_3 maps to 34.
	 */
	public static final int ASSET_BUTTON_GO_PAGE_1 = 32;
	public static final int ASSET_BUTTON_GO_PAGE_2 = 33;
	public static final int ASSET_BUTTON_GO_PAGE_3 = 34;

	public static final int ASSET_LOGIC_LEVEL_3_FIRE_TEMPLE = 35;

	public static final int ASSET_LOGIC_LEVEL_4_CITY_HORIZONTAL = 36;
	public static final int ASSET_LOGIC_LEVEL_4_CITY_VERTICAL = 37;

	public static final int ASSET_LOGIC_LEVEL_5_THUNDER_POINT = 38;
	public static final int ASSET_LOGIC_LEVEL_5_THUNDER_STRIKE = 39;

	public static final int ASSET_LOGIC_LEVEL_7_CEMETERY = 40;

	public static final int ASSET_LOGIC_LEVEL_9_METEOR_SHOWER_HORIZONTAL = 41;
	public static final int ASSET_LOGIC_LEVEL_9_METEOR_SHOWER_VERTICAL = 42;

	public static final int ASSET_NUMBERS = 43;
	public static final int ASSET_GAME_SCENE_TILE = 44;
	public static final int ASSET_TAB_NEW_RECORD = 45;
	public static final int ASSET_PAUSE_TILE = 46;
	public static final int ASSET_BUTTON_BACK = 47;
	public static final int ASSET_BUTTON_PLAY = 48;
	public static final int ASSET_HEAD_SNAKE_GREEN = 50;

	/**
	 * This value sits inside the 700 range, between ASSET_CHALLENGE_BACK at 725 and
	 * ASSET_BACKGROUND_LOGO_SCENE at 727.
	 */
	public static final int ASSET_NUMBERS_HIGHT = 726;

	/**
	 * Music ids begin the 200 range, which the sound effects below also use.
	 */
	public static final int ASSET_MUSIC_MENU = 201;
	public static final int ASSET_MUSIC_GAME = 202;

	public static final int ASSET_SOUND_COL = 201;
	/**
	 * Item sounds run from 213 to 221 in their own order, which does not follow the order of the
	 * ITEM_ ids.
	 */
	public static final int ASSET_SOUND_MOVE = 210;
	public static final int ASSET_SOUND_ITEM_AUMENTA_3 = 213;
	public static final int ASSET_SOUND_ITEM_AUMENTA_5 = 214;
	public static final int ASSET_SOUND_ITEM_AUMENTA_VELOCIDADE = 215;
	public static final int ASSET_SOUND_ITEM_DIMINUI_VELOCIDADE = 216;
	public static final int ASSET_SOUND_ITEM_DIMINUI_3 = 217;
	public static final int ASSET_SOUND_ITEM_DIMINUI_6 = 218;
	public static final int ASSET_SOUND_ITEM_DIMINUI_12 = 219;
	public static final int ASSET_SOUND_ITEM_PONTOS_2X = 220;
	public static final int ASSET_SOUND_ITEM_PONTOS_3X = 221;
	public static final int ASSET_SOUND_GAME_OVER = 222;
	public static final int ASSET_SOUND_PASSEI_FASE = 223;
	public static final int ASSET_SOUND_PAUSE = 224;

	// Assets Game Scene TOP 700
	public static final int ASSET_BACKGROUND_BEGIN_SCENE = 701;
	public static final int ASSET_BACKGROUND_PAUSE = 702;
	public static final int ASSET_GAME_SCENE_TILE_WHITE = 703;
	public static final int ASSET_GAME_SCENE_BOTTON_WHITE = 704;
	public static final int ASSET_FLAKE = 705;

	/**
	 * The three ice land logic assets use consecutive ids, 706 to 708.
	 */
	public static final int ASSET_LOGIC_LEVEL_2_ICE_LAND_1 = 706;
	public static final int ASSET_LOGIC_LEVEL_2_ICE_LAND_2 = 707;
	public static final int ASSET_LOGIC_LEVEL_2_ICE_LAND_3 = 708;

	public static final int ASSET_GAME_SCENE_TILE_FIRE = 709;
	public static final int ASSET_GAME_SCENE_BOTTON_FIRE = 710;
	public static final int ASSET_GAME_OVER_BACK = 711;

	/**
	 * Snake body pieces and head colours are mixed together in this range, so their ids are not
	 * grouped by kind.
	 */
	public static final int ASSET_SNAKE_MEIO_A = 712;
	public static final int ASSET_SNAKE_MEIO_B = 713;
	public static final int ASSET_HEAD_SNAKE_PINK = 714;
	public static final int ASSET_HEAD_SNAKE_BLUE = 715;
	public static final int ASSET_HALO = 716;

	public static final int ASSET_HEAD_SNAKE_YELLOW = 717;
	public static final int ASSET_SNAKE_MEIO_C = 718;
	public static final int ASSET_HEAD_SNAKE_WHITE = 719;
	public static final int ASSET_SNAKE_MEIO_D = 720;
	public static final int ASSET_HEAD_SNAKE_SKULL = 721;
	public static final int ASSET_PORTAO = 722;
	public static final int ASSET_METEORO = 723;
	public static final int ASSET_CHALLENGE_BUTTON = 724;
	public static final int ASSET_CHALLENGE_BACK = 725;

	public static final int ASSET_BACKGROUND_LOGO_SCENE = 727;

	/**
	 * Each level constant equals its level number, from 1 to 9.
	 */
	public static final int LEVEL_1_CLASSIC = 1;
	public static final int LEVEL_2_ICE_LAND = 2;
	public static final int LEVEL_3_FIRE_TEMPLE = 3;
	public static final int LEVEL_4_CITY = 4;
	public static final int LEVEL_5_THUNDER_STRIKE = 5;
	public static final int LEVEL_6_JUNGLE = 6;
	public static final int LEVEL_7_CEMETERY = 7;
	public static final int LEVEL_8_WALL_OF_DEATH = 8;
	public static final int LEVEL_9_METEOR_SHOWER = 9;
	/**
	 * LEVEL_MAX equals the last level, so a loop from 1 to LEVEL_MAX covers all nine levels.
	 */
	public static final int LEVEL_MAX = 9;
	/**
	 * At 999 this value lies outside the range 1 to LEVEL_MAX, so it can never equal a normal
	 * level number.
	 */
	public static final int CHALLENGE_LEVEL = 999;

	// logic Item
	public static final int ITEM_AUMENTA_3 = 0;
	/**
	 * Item kinds run from 0 to 9 with no gaps, so they can index an array of ten entries.
	 */
	public static final int ITEM_AUMENTA_5 = 1;
	public static final int ITEM_DIMINUI_3 = 2;
	public static final int ITEM_DIMINUI_6 = 3;
	public static final int ITEM_DIMINUI_12 = 4;
	public static final int ITEM_AUMENTA_VELOCIDADE = 5;
	public static final int ITEM_DIMINUI_VELOCIDADE = 6;
	public static final int ITEM_PONTOS_2X = 7;
	public static final int ITEM_PONTOS_3X = 8;
	public static final int ITEM_MORTE = 9;

}
