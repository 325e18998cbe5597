/*
 * Adds Hilt field injection and Hilt view-model creation to LoginActivity on top of BaseActivity.
 * The constructor registers a context-available callback, and that callback calls inject().
 * inject() takes the component from a manager built once under a lock and passes the activity to
 * it as a LoginInjector. Until the context is available, injected fields are unset.
 */
package com.ixvenex.poker.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.ixvenex.poker.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_LoginActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    // Lazily retrieves a ComponentManager, creating if necessary.
    private volatile ActivityComponentManager componentManager;
    /**
     * This lock is used only for the first creation; later reads go through the volatile field
     * without locking.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Once true, inject() returns without touching the component.
     */
    private boolean injected = false;

    Hilt_LoginActivity() {
        super();
        // The callback is registered during construction so it is in place before the activity
        // receives its context.
        registerInjector();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // The check is repeated inside the lock so a thread that lost the race reuses
                    // the manager already built.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // The flag is set first so a re-entrant call cannot inject twice; the component must
            // implement LoginInjector or the cast throws.
            injected = true;
            ((LoginInjector) generatedComponent()).injectLoginActivity(
                    (LoginActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerInjector() {
        // Inject dependencies once a context is available.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, which remains the fallback for other view models.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the component manager for this activity.
     */
    protected ActivityComponentManager createComponentManager() {
        // This runs at most once, under the lock; subclasses may override it.
        return new ActivityComponentManager(this);
    }

}
