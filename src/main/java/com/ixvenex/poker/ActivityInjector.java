package com.ixvenex.poker;

/**
 * The launcher's members-injection contract as the activity component lists it; its one method
 * is SplashScreenInjector's, the type Hilt_SplashScreen casts the component to.
 */
public interface ActivityInjector extends SplashScreenInjector {
}
