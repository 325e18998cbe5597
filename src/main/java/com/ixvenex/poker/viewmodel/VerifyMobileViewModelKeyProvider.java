/*
 * Provides the VerifyMobileViewModel key string, passed through Dagger's non-null check for
 * provided values, which throws on null.
 */
package com.ixvenex.poker.viewmodel;

import javax.inject.Provider;

public final class VerifyMobileViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return key();
  }

  public static String key() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(VerifyMobileViewModelKey.key());
  }
}
