/*
 * Runs one play session as a libGDX screen, with all state held in fields of GameScreen. Each
 * frame in the RUN state draws the scene and, while bandera is below 1, moves the bucket by touch
 * or arrow keys and spawns raindrops, estrellas, grandes, corazon and scenery rectangles on their
 * own timers. It then moves each list and tests it against the bucket: raindrops lower vida,
 * estrellas add 1 and grandes add 10 to extras, and corazon raises vida up to 5. When vida reaches
 * 0 the bucket sinks to the ground, and a result view shows whole seconds plus extras and the
 * stored high score. A tap then disposes this screen and opens either a MainMenuScreen or a fresh
 * GameScreen, because each GameScreen loads its own textures and sounds.
 */
package com.me.freeduck;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.Iterator;
import java.util.Random;

public class GameScreen implements Screen {
	/**
	 * Last random pick, reused by the estrellas, grandes and raindrops spawning; it only means
	 * something within the frame that set it.
	 */
	int caso;
	/**
	 * 0 while playing; set to 1 once vida drops to 0, which switches render to the sinking and
	 * result branch. It is never reset here, so a restart builds a new GameScreen.
	 */
	int bandera = 0;
	/**
	 * Drawn by graficarvida and capped at 5 by corazon pickups. Several raindrops hitting in one
	 * frame can push it below zero, and the <= 0 test still ends the round.
	 */
	int vida = 5;
	/**
	 * Picks the bucket texture: 1 and 2 alternate on the tcambio2 timer, and 3 is set on a
	 * raindrops hit. The toggle turns 3 into 1, because anything other than 1 becomes 1.
	 */
	int cambio = 1;
	/**
	 * Counts raindrops overlaps with the bucket.
	 */
	int dropsGathered;
	/**
	 * Bonus points, +1 per estrellas hit and +10 per grandes call that reports a hit. They are
	 * drawn at (50,50) while playing and added to the elapsed seconds for the final score.
	 */
	int extras = 0;
	/**
	 * Flag that moverrectangulos sets to 1 and render reads and clears after each call. Several
	 * grandes hit in one call therefore still add only 10.
	 */
	int overlaps = 0;
	/**
	 * 1 once the current total has beaten the stored high score. It is cleared only in the playing
	 * branch, so it stays 1 on every result frame after the score is saved.
	 */
	int scorealto = 0;
	/**
	 * 1 while the bucket sinks after the round ends; 0 once it reaches the ground, which shows the
	 * result view.
	 */
	int mover = 1;
	int tiempoentero;
	int longitud;
	
	/**
	 * High score read from the "scoreprueba" preference on each result frame.
	 */
	int highscore;
	/**
	 * Milliseconds since tiempoinicial, updated at the end of each playing frame. It stops
	 * changing after the round ends, because only the playing branch writes it.
	 */
	long tiempofinal;
	long tiempozacate;
	
	/**
	 * Final score: tiempofinal / 1000 plus extras.
	 */
	int totalpuntos;
	String totalpuntoscadena;
	String puntosextras;
	String puntosextrastotal;
	String segundos3;
	String segundos4;
	String segundos5;
	String tiempo;

	
	/**
	 * RUN drives the game; PAUSE and STOPPED draw and update nothing; RESUME leaves for the menu
	 * on the next render.
	 */
	private State state=State.RUN;
	/**
	 * Owner screen holder; supplies the shared batch and setScreen.
	 */
	final Drop2 game;
	/**
	 * Holds the "sinmusica" flag, read once in the constructor, and the "scoreprueba" high score.
	 */
	Preferences prefs;
	public static enum State {PAUSE,RUN,RESUME,STOPPED};

	/**
	 * Each raindrops list draws a texture whose number differs from its own, e.g. raindrops uses
	 * dropImage8 and raindrops3 uses dropImage.
	 */
	Texture dropImage;
	Texture dropImage2;
	Texture dropImage3;
	Texture dropImage4;
	Texture dropImage5;
	Texture dropImage6;
	Texture dropImage7;
	Texture dropImage8;
	Texture nubeimagen;
	Texture sunimagen1;
	Texture sunimagen2;
	Texture pisoimagen1;
	Texture correrimagen;
	Texture treeimagen;
	Texture zacatesimagen;
	Texture vidaimagen;
	/**
	 * Digit textures 0 to 9, chosen by segundos1.
	 */
	Texture n0imagen;
	Texture n1imagen;
	Texture n2imagen;
	Texture n3imagen;
	Texture n4imagen;
	Texture n5imagen;
	Texture n6imagen;
	Texture n7imagen;
	Texture n8imagen;
	Texture n9imagen;
	Texture extrasimagen;
	Texture tomateimagen;
	Texture lost;
	Texture imagenscorealto;
	Texture bucketImage;
	Texture bucketImage2;
	Texture bucketImage3;
	Texture imagengotomenu;
	Texture fondo;
	Texture fondo2;
	/**
	 * dropSound plays on raindrops hits, gana on estrellas, gana2 on grandes and gana3 on corazon.
	 */
	Sound dropSound;
	Music rainMusic;
	Sound gana;
	Sound gana2;
	Sound gana3;
	/**
	 * 1 turns off the looping music and every sound effect; read only in the constructor.
	 */
	int sinmusi;
	/**
	 * Fixed 800 by 480 world with y pointing up; every position in this class and every
	 * unprojected touch uses it.
	 */
	OrthographicCamera camera;
	/**
	 * Player rectangle, 89 by 89, kept inside the 800 by 480 area while playing.
	 */
	Rectangle bucket;
	/**
	 * 20 by 20 probe moved to the tap point on the result view and tested against gotomenu.
	 */
	Rectangle indicar;
	/**
	 * Tap area matching where imagengotomenu is drawn, at (500,75).
	 */
	Rectangle gotomenu;
	/**
	 * raindrops lists each have their own spawn edge and movement; hits lower vida.
	 */
	Array<Rectangle> raindrops;
	Array<Rectangle> raindrops2;
	Array<Rectangle> raindrops3;
	Array<Rectangle> raindrops4;
	Array<Rectangle> raindrops5;
	Array<Rectangle> raindrops6;
	Array<Rectangle> raindrops7;
	Array<Rectangle> raindrops8;
	/**
	 * grandes1 move down and grandes2 move up, both through moverrectangulos.
	 */
	Array<Rectangle> grandes1;
	Array<Rectangle> grandes2;
	/**
	 * Eight estrellas lists, one per spawn edge and direction; hits add 1 to extras.
	 */
	Array<Rectangle> estrellas;
	Array<Rectangle> estrellas2;
	Array<Rectangle> estrellas3;
	Array<Rectangle> estrellas4;
	Array<Rectangle> estrellas5;
	Array<Rectangle> estrellas6;
	Array<Rectangle> estrellas7;
	Array<Rectangle> estrellas8;
	/**
	 * Falling rectangles that give vida back, up to 5.
	 */
	Array<Rectangle> corazon;
	/**
	 * nubes, corres, trees and zacates only drift right; they never touch the bucket.
	 */
	Array<Rectangle> nubes;
	Array<Rectangle> corres;
	Array<Rectangle> trees;
	Array<Rectangle> zacates;
	/**
	 * Shared by every raindrops spawn; render also uses it as the spawn tick timer.
	 */
	long lastDropTime;
	long lastDroptime2;
	long lastDroptime3;
	long lastDroptime4;
	long lastDroptime5;
	long lastDroptime6;
	long lastDroptime7;
	long lastDroptime8;
	/**
	 * Time of the last tinicial step.
	 */
	long tiempoloco;
	/**
	 * Time of the last bucket texture toggle.
	 */
	long tiempoloco2;
	/**
	 * Start of play, used to derive tiempofinal.
	 */
	long tiempoinicial;
	long treetime;
	long tiempocorazon;
	long tiempoestrellas;
	long correstime;
	long tiempograndes;
	/**
	 * Milliseconds between spawn ticks. It starts at 750 and drops 5 every tcambio (15 s), so
	 * after 60 s it is 730.
	 */
	long tinicial;
	long tcambio;
	/**
	 * Toggle period for the bucket texture: 300 ms, or 700 ms while cambio is 3.
	 */
	long tcambio2;
	long tiempoloco3;
	/**
	 * Periods: nubes and corres 6000 ms, trees 4000 ms, corazon 10000 ms, estrellas 2000 ms.
	 */
	long tcambio3;
	long tcambio4;
	long tcambio5;
	long tcambio6;
	
