/*
 * Drives Drop2 frame by frame with no window or GPU. A headless application is started once so
 * Gdx.app and its preferences exist. Before every test, the GL, graphics and input globals are
 * swapped for Mockito doubles, the stored preferences are wiped and a new game is created on the
 * menu. Tests fake taps in world coordinates with tocar, step frames with cuadro, set the frame
 * time through delta, and read or set the screens' package-visible fields directly.
 */
package com.me.freeduck;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import java.nio.IntBuffer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs Drop2 and its screens under the headless backend, with doubles of GL20, Gdx.input and
 * Gdx.graphics. The preferences go under target/ (surefire sets user.home there).
 */
class Drop2Test {
	Drop2 game;
	Input input;
	Preferences prefs;
	float delta;

	@BeforeAll
	static void iniciar() {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative rate keeps the headless loop from rendering, so frames happen only when a
		// test calls game.render.
		config.updatesPerSecond = -1;
		// The empty listener only provides Gdx.app, files and preferences; the game under test is
		// driven separately.
		new HeadlessApplication(new ApplicationAdapter() {}, config);
	}

	@BeforeEach
	void preparar() {
		// The shaders compile and link; every id asked for is 1.
		Gdx.gl = Gdx.gl20 = mock(GL20.class, llamada -> {
			String nombre = llamada.getMethod().getName();
			if (nombre.equals("glGetShaderiv") || nombre.equals("glGetProgramiv")) {
				int pname = llamada.getArgument(1);
				if (pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS)
					((IntBuffer) llamada.getArgument(2)).put(0, 1);
				return null;
			}
			// Every other int-returning call yields 1, so created handles are nonzero; other
			// return types get Mockito's defaults.
			return llamada.getMethod().getReturnType() == int.class ? 1 : RETURNS_DEFAULTS.answer(llamada);
		});
		Graphics graficos = mock(Graphics.class);
		when(graficos.getWidth()).thenReturn(800);
		when(graficos.getHeight()).thenReturn(480);
		// The answer reads the field on each call, so a test changes delta between frames without
		// stubbing again.
		when(graficos.getDeltaTime()).thenAnswer(i -> delta);
		Gdx.graphics = graficos;
		Gdx.input = input = mock(Input.class);
		// These are the backend's real preferences, so clearing and flushing stops values stored
		// by earlier tests from leaking in.
		prefs = Gdx.app.getPreferences("My Preferences");
		prefs.clear();
		prefs.flush();
		delta = 0;
		game = new Drop2();
		game.create();
	}

	void cuadro() {
		// Game.render passes the stubbed delta on to the current screen.
		game.render();
	}

	/** One frame with a new touch at world (x, y), then the finger is lifted. */
	void tocar(float x, float y) {
		when(input.getX()).thenReturn((int) x);
		// Screen y grows downward, so world y 260 becomes screen y 220.
		when(input.getY()).thenReturn((int) (480 - y));
		when(input.justTouched()).thenReturn(true);
		when(input.isTouched()).thenReturn(true);
		cuadro();
		// Both flags are reset after the frame, so later frames see no touch.
		when(input.justTouched()).thenReturn(false);
		when(input.isTouched()).thenReturn(false);
	}

	MainMenuScreen menu() {
		// The cast fails the test if another screen is showing.
		return (MainMenuScreen) game.getScreen();
	}

	GameScreen jugar() {
		// A tap at world (250, 260) on the menu opens a GameScreen.
		tocar(250, 260);
		return (GameScreen) game.getScreen();
	}

	/** Puts a 10x10 thing where the bucket stands. */
	void sobreBalde(GameScreen gs, Array<Rectangle> lista) {
		// The 10-unit offset from the bucket's corner puts the rectangle over the bucket, so the
		// next frame counts it as a hit.
		lista.add(new Rectangle(gs.bucket.x + 10, gs.bucket.y + 10, 10, 10));
	}

	/** Takes the last life, then runs frames until the bucket has fallen and the results show. */
	void perder(GameScreen gs) {
		// With one life left, one hazard hit ends the game.
		gs.vida = 1;
		sobreBalde(gs, gs.raindrops);
		cuadro();
		// A whole second per frame makes the falling bucket finish in a few frames; the loop stops
		// once mover leaves 1.
		delta = 1;
		while (gs.mover == 1) cuadro();
	}

	@Test
	void arrancaEnElMenu() {
		assertInstanceOf(MainMenuScreen.class, game.getScreen());
		assertNotNull(game.batch);
	}

