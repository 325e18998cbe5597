/*
 * Supplies a new ProfileSharedViewModel on every get(), built without any dependencies through
 * newInstance.
 */
package com.ixvenex.poker.view.fragments;

import javax.inject.Provider;

public final class ProfileSharedViewModelFactory implements Provider<ProfileSharedViewModel> {
  @Override
  public ProfileSharedViewModel get() {
    return newInstance();
  }

  public static ProfileSharedViewModel newInstance() {
    return new ProfileSharedViewModel();
  }
}