	String segundos;
	String segundos2;

	/**
	 * Raindrops are held back for 1500 ms after this time, while zacates still spawn on each tick.
	 */
	long tiempodeiniciar;

	
	/**
	 * Loads every texture and sound this screen uses; dispose releases them, so the old screen
	 * must be disposed before a new one takes over.
	 */
	public GameScreen(final Drop2 gam) {

		
		game = gam;
		// load the preferences
		prefs = Gdx.app.getPreferences("My Preferences");
		// load the textures
		dropImage = new Texture(Gdx.files.internal("droplet.png"));

		// dropImage2 to dropImage8 are each drawn for one raindrops list in render.
		dropImage2 = new Texture(Gdx.files.internal("droplet2.png"));
		dropImage3 = new Texture(Gdx.files.internal("droplet3.png"));
		dropImage4 = new Texture(Gdx.files.internal("droplet4.png"));
		dropImage5 = new Texture(Gdx.files.internal("droplet5.png"));
		dropImage6 = new Texture(Gdx.files.internal("droplet6.png"));
		dropImage7 = new Texture(Gdx.files.internal("droplet7.png"));
		dropImage8 = new Texture(Gdx.files.internal("droplet8.png"));
		nubeimagen = new Texture(Gdx.files.internal("nube.png"));
		sunimagen1 = new Texture(Gdx.files.internal("sun1.png"));
		sunimagen2 = new Texture(Gdx.files.internal("sun2.png"));
		pisoimagen1 = new Texture(Gdx.files.internal("piso1.png"));
		correrimagen = new Texture(Gdx.files.internal("correr.png"));
		treeimagen = new Texture(Gdx.files.internal("tree.png"));
		zacatesimagen = new Texture(Gdx.files.internal("zacate.png"));
		vidaimagen = new Texture(Gdx.files.internal("vida.png"));
		// n0imagen to n9imagen back all digit drawing through segundos1.
		n0imagen = new Texture(Gdx.files.internal("0.png"));
		n1imagen = new Texture(Gdx.files.internal("1.png"));
		n2imagen = new Texture(Gdx.files.internal("2.png"));
		n3imagen = new Texture(Gdx.files.internal("3.png"));
		n4imagen = new Texture(Gdx.files.internal("4.png"));
		n5imagen = new Texture(Gdx.files.internal("5.png"));
		n6imagen = new Texture(Gdx.files.internal("6.png"));
		n7imagen = new Texture(Gdx.files.internal("7.png"));
		n8imagen = new Texture(Gdx.files.internal("8.png"));
		n9imagen = new Texture(Gdx.files.internal("9.png"));
		extrasimagen = new Texture(Gdx.files.internal("estrella.png"));
		tomateimagen = new Texture(Gdx.files.internal("tomate.png"));
		lost = new Texture(Gdx.files.internal("lost.png"));
		imagenscorealto = new Texture(Gdx.files.internal("newscore.png"));
		
		// bucketImage and bucketImage2 alternate while playing; bucketImage3 shows after a hit and
		// while sinking.
		bucketImage = new Texture(Gdx.files.internal("bucket.png"));

		bucketImage2 = new Texture(Gdx.files.internal("bucket2.png"));
		bucketImage3 = new Texture(Gdx.files.internal("bucket3.png"));
		imagengotomenu = new Texture(Gdx.files.internal("gotomenu.png"));
		fondo = new Texture(Gdx.files.internal("fondo.jpg"));
		fondo2 = new Texture(Gdx.files.internal("fondo2.jpg"));

		// load the drop sound effect and the rain background "music"
		dropSound = Gdx.audio.newSound(Gdx.files.internal("drop.wav"));
		// Music is created here and started or stopped by the preference check below.
		rainMusic = Gdx.audio.newMusic(Gdx.files.internal("rain.wav"));
		// Note that gana uses 2.mp3 and gana2 uses 1.mp3.
		gana = Gdx.audio.newSound(Gdx.files.internal("2.mp3"));
		gana2 = Gdx.audio.newSound(Gdx.files.internal("1.mp3"));
		gana3 = Gdx.audio.newSound(Gdx.files.internal("3.mp3"));
		// libGDX returns 0 for a missing integer key, so music and sounds are on by default.
		sinmusi = prefs.getInteger("sinmusica");
		// When muted, the music is not started or looped; each sound call also checks sinmusi.
		if (sinmusi == 1) {
			rainMusic.stop();
			rainMusic.setLooping(false);
		} else {
			rainMusic.play();
			rainMusic.setLooping(true);
		}

		// create the camera
		camera = new OrthographicCamera();
		// World units match the 800 and 480 bounds used by the clamping and removal tests.
		camera.setToOrtho(false, 800, 480);

		// create a Rectangle to logically represent the bucket
		bucket = new Rectangle();
		
		// Start position; the bucket can move anywhere in the area while playing.
		bucket.x = 400;

		bucket.y = 200;	
		
		// 89 matches the 800 - 89 and 480 - 89 clamps in render.
		bucket.width = 89;
		bucket.height = 89;
		
		indicar = new Rectangle();
		// crearrectangulo takes height, width, x, y in that order, so indicar is 20 by 20 at the
		// origin.
		crearrectangulo(indicar, 20, 20, 0, 0);
		

		
		gotomenu = new Rectangle();
		// Height 50, width 150, at (500,75).
		crearrectangulo(gotomenu, 50, 150, 500, 75);
	
		
		// create the arrays
		raindrops = new Array<Rectangle>();
		raindrops2 = new Array<Rectangle>();

		raindrops3 = new Array<Rectangle>();
		raindrops4 = new Array<Rectangle>();
		raindrops5 = new Array<Rectangle>();
		raindrops6 = new Array<Rectangle>();
		raindrops7 = new Array<Rectangle>();
		raindrops8 = new Array<Rectangle>();
		
		grandes1 = new Array<Rectangle>();

		grandes2 = new Array<Rectangle>();

		estrellas = new Array<Rectangle>();

		estrellas2 = new Array<Rectangle>();

		estrellas3 = new Array<Rectangle>();

		estrellas4 = new Array<Rectangle>();

		estrellas5 = new Array<Rectangle>();

		estrellas6 = new Array<Rectangle>();

		estrellas7 = new Array<Rectangle>();

		estrellas8 = new Array<Rectangle>();

		corazon = new Array<Rectangle>();
		nubes = new Array<Rectangle>();
		// One nubes, corres, trees and zacates rectangle are added now, so scenery is present on
		// the first frame.
		nube1();
		corres = new Array<Rectangle>();
		corre1();
		trees = new Array<Rectangle>();
		tree1();
		zacates = new Array<Rectangle>();
		zacates1();
		// All timers start now, so each first spawn waits a full period.
		tiempoloco = TimeUtils.millis();
		tiempoloco2 = TimeUtils.millis();
		tiempoinicial = TimeUtils.millis();
		treetime = TimeUtils.millis();
		tiempocorazon = TimeUtils.millis();
		tiempoestrellas = TimeUtils.millis();
		correstime = TimeUtils.millis();
		tiempograndes = TimeUtils.millis();
		// First spawn gap is 750 ms.
		tinicial = 750;
		// Difficulty step period: 15000 ms.
		tcambio = 15000;
		tcambio2 = 300;
		tiempoloco3 = TimeUtils.millis();
		tcambio3 = 6000;
		tcambio4 = 4000;
		tcambio5 = 10000;
		tcambio6 = 2000;
		segundos = "0";
		segundos2 = "0";
		// Starts the 1500 ms raindrops grace period.
		tiempodeiniciar = TimeUtils.millis();
	}