	@Test
	void startAbreElJuego() {
		assertInstanceOf(GameScreen.class, jugar());
	}

	@Test
	void optionsAbreYCierraElPanel() {
		tocar(250, 200);
		assertEquals(1, menu().mostraropciones);
		tocar(250, 200);
		assertEquals(0, menu().mostraropciones);
		assertInstanceOf(MainMenuScreen.class, game.getScreen());
	}

	@Test
	void bocinaGuardaElSilencioYElJuegoLoLee() {
		tocar(250, 200);
		cuadro();
		tocar(475, 200);
		// The tap alone has stored nothing yet; the value shows up after the next frame.
		assertFalse(prefs.contains("sinmusica"));
		cuadro();
		assertEquals(1, prefs.getInteger("sinmusica"));
		tocar(475, 200);
		// The default -1 would show a missing key, so 0 proves the key was overwritten.
		assertEquals(0, prefs.getInteger("sinmusica", -1));
		tocar(475, 200);
		cuadro();
		// The third tap stores 1 again, and the new GameScreen reads it into sinmusi.
		assertEquals(1, jugar().sinmusi);
	}

	@Test
	void infoSoloConElPanelAbierto() {
		// With the options panel closed, the info tap is ignored.
		tocar(475, 130);
		assertEquals(0, menu().mostrarinf);
		tocar(250, 200);
		cuadro();
		tocar(475, 130);
		assertEquals(1, menu().mostrarinf);
		tocar(475, 130);
		assertEquals(0, menu().mostrarinf);
	}

	@Test
	void elBaldeSigueAlToqueYALasFlechasSinSalir() {
		GameScreen gs = jugar();
		tocar(300, 200);
		// The bucket's corner lands 44 units left of and below the touch.
		assertEquals(256, gs.bucket.x, 0.01f);
		assertEquals(156, gs.bucket.y, 0.01f);
		when(input.isKeyPressed(Keys.RIGHT)).thenReturn(true);
		when(input.isKeyPressed(Keys.UP)).thenReturn(true);
		delta = 0.1f;
		cuadro();
		// At delta 0.1 each axis moves 25 units, so the keys move the bucket 250 units per second.
		assertEquals(281, gs.bucket.x, 0.01f);
		assertEquals(181, gs.bucket.y, 0.01f);
		delta = 10;
		cuadro();
		// 2500 units would overshoot, so the bucket stops at x 711 and y 391.
		assertEquals(711, gs.bucket.x, 0.01f);
		assertEquals(391, gs.bucket.y, 0.01f);
		when(input.isKeyPressed(anyInt())).thenReturn(false);
		when(input.isKeyPressed(Keys.LEFT)).thenReturn(true);
		when(input.isKeyPressed(Keys.DOWN)).thenReturn(true);
		cuadro();
		assertEquals(0, gs.bucket.x, 0.01f);
		assertEquals(0, gs.bucket.y, 0.01f);
	}

	@Test
	void peligrosQuitanVidaYPremiosSuman() {
		GameScreen gs = jugar();
		Array<Array<Rectangle>> peligros = Array.with(gs.raindrops, gs.raindrops2, gs.raindrops3,
				gs.raindrops4, gs.raindrops5, gs.raindrops6, gs.raindrops7, gs.raindrops8);
		for (Array<Rectangle> peligro : peligros) {
			gs.vida = 5;
			sobreBalde(gs, peligro);
			cuadro();
			// Each of the eight hazard lists costs one life and loses its rectangle on the hit.
			assertEquals(4, gs.vida);
			assertEquals(0, peligro.size);
		}
		sobreBalde(gs, gs.corazon);
		cuadro();
		sobreBalde(gs, gs.corazon);
		cuadro();
		// From 4 lives two hearts end at 5, and both hearts are used up.
		assertEquals(5, gs.vida);
		assertEquals(0, gs.corazon.size);

		Array<Array<Rectangle>> estrellas = Array.with(gs.estrellas, gs.estrellas2, gs.estrellas3,
				gs.estrellas4, gs.estrellas5, gs.estrellas6, gs.estrellas7, gs.estrellas8);
		for (Array<Rectangle> estrella : estrellas)
			sobreBalde(gs, estrella);
		cuadro();
		// One star from each of the eight lists adds 8; then two grandes1 add 10 and one grandes2
		// adds 10.
		assertEquals(8, gs.extras);
		sobreBalde(gs, gs.grandes1);
		sobreBalde(gs, gs.grandes1);
		cuadro();
		assertEquals(18, gs.extras);
		sobreBalde(gs, gs.grandes2);
		cuadro();
		assertEquals(28, gs.extras);
		assertEquals(0, gs.grandes1.size + gs.grandes2.size);

		// Reaching the bucket in the frame it crosses its removal line still counts, once.
		gs.bucket.setPosition(0, 0);
		gs.raindrops3.add(new Rectangle(-5, 10, 10, 10));
		gs.estrellas7.add(new Rectangle(10, 29, 10, 10));
		cuadro();
		// From 5 lives and 28 extras, this frame must give exactly 4 and 29.
		assertEquals(4, gs.vida);
		assertEquals(29, gs.extras);
	}

