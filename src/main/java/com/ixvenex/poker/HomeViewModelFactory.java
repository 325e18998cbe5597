package com.ixvenex.poker;

import com.ixvenex.poker.repository.DataRepository;

import javax.inject.Provider;

/**
 * Static factory that builds a HomeViewModel from a repository.
 */
public final class HomeViewModelFactory implements Provider {
  public static HomeViewModel create(DataRepository repository) {
    return new HomeViewModel(repository);
  }
}