	/**
	 * Draws one vida icon per point, 25 units apart from x 660 at y 400. Values above 5 still draw
	 * five icons, and 0 or less draws none.
	 */
	private void graficarvida(int vidas) {
		if (vidas > 0) {
			game.batch.draw(vidaimagen, 660, 400);
		}
		if (vidas > 1) {
			game.batch.draw(vidaimagen, 685, 400);
		}
		if (vidas > 2) {
			game.batch.draw(vidaimagen, 710, 400);
		}
		if (vidas > 3) {
			game.batch.draw(vidaimagen, 735, 400);
		}
		if (vidas > 4) {
			game.batch.draw(vidaimagen, 760, 400);
		}

	}

	/**
	 * Splits the decimal string of entero into characters and draws each with segundos1. The
	 * leftmost digit goes at (posx,posy) and each next one is shifted by (offx,offy). E.g. 123
	 * with offx 50 puts 1 at posx, 2 at posx+50 and 3 at posx+100. Values of five or more digits
	 * draw nothing.
	 */
	private void enteroadigitosscreen(int entero,int posx,int posy,int offx,int offy) {
		String cadena = String.valueOf(entero);
		int pun = cadena.length();
		String subcadena;
		
		// Digits are drawn from right to left, but each one's position depends only on its index.
		switch (pun) {
		case 1:
			subcadena = cadena.substring(0, 1);
			segundos1(subcadena, posx, posy);
			
			break;
		case 2:
			subcadena = cadena.substring(1, 2);
			segundos1(subcadena, posx+offx,posy+offy);
			subcadena = cadena.substring(0, 1);
			segundos1(subcadena, posx, posy);			
			break;

		case 3:
			subcadena = cadena.substring(2, 3);
			segundos1(subcadena, posx+(offx*2), posy+(offy*2));
			subcadena = cadena.substring(1, 2);
			segundos1(subcadena, posx+offx, posy+(offy));
			subcadena = cadena.substring(0, 1);
			segundos1(subcadena, posx, posy);			

			break;
		case 4:
			subcadena = cadena.substring(3, 4);
			segundos1(subcadena, posx+(offx*3), posy+(offy*3));
			subcadena = cadena.substring(2, 3);
			segundos1(subcadena, posx+(offx*2), posy+(offy*2));
			subcadena = cadena.substring(1, 2);
			segundos1(subcadena, posx+(offx), posy+(offy));
			subcadena = cadena.substring(0, 1);
			segundos1(subcadena, posx, posy);
			break;
		}
		
	}
	
	/**
	 * Shows whole seconds from tiempofinal by taking its leading characters, which drops the last
	 * three millisecond digits. E.g. 12345 has length 5: 1 is drawn at 400 and 2 at 450, showing
	 * 12. Lengths 1 and 2 (under 100 ms) draw nothing.
	 */
	private void cronometro() {
		tiempo = String.valueOf(tiempofinal);

		switch (tiempo.length()) {

		// 100 to 999 ms means under one second, so a 0 is drawn.
		case 3:
			game.batch.draw(n0imagen, 450, 360);
			break;

		case 4:
			// 1000 to 9999 ms: the single leading digit is the seconds value.
			segundos = tiempo.substring(0, 1);
			segundos1(segundos, 450, 360);
			break;
		case 5:
			segundos = tiempo.substring(1, 2);
			segundos1(segundos, 450, 360);
			segundos2 = tiempo.substring(0, 1);
			segundos1(segundos2, 400, 360);

			break;

		// Three-digit seconds shift right to end at x 500.
		case 6:
			segundos = tiempo.substring(2, 3);
			segundos1(segundos, 500, 360);
			segundos2 = tiempo.substring(1, 2);
			segundos1(segundos2, 450, 360);
			segundos3 = tiempo.substring(0, 1);
			segundos1(segundos3, 400, 360);

			break;
		// Four-digit seconds add a digit at x 350.
		case 7:
			segundos = tiempo.substring(3, 4);
			segundos1(segundos, 500, 360);
			segundos2 = tiempo.substring(2, 3);
			segundos1(segundos2, 450, 360);
			segundos3 = tiempo.substring(1, 2);
			segundos1(segundos3, 400, 360);
			segundos4 = tiempo.substring(0, 1);
			segundos1(segundos4, 350, 360);

			break;
		}
	}

	/**
	 * Starts at the bucket column on the bottom edge and moves up. The cast to int drops the
	 * fraction of bucket.x.
	 */
	private void spawnRaindrop() {
		Rectangle raindrop = new Rectangle();
		raindrop.x = (int) bucket.x;
		raindrop.y = 0;
		raindrop.width = 32;
		raindrop.height = 32;
		raindrops.add(raindrop);
		lastDropTime = TimeUtils.millis();
	}

	/**
	 * Starts at the bucket column on the top edge and moves down.
	 */
	private void spawnRaindrop2() {
		

		Rectangle raindrop22 = new Rectangle();
		raindrop22.x = bucket.x;
		raindrop22.y = 480;
		raindrop22.width = 32;
		raindrop22.height = 32;
		raindrops2.add(raindrop22);
		lastDropTime = TimeUtils.millis();

	}

	/**
	 * Starts at the right edge at the bucket height and moves left. It moves before the bounds
	 * test, so x 800 is never seen as outside.
	 */
	private void spawnRaindrop3() {
		Rectangle raindrop33 = new Rectangle();
		raindrop33.x = 800;
		raindrop33.y = bucket.y;
		raindrop33.width = 32;
		raindrop33.height = 32;
		raindrops3.add(raindrop33);
		lastDropTime = TimeUtils.millis();

	}

	/**
	 * Starts at the left edge at the bucket height and moves right.
	 */
	private void spawnRaindrop4() {
		Rectangle raindrop44 = new Rectangle();
		raindrop44.x = 0;
		raindrop44.y = bucket.y;
		raindrop44.width = 32;
		raindrop44.height = 32;
		raindrops4.add(raindrop44);
		lastDropTime = TimeUtils.millis();

	}

	/**
	 * Bottom edge, x 0 to 210; moves up and right.
	 */
	private void spawnRaindrop5() {
		Rectangle raindrop55 = new Rectangle();
		raindrop55.x = MathUtils.random(0, 210);
		raindrop55.y = 0;
		raindrop55.width = 32;
		raindrop55.height = 32;
		raindrops5.add(raindrop55);
		lastDropTime = TimeUtils.millis();

	}

