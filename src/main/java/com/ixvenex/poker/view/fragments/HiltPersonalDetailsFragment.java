/*
 * Adds Hilt injection to a BaseFragment for personal details. Attaching builds a context wrapper
 * over the host and injects the fragment once through the component from a lazily made
 * FragmentComponentManager. getContext, the layout inflater and the default view-model factory are
 * all routed through Hilt. State shared by the methods is the wrapper, the manager and the
 * injected flag, and the wrapper must be built after super.onAttach.
 */
package com.ixvenex.poker.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixvenex.poker.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltPersonalDetailsFragment extends BaseFragment implements GeneratedComponentManagerHolder {

  /**
   * Created on the first attach from super.getContext() and handed out by getContext afterwards.
   */
  private ContextWrapper contextWrapper;

  /**
   * Until set by initContextWrapper it is false, which makes getContext return null for a detached
   * fragment.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile for safe publication through the double-checked lock below.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to one run even though both onAttach overloads call inject.
   */
  private boolean injected = false;

  /**
   * A second call leaves the first wrapper in place, so an attach to a new activity is caught by
   * onAttach(Activity) rather than silently rewrapped.
   */
  private void initContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override  public Context getContext() {
    // Returns null only when there is no host and the fix flag is off; otherwise it always hands
    // back the wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // super.onAttach must come first so the wrapper is built over a non-null host.
    initContextWrapper();    inject();
  }

  @Override  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned inflater carries a wrapper tied to this fragment to the views it creates.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Lock is taken only while the manager is still null; the inner check stops a second creation.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initContextWrapper; if a wrapper exists from an earlier attach, its activity
    // must be the one passed in or checkState throws.
    ContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps super's factory so Hilt view models come from Hilt and the rest from the default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }


  /**
   * Called at most once per instance, from componentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(/* fragment = */ this);
  }
  protected void inject() {
      // The cast to PersonalDetailsFragment is checked at runtime and fails unless the runtime
      // class is that fragment or extends it.
      if (!injected) {
          injected = true;
          ((PersonalDetailsFragmentComponent) generatedComponent())
                  .inject((PersonalDetailsFragment) UnsafeCasts.unsafeCast(this));
      }
  }

}
