package com.ixvenex.poker;

import com.ixvenex.poker.repository.DataRepository;

import javax.inject.Provider;

/**
 * Static factory that builds a MainViewModel from a repository.
 */
public final class MainViewModelFactory implements Provider {
  public static MainViewModel create(DataRepository repository) {
    return new MainViewModel(repository);
  }
}