	/**
	 * Bottom edge, x 400 to 800; moves up and left.
	 */
	private void spawnRaindrop6() {
		Rectangle raindrop66 = new Rectangle();
		raindrop66.x = MathUtils.random(400, 800);
		raindrop66.y = 0;
		raindrop66.width = 32;
		raindrop66.height = 32;
		raindrops6.add(raindrop66);
		lastDropTime = TimeUtils.millis();

	}

	/**
	 * Top edge, x 0 to 400, and smaller at 22 by 22; moves down and right.
	 */
	private void spawnRaindrop7() {
		Rectangle raindrop77 = new Rectangle();
		raindrop77.x = MathUtils.random(0, 400);
		raindrop77.y = 480;
		raindrop77.width = 22;
		raindrop77.height = 22;
		raindrops7.add(raindrop77);
		lastDropTime = TimeUtils.millis();

	}

	/**
	 * Top edge, x 400 to 800; moves down and left.
	 */
	private void spawnRaindrop8() {
		Rectangle raindrop88 = new Rectangle();
		raindrop88.x = MathUtils.random(400, 800);
		raindrop88.y = 480;
		raindrop88.width = 32;
		raindrop88.height = 32;
		raindrops8.add(raindrop88);
		lastDropTime = TimeUtils.millis();

	}

	/**
	 * Random x 0 to 768 keeps the 32-wide rectangle inside 800; starts at the top and falls.
	 */
	private void corazones1() {
		Rectangle corazones11 = new Rectangle();
		corazones11.x = MathUtils.random(0, 768);
		corazones11.y = 480;
		corazones11.width = 32;
		corazones11.height = 32;
		corazon.add(corazones11);
		tiempocorazon = TimeUtils.millis();
	}
	/**
	 * Fills rect with the given position and size and appends it to arrayrect. Render resets the
	 * matching timer field itself after the call.
	 */
	private void crearrectangulos(Array<Rectangle> arrayrect,Rectangle rect,float posx,float posy,int ancho,int alto,long tiempo) {
		rect.x = posx;
		rect.y = posy;
		rect.width = ancho;
		rect.height = alto;
		arrayrect.add(rect);
		tiempo = TimeUtils.millis();
		
		}

	/**
	 * Starts at the left edge at a random height from 200 to 480 and drifts right.
	 */
	private void nube1() {
		Rectangle nubes11 = new Rectangle();
		nubes11.x = 0;
		nubes11.y = MathUtils.random(200, 480);
		nubes11.width = 32;
		nubes11.height = 32;
		nubes.add(nubes11);
	}

	/**
	 * Starts at (0,1) and moves right at 150 units per second.
	 */
	private void corre1() {
		Rectangle corre11 = new Rectangle();
		corre11.x = 0;
		corre11.y = 1;
		corre11.width = 50;
		corre11.height = 50;
		corres.add(corre11);
	}

	/**
	 * Starts 100 units left of the screen, so it slides in.
	 */
	private void tree1() {
		Rectangle tree11 = new Rectangle();
		tree11.x = -100;
		tree11.y = 50;
		tree11.width = 50;
		tree11.height = 50;
		trees.add(tree11);

	}

	/**
	 * Starts 30 units left of the screen at y 28; render adds one on every spawn tick.
	 */
	private void zacates1() {
		Rectangle zacate11 = new Rectangle();
		zacate11.x = -30;
		zacate11.y = 28;
		zacate11.width = 30;
		zacate11.height = 30;
		zacates.add(zacate11);
	}

	/**
	 * Random x 0 to 770 keeps the 30-wide star inside 800; it starts at the top and falls.
	 */
	private void estrellas() {
		Rectangle estrellas11 = new Rectangle();
		estrellas11.x = MathUtils.random(0, 770);
		estrellas11.y = 480;
		estrellas11.width = 30;
		estrellas11.height = 30;
		estrellas.add(estrellas11);
		tiempoestrellas = TimeUtils.millis();

	}
	/**
	 * Height comes before width in the parameters, unlike crearrectangulos.
	 */
	public final void crearrectangulo(Rectangle rectangulo,float alto,float ancho, float posx,float posy){
		rectangulo.height=alto;
		rectangulo.width=ancho;
		rectangulo.x=posx;
		rectangulo.y=posy;
	}
	
	
	
