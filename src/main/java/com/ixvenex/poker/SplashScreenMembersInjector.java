/*
 * Static helper that injects a SignalHolder by assigning it straight to SplashScreen's utilsHelper
 * field.
 */
package com.ixvenex.poker;

import com.ixvenex.poker.utils.SignalHolder;

public final class SplashScreenMembersInjector {

    public static void injectUtilsHelper(SplashScreen instance, SignalHolder utilsHelper) {
        instance.utilsHelper = utilsHelper;
    }
}
