/*
 * Builds a new MainViewModel from the given repository on every call; nothing is cached.
 */
package com.ixvenex.poker;

import com.ixvenex.poker.repository.DataRepository;

public final class MainViewModelFactory {
  public static MainViewModel create(DataRepository repository) {
    return new MainViewModel(repository);
  }
}
