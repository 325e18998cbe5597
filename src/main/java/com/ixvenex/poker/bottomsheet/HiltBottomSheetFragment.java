package com.ixvenex.poker.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixvenex.poker.base.BaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base bottom sheet that injects its dependencies through Hilt when attached.
 */
public abstract class HiltBottomSheetFragment extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
	// Cache of the component manager for this Fragment.
	private volatile FragmentComponentManager componentManager;

	// Wrapped context returned by getContext.
	private ContextWrapper contextWrapper;

	// Flag to figure out if we need to wrap up the context.
	private boolean disableGetContextFix;

	// Lock used to create the component manager only once.
	private final Object componentLock = new Object();

	// Flag to ensure that fragment injection happens only once.
	private boolean injected = false;

	/**
	 * Creates the wrapper at most once, so later calls keep the first context even after detach.
	 */
	private void ensureContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// The flag is read in the same step so getContext sees a value that matches the
			// wrapper.
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	protected void injectIfNeeded() {
		if (!injected) {
			injected = true;
			// The cast requires the generated component to implement HiltBottomSheetComponent.
			HiltBottomSheetComponent hiltBottomSheetComponent = ((HiltBottomSheetComponent) generatedComponent());
			// Only OtpBottomSheet is supported; injecting any other subclass fails with a
			// ClassCastException.
			hiltBottomSheetComponent.inject((OtpBottomSheet) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public Context getContext() {
		// While detached, return null unless the fix is disabled, in which case the stale wrapper
		// is returned.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		// The flag makes injection a no-op when both onAttach overloads run for the same attach.
		injectIfNeeded();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Inflated views get the Hilt wrapper as their context, so they can reach the fragment
		// component.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	/**
	 * Returns the component manager, creating it on first use.
	 */
	@Override
	public final FragmentComponentManager componentManager() {
		// Double-checked locking; the volatile field keeps the second read from seeing a partly
		// built manager.
		if (componentManager == null) {
			synchronized (componentLock) {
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
		ContextWrapper wrapper = contextWrapper;
		// Reattaching to a different activity fails, because the existing wrapper is bound to the
		// first one.
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained.");
		ensureContextWrapper();
		injectIfNeeded();
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory so @HiltViewModel classes are created through Hilt.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	/**
	 * Creates the component manager for this Fragment.
	 */
	protected FragmentComponentManager createComponentManager() {
		// Subclasses may override this to supply a different manager; it is called only once.
		return new FragmentComponentManager(this);
	}
}
