/*
 * Supplies the key string for WithdrawViewModel. checkNotNullFromProvides throws instead of
 * returning null.
 */
package com.ixvenex.poker.view.fragments;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return providesKey();
  }

  public static String providesKey() {
    return Preconditions.checkNotNullFromProvides(WithdrawViewModelKeys.viewModelKey());
  }
}
