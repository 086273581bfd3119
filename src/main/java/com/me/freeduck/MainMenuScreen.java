/*
 * Runs the animated main menu: the constructor loads the textures and the rain music, reads the
 * saved music setting and seeds one cloud, one tree and one raindrop. Each render call rebuilds
 * the button hit boxes, draws the scene, fires timers that swap and shift the bucket and spawn
 * clouds, trees and drops, moves those objects, and then maps a fresh touch into camera space.
 * areacuadro tests a small box at the touch point against the buttons to start the game, toggle
 * the options panel, toggle music or show the info image. The music choice persists across
 * launches through the "sinmusica" preference.
 */
package com.me.freeduck;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.Iterator;

public class MainMenuScreen implements Screen{
	/**
	 * 1 while the options panel with the speaker and info buttons is shown, 0 otherwise; it also
	 * decides whether musica and informacionb are sized and tested.
	 */
	int mostraropciones = 0;
	int mostrarinf = 0;
	Rectangle bucket;
	Rectangle indicar;
	Rectangle informacionb;
	long lastDropTime,tiempocambio;
	Rectangle optionsb;
	Rectangle shareb;
	float tx,ty;
	Rectangle startb;
	final Drop2 game;
	Preferences prefs;
	OrthographicCamera camera;
	Texture main,bucketImage,bucketImage2,nubeimagen,menu,treeimagen, dropImage;
	Music rainMusic;
	Texture start,options,share,bocina,bocinano,informacion;
	/**
	 * 1 means music is off; it is read from preferences, where a missing key yields 0, so music
	 * plays on first launch.
	 */
	int sinmusica;
	Texture imageninfor,titulo;
	/**
	 * cambio picks one of the two bucket images (1 or 2); tiempoact, tiempoloco3 and treetime hold
	 * when the bucket, cloud and tree timers last fired, and tcambio3 and tcambio4 are the cloud
	 * and tree periods in milliseconds.
	 */
	int cambio;long tiempoact,tcambio3,tiempoloco3,treetime,tcambio4; 
	float randomx,randomy;
	Array<Rectangle> nubes,trees, raindrops;
	long tinicial;
	String lectura;
	Rectangle musica;
	public MainMenuScreen(final Drop2 gam) {
		game = gam;
		prefs = Gdx.app.getPreferences("My Preferences");
		camera = new OrthographicCamera();
		// World space is a fixed 800x480 with y pointing up; every position below and the touch
		// unprojection use it.
		camera.setToOrtho(false, 800, 480);
		// load the images
		main = new Texture(Gdx.files.internal("main.png"));
		bucketImage = new Texture(Gdx.files.internal("bucket.png"));
		bucketImage2 = new Texture(Gdx.files.internal("bucket2.png"));
		nubeimagen = new Texture(Gdx.files.internal("nube.png"));
		menu = new Texture(Gdx.files.internal("menu.png"));
		treeimagen = new Texture(Gdx.files.internal("tree.png"));
		dropImage = new Texture(Gdx.files.internal("droplet.png"));
		// load the rain background "music"
		rainMusic = Gdx.audio.newMusic(Gdx.files.internal("rain.wav"));
		//imagenes de opciones//
		start = new Texture(Gdx.files.internal("start.png"));
		options = new Texture(Gdx.files.internal("options.png"));
		share = new Texture(Gdx.files.internal("share.png"));
		//opciones//
		bocina = new Texture(Gdx.files.internal("bocina.png"));
		bocinano = new Texture(Gdx.files.internal("bocinano.png"));
		informacion = new Texture(Gdx.files.internal("inf.png"));
		sinmusica = prefs.getInteger("sinmusica");
		imageninfor = new Texture(Gdx.files.internal("infor.png"));
		titulo = new Texture(Gdx.files.internal("freeduck.png")); 
		if (sinmusica == 1){
			rainMusic.stop();
			rainMusic.setLooping(false);
		} else{
			rainMusic.play();
			rainMusic.setLooping(true);	
		}cambio = 1;
		tiempoact = TimeUtils.millis();
		//ciclo para nube,
		nubes = new Array<Rectangle>();
		nube1();
		tcambio3 = 3000;
		tiempoloco3 = TimeUtils.millis();
		randomx = 0;
		randomy = 0;
		
		//tree
		trees = new Array<Rectangle>();
		tree1();
		treetime = TimeUtils.millis();
		tcambio4 = 4000;
		raindrops = new Array<Rectangle>();
		spawnRaindrop();
		tinicial = 1000;
		lectura = "";
		// Starts with zero size; it only gets a real area in render while the options panel is
		// open.
		musica = new Rectangle();
		
	}

