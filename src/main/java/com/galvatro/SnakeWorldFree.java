/*
 * Hosts the game on Android. It builds the database and application, attaches the link and finish
 * handlers, and embeds the libGDX view below an ad banner in a vertical layout. When no ad
 * arrives, the banner area shows a built-in image that opens a store page when tapped. The back
 * key is passed to the render thread, which acts on the current scene. onDestroy closes the
 * database.
 */
package com.galvatro;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.evrara.SnakeWorldFreeApplication;
import com.evrara.constants.Constants;
import com.evrara.utils.ApplicationFinishHandler;

public class SnakeWorldFree extends AndroidApplication implements AdListener {

	private AdView adView;
	private ImageView iv;
	private LinearLayout layout;
	private GameDataBase db;
	private SnakeWorldFreeApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		

		super.onCreate(savedInstanceState);
		
		
		// The database is created before the application because setGameDatabase calls initialize
		// on it straight away.
		this.db = new GameDataBase(this);
		
		this.app = new SnakeWorldFreeApplication();
		
		this.app.setGameDatabase(this.db);
		this.app.setLink(new Link(this));
		this.app.setFinishHandler(new ApplicationFinishHandler() {

			@Override
			public void finish() {
				SnakeWorldFree.this.finish();
			}
		});

		final AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.resolutionStrategy = new FillResolutionStrategy();
		config.touchSleepTime = 16;

		// Do not use the accelerometer
		config.useAccelerometer = false;

		// Do not use the compass
		config.useCompass = false;

		config.useGL20 = false;
		
		config.useWakelock = true;
		
		// The game view must exist before the layout is built, because it is added as the layout's
		// second child.
		View gameView = initializeForView(this.app, config);
		
		// Window features are requested before setContentView, which Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);



		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

		iv = new ImageView(this);
		iv.setImageResource(R.drawable.banner_angelslash);

		final DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The banner's height in dp is converted to pixels. For example, 50 dp at density 2.0
		// gives 100 px.
		final int bheight =  (int)(AdSize.BANNER.getHeight() * metrics.density);

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, bheight);
		iv.setLayoutParams(params);

		adView.setBackgroundColor(Color.BLACK);
		adView.setAdListener(this);
		FrameLayout frame = new FrameLayout(this);
		frame.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, bheight));
		frame.addView(adView);

		layout = new LinearLayout(this) ;
		layout.setOrientation(LinearLayout.VERTICAL);
		// The game view gets the display height minus the banner, so on a 1280 px display with a
		// 100 px banner it gets 1180 px.
		final int gheight = getWindowManager().getDefaultDisplay().getHeight() - bheight;

	
		layout.addView(frame);
		layout.addView(gameView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, gheight));

		setContentView(layout);

		// The ad is requested only after the layout is set as content, so the AdView is already
		// attached when loading starts.
		AdRequest req = new AdRequest();
		adView.loadAd(req);
		adView.bringToFront();

		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openLink("https://play.google.com/store/apps/details?id=com.example.banner");
			}
		});

	}

	@Override
	protected void onDestroy() {
		// The database is closed before the framework tears the activity down.
		this.db.dispose();
		super.onDestroy();
	}

	public void onDismissScreen(Ad arg0) {
	}

	// Sem anúncio: mostra o banner próprio no lugar
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
		// The AdView's contents are replaced with the local banner image, which keeps the banner
		// area filled.
		adView.removeAllViews();
		adView.addView(iv);
	}

	public void onLeaveApplication(Ad arg0) {
	}

	public void onPresentScreen(Ad arg0) {
	}

	public void onReceiveAd(Ad arg0) {
	}

	public void run(Runnable runnable) {
		// Queues the runnable on the handler inherited from AndroidApplication instead of running
		// it at once.
		handler.post(runnable);
	}
	
	

	/**
	 * Abre um link no navegador
	 */
	public void openLink(String link) {
		Uri uri = Uri.parse(link);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(it);
	}
	
	/**
	 * Tratamento para quando a tecla de voltar é pressionada
	 */
	@Override
	public void onBackPressed() {

		// The scene check runs on the libGDX render thread, where scenes are created and changed,
		// rather than on the UI thread that gets the key press.
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				// Logo and menu close the activity, the inter-challenge scene returns to the menu,
				// both game modes pause, and any other scene closes the activity.
				switch (SnakeWorldFree.this.app.getCurrentSceneId()) {
				case Constants.SCENE_LOGO: // logo
				case Constants.SCENE_BEGIN: // menu inicial
					SnakeWorldFree.this.finish();
					break;
				case Constants.SCENE_INTER_CHALLENGE: // entre desafios
					SnakeWorldFree.this.app.setScene(Constants.SCENE_BEGIN);
					break;
				case Constants.SCENE_GAME: // jogo
				case Constants.SCENE_GAME_CHALLENGE: // desafio
					SnakeWorldFree.this.app.pause();
					break;
				default:
					SnakeWorldFree.this.finish();
					break;
				}
			}
		});
	}
}
