package com.ixvenex.poker;

/**
 * The constant the Android build generates for this app, as in a debug build.
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
