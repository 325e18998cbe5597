/*
 * Single-method contract that Hilt_App.inject casts its component to and then calls with the app.
 */
package com.ixvenex.poker;

public interface AppInjector {
    void injectApp(App app);
}