	@Override
	public void render(float delta) {
		// clear the screen with a dark blue color. The
		// arguments to glClearColor are the red, green
		// blue and alpha component in the range [0,1]
		// of the color to be used to clear the screen.
		Gdx.gl.glClearColor(0, 0, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// tell the camera to update its matrices.
		camera.update();

		// tell the SpriteBatch to render in the
		// coordinate system specified by the camera.
		game.batch.setProjectionMatrix(camera.combined);
		// Hit boxes are recreated every frame. With randomx and randomy in 0..150, the bucket's
		// corner stays within x 450..600 and y 150..300.
		bucket = new Rectangle();
		crearrectangulo(bucket,64,64,600-randomx,300-randomy);
		informacionb = new Rectangle();
		// Turning music off in areacuadro takes effect here on the next frame, which stops the
		// track and saves the choice.
		if (sinmusica == 1){
			rainMusic.stop();
			prefs.putInteger("sinmusica",1 );
			prefs.flush();
		}
		if (mostraropciones == 1){
			crearrectangulo(musica,70,70,450,175);
			crearrectangulo(informacionb,70,70,450,105);
		}
		indicar = new Rectangle();
		crearrectangulo(indicar,20,20,3,3);
		//opciones lógicas
		startb = new Rectangle();
		// crearrectangulo takes height before width, so this box is 150 wide and 50 high, spanning
		// x 190..340 and y 245..295; options and share each sit 60 units lower.
		crearrectangulo(startb,50,150,190,245);
		optionsb = new Rectangle();
		crearrectangulo(optionsb,50,150,190,185);
		shareb   = new Rectangle();
		crearrectangulo(shareb,50,150,190,125);
		

		game.batch.begin();
		game.batch.draw(main,0,0);
		for(Rectangle nube:nubes) {
			game.batch.draw(nubeimagen, nube.x, nube.y);
		}
		for(Rectangle tree:trees) {
			game.batch.draw(treeimagen, tree.x, tree.y);
		}
		game.batch.draw(menu,175,165);
		game.batch.draw(start,startb.x,startb.y);
		game.batch.draw(options,190,185);
		if (cambio == 1)
			game.batch.draw(bucketImage, bucket.x, bucket.y);
		else 
			game.batch.draw(bucketImage2, bucket.x, bucket.y);
		for(Rectangle raindrop: raindrops) {
			game.batch.draw(dropImage, raindrop.x, raindrop.y);
		}
		game.batch.draw(titulo, 140,315);
		
		//ciclo de tiempo para el balde
		if(TimeUtils.millis() - tiempoact > 300)
        {
			if (cambio == 1)
				cambio = 2;
			else cambio = 1;
			randomx = MathUtils.random(0,150);
			randomy = MathUtils.random(0,150);
             tiempoact = TimeUtils.millis();
       }		
		if(TimeUtils.millis() - tiempoloco3 > tcambio3)
        {
             tiempoloco3 = TimeUtils.millis();
             nube1();
       }
		if(TimeUtils.millis() - treetime > tcambio4)
        {
             treetime = TimeUtils.millis();
             tree1();
       }
		Iterator<Rectangle> iternube = nubes.iterator();
			while(iternube.hasNext()) {
				Rectangle nube = iternube.next();
				// Clouds drift right at 100 units per second, scaled by frame time, and are
				// removed once x passes 800.
				nube.x +=100* Gdx.graphics.getDeltaTime();
				if(nube.x +160< 0 || nube.x > 800 )iternube.remove();
			}
		// A new drop appears once tinicial milliseconds have passed since spawnRaindrop last
		// stamped lastDropTime.
		if(TimeUtils.millis() - lastDropTime > tinicial) spawnRaindrop();
		Iterator<Rectangle> iter = raindrops.iterator();
		while(iter.hasNext()) {
			Rectangle raindrop = iter.next();
			// Drops move left at 200 units per second and are removed when they leave the screen
			// or touch the bucket.
			raindrop.x -=200* Gdx.graphics.getDeltaTime();
			if(raindrop.y + 64 < 0 || raindrop.y > 480 || raindrop.x > 800 || raindrop.x < 0) iter.remove();
			if(raindrop.overlaps(bucket)) {
				iter.remove();
			}
		}
		Iterator<Rectangle> itertree = trees.iterator();
		while(itertree.hasNext()) {
			Rectangle tree = itertree.next();
			// Trees start at x -100 and move right at 55 units per second, so each takes about 16
			// seconds to pass x 800.
			tree.x += 55* Gdx.graphics.getDeltaTime();
			if(tree.x > 800)itertree.remove();
		}
			// The panel is drawn after the scene so it appears on top, and the speaker image
			// reflects the current sinmusica value.
			if (mostraropciones == 1){
				if (sinmusica == 1 )
					game.batch.draw(bocinano, 450,175);
				else
					game.batch.draw(bocina, 450,175);
				game.batch.draw(informacion, 450,105);	
			}
			if(mostrarinf == 1)
			 	game.batch.draw(imageninfor, 520,155);
		
		game.batch.end();
		// process user input
		if (Gdx.input.justTouched()) {
			Vector3 touchPos = new Vector3();
			touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			// Input coordinates are screen pixels with y pointing down; unproject converts them
			// into the 800x480 space used by the hit boxes.
			camera.unproject(touchPos);
			tx = touchPos.x;
			ty = touchPos.y;
			areacuadro();
		}

	}
		/**
		 * Puts the 20x20 indicator's lower-left corner at the touch, so a touch up to 20 units
		 * left of or below a button still hits it.
		 */
		private void areacuadro() {
			indicar.x = tx;
			indicar.y = ty;
			if(indicar.overlaps(startb)){
				game.setScreen(new GameScreen(game));
				dispose();
			  }
			if(indicar.overlaps(optionsb)){
				lectura = "2";
				if (mostraropciones == 1){
					mostraropciones = 0;
				} else{
					mostraropciones = 1;
				}
			  }
			 if(indicar.overlaps(shareb)){
					game.setScreen(new GameScreen(game));
					dispose();
				  }
			 // The speaker and info boxes are tested only while the panel is open.
			 if (mostraropciones == 1){
				 if(indicar.overlaps(musica)){
						// Turning music on saves 0 and plays at once, while turning it off only
						// sets the flag, and render then stops the track and saves the choice.
						if (sinmusica == 1){
							sinmusica = 0;
							prefs.putInteger("sinmusica",0);
							prefs.flush();
							playmusic();
						} else{
							sinmusica = 1;
						}
					  }
					if(indicar.overlaps(informacionb)){
						if (mostrarinf == 1){
								mostrarinf = 0;
							} else{
								mostrarinf = 1;
							}
					  }
			 }
	  }
		private void playmusic() {
			rainMusic.play();
			rainMusic.setLooping(true);
			
		}
		/**
		 * Each cloud starts at the left edge at a random height between 300 and 420.
		 */
		private void nube1() {
			Rectangle nubes1 = new Rectangle();
			nubes1.x = 0;
			nubes1.y =  MathUtils.random(300,420);
			nubes1.width = 32;
			nubes1.height = 32;
			nubes.add(nubes1);
			
		}
		private void tree1() {
			Rectangle tree = new Rectangle();
			tree.x = -100;
			tree.y =  75;
			tree.width = 50;
			tree.height = 50;
			trees.add(tree);
			
		}

		/**
		 * Each drop starts at the right edge at a random height between 0 and 480, and its
		 * timestamp restarts the spawn interval.
		 */
		private void spawnRaindrop() {
	      Rectangle raindrop = new Rectangle();
	      raindrop.x = 800;
	      raindrop.y = MathUtils.random(0,480);
	      raindrop.width = 32;
	      raindrop.height = 32;
	      raindrops.add(raindrop);
	      lastDropTime = TimeUtils.millis();

	   }
		public final void crearrectangulo(Rectangle rectangulo,float alto,float ancho,float posx, float posy){
			rectangulo.height = alto;
			rectangulo.width = ancho;
			rectangulo.x = posx;
			rectangulo.y = posy;
		}

	
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/**
	 * Releases the textures and the music; areacuadro calls it right after switching to the game
	 * screen.
	 */
	@Override
	public void dispose() {
		 rainMusic.dispose();
		 dropImage.dispose();
		 dropImage.dispose();
		 main.dispose();
		 bucketImage.dispose();
		 bucketImage2.dispose();
		 menu.dispose();
		 options.dispose();
		 start.dispose();
		 share.dispose();
		 bocina.dispose();
		 bocinano.dispose();
		 informacion.dispose();
		 imageninfor.dispose();
		 titulo.dispose();
		 nubeimagen.dispose();
		 treeimagen.dispose();
	}

}
