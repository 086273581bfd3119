/*
 * Owns the one SpriteBatch from create until dispose; screens reach it through the game reference
 * they are given.
 */
package com.me.freeduck;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The game that both screens hand around: it holds the SpriteBatch they draw with and starts on
 * the main menu.
 */
public class Drop2 extends Game {
	SpriteBatch batch;

	@Override
	public void create() {
		// Made before the first screen is set, since that screen receives this game.
		batch = new SpriteBatch();
		this.setScreen(new MainMenuScreen(this));
	}

	@Override
	public void dispose() {
		batch.dispose();
	}
}
