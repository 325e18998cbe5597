/*
 * Contract that Hilt_SplashScreen.inject casts its component to before injecting the splash
 * screen.
 */
package com.ixvenex.poker;

public interface SplashScreenInjector {
    void injectSplashScreen(SplashScreen splashScreen);
}