	/**
	 * Parses a single-digit string and draws the matching digit texture at (corx,cory). Other
	 * integers draw nothing, and a non-numeric string makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	private void segundos1(String seg, int corx, int cory) {
		int entero = Integer.parseInt(seg);

		switch (entero) {
		case 0:
			game.batch.draw(n0imagen, corx, cory);
			break;
		case 1:
			game.batch.draw(n1imagen, corx, cory);
			break;
		case 2:
			game.batch.draw(n2imagen, corx, cory);
			break;
		case 3:
			game.batch.draw(n3imagen, corx, cory);
			break;
		case 4:
			game.batch.draw(n4imagen, corx, cory);
			break;
		case 5:
			game.batch.draw(n5imagen, corx, cory);
			break;
		case 6:
			game.batch.draw(n6imagen, corx, cory);
			break;
		case 7:
			game.batch.draw(n7imagen, corx, cory);
			break;
		case 8:
			game.batch.draw(n8imagen, corx, cory);
			break;
		case 9:
			game.batch.draw(n9imagen, corx, cory);
			break;
		}
	}

	// moves the rectangles vertically (dir 1 down, dir 2 up); sets overlaps to 1 when one hits chocar
	private void moverrectangulos(Iterator<Rectangle> ciclo,int dir,int velocidad,Rectangle chocar,Sound sonido,int redvida,int limitemaxx,int limiteminx,int limitemaxy,int limiteminy,int variable,int difvar) {
		
		// Each rectangle is moved, then checked against the bounds, then against chocar.
		while (ciclo.hasNext()) {
			Rectangle objeto = ciclo.next();
			switch(dir){
			case 1:
				objeto.y -= velocidad * Gdx.graphics.getDeltaTime();
				break;
			case 2:
				objeto.y += velocidad * Gdx.graphics.getDeltaTime();
				break;
			}
			// The lower-bound test uses a 64-unit margin whatever the rectangle size.
			if (objeto.y + 64 < limiteminy || objeto.y > limitemaxy || objeto.x > limitemaxx || objeto.x < limiteminx)
				ciclo.remove();
			// Only the flag is set; the caller turns it into points and clears it.
			if (objeto.overlaps(chocar)) {
				overlaps = 1;
				ciclo.remove();
				if (sinmusi == 0) {
					sonido.play();
				}
			}
		}
	}

	@Override
	public void render(float delta) {
		// Only RUN updates or draws; the other states leave the last frame on screen or switch
		// screens.
		switch (state) {
		case RUN:
	
			// clear the screen with a dark blue color. The
			// arguments to clear are the red, green
			// blue and alpha component in the range [0,1]
			// of the color to be used to clear the screen.
			Gdx.gl.glClearColor(0, 0, 0.2f, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

			// tell the camera to update its matrices.
			camera.update();

			// tell the SpriteBatch to render in the
			// coordinate system specified by the camera.
			game.batch.setProjectionMatrix(camera.combined);

			// begin a new batch and draw the bucket and
			// all drops
			game.batch.begin();
			
			// Playing branch. Draw order sets layering: background, ground, nubes, vida icons,
			// zacates, trees, bucket, timer, extras, then all moving items on top.
			if (bandera < 1) {
				// Cleared each playing frame so the result view only reports a high score reached
				// at the end of this round.
				scorealto = 0;

				game.batch.draw(fondo, 0, 0);
				game.batch.draw(pisoimagen1, 0, 0);
				for (Rectangle nube11 : nubes) {
					game.batch.draw(nubeimagen, nube11.x, nube11.y);
				}
				graficarvida(vida);
				for (Rectangle zacate11 : zacates) {
					game.batch.draw(zacatesimagen, zacate11.x, zacate11.y);
				}

				for (Rectangle tree11 : trees) {
					game.batch.draw(treeimagen, tree11.x, tree11.y);
				}
				// Reset to 300 every frame and raised to 700 only while cambio is 3, so the hit
				// texture lasts longer than a normal toggle.
				tcambio2 = 300;
				if (cambio == 1) {
					game.batch.draw(bucketImage, bucket.x, bucket.y);
				}
				if (cambio == 2) {
					game.batch.draw(bucketImage2, bucket.x, bucket.y);
				}
				if (cambio == 3) {
					game.batch.draw(bucketImage3, bucket.x, bucket.y);
					tcambio2 = 700;
				}
				cronometro();
				
				// extras drawn from (50,50) with digits 50 units apart.
				enteroadigitosscreen(extras, 50, 50, 50, 0);
				
				for (Rectangle raindrop : raindrops) {
					game.batch.draw(dropImage8, raindrop.x, raindrop.y);
				}
				for (Rectangle raindrop22 : raindrops2) {
					game.batch.draw(dropImage7, raindrop22.x, raindrop22.y);
				}
				for (Rectangle raindrop33 : raindrops3) {
					game.batch.draw(dropImage, raindrop33.x, raindrop33.y);
				}
				for (Rectangle raindrop44 : raindrops4) {
					game.batch.draw(dropImage2, raindrop44.x, raindrop44.y);
				}
				for (Rectangle raindrop55 : raindrops5) {
					game.batch.draw(dropImage4, raindrop55.x, raindrop55.y);
				}
				for (Rectangle raindrop66 : raindrops6) {
					game.batch.draw(dropImage6, raindrop66.x, raindrop66.y);
				}
				for (Rectangle raindrop77 : raindrops7) {
					game.batch.draw(dropImage3, raindrop77.x, raindrop77.y);
				}
				for (Rectangle raindrop88 : raindrops8) {
					game.batch.draw(dropImage5, raindrop88.x, raindrop88.y);
				}
				for (Rectangle corazon11 : corazon) {
					game.batch.draw(vidaimagen, corazon11.x, corazon11.y);
				}
				for (Rectangle estrellas11 : estrellas) {
					game.batch.draw(extrasimagen, estrellas11.x, estrellas11.y);
				}
				for (Rectangle estrellas22 : estrellas2) {
					game.batch
							.draw(extrasimagen, estrellas22.x, estrellas22.y);
				}
				for (Rectangle estrellas33 : estrellas3) {
					game.batch
							.draw(extrasimagen, estrellas33.x, estrellas33.y);
				}
				for (Rectangle estrellas44 : estrellas4) {
					game.batch
							.draw(extrasimagen, estrellas44.x, estrellas44.y);
				}
				for (Rectangle estrellas55 : estrellas5) {
					game.batch
							.draw(extrasimagen, estrellas55.x, estrellas55.y);
				}
				for (Rectangle estrellas66 : estrellas6) {
					game.batch
							.draw(extrasimagen, estrellas66.x, estrellas66.y);
				}
				for (Rectangle estrellas77 : estrellas7) {
					game.batch
							.draw(extrasimagen, estrellas77.x, estrellas77.y);
				}
				for (Rectangle estrellas88 : estrellas8) {
					game.batch
							.draw(extrasimagen, estrellas88.x, estrellas88.y);
				}
				for (Rectangle grande1 : grandes1) {
					game.batch.draw(tomateimagen, grande1.x, grande1.y);
				}
				for (Rectangle grande2 : grandes2) {
					game.batch.draw(tomateimagen, grande2.x, grande2.y);
				}

			} else {

				// Round over: the bucket sinks at 150 units per second and input no longer moves
				// it.
				if (mover == 1) {
					bucket.y -= 150 * Gdx.graphics.getDeltaTime();

				}
				int pos = (int) bucket.y;
				// Stops once y + 64 < 70, i.e. bucket.y below 6.
				if (pos + 64 < 70) {

					mover = 0;

				}
				// While sinking, only scenery and the hit bucket are drawn; the moving items
				// disappear from view.
				if (mover == 1) {
					game.batch.draw(fondo, 0, 0);
					game.batch.draw(pisoimagen1, 0, 0);
					game.batch.draw(bucketImage3, bucket.x, bucket.y);
					for (Rectangle nube11 : nubes) {
						game.batch.draw(nubeimagen, nube11.x, nube11.y);
					}
					for (Rectangle zacate11 : zacates) {
						game.batch.draw(zacatesimagen, zacate11.x, zacate11.y);
					}

					for (Rectangle tree11 : trees) {
						game.batch.draw(treeimagen, tree11.x, tree11.y);
					}

				} else {

					boolean salir = false;
					// The tap is captured before drawing but acted on after the result view is
					// queued.
					if (Gdx.input.justTouched()) {
						salir = true;
					}
					// E.g. 37450 ms and extras 12 give 37 + 12 = 49.
					totalpuntoscadena = String.valueOf(tiempofinal / 1000);
					totalpuntos = Integer.parseInt(totalpuntoscadena);
					totalpuntos = extras + totalpuntos;
					// Runs every result frame. After saving, later frames find the total equal,
					// not greater, but scorealto stays 1.
					highscore = prefs.getInteger("scoreprueba");
					if (totalpuntos > highscore) {
						prefs.putInteger("scoreprueba", totalpuntos);
						highscore = totalpuntos;
						scorealto = 1;
					}
					// Writes preferences to storage on each result frame.
					prefs.flush();

					if (scorealto == 1) {
						game.batch.draw(imagenscorealto, 0, 0);
						// A new high score shows only highscore; otherwise both the round total
						// and highscore are shown.
						enteroadigitosscreen(highscore, 365, 250, 50, 0);
					} else {

						game.batch.draw(lost, 0, 0);
						enteroadigitosscreen(totalpuntos, 365, 270, 50, 0);

						enteroadigitosscreen(highscore, 365, 175, 50, 0);

					}
					game.batch.draw(imagengotomenu, 500, 75);
					if (salir) {
						// Unprojecting turns the screen pixel (y down) into world coordinates (y
						// up) before the overlap test.
						Vector3 touchPos = new Vector3();
						touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
						camera.unproject(touchPos);
						indicar.x = touchPos.x;
						indicar.y = touchPos.y;
						
						// A tap inside gotomenu goes to the menu; a tap anywhere else starts a new
						// round.
						if (indicar.overlaps(gotomenu)) {
							// Assets are released before the next screen loads its own copies.
							this.dispose();
							game.setScreen(new MainMenuScreen(game));
						} else {
							// Music is stopped before dispose in the restart path.
							rainMusic.stop();
							dispose();
							game.setScreen(new GameScreen(game));
						}
					}
				}
			}
			

			// The batch closes before input and updates, so changes made below appear on the next
			// frame.
			game.batch.end();

			// process user input
			if (bandera < 1) {

				// The touch centres the 89-unit bucket on the finger; 44 is about half of 89.
				if (Gdx.input.isTouched()) {
					Vector3 touchPos = new Vector3();
					touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
					camera.unproject(touchPos);
					bucket.x = touchPos.x - 44;
					bucket.y = touchPos.y - 44;
				}
				// Arrow keys move 250 units per second and add to any touch movement in the same
				// frame.
				if (Gdx.input.isKeyPressed(Keys.LEFT))
					bucket.x -= 250 * Gdx.graphics.getDeltaTime();
				if (Gdx.input.isKeyPressed(Keys.RIGHT))
					bucket.x += 250 * Gdx.graphics.getDeltaTime();
				if (Gdx.input.isKeyPressed(Keys.UP))
					bucket.y += 250 * Gdx.graphics.getDeltaTime();
				if (Gdx.input.isKeyPressed(Keys.DOWN))
					bucket.y -= 250 * Gdx.graphics.getDeltaTime();

				// make sure the bucket stays within the screen bounds
				if (bucket.x < 0)
					bucket.x = 0;
				// The clamps keep the 89 by 89 bucket fully inside 800 by 480.
				if (bucket.x > 800 - 89)
					bucket.x = 800 - 89;
				if (bucket.y < 0)
					bucket.y = 0;
				if (bucket.y > 480 - 89)
					bucket.y = 480 - 89;
				// Every 15 s the spawn gap shrinks by 5 ms; e.g. after 150 steps (37.5 minutes) it
				// reaches 0.
				if (TimeUtils.millis() - tiempoloco > tcambio) {

					tinicial -= 5;

					tiempoloco = TimeUtils.millis();
				}
				// Alternates the bucket texture; cambio 3 also becomes 1 here.
				if (TimeUtils.millis() - tiempoloco2 > tcambio2) {
					if (cambio == 1) {
						cambio = 2;
					} else {
						cambio = 1;
					}
					tiempoloco2 = TimeUtils.millis();

				}
				// nubes and corres share one 6 s timer.
				if (TimeUtils.millis() - tiempoloco3 > tcambio3) {

					tiempoloco3 = TimeUtils.millis();

					nube1();
					corre1();

				}
				// New trees every 4 s.
				if (TimeUtils.millis() - treetime > tcambio4) {

					treetime = TimeUtils.millis();
					tree1();
				}
				// New corazon every 10 s.
				if (TimeUtils.millis() - tiempocorazon > tcambio5) {

					corazones1();
					tiempocorazon = TimeUtils.millis();
				}
				// Every 2 s one of eight estrellas patterns is chosen with equal chance.
				if (TimeUtils.millis() - tiempoestrellas > tcambio6) {
					Random r = new Random();
					caso = r.nextInt(8);
					switch (caso) {
					case 0:
						estrellas();
						break;
					case 1:
						Rectangle estrellas22 = new Rectangle();
						// Case 1 starts at the bottom and moves up; case 2 left edge moving right;
						// case 3 right edge moving left; cases 4 and 5 bottom halves moving up
						// diagonally; cases 6 and 7 top halves moving down diagonally.
						crearrectangulos(estrellas2, estrellas22,MathUtils.random(0, 770),0,30,30,tiempoestrellas);
						break;
					case 2:
						Rectangle estrellas33 = new Rectangle();
						crearrectangulos(estrellas3, estrellas33,0,MathUtils.random(0, 450),30,30,tiempoestrellas);
						break;
					case 3:
						Rectangle estrellas44 = new Rectangle();
						crearrectangulos(estrellas4, estrellas44,800,MathUtils.random(0, 450),30,30,tiempoestrellas);
						break;
					case 4:
						Rectangle estrellas55 = new Rectangle();
						crearrectangulos(estrellas5, estrellas55,MathUtils.random(0, 370),0,30,30,tiempoestrellas);
						break;
					case 5:
						Rectangle estrellas66 = new Rectangle();
						crearrectangulos(estrellas6, estrellas66,MathUtils.random(400, 770),0,30,30,tiempoestrellas);						
						break;
					case 6:
						Rectangle estrellas77 = new Rectangle();
						crearrectangulos(estrellas7, estrellas77,MathUtils.random(400, 770),480,30,30,tiempoestrellas);						
						break;
					case 7:
						Rectangle estrellas88 = new Rectangle();
						crearrectangulos(estrellas8, estrellas88,MathUtils.random(0, 370),480,30,30,tiempoestrellas);						
						break;

					}
					// Reset after any case, so the next pick waits a full 2 s.
					tiempoestrellas = TimeUtils.millis();

				}
				// Every 10 s one grandes item: from the top into grandes1 or from the bottom into
				// grandes2.
				if (TimeUtils.millis() - tiempograndes > 10000) {
					Random r = new Random();
					caso = r.nextInt(2);
					switch (caso) {
					case 0:
						Rectangle grande1 = new Rectangle();
						crearrectangulos(grandes1, grande1, MathUtils.random(0, 770),480,50,50,tiempograndes);
						tiempograndes = TimeUtils.millis();
						break;
					case 1:
						Rectangle grande2 = new Rectangle();
						crearrectangulos(grandes2, grande2, MathUtils.random(0, 770),0,50,50,tiempograndes);
						tiempograndes = TimeUtils.millis();
						break;
					}
				}

				// check if we need to create a new raindrop
				if (TimeUtils.millis() - lastDropTime > tinicial) {

					// zacates spawn on every tick, including during the raindrops grace period.
					zacates1();
					lastDropTime = TimeUtils.millis();
					// No raindrops until 1500 ms after construction.
					if(TimeUtils.millis() - tiempodeiniciar>1500){
					Random r = new Random();
					// One of eight raindrops patterns per tick, each equally likely.
					caso = r.nextInt(8);
					switch (caso) {
					case 0:
						spawnRaindrop();
						break;
					case 1:
						spawnRaindrop2();
						break;
					case 2:
						spawnRaindrop3();
						break;
					case 3:
						spawnRaindrop4();
						break;
					case 4:
						spawnRaindrop5();
						break;
					case 5:
						spawnRaindrop6();
						break;
					case 6:
						spawnRaindrop7();
						break;
					case 7:
						spawnRaindrop8();
						break;

					}
				}
				}
				// move the raindrops, remove any that leave the screen
				// or that hit the bucket. In the later case we
				// play back a sound effect as well.
				Iterator<Rectangle> iter = raindrops.iterator();
				// Each raindrops loop moves 200 units per second; a hit plays dropSound if
				// enabled, removes the drop, lowers vida and sets cambio to 3.
				while (iter.hasNext()) {
					Rectangle raindrop = iter.next();
					raindrop.y += 200 * Gdx.graphics.getDeltaTime();
					if (raindrop.y + 64 < 0 || raindrop.y > 480 || raindrop.x > 800 || raindrop.x < 0)
						iter.remove();
					if (raindrop.overlaps(bucket)) {
						dropsGathered++;
						if (sinmusi == 0) {
							dropSound.play();
						}
						iter.remove();
						vida--;
						cambio = 3;
					}
				}
				Iterator<Rectangle> iter2 = raindrops2.iterator();
				while (iter2.hasNext()) {
					Rectangle raindrop22 = iter2.next();
					raindrop22.y -= 200 * Gdx.graphics.getDeltaTime();
					if (raindrop22.y + 64 < 0 || raindrop22.y > 480 || raindrop22.x > 800 || raindrop22.x < 0)
						iter2.remove();
					if (raindrop22.overlaps(bucket)) {
						dropsGathered++;
						if (sinmusi == 0) {
							dropSound.play();
						}
						iter2.remove();
						vida--;
						cambio = 3;
					}
				}
				Iterator<Rectangle> iter3 = raindrops3.iterator();
				while (iter3.hasNext()) {
					Rectangle raindrop33 = iter3.next();
					raindrop33.x -= 200 * Gdx.graphics.getDeltaTime();
					// Removal is skipped while the drop overlaps the bucket, so the hit below is
					// still counted.
					if ((raindrop33.y + 64 < 0 || raindrop33.y > 480 || raindrop33.x > 800 || raindrop33.x < 0) && !raindrop33.overlaps(bucket))
						iter3.remove();
					if (raindrop33.overlaps(bucket)) {
						dropsGathered++;
						if (sinmusi == 0) {
							dropSound.play();
						}
						iter3.remove();
						vida--;
						cambio = 3;
					}
				}
				Iterator<Rectangle> iter4 = raindrops4.iterator();
				while (iter4.hasNext()) {
					Rectangle raindrop44 = iter4.next();
					raindrop44.x += 200 * Gdx.graphics.getDeltaTime();
					if (raindrop44.y + 64 < 0 || raindrop44.y > 480 || raindrop44.x > 800 || raindrop44.x < 0)
						iter4.remove();
					if (raindrop44.overlaps(bucket)) {
						dropsGathered++;
						if (sinmusi == 0) {
							dropSound.play();
						}
						iter4.remove();
						vida--;
						cambio = 3;
					}
				}
				// Moves diagonally up and right.
				Iterator<Rectangle> iter5 = raindrops5.iterator();
				while (iter5.hasNext()) {
					Rectangle raindrop55 = iter5.next();
					raindrop55.y += 200 * Gdx.graphics.getDeltaTime();
					raindrop55.x += 200 * Gdx.graphics.getDeltaTime();
					if (raindrop55.y + 64 < 0 || raindrop55.y > 480 || raindrop55.x > 800 || raindrop55.x < 0)
						iter5.remove();
					if (raindrop55.overlaps(bucket)) {
						dropsGathered++;
						if (sinmusi == 0) {
							dropSound.play();
						}
						iter5.remove();
						vida--;
						cambio = 3;
					}
				}
				// Moves diagonally up and left.
				Iterator<Rectangle> iter6 = raindrops6.iterator();
				while (iter6.hasNext()) {
					Rectangle raindrop66 = iter6.next();
					raindrop66.y += 200 * Gdx.graphics.getDeltaTime();
					raindrop66.x -= 200 * Gdx.graphics.getDeltaTime();
					if ((raindrop66.y + 64 < 0 || raindrop66.y > 480 || raindrop66.x > 800 || raindrop66.x < 0) && !raindrop66.overlaps(bucket))
						iter6.remove();
					if (raindrop66.overlaps(bucket)) {
						dropsGathered++;
						if (sinmusi == 0) {
							dropSound.play();
						}
						iter6.remove();
						vida--;
						cambio = 3;
					}
				}
				// Moves diagonally down and right.
				Iterator<Rectangle> iter7 = raindrops7.iterator();
				while (iter7.hasNext()) {
					Rectangle raindrop77 = iter7.next();
					raindrop77.y -= 200 * Gdx.graphics.getDeltaTime();
					raindrop77.x += 200 * Gdx.graphics.getDeltaTime();
					if (raindrop77.y + 64 < 0 || raindrop77.y > 480 || raindrop77.x > 800 || raindrop77.x < 0)
						iter7.remove();
					if (raindrop77.overlaps(bucket)) {
						dropsGathered++;
						if (sinmusi == 0) {
							dropSound.play();
						}
						iter7.remove();
						vida--;
						cambio = 3;
					}
				}
				// Moves diagonally down and left.
				Iterator<Rectangle> iter8 = raindrops8.iterator();
				while (iter8.hasNext()) {
					Rectangle raindrop88 = iter8.next();
					raindrop88.y -= 200 * Gdx.graphics.getDeltaTime();
					raindrop88.x -= 200 * Gdx.graphics.getDeltaTime();
					if ((raindrop88.y + 64 < 0 || raindrop88.y > 480 || raindrop88.x > 800 || raindrop88.x < 0) && !raindrop88.overlaps(bucket))
						iter8.remove();
					if (raindrop88.overlaps(bucket)) {
						dropsGathered++;
						if (sinmusi == 0) {
							dropSound.play();
						}
						iter8.remove();
						vida--;
						cambio = 3;
					}
				}
				Iterator<Rectangle> iter9 = grandes1.iterator();
				// Moves grandes1 down at 300 units per second inside the 0 to 800 by 0 to 480 box,
				// with gana2 on a hit.
				moverrectangulos(iter9,1,300,bucket,gana2,2,800,0,480,0,extras,10);
				// Must be read and cleared right after the call, or the next call's result would
				// merge with this one.
				if (overlaps == 1) {
					extras += 10;
					overlaps = 0;

				}
				Iterator<Rectangle> iter91 = grandes2.iterator();
				// Same as above, but dir 2 moves grandes2 up.
				moverrectangulos(iter91,2,300,bucket,gana2,2,800,0,480,0,extras,10);
				if (overlaps == 1) {
					extras += 10;
					overlaps = 0;

				}

				// corazon falls at 200 units per second and is removed 10 units below the bottom
				// unless it overlaps the bucket.
				Iterator<Rectangle> iter10 = corazon.iterator();
				while (iter10.hasNext()) {
					Rectangle corazon11 = iter10.next();
					corazon11.y -= 200 * Gdx.graphics.getDeltaTime();
					if (corazon11.y + 10 < 0 && !corazon11.overlaps(bucket))
						iter10.remove();
					if (corazon11.overlaps(bucket)) {
						if (sinmusi == 0) {
							gana3.play();
						}
						iter10.remove();
						// vida never rises above 5 from a pickup.
						if (vida < 5) {
							vida++;
						}
					}

				}
				// Each estrellas list moves 200 units per second along each axis it uses and is
				// removed past the edge it heads toward; a hit plays gana if enabled and adds 1 to
				// extras.
				Iterator<Rectangle> iterestrellas1 = estrellas.iterator();
				while (iterestrellas1.hasNext()) {
					Rectangle estrellas11 = iterestrellas1.next();
					estrellas11.y -= 200 * Gdx.graphics.getDeltaTime();
					if (estrellas11.y + 30 < 0)
						iterestrellas1.remove();
					if (estrellas11.overlaps(bucket)) {
						if (sinmusi == 0) {
							gana.play();
						}
						iterestrellas1.remove();
						extras++;
					}

				}
				Iterator<Rectangle> iterestrellas2 = estrellas2.iterator();
				while (iterestrellas2.hasNext()) {
					Rectangle estrellas22 = iterestrellas2.next();
					estrellas22.y += 200 * Gdx.graphics.getDeltaTime();
					if (estrellas22.y - 30 > 480)
						iterestrellas2.remove();
					if (estrellas22.overlaps(bucket)) {
						if (sinmusi == 0) {
							gana.play();
						}
						iterestrellas2.remove();
						extras++;
					}

				}
				Iterator<Rectangle> iterestrellas3 = estrellas3.iterator();
				while (iterestrellas3.hasNext()) {
					Rectangle estrellas33 = iterestrellas3.next();
					estrellas33.x += 200 * Gdx.graphics.getDeltaTime();
					// Leaving the right edge is ignored while still touching the bucket, so the
					// hit counts.
					if (estrellas33.x + 30 > 800 && !estrellas33.overlaps(bucket))
						iterestrellas3.remove();
					if (estrellas33.overlaps(bucket)) {
						if (sinmusi == 0) {
							gana.play();
						}
						iterestrellas3.remove();
						extras++;
					}

				}
				Iterator<Rectangle> iterestrellas4 = estrellas4.iterator();
				while (iterestrellas4.hasNext()) {
					Rectangle estrellas44 = iterestrellas4.next();
					estrellas44.x -= 200 * Gdx.graphics.getDeltaTime();
					if (estrellas44.x + 30 < 0)
						iterestrellas4.remove();
					if (estrellas44.overlaps(bucket)) {
						if (sinmusi == 0) {
							gana.play();
						}
						iterestrellas4.remove();
						extras++;
					}

				}
				// Moves up and right; removed only past the top.
				Iterator<Rectangle> iterestrellas5 = estrellas5.iterator();
				while (iterestrellas5.hasNext()) {
					Rectangle estrellas55 = iterestrellas5.next();
					estrellas55.y += 200 * Gdx.graphics.getDeltaTime();
					estrellas55.x += 200 * Gdx.graphics.getDeltaTime();
					if (estrellas55.y - 30 > 480)
						iterestrellas5.remove();
					if (estrellas55.overlaps(bucket)) {
						if (sinmusi == 0) {
							gana.play();
						}
						iterestrellas5.remove();
						extras++;
					}

				}

				// Moves up and left; removed only past the top.
				Iterator<Rectangle> iterestrellas6 = estrellas6.iterator();
				while (iterestrellas6.hasNext()) {
					Rectangle estrellas66 = iterestrellas6.next();
					estrellas66.y += 200 * Gdx.graphics.getDeltaTime();
					estrellas66.x -= 200 * Gdx.graphics.getDeltaTime();
					if (estrellas66.y - 30 > 480)
						iterestrellas6.remove();
					if (estrellas66.overlaps(bucket)) {
						if (sinmusi == 0) {
							gana.play();
						}
						iterestrellas6.remove();
						extras++;
					}

				}

				// Moves down and left; kept while touching the bucket.
				Iterator<Rectangle> iterestrellas7 = estrellas7.iterator();
				while (iterestrellas7.hasNext()) {
					Rectangle estrellas77 = iterestrellas7.next();
					estrellas77.y -= 200 * Gdx.graphics.getDeltaTime();
					estrellas77.x -= 200 * Gdx.graphics.getDeltaTime();
					if (estrellas77.y - 30 < 0 && !estrellas77.overlaps(bucket))
						iterestrellas7.remove();
					if (estrellas77.overlaps(bucket)) {
						if (sinmusi == 0) {
							gana.play();
						}
						iterestrellas7.remove();
						extras++;
					}

				}
				// Moves down and right; kept while touching the bucket.
				Iterator<Rectangle> iterestrellas8 = estrellas8.iterator();
				while (iterestrellas8.hasNext()) {
					Rectangle estrellas88 = iterestrellas8.next();
					estrellas88.y -= 200 * Gdx.graphics.getDeltaTime();
					estrellas88.x += 200 * Gdx.graphics.getDeltaTime();
					if (estrellas88.y - 30 < 0 && !estrellas88.overlaps(bucket))
						iterestrellas8.remove();
					if (estrellas88.overlaps(bucket)) {
						if (sinmusi == 0) {
							gana.play();
						}
						iterestrellas8.remove();
						extras++;
					}

				}
				// nubes drift right at 50 units per second and are removed past x 800.
				Iterator<Rectangle> iternube = nubes.iterator();
				while (iternube.hasNext()) {
					Rectangle nube11 = iternube.next();
					nube11.x += 50 * Gdx.graphics.getDeltaTime();
					if (nube11.x + 160 < 0)
						iternube.remove();
					if (nube11.x > 800)
						iternube.remove();

				}
				// corres move right at 150 units per second and are removed past x 800.
				Iterator<Rectangle> itercorre = corres.iterator();
				while (itercorre.hasNext()) {
					Rectangle corre11 = itercorre.next();
					corre11.x += 150 * Gdx.graphics.getDeltaTime();
					if (corre11.x + 5 < 0)
						itercorre.remove();
					if (corre11.x > 800)
						itercorre.remove();

				}
				// trees and zacates both move at 55 units per second, so they scroll together.
				Iterator<Rectangle> itertree = trees.iterator();
				while (itertree.hasNext()) {
					Rectangle tree11 = itertree.next();
					tree11.x += 55 * Gdx.graphics.getDeltaTime();
					if (tree11.x > 800)
						itertree.remove();

				}

				Iterator<Rectangle> iterzacate = zacates.iterator();
				while (iterzacate.hasNext()) {
					Rectangle zacate11 = iterzacate.next();
					zacate11.x += 55 * Gdx.graphics.getDeltaTime();
					if (zacate11.x > 800)
						iterzacate.remove();

				}
				// Elapsed play time; cronometro shows it on the next frame.
				tiempofinal = TimeUtils.millis();
				tiempofinal -= tiempoinicial;

				// Ends the round; the next frame takes the sinking branch.
				if (vida <= 0) {
					bandera = 1;
				}
			}
			break;
		// Nothing updates, but TimeUtils.millis keeps running.
		case PAUSE:
			break;
		// Set by resume(), so returning from the background ends the round and opens the menu.
		case RESUME:
			dispose();
			game.setScreen(new MainMenuScreen(game));
			break;
		case STOPPED:
			break;
		default:
			break;

		}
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
	// render stops updating until the state changes.
	state=State.PAUSE;

	}

	@Override
	public void resume() {
		// Handled in render by leaving for the menu.
		state=State.RESUME;
	}

	/**
	 * Releases the textures and sounds loaded in the constructor; render calls it before switching
	 * screens.
	 */
	@Override
	public void dispose() {
		dropImage.dispose();
		bucketImage.dispose();
		dropSound.dispose();
		vidaimagen.dispose();
		dropImage2.dispose();
		dropImage3.dispose();
		dropImage4.dispose();
		dropImage5.dispose();
		dropImage6.dispose();
		dropImage7.dispose();
		dropImage8.dispose();
		bucketImage.dispose();
		bucketImage2.dispose();
		bucketImage3.dispose();
		rainMusic.dispose();
		gana.dispose();
		gana2.dispose();
		gana3.dispose();
		nubeimagen.dispose();
		sunimagen1.dispose();
		fondo.dispose();
		fondo2.dispose();
		sunimagen1.dispose();
		sunimagen2.dispose();
		pisoimagen1.dispose();
		correrimagen.dispose();
		treeimagen.dispose();
		zacatesimagen.dispose();
		dropSound.dispose();
		n0imagen.dispose();
		n1imagen.dispose();
		n2imagen.dispose();
		n3imagen.dispose();
		n4imagen.dispose();
		n5imagen.dispose();
		n6imagen.dispose();
		n7imagen.dispose();
		n8imagen.dispose();
		n9imagen.dispose();
		extrasimagen.dispose();
		vidaimagen.dispose();
		tomateimagen.dispose();
		imagenscorealto.dispose();
		imagengotomenu.dispose();
		lost.dispose();
		gana.dispose();
		gana2.dispose();
		gana3.dispose();

	}

}
