package com.me.freeduck;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
