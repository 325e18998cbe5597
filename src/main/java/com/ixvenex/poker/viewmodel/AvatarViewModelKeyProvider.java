/*
 * Provides the AvatarViewModel key string, passed through Dagger's non-null check for provided
 * values.
 */
package com.ixvenex.poker.viewmodel;

import javax.inject.Provider;

public final class AvatarViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return key();
  }

  public static String key() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AvatarViewModelKey.key());
  }
}
