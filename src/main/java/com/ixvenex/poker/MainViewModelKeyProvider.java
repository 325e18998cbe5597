/*
 * Provides the MainViewModel key string; get delegates to provide, which throws through
 * checkNotNullFromProvides if keySet returns null.
 */
package com.ixvenex.poker;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainViewModelKeys.keySet());
  }
}
