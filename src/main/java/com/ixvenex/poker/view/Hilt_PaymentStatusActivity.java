/*
 * Adds Hilt field injection and a Hilt view-model factory to PaymentStatusActivity on top of
 * BaseActivity. The constructor registers a callback that runs inject() once a context is
 * available. inject() takes the component from a lazily created ActivityComponentManager and
 * passes the activity to it as a PaymentStatusInjector. Until that callback fires, injected fields
 * are unset.
 */
package com.ixvenex.poker.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.ixvenex.poker.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link PaymentStatusActivity}: injects it through {@link PaymentStatusInjector} once it has a context.
 */
public abstract class Hilt_PaymentStatusActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile lets the first, unlocked check in componentManager() see a fully constructed
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * This flag makes every inject() call after the first a no-op.
     */
    private boolean injected = false;

    Hilt_PaymentStatusActivity() {
        super();
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the call so re-entry returns at once; the component must
            // implement PaymentStatusInjector or the cast throws ClassCastException.
            injected = true;
            ((PaymentStatusInjector) generatedComponent()).injectPaymentStatusActivity(UnsafeCasts.<PaymentStatusActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The check is repeated inside the lock so only one manager is created when
                // threads race.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested with no explicit factory are built by Hilt's factory, which falls
        // back to the default one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
