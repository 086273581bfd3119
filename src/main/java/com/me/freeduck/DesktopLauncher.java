/*
 * Builds a windowed LWJGL3 configuration and hands a new Drop2 to the LWJGL3 backend, whose
 * constructor runs the game loop until the window closes.
 */
package com.me.freeduck;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/** Desktop start: an 800x480 window, the world size both cameras use, running Drop2. */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Drop2");
		config.setWindowedMode(800, 480);
		new Lwjgl3Application(new Drop2(), config);
	}
}
