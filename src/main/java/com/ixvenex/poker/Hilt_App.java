/*
 * Application base class that builds the app-wide component on demand and injects the App subclass
 * once, at the start of onCreate. componentManager supplies the component, and both
 * generatedComponent and inject go through it.
 */
package com.ixvenex.poker;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class Hilt_App extends Application implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The supplier runs when the manager asks for the component, and it passes this
            // application in as the context module.
            return DaggerAppComponent.builder().applicationContextModule(new ApplicationContextModule(Hilt_App.this)).build();
        }
    });
    private boolean injected = false;

    protected void inject() {
        if (!injected) {
            injected = true;
            ((AppInjector) generatedComponent()).injectApp((App) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate(). A subclass onCreate that calls super first
        // therefore already has its fields set.
        inject();
        super.onCreate();
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
