/*
 * Builds a new HomeViewModel from the given repository on every call; nothing is cached.
 */
package com.ixvenex.poker;

import com.ixvenex.poker.repository.DataRepository;

public final class HomeViewModelFactory {
  public static HomeViewModel create(DataRepository repository) {
    return new HomeViewModel(repository);
  }
}