	@Test
	void finDelJuegoGuardaSoloElRecord() {
		GameScreen gs = jugar();
		// 83450 ms of play plus 12 extras makes the stored score 95.
		gs.tiempoinicial = TimeUtils.millis() - 83450;
		gs.extras = 12;
		gs.vida = 1;
		sobreBalde(gs, gs.raindrops);
		cuadro();
		assertEquals(1, gs.bandera);
		delta = 1;
		cuadro();
		assertTrue(gs.bucket.y < 200);
		// Nothing is saved while the bucket is still falling.
		assertEquals(0, prefs.getInteger("scoreprueba"));
		while (gs.mover == 1) cuadro();
		assertEquals(95, prefs.getInteger("scoreprueba"));
		// scorealto is 1 when the run beat the stored record.
		assertEquals(1, gs.scorealto);

		// A tap at (100, 300) on the results starts a new game.
		tocar(100, 300);
		GameScreen otra = (GameScreen) game.getScreen();
		delta = 0;
		otra.extras = 3;
		perder(otra);
		assertEquals(95, prefs.getInteger("scoreprueba"));
		assertEquals(0, otra.scorealto);
		// The new run's 3 points are below 95, so the record stays and totalpuntos is only the
		// extras.
		assertEquals(3, otra.totalpuntos);
	}

	@Test
	void resultadosVanAlMenuOANuevaPartida() {
		GameScreen gs = jugar();
		perder(gs);
		tocar(100, 300);
		GameScreen otra = (GameScreen) game.getScreen();
		assertNotSame(gs, otra);
		delta = 0;
		perder(otra);
		// A tap at (560, 90) on the results goes back to the menu.
		tocar(560, 90);
		assertInstanceOf(MainMenuScreen.class, game.getScreen());
	}

	@Test
	void pausaYVueltaLlevanAlMenu() {
		GameScreen gs = jugar();
		game.pause();
		cuadro();
		assertSame(gs, game.getScreen());
		game.resume();
		cuadro();
		// Resuming sends the game to the menu on the next frame, while pause alone kept the game
		// screen.
		assertInstanceOf(MainMenuScreen.class, game.getScreen());
	}

	@Test
	void enSilencioElJuegoNoSuena() {
		GameScreen gs = jugar();
		// The mock lets the test check whether play was called.
		gs.dropSound = mock(Sound.class);
		gs.sinmusi = 1;
		sobreBalde(gs, gs.raindrops);
		cuadro();
		verify(gs.dropSound, never()).play();
		gs.sinmusi = 0;
		sobreBalde(gs, gs.raindrops);
		cuadro();
		verify(gs.dropSound).play();
	}

	@Test
	void cronometroPasadosCienSegundos() {
		GameScreen gs = jugar();
		// A mocked batch records every draw call with its position.
		game.batch = mock(SpriteBatch.class);
		// A time of 123456 is drawn with three digit images, 50 units apart at y 360.
		gs.tiempofinal = 123456;
		cuadro();
		verify(game.batch).draw(gs.n1imagen, 400f, 360f);
		verify(game.batch).draw(gs.n2imagen, 450f, 360f);
		verify(game.batch).draw(gs.n3imagen, 500f, 360f);
	}

	@Test
	void cadaQuinceSegundosSaleMasRapido() {
		GameScreen gs = jugar();
		cuadro();
		assertEquals(750, gs.tinicial);
		gs.tiempoloco = TimeUtils.millis() - 15001;
		cuadro();
		cuadro();
		// After the timer is set 15001 ms back, two frames lower tinicial from 750 to 745.
		assertEquals(745, gs.tinicial);
	}
}
