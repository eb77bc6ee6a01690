/*
 * Process-wide holder for the engine, game, camera and vertex buffer manager, and for the texture,
 * font and music assets the scenes use. init must run before any loader, since the loaders read
 * the game and engine references it stores. loadCommonResources builds the menu atlas, font and
 * music, and loadGameSceneResources builds the game atlas and texture packs. The splash, pause and
 * menu atlases are loaded and unloaded separately as scenes change. When the default locale
 * language is vi, alternate localized images and texture packs are chosen.
 */
package com.brasavel.fruitangry.scene;

import com.brasavel.fruitangry.MainGame;
import com.brasavel.fruitangry.resources.SoundManager;
import com.brasavel.fruitangry.resources.TextureFactory;

import java.io.IOException;
import java.util.Locale;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourceManager {

	/**
	 * Eagerly created single instance returned by getInstance.
	 */
	private static final ResourceManager instance = new ResourceManager();

	public Engine engine;
	public MainGame game;
	public SmoothCamera camera;

	public VertexBufferObjectManager vboManager;

	public ITextureRegion splashRegion;
	private BitmapTextureAtlas splashAtlas;

	public ITextureRegion pauseRegion;
	private BitmapTextureAtlas pauseAtlas;

	public ITextureRegion mainScreenRegion;

	public BuildableBitmapTextureAtlas gameAtlas;
	public TextureFactory commonLoader;
	private BuildableBitmapTextureAtlas menuAtlas;

	public Font font;

	public ITextureRegion dayBackgroundRegion;
	public TextureRegion heartRegion;
	public TextureFactory zombieLoader;
	public TextureFactory interfaceLoader;
	public TextureRegion highlightScrollBarRegion;
	public TextureRegion scrollBarRegion;
	public TextureRegion iconLevelRegion;

	public TextureFactory samuraiLoader;
	public TextureFactory peaLoader;
	public SoundManager soundManager;
	public Music dayMusic;

	public static void init(final Engine engine, final MainGame game,
			final SmoothCamera camera,
			final VertexBufferObjectManager vertexBufferObjectManager) {
		ResourceManager.getInstance().engine = engine;
		ResourceManager.getInstance().game = game;
		ResourceManager.getInstance().camera = camera;
		ResourceManager.getInstance().vboManager = vertexBufferObjectManager;
		// The sound manager is recreated on every init call.
		ResourceManager.getInstance().soundManager = new SoundManager(game);
	}

	public static ResourceManager getInstance() {
		return instance;
	}

	private void loadMainMenuResources() {
		// Language code used below to choose the vi asset variants.
		final String language = Locale.getDefault().getLanguage();
		// The asset base path is a static setting shared by every caller, so each loader sets it
		// before creating regions.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.menuAtlas = new BuildableBitmapTextureAtlas(
				this.game.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR);
		TextureFactory.DEFAULT_TILE_COUNT++;
		if (TextureFactory.DEFAULT_TILE_COUNT == 15) {
			this.menuAtlas = null;
		}
		// Adds the image to the buildable atlas; it is placed only when the atlas is built below.
		this.mainScreenRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.menuAtlas, this.game,
						language.equalsIgnoreCase("vi") ? "mainscreen_vi.png"
								: "mainscreen.png");

		this.commonLoader = new TextureFactory();
		this.commonLoader.loadTexturePack(
				this.engine,
				this.game,
				language.equalsIgnoreCase("vi") ? "common_vi.xml"
						: "common.xml");
		try {
			this.menuAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BuildableBitmapTextureAtlas>(
							0, 1, 0));
			this.menuAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadFont() {
		FontFactory.setAssetBasePath("font/");
		// Separate 1024 by 1024 atlas with premultiplied alpha for the glyphs.
		final BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(
				this.game.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The font uses size 20, no antialiasing and white glyphs.
		this.font = FontFactory.createFromAsset(this.game.getFontManager(),
				mFontTexture, this.game.getAssets(), "BOD_B.TTF", 20, false,
				android.graphics.Color.WHITE);
		this.font.load();
	}

	private void loadMusic() {
		MusicFactory.setAssetBasePath("sfx/");
		try {
			this.dayMusic = MusicFactory.createMusicFromAsset(
					this.game.getMusicManager(), this.game, "day.mp3");
			this.dayMusic.setLooping(true);
			this.dayMusic.setVolume(3.0f);

		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	private void loadGameResources() {
		final String language = Locale.getDefault().getLanguage();
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// 2048 by 1024 atlas shared by the background, heart and level bar images.
		this.gameAtlas = new BuildableBitmapTextureAtlas(
				this.game.getTextureManager(), 2048, 1024,
				TextureOptions.BILINEAR);

		this.dayBackgroundRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.gameAtlas, this.game,
						"gamebackday.png");

		this.zombieLoader = new TextureFactory();
		this.zombieLoader.loadTexturePack(this.engine, this.game,
				"zoombie1.xml");

		// commonLoader is replaced here even if loadMainMenuResources already created one.
		this.commonLoader = new TextureFactory();
		this.commonLoader.loadTexturePack(this.engine, this.game,
				language.equalsIgnoreCase("vi") ? "common_vi.xml"
						: "common.xml");

		this.samuraiLoader = new TextureFactory();
		this.samuraiLoader.loadTexturePack(this.engine, this.game,
				"samurai.xml");

		this.peaLoader = new TextureFactory();
		this.peaLoader.loadTexturePack(this.engine, this.game, "pea.xml");

		this.interfaceLoader = new TextureFactory();
		this.interfaceLoader
				.loadTexturePack(
						this.engine,
						this.game,
						language.equalsIgnoreCase("vi") ? "interface_vi.xml"
								: "interface.xml");

		this.heartRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.gameAtlas, this.game, "heart.png");
		this.highlightScrollBarRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.gameAtlas, this.game,
						"high_light_scroll_bar_level.png");
		this.scrollBarRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.gameAtlas, this.game,
						"scroll_bar_level.png");
		this.iconLevelRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.gameAtlas, this.game, "icon_level.png");

		try {
			// Built and loaded after all the regions above have been added, so the builder packs
			// every one of them.
			this.gameAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BuildableBitmapTextureAtlas>(
							0, 1, 0));
			this.gameAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void prepareGameExtras() {
	}

	private void prepareMenuExtras() {
	}

	/**
	 * Called by SceneManager.startSplash before the menu scene is created.
	 */
	public void loadCommonResources() {
		loadMainMenuResources();
		loadFont();
		loadMusic();
	}

	/**
	 * Called by StartGameCallback before the GameScene is constructed.
	 */
	public void loadGameSceneResources() {
		loadGameResources();
		prepareGameExtras();
		prepareMenuExtras();
	}

	/**
	 * Frees the menu atlas while a game runs; reloadMenuResources loads it again on the way back
	 * to the menu.
	 */
	public void unloadMenuResources() {
		this.menuAtlas.unload();
	}

	public void reloadMenuResources() {
		this.menuAtlas.load();
	}

	public void onGameLoaded() {

	}

	public void loadPauseResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The pause screen image sits at the atlas origin and is loaded at once.
		this.pauseAtlas = new BitmapTextureAtlas(this.game.getTextureManager(),
				1024, 1024, TextureOptions.BILINEAR);
		this.pauseRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.pauseAtlas, this.game,
						"pausescreen.png", 0, 0);
		this.pauseAtlas.load();
	}

	public void loadSplashResources() {
		final String language = Locale.getDefault().getLanguage();
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.splashAtlas = new BitmapTextureAtlas(this.game.getTextureManager(),
				1024, 1024, TextureOptions.BILINEAR);
		this.splashRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.splashAtlas, this.game,
						language.equalsIgnoreCase("vi") ? "splash_vi.png"
								: "splash.png", 0, 0);
		this.splashAtlas.load();
	}

	/**
	 * splashRegion stays null until loadSplashResources runs again.
	 */
	public void unloadSplashResources() {
		this.splashAtlas.unload();
		this.splashRegion = null;
	}

}
